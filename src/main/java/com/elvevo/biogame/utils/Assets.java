/*
 * Registers the game's texture paths with one shared libGDX AssetManager and hands that manager to
 * other code. Call loadAssets before getAssets, which otherwise returns null. The load calls only
 * queue work, so callers must still drive the manager, for example with update or finishLoading,
 * before fetching a texture by one of these path constants.
 */
package com.elvevo.biogame.utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

public abstract class Assets
{

	/**
	 * Null until the first loadAssets call, and replaced by a fresh manager on each later call.
	 */
	private static AssetManager am;
	
	//Icons
	public static final String LOGO = "logos/game_logo.png";
	
	//Textures
	public static final String BAC_TEXTURE = "textures/bacteria.png";
	public static final String BG_TEXTURE = "textures/background.png";
	
	//Fonts
	public static final String misterVampireFont = "fonts/mister_vampire.TTF";
	
	//Basic Textures
	public static final String BLUE_PIXEL = "textures/blue_pxl.png";
	public static final String LIGHT_BLUE_PIXEL = "textures/l_blue_pxl.png";
	public static final String LOADING_BOX = "textures/loading_box.png";
	
	//BTNS
	public static final String BTN_STATES = "textures/btns/btn_states.png";
	public static final String PLAY_BTN = "textures/btns/play_btn.png";
	public static final String WIKI_BTN = "textures/btns/wiki_btn.png";
	public static final String HELP_BTN = "textures/btns/help_btn.png";
	public static final String INST_BIO_BRICK = "textures/btns/inst_biobrick.png";
	public static final String UNINST_BIO_BRICK = "textures/btns/uninst_biobrick.png";
	public static final String MEDIA_BTN = "textures/btns/media_btn.png";
	
	/**
	 * Queues thirteen textures by path; each path string doubles as the key for fetching that
	 * texture later.
	 */
	public static void loadAssets()
	{
		am = new AssetManager();

		am.load(LOGO, Texture.class);
		
		am.load(BAC_TEXTURE, Texture.class);
		am.load(BG_TEXTURE, Texture.class);
		
		am.load(BLUE_PIXEL, Texture.class);
		am.load(LIGHT_BLUE_PIXEL, Texture.class);
		am.load(LOADING_BOX, Texture.class);
		
		am.load(BTN_STATES, Texture.class);
		am.load(PLAY_BTN, Texture.class);
		am.load(WIKI_BTN, Texture.class);
		am.load(HELP_BTN, Texture.class);
		am.load(INST_BIO_BRICK, Texture.class);
		am.load(UNINST_BIO_BRICK, Texture.class);
		am.load(MEDIA_BTN, Texture.class);
	}
	
	public static AssetManager getAssets()
	{
		return am;
	}
	
	
}

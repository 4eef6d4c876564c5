/*
 * Shows the title screen: a tiled background, a centred welcome message and two buttons held in a
 * button group. Each frame, render runs update then draw; update passes the current and previous
 * touch states to the group, which fires the buttons' listeners. Play replaces this screen with a
 * new GameScreen, and Wiki opens a page through the game's dependencies. Everything used by render
 * is built in show, so show must run before render.
 */
package com.elvevo.biogame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvevo.biogame.BioGame;
import com.elvevo.biogame.menus.Button;
import com.elvevo.biogame.menus.ButtonGroup;
import com.elvevo.biogame.sprites.TiledSprite;
import com.elvevo.biogame.utils.ActionListener;
import com.elvevo.biogame.utils.Assets;
import com.elvevo.biogame.utils.TouchState;

public class HomeScreen implements Screen {
	private BioGame g;
	private AssetManager am;
	private BitmapFont font;
	
	private ButtonGroup btns;
	private Button playBtn, wikiBtn;
	
	private SpriteBatch batch;
	private TouchState prevTouchState;
	
	private TiledSprite bg;
	private String welcome;
	
	public HomeScreen(BioGame g) {
		this.g = g;
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}
	
	public void update(float delta) {
		TouchState curTouchState = TouchState.getTouchState();
		btns.update(delta, curTouchState, prevTouchState);
		// Kept for the next frame, so the group can compare one frame's touch with the last.
		prevTouchState = curTouchState;
	}
	
	public void draw(float delta) {
		batch.begin();
			// Drawn first so the text and buttons land on top of it.
			bg.draw(batch, delta);
			// Text wraps within the screen width minus 20, which leaves a 10px margin each side,
			// with its top 10px below the screen's top edge.
			font.drawMultiLine(batch, welcome, 10, Gdx.graphics.getHeight() - 10,
					Gdx.graphics.getWidth() - 20, BitmapFont.HAlignment.CENTER);
			btns.draw(batch, delta);
		batch.end();
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		welcome = "Hello!!\nAnd welcome to L-former! The L-form creation game from BareCillus.\n" +
				"The aim is to grow and nurture you L-form Bacterium!w";
		am = Assets.getAssets();
		
		btns = new ButtonGroup();
		
		font = new BitmapFont();
		font.setScale(1.5f);
		font.setColor(Color.BLUE);
		
		batch = new SpriteBatch();
		
		// This texture is made here, not taken from the asset manager, so dispose frees it through
		// bg.
		bg = new TiledSprite(new Texture("textures/splash_bg.png"), 150, 111);
		
		playBtn = new Button(am.get(Assets.PLAY_BTN, Texture.class));
		btns.addButton(playBtn);
		playBtn.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				g.setScreen(new GameScreen(g));
			}
		});
		
		wikiBtn = new Button(am.get(Assets.WIKI_BTN, Texture.class));
		btns.addButton(wikiBtn);
		wikiBtn.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				g.getDependencies().openURL("http://wiki.example/BioGame#Guide");
			}
		});
		
		// Read last in show so the first update already has a previous state.
		prevTouchState = TouchState.getTouchState();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Releases what show made. hide can't: Play changes screen in update, and draw still uses these
	 * in that frame.
	 */
	@Override
	public void dispose() {
		bg.getTexture().dispose();
		batch.dispose();
		font.dispose();
	}

}

/*
 * A flat list entry drawn from the LIGHT_BLUE_PIXEL and BLUE_PIXEL textures loaded through Assets:
 * a border with an inset body, and viewState swaps the body to the light texture while pressed.
 * drawText centers and wraps the label, and subclasses override it for other content.
 */
package com.elvevo.biogame.menus;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvevo.biogame.utils.Assets;

public class ListButton extends Button {
	private AssetManager am = Assets.getAssets();
	private Texture bodyPixel;
	private Texture borderPixel = am.get(Assets.LIGHT_BLUE_PIXEL, Texture.class);
	private BitmapFont font;
	private String text;
	
	public ListButton(String label,  int width) {
		bodyPixel = am.get(Assets.BLUE_PIXEL, Texture.class);
		font = new BitmapFont();
		font.setColor(Color.WHITE);
		font.setScale(2);
		setWidth(width);
		// The height is one text line plus 15 px, but the hit height is only the line height, so
		// the top 15 px band does not register touches.
		setHeight(font.getLineHeight() + 15);
		setHitWidth(width);
		setHitHeight((int)font.getLineHeight());
		text = label;
		// These set yModifier 0 and xModifier -5, so the hit box starts 5 px left of x, matching
		// the border drawn at getX() - 5.
		setHitTestModifiers(0,-5);
	}
	
	@Override
	public void draw(SpriteBatch batch, float delta) {
		batch.draw(borderPixel, getX() - 5, getY(), getWidth(), getHeight());
		// The body is inset 5 px on every side within the border rectangle, which starts at x-5
		// and spans the full width.
		batch.draw(bodyPixel, getX(), getY() + 5, getWidth() - 10, getHeight() - 10);
		drawText(batch,delta);
	}
	
	public BitmapFont getFont() {
		return font;
	}
	
	@Override
	public void viewState() {
		if (getState() == Button.State.OVER) {
			bodyPixel = am.get(Assets.LIGHT_BLUE_PIXEL, Texture.class);
		} else {
			bodyPixel = am.get(Assets.BLUE_PIXEL, Texture.class);
		}
	}
	
	public void drawText(SpriteBatch batch, float delta) {
		font.drawWrapped(batch, text, getX(), getY() + getHeight() - 10, getWidth() - 20, BitmapFont.HAlignment.CENTER);
	}
	
	public void veiwState() {
	}
}

/*
 * Shows one BioBrick as a tall list entry. The constructor copies the brick's name, description
 * and part number, and drawText paints the name at scale 3 with the description wrapped beneath
 * it, inside the box that ListButton draws.
 */
package com.elvevo.biogame.menus;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvevo.biogame.biobricks.BioBrick;

public class BioBrickButton extends ListButton {
	private String name;
	private String description;
	private String partNum;
	private BitmapFont titleFont;
	private BitmapFont bodyFont;
	
	public BioBrickButton(BioBrick brick) {
		super(brick.getName(), 600);
		name = brick.getName();
		description = brick.getDescription();
		partNum = brick.getPartNum();
		
		titleFont = new BitmapFont();
		titleFont.setColor(Color.WHITE);
		titleFont.setScale(3);
		
		bodyFont = new BitmapFont();
		bodyFont.setColor(Color.WHITE);
		bodyFont.setScale(2);
		
		// Replaces the one-line height the superclass set, so the title and the wrapped
		// description both fit.
		setHeight(150);
		setHitHeight(150);
	}
	
	@Override 
	public void drawText(SpriteBatch batch, float delta) {
		titleFont.draw(batch, name, getX() + 5, getY() + getHeight() - 10);
		bodyFont.drawWrapped(batch, description, getX() + 5, getY() + getHeight() - 10 - titleFont.getLineHeight(), getWidth() - 20,BitmapFont.HAlignment.LEFT);
	}
	
	@Override
	public String toString() {
		return name + '\t' + partNum + '\n' + description;
	}
}

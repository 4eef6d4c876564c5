/*
 * A 450-wide list entry whose single unwrapped line reads the label and amount, such as "Label at:
 * 5.0ml".
 */
package com.elvevo.biogame.menus;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MediaButton extends ListButton {
	private String text;
	private float value;
	
	public MediaButton(String label, float amount) {
		super(label, 450);
		text = label;
		value = amount;
	}
	
	@Override
	public void drawText(SpriteBatch batch, float delta) {
		getFont().draw(batch, text + " at: " + value + "ml", getX(), getY() + getHeight() - 10);
	}

}

/*
 * A centered panel that opens and closes. It draws a light frame with an inset body plus a
 * ButtonGroup of its own, and it updates and draws only while open. addButton grows the panel to
 * fit and recenters it, and clickClose closes it when a touch both starts and is released outside
 * its rectangle.
 */
package com.elvevo.biogame.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.elvevo.biogame.utils.Assets;
import com.elvevo.biogame.utils.TouchState;

public class Menu {
	private int width, height, x, y;
	private Texture pxl, lPxl;
	private ButtonGroup buttons;
	private boolean isClicked;
	private boolean open = false;

	public Menu() {
		lPxl = Assets.getAssets().get(Assets.LIGHT_BLUE_PIXEL, Texture.class);
		pxl = Assets.getAssets().get(Assets.BLUE_PIXEL, Texture.class);
		width = 0;
		height = 0;
		x = 0;
		y = 0;
		buttons = new ButtonGroup();
		isClicked = false;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	protected void setWidth(int w) {
		width = w;
	}

	protected void setHeight(int h) {
		height = h;
	}

	public Rectangle boundingRectangle() {
		return new Rectangle(x, y, getWidth(), getHeight());
	}

	public void update(float delta, TouchState cts, TouchState pts) {
		if (open) {
			buttons.update(delta, cts, pts);
			clickClose(delta, cts, pts);
		}
	}

	public void clickClose(float delta, TouchState cts, TouchState pts) {
		// Only a fresh press outside the panel arms closing. A press that starts inside leaves
		// isClicked false, so dragging out and releasing does not close the panel.
		if (!isClicked && !pts.isTouched() && cts.isTouched() && !boundingRectangle().contains(cts.getTouchPoint())) {
			isClicked = true;
		} else if (isClicked && (boundingRectangle().contains(cts.getTouchPoint()))) {
			if (!cts.isTouched()) {
				isClicked = false;
			}
		} else if (isClicked && (!boundingRectangle().contains(cts.getTouchPoint()))) {
			if(!cts.isTouched())
			{
				isClicked = false;
				close();
			}
		}
	}

	public void draw(SpriteBatch batch, float delta) {
		if (open) {
			batch.draw(lPxl, x, y, width, height);
			// The body is inset by half the padding on each side, so with padding 20 a 10 px frame
			// of the light pixel stays visible.
			batch.draw(pxl, x + (buttons.getPadding() / 2),
					y + (buttons.getPadding() / 2), width - buttons.getPadding(),
					height - buttons.getPadding());
			buttons.draw(batch, delta);
		}
	}

	public void open() {
		open = true;
	}

	public void close() {
		open = false;
	}
	

	public void addButton(Button b) {
		buttons.addButton(b);
		// Width becomes maxWidth plus the padding on each side. It only changes once the buttons
		// plus twice the padding exceed the current width.
		if (buttons.maxWidth() + (buttons.getPadding() * 2) > width) {
			this.width = (int) (buttons.maxWidth() + (buttons.getPadding() * 2));
			this.x = Gdx.graphics.getWidth() / 2 - width / 2;
		}
		// The height is the group's height plus three paddings. Two 100-high buttons give 240 + 60
		// = 300, and the panel is then centered vertically.
		this.height = (int) buttons.getHeight() + (buttons.getPadding() * 3);
		this.y = Gdx.graphics.getHeight() / 2 - height / 2;
	}

	public boolean isOpen() {
		return open;
	}

	/*
	 * Getters and Setters
	 */

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

}

/*
 * A Menu that clamps its size to the screen minus 10 px and centers itself. It sends update and
 * draw to its own ButtonGroup only while open, and the inherited clickClose handles touches
 * outside it.
 */
package com.elvevo.biogame.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvevo.biogame.utils.TouchState;

public class ListMenu extends Menu {
	private final int MAX_WIDTH;
	private final int MAX_HEIGHT;
	private ButtonGroup btns;
	
	public ListMenu(int preferredWidth, int preferredHeight) {
		MAX_WIDTH = Gdx.graphics.getWidth() - 10;
		MAX_HEIGHT = Gdx.graphics.getHeight() - 10;
		int width;
		int height;
		// Zero, negative or too-large preferences fall back to the maximum. On an 800-wide screen,
		// 1000 becomes 790 while 600 stays 600.
		if(preferredWidth < MAX_WIDTH && preferredWidth > 0) {
			width = preferredWidth;
		} else {
			width = MAX_WIDTH;
		}
		if(preferredHeight < MAX_HEIGHT && preferredHeight > 0) {
			height = preferredHeight;
		} else {
			height = MAX_HEIGHT;
		}
		
		this.setWidth(width);
		this.setHeight(height);
		int x = Gdx.graphics.getWidth()/2 - width/2;
		int y = Gdx.graphics.getHeight()/2 - height/2;
		setX(x);
		setY(y);
		btns = new ButtonGroup();
		btns.setX(x);
		btns.setY(y);
	}
	
	public void update(float delta, TouchState cts, TouchState pts) {
		if(isOpen()) {
			btns.update(delta, cts, pts);
			clickClose(delta, cts, pts);
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float delta) {
		if(isOpen()) {
			btns.draw(batch, delta);
		}
	}
	
	@Override
	public void addButton(Button b) {
		btns.addButton(b);
		// The clamp runs after the group has laid out the button, so the group's widest width
		// still records the unclamped width.
		if(b.getWidth() > MAX_WIDTH) {
			b.setWidth(MAX_WIDTH);
		}
		float groupHeight = btns.getHeight();
		if(groupHeight < MAX_HEIGHT) {
			this.setHeight((int)groupHeight);
		}
	}
	
	public void empty() {
		btns.empty();
	}
	
}

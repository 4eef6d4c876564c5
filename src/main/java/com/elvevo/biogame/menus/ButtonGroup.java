/*
 * Stacks buttons vertically and passes update and draw to each one in order. The group keeps a
 * running height (each button's height plus padding) and the widest button width, and each
 * addButton may recenter the group on screen and reposition every button.
 */
package com.elvevo.biogame.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.elvevo.biogame.utils.TouchState;

import java.util.LinkedList;

public class ButtonGroup extends Actor {
	private LinkedList<Button> btns;
	private int padding;
	private float maxWidth;
	private float height;
	private boolean centeredX;
	private boolean centeredY;

	public ButtonGroup() {
		btns = new LinkedList<Button>();
		setStage(new Stage());
		maxWidth = 0;
		height = 0;
		padding = 20;
		centeredX = true;
		centeredY = true;
	}

	public void addButton(Button btn) {
		btns.add(btn);
		height += (btn.getHeight() + padding);
		if(btn.getWidth() > maxWidth) {
			maxWidth = btn.getWidth();
		}
		if(centeredX) {
			float x = (Gdx.graphics.getWidth()/2) - (maxWidth/2);
			setX(x);
		}
		if(centeredY) {
			float y = (Gdx.graphics.getHeight()/2) - (height/2) + (padding/2);
			setY(y);
		}
		// Buttons stack top-down in insertion order. With three 100-high buttons, the first goes
		// to y+5+200, the second to y+5+100 and the last to y+5; each offset is the button's own
		// height times the number of buttons added after it.
		int count = 1;
		for(Button b: btns) {
			int multiplier = (btns.size() - count);
			float y = getY() + 5 + (b.getHeight() * multiplier);
			float x = getX() + 5;
			b.setY(y);
			b.setX(x);
			count++;
		}
	}

	public void update(float delta, TouchState cts, TouchState pts) {
		for(Button b: btns) {
			b.update(delta, cts, pts);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float delta) {
		for(Button b: btns) {
			b.draw(batch, delta);
		}
	}

	public int getNum() {
		return btns.size();
	}

	public float maxWidth() {
		return maxWidth;
	}

	@Override
	public float getHeight() {
		return height;
	}
	
	public int getPadding() {
		return padding;
	}

	public void empty() {
		btns.clear();
		height = 0;
		setY(Gdx.graphics.getHeight()/2);
	}
}

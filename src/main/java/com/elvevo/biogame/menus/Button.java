/*
 * A clickable sprite-sheet button. Each frame, update runs a touch state machine on the current
 * and previous TouchState and fires the listener when a touch that began inside the hit box is
 * released inside it; viewState then maps the state to a frame. draw cuts that frame from a
 * texture laid out as side-by-side frames of the button's size. The hit box is smaller than the
 * drawn size and is shifted by the x and y modifiers.
 */
package com.elvevo.biogame.menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.elvevo.biogame.utils.ActionListener;
import com.elvevo.biogame.utils.TouchState;

public class Button extends Actor {
	private Texture texture;
	private BitmapFont font;
	private boolean isClicked;
	private ActionListener listener;
	private int frameNum;
	private final int FRAME_W;
	private final int FRAME_H;
	private int yModifier;//Modifies the point on bounding rectangle by going vertically up or down, moves the bounding rectangle
	private int xModifier;//Modifies by going horizontally left or right
	private int hitWidth;
	private int hitHeight;
	
	protected enum State {
		OVER, OUT
	}
	
	private State state = State.OUT;

	public Button() {
		FRAME_W = 0;
		FRAME_H = 0;
	}

	public Button(Texture t) {
		this.texture = t;
		font = new BitmapFont();
		font.setColor(Color.WHITE);
		setWidth(400);
		setHeight(100);
		FRAME_W = (int)getWidth();
		FRAME_H = (int)getHeight();
		hitWidth  = 328;
		hitHeight  = 80;
		xModifier = 35;
		yModifier = 16;
		setX(0);
		setY(0);
	}
	
	public Rectangle boundingRectangle() {
		// With the defaults at (0,0) the box spans x 35..363 and y 16..96.
		return new Rectangle(getX() + xModifier, getY() + yModifier, hitWidth,hitHeight);
	}
	
	/**
	 * A press counts only on the first touched frame (previous untouched) inside the box. Dragging
	 * out shows OUT but keeps the press alive until release, so moving back in and releasing still
	 * clicks. With no listener the state is left unchanged here, but viewState still runs.
	 */
	public void update(float delta, TouchState cts, TouchState pts) {
		if(listener != null) {
			if(!isClicked && !pts.isTouched() && cts.isTouched() && boundingRectangle().contains(cts.getTouchPoint())) {
				state = State.OVER;
				isClicked = true;
			} else if(isClicked && !boundingRectangle().contains(cts.getTouchPoint())) {
				state = State.OUT;
				if(!cts.isTouched()) {
					isClicked = false;
				}
			} else if(isClicked && boundingRectangle().contains(cts.getTouchPoint())) {
				state = State.OVER;
				if(!cts.isTouched()) {
					state = State.OUT;
					isClicked = false;
					listener.onClick();
				}
			}
		}
		viewState();
	}
	
	@Override
	public void draw(SpriteBatch batch, float delta) {
		batch.draw(getRegion(), getX(), getY(), getWidth(), getHeight());
	}

	public void setFrameNum(int frame) {
		frameNum = frame;
	}

	public void viewState() {
		if (state == State.OVER) {
			setFrameNum(1);
		} else {
			setFrameNum(0);
		}
	}
	
	public void setState(State newState) {
		state = newState;
	}
	
	public State getState() {
		return state;
	}

	public TextureRegion getRegion() {
		// Frame n starts at x = n * FRAME_W. With the 400x100 default, frame 1 (OVER) is the
		// region x 400..800, y 0..100.
		return new TextureRegion(texture, (frameNum * FRAME_W), 0, FRAME_W,
				FRAME_H);
	}

	public void addActionListener(ActionListener actionListener) {
		listener = actionListener;
	}

	public void centerX() {
		setX((Gdx.graphics.getWidth() / 2) - (getWidth() / 2));
	}

	public void centerY() {
		setY((Gdx.graphics.getHeight() / 2) - (getHeight() / 2));
	}

	public void center() {
		centerX();
		centerY();
	}

	/*
	 * Getters and Setters
	 */
	public int getHitWidth() {
		return hitWidth;
	}

	public int getHitHeight() {
		return hitHeight;
	}

	public void setHitWidth(int width) {
		this.hitWidth = width;
	}

	public void setHitHeight(int height) {
		this.hitHeight = height;
	}
	
	/**
	 * The arguments come y first, then x.
	 */
	public void setHitTestModifiers(int y, int x) {
		yModifier = y;
		xModifier = x;
	}
	
}

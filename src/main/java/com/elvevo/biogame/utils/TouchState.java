/*
 * Snapshot of libGDX touch input with y flipped to count up from the screen's bottom. Each method
 * that changes the point returns a new snapshot.
 */
package com.elvevo.biogame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class TouchState 
{
	private boolean isTouched;
	private float x, y;
	
	private TouchState(boolean t, float x, float y)
	{
		isTouched = t;
		this.x = x;
		this.y = y;
	}
	
	public static TouchState getTouchState()
	{
		// Raw y counts down from the top, so on a 480-pixel screen a raw 100 becomes 380.
		return new TouchState(Gdx.input.isTouched(), Gdx.input.getX(), Gdx.graphics
				.getHeight() - Gdx.input.getY());
	}

	public boolean isTouched() {
		return isTouched;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
	
	public Vector2 getTouchPoint()
	{
		return new Vector2(x,y);
	}
	
	/**
	 * Shifts by an origin; a touch at (50,70) with origin (20,30) becomes (30,40).
	 */
	public TouchState getLocal(float x, float y)
	{
		return new TouchState(isTouched, getX() - x, getY() - y);
	}
}

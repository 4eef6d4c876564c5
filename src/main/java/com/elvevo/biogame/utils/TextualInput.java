package com.elvevo.biogame.utils;

import com.badlogic.gdx.Input;

/**
 * Text input listener that currently ignores both entered and cancelled input.
 */
public class TextualInput implements Input.TextInputListener
{
	@Override
	public void input(String text) 
	{
	}

	/**
	 * Called when the user dismisses the text input without submitting anything.
	 */
	@Override
	public void canceled() 
	{
	}
	
}

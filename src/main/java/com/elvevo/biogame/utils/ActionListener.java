/*
 * Default click handler that only prints "clicked" to standard output.
 */
package com.elvevo.biogame.utils;

public class ActionListener
{
	public void onClick()
	{
		System.out.println("clicked");
	}
}

/*
 * Holds only an inner Media class, which needs a Utils instance to create.
 */
package com.elvevo.biogame.utils;

public class Utils
{
	public class Media
	{
	}
}

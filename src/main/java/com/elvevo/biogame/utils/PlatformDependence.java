/*
 * Lets each platform supply its own way to open a URL string.
 */
package com.elvevo.biogame.utils;

public interface PlatformDependence
{
	public void openURL(String URL);
}

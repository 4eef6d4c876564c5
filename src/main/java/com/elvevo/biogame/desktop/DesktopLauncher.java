package com.elvevo.biogame.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.elvevo.biogame.BioGame;
import com.elvevo.biogame.utils.PlatformDependence;

/**
 * Starts the game in a desktop window, and is the desktop's platform dependence.
 */
public class DesktopLauncher implements PlatformDependence {
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "BioGame";
		// Wide enough for the 600 px BioBrick list entries
		cfg.width = 640;
		cfg.height = 960;
		new LwjglApplication(new BioGame(new DesktopLauncher()), cfg);
	}
	
	/**
	 * Opens the address in the system browser.
	 */
	@Override
	public void openURL(String URL) {
		Gdx.net.openURI(URL);
	}
}

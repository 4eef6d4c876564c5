package com.elvevo.biogame;

import com.badlogic.gdx.Game;
import com.elvevo.biogame.screens.SplashScreen;
import com.elvevo.biogame.utils.Assets;
import com.elvevo.biogame.utils.PlatformDependence;

/**
 * The main game object every screen is handed. It loads the art and starts on the splash screen.
 */
public class BioGame extends Game {
	private PlatformDependence dependencies; // What the platform does for the game
	
	public BioGame(PlatformDependence dependencies) {
		this.dependencies = dependencies;
	}
	
	@Override
	public void create() {
		// Queue the art before the splash screen asks the manager for its progress
		Assets.loadAssets();
		setScreen(new SplashScreen(this));
	}
	
	public PlatformDependence getDependencies() {
		return dependencies;
	}
}

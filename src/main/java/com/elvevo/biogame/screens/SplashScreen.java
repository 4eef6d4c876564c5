package com.elvevo.biogame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvevo.biogame.BioGame;
import com.elvevo.biogame.sprites.Sprite;
import com.elvevo.biogame.sprites.TiledSprite;
import com.elvevo.biogame.utils.Assets;
import com.elvevo.biogame.utils.TouchState;

/**
 * Same loading display as LoadingScreen, but moves on to HomeScreen with a tap once loading has
 * finished.
 */
public class SplashScreen implements Screen {
	private AssetManager assets; // The assets manager from which to get data
	private BitmapFont font; // Font for printing anything
	private String loadText; // The text to print
	
	private BioGame g; // The main game object
	
	// Graphics objects for rendering
	private SpriteBatch batch;
	private TiledSprite splash;
	private Sprite loadingBox;
	private Sprite bluePixel;
	private Sprite logo;
	
	// Doubles for holding information about current load status
	private double progress, barWidth;
	private float lastUpdate;
				  
	private TouchState prevTouch;
	
	public SplashScreen(BioGame g) {
		this.g = g; // Save teh main game object
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}
	
	public void update(float delta) {
		// Get the current touch state
		TouchState curTouch = TouchState.getTouchState();
		
		// update() returns true only once every queued asset is loaded. Until then taps are
		// ignored.
		if(assets.update()) {
			loadText = "Loaded! Press to continue";
			
			// Fires on release, so the finger is already up when HomeScreen appears. A press that
			// began during loading still counts if released afterwards.
			if(prevTouch.isTouched() && !curTouch.isTouched()) {
				g.setScreen(new HomeScreen(g));
			}
		}
		progress = assets.getProgress();
		
		// Using the percentage (stored between 0 and 1) calculate how long our progress bar should be
		// Subtract 8 for our 4px offset
		barWidth = (loadingBox.getRegion().getRegionWidth() - 8) * progress;
		// Store this into an integer for printing, and convert it to a string
		if(progress != 1) {
			// Save it in our loading text only if progress is not 1
			int prg = (int)(progress * 100);
			loadText = "Loading ~ " + prg + "%";
		}
		
		// Updated every frame, including while loading, so the release check always compares with
		// the previous frame.
		prevTouch = curTouch;
	}
	
	public void draw(float delta) {
		batch.begin();
			splash.draw(batch, delta); // Splash screen
			logo.draw(batch, delta); // Logo
			
			// Draw our progress bar
			// Get the blue pixel texture, draw it at 4px each side of the box, in our progress bar length
			batch.draw(bluePixel.getTexture(), loadingBox.getX() + 4, loadingBox.getY() + 4, (int)barWidth,
					loadingBox.getRegion().getRegionHeight() - 8);
			
			loadingBox.draw(batch, delta); // Loading box
			
			font.drawMultiLine(batch, loadText, Gdx.graphics.getWidth()/2,
					Gdx.graphics.getHeight()/2 + loadingBox.getRegion().getRegionHeight(), 0,
					BitmapFont.HAlignment.CENTER);
		
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Baseline for the first release check.
		prevTouch = TouchState.getTouchState();
		lastUpdate = 0;
		
		// Load the splash graphics
		splash = new TiledSprite(new Texture("textures/splash_bg.png"), 150, 111);
		loadingBox = new Sprite(new Texture(Assets.LOADING_BOX), 208, 38, 0 ,0);
		// Must be centred before the logo is positioned against it.
		loadingBox.center();
		bluePixel = new Sprite(new Texture(Assets.BLUE_PIXEL));
		
		// Logo
		logo = new Sprite(new Texture("logos/logo.png"));
		
		logo.setSizeViaWidth(Gdx.graphics.getWidth() - 30); // 30px smaller than the screen
		logo.centerX(); // Centre the logo in the X direction
		// Then set the position. We have centred the Y by using the loading box, so we offset it
		logo.setPosition(logo.getX(), loadingBox.getY() + loadingBox.getHeight() + 
				(loadingBox.getY()+loadingBox.getHeight())/2 - logo.getHeight()/2);
		
		// Empty load text at the beginning
		loadText = "";
		
		// Create the spritebatch and font objects
		batch = new SpriteBatch();
		font = new BitmapFont();
		
		// Load up the assets manager
		assets = Assets.getAssets();
		
		font.setColor(Color.BLUE);
		font.setScale(1.25f);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Releases what show made. hide can't: update changes screen, and draw still uses these in that
	 * frame.
	 */
	@Override
	public void dispose() {
		splash.getTexture().dispose();
		loadingBox.getTexture().dispose();
		bluePixel.getTexture().dispose();
		logo.getTexture().dispose();
		batch.dispose();
		font.dispose();
	}

}

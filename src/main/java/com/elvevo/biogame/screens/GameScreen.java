package com.elvevo.biogame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvevo.biogame.BioGame;
import com.elvevo.biogame.biobricks.BioBrick;
import com.elvevo.biogame.biobricks.GFP;
import com.elvevo.biogame.biobricks.RFP;
import com.elvevo.biogame.menus.BioBrickButton;
import com.elvevo.biogame.menus.Button;
import com.elvevo.biogame.menus.ListButton;
import com.elvevo.biogame.menus.ListMenu;
import com.elvevo.biogame.menus.MediaButton;
import com.elvevo.biogame.menus.Menu;
import com.elvevo.biogame.sprites.Bacteria;
import com.elvevo.biogame.sprites.Sprite;
import com.elvevo.biogame.utils.ActionListener;
import com.elvevo.biogame.utils.Assets;
import com.elvevo.biogame.utils.LivingConditions;
import com.elvevo.biogame.utils.TouchState;

import java.util.ArrayList;

/**
 * Game screen: each frame runs update then draw. Every field it uses is built in show(), so render
 * must not run before show has been called.
 */
public class GameScreen implements Screen {
	private BioGame g; // The main game object
	
	private AssetManager assets; // Pointer to the assets manager
	private SpriteBatch batch; // The spritebatch
	private BitmapFont font; // The standard font
	private LivingConditions media; // The medium

	private Bacteria bac; // The bacteria
	private Sprite bg;
	private TouchState prevTouchState; // Store the previous touch state
	
	private Menu mainMenu;
	private ListMenu bioBrickMenu, bioBrickList, mediaMenu;
	
	public GameScreen(BioGame g) {
		this.g = g; // Save the main game object
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}
	
	/**
	 * A tap counts only on the frame the touch goes from up to down, so a held finger fires once.
	 * prevTouchState is stored at the end of every call, whichever branch ran.
	 */
	private void update(float delta) {
		// Get the current touch state
		TouchState currentTouchState = TouchState.getTouchState();
			
		// Update the bacteria
		bac.update(delta, media); // Pass in the medium for the bacteria to process
		
		// Update the background
		bg.update(delta);
		
		// If the main menu is open, we don't want to interact with the bacteria
		if(!mainMenu.isOpen()) {
			
			// If there has been a touch (i.e. if it's different to the last state
			if(currentTouchState.isTouched() && !prevTouchState.isTouched()) {
				// Get the coordinates for this touch
				int touchX = Gdx.input.getX();
				int touchY = Gdx.input.getY();
				
				// Check to see if the bacterium has been touched (get the bounding rectangle for the sprite)
				// If the bac has been touched and we are idle
				if(bac.boundingRectangle().contains(touchX, touchY)) {
					
					// While the bacterium is busy, touching it does nothing.
					if(bac.isIdle()) { // Only allow the menu to open if the bac is idle
						mainMenu.open(); // Open the main menu
					}
				}
				
				else {
					// If the media area is touched and the bac hasn't got the GFP, print the colour of a sample pixel
					if(!bac.isInstalled(new GFP())) {
						TextureData td = bac.getTexture().getTextureData();
						td.prepare();
						Pixmap pm = td.consumePixmap();
						
						System.out.println("pixel: " + pm.getPixel(20, 20));
						
						Color c = new Color();
						Color.rgba8888ToColor(c, pm.getPixel(20, 20));
						System.out.println(c);
						if(td.disposePixmap()) pm.dispose();
					}
				}
			}
		}
		
		// If the main menu is open, only the menus can be clicked
		else {
			// If both the medi menu and bricks menu are not open
			// Then we update the main menu. No two menus can be open
			if(!bioBrickMenu.isOpen() && !bioBrickList.isOpen() && !mediaMenu.isOpen()) {
				// The main menu gets input only while no sub-menu is open, so a tap on a sub-menu
				// cannot also press a main-menu button underneath.
				mainMenu.update(delta, currentTouchState, prevTouchState);
			}
			
			// A sub-menu opened by a main-menu click above is updated in this same frame, with the
			// same touch states.
			if(bioBrickMenu.isOpen()) bioBrickMenu.update(delta, currentTouchState, prevTouchState);
			if(bioBrickList.isOpen()) bioBrickList.update(delta, currentTouchState, prevTouchState);
			if(mediaMenu.isOpen()) mediaMenu.update(delta, currentTouchState, prevTouchState);
		}
		
		// Update the previous touch state
		prevTouchState = currentTouchState;
	}
	
	private void draw(float delta) {
		// Drawing order is paint order: background first, menus last so they cover the bacterium
		// and the text.
		batch.begin();
		
		bg.draw(batch, delta);
		
		// BitmapFont takes y as the top of the text in libGDX's y-up coordinates, so this line
		// sits 10 px below the top edge.
		font.draw(batch, "Bacterial Happiness: " + bac.getHappiness(), 10, Gdx.graphics.getHeight() - 10);
		bac.draw(batch, delta);
		
		// Draw the menus
		mainMenu.draw(batch, delta);
		bioBrickMenu.draw(batch, delta);
		bioBrickList.draw(batch, delta);
		mediaMenu.draw(batch, delta);
		
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Everything is rebuilt on each show, so showing this screen again starts a fresh
		// bacterium and medium.
		font = new BitmapFont();
		font.setColor(Color.BLUE);
		font.setScale(1.5f);
		
		assets = Assets.getAssets();
		batch = new SpriteBatch();
		
		// Initialise the medium
		media = new LivingConditions(60, 15);
		
		// Initialise the bacteria sprite
		bac = new Bacteria(assets.get(Assets.BAC_TEXTURE, Texture.class), 175, 85, 175, 85, 1, 15);
		// Centres the sprite. For example, a 480 px wide screen and a 175 px wide sprite give x of
		// about 152.
		float x = Gdx.graphics.getWidth()/2 - bac.getWidth()/2;
		float y = Gdx.graphics.getHeight()/2 - bac.getHeight()/2;
		bac.setPosition(x, y); // Set the position
		
		
		bg = new Sprite(assets.get(Assets.BG_TEXTURE, Texture.class), Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				480, 800, 4, 5);
		
		
		// Save the initial touch state
		prevTouchState = TouchState.getTouchState();
		
		// Initial size is w250
		// Height is dynamically set
		bioBrickList = new ListMenu(250, -1);
		
		// bac and media must exist first: initBioBrickList reads bac's bricks and initMediaMenu
		// reads the medium's values.
		initMainMenu();
		initBioBrickMenu();
		initBioBrickList();
		initMediaMenu();
	}

	/**
	 * Initialises some stuff for the menu
	 */
	public void initMainMenu() {
		mainMenu = new Menu();
		
		// Add the instal biobrick menu button
		Button b = new Button(assets.get(Assets.INST_BIO_BRICK, Texture.class));
		
		// Listeners read the menu fields at click time, so they reach whatever instance the field
		// holds then. initMediaMenu replaces mediaMenu.
		b.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				bioBrickMenu.open();
			}
		});
		
		mainMenu.addButton(b);
		
		// Add the unisntall biobrick menu button
		Button b2 = new Button(assets.get(Assets.UNINST_BIO_BRICK, Texture.class));
		b2.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				openBioBrickList();
			}
		});
		
		mainMenu.addButton(b2);
		
		
		// Add the change media button
		Button b3 = new Button(assets.get(Assets.MEDIA_BTN, Texture.class));
		b3.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				openMediaMenu();
			}
		});
		
		mainMenu.addButton(b3);				
	}
	
	/**
	 * Initialise the BioBrick menu
	 */
	public void initBioBrickMenu() {
		// The brick passed to each BioBrickButton only labels the button. Each click installs a
		// new brick bound to bac.
		bioBrickMenu = new ListMenu(250, -1);
		
		// Add a GFP button
		BioBrickButton gfpBtn = new BioBrickButton(new GFP());
		gfpBtn.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				bac.installBrick(new GFP(bac));
				bioBrickMenu.close();
				mainMenu.close();
			}
		});
		
		bioBrickMenu.addButton(gfpBtn);
		
		// Add an RFP button
		BioBrickButton rfpBtn = new BioBrickButton(new RFP());
		rfpBtn.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				// We need to pass a reference to the RFP so we can remove it
				// from the currently install bioBricks
				final RFP rfp = new RFP(bac);
				bac.installBrick(rfp);
				
				// Make a new list button
				BioBrickButton btn = new BioBrickButton(rfp);
				btn.addActionListener(new ActionListener() {
					@Override
					public void onClick() {
						bac.removeBioBrick(rfp);
						bioBrickList.close();
						mainMenu.close();						
					}					
				});
				
				// Close the bioBrickMenu and the main menu
				// The sub menu will still be laying around though
				bioBrickMenu.close();
				mainMenu.close();
			}
		});
		
		bioBrickMenu.addButton(rfpBtn);
	}
	
	/**
	 * Open the BioBrickList and update each button
	 */
	public void openBioBrickList() {
		// We want to empty the biobricklist and open the menu
		bioBrickList.empty();
		initBioBrickList();
		bioBrickList.open();
	}
	
	/**
	 * Initialise the BioBrick List button
	 */
	public void initBioBrickList() {
		
		// Only add in the BioBrickList is there are BioBricks installed
		ArrayList<BioBrick> bricks = bac.getBricks();
		// With no bricks, a single placeholder is shown. Clicking it closes only the list and
		// leaves the main menu open.
		if(bricks.size() > 0) {
			// Iterate over each brick
			for(final BioBrick b : bricks) {
				// Make a new button for it
				BioBrickButton btn = new BioBrickButton(b);
				
				btn.addActionListener(new ActionListener() {
					@Override
					public void onClick() {
						// b must be final to be captured by the anonymous class. Removal happens
						// on a later click, not while this loop iterates over bricks.
						bac.removeBioBrick(b);
						bioBrickList.close();
						mainMenu.close();
					}
				});
				
				// Add the button
				bioBrickList.addButton(btn);
			}
		}
		
		// If there are no bioBricks installed, then say so
		else {
			ListButton btn = new ListButton("No BioBricks installed", 450);
			btn.addActionListener(new ActionListener() {
				@Override
				public void onClick() {
					bioBrickList.close();
				}
			});
			
			bioBrickList.addButton(btn);
		}
	}
	
	/**
	 * Open the media menu and reload values
	 */
	public void openMediaMenu() {
		// initMediaMenu assigns a new ListMenu, so the buttons show the medium's values as read
		// now.
		mediaMenu.empty();
		initMediaMenu();
		mediaMenu.open();
	}
	
	/**
	 * Creates a new medial menu
	 */
	public void initMediaMenu() {
		// A new menu on every call. Button values are read only here, so a value changed through a
		// dialog appears once the menu is rebuilt.
		mediaMenu = new ListMenu(250, -1);
		
		// Make the LB button
		MediaButton lb = new MediaButton("LB", media.getLB());
		lb.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				// Ask the user to type in a new level for LB
				Gdx.input.setOnscreenKeyboardVisible(true);
				
				Input.TextInputListener listener = new Input.TextInputListener() {
					@Override
					public void input(String text) {
						// We are going to assume all input is valid
						// If it isn't, we will have no effect on the media 
						float d = parseNumber(text);
						// Only values above zero are applied. The -1 from parseNumber, zero,
						// negatives and "NaN" all leave the medium unchanged.
						if(d > 0) media.setLB(d);
					}

					@Override
					public void canceled() {
						mainMenu.close();
					}					
				};
				
				// The third argument pre-fills the dialog with the current value.
				Gdx.input.getTextInput(listener, "Dialog Title", String.valueOf(media.getLB()));
			}
		});
		
		// Make the MSM button
		MediaButton msm = new MediaButton("MSM", media.getMSM());
		msm.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				// Ask the user to type in a new level for MSM
				Gdx.input.setOnscreenKeyboardVisible(true);
				
				Input.TextInputListener listener = new Input.TextInputListener() {
					@Override
					public void input(String text) {
						// We are going to assume all input is valid
						// If it isn't, we will have no effect on the media 
						float d = parseNumber(text);
						if(d > 0) media.setMSM(d);
					}

					@Override
					public void canceled() {
						mainMenu.close();
					}					
				};
				
				Gdx.input.getTextInput(listener, "Dialog Title", String.valueOf(media.getMSM()));
			}
		});
		
		// Make the NB button
		MediaButton nb = new MediaButton("NB", media.getNB());
		nb.addActionListener(new ActionListener() {
			@Override
			public void onClick() {
				// Ask the user to type in a new level for NB
				Gdx.input.setOnscreenKeyboardVisible(true);
				
				Input.TextInputListener listener = new Input.TextInputListener() {
					@Override
					public void input(String text) {
						// We are going to assume all input is valid
						// If it isn't, we will have no effect on the media 
						float d = parseNumber(text);
						if(d > 0) media.setNB(d);
					}

					@Override
					public void canceled() {
						mainMenu.close();
					}					
				};
				
				Gdx.input.getTextInput(listener, "Dialog Title", String.valueOf(media.getNB()));
			}
		});
		
		// Insertion order is the order the buttons are listed in.
		mediaMenu.addButton(lb);
		mediaMenu.addButton(msm);
		mediaMenu.addButton(nb);
	}
	
	
	/**
	 * Safely parses a number and returns -1 if it is invalid
	 * @param s The string to parse
	 * @return The parsed number if valid, -1 if not
	 */
	public float parseNumber(String s) {
		float d;
		
		try{
			d = Float.parseFloat(s);
		} catch (NumberFormatException e) {
			d = -1;
		}
				
		return d;
	}
	
	@Override
	public void hide() {
		// Made anew by show, and libGDX's Game hides the screen when it is replaced or disposed.
		batch.dispose();
		font.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}

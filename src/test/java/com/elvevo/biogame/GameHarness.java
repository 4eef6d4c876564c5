package com.elvevo.biogame;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.elvevo.biogame.desktop.DesktopLauncher;
import com.elvevo.biogame.menus.Button;
import com.elvevo.biogame.menus.ButtonGroup;
import com.elvevo.biogame.menus.ListMenu;
import com.elvevo.biogame.menus.Menu;
import com.elvevo.biogame.screens.GameScreen;
import com.elvevo.biogame.sprites.Bacteria;
import com.elvevo.biogame.utils.Assets;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Assume;

/** Runs the real game without a window: a 640x960 screen, 0.25 s frames and a scripted touch. */
public class GameHarness {
	public static final float DELTA = 0.25f;
	public final BioGame game;
	private boolean touched;
	private int x, y;

	public GameHarness() {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("libGDX 0.9.9 ships desktop natives for x86 only, not " + arch,
				arch.matches("x86|i386|amd64|x86_64"));
		GdxNativesLoader.load();
		Gdx.app = mock(Application.class);
		when(Gdx.app.getType()).thenReturn(Application.ApplicationType.Desktop);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(640);
		when(Gdx.graphics.getHeight()).thenReturn(960);
		when(Gdx.graphics.getDeltaTime()).thenReturn(DELTA);
		Gdx.gl = Gdx.gl10 = mock(GL10.class);
		Gdx.input = mock(Input.class);
		when(Gdx.input.isTouched()).thenAnswer(i -> touched);
		when(Gdx.input.getX()).thenAnswer(i -> x);
		when(Gdx.input.getY()).thenAnswer(i -> y);
		Gdx.files = new LwjglFiles();
		Gdx.net = mock(Net.class);
		game = new BioGame(new DesktopLauncher());
		game.create();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) game.render();
	}

	public void finishLoading() {
		while (Assets.getAssets().getProgress() < 1) frames(1);
		frames(1);
	}

	/** A press in one frame and the release in the next, at x and y in screen coordinates (y up). */
	public void tap(float tx, float ty) {
		x = (int) tx;
		y = 960 - (int) ty;
		touched = true;
		frames(1);
		touched = false;
		frames(1);
	}

	public void tap(Button b) {
		Rectangle r = b.boundingRectangle();
		tap(r.x + r.width / 2, r.y + r.height / 2);
	}

	/** The game screen tests the bacterium against the input's own y, which runs down the screen. */
	public void tapBacterium() {
		Rectangle r = bacteria().boundingRectangle();
		tap(r.x + r.width / 2, 960 - (r.y + r.height / 2));
	}

	/** Waits for the art, then taps from the splash screen to the home screen. */
	public void home() {
		finishLoading();
		tap(320, 480);
	}

	/** From the splash screen through Play to a fresh game screen. */
	public GameScreen play() {
		home();
		tap((Button) field(game.getScreen(), "playBtn"));
		return (GameScreen) game.getScreen();
	}

	public Bacteria bacteria() {
		return (Bacteria) field(game.getScreen(), "bac");
	}

	/** The n-th button of a menu or list menu, in the order they were added. */
	public static Button button(Menu menu, int n) {
		ButtonGroup group = field(menu, menu instanceof ListMenu ? "btns" : "buttons");
		return GameHarness.<List<Button>>field(group, "btns").get(n);
	}

	/** The named field of o's class or of a superclass, made accessible. */
	private static Field find(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) {
		try {
			return (T) find(o, name).get(o);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object o, String name, Object value) throws Exception {
		find(o, name).set(o, value);
	}
}

/*
 * Drives the real game through the windowless harness, from the splash screen to the home screen,
 * into a fresh game screen, and to the browser call behind Wiki. Each test builds its own harness,
 * so every test starts the game from create.
 */
package com.elvevo.biogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.elvevo.biogame.menus.Button;
import com.elvevo.biogame.screens.GameScreen;
import com.elvevo.biogame.screens.HomeScreen;
import com.elvevo.biogame.screens.SplashScreen;
import org.junit.Test;

/** Start, leave the splash screen, Play and Wiki. */
public class StartTest {
	@Test
	public void startsOnTheSplashScreenWhichATapLeavesOnlyOnceLoaded() {
		GameHarness h = new GameHarness();
		assertTrue(h.game.getScreen() instanceof SplashScreen);
		// A tap before loading finishes leaves the splash screen showing its progress text.
		h.tap(320, 480);
		assertTrue(h.game.getScreen() instanceof SplashScreen);
		assertTrue(GameHarness.<String>field(h.game.getScreen(), "loadText").startsWith("Loading ~ "));

		h.finishLoading();
		assertEquals("Loaded! Press to continue", GameHarness.field(h.game.getScreen(), "loadText"));
		h.tap(320, 480);
		assertTrue(h.game.getScreen() instanceof HomeScreen);
	}

	@Test
	public void playShowsAFreshGameScreen() {
		GameHarness h = new GameHarness();
		assertTrue(h.play() instanceof GameScreen);
		assertEquals(50.0, h.bacteria().getHappiness(), 0);
	}

	@Test
	public void wikiOpensTheGuideInTheBrowser() {
		GameHarness h = new GameHarness();
		h.home();
		h.tap((Button) GameHarness.field(h.game.getScreen(), "wikiBtn"));
		// The harness mocks the net service, so it records the address and no browser opens.
		verify(Gdx.net).openURI("http://wiki.example/BioGame#Guide");
	}
}

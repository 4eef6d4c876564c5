/*
 * Exercises the running game screen. Happiness moves in steps once a second of frames, and a tap
 * on an idle bacterium opens the main menu. The media entries open a text dialog that accepts only
 * numbers above zero, and taps on the medium print a sampled pixel until GFP is installed. Field
 * initialisers build a fresh harness and game screen for each test.
 */
package com.elvevo.biogame.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.elvevo.biogame.GameHarness;
import com.elvevo.biogame.biobricks.GFP;
import com.elvevo.biogame.menus.Menu;
import com.elvevo.biogame.sprites.Bacteria;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/** Happiness, the main menu, changing the medium and sampling the colour on the running game screen. */
public class GameScreenTest {
	private GameHarness h = new GameHarness();
	private GameScreen s = h.play();
	private Input.TextInputListener listener;

	private Menu menu(String name) {
		return GameHarness.field(s, name);
	}

	private float happiness() {
		return GameHarness.field(h.bacteria(), "happiness");
	}

	@Test
	public void happinessMovesOnceASecond() {
		// The first step lands on the fifth 0.25 s frame, not the fourth, and the next lands on
		// the tenth: 50, then 50.005, then 50.01.
		h.frames(4);
		assertEquals(50, happiness(), 0);
		h.frames(1);
		assertEquals(50.005, happiness(), 1e-5);
		h.frames(4);
		assertEquals(50.005, happiness(), 1e-5);
		h.frames(1);
		assertEquals(50.01, h.bacteria().getHappiness(), 0);
	}

	@Test
	public void tappingTheIdleBacteriumOpensTheMainMenuAndATapOutsideClosesIt() {
		h.tapBacterium();
		assertTrue(menu("mainMenu").isOpen());
		h.tap(320, 900);
		assertFalse(menu("mainMenu").isOpen());

		// A bacterium that is not idle ignores the tap, as it does during an install animation.
		h.bacteria().setIdle(false);
		h.tapBacterium();
		assertFalse(menu("mainMenu").isOpen());
	}

	/** Taps the medium entry n and returns the value its dialog is pre-filled with. */
	private String ask(int n) {
		if (!menu("mainMenu").isOpen()) h.tapBacterium();
		if (!menu("mediaMenu").isOpen()) h.tap(GameHarness.button(menu("mainMenu"), 2));
		h.tap(GameHarness.button(menu("mediaMenu"), n));
		ArgumentCaptor<Input.TextInputListener> l = ArgumentCaptor.forClass(Input.TextInputListener.class);
		ArgumentCaptor<String> text = ArgumentCaptor.forClass(String.class);
		// atLeastOnce is needed because earlier asks also opened dialogs; the captors keep the
		// latest call's listener and pre-filled text.
		verify(Gdx.input, atLeastOnce()).getTextInput(l.capture(), anyString(), text.capture());
		listener = l.getValue();
		return text.getValue();
	}

	@Test
	public void eachMediumEntryTakesOnlyANumberAboveZero() {
		String[] start = {"60.0", "15.0", "0.0"};
		for (int n = 0; n < 3; n++) {
			assertEquals(start[n], ask(n));
			listener.input("75");
			assertEquals("75.0", ask(n));
			// Empty, non-numeric, zero and negative input all leave 75.0 in place, as the next
			// dialog's pre-filled text shows.
			for (String bad : new String[] {"", "abc", "0", "-3"}) {
				listener.input(bad);
				assertEquals(bad, "75.0", ask(n));
			}
			// Cancelling closes the main menu, so the next entry's ask reopens it from the
			// bacterium.
			listener.canceled();
			assertFalse(menu("mainMenu").isOpen());
		}
	}

	@Test
	public void tappingTheMediumPrintsTheSamplePixelUntilGfpIsInstalled() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			h.tap(100, 100);
			assertTrue(printed.toString().startsWith("pixel: "));
			printed.reset();
			Bacteria bac = h.bacteria();
			// Once GFP is installed, the same tap prints nothing.
			bac.installBrick(new GFP(bac));
			h.tap(100, 100);
			assertEquals("", printed.toString());
		} finally {
			System.setOut(out);
		}
	}
}

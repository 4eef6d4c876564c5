/*
 * Checks BioBrick installation through the game screen's menus and directly on a bacterium.
 * Installing adds the brick's conditions to the bacterium's needs and starts its animation, and
 * removing takes them off again. Bricks count as installed by class. The menu tests tap buttons by
 * their position, so reordering menu entries changes what they hit.
 */
package com.elvevo.biogame.biobricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvevo.biogame.GameHarness;
import com.elvevo.biogame.menus.Menu;
import com.elvevo.biogame.screens.GameScreen;
import com.elvevo.biogame.sprites.Bacteria;
import com.elvevo.biogame.utils.LivingConditions;
import org.junit.Test;

/** Installing and uninstalling a BioBrick, and the rules they rest on. */
public class BioBrickTest {
	private static LivingConditions needs(Bacteria bac) {
		return GameHarness.field(bac, "conditions");
	}

	private GameHarness h;
	private GameScreen s;
	private Bacteria bac;

	private Menu menu(String name) {
		return GameHarness.field(s, name);
	}

	/** A fresh game, then main menu, Install BioBrick and GFP. */
	private void installGfp() {
		h = new GameHarness();
		s = h.play();
		bac = h.bacteria();
		h.tapBacterium();
		// Main menu entry 0 is Install BioBrick, and that menu's entry 0 is GFP.
		h.tap(GameHarness.button(menu("mainMenu"), 0));
		h.tap(GameHarness.button(menu("bioBrickMenu"), 0));
	}

	@Test
	public void installingGfpRaisesTheNeedAndPlaysTheAnimation() {
		installGfp();

		assertTrue(bac.isInstalled(new GFP()));
		// GFP's 10 LB goes on top of the fresh bacterium's 50.
		assertEquals(60, needs(bac).getLB(), 0);
		assertFalse(bac.isIdle());
		assertFalse(menu("mainMenu").isOpen());
		assertFalse(menu("bioBrickMenu").isOpen());

		// At 0.25 s a frame the bacterium is wider than 175 after 8 frames. 15 more frames bring
		// it back to 175 and idle.
		h.frames(8);
		assertTrue(bac.getWidth() > 175);
		h.frames(15);
		assertTrue(bac.isIdle());
		assertEquals(175, bac.getWidth(), 0);
		h.tapBacterium();
		assertTrue(menu("mainMenu").isOpen());
	}

	@Test
	public void uninstallingRemovesTheBrickAndAnEmptyListClosesAlone() {
		installGfp();
		h.frames(25);

		h.tapBacterium();
		h.tap(GameHarness.button(menu("mainMenu"), 1));
		h.tap(GameHarness.button(menu("bioBrickList"), 0));
		assertFalse(bac.isInstalled(new GFP()));
		assertEquals(50, needs(bac).getLB(), 0);
		assertFalse(menu("mainMenu").isOpen());

		h.tapBacterium();
		h.tap(GameHarness.button(menu("mainMenu"), 1));
		assertEquals("No BioBricks installed", GameHarness.field(GameHarness.button(menu("bioBrickList"), 0), "text"));
		h.tap(GameHarness.button(menu("bioBrickList"), 0));
		assertFalse(menu("bioBrickList").isOpen());
		assertTrue(menu("mainMenu").isOpen());
	}

	@Test
	public void bricksMatchByClassAndOnlyTheLastInstalledIsAnimated() {
		bac = new Bacteria(null, 175, 85, 175, 85, 1, 15);
		GFP gfp = new GFP(bac);
		RFP rfp = new RFP(bac);
		bac.installBrick(gfp);
		bac.installBrick(rfp);
		assertTrue(bac.isInstalled(new GFP()));
		assertEquals(25, needs(bac).getMSM(), 0);

		// A second GFP instance is refused for removal and changes nothing, while the installed
		// rfp instance is removed.
		assertFalse(bac.removeBioBrick(new GFP(bac)));
		assertTrue(bac.isInstalled(new GFP()));
		assertEquals(60, needs(bac).getLB(), 0);

		// Only the last installed brick animates, so gfp never finishes.
		for (int i = 0; i < 30; i++) bac.update(GameHarness.DELTA, new LivingConditions(60, 25));
		assertTrue(rfp.getAnimated());
		assertFalse(gfp.getAnimated());
		assertTrue(bac.isIdle());
		assertEquals(175, bac.getWidth(), 0);

		assertTrue(bac.removeBioBrick(rfp));
		assertFalse(bac.isInstalled(new RFP()));
		// RFP's 5 MSM comes off the 25.
		assertEquals(20, needs(bac).getMSM(), 0);
	}
}

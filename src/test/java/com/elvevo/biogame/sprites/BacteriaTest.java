/*
 * Tests Bacteria's happiness states and movement without the game. A mocked 256x512 texture lets
 * each state be read back as the 85 px row of the region that calculateHappiness selects.
 */
package com.elvevo.biogame.sprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.graphics.Texture;
import com.elvevo.biogame.GameHarness;
import com.elvevo.biogame.utils.LivingConditions;
import org.junit.Test;

/** The happiness rules: the state picks the texture row, and death sinks the bacterium through move. */
public class BacteriaTest {
	private static final LivingConditions NEEDS = new LivingConditions(50, 20);
	private Bacteria bac;

	public BacteriaTest() {
		Texture t = mock(Texture.class);
		when(t.getWidth()).thenReturn(256);
		when(t.getHeight()).thenReturn(512);
		bac = new Bacteria(t, 175, 85, 175, 85, 1, 15);
	}

	/** The texture row after a happiness update at the given happiness, in a medium that meets the needs. */
	private int rowAt(float happiness) throws Exception {
		GameHarness.set(bac, "happiness", happiness);
		bac.calculateHappiness(NEEDS);
		return bac.getRegion().getRegionY() / 85;
	}

	@Test
	public void theStateFollowsTheThresholdsAndIsKeptFromAHundred() throws Exception {
		// At 100 or more the previous row is kept, so 150 stays on row 1 after 74.9. Below 100, 75
		// and up gives row 0, 50 up to 75 gives row 1, 25 up to 50 gives row 2, and under 25 gives
		// row 3.
		assertEquals(0, rowAt(99.9f));
		assertEquals(0, rowAt(100f));
		assertEquals(1, rowAt(74.9f));
		assertEquals(1, rowAt(150f));
		assertEquals(1, rowAt(50f));
		assertEquals(2, rowAt(49.9f));
		assertEquals(2, rowAt(25f));
		assertEquals(3, rowAt(24.9f));
		assertEquals(0, rowAt(75f));
	}

	@Test
	public void atZeroItDiesAndSinksBelowTheScreen() throws Exception {
		bac.setPosition(232, 437);
		assertEquals(3, rowAt(0.01f));
		// Exactly zero gives row 4. After that the bacterium stays not idle and sinks to between
		// -85 and -88.
		assertEquals(4, rowAt(0f));
		for (int i = 0; i < 300; i++) bac.update(GameHarness.DELTA, NEEDS);
		assertFalse(bac.isIdle());
		assertTrue(bac.getY() <= -85);
		assertTrue(bac.getY() > -88);
	}

	@Test
	public void moveStepsAlongTheLineToATargetOffOnBothAxes() {
		Sprite s = new Sprite(null, 10, 10, 1, 0);
		// The target lies 100 across and 10 down, so a step of 2 splits into about 1.990 and
		// -0.199 along that line.
		s.move(100, -10, 2, false);
		assertEquals(1.990, s.getX(), 1e-3);
		assertEquals(-0.199, s.getY(), 1e-3);

		s.setPosition(0, 0);
		// Ten steps of 5 cover the 50 to (-30, -40) and end on the target.
		for (int i = 0; i < 10; i++) s.move(-30, -40, 5, false);
		assertEquals(-30, s.getX(), 1e-3);
		assertEquals(-40, s.getY(), 1e-3);
	}
}

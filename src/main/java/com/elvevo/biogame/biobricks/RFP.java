package com.elvevo.biogame.biobricks;

import com.elvevo.biogame.sprites.Bacteria;
import com.elvevo.biogame.utils.LivingConditions;

/**
 * Red fluorescent protein. The bacteria needs 5 more MSM while it is installed.
 */
public class RFP extends BioBrick
{
	/**
	 * A brick that only labels a button, installed in no bacteria.
	 */
	public RFP()
	{
		this(null);
	}

	/**
	 * @param	bac	the bacteria the brick is installed in
	 */
	public RFP(Bacteria bac)
	{
		super("RFP", "Red fluorescent protein: makes the bacterium glow red.",
				"BBa_E1010", new LivingConditions(0, 5), bac);
	}
}

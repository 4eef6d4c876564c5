package com.elvevo.biogame.biobricks;

import com.elvevo.biogame.sprites.Bacteria;
import com.elvevo.biogame.utils.LivingConditions;

/**
 * Green fluorescent protein. The bacteria needs 10 more LB while it is installed.
 */
public class GFP extends BioBrick
{
	/**
	 * A brick that only labels a button, installed in no bacteria.
	 */
	public GFP()
	{
		this(null);
	}

	/**
	 * @param	bac	the bacteria the brick is installed in
	 */
	public GFP(Bacteria bac)
	{
		super("GFP", "Green fluorescent protein: makes the bacterium glow green under blue light.",
				"BBa_E0040", new LivingConditions(10, 0), bac);
	}
}

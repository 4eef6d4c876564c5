package com.elvevo.biogame.biobricks;

import com.elvevo.biogame.sprites.Bacteria;
import com.elvevo.biogame.utils.LivingConditions;

/**
 * A BioBrick that can be installed in a bacteria. While installed, the bacteria needs the brick's
 * conditions on top of its own, and the last installed brick plays its install animation.
 */
public abstract class BioBrick
{
	/** How much wider the bacteria grows during the install animation */
	private static final int GROWTH = 40;

	private String name, description, partNum;
	private LivingConditions conditions;

	/** The bacteria this brick is installed in, null for a brick that only labels a button */
	private Bacteria bac;
	/** The width the bacteria had when the animation began, 0 until then */
	private float startWidth;
	private boolean growing;
	private boolean animated;

	/**
	 * @param	name	the short name of the brick
	 * @param	description	a sentence on what the brick does
	 * @param	partNum	the registry part number
	 * @param	conditions	the extra LB and MSM the bacteria needs while the brick is installed
	 * @param	bac	the bacteria the brick is installed in, or null
	 */
	protected BioBrick(String name, String description, String partNum, LivingConditions conditions, Bacteria bac)
	{
		this.name = name;
		this.description = description;
		this.partNum = partNum;
		this.conditions = conditions;
		this.bac = bac;
		growing = true;
		animated = false;
	}

	/**
	 * Plays one frame of the install animation: the bacteria grows 40 px wider and back, one step
	 * a frame. Once it is back at its old width the brick is animated and the bacteria idle again.
	 *
	 * @param	delta	the time since the last frame
	 */
	public void update(float delta)
	{
		if(startWidth == 0) startWidth = bac.getWidth();

		if(growing)
		{
			bac.resizeByWidth((int)(startWidth + GROWTH), delta, false);
			if(bac.getWidth() >= startWidth + GROWTH) growing = false;
		}
		else
		{
			bac.resizeByWidth((int)startWidth, delta, false);
			if(bac.getWidth() <= startWidth)
			{
				animated = true;
				bac.setIdle(true);
			}
		}
	}

	/**
	 * @return	true once the install animation has finished
	 */
	public boolean getAnimated()
	{
		return animated;
	}

	/**
	 * @return	the short name of the brick
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return	a sentence on what the brick does
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * @return	the registry part number
	 */
	public String getPartNum()
	{
		return partNum;
	}

	/**
	 * @return	the LB and MSM the bacteria needs on top while this brick is installed
	 */
	public LivingConditions getConditions()
	{
		return conditions;
	}
}

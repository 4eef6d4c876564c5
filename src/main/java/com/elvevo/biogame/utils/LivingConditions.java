/*
 * Mutable holder for three floats: LB, MSM and NB. Both constructors start NB at zero, and the
 * no-argument constructor also sets LB and MSM to zero.
 */
package com.elvevo.biogame.utils;

public class LivingConditions
{
	private float LB, MSM;
	private float NB;
	
	public LivingConditions()
	{
		LB = 0;
		MSM = 0;
		setNB(0);
		
	}
	
	public LivingConditions(float lb, float msm)
	{
		LB = lb;
		MSM = msm;
		setNB(0);
	}
	
	public float getLB() 
	{
		return LB;
	}
	
	public float getMSM()
	{
		return MSM;
	}

	public void setLB(float lb) 
	{
		this.LB = lb;
	}

	public void setMSM(float mSM) 
	{
		MSM = mSM;
	}

	public float getNB() 
	{
		return NB;
	}

	public void setNB(float nB) 
	{
		NB = nB;
	}
	
}

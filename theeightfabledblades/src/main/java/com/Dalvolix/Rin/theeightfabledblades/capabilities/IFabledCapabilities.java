/*
 * Contract for per-entity blade state that is registered as a Forge capability. FabledCapabilities
 * implements it as plain fields, and FabledCapabilitiesStorage saves it field by field. Every
 * getter has a matching setter, though some pairs use different names.
 */
package com.Dalvolix.Rin.theeightfabledblades.capabilities;

public interface IFabledCapabilities {

	double getLunarDamage();

	void setLunarDamage(double newLunarDamage);

	void setInscrutableDamage(double newInscrutableDamage);

	double getInscrutableDamage();

	int getTimer();

	void setTimer(int time);

	int getAwakeningCounter();

	void setAwakeningCounter(int counter);

	/**
	 * Its setter is setCurrentEnergy, so both names cover the same value.
	 */
	int getRemainingEnergy();

	void setCurrentEnergy(int energy);

	int getSwordMode();

	void setSwordMode(int mode);

	int getSwordSign();

	void setSwordSign(int sign);

	void setAwakened(boolean cond);

	boolean isAwakened();

	int getHitCount();

	void setHitCount(int count);

	int getConsecutiveStrikes();

	void setConsecutiveStrikes(int count);

	/**
	 * Its setter is setDelaySkill.
	 */
	boolean isDelayingSkill();

	void setDelaySkill(boolean delay);

	void setUpdated(boolean update);

	boolean isUpdated();

	void setUsingSkill(boolean skill);

	boolean isUsingSkill();

	void setUsingSign(boolean sign);

	boolean isUsingSign();

	double getHealthPercentage();

	void setHealthPercentage(double percentage);

	double getEndEnergy();

	void setEndEnergy(double newEnergy);
}

/*
 * Plain mutable holder of one entity's blade state: damage values, timers, counters, energy, mode
 * and sign numbers, and skill flags. It does no validation or derivation, so every setter stores
 * its argument as given and every getter returns it unchanged. A fresh object starts at Java
 * defaults (0, 0.0, false), which is also what a provider holds before any NBT is read.
 * FabledCapabilitiesStorage copies every field to and from NBT, so a new field must be added there
 * too or it will not persist.
 */
package com.Dalvolix.Rin.theeightfabledblades.capabilities;

public class FabledCapabilities implements IFabledCapabilities {
	private double lunarDamage, inscrutableDamage;
	/**
	 * currentEnergy is written by setCurrentEnergy but read back through getRemainingEnergy, so
	 * both names refer to this one field.
	 */
	private int timer, awakeningCounter, swordSign, currentEnergy, swordMode, hitCount;
	/**
	 * isDelaying backs the isDelayingSkill / setDelaySkill pair.
	 */
	private boolean isAwakened, isDelaying, isUpdated, isUsingSkill, isUsingSign;
	private int consecutiveStrikes;
	private double healthPercentage, endEnergy;

	@Override
	public double getLunarDamage() {
		return lunarDamage;
	}

	@Override
	public void setLunarDamage(double newLunarDamage) {
		this.lunarDamage = newLunarDamage;
	}

	@Override
	public double getInscrutableDamage() {
		return inscrutableDamage;
	}

	@Override
	public void setInscrutableDamage(double newInscrutableDamage) {
		this.inscrutableDamage = newInscrutableDamage;
	}

	@Override
	public void setTimer(int time) {
		this.timer = time;

	}

	@Override
	public int getTimer() {
		return timer;

	}

	@Override
	public int getAwakeningCounter() {
		return awakeningCounter;
	}

	@Override
	public void setAwakeningCounter(int counter) {
		this.awakeningCounter = counter;

	}

	/**
	 * Returns the value last given to setCurrentEnergy; nothing here subtracts or computes a
	 * remainder.
	 */
	@Override
	public int getRemainingEnergy() {
		return currentEnergy;

	}

	@Override
	public void setCurrentEnergy(int energy) {
		this.currentEnergy = energy;

	}

	@Override
	public int getSwordMode() {
		return swordMode;

	}

	@Override
	public void setSwordMode(int mode) {
		this.swordMode = mode;

	}

	@Override
	public int getSwordSign() {
		return swordSign;

	}

	@Override
	public void setSwordSign(int sign) {
		this.swordSign = sign;
	}

	@Override
	public void setAwakened(boolean cond) {
		this.isAwakened = cond;
	}

	@Override
	public boolean isAwakened() {
		return isAwakened;
	}

	@Override
	public int getHitCount() {
		return hitCount;
	}

	@Override
	public void setHitCount(int count) {
		this.hitCount = count;
	}

	@Override
	public int getConsecutiveStrikes() {
		return consecutiveStrikes;
	}

	@Override
	public void setConsecutiveStrikes(int count) {
		this.consecutiveStrikes = count;
	}

	/**
	 * Paired with setDelaySkill below, not with a setter named after this getter.
	 */
	@Override
	public boolean isDelayingSkill() {
		return isDelaying;
	}

	@Override
	public void setDelaySkill(boolean delay) {
		this.isDelaying = delay;
	}

	@Override
	public void setUpdated(boolean update) {
		this.isUpdated = update;
	}

	@Override
	public boolean isUpdated() {
		return isUpdated;
	}

	@Override
	public void setUsingSkill(boolean skill) {
		this.isUsingSkill = skill;
	}

	@Override
	public boolean isUsingSkill() {
		return isUsingSkill;
	}

	@Override
	public void setUsingSign(boolean sign) {
		this.isUsingSign = sign;
	}

	@Override
	public boolean isUsingSign() {
		return isUsingSign;
	}

	@Override
	public double getHealthPercentage() {
		return healthPercentage;
	}

	@Override
	public void setHealthPercentage(double percentage) {
		this.healthPercentage = percentage;
	}

	@Override
	public double getEndEnergy() {
		return endEnergy;
	}

	@Override
	public void setEndEnergy(double newEnergy) {
		this.endEnergy = newEnergy;
	}
}

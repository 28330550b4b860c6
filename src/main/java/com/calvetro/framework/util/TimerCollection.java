package com.calvetro.framework.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Timers by key. Each update of a timer counts the same time, the time of one game update.
 */
public class TimerCollection
{
	//the time one update counts, in nanoseconds
	private final long timeDeduction;
	
	//our timers
	private final Map<Object, Timer> timers = new HashMap<Object, Timer>();
	
	public TimerCollection(final long timeDeduction)
	{
		this.timeDeduction = timeDeduction;
	}
	
	public static long toNanoSeconds(final long milliseconds)
	{
		return TimeUnit.MILLISECONDS.toNanos(milliseconds);
	}
	
	/**
	 * Add a timer that only counts the time passed
	 */
	public void add(final Object key)
	{
		add(key, 0L);
	}
	
	/**
	 * Add a timer that also counts down from resetNanos
	 */
	public void add(final Object key, final long resetNanos)
	{
		this.timers.put(key, new Timer(resetNanos));
	}
	
	public void update(final Object key)
	{
		final Timer timer = getTimer(key);
		
		//time passes and the countdown shrinks by one update
		timer.passed += this.timeDeduction;
		timer.remaining -= this.timeDeduction;
	}
	
	public boolean hasTimePassed(final Object key)
	{
		return (getTimer(key).remaining <= 0L);
	}
	
	public void setRemaining(final Object key, final long nanos)
	{
		getTimer(key).remaining = nanos;
	}
	
	/**
	 * Every countdown starts again, the time passed is kept
	 */
	public void resetRemaining()
	{
		for (Timer timer : this.timers.values())
		{
			timer.remaining = timer.reset;
		}
	}
	
	public Timer getTimer(final Object key)
	{
		return this.timers.get(key);
	}
}

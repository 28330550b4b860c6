package com.calvetro.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * One timer of a TimerCollection: the time passed and the time remaining, in nanoseconds.
 */
public class Timer
{
	//the time the countdown starts at
	final long reset;
	
	//how much time has passed
	long passed = 0L;
	
	//how much time is left
	long remaining;
	
	Timer(final long reset)
	{
		this.reset = reset;
		this.remaining = reset;
	}
	
	/**
	 * The time passed as text, e.g. "HH:mm:ss.SSS"
	 */
	public String getDescPassed(final String pattern)
	{
		return getDesc(this.passed, pattern);
	}
	
	/**
	 * The time remaining as text, e.g. "ss"
	 */
	public String getDescRemaining(final String pattern)
	{
		return getDesc(this.remaining, pattern);
	}
	
	private static String getDesc(final long nanos, final String pattern)
	{
		//read the time as a duration from midnight in utc
		final SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		return format.format(new Date(TimeUnit.NANOSECONDS.toMillis(nanos)));
	}
}

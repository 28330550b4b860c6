package com.calvetro.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerCollectionTest
{
	@Test
	public void countdownPassesAndResetsWhilePlayTimeIsKept()
	{
		//each update counts 250 ms, as Board's timers do with the loop's time
		final TimerCollection timers = new TimerCollection(TimerCollection.toNanoSeconds(250L));
		timers.add("play");
		timers.add("next", TimerCollection.toNanoSeconds(5000L));
		
		//5 seconds pass after 20 updates, not 19
		for (int i = 0; i < 19; i++)
			timers.update("next");
		assertFalse(timers.hasTimePassed("next"));
		timers.update("next");
		assertTrue(timers.hasTimePassed("next"));
		
		//261 updates are 65,250 ms of play
		for (int i = 0; i < 261; i++)
			timers.update("play");
		
		//a new puzzle starts the countdown again and keeps the play time
		timers.resetRemaining();
		assertFalse(timers.hasTimePassed("next"));
		assertEquals("05", timers.getTimer("next").getDescRemaining("ss"));
		assertEquals("00:01:05.250", timers.getTimer("play").getDescPassed("HH:mm:ss.SSS"));
	}
}

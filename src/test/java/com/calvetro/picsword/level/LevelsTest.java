/*
 * Tests Levels, which turns number:word:picture lines into levels handed out one per getLevel
 * call, the preferred word length first, until hasCompletedEverything reports none left.
 */
package com.calvetro.picsword.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class LevelsTest
{
	@Test
	public void blankLinesAreSkipped()
	{
		// Blank and whitespace-only lines count for nothing, so these six words make exactly six
		// levels.
		final Levels levels = new Levels(Arrays.asList("", "1:CAT:7", "  ", "2:TREE:2", "3:HOUSE:3", "4:BANANA:4", "5:RAINBOW:5", "6:ELEPHANT:6", ""), 1);
		
		//the preferred length comes first, with its number, word and picture
		final Level level = levels.getLevel();
		assertEquals(1, level.getLevelNumber());
		assertEquals("CAT", level.getWord());
		assertEquals(7, level.getIndex());
		
		//five levels are left
		for (int i = 0; i < 5; i++)
		{
			assertFalse(levels.hasCompletedEverything());
			levels.getLevel();
		}
		assertTrue(levels.hasCompletedEverything());
	}
	
	@Test
	public void missingLengthFallsBackToFirstLengthLeft()
	{
		// With no three-letter word, the only level left, HOUSE, is handed out instead.
		final Levels levels = new Levels(Arrays.asList("1:HOUSE:1"), 1);
		assertFalse(levels.hasCompletedEverything());
		assertEquals("HOUSE", levels.getLevel().getWord());
		assertTrue(levels.hasCompletedEverything());
	}
	
	@Test(expected = NumberFormatException.class)
	public void nonNumericLevelThrows()
	{
		// The level number is parsed in the constructor, so the bad line fails before any getLevel
		// call.
		new Levels(Arrays.asList("one:CAT:1"), 0);
	}
}

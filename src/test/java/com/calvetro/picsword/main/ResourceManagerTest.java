/*
 * Checks the shipped class-path resources: each word preference from 1 to 6 finds a word of
 * preference plus 2 letters, and a missing picture number throws.
 */
package com.calvetro.picsword.main;

import static org.junit.Assert.assertEquals;

import com.calvetro.picsword.level.Levels;

import java.io.FileNotFoundException;
import java.util.List;

import org.junit.Test;

public class ResourceManagerTest
{
	@Test
	public void shippedLevelsHaveEveryLength() throws Exception
	{
		final List<String> lines = new ResourceManager().getTextResource().getLines();
		
		//every preference finds a word of its length
		for (int preference = 1; preference <= 6; preference++)
			assertEquals(preference + 2, new Levels(lines, preference).getLevel().getWord().length());
	}
	
	@Test(expected = FileNotFoundException.class)
	public void missingPictureThrows() throws Exception
	{
		// No picture numbered 0 ships, so the load throws FileNotFoundException.
		new ResourceManager().getPuzzleImage(Main.class, 0);
	}
}

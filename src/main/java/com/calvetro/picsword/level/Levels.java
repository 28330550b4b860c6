package com.calvetro.picsword.level;

import java.util.ArrayList;
import java.util.List;

/**
 * Levels are kept in six buckets by word length. Lengths 3 to 8 map to indexes 0 to 5.
 */
public class Levels 
{
	//list of levels
	private List<Level> levelContainer[];
	
	//word preference index
	private int wordPreferenceIndex;
	
	//the default index if random
	private static final int WORD_PREFERENCE_RANDOM = 0;
	
	/**
	 * Each line reads "level:word:imageIndex". Blank lines are skipped, and a non-numeric first or
	 * third field throws NumberFormatException.
	 */
	public Levels(final List<String> lines, final int wordPreferenceIndex)
	{
		//the word preference
		this.wordPreferenceIndex = wordPreferenceIndex;
		
		//create new container
		this.levelContainer = new ArrayList[6];
		
		//every length gets a list, even one with no words
		for (int i = 0; i < this.levelContainer.length; i++)
			this.levelContainer[i] = new ArrayList<Level>();
		
		//parse all lines
		for (String line : lines)
		{
			if (line == null || line.trim().length() < 1)
				continue;
			
			//the first column we want the level number
			//the second columm we want the correct word
			//the third column we get the image index
			String[] values = line.split(":");
			
			//get the level number
			int levelNumber = Integer.parseInt(values[0]);
			
			//get the index
			int index = Integer.parseInt(values[2]);
			
			//get the correct word
			String word = values[1].trim();
			
			//add the level to our container
			addLevel(new Level(levelNumber, index, word));
		}
	}
	
	/**
	 * The bucket is the word length minus 3, e.g. "apple" goes to 2. A length outside 3 to 8 gives
	 * an index outside the array.
	 */
	private void addLevel(final Level level)
	{
		//word length assumes starting at 3 and ending at 8
		final int index = level.getWord().length() - 3;
		
		if (levelContainer[index] == null)
		    levelContainer[index] = new ArrayList<Level>();
		    
		//add the level to the proper collection
		levelContainer[index].add(level);
	}
	
	/**
	 * Preference 0 picks a random bucket. Otherwise the preference is 1-based. The chosen level is
	 * removed, so each level is returned at most once.
	 */
	public Level getLevel()
	{
		//our index we will check
		int index;
		
		//if we have a preference we use it
		if (wordPreferenceIndex == WORD_PREFERENCE_RANDOM)
		{
			//select a random list of words
			index = (int)(Math.random() * levelContainer.length);
		}
		else
		{
			//subtract 1 because the user sees index as starting at 1
			index = (wordPreferenceIndex - 1);
		}
		
		//if there are no levels available, select a different index
		if (levelContainer[index].isEmpty())
		{
			//select the first collection available
			for (int i = 0; i < levelContainer.length; i++)
			{
				// An empty preferred bucket falls back to the first non-empty one, and the
				// preference is then dropped for good.
				if (!levelContainer[i].isEmpty())
				{
					index = i;
					break;
				}
			}
			
			//reset our preference
			wordPreferenceIndex = WORD_PREFERENCE_RANDOM;
		}
		
		//now we select a random puzzle from the collection
		int random = (int)(Math.random() * levelContainer[index].size());
		
		//get the level
		Level level = levelContainer[index].get(random);
		
		//now we remove the level so we don't select it again
		levelContainer[index].remove(random);
		
		//return the random level
		return level;
	}
	
	/**
	 * True only once every bucket has been emptied by getLevel.
	 */
	public boolean hasCompletedEverything()
	{
		for (int i = 0; i < levelContainer.length; i++)
		{
			if (!levelContainer[i].isEmpty())
				return false;
		}
		
		return true;
	}
}

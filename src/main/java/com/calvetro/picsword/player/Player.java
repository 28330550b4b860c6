package com.calvetro.picsword.player;

import com.calvetro.picsword.letter.Letter;
import com.calvetro.picsword.main.Engine;
import com.calvetro.picsword.main.ResourceManager;

import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the answer boxes and 14 option tiles. Clicks move letters between the two groups.
 */
public class Player 
{
	//all the letters for the word based on size
	private List<Letter> word = new ArrayList<Letter>();
	/**
	 * Answer boxes are 25 px squares. A 5-letter word centred at x 250 starts at 250 - 125/2 =
	 * 188.
	 */
	private static final int WORD_LETTER_DIMENSION = 25;
	
	//all the letters that will be the game options
	private List<Letter> options = new ArrayList<Letter>();
	private static final int OPTION_LETTER_DIMENSION = 35;
	private static final int LETTERS_PER_ROW = 7;
	/**
	 * 7 x 2 gives 14 option tiles, which is enough for the longest 8-letter word.
	 */
	private static final int NUMBER_OF_ROWS = 2;
	
	/**
	 * Create / reset player
	 * @param middleX x-coordinate which is the center of the game
	 * @param startY y-coordinate which is where the word boxes will be rendered
	 * @param puzzleWord correct word we need to construct
	 */
	public void reset(final int middleX, final int startY, final String puzzleWord)
	{
		int startX = 0;
		int y = 0;
		
		//determine the beginning x coordinate
		startX = middleX - ((puzzleWord.length() * WORD_LETTER_DIMENSION) / 2);
		
		//clear current container
		word.clear();
		
		//create letters
		for (int i = 0; i < puzzleWord.length(); i++)
		{
			Letter letter = new Letter(ResourceManager.GameLetters.BLANK);
			letter.setX(startX + (i * WORD_LETTER_DIMENSION));
			letter.setY(startY);
			letter.setDimensions(WORD_LETTER_DIMENSION, WORD_LETTER_DIMENSION);
			
			//add newly created letter to list
			word.add(letter);
		}
		
		//determine the beginning y coordinate
		y = (int)(startY + (WORD_LETTER_DIMENSION * 1.5));
		
		//determine the beginning x coordinate
		startX = middleX - ((LETTERS_PER_ROW * OPTION_LETTER_DIMENSION) / 2);
		
		//clear options
		options.clear();
		
		//create letter options based on how many rows we specify
		for (int i = 0; i < NUMBER_OF_ROWS; i++)
		{
			//create the letters for each row
			for (int x = 0; x < LETTERS_PER_ROW; x++)
			{
				//pick random letter to render
				double random = Math.random() * ResourceManager.GameLetters.values().length - 1;
				
				//the random selection for the letter
				Letter letter = new Letter(ResourceManager.GameLetters.values()[(int)random]);
				letter.setX(startX + (x * OPTION_LETTER_DIMENSION));
				letter.setY(y);
				letter.setDimensions(OPTION_LETTER_DIMENSION, OPTION_LETTER_DIMENSION);
				
				//add newly created letter to list
				options.add(letter);
			}
			
			//move y to next row
			y += OPTION_LETTER_DIMENSION;
		}
		
		//create a list so we don't assign duplicate letters from the options
		List<Integer> indexes = new ArrayList<Integer>();
		
		//populate available options
		for (int i = 0; i < options.size(); i++)
		{
			// Each pool index is used once, so every answer letter lands on a different tile.
			// Unused tiles keep their random letters.
			indexes.add(i);
		}
		
		//place the correct word somewhere in the options list
		// then it will be up to the player to figure out how to select the correct word
		for (int i = 0; i < puzzleWord.length(); i++)
		{
			//our random selection for where to place this character
			int select = (int)(Math.random() * indexes.size());
			
			//get the index
			int index = indexes.get(select);
			
			// Matches on the enum name ignoring case. A character with no matching constant leaves
			// the tile's random letter.
			for (ResourceManager.GameLetters letter : ResourceManager.GameLetters.values())
			{
				//if the letter matches, then set this position in the options list
				if (letter.toString().equalsIgnoreCase(puzzleWord.substring(i, i+1)))
				{
					options.get(index).setValue(letter);
				}
			}
			
			//now that this spot in the options list is assigned, remove the index from the list
			indexes.remove(select);
		}
	}
	
	/**
	 * Get the current word that was selected
	 * @return Word of selected letters (may not be complete and/or correct)
	 */
	public String getWord()
	{
		// Joins every box's enum name, with BLANK boxes included.
		String letters = "";
		
		for (Letter letter : word)
		{
			letters += letter.getValue().toString();
		}
		
		//return the word
		return letters;
	}
	
	public void update(final Engine engine)
	{
		// Either a click or a press counts, checked on every update.
		if (engine.getMouse().isMouseClicked() || engine.getMouse().isMousePressed())
		{
			final Point location = engine.getMouse().getMouseLocation();
			
			//check the play area rectangle for a letter
			for (Letter letter : word)
			{
				if (letter.getRectangle().contains(location))
				{
					// Clearing a box returns its letter to the first empty option tile, which may
					// not be the tile it came from.
					if (letter.getValue() != ResourceManager.GameLetters.BLANK)
					{
						//if the word area was selected reset the boxes being at the original options
						resetLetter(letter.getValue());
						
						//set the display to be nothing
						letter.reset();
					}
					
					//we already performed an action no need to continue checking
					break;
				}
			}
			
			//check the option area rectangle for a letter
			for (Letter letter : options)
			{
				if (letter.getRectangle().contains(location))
				{
					if (letter.getValue() != ResourceManager.GameLetters.BLANK)
					{
						// A tile moves only when an answer box is free. Otherwise it stays put.
						if (hasLetterAvailable())
						{
							//assign the current letter to the word
							assignLetter(letter.getValue());
							
							//remove the letter display
							letter.reset();
						}
					}
					
					//we already performed an action no need to continue checking
					break;
				}
			}
		}
	}
	
	private boolean hasLetterAvailable()
	{
		for (Letter letter : word)
		{
			if (letter.getValue() == ResourceManager.GameLetters.BLANK)
				return true;
		}
		
		//if no available letters return false
		return false;
	}
	
	/**
	 * Move letter back to original box
	 * @param value The letter value we want
	 */
	private void resetLetter(final ResourceManager.GameLetters value)
	{
		//place the letter in the first available options letter
		for (Letter letter : options)
		{
			// Every filled box came from a tile that was blanked, so an empty tile is always found
			// here.
			if (letter.getValue() == ResourceManager.GameLetters.BLANK)
			{
				//assign the value 
				letter.setValue(value);
				
				//we are finished
				break;
			}
		}
	}
	
	/**
	 * Assign the value to the first available slot if one exists
	 * @param value The letter value we want to write in the word boxes
	 */
	private void assignLetter(final ResourceManager.GameLetters value)
	{
		//place the letter in the first available word letter
		for (Letter letter : word)
		{
			if (letter.getValue() == ResourceManager.GameLetters.BLANK)
			{
				//assign the value of this empty box
				letter.setValue(value);
				
				//we have finished
				break;
			}
		}
	}
	
	public Graphics render(final Graphics g, final ResourceManager manager)
	{
		//render each letter in the word
		for (Letter letter : word)
		{
			letter.render(g, manager);
		}
		
		//render each letter option
		for (Letter letter : options)
		{
			letter.render(g, manager);
		}
		
		return g;
	}
}

package com.calvetro.picsword.level;

import com.calvetro.framework.base.Sprite;

import java.awt.Graphics;

/**
 * One puzzle: its level number, the index of its picture, and the answer word.
 */
public class Level extends Sprite
{
	//what level number is this
	private final int levelNumber;
	
	//the index that will denote we select a picture from the collection
	private final int index;
	
	//what is the correct word
	private final String word;
	
	public Level(final int levelNumber, final int indexImage, final String word)
	{
		//assign values
		this.levelNumber = levelNumber;
		this.index = indexImage;
		this.word = word;
	}
	
	public int getLevelNumber()
	{
		return this.levelNumber;
	}
	
	public int getIndex()
	{
		return this.index;
	}
	
	public String getWord()
	{
		return this.word;
	}
	
	/**
	 * Trims both words and ignores case. A null argument would throw.
	 */
	public boolean hasWord(final String word)
	{
		//compare & return result
		return (word.trim().equalsIgnoreCase(this.word.trim()));
	}
	
	public Graphics render(final Graphics g)
	{
		//draw the image
		super.draw(g);
		
		//return our graphic object
		return g;
	}
}

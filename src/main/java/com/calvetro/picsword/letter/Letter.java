/*
 * Holds one game letter as a sprite and draws it with whatever image the resource manager supplies
 * for its current value.
 */
package com.calvetro.picsword.letter;

import com.calvetro.framework.base.Sprite;
import com.calvetro.picsword.main.ResourceManager;

import java.awt.Graphics;

public class Letter extends Sprite
{
	//the letter we are rendering
	private ResourceManager.GameLetters value;
	
	public Letter(final ResourceManager.GameLetters letter)
	{
		setValue(letter);
	}
	
	public void setValue(ResourceManager.GameLetters value)
	{
		this.value = value;
	}
	
	public ResourceManager.GameLetters getValue()
	{
		return this.value;
	}
	
	/**
	 * BLANK marks an empty box, and the player's word and option boxes check for it before a click
	 * moves a letter.
	 */
	public void reset()
	{
		setValue(ResourceManager.GameLetters.BLANK);
	}
	
	/**
	 * The image is looked up on each call, so a new value shows on the next render.
	 */
	public Graphics render(final Graphics g, final ResourceManager manager)
	{
		//draw the letter here
		super.draw(g, manager.getLetterImage(value));
		
		return g;
	}
}

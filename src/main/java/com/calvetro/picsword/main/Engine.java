package com.calvetro.picsword.main;

import com.calvetro.framework.input.Mouse;
import com.calvetro.picsword.board.Board;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Runs the game: one board, whose generate makes each next puzzle until every puzzle is done.
 */
public class Engine implements EngineRules
{
	//what the game is made of
	private Board board;
	private ResourceManager manager;
	private Mouse mouse;
	
	//where the game is drawn
	private final Rectangle window;
	
	//the class the pictures load from
	private final Class<?> gameClass;
	
	//preferred word length, 0 for any
	private final int wordPreference;
	
	public Engine(final Rectangle window, final Class<?> gameClass, final int wordPreference) throws IOException
	{
		this.window = window;
		this.gameClass = gameClass;
		this.wordPreference = wordPreference;
		
		//create what the game is made of
		this.board = new Board(Main.UPDATE_NANOS);
		this.manager = new ResourceManager();
		this.mouse = new Mouse();
	}
	
	public Mouse getMouse()
	{
		return this.mouse;
	}
	
	@Override
	public void update(final Main main)
	{
		//update the board
		this.board.update(this);
		
		//once the puzzle is solved and the delay is over, make the next one
		if (this.board.hasSolved() && this.board.isWaitingFinished() && !this.board.hasCompletedEverything())
		{
			try
			{
				this.board.generate(this.window, this.manager, this.gameClass, this.wordPreference);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		//forget the mouse input so one click acts once
		this.mouse.reset();
	}
	
	@Override
	public void reset() throws Exception
	{
		//the first puzzle
		this.board.generate(this.window, this.manager, this.gameClass, this.wordPreference);
	}
	
	@Override
	public void dispose()
	{
		this.board = null;
		this.manager = null;
		this.mouse = null;
	}
	
	@Override
	public Graphics render(final Graphics g)
	{
		this.board.render((Graphics2D) g, this.manager);
		
		//let the player know every puzzle is done
		if (this.board.hasSolved() && this.board.isWaitingFinished() && this.board.hasCompletedEverything())
			g.drawString("All puzzles done!", 75, 250);
		
		return g;
	}
}

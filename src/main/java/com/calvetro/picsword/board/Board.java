package com.calvetro.picsword.board;

import com.calvetro.framework.util.TimerCollection;
import com.calvetro.picsword.level.Level;
import com.calvetro.picsword.level.Levels;
import com.calvetro.picsword.main.Engine;
import com.calvetro.picsword.main.Main;
import com.calvetro.picsword.main.ResourceManager;
import com.calvetro.picsword.player.Player;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Holds one puzzle at a time: the current level, the player's letter boxes, and the play and
 * between-puzzle timers.
 */
public class Board 
{
	//player instance
	private Player player;
	
	//level list
	private Levels levels;
	
	//current level
	private Level level;
	
	//our timers used for the game
	private TimerCollection timers;
	private enum TimerKey {Play, Next};
	/**
	 * The countdown shown after a solve is 5000 ms, which is 5 seconds.
	 */
	private static final long NEXT_PUZZLE_DELAY = 5000L;
	
	//x for middle of level image
	private int middleX = 0;
	
	//for render status
	private int statusX = 0;
	
	/**
	 * timeDeduction is handed unchanged to the timer collection that drives both timers.
	 */
	public Board(final long timeDeduction)
	{
		//create player object
		this.player = new Player();
		
		//create timers
		this.timers = new TimerCollection(timeDeduction);
		
		//keep track of how long the player has played
		this.timers.add(TimerKey.Play);
		
		//create timer to count down delay between puzzles
		this.timers.add(TimerKey.Next, TimerCollection.toNanoSeconds(NEXT_PUZZLE_DELAY));
	}
	
	public void update(final Engine engine)
	{
		// While the word is solved, only the Next countdown advances, so play time and mouse input
		// stay frozen until the next generate.
		if (hasSolved())
		{
			//wait for set amount of time
			this.timers.update(Board.TimerKey.Next);
			
			//if delay time has passed, set the remaining to 0
			if (this.timers.hasTimePassed(Board.TimerKey.Next))
				this.timers.setRemaining(Board.TimerKey.Next, 0L);
		}
		else
		{
			//update player
			this.player.update(engine);
			
			//keep track of how long the player has been playing
			this.timers.update(Board.TimerKey.Play);
		}
	}
	
	/**
	 * Has the player completed everything?
	 * @return boolean true if yes, false otherwise
	 */
	public boolean hasCompletedEverything()
	{
		return this.levels.hasCompletedEverything();
	}
	
	/**
	 * Is the delay between puzzles finished?
	 * @return boolean true if yes, false otherwise
	 */
	public boolean isWaitingFinished()
	{
		return this.timers.hasTimePassed(Board.TimerKey.Next);
	}
	
	/**
	 * Has the puzzle been solved?
	 * @return boolean true if yes, false otherwise
	 */
	public boolean hasSolved()
	{
		// Needs generate to have run first, because level is only assigned there.
		return this.level.hasWord(player.getWord());
	}
	
	/**
	 * Prepares the next puzzle: resets the timers, picks and sizes a level, centres it, and
	 * rebuilds the player's boxes for its word.
	 */
	public void generate(final Rectangle window, final ResourceManager manager, final Class<?> game, final int wordPreferenceIndex) throws Exception
	{
		//reset amount of time remaining
		this.timers.resetRemaining();
		
		// The level list is built only once, so solved levels stay removed and later
		// wordPreferenceIndex values are ignored.
		if (levels == null)
		{
			//create a list of puzzles to solve
			this.levels = new Levels(manager.getTextResource().getLines(), wordPreferenceIndex);
		}
		
		// Repeats until a level's image loads. getLevel has already removed each failed pick, so
		// it is not offered again; once no level is left, the failure is thrown.
		while (true)
		{
			try
			{
				//get the next level
				this.level = this.levels.getLevel();
				
				//assign the level image
				this.level.setImage(manager.getPuzzleImage(game, this.level.getIndex()));
				
				//set our level width / height
				this.level.setWidth(this.level.getImage().getWidth(null) * .85);
				// The image is drawn at 85% size, e.g. 400x300 becomes 340x255.
				this.level.setHeight(this.level.getImage().getHeight(null) * .85);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				
				//no level left to try
				if (this.levels.hasCompletedEverything())
					throw ex;
				
				continue;
			}
			
			break;
		}
		
		//what is the center of the screen
		this.middleX = window.x + window.width / 2;
		
		//reset status x
		this.statusX = 0;
		
		//draw the level in the middle under the status text
		this.level.setX(middleX - (int)(level.getWidth() / 2));
		// The level sits at y 75, below the status line drawn at y 35.
		this.level.setY(75);
		
		//y spacing between level and player
		final int playerY = this.level.getY() + (int)level.getHeight() + 15;
		
		//reset / create player
		this.player.reset(middleX, playerY, level.getWord());
	}
	
	public Graphics2D render(final Graphics2D g2d, final ResourceManager manager)
	{
		//draw level image
		if (this.level.getImage() != null)
			this.level.render(g2d);
		
		//render player
		player.render(g2d, manager);
		
		//render status
		renderStatus(g2d);
		
		//return graphics
		return g2d;
	}
	
	private Graphics renderStatus(final Graphics2D g2d)
	{
		//what is the puzzle number information
		String msg = "Level " + level.getLevelNumber() + " " + this.timers.getTimer(TimerKey.Play).getDescPassed("HH:mm:ss.SSS");
		
		// Centred once per puzzle from the first message's width, so the text does not shift as
		// the timer digits change. generate sets it back to 0.
		if (statusX == 0)
		{
			//get the width of the status
			final int width = g2d.getFontMetrics().stringWidth(msg);
			
			//place in the middle 
			statusX = middleX - (width / 2);
		}
		
		int y = 35;
		
		g2d.setColor(Color.WHITE);
		
		//write level information
		g2d.drawString(msg, statusX, y);
		
		//has the puzzle been completed?
		if (this.hasSolved())
		{
			//darken the screen with a translucent overlay
			Composite original = g2d.getComposite();
			g2d.setColor(Color.GRAY);
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
			// The overlay covers the whole drawing surface from the origin.
			g2d.fillRect(0, 0, Main.WIDTH, Main.HEIGHT);
			// Restore the composite so the text drawn next is not translucent.
			g2d.setComposite(original);
			
			//change color
			g2d.setColor(Color.RED);
			
			//change font
			g2d.setFont(g2d.getFont().deriveFont(Font.PLAIN, 32f));
			
			//render message
			y += 75;
			// y is 35 + 75 = 110, so this line sits one font height below 110 and the seconds line
			// two heights below.
			g2d.drawString("GOOD JOB!", 75, y + g2d.getFontMetrics().getHeight());
			
			//if they beat the puzzle, let them know how much time is left until the next
			String seconds = this.timers.getTimer(TimerKey.Next).getDescRemaining("ss");
			// Shows the seconds left on the Next countdown.
			g2d.drawString(seconds + " Seconds", 75, y + g2d.getFontMetrics().getHeight() * 2);
		}
		
		//return graphics object
		return g2d;
	}
}

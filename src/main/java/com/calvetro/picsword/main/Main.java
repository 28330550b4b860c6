package com.calvetro.picsword.main;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game: a window with the drawing surface and a loop that updates and draws the engine.
 */
public class Main extends Canvas implements Runnable
{
	//size of the drawing surface
	public static final int WIDTH = 500;
	public static final int HEIGHT = 500;
	
	//the game loop runs 60 times a second
	public static final long UPDATE_NANOS = TimeUnit.SECONDS.toNanos(1) / 60;
	
	//the game
	private final Engine engine;
	
	public Main(final Engine engine)
	{
		this.engine = engine;
		
		//dark surface, the board writes in white
		setSize(WIDTH, HEIGHT);
		setBackground(Color.BLACK);
		setIgnoreRepaint(true);
		
		//the engine reads the clicks on this surface
		addMouseListener(engine.getMouse());
	}
	
	/**
	 * The optional first argument is the word preference: 0 any length, 1 to 6 words of 3 to 8 letters
	 */
	public static void main(final String[] args) throws Exception
	{
		final int wordPreference = (args.length > 0) ? Integer.parseInt(args[0]) : 0;
		
		//create the game and its first puzzle
		final Engine engine = new Engine(new Rectangle(0, 0, WIDTH, HEIGHT), Main.class, wordPreference);
		final Main main = new Main(engine);
		engine.reset();
		
		//open the window
		final Frame frame = new Frame("picsword");
		frame.setResizable(false);
		frame.add(main);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		main.createBufferStrategy(2);
		
		//run the loop at a fixed rate
		final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor();
		loop.scheduleAtFixedRate(main, 0L, UPDATE_NANOS, TimeUnit.NANOSECONDS);
		
		//closing the window ends the game
		frame.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(final WindowEvent e)
			{
				loop.shutdown();
				
				try
				{
					loop.awaitTermination(1, TimeUnit.SECONDS);
				}
				catch (InterruptedException ex)
				{
					Thread.currentThread().interrupt();
				}
				
				engine.dispose();
				frame.dispose();
				System.exit(0);
			}
		});
	}
	
	@Override
	public void run()
	{
		try
		{
			//update the game
			this.engine.update(this);
			
			//draw it on a clean dark surface
			final BufferStrategy strategy = getBufferStrategy();
			final Graphics g = strategy.getDrawGraphics();
			g.setColor(getBackground());
			g.fillRect(0, 0, WIDTH, HEIGHT);
			this.engine.render(g);
			g.dispose();
			strategy.show();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}

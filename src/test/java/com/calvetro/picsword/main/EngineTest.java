package com.calvetro.picsword.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calvetro.picsword.main.ResourceManager.GameLetters;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.EnumSet;

import org.junit.Test;

/**
 * Plays the game as Main runs it, reading the tiles off the drawn screen.
 */
public class EngineTest
{
	//a 400x300 picture drawn at 85% puts the boxes at y 345 and the tiles below them
	private static final int BOX_Y = 345;
	private static final int OPTION_X = 128;
	private static final int OPTION_Y = 382;
	private static final int BLACK = Color.BLACK.getRGB();
	
	//updates until the 5 second countdown has passed
	private static final int WAIT = 301;
	
	private Engine engine;
	private Main main;
	private final ResourceManager manager;
	
	public EngineTest() throws Exception
	{
		this.manager = new ResourceManager();
	}
	
	private void start(final int wordPreference) throws Exception
	{
		this.engine = new Engine(new Rectangle(0, 0, Main.WIDTH, Main.HEIGHT), Main.class, wordPreference);
		this.main = new Main(this.engine);
		this.engine.reset();
	}
	
	private void update(final int times)
	{
		for (int i = 0; i < times; i++)
			this.engine.update(this.main);
	}
	
	private void click(final int x, final int y)
	{
		this.engine.getMouse().mousePressed(new MouseEvent(this.main, MouseEvent.MOUSE_PRESSED, 0L, 0, x + 10, y + 10, 1, false));
		this.engine.getMouse().mouseClicked(new MouseEvent(this.main, MouseEvent.MOUSE_CLICKED, 0L, 0, x + 10, y + 10, 1, false));
		update(1);
	}
	
	private BufferedImage screen()
	{
		final BufferedImage screen = new BufferedImage(Main.WIDTH, Main.HEIGHT, BufferedImage.TYPE_INT_RGB);
		final Graphics g = screen.getGraphics();
		this.engine.render(g);
		g.dispose();
		return screen;
	}
	
	private static int[] area(final BufferedImage screen, final int y, final int height)
	{
		return screen.getRGB(0, y, Main.WIDTH, height, null, 0, Main.WIDTH);
	}
	
	private static boolean has(final BufferedImage screen, final int y, final int height, final Color color)
	{
		return Arrays.stream(area(screen, y, height)).anyMatch(pixel -> pixel == color.getRGB());
	}
	
	private static boolean solved(final BufferedImage screen)
	{
		//the overlay greys the black background
		return screen.getRGB(2, 490) != BLACK;
	}
	
	private GameLetters letterAt(final BufferedImage screen, final int x, final int y, final int size)
	{
		for (GameLetters letter : GameLetters.values())
		{
			final BufferedImage tile = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
			tile.getGraphics().drawImage(this.manager.getLetterImage(letter), 0, 0, size, size, null);
			
			if (Arrays.equals(tile.getRGB(0, 0, size, size, null, 0, size), screen.getRGB(x, y, size, size, null, 0, size)))
				return letter;
		}
		return null;
	}
	
	private static int boxX(final int length, final int box)
	{
		return 250 - length * 25 / 2 + box * 25;
	}
	
	private GameLetters box(final BufferedImage screen, final int length, final int box)
	{
		return letterAt(screen, boxX(length, box), BOX_Y, 25);
	}
	
	private void clickOption(final int option)
	{
		click(OPTION_X + option % 7 * 35, OPTION_Y + option / 7 * 35);
	}
	
	private GameLetters option(final BufferedImage screen, final int option)
	{
		return letterAt(screen, OPTION_X + option % 7 * 35, OPTION_Y + option / 7 * 35, 35);
	}
	
	//the number of answer boxes: the row whose first box has background on its left
	private int boxes(final BufferedImage screen)
	{
		for (int length = 3; length <= 8; length++)
		{
			if (box(screen, length, 0) != null && screen.getRGB(boxX(length, 0) - 1, BOX_Y + 12) == BLACK)
				return length;
		}
		return 0;
	}
	
	//spells the level's word with clicks, trying each word of its length in the levels file
	private void solve() throws Exception
	{
		final int length = boxes(screen());
		
		for (String line : this.manager.getTextResource().getLines())
		{
			final String word = line.split(":")[1];
			if (word.length() != length)
				continue;
			
			for (char letter : word.toCharArray())
			{
				final BufferedImage screen = screen();
				for (int i = 0; i < 14; i++)
				{
					if (option(screen, i) == GameLetters.valueOf(String.valueOf(letter)))
					{
						clickOption(i);
						break;
					}
				}
			}
			
			if (solved(screen()))
				return;
			
			//take the letters back
			for (int i = 0; i < length; i++)
				click(boxX(length, i), BOX_Y);
		}
		fail("no word of length " + length + " could be spelled");
	}
	
	@Test
	public void startShowsStatusPictureBoxesAndTiles() throws Exception
	{
		start(1);
		final BufferedImage screen = screen();
		
		//the picture is centred below the status
		final int picture = Color.LIGHT_GRAY.getRGB();
		assertEquals(picture, screen.getRGB(80, 75));
		assertEquals(picture, screen.getRGB(419, 329));
		assertEquals(BLACK, screen.getRGB(79, 75));
		assertEquals(BLACK, screen.getRGB(420, 329));
		
		//three empty boxes for a word of three letters, and 14 lettered tiles
		assertEquals(3, boxes(screen));
		for (int i = 0; i < 3; i++)
			assertEquals(GameLetters.BLANK, box(screen, 3, i));
		for (int i = 0; i < 14; i++)
			assertTrue(EnumSet.range(GameLetters.A, GameLetters.Z).contains(option(screen, i)));
		
		//the status is written in white and its play time counts
		assertTrue(has(screen, 15, 30, Color.WHITE));
		update(60);
		assertFalse(Arrays.equals(area(screen, 15, 30), area(screen(), 15, 30)));
	}
	
	@Test(timeout = 10000, expected = FileNotFoundException.class)
	public void startWithNoPictureThrows() throws Exception
	{
		//Object's module holds none of the pictures
		new Engine(new Rectangle(0, 0, Main.WIDTH, Main.HEIGHT), Object.class, 0).reset();
	}
	
	@Test
	public void pickLetterFillsFirstEmptyBox() throws Exception
	{
		start(6);
		final BufferedImage before = screen();
		clickOption(0);
		final BufferedImage picked = screen();
		assertEquals(option(before, 0), box(picked, 8, 0));
		assertEquals(GameLetters.BLANK, option(picked, 0));
		
		//a click on an empty tile does nothing
		clickOption(0);
		assertArrayEquals(area(picked, 340, 120), area(screen(), 340, 120));
		
		//with every box full a tile click does nothing
		for (int i = 1; i < 8; i++)
			clickOption(i);
		final BufferedImage full = screen();
		clickOption(8);
		assertArrayEquals(area(full, 340, 120), area(screen(), 340, 120));
	}
	
	@Test
	public void takeBackPutsLetterOnFirstEmptyTile() throws Exception
	{
		start(6);
		final BufferedImage before = screen();
		clickOption(0);
		clickOption(1);
		click(boxX(8, 1), BOX_Y);
		
		final BufferedImage after = screen();
		assertEquals(GameLetters.BLANK, box(after, 8, 1));
		assertEquals(option(before, 1), option(after, 0));
		assertEquals(GameLetters.BLANK, option(after, 1));
	}
	
	@Test
	public void solveShowsGoodJobAndCountdownThenNextLevel() throws Exception
	{
		start(1);
		solve();
		final BufferedImage solved = screen();
		assertTrue(has(solved, 110, 50, Color.RED));
		
		//the countdown runs while clicks and play time stop
		clickOption(0);
		update(WAIT - 2);
		final BufferedImage waiting = screen();
		assertTrue(solved(waiting));
		assertFalse(Arrays.equals(area(solved, 160, 40), area(waiting, 160, 40)));
		assertArrayEquals(area(solved, 0, 60), area(waiting, 0, 60));
		assertArrayEquals(area(solved, 340, 120), area(waiting, 340, 120));
		
		//at 0 the next level comes
		update(1);
		final BufferedImage next = screen();
		assertFalse(solved(next));
		assertEquals(GameLetters.BLANK, box(next, boxes(next), 0));
	}
	
	@Test
	public void finishMakesNoNewPuzzle() throws Exception
	{
		start(0);
		final long levels = this.manager.getTextResource().getLines().stream().filter(line -> !line.trim().isEmpty()).count();
		for (int i = 0; i < levels; i++)
		{
			assertFalse(solved(screen()));
			solve();
			update(WAIT);
		}
		
		//after the last level the game stays and says all is done
		update(WAIT);
		final BufferedImage done = screen();
		assertTrue(solved(done));
		assertTrue(has(done, 200, 60, Color.RED));
	}
	
	@Test
	public void preferredLengthComesFirstThenFirstLengthLeft() throws Exception
	{
		start(3);
		for (int i = 0; i < 2; i++)
		{
			assertEquals(5, boxes(screen()));
			solve();
			update(WAIT);
		}
		assertEquals(3, boxes(screen()));
	}
}

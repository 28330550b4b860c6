package com.calvetro.picsword.main;

import com.calvetro.framework.resources.TextResource;

import java.awt.Image;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Loads the levels file, the puzzle pictures and the letter tiles.
 */
public class ResourceManager
{
	/**
	 * The letters of the tiles. BLANK, the last, is an empty tile or box.
	 */
	public enum GameLetters {A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, BLANK};
	
	//where our resources are on the class path
	private static final String LEVELS_FILE = "/levels.txt";
	private static final String PUZZLE_IMAGES = "/images/puzzles/";
	private static final String LETTER_IMAGES = "/images/letters/";
	
	//the tile image of each letter
	private final Map<GameLetters, Image> letterImages = new EnumMap<GameLetters, Image>(GameLetters.class);
	
	public ResourceManager() throws IOException
	{
		//load every letter tile once
		for (GameLetters letter : GameLetters.values())
		{
			this.letterImages.put(letter, load(ResourceManager.class, LETTER_IMAGES + letter + ".png"));
		}
	}
	
	public TextResource getTextResource() throws IOException
	{
		return new TextResource(LEVELS_FILE);
	}
	
	/**
	 * The picture numbered index. A missing picture throws.
	 */
	public Image getPuzzleImage(final Class<?> game, final int index) throws IOException
	{
		return load(game, PUZZLE_IMAGES + index + ".png");
	}
	
	public Image getLetterImage(final GameLetters letter)
	{
		return this.letterImages.get(letter);
	}
	
	private static Image load(final Class<?> game, final String name) throws IOException
	{
		final URL location = game.getResource(name);
		
		if (location == null)
			throw new FileNotFoundException(name);
		
		return ImageIO.read(location);
	}
}

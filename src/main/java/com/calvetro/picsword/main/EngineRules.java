package com.calvetro.picsword.main;

import java.awt.Graphics;

/**
 * Contract the game loop calls to update, restart, dispose and draw the engine.
 */
public interface EngineRules 
{
	/**
	 * Here is where we update the engine
	 */
	public void update(final Main main);
	
	/**
	 * Here is where we reset/restart the engine
	 */
	public void reset() throws Exception;
	
	/**
	 * Dispose objects
	 */
	public void dispose();
	
	/**
	 * Here is where we can render the game
	 */
	public Graphics render(final Graphics g) throws Exception;
}

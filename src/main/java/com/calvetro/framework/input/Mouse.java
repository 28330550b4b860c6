package com.calvetro.framework.input;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Records a press and a click and where they happened, until reset.
 */
public class Mouse implements MouseListener
{
	//what was recorded since the last reset
	private volatile boolean clicked = false;
	private volatile boolean pressed = false;
	
	//where it happened
	private volatile Point location = new Point();
	
	public boolean isMouseClicked()
	{
		return this.clicked;
	}
	
	public boolean isMousePressed()
	{
		return this.pressed;
	}
	
	public Point getMouseLocation()
	{
		return this.location;
	}
	
	/**
	 * Forget the recorded press and click so each acts once
	 */
	public void reset()
	{
		this.clicked = false;
		this.pressed = false;
	}
	
	@Override
	public void mouseClicked(final MouseEvent e)
	{
		this.location = e.getPoint();
		this.clicked = true;
	}
	
	@Override
	public void mousePressed(final MouseEvent e)
	{
		this.location = e.getPoint();
		this.pressed = true;
	}
	
	@Override
	public void mouseReleased(final MouseEvent e)
	{
	}
	
	@Override
	public void mouseEntered(final MouseEvent e)
	{
	}
	
	@Override
	public void mouseExited(final MouseEvent e)
	{
	}
}

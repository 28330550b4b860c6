package com.calvetro.framework.base;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * An image drawn at a location and size.
 */
public class Sprite
{
	//location
	private int x = 0;
	private int y = 0;
	
	//size
	private double width = 0;
	private double height = 0;
	
	//the image drawn by default
	private Image image;
	
	public void setX(final int x)
	{
		this.x = x;
	}
	
	public void setY(final int y)
	{
		this.y = y;
	}
	
	public int getY()
	{
		return this.y;
	}
	
	public void setWidth(final double width)
	{
		this.width = width;
	}
	
	public void setHeight(final double height)
	{
		this.height = height;
	}
	
	public double getWidth()
	{
		return this.width;
	}
	
	public double getHeight()
	{
		return this.height;
	}
	
	public void setDimensions(final int width, final int height)
	{
		setWidth(width);
		setHeight(height);
	}
	
	/**
	 * The area the sprite covers
	 */
	public Rectangle getRectangle()
	{
		return new Rectangle(this.x, this.y, (int)this.width, (int)this.height);
	}
	
	public void setImage(final Image image)
	{
		this.image = image;
	}
	
	public Image getImage()
	{
		return this.image;
	}
	
	public void draw(final Graphics g)
	{
		draw(g, this.image);
	}
	
	/**
	 * Draw the given image at our location, scaled to our size
	 */
	public void draw(final Graphics g, final Image image)
	{
		g.drawImage(image, this.x, this.y, (int)this.width, (int)this.height, null);
	}
}

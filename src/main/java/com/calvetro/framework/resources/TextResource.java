/*
 * Reads a class-path text file, found relative to this class, into a list of lines during
 * construction; getLines then returns that same list, as with the levels file's lines.
 */
package com.calvetro.framework.resources;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A text file read from the class path.
 */
public class TextResource
{
	//the lines of the file
	private final List<String> lines = new ArrayList<String>();
	
	public TextResource(final String location) throws IOException
	{
		final InputStream stream = TextResource.class.getResourceAsStream(location);
		
		// A missing resource comes back as a null stream, so it fails here with the location as
		// message.
		if (stream == null)
			throw new FileNotFoundException(location);
		
		//read every line
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)))
		{
			String line;
			
			while ((line = reader.readLine()) != null)
				this.lines.add(line);
		}
	}
	
	public List<String> getLines()
	{
		return this.lines;
	}
}

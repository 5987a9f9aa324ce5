package com.weldazo.cif.service.connection;

import java.io.BufferedReader;

/**
 * Reader of the serial port to the terminal.
 */
public class MACSerialReader extends UTReader
{
	/**
	 * Creates the reader and starts its thread.
	 * @param reader the reader over the input of the connection
	 */
	public MACSerialReader(BufferedReader reader)
	{
		super(reader);
	}
}

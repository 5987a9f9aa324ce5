package com.weldazo.cif.service.connection;

import java.io.BufferedReader;

/**
 * Reader of the LAN socket to the terminal.
 */
public class MACLanSocket extends UTReader
{
	/**
	 * Creates the reader and starts its thread.
	 * @param reader the reader over the input of the connection
	 */
	public MACLanSocket(BufferedReader reader)
	{
		super(reader);
	}
}

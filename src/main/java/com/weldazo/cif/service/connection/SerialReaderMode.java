package com.weldazo.cif.service.connection;

/**
 * Pause switch of the background readers of the terminal connection: while
 * it is set, an installer reads the connection itself.
 */
public class SerialReaderMode
{
	/** true while the background reader is paused */
	public static volatile boolean s_pauseState = false;
}

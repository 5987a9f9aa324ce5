package com.weldazo.cif.service.connection;

/**
 * Monitor of the USB connection of the AddValue terminal.
 */
public class MonitorAddValueUSBConnection
{
	/** true while an installer waits for the XMODEM-1K handshake of the terminal */
	public static volatile boolean waitingForXmodem1kCommand = false;
}

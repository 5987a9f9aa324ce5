package com.weldazo.cif.exception;

/**
 * Thrown when the connection to the terminal fails.
 */
public class ConnectionException extends Exception
{
	/**
	 * Creates the exception with its message.
	 * @param message message of the failure
	 */
	public ConnectionException(String message)
	{
		super(message);
	}
}

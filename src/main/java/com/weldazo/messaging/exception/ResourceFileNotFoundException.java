package com.weldazo.messaging.exception;

/**
 * Thrown when the message file cannot be found.
 */
public class ResourceFileNotFoundException extends Exception
{
	/**
	 * Creates the exception with its message.
	 * @param message message of the failure
	 */
	public ResourceFileNotFoundException(String message)
	{
		super(message);
	}
}

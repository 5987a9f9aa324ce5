package com.weldazo.messaging.exception;

/**
 * Thrown when no message code is given.
 */
public class NullCodeException extends Exception
{
	/**
	 * Creates the exception with its message.
	 * @param message message of the failure
	 */
	public NullCodeException(String message)
	{
		super(message);
	}
}

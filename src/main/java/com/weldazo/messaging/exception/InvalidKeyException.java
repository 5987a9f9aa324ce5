package com.weldazo.messaging.exception;

/**
 * Thrown when a message code is not in the message file.
 */
public class InvalidKeyException extends Exception
{
	/**
	 * Creates the exception with its message.
	 * @param message message of the failure
	 */
	public InvalidKeyException(String message)
	{
		super(message);
	}
}

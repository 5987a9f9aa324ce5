package com.weldazo.exception;

/**
 * Thrown when a required file does not exist.
 */
public class FileNotFoundErrorException extends RuntimeException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public FileNotFoundErrorException(String code)
	{
		super(code);
	}
}

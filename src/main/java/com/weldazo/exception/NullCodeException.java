package com.weldazo.exception;

/**
 * Thrown when a code or a value is missing.
 */
public class NullCodeException extends RuntimeException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public NullCodeException(String code)
	{
		super(code);
	}
}

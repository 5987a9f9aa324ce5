package com.weldazo.exception;

/**
 * Thrown when an installer class cannot be accessed.
 */
public class InvalidAccessException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public InvalidAccessException(String code)
	{
		super(code);
	}
}

package com.weldazo.exception;

/**
 * Thrown when an installer class cannot be found.
 */
public class NoClassFoundException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public NoClassFoundException(String code)
	{
		super(code);
	}
}

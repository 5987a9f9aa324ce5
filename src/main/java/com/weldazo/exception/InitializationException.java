package com.weldazo.exception;

/**
 * Thrown when an installer class cannot be instantiated.
 */
public class InitializationException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public InitializationException(String code)
	{
		super(code);
	}
}

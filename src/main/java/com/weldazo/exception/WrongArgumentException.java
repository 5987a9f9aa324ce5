package com.weldazo.exception;

/**
 * Thrown when an argument is not valid.
 */
public class WrongArgumentException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public WrongArgumentException(String code)
	{
		super(code);
	}
}

package com.weldazo.exception;

/**
 * Thrown when the terminal is asleep or in its error state.
 */
public class UTStateErrorException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public UTStateErrorException(String code)
	{
		super(code);
	}
}

package com.weldazo.exception;

/**
 * Thrown when the terminal does not answer in time.
 */
public class TimeOutException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public TimeOutException(String code)
	{
		super(code);
	}
}

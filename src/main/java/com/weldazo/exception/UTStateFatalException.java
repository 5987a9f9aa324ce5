package com.weldazo.exception;

/**
 * Thrown when the terminal is in its fatal state.
 */
public class UTStateFatalException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public UTStateFatalException(String code)
	{
		super(code);
	}
}

package com.weldazo.exception;

/**
 * Thrown when a call of the update web service fails.
 */
public class RemoteServiceFailureException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public RemoteServiceFailureException(String code)
	{
		super(code);
	}
}

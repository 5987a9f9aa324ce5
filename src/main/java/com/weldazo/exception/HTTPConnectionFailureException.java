package com.weldazo.exception;

/**
 * Thrown when the HTTP connection to the update server fails.
 */
public class HTTPConnectionFailureException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public HTTPConnectionFailureException(String code)
	{
		super(code);
	}
}

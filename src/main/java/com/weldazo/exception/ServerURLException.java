package com.weldazo.exception;

/**
 * Thrown when the update server URL is malformed.
 */
public class ServerURLException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public ServerURLException(String code)
	{
		super(code);
	}
}

package com.weldazo.exception;

/**
 * Thrown when the response of an installer reports an error or cannot be parsed.
 */
public class ResponseParseException extends RuntimeException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public ResponseParseException(String code)
	{
		super(code);
	}
}

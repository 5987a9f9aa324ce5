package com.weldazo.exception;

/**
 * Thrown when a date string cannot be parsed.
 */
public class DateParseException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public DateParseException(String code)
	{
		super(code);
	}
}

package com.weldazo.exception;

/**
 * Thrown when a properties file or one of its values is missing.
 */
public class PropertyFileValueMissingException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public PropertyFileValueMissingException(String code)
	{
		super(code);
	}
}

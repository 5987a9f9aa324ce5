package com.weldazo.exception;

/**
 * Thrown when a file cannot be read or written.
 */
public class FileReadErrorException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public FileReadErrorException(String code)
	{
		super(code);
	}
}

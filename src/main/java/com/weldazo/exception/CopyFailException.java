package com.weldazo.exception;

/**
 * Thrown when copying a file or a directory fails.
 */
public class CopyFailException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public CopyFailException(String code)
	{
		super(code);
	}
}

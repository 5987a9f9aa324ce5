package com.weldazo.exception;

/**
 * Thrown when a file or a directory cannot be deleted.
 */
public class DirectoryDeletionFailException extends RuntimeException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public DirectoryDeletionFailException(String code)
	{
		super(code);
	}
}

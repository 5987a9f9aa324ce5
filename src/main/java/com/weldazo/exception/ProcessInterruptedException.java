package com.weldazo.exception;

/**
 * Thrown when waiting for an external process is interrupted.
 */
public class ProcessInterruptedException extends RuntimeException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public ProcessInterruptedException(String code)
	{
		super(code);
	}
}

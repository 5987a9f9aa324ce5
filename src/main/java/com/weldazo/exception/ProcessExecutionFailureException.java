package com.weldazo.exception;

/**
 * Thrown when a process or the processing of a server response fails.
 */
public class ProcessExecutionFailureException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public ProcessExecutionFailureException(String code)
	{
		super(code);
	}
}

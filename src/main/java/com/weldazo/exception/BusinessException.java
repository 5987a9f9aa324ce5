package com.weldazo.exception;

/**
 * Common base of the LaunchPad application exceptions. The message is the
 * class name or the message code (MMI_xxxx / UPD_xxx) of the failure.
 */
public class BusinessException extends Exception
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public BusinessException(String code)
	{
		super(code);
	}
}

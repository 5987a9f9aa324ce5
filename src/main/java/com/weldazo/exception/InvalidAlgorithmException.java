package com.weldazo.exception;

/**
 * Thrown when the checksum algorithm is not available.
 */
public class InvalidAlgorithmException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public InvalidAlgorithmException(String code)
	{
		super(code);
	}
}

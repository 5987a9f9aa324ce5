package com.weldazo.exception;

/**
 * Thrown when an XML file or response cannot be read, parsed or written.
 */
public class XMLReadException extends BusinessException
{
	/**
	 * Creates the exception with its message code.
	 * @param code message code of the failure
	 */
	public XMLReadException(String code)
	{
		super(code);
	}
}

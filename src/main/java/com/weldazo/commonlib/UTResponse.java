package com.weldazo.commonlib;

/**
 * Answer of the terminal to a command: either its response or its error.
 */
public class UTResponse
{
	private String m_strResponse = null;

	private String m_strError = null;

	/**
	 * Creates the answer.
	 * @param response response of the terminal, or null
	 * @param error error of the terminal, or null
	 */
	public UTResponse(String response, String error)
	{
		m_strResponse = response;
		m_strError = error;
	}

	/**
	 * @return the response of the terminal, or null
	 */
	public String getResponse()
	{
		return m_strResponse;
	}

	/**
	 * Tells whether the terminal answered with an error.
	 * @return true if the answer carries an error
	 */
	public boolean hasErrors()
	{
		return m_strError != null;
	}
}

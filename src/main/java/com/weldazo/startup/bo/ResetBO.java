package com.weldazo.startup.bo;

/**
 * Parameters of the AT+CFUN command: ("4","0") stops the traffic of the
 * terminal, ("0","1") reboots it.
 */
public class ResetBO
{
	private String m_strFun = null;

	private String m_strRst = null;

	/**
	 * Creates the parameters.
	 * @param fun functionality level
	 * @param rst reset flag
	 */
	public ResetBO(String fun, String rst)
	{
		m_strFun = fun;
		m_strRst = rst;
	}

	/**
	 * @return the parameters as written after "AT+CFUN=", e.g. "4,0"
	 */
	public String toString()
	{
		return m_strFun + "," + m_strRst;
	}
}

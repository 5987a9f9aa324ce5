package com.weldazo.model;

/**
 * A key and its value.
 */
public class KeyValuePairImpl
{
	private String m_strKey = null;

	private String m_strValue = null;

	/**
	 * Creates the pair.
	 * @param key the key
	 * @param value the value
	 */
	public KeyValuePairImpl(String key, String value)
	{
		m_strKey = key;
		m_strValue = value;
	}

	/**
	 * @return the key
	 */
	public String getKey()
	{
		return m_strKey;
	}

	/**
	 * @return the value
	 */
	public String getValue()
	{
		return m_strValue;
	}
}

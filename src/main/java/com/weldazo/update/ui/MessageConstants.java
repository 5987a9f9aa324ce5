package com.weldazo.update.ui;

import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * 
 * Update module message constants.
 * 
 */

public class MessageConstants
{

	private static MessageConstants m_messageConstants ;

	private Map m_messagesMap;
	
	/**
	 * Default constructor.
	 */
	private MessageConstants()
	{
		try
		{
			// Created before the static lookup; the instance itself is not kept.
			new ScreenResourceManager();
			m_messagesMap = ScreenResourceManager.getScreenElements("UpdateMessages");
		}
		catch(FileNotFoundException fe)
		{
			fe.printStackTrace();
		}
	}
	
	/**
	 * Get the message constants instance.
	 * 
	 * @return Message constants instance.
	 */
	public  static synchronized MessageConstants getInstance()
	{
		// Lazy creation under the class lock, so concurrent first calls build only one instance.
		if (m_messageConstants == null )
		{
			m_messageConstants = new MessageConstants();
		}
		return m_messageConstants;
	}
	
	/**
	 * Return the message for the given key.
	 * 
	 * @param key
	 *            as in properties file
	 * @return String
	 */
	public String getMapValue(String key)
	{
		String value = (String) m_messagesMap.get(key);
		// A missing key yields an empty string, never null.
		if (value == null)
			value = "";
		return value;
	}
}

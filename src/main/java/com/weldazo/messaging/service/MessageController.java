package com.weldazo.messaging.service;

import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.update.service.UpdateUtils;

import java.util.Properties;

/**
 * Looks up the message texts of LaunchPad by code in the message files on the
 * class path.
 */
public class MessageController
{
	/** Folder of the message files on the class path */
	public static final String MESSAGE_PATH = "com/mmi/resourcemgt/message/";

	/** Message file used when none is named */
	public static final String DEFAULT_BUNDLE = "MMIMessages";

	/**
	 * Returns the text of a message of the default message file.
	 * @param code message code, e.g. "UPD_027"
	 * @return the message text
	 */
	public static String getMessage(String code) throws NullCodeException, InvalidKeyException, ResourceFileNotFoundException
	{
		return getMessage(DEFAULT_BUNDLE, code);
	}

	/**
	 * Returns the text of a message.
	 * @param bundle name of the message file, e.g. "MMIMessages"
	 * @param code message code, e.g. "UPD_001"
	 * @return the message text
	 */
	public static String getMessage(String bundle, String code) throws NullCodeException, InvalidKeyException, ResourceFileNotFoundException
	{
		if (code == null || code.trim().length() == 0)
		{
			throw new NullCodeException("NullCodeException");
		}
		Properties objProp = null;
		try
		{
			objProp = new UpdateUtils().readPropertyFile(MESSAGE_PATH + bundle + ".properties");
		}
		catch (Exception e)
		{
			throw new ResourceFileNotFoundException(bundle);
		}
		String strMessage = objProp.getProperty(code);
		if (strMessage == null)
		{
			throw new InvalidKeyException(code);
		}
		return strMessage;
	}
}

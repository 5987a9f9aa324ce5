package com.weldazo.telephony.service.utility;

/**
 * String helpers of the telephony layer.
 */
public class StringUtilities
{
	/**
	 * Replaces every occurrence of a text.
	 * @param source the text to change
	 * @param find the text to replace
	 * @param replacement the new text
	 * @return the changed text
	 */
	public static String oldReplace(String source, String find, String replacement)
	{
		return source.replace(find, replacement);
	}
}

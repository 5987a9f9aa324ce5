package com.weldazo.util.service;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names that end with an extension.
 */
public class ExtensionFilter implements FilenameFilter
{
	private String m_strExtension = null;

	/**
	 * Creates the filter.
	 * @param extension the extension, e.g. ".pdf"
	 */
	public ExtensionFilter(String extension)
	{
		m_strExtension = extension;
	}

	/**
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	public boolean accept(File dir, String name)
	{
		return name.endsWith(m_strExtension);
	}
}

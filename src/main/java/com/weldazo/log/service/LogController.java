package com.weldazo.log.service;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Application logger of LaunchPad: appends one line per message to the
 * LaunchPad log file in the working directory.
 */
public class LogController
{
	/** Name of the log file */
	public static final String LOG_FILE = "LaunchPad.log";

	private static LogController m_objLogController = null;

	private PrintWriter m_objWriter = null;

	private SimpleDateFormat m_objDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	private LogController() throws IOException
	{
		m_objWriter = new PrintWriter(new FileWriter(LOG_FILE, true), true);
	}

	/**
	 * Returns the shared logger, opening the log file on first use.
	 * @return the logger
	 * @throws IOException if the log file cannot be opened
	 */
	public static synchronized LogController getLogController() throws IOException
	{
		if (m_objLogController == null)
		{
			m_objLogController = new LogController();
		}
		return m_objLogController;
	}

	/**
	 * Appends one line to the log.
	 * @param category "event" or "debug"
	 * @param level "info" or "error"
	 * @param message text of the line
	 */
	public synchronized void addLogMsg(String category, String level, String message)
	{
		m_objWriter.println(m_objDateFormat.format(new Date()) + " [" + category + "/" + level + "] " + message);
	}
}

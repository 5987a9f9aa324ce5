package com.weldazo.cif.service;

/**
 * Collects the answer of the terminal to the command that was sent last.
 * The connection readers hand each line to it; the answer is complete at its
 * final result line.
 */
public class ResponseProcessor
{
	private static String s_strCommand = null;

	private static StringBuffer s_objResponse = new StringBuffer();

	private static boolean s_bResponseCome = false;

	/**
	 * Announces that an answer to a command is awaited.
	 * @param command the command that is sent
	 */
	public static synchronized void register(String command)
	{
		s_strCommand = command;
		s_objResponse = new StringBuffer();
		s_bResponseCome = false;
	}

	/**
	 * Takes one line read from the terminal.
	 * @param line the line, without its line end
	 */
	public static synchronized void addLine(String line)
	{
		String strLine = line.trim();
		if (s_strCommand == null || strLine.length() == 0 || strLine.equalsIgnoreCase(s_strCommand))
		{
			return;
		}
		s_objResponse.append(strLine).append("\r\n");
		if (strLine.equals("OK") || strLine.startsWith("ERROR") || strLine.startsWith("+CME ERROR"))
		{
			s_bResponseCome = true;
			s_strCommand = null;
			UTContext.notify("IDLE");
		}
	}

	/**
	 * @return true once the whole answer has arrived
	 */
	public static synchronized boolean hasResponseCome()
	{
		return s_bResponseCome;
	}

	/**
	 * @return the answer, its lines ended by carriage return and line feed
	 */
	public static synchronized String getResponse()
	{
		return s_objResponse.toString();
	}

	/**
	 * Tells that the awaited answer did not come in time: a late answer is dropped.
	 * @param timedOut true if the answer timed out
	 */
	public static synchronized void responseTimedOut(boolean timedOut)
	{
		if (timedOut)
		{
			s_strCommand = null;
		}
	}
}

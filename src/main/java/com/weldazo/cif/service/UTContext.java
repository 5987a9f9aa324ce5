package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.cif.service.connection.SerialConnection;

import java.io.PrintStream;

/**
 * State machine of the link to the terminal: holds the connection and the
 * state of the command that is sent.
 */
public class UTContext
{
	private static Object s_objConnection = null;

	private static String s_strState = "ERROR";

	/**
	 * Returns the state of the link, telling whether a command may be sent.
	 * @return the current state
	 */
	public static synchronized UTState requestToSend()
	{
		return new UTState(s_strState);
	}

	/**
	 * Sets the state of the link.
	 * @param stateName IDLE, BUSY, ASLEEP, ERROR or FATAL
	 */
	public static synchronized void notify(String stateName)
	{
		s_strState = stateName;
	}

	/**
	 * @return the connection to the terminal: a LanConnection, a SerialConnection, or null
	 */
	public static synchronized Object getConnection()
	{
		return s_objConnection;
	}

	/**
	 * Sets the connection to the terminal; the link is idle once connected.
	 * @param connection a LanConnection or a SerialConnection, or null
	 */
	public static synchronized void setConnection(Object connection)
	{
		s_objConnection = connection;
		s_strState = connection == null ? "ERROR" : "IDLE";
	}

	/**
	 * Writes a command to the terminal and marks the link busy.
	 * @param data the command, without its carriage return
	 */
	static synchronized void send(String data)
	{
		PrintStream objStream = s_objConnection instanceof LanConnection ? ((LanConnection) s_objConnection).getPrintStream()
				: ((SerialConnection) s_objConnection).getPrintStream();
		s_strState = "BUSY";
		objStream.print(data + "\r");
		objStream.flush();
	}
}

package com.weldazo.cif.service.connection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * LAN connection to the terminal: its AT command port over TCP.
 */
public class LanConnection
{
	private Socket m_objSocket = null;

	private PrintStream m_objPrintStream = null;

	private MACLanSocket m_objMacLanSocket = null;

	/**
	 * Opens the connection.
	 * @param host address of the terminal
	 * @param port AT command port of the terminal
	 * @throws IOException if the terminal cannot be reached
	 */
	public LanConnection(String host, int port) throws IOException
	{
		m_objSocket = new Socket(host, port);
		m_objPrintStream = new PrintStream(m_objSocket.getOutputStream(), false, "ISO-8859-1");
		m_objMacLanSocket = new MACLanSocket(new BufferedReader(new InputStreamReader(m_objSocket.getInputStream(), StandardCharsets.ISO_8859_1)));
	}

	/**
	 * @return the stream that writes to the terminal
	 */
	public PrintStream getPrintStream()
	{
		return m_objPrintStream;
	}

	/**
	 * @return the reader of the socket
	 */
	public MACLanSocket getMacLanSocket()
	{
		return m_objMacLanSocket;
	}
}

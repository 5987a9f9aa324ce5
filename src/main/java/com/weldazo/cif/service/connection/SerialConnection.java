package com.weldazo.cif.service.connection;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;
import Serialio.SerialPortLocal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Serial (COM or USB) connection to the terminal, through the Serialio library.
 */
public class SerialConnection
{
	private SerInputStream m_objSerInputStream = null;

	private SerOutputStream m_objSerOutputStream = null;

	private PrintStream m_objPrintStream = null;

	private MACSerialReader m_objMACSerialReader = null;

	/**
	 * Opens the serial port.
	 * @param portName name of the port
	 * @throws IOException if the port cannot be opened
	 */
	public SerialConnection(String portName) throws IOException
	{
		SerialPortLocal objPort = new SerialPortLocal(portName);
		m_objSerInputStream = new SerInputStream(objPort);
		m_objSerOutputStream = new SerOutputStream(objPort);
		m_objPrintStream = new PrintStream(m_objSerOutputStream, false, "ISO-8859-1");
		m_objMACSerialReader = new MACSerialReader(new BufferedReader(new InputStreamReader(m_objSerInputStream, StandardCharsets.ISO_8859_1)));
	}

	/**
	 * @return the stream that writes to the port
	 */
	public PrintStream getPrintStream()
	{
		return m_objPrintStream;
	}

	/**
	 * @return the reader of the port
	 */
	public MACSerialReader getMACSerialReader()
	{
		return m_objMACSerialReader;
	}

	/**
	 * @return the raw input of the port
	 */
	public SerInputStream getSerInputStream()
	{
		return m_objSerInputStream;
	}

	/**
	 * @return the raw output of the port
	 */
	public SerOutputStream getSerOutputStream()
	{
		return m_objSerOutputStream;
	}
}

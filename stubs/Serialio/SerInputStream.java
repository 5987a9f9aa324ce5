/*
 * Stand-in for the Serialio serial port library: input of a port.
 */
package Serialio;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream of a serial port.
 */
public class SerInputStream extends InputStream
{
	private InputStream m_objInput = null;

	/**
	 * @param port the open port
	 * @throws IOException if the port is closed
	 */
	public SerInputStream(SerialPortLocal port) throws IOException
	{
		m_objInput = port.m_objSocket.getInputStream();
	}

	public int read() throws IOException
	{
		return m_objInput.read();
	}

	public int read(byte[] buffer, int offset, int length) throws IOException
	{
		return m_objInput.read(buffer, offset, length);
	}

	public int available() throws IOException
	{
		return m_objInput.available();
	}

	public void close() throws IOException
	{
		m_objInput.close();
	}
}

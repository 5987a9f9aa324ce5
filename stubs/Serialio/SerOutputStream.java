/*
 * Stand-in for the Serialio serial port library: output of a port.
 */
package Serialio;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream of a serial port.
 */
public class SerOutputStream extends OutputStream
{
	private OutputStream m_objOutput = null;

	/**
	 * @param port the open port
	 * @throws IOException if the port is closed
	 */
	public SerOutputStream(SerialPortLocal port) throws IOException
	{
		m_objOutput = port.m_objSocket.getOutputStream();
	}

	public void write(int b) throws IOException
	{
		m_objOutput.write(b);
	}

	public void write(byte[] buffer, int offset, int length) throws IOException
	{
		m_objOutput.write(buffer, offset, length);
	}

	public void close() throws IOException
	{
		m_objOutput.close();
	}
}

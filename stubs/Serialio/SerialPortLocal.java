/*
 * Stand-in for the Serialio serial port library. A port is named
 * "host:port": the serial line of the terminal stand-in, over TCP.
 */
package Serialio;

import java.io.IOException;
import java.net.Socket;

/**
 * An open serial port.
 */
public class SerialPortLocal
{
	Socket m_objSocket = null;

	/**
	 * Opens the port.
	 * @param portName name of the port, "host:port"
	 * @throws IOException if the port cannot be opened
	 */
	public SerialPortLocal(String portName) throws IOException
	{
		int nIndex = portName.lastIndexOf(':');
		m_objSocket = new Socket(portName.substring(0, nIndex), Integer.parseInt(portName.substring(nIndex + 1)));
	}
}

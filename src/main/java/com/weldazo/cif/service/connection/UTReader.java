package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.ResponseProcessor;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Background reader of a terminal connection: hands each line the terminal
 * sends to the ResponseProcessor, unless the reader is paused.
 */
public class UTReader implements Runnable
{
	private BufferedReader m_objBufferedReader = null;

	/**
	 * Creates the reader and starts its thread.
	 * @param reader the reader over the input of the connection
	 */
	public UTReader(BufferedReader reader)
	{
		m_objBufferedReader = reader;
		Thread objThread = new Thread(this, getClass().getSimpleName());
		objThread.setDaemon(true);
		objThread.start();
	}

	/**
	 * @return the reader over the input of the connection
	 */
	public BufferedReader getBufferedReader()
	{
		return m_objBufferedReader;
	}

	/**
	 * Reads the lines of the terminal until the connection ends.
	 */
	public void run()
	{
		try
		{
			while (true)
			{
				if (!SerialReaderMode.s_pauseState && m_objBufferedReader.ready())
				{
					ResponseProcessor.addLine(m_objBufferedReader.readLine());
				}
				else
				{
					Thread.sleep(10);
				}
			}
		}
		catch (IOException e)
		{
			// the connection is closed
		}
		catch (InterruptedException e)
		{
			// the reader is stopped
		}
		catch (NullPointerException e)
		{
			// the connection ended
		}
	}
}

package com.weldazo.cif.service;

/**
 * State of the link to the terminal: IDLE, BUSY, ASLEEP, ERROR or FATAL.
 */
public class UTState
{
	private String m_strName = null;

	/**
	 * Creates the state.
	 * @param name name of the state
	 */
	UTState(String name)
	{
		m_strName = name;
	}

	/**
	 * @return true if a command may be sent
	 */
	public boolean isIdle()
	{
		return "IDLE".equals(m_strName);
	}

	/**
	 * @return true while a command waits for its answer
	 */
	public boolean isBusy()
	{
		return "BUSY".equals(m_strName);
	}

	/**
	 * @return true if the terminal sleeps
	 */
	public boolean isAsleep()
	{
		return "ASLEEP".equals(m_strName);
	}

	/**
	 * @return true if the link is in error, e.g. no terminal is connected
	 */
	public boolean isError()
	{
		return "ERROR".equals(m_strName);
	}

	/**
	 * @return true if the link failed for good
	 */
	public boolean isFatal()
	{
		return "FATAL".equals(m_strName);
	}

	/**
	 * Sends a command to the terminal.
	 * @param data the command, without its carriage return
	 */
	public void sendData(String data)
	{
		UTContext.send(data);
	}
}

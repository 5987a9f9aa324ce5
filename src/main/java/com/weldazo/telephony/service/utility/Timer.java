package com.weldazo.telephony.service.utility;

/**
 * Timing of the telephony layer.
 */
public class Timer
{
	/** Poll interval in milliseconds */
	private static final int SLEEP_PERIOD = 100;

	/**
	 * @return the poll interval in milliseconds
	 */
	public static int getSleepPeriod()
	{
		return SLEEP_PERIOD;
	}
}

package com.weldazo.commonlib;

import java.awt.Font;

/**
 * Constants shared by the screens and services of LaunchPad.
 */
public class ConstantClass
{
	/** Standard font of the LaunchPad screens */
	public static final Font T3FONT = new Font("Dialog", Font.PLAIN, 12);

	/** Bold variant of the standard font */
	public static final Font T3FONT_BOLD = new Font("Dialog", Font.BOLD, 12);

	/** Folder of the help files on Mac and Linux, in the install folder */
	public static final String MAC_HELP_PATH = "com/weldazo/help/";

	/** Folder of the help files on Windows */
	public static final String WIN_HELP_PATH = "C:/InmarsatData/Inmarsat/Help/";

	/** SIM filter of the static information screens */
	public static volatile boolean SIM_FILTER = false;
}

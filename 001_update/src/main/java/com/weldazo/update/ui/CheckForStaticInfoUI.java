/*
 * Declares a dialog type that adds nothing to what JDialog provides.
 */
package com.weldazo.update.ui;

import javax.swing.JDialog;

public class CheckForStaticInfoUI extends JDialog{
}

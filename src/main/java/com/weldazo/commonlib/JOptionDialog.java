package com.weldazo.commonlib;

import javax.swing.JOptionPane;

/**
 * Option dialogs of LaunchPad.
 */
public class JOptionDialog extends JOptionPane
{
}

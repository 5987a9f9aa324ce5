/*
 * Empty subclass of JProgressBar that adds no fields or behavior.
 */
package com.weldazo.update.ui;

import javax.swing.JProgressBar;

public class ProgressBar extends JProgressBar
{
}

/*
 * Builds the single LaunchPad main window and hands it out. The private constructor makes a 640 by
 * 480 frame whose menu bar holds one Update menu with three entries, and the synchronized getter
 * creates the instance on the first call only.
 */
package com.weldazo.startup.ui;

import com.weldazo.update.ui.CheckForStaticUpdatesUIListener;
import com.weldazo.update.ui.CheckForUpdatesUIListener;
import com.weldazo.update.ui.UpdateUIManager;
import com.weldazo.update.ui.VersionsAndAvailabilityUIListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Main window of LaunchPad, with its "Update" menu.
 */
public class LaunchPadUI
{
	private static LaunchPadUI m_objLaunchPadUI = null;

	private JFrame m_objMainFrame = null;

	private LaunchPadUI()
	{
		m_objMainFrame = new JFrame("LaunchPad");
		JMenu objUpdateMenu = new JMenu("Update");
		// The text is set on the menu item that add returns, so each entry shows the
		// UpdateUIManager label whatever text the added object carries.
		objUpdateMenu.add(new CheckForUpdatesUIListener()).setText(UpdateUIManager.CHECK_FOR_UPDATE);
		objUpdateMenu.add(new VersionsAndAvailabilityUIListener()).setText(UpdateUIManager.VERSION_AVAIL);
		objUpdateMenu.add(new CheckForStaticUpdatesUIListener()).setText(UpdateUIManager.CHECK_FOR_STATIC_UPDATE);
		JMenuBar objMenuBar = new JMenuBar();
		objMenuBar.add(objUpdateMenu);
		m_objMainFrame.setJMenuBar(objMenuBar);
		m_objMainFrame.setSize(640, 480);
		// A null component centres the frame on the screen.
		m_objMainFrame.setLocationRelativeTo(null);
		// Closing this window ends the whole JVM, not just the frame.
		m_objMainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	/**
	 * Returns the singleton, creating the main window on first use.
	 * @return the LaunchPad UI
	 */
	public static synchronized LaunchPadUI getLaunchPadUI()
	{
		// The method is synchronized, so two threads calling at once cannot build two frames.
		if (m_objLaunchPadUI == null)
		{
			m_objLaunchPadUI = new LaunchPadUI();
		}
		return m_objLaunchPadUI;
	}

	/**
	 * @return the main window
	 */
	public JFrame getMainFrame()
	{
		return m_objMainFrame;
	}
}

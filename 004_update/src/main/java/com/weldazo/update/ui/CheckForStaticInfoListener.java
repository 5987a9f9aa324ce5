package com.weldazo.update.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.service.UpdateManager;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Routes every action from the static-info dialog. Radio clicks change the shared StaticInfoOptBO
 * in place. Both "check now" and OK pass that BO to UpdateManager and close the dialog.
 */
public class CheckForStaticInfoListener implements ActionListener {

	// Variables
	/**
	 * To hold the instance of the CheckForStaticInfoUI
	 */
	private CheckForStaticInfoUI m_objUpdateStaticChkSrc;

	/**
	 * To hold the instance of the UpdateManager
	 */
	private UpdateManager m_objUpdateManager = null;

	private boolean m_bStatus = false;

	// Constants
	private static final String MSG_SELECTION = "msgSelection";
	private static final String MESSAGE = "msgMessage";

	/**
	 * To hold the instance of the LogController
	 */
	LogController m_logController = null;

	public CheckForStaticInfoListener(CheckForStaticInfoUI objUpdStatChkSrc) {
		// Initialise objects
		m_objUpdateStaticChkSrc = objUpdStatChkSrc;
		// CheckForStaticInfoUI.createGUI makes a new listener each time it builds the screen, so
		// this lookup runs once per dialog.
		m_objUpdateManager = UpdateManager.getInstance();
		try {
			// If the log controller cannot be obtained, the error is shown and m_logController
			// stays null. Construction still completes.
			m_logController = LogController.getLogController();
		} catch (Exception e) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	/**
	 * Called when the any action is performed on the GUI
	 * 
	 * @param objActionEvent
	 */
	public void actionPerformed(ActionEvent objActionEvent) {
		// find out which button was pressed
		Object objSource = objActionEvent.getSource();
		// Retrieve Details
		StaticInfoOptBO objStaticChkInfo = m_objUpdateStaticChkSrc
				.getStaticCheckInfo();

		// To display the messages
		MessageConstants messageConstants = MessageConstants.getInstance();
		// The system class loader resolves this path, so the image must be on the system
		// classpath. It is loaded on every action, including radio clicks.
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
				.getResource("com/weldazo/startup/resource/images/Alert.gif"));

		// When check for upate now button selected..
		if (objSource.equals(m_objUpdateStaticChkSrc.getCheckUpdateButton())) {
			// If nothing is checked then display the message
			if (!objStaticChkInfo.isAnythingChecked()) {
				// Returns before the wait cursor is set, so the dialog stays open for another
				// choice.
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI()
						.getMainFrame(), messageConstants
						.getMapValue(MSG_SELECTION), messageConstants
						.getMapValue(MESSAGE), JOptionPane.INFORMATION_MESSAGE, icon);
				return;
			}
			m_objUpdateStaticChkSrc.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// Runs on the event thread, so the dialog keeps the wait cursor and does not repaint
			// until this returns.
			m_bStatus = m_objUpdateManager.checkForStaticUpdates(
					objStaticChkInfo, new JPanel());
			m_objUpdateStaticChkSrc.dispose();
		}
		// When user profile option is choosen
		else if (objSource.equals(m_objUpdateStaticChkSrc.getUTProfile())) {
			// Here the source is this radio button, so the cast holds.
			boolean utProfileReq = ((JRadioButton) objSource).isSelected();
			objStaticChkInfo.updateProfileStat(utProfileReq);
		}
		// When static SIM Image information option is choosen
		else if (objSource.equals(m_objUpdateStaticChkSrc.getSIMImage())) {
			boolean simImagReq = ((JRadioButton) objSource).isSelected();
			objStaticChkInfo.updateImageStat(simImagReq);
		}
		// When Device driver and other information option is choosen
		else if (objSource.equals(m_objUpdateStaticChkSrc.getDeviceDrv())) {
			boolean devDrvReq = ((JRadioButton) objSource).isSelected();
			objStaticChkInfo.updateDevDrvStat(devDrvReq);
		}
		// When Ok button is selected..
		else if (objSource.equals(m_objUpdateStaticChkSrc.getOKButton())) {
			// Store the updated info
			m_bStatus = m_objUpdateManager.updateCheckedInfo(objStaticChkInfo);
			// OK stores the choices without running a check.
			m_objUpdateStaticChkSrc.dispose();
		}
	}
}

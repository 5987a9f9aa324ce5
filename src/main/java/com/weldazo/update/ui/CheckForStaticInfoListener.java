package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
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
 * This class provides code for the action listener that handles events from the CheckForStaticUpdates UI.
 * 
 * 
 */

public class CheckForStaticInfoListener implements ActionListener {

	/**
	 * Stores the UI information.
	 */
	private CheckForStaticInfoUI m_objUpdateStaticChkSrc;

	/**
	 * Shared UpdateManager instance that performs the update checks.
	 */
	private UpdateManager m_objUpdateManager = null;

	/**
	 * Flag to indicate action performed status
	 */
	private boolean m_bStatus = false;

	/**
	 * This constant is used for message.
	 */

	private static final String MSG_SELECTION = "msgSelection";

	/**
	 * This constant is used for message.
	 */

	private static final String MESSAGE = "msgMessage";

	/**
	 * Log controller
	 */
	LogController m_logController = null;

	/**
	 * This constructor creates the Update Check listener
	 * 
	 * @param objUpdStatChkSrc
	 *            Object have the source information
	 */

	public CheckForStaticInfoListener(CheckForStaticInfoUI objUpdStatChkSrc) {
		m_objUpdateStaticChkSrc = objUpdStatChkSrc;
		m_objUpdateManager = UpdateManager.getInstance();
		try {
			m_logController = LogController.getLogController();
		} catch (Exception e) {
			MessageHandler.displayMessage(e.getMessage());
		}

	}

	/**
	 * This method carries out the required action when a button in the window
	 * is clicked.
	 * 
	 * @param objActionEvent
	 *            Action event object
	 */
	@Override
	public void actionPerformed(ActionEvent objActionEvent) {

		// Sources are compared with the dialog's own components. getRLK is null when the RLK
		// option is hidden, and equals(null) is false, so that branch is simply skipped.
		Object objSource = objActionEvent.getSource();
		StaticInfoOptBO objStaticChkInfo = m_objUpdateStaticChkSrc
				.getStaticCheckInfo();
		MessageConstants messageConstants = MessageConstants.getInstance();
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
				.getResource("com/weldazo/startup/resource/images/Alert.gif"));

		if (objSource.equals(m_objUpdateStaticChkSrc.getCheckUpdateButton())) {

			// Checking needs at least one opted item. Otherwise a message is shown and the dialog
			// stays open.
			if (!objStaticChkInfo.isAnythingChecked()) {

				JOptionPane.showMessageDialog(
						LaunchPadUI.getLaunchPadUI().getMainFrame(),
						messageConstants
								.getMapValue(CheckForStaticInfoListener.MSG_SELECTION),
						messageConstants
								.getMapValue(CheckForStaticInfoListener.MESSAGE),
						JOptionPane.INFORMATION_MESSAGE, icon);

				return;
			}

			// checkForStaticUpdates runs on this event thread, so the wait cursor shows while it
			// works. The dialog is disposed afterwards rather than reset.
			m_objUpdateStaticChkSrc
					.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			m_bStatus = m_objUpdateManager
					.checkForStaticUpdates(objStaticChkInfo, new JPanel());

			m_objUpdateStaticChkSrc.dispose();

		} else if (objSource.equals(m_objUpdateStaticChkSrc.getUTProfile())) {

			// The cast holds because these sources are the JRadioButtons returned by the dialog's
			// getters.
			boolean utProfileReq = ((JRadioButton) objSource).isSelected();
			objStaticChkInfo.updateProfileStat(utProfileReq);

		} else if (objSource.equals(m_objUpdateStaticChkSrc.getSIMImage())) {
			// Choosing the SIM image resets the shared ConstantClass.SIM_FILTER flag before the
			// choice is recorded.
			ConstantClass.SIM_FILTER = false;
			boolean simImagReq = ((JRadioButton) objSource).isSelected();
			objStaticChkInfo.updateImageStat(simImagReq);

		} else if (objSource.equals(m_objUpdateStaticChkSrc.getDeviceDrv())) {

			boolean devDrvReq = ((JRadioButton) objSource).isSelected();
			objStaticChkInfo.updateDevDrvStat(devDrvReq);

		}

		else if (objSource.equals(m_objUpdateStaticChkSrc.getRLK())) {

			boolean bRLK = ((JRadioButton) objSource).isSelected();
			objStaticChkInfo.updateRLK(bRLK);

		} else if (objSource.equals(m_objUpdateStaticChkSrc.getOKButton())) {

			// OK only stores the opted items through updateCheckedInfo and closes. No update check
			// is run.
			m_bStatus = m_objUpdateManager.updateCheckedInfo(objStaticChkInfo);
			m_objUpdateStaticChkSrc.dispose();

		}
	}

}

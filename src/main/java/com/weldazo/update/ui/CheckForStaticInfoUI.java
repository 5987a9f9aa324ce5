package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.service.UpdateUtils;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class implements Check for Static Updates dialog
 * 
 *
 */
public class CheckForStaticInfoUI extends JDialog {

	/**
	 * Value of the constant containing the width of the dialog.
	 */
	private static final int WIDTH = 300;

	/**
	 * Value of the constant containing the height of the dialog.
	 */
	private static final int HEIGHT = 180;

	/**
	 * The StaticInfoOptBO object that holds which static updates are opted.
	 */
	private StaticInfoOptBO m_objStaticInfoOpt = null;

	/**
	 * Button instantiated to the Check for Updates Now JButton.
	 */
	private JButton m_btnChkUpdNow = null;

	/**
	 * Button instantiated to the OK JButton.
	 */
	private JButton m_btnOK = null;

	/**
	 * RadioButton created to Check for Updates UT Profile RadioButton.
	 */
	private JRadioButton m_chkUTProfile = null;

	/**
	 * RadioButton created to Check for Updates SIM Image RadioButton.
	 */
	private JRadioButton m_chkSIMImg = null;

	/**
	 * RadioButton created to Check for Updates Device Driver RadioButton.
	 */
	private JRadioButton m_chkDeviceDrv = null;

	/**
	 * RadioButton created to Check for Updates RLK RadioButton.
	 */
	private JRadioButton m_chkRLK = null;

	/**
	 * for storing the Check for Static UI labels,form etc.
	 */
	private Map m_CheckStaticUpdatesMap = null;
	
	/**
	 * Used only to load the satellite configuration properties in createGUI.
	 */
	private UpdateUtils m_objUpdateUtils = null;	
	
	/**
	 * Its DownloadButton entry decides whether the RLK option is created.
	 */
	private Properties m_objPropSatelliteConfig = null;
	

	/**
	 * CheckForStaticUpdates file name
	 */
	private static final String STATIC_FILE_NAME = "CheckForStaticUpdates";

	/**
	 * Update Static Lable
	 */
	private static final String STATIC_UPDATE = "lblCheckStaticUpdate";

	/**
	 * Static Title
	 */
	private static final String STATIC_TITLE = "title";

	/**
	 * Chk UTProfile
	 */
	private static final String STATIC_UTPROFILE = "chkUTProfile";

	/**
	 * chkSIMImages
	 */
	private static final String STATIC_SIM = "chkSIMImages";

	/**
	 * chkDeviceDrv
	 */
	private static final String STATIC_DEVICE_DRV = "chkDeviceDrv";

	/**
	 * Btn Check Static Updates Label
	 */
	private static final String STATIC_BUTTON_LBL = "btnCheckStaticUpdatesNow";

	/**
	 * Button OK label
	 */
	private static final String STATIC_OK_LBL = "btnOK";

	/**
	 * chkRLK
	 */
	private static final String STATIC_RLK = "chkRLK";
	
	/**
	 * Property key deciding whether the RLK option is shown
	 */
	private static final String DOWNLOAD_BTN = "DownloadButton";
	

	/**
	 * This constructor creates the CheckForStaticUpdatesUI dialog
	 */

	public CheckForStaticInfoUI() {

		// The launch pad's main frame owns the dialog, so the dialog stays above it.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());

	}

	/**
	 * This method displays the CheckForStaticUpdatesUI dialog
	 * @param objStaticInfo static info opt bo
	 */
	public void display(final StaticInfoOptBO objStaticInfo) {
		/*
		 * The PLAF is swapped for the system look and feel while the dialog
		 * is shown and restored afterwards
		 */
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		// Switched before createGUI so the components are built with the system look and feel. The
		// restore afterwards affects only components created later.
		setNativeLookAndFeel();
		m_objStaticInfoOpt = objStaticInfo;
		createGUI();
		setSize(CheckForStaticInfoUI.WIDTH, CheckForStaticInfoUI.HEIGHT);
		setLocation(this);
		// Modal, so setVisible(true) blocks until the listener disposes the dialog or the user
		// closes it. The old look and feel is restored only after that.
		setModal(true);
		setResizable(false);
		setVisible(true);
		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * Used to restore the given look and feel of the UI.
	 * 
	 * @param lookAndFeel look and feel
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception ex) {
		}
	}

	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex) {
		}
	}

	

	/**
	 * This method creates the GUI for display.
	 */
	public void createGUI() {

		// Height of the options panel: 100 without the RLK row, 110 with it.
		int nHgt = 100;
		try {
			m_objUpdateUtils = new UpdateUtils();
			m_CheckStaticUpdatesMap = ScreenResourceManager
					.getScreenElements(CheckForStaticInfoUI.STATIC_FILE_NAME);
			// A failure in any of these loads is only printed. The map or the properties then stay
			// null, and the lookups below throw NullPointerException.
			m_objPropSatelliteConfig = m_objUpdateUtils.readPropertyFile("com/weldazo/configfiles/SatelliteConfiguration_en.properties");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (FileReadErrorException e) {

			e.printStackTrace();
		} catch (PropertyFileValueMissingException e) {

			e.printStackTrace();
		}

		setTitle(getMapValue(m_CheckStaticUpdatesMap,
				CheckForStaticInfoUI.STATIC_TITLE));

		// All options share one group, so selecting one deselects the others. Deselected buttons
		// fire no action event, so the listener only hears of the newly selected one.
		ButtonGroup objButtonGroup = new ButtonGroup();

		Container objContentPane = getContentPane();
		JPanel objMainPanel = new JPanel();
		// Null layout: every child is placed by its setBounds.
		objMainPanel.setLayout(null);

		CheckForStaticInfoListener objUpdChkListener = new CheckForStaticInfoListener(
				this);

		JPanel objChkUpdPanel = new JPanel();
		objChkUpdPanel.setLayout(null);

		EtchedBorder objChkUpdEtchedBorder = new EtchedBorder();
		TitledBorder objChkUpdTitledBorder = new TitledBorder(
				objChkUpdEtchedBorder, getMapValue(m_CheckStaticUpdatesMap,
						CheckForStaticInfoUI.STATIC_UPDATE));
		objChkUpdPanel.setBorder(objChkUpdTitledBorder);
		
		objChkUpdPanel.setFont(ConstantClass.T3FONT);

		// Provisional bounds; they are replaced once nHgt is known.
		objChkUpdPanel.setBounds(5, 0, 284, 115);

		m_chkUTProfile = new JRadioButton(getMapValue(m_CheckStaticUpdatesMap,
				CheckForStaticInfoUI.STATIC_UTPROFILE), m_objStaticInfoOpt
				.isProfileOpted());
		// Rows are 20 px apart, at y 20, 40, 60 and, for RLK, 80.
		m_chkUTProfile.setBounds(10, 20, 240, 20);
		m_chkUTProfile.setFont(ConstantClass.T3FONT);
		objButtonGroup.add(m_chkUTProfile);
		m_chkUTProfile.addActionListener(objUpdChkListener);
		objChkUpdPanel.add(m_chkUTProfile);

		m_chkSIMImg = new JRadioButton(getMapValue(m_CheckStaticUpdatesMap,
				CheckForStaticInfoUI.STATIC_SIM), m_objStaticInfoOpt
				.isImageOpted());
		m_chkSIMImg.setBounds(10, 40, 270, 20);
		m_chkSIMImg.setFont(ConstantClass.T3FONT);
		objButtonGroup.add(m_chkSIMImg);
		m_chkSIMImg.addActionListener(objUpdChkListener);
		objChkUpdPanel.add(m_chkSIMImg);

		m_chkDeviceDrv = new JRadioButton(getMapValue(m_CheckStaticUpdatesMap,
				CheckForStaticInfoUI.STATIC_DEVICE_DRV), m_objStaticInfoOpt
				.isDevDrvOpted());
		m_chkDeviceDrv.setBounds(10, 60, 270, 20);
		m_chkDeviceDrv.setFont(ConstantClass.T3FONT);
		objButtonGroup.add(m_chkDeviceDrv);
		m_chkDeviceDrv.addActionListener(objUpdChkListener);
		objChkUpdPanel.add(m_chkDeviceDrv);

			
				// The RLK option is only shown when the download button is enabled in the configuration
				boolean isDownloadBtn = Boolean
				.parseBoolean((String) m_objPropSatelliteConfig.get(DOWNLOAD_BTN)); 
			
			// A missing DownloadButton key gives null, which parseBoolean turns into false. The
			// RLK row is then hidden and getRLK returns null.
			if(isDownloadBtn)
			{
				m_chkRLK = new JRadioButton(getMapValue(m_CheckStaticUpdatesMap,
						CheckForStaticInfoUI.STATIC_RLK), m_objStaticInfoOpt
						.isRLKOpted());
				m_chkRLK.setBounds(10, 80, 270, 20);
				m_chkRLK.setFont(ConstantClass.T3FONT);
				objButtonGroup.add(m_chkRLK);
				m_chkRLK.addActionListener(objUpdChkListener);
				objChkUpdPanel.add(m_chkRLK);
				nHgt = 110;
			}
			

		objChkUpdPanel.setBounds(5, 0, 284, nHgt);

		objMainPanel.add(objChkUpdPanel);

		JPanel objOKPanel = new JPanel();
		objOKPanel.setLayout(new BoxLayout(objOKPanel, BoxLayout.X_AXIS));
		// Fixed at y 115, below the options panel whatever its height (at most 110).
		objOKPanel.setBounds(5, 115, 284, 30);

		m_btnChkUpdNow = new JButton(getMapValue(m_CheckStaticUpdatesMap,
				CheckForStaticInfoUI.STATIC_BUTTON_LBL));
		m_btnChkUpdNow.setEnabled(true);
		// Under the BoxLayout of objOKPanel these bounds are ignored. Glue and struts decide the
		// button positions.
		m_btnChkUpdNow.setBounds(200, 5, 80, 20);
		m_btnChkUpdNow.setFont(ConstantClass.T3FONT);
		m_btnChkUpdNow.addActionListener(objUpdChkListener);
		objOKPanel.add(m_btnChkUpdNow);
		objOKPanel.add(Box.createGlue());
		objOKPanel.add(Box.createHorizontalStrut(10));

		m_btnOK = new JButton(getMapValue(m_CheckStaticUpdatesMap,
				CheckForStaticInfoUI.STATIC_OK_LBL));
		m_btnOK.setBounds(200, 5, 80, 20);
		m_btnOK.setFont(ConstantClass.T3FONT);
		m_btnOK.addActionListener(objUpdChkListener);
		objOKPanel.add(Box.createGlue());
		objOKPanel.add(m_btnOK);
		objOKPanel.add(Box.createHorizontalStrut(10));

		objMainPanel.add(objOKPanel);

		objContentPane.add(objMainPanel);

	}

	/**
	 * This method returns the StaticInfoOptBO object created by this class.
	 *
	 * @return m_objStaticInfoOpt
	 */
	public StaticInfoOptBO getStaticCheckInfo() {

		return m_objStaticInfoOpt;
	}

	/**
	 * This method returns the button that initiates a check for updates.
	 *
	 * @return m_btnChkUpdNow
	 */
	public JButton getCheckUpdateButton() {

		return m_btnChkUpdNow;
	}

	/**
	 * This method returns the OK button.
	 *
	 * @return m_btnOK
	 */
	public JButton getOKButton() {

		return m_btnOK;
	}

	/**
	 * This method returns the UTprofile RadioButton.
	 * 
	 * @return m_chkUTProfile
	 */
	public JRadioButton getUTProfile() {

		return m_chkUTProfile;
	}

	/**
	 * This method returns the SIM image RadioButton.
	 * 
	 * @return m_chkSIMImg
	 */
	public JRadioButton getSIMImage() {

		return m_chkSIMImg;
	}

	/**
	 * This method returns the Device Driver RadioButton.
	 * 
	 * @return m_chkDeviceDrv
	 */
	public JRadioButton getDeviceDrv() {

		return m_chkDeviceDrv;
	}

	/**
	 * This method returns the RLK RadioButton.
	 * 
	 * @return m_chkRLK
	 */
	public JRadioButton getRLK() {

		// Null when the DownloadButton property is not "true".
		return m_chkRLK;
	}

	/**
	 * This method sets the location of the dialog screen such that it always
	 * appears at the center of the screen
	 *
	 * @param dialog instance of the dialog
	 */

	public void setLocation(final JDialog dialog) {

		Toolkit toolkit = null;
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();

		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();

		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();

		// Uses the current size, so call it after setSize. A 1920x1080 screen and a 300x180 dialog
		// give (810, 450).
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * This method looks up the key in the map and returns its value, or an
	 * empty string if the value is missing.
	 *
	 * @param updatesMap map of updates info
	 * @param key key
	 *
	 * @return String
	 */

	private String getMapValue(final Map updatesMap, final String key) {

		// A missing key yields "", so the labels and title are never null. A null map throws
		// NullPointerException.
		String value = (String) updatesMap.get(key);
		if (value == null) {
			value = "";
		}
		return value;
	}

}

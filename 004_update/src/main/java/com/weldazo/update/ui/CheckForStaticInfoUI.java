package com.weldazo.update.ui;

import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.StaticInfoOptBO;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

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
 * To display the GUI Screen to enable, select and perform check for updates for
 * static informations.
 */
public class CheckForStaticInfoUI extends JDialog {

	// Constants
	private static final int WIDTH = 300;

	/**
	 * WIDTH and HEIGHT also drive child bounds. Panels are WIDTH - 16 = 284 wide from x = 5. The
	 * content spans y 0 to 145, and the rest of the 180 is left for the title bar.
	 */
	private static final int HEIGHT = 180;

	// Variables
	/**
	 * To hold the static informations option selected
	 */
	private StaticInfoOptBO m_objStaticInfoOpt = null;

	/**
	 * To hold the instance of “Check for updates now” button
	 */
	private JButton m_btnChkUpdNow = null;

	/**
	 * To hold the instance of “OK” button
	 */
	private JButton m_btnOK = null;

	/**
	 * To hold the radio button for UT Profile information
	 */
	private JRadioButton m_chkUTProfile = null;

	/**
	 * To hold the radio button for SIM Image Update information
	 */
	private JRadioButton m_chkSIMImg = null;

	/**
	 * To hold the radio button for Device driver & Other information
	 */
	private JRadioButton m_chkDeviceDrv = null;

	// For ScreenResource manager
	/**
	 * To hold the CheckForStaticUpdates values from the ScreenResource Manager
	 */
	private Map m_CheckStaticUpdatesMap = null;

	/**
	 * Represents the screen resource name for the CheckForStaticUpdates screen
	 */
	private static final String STATIC_FILE_NAME = "CheckForStaticUpdates";

	/**
	 * To hold the string value for lblCheckStaticUpdate
	 */
	private static final String STATIC_UPDATE = "lblCheckStaticUpdate";

	/**
	 * To hold the string value for title
	 */
	private static final String STATIC_TITLE = "title";

	/**
	 * To hold the string value for chkUTProfile
	 */
	private static final String STATIC_UTPROFILE = "chkUTProfile";

	/**
	 * To hold the string value for chkSIMImages
	 */
	private static final String STATIC_SIM = "chkSIMImages";

	/**
	 * To hold the string value for chkDeviceDrv
	 */
	private static final String STATIC_DEVICE_DRV = "chkDeviceDrv";

	/**
	 * To hold the String value for btnCheckStaticUpdatesNow
	 */
	private static final String STATIC_BUTTON_LBL = "btnCheckStaticUpdatesNow";

	/**
	 * To hold the String value for btnOK
	 */
	private static final String STATIC_OK_LBL = "btnOK";

	// Constructor
	/**
	 * Create the instance of the class
	 */
	public CheckForStaticInfoUI() {
		// The main frame is the owner, so LaunchPadUI must exist before this dialog is built.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
	}

	// Methods
	/**
	 * To display the Check for updates GUI Screen
	 */
	public void display(StaticInfoOptBO objStaticInfo) {

		// The current look and feel is saved here and restored once the modal dialog closes.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

		// A look and feel only applies to components created after it is set, so this must run
		// before createGUI.
		setNativeLookAndFeel();

		// store the static information options to local variable
		m_objStaticInfoOpt = objStaticInfo;
		// Create the GUI
		createGUI();

		// Set the size
		setSize(WIDTH, HEIGHT);

		// Centring reads the dialog's current size, so this must follow setSize. Otherwise the
		// size is 0 and the top-left corner lands at the screen centre.
		setLocation(this);

		// Set the modality
		setModal(true);

		// Disable resizing of the dialog
		setResizable(false);

		// Start the dialog
		setVisible(true);

		// setVisible on a modal dialog blocks until dispose. The old look and feel is therefore
		// restored only after the dialog closes, and its components keep the native one.
		setLookAndFeel(oldLookAndFeel);

	}

	/**
	 * This method sets the given look and feel
	 * 
	 * @param lookAndFeel
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		// Any failure is ignored and the current look and feel stays in effect.
		try {
			// update the UI with specified look and feel instance.
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			// do nothing
		}
	}

	/**
	 * This method sets the native look and feel
	 * 
	 */
	private void setNativeLookAndFeel() {

		// If the system look and feel cannot be set, the current one stays.
		try {
			// get the default look and feel according to the platform and
			// update the UI
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		} catch (Exception e) {
			// do nothing
		}
	}

	/**
	 * To create the user interface
	 */
	public void createGUI() {
		// Load the screen texts
		try {
			// On FileNotFoundException only the trace is printed. The map keeps its prior value,
			// which is null on the first call, and getMapValue below reads from it.
			m_CheckStaticUpdatesMap = ScreenResourceManager
					.getScreenElements(STATIC_FILE_NAME);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// Set the title
		setTitle(getMapValue(m_CheckStaticUpdatesMap, STATIC_TITLE));

		// To group the radio buttons
		ButtonGroup objButtonGroup = new ButtonGroup();

		// Layout is null, so children appear only where setBounds puts them.
		Container objContentPane = getContentPane();

		JPanel objMainPanel = new JPanel();
		objMainPanel.setLayout(null);

		// For the radio button listener
		CheckForStaticInfoListener objUpdChkListener = new CheckForStaticInfoListener(
				this);

		///////////////////////////////////////////////////////////////////////
		// Create the CHECK For Updates panel
		JPanel objChkUpdPanel = new JPanel();
		objChkUpdPanel.setLayout(null);
		EtchedBorder objChkUpdEtchedBorder = new EtchedBorder();
		TitledBorder objChkUpdTitledBorder = new TitledBorder(
				objChkUpdEtchedBorder, getMapValue(m_CheckStaticUpdatesMap,
						STATIC_UPDATE));
		objChkUpdPanel.setBorder(objChkUpdTitledBorder);
		// Panel occupies x 5 to 289 and y 0 to 115, above the button row that starts at y = 115.
		objChkUpdPanel.setBounds(5, 0, WIDTH - 16, 115);

		// Initial selection comes from the BO, and the listener updates the same BO on clicks.
		m_chkUTProfile = new JRadioButton(getMapValue(
				m_CheckStaticUpdatesMap, STATIC_UTPROFILE), m_objStaticInfoOpt
				.isProfileOpted());
		// Rows sit at y 20, 40 and 60, each 20 high, inside the 115-high titled panel.
		m_chkUTProfile.setBounds(10, 20, 240, 20);
		// A ButtonGroup keeps one selection. If the BO marks several options, the first selected
		// button added keeps it and later ones are cleared on add.
		objButtonGroup.add(m_chkUTProfile);
		m_chkUTProfile.addActionListener(objUpdChkListener);
		objChkUpdPanel.add(m_chkUTProfile);

		m_chkSIMImg = new JRadioButton(getMapValue(m_CheckStaticUpdatesMap,
				STATIC_SIM), m_objStaticInfoOpt.isImageOpted());
		m_chkSIMImg.setBounds(10, 40, 270, 20);
		objButtonGroup.add(m_chkSIMImg);
		m_chkSIMImg.addActionListener(objUpdChkListener);
		objChkUpdPanel.add(m_chkSIMImg);

		m_chkDeviceDrv = new JRadioButton(getMapValue(
				m_CheckStaticUpdatesMap, STATIC_DEVICE_DRV), m_objStaticInfoOpt
				.isDevDrvOpted());
		m_chkDeviceDrv.setBounds(10, 60, 270, 20);
		objButtonGroup.add(m_chkDeviceDrv);
		m_chkDeviceDrv.addActionListener(objUpdChkListener);
		objChkUpdPanel.add(m_chkDeviceDrv);

		// Add check updates panel
		objMainPanel.add(objChkUpdPanel);

		///////////////////////////////////////////////////////////////////////
		// Create panel for Buttons
		JPanel objOKPanel = new JPanel();
		// BoxLayout places these children left to right, so the buttons' setBounds values are
		// replaced at layout time.
		objOKPanel.setLayout(new BoxLayout(objOKPanel, BoxLayout.X_AXIS));
		objOKPanel.setBounds(5, 115, WIDTH - 16, 30);

		m_btnChkUpdNow = new JButton(getMapValue(m_CheckStaticUpdatesMap,
				STATIC_BUTTON_LBL));
		m_btnChkUpdNow.setEnabled(true);
		m_btnChkUpdNow.setBounds(200, 5, 80, 20);
		m_btnChkUpdNow.addActionListener(objUpdChkListener);
		objOKPanel.add(m_btnChkUpdNow);
		// The two glues share any spare width, and each strut adds a fixed 10 px gap.
		objOKPanel.add(Box.createGlue());
		objOKPanel.add(Box.createHorizontalStrut(10));

		m_btnOK = new JButton(getMapValue(m_CheckStaticUpdatesMap,
				STATIC_OK_LBL));
		m_btnOK.setBounds(200, 5, 80, 20);
		m_btnOK.addActionListener(objUpdChkListener);
		objOKPanel.add(Box.createGlue());
		objOKPanel.add(m_btnOK);
		objOKPanel.add(Box.createHorizontalStrut(10));

		// Add button panel
		objMainPanel.add(objOKPanel);

		// Add all panel to common dialog
		objContentPane.add(objMainPanel);

	}

	/**
	 * To return the BO Object
	 * 
	 * @return StaticInfoOptBO
	 */
	public StaticInfoOptBO getStaticCheckInfo() {
		// Returns the same BO passed to display. The listener changes it in place, so the caller
		// sees the edits.
		return m_objStaticInfoOpt;
	}

	/**
	 * To return Check for update button
	 * 
	 * @return JButton
	 */
	public JButton getCheckUpdateButton() {
		return m_btnChkUpdNow;
	}

	/**
	 * To return OK button
	 * 
	 * @return JButton
	 */
	public JButton getOKButton() {
		return m_btnOK;
	}

	/**
	 * To return radio button ProfileReq Required
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getUTProfile() {
		return m_chkUTProfile;
	}

	/**
	 * To return radio button SIMImg Required
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getSIMImage() {
		return m_chkSIMImg;
	}

	/**
	 * To return radio button DeviceDrv Required
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getDeviceDrv() {
		return m_chkDeviceDrv;
	}

	/**
	 * To place the dialog in the center of the screen
	 * 
	 * @param dialog
	 */
	public void setLocation(JDialog dialog) {
		/**
		 * To hold the Toolkit object
		 */
		Toolkit toolkit = null;

		/**
		 * To get the dimension of the screen
		 */
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();

		/**
		 * To get the height of the dialog
		 */
		int nFrameHeight = dialog.getHeight();

		/**
		 * To get the width of the dialog
		 */
		int nFrameWidth = dialog.getWidth();

		// Centres the dialog. Example: a 1920x1080 screen and a 300x180 dialog give (810, 450). A
		// dialog larger than the screen gets a negative offset.
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);

	}

	/**
	 * To return String value of a particular String
	 *
	 * @param updatesMap :
	 *            Hold the map of screen elements from the ScreenResourceManager
	 * @param key :
	 *            String key value of the updates Map
	 * @return : Value of the particular String
	 */
	private String getMapValue(Map updatesMap, String key) {
		/**
		 * To hold the String value for updatesMap passed
		 */
		String value = (String) updatesMap.get(key);

		// if the String value is null
		if (value == null) {
			// A missing key yields an empty label rather than null.
			value = "";
		}

		// Return the String value
		return value;
	}

}

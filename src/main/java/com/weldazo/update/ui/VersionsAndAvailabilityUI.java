package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompUpgrade;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.update.service.UpdateUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class provides a dialog for displaying software Availablity and authorized Download contents. This dialog has
 * displays the following: 
 * 1. Currently installed component versions. 
 * 2. Available updates.
 * 3. Authorized Downloadable files. 
 * 4. Downloaded status of the files. 
 * 5. Currently installed status of the files.
 * This dialog also has buttons to initiate the download and install processes.
 * 
 */
public class VersionsAndAvailabilityUI implements ItemListener {
    /** Fixed dialog width */
    private static final int WIDTH = 730;

    /** Fixed dialog height */
    private static final int HEIGHT = 440;

    /** Panel holding the softwares scroll pane */
    private JPanel objPanel = null;

    /** Container Dialog */
    public static JDialog m_objContainerDialog = null;

    /** Panel for displaying all softwares */
    private JPanel m_objDisplaySoftwaresPanel = null;

    /** Panel for displaying information regarding all the softwares */
    private JPanel m_objParentPanel = null;

    /** Panel for the download and install buttons */
    private JPanel m_objButtomPanel = null;

    /** Software description header Panel */
    private JPanel objHeaderPanel = null;

    /** Label for Software Name */
    private JLabel m_lblSoftwareName = null;

    /** Displays the releease notes */
    private JTextArea m_txtDisplayNotes = null;

    /** Panel for displaying the information of the software */
    private JPanel m_ReleaseSoftwarePanel = null;

    /** Panel displaying the progress */
    private JPanel m_objProgressPanel = null;

    /** Scroll pane for displaying the softwares info */
    private JScrollPane m_objScrollPane = null;

    /** Header description */
    private JLabel m_lblHeaderDescription = null;

    /** Version header */
    private JLabel m_lblHeaderVersion = null;

    /** Size header */
    private JLabel m_lblHeaderReleaseSize = null;

    /** Downloaded header */
    private JLabel m_lblHeaderDownlod = null;

    /** Installed header */
    private JLabel m_lblHeaderInstall = null;

    /**
     * Panel contains interne panel along with scroll panel in it.
     */
    private JPanel m_objSoftwaresPanel = null;

    /** Download the selected softwares button */
    private JButton m_btnDownload = null;

    /** Install the selected softwares button */
    private JButton m_btnInstall = null;

    /** First line seperator */
    private JLabel m_lblFirstLineSeperator = null;

    /** Second line seperator */
    private JLabel m_lblSecondLineSeperator = null;

    /** Third line seperator */
    private JLabel m_lblThirdLineSeperator = null;

    /** Fourth line seperator */
    private JLabel m_lblFourthLineSeperator = null;

    /** Scrollpane for displaying the release info */
    private JScrollPane m_objReleaseScrollPane = null;

    /** Displays component info */
    private JPanel m_objCompInfoDescriptionPanel = null;

    /** Displays Static info description */
    private JPanel m_objStaticInfoDescriptionPanel = null;

    /** Radio button of the current row */
    private JRadioButton m_objMMIRadioBtn = null;

    /** Label shows the Version info */
    private JLabel m_lblSoftwareVersion = null;

    /** Label shows the release size info */
    private JLabel m_lblReleaseSize = null;

    /** Label shows the downloaded info */
    private JLabel m_lblIsDownloaded = null;

    /** Label shows the Installed info */
    private JLabel m_lblIsInstalled = null;

    /** Represents entries (<key,value>) of resource file. */
    private Map m_VersionsAvailabilityMap = null;

    /** Current component upgrade. */
    private CompUpgrade m_objCompUpgrade = null;

    /** Current static information entry. */
    private StaticInfoBO m_objStaticInfoBO = null;

    /** List that contains the comp upgrades as an input. */
    private List m_lstCompUpgrade = null;

    /** List that contains the static informations as an input. */
    private List m_lstStaticInfo = null;

    /** List that contains the Static Images as an Input */
    private List m_lstStaticImage = null;

    /** List contains full base and upgradable images. */
    private List m_lstUpgrade = null;

    /** List that contains the upgradeable Images as an Input */
    private List m_lstUpgradeImage = null;

    /** Response TO as an Input would be ResponseTO */
    private ResponseTO m_objResponseTO = null;

    /** Represents upgradeable images entries of List. */
    private UpgradeImage m_objUpgradeImage = null;

    /** Interactions with the UpdateManger Class. */
    private UpdateManager m_objUpdateManager = null;

    /** Component information of the current upgrade image */
    private ComponentBO m_objComponentBO;

    /** Listens the events and performs actions according to it. */
    private VersionAndAvailabilityListener m_objVerAvailListener = null;

    /** Currently selected radio button */
    private JRadioButton m_objRadioBtn = null;

    /** Title version and release label */
    private JLabel m_lblTitleBganSw = null;

    /** Selection mode: 1 takes the lists from the listener, 0 from the response */
    private int m_nSelect = 0;

    /** Property file name */
    private static final String VER_AND_AVAIL_FILE_NAME = "VersionsAndAvailability";

    /** Download button label */
    private static final String DOWNLOAD_NOW = "btnDownloadNow";

    /** install button label */
    private static final String INSTALL_NOW = "btnInstallNow";

    /** Version Availabitity Screen title */
    private static final String VER_AVALI_SCREEN_TITLE = "titleVersionAvailability";

    /** Update available title label */
    private static final String TITLE_UPDATE_AVALIABLE = "titleUpdateAvailability";

    /** Version Availabitity screen title */
    private static final String LBL_VERSION_AVALIABLE = "lblVersionAvailability";

    /** Installed label */
    private static final String LBL_INSATLLED = "txtInstalled";

    /** Downloaded label */
    private static final String LBL_DOWNLOAD = "lblDownloaded";

    /** Releases description label */
    private static final String TXT_NOTE = "txtReleaseNotes";

    /** Release notes title */
    private static final String RELEASE_DESC = "lblReleaseNotes";

    /** Software description label */
    private static final String LBL_DESCRIPTION = "lblSoftware";

    /** Release size label */
    private static final String LBL_RELEASE_SIZE = "lblSize";

    /** File version label */
    private static final String LBL_VERSION = "lblVersion";

    /** Label to display No Updates Available when there are no upgrade images */
    private static final String NO_UPDATES_AVAIL = "lblNoUpdatesAvailable";

    /** Represents "No" value */
    private static final String NO_VALUE = "lblNo";

    /** Represents "Yes" value */
    private static final String YES_VALUE = "lblYes";

    /** Progress status flag; selections update the buttons only while it is true */
    public static boolean bProgressStatus = true;

    /** Default dialog font **/
    private static Font m_font = new Font("Dialog", Font.PLAIN, 12);

    /**
     * Creates New instance of version and availability field settings and calls other method according to it.
     */
    public VersionsAndAvailabilityUI() {
        // The update manager is used to look up the installed version of a component when images
        // are filtered.
        m_objUpdateManager = UpdateManager.getInstance();
    }

    /**
     * This method is called from outside to display the GUI.
     * 
     * @param objResponseTO
     *            Object of ResponseTO. This object contains data to be displayed.
     */
    public void display(ResponseTO objResponseTO) {

        m_objResponseTO = objResponseTO;

        createGUI();
    }

    /**
     * This method creates the GUI for VersionsAndAvailabilityUI.
     */
    private void createGUI() {

        ClassLoader classLoader = getClass().getClassLoader();

        // The current look and feel is saved, and the system one set, before any component is
        // created. Swing components take their UI delegates from the look and feel that is active
        // when they are created.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();

        try {
            // Loads the map from property file.
            m_VersionsAvailabilityMap = ScreenResourceManager.getScreenElements(VER_AND_AVAIL_FILE_NAME);
        }
        catch (FileNotFoundException e) {

            // If the resource file is missing, the map keeps its earlier value, which is null on
            // the first build. getMapValue reads this map for every label text below.
            e.printStackTrace();

        }

        // All rows and separators are stacked in this panel with a vertical BoxLayout. A new panel
        // is made on every createGUI call, so rows from an earlier build do not carry over.
        m_objDisplaySoftwaresPanel = new JPanel();
        m_objDisplaySoftwaresPanel.setLayout(new BoxLayout(m_objDisplaySoftwaresPanel, BoxLayout.Y_AXIS));

        // instantiating container dialog
        m_objContainerDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        // The dialog is kept in a public static field. Each createGUI call, including the refresh
        // methods, replaces that reference with a new dialog.
        m_objContainerDialog.setSize(new Dimension(WIDTH, HEIGHT));

        // Must come after setSize, since centering uses the dialog's width and height.
        setLocation(m_objContainerDialog);

        // The layout is absolute. The bounds below assume the fixed 730 x 440 size, and the dialog
        // is made not resizable so they stay valid.
        m_objContainerDialog.getContentPane().setLayout(null);

        m_objContainerDialog.setTitle(getMapValue(m_VersionsAvailabilityMap, VER_AVALI_SCREEN_TITLE));

        m_objContainerDialog.setResizable(false);

        m_objParentPanel = new JPanel();

        // Creates Etched border, which not requires any parameters
        EtchedBorder objEtb = new EtchedBorder();

        m_objParentPanel.setBorder(new TitledBorder(objEtb, getMapValue(m_VersionsAvailabilityMap, LBL_VERSION_AVALIABLE)));

        // The parent panel spans y 7 to 267, the release notes panel 270 to 365 and the button
        // panel 370 to 400. The three do not overlap inside the 440 pixel dialog.
        m_objParentPanel.setBounds(7, 7, 709, 260);
        m_objParentPanel.setLayout(null);

        // Software description header panel creation..
        objHeaderPanel = new JPanel();
        objHeaderPanel.setBorder(new EtchedBorder());
        objHeaderPanel.setLayout(null);
        // Header columns start at x 20 for description, 195 for version, 345 for size, 480 for
        // downloaded and 585 for installed. Separator images sit at 180, 340, 475 and 580, and the
        // row labels are placed to line up with these columns.
        objHeaderPanel.setBounds(10, 50, 688, 35);

        // Update Available Label for Title
        m_lblTitleBganSw = new JLabel();

        m_lblTitleBganSw.setBounds(10, 18, 685, 20);
        m_lblTitleBganSw.setFont(ConstantClass.T3FONT_BOLD);
        m_lblTitleBganSw.setText(getMapValue(m_VersionsAvailabilityMap, TITLE_UPDATE_AVALIABLE));

        // To hold the description header
        m_lblHeaderDescription = new JLabel(getMapValue(m_VersionsAvailabilityMap, LBL_DESCRIPTION));
        m_lblHeaderDescription.setBounds(20, 5, 140, 20);
        m_lblHeaderDescription.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderDescription.setFont(ConstantClass.T3FONT_BOLD);

        // First line seperator image
        m_lblFirstLineSeperator = new JLabel();
        m_lblFirstLineSeperator.setBounds(180, 0, 10, 35);
        m_lblFirstLineSeperator.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));

        // To hold the version header
        m_lblHeaderVersion = new JLabel(getMapValue(m_VersionsAvailabilityMap, LBL_VERSION));
        m_lblHeaderVersion.setBounds(195, 5, 135, 20);
        m_lblHeaderVersion.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderVersion.setFont(ConstantClass.T3FONT_BOLD);

        // Second line seperator image
        m_lblSecondLineSeperator = new JLabel();
        m_lblSecondLineSeperator.setBounds(340, 0, 10, 35);
        m_lblSecondLineSeperator.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));

        // To hold the size header
        m_lblHeaderReleaseSize = new JLabel(getMapValue(m_VersionsAvailabilityMap, LBL_RELEASE_SIZE));
        m_lblHeaderReleaseSize.setBounds(345, 5, 130, 20);
        m_lblHeaderReleaseSize.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderReleaseSize.setFont(ConstantClass.T3FONT_BOLD);

        // Third line seperator image
        m_lblThirdLineSeperator = new JLabel();
        m_lblThirdLineSeperator.setBounds(475, 0, 10, 35);
        m_lblThirdLineSeperator.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));

        // To hold the downlod header
        m_lblHeaderDownlod = new JLabel(getMapValue(m_VersionsAvailabilityMap, LBL_DOWNLOAD));
        m_lblHeaderDownlod.setBounds(480, 5, 100, 20);
        m_lblHeaderDownlod.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderDownlod.setFont(ConstantClass.T3FONT_BOLD);

        // Fourth line seperator image
        m_lblFourthLineSeperator = new JLabel();
        m_lblFourthLineSeperator.setBounds(580, 0, 10, 35);
        m_lblFourthLineSeperator.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));

        // To hold the Install header
        m_lblHeaderInstall = new JLabel(getMapValue(m_VersionsAvailabilityMap, LBL_INSATLLED));
        m_lblHeaderInstall.setBounds(585, 5, 100, 20);
        m_lblHeaderInstall.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderInstall.setFont(ConstantClass.T3FONT_BOLD);

        // Adding label to the header panel
        objHeaderPanel.add(m_lblHeaderDescription);
        objHeaderPanel.add(m_lblFirstLineSeperator);
        objHeaderPanel.add(m_lblHeaderVersion);
        objHeaderPanel.add(m_lblSecondLineSeperator);
        objHeaderPanel.add(m_lblHeaderReleaseSize);
        objHeaderPanel.add(m_lblThirdLineSeperator);
        objHeaderPanel.add(m_lblHeaderDownlod);
        objHeaderPanel.add(m_lblFourthLineSeperator);
        objHeaderPanel.add(m_lblHeaderInstall);
        // Adding labels to the parent panel
        m_objParentPanel.add(objHeaderPanel);
        m_objParentPanel.add(m_lblTitleBganSw);

        // The progress panel is created before the listener, which takes it as an argument. The
        // listener is created before the rows are built, because getStaticImageList and
        // getUpgradeImageList read from it.
        m_objProgressPanel = new JPanel();

        // Listener registration
        m_objVerAvailListener = new VersionAndAvailabilityListener(this, m_objProgressPanel);
        // Rows are added to m_objDisplaySoftwaresPanel, so it must exist before this call. It is
        // wrapped in the scroll pane only afterwards.
        displaySoftwaresPanel();

        // Creates a scroll panel
        m_objScrollPane = new JScrollPane(m_objDisplaySoftwaresPanel);
        // Horizontal scrolling is off. Rows are fixed at 680 pixels wide so they fit the 686 pixel
        // wide panel.
        m_objScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_objScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_objScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));

        // To hold scroll pane
        objPanel = new JPanel();
        objPanel.setLayout(new BoxLayout(objPanel, BoxLayout.Y_AXIS));
        // The row area starts at y 90, below the 35 pixel header at y 50. Rows beyond its 160
        // pixel height scroll vertically.
        objPanel.setBounds(10, 90, 686, 160);

        // Adding the scroll pane to the panel
        objPanel.add(m_objScrollPane);
        m_objParentPanel.add(objPanel);

        // Release text area
        m_txtDisplayNotes = new JTextArea();
        m_txtDisplayNotes.setEditable(false);
        m_txtDisplayNotes.setLineWrap(true);
        m_txtDisplayNotes.setWrapStyleWord(true);
        m_txtDisplayNotes.setText(getMapValue(m_VersionsAvailabilityMap, TXT_NOTE));
        m_txtDisplayNotes.setFont(ConstantClass.T3FONT);

        m_objReleaseScrollPane = new JScrollPane(m_txtDisplayNotes);
        m_objReleaseScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_objReleaseScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_objReleaseScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
        m_objReleaseScrollPane.setBounds(16, 20, 680, 60);

        // Creates Etched border, which not requires any parameters
        EtchedBorder objReleaseEtb = new EtchedBorder();
        m_ReleaseSoftwarePanel = new JPanel();
        m_ReleaseSoftwarePanel.setBounds(7, 270, 709, 95);
        m_ReleaseSoftwarePanel.setBorder(new TitledBorder(objReleaseEtb, getMapValue(m_VersionsAvailabilityMap,
                        RELEASE_DESC)));

        m_ReleaseSoftwarePanel.setFont(ConstantClass.T3FONT);
        m_ReleaseSoftwarePanel.setLayout(null);
        m_ReleaseSoftwarePanel.add(m_objReleaseScrollPane);
        m_btnDownload = new JButton(getMapValue(m_VersionsAvailabilityMap, DOWNLOAD_NOW));
        // These action command strings, "Download" and "Install", are what the shared listener
        // receives from the two buttons.
        m_btnDownload.setActionCommand("Download");
        m_btnDownload.setFont(ConstantClass.T3FONT);

        m_btnDownload.addActionListener(m_objVerAvailListener);

        // Both buttons start disabled. Only selecting a row can enable them.
        m_btnDownload.setEnabled(false);

        m_btnInstall = new JButton(getMapValue(m_VersionsAvailabilityMap, INSTALL_NOW));
        m_btnInstall.setActionCommand("Install");
        m_btnInstall.setFont(ConstantClass.T3FONT);

        m_btnInstall.addActionListener(m_objVerAvailListener);

        m_btnInstall.setEnabled(false);

        m_objButtomPanel = new JPanel();
        m_objButtomPanel.setLayout(new BoxLayout(m_objButtomPanel, BoxLayout.LINE_AXIS));
        m_objButtomPanel.setBounds(7, 370, 709, 30);

        m_objButtomPanel.add(m_objProgressPanel);

        m_objButtomPanel.add(m_btnDownload);
        m_objButtomPanel.add(m_btnInstall);

        // Adds all panels to content pane.
        m_objContainerDialog.getContentPane().add(m_objParentPanel);
        m_objContainerDialog.getContentPane().add(m_objButtomPanel);
        m_objContainerDialog.getContentPane().add(m_ReleaseSoftwarePanel);

        m_objContainerDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        m_objContainerDialog.setModal(true);

        m_objContainerDialog.setVisible(true);

        // The dialog is modal, so setVisible above blocks until the dialog is closed. The earlier
        // look and feel is therefore restored only after that.
        setLookAndFeel(oldLookAndFeel);
    }

    /**
     * This method displays the GUI elements by getting the software information.
     */
    private void displaySoftwaresPanel() {
        m_lstCompUpgrade = new ArrayList();
        m_lstStaticImage = new ArrayList();
        m_objSoftwaresPanel = new JPanel();
        // Static information and component upgrades exclude each other. Each build shows only one
        // kind of row.
        if (!m_objResponseTO.isStaticInfoRequested()) {
            m_lstCompUpgrade = m_objResponseTO.getComponents();

            displayComponentInfo(getUpgradeImageList(m_lstCompUpgrade));
        }
        else {
            m_lstStaticInfo = m_objResponseTO.getStaticInfo();
            m_lstStaticImage = getStaticImageList(m_lstStaticInfo);
            displayStaticInformation(m_lstStaticImage);
        }
        m_objSoftwaresPanel.setVisible(true);

    }

    /**
     * Filters the upgrade images of each component: full base images are taken if present, otherwise the images that
     * are downloaded, have no prerequisite version or whose prerequisite version matches the installed version.
     * 
     * @param compUpgradeList
     *            List that contains the details of the component.
     * @return m_lstUpgrade the List which contains collection of UpgradeImages.
     */
    private List getUpgradeImageList(List compUpgradeList) {
        m_lstUpgradeImage = new ArrayList();
        // The result collects images from all components, in component order. It stays in
        // m_lstUpgrade, where itemStateChanged and getUpgradeList read it later.
        m_lstUpgrade = new ArrayList();
        boolean bFullbase = false;
        boolean result = false;
        String currentVersion = "";
        String nextVersion = "";

        for (int i = 0; i < compUpgradeList.size(); i++) {
            m_objCompUpgrade = (CompUpgrade) compUpgradeList.get(i);
            // The full base flag belongs to one component, so it must be cleared for each
            // component.
            bFullbase = false;

            // With m_nSelect 1 the listener's list is used for every component. The software type
            // checks below keep only the current component's images, so one shared list is still
            // split per component.
            if (m_nSelect == 1) {
                m_lstUpgradeImage = m_objVerAvailListener.getUpgradeImageList();
            }
            else if (m_nSelect == 0) {
                m_lstUpgradeImage = m_objCompUpgrade.getUpdates();
            }

            // Full base upgrade image check
            for (int j = 0; j < m_lstUpgradeImage.size(); j++) {
                m_objUpgradeImage = (UpgradeImage) m_lstUpgradeImage.get(j);
                if ((m_objCompUpgrade.getSwType()).equals(m_objUpgradeImage.getSwType())
                                && (m_objUpgradeImage.isFullBase())) {
                    m_lstUpgrade.add(m_objUpgradeImage);
                    // A full base image is always kept, even if there are several. Once one is
                    // found for this component's software type, the second pass skips all
                    // non-full-base images of that component.
                    bFullbase = true;
                }

            } // end of for loop m_lstUpgradeImage

            // upgrade image with prerequisites check
            for (int j = 0; j < m_lstUpgradeImage.size(); j++) {
                m_objUpgradeImage = (UpgradeImage) m_lstUpgradeImage.get(j);
                // In the second pass an image is kept if it is already downloaded, if its
                // prerequisite is "0.0.0", or if the installed version matches the prerequisite in
                // every compared part. Any other image is left out of the dialog.
                if ((m_objCompUpgrade.getSwType()).equals(m_objUpgradeImage.getSwType())
                                && !m_objUpgradeImage.isFullBase() && !bFullbase) {
                    // The component found by software type is only needed for its installed
                    // version in the prerequisite comparison below.
                    m_objComponentBO = m_objUpdateManager.getComponent(m_objUpgradeImage.getSwType());

                    if ((m_objUpgradeImage.isDownloaded())) {
                        m_lstUpgrade.add(m_objUpgradeImage);
                    }

                    else if (m_objUpgradeImage.getPreReqVersion().equals("0.0.0")) {
                        m_lstUpgrade.add(m_objUpgradeImage);

                    }
                    else {
                        // compareVersions reads the prerequisite from m_objUpgradeImage, which is
                        // set at the top of this loop. The comparison has to stay inside the loop
                        // so that it uses the image being tested.
                        currentVersion = m_objComponentBO.getCurrentInstallInfo().getVersionNumber();
                        nextVersion = m_objUpgradeImage.getPreReqVersion();
                        result = compareVersions(currentVersion, nextVersion);
                        if (result) {
                            m_lstUpgrade.add(m_objUpgradeImage);

                        } // end of if of compare

                    } // end of else of compare
                } // end of if of upgrade

            } // end of for loop m_lstUpgradeImage

        } // end of for loop of comp upgrades

        return m_lstUpgrade;
    }

    /**
     * This Method displays the GUI elements for Component Informations
     * 
     * @param lstUpgrade
     *            List of upgradabale images
     */
    private void displayComponentInfo(List lstUpgrade) {
        // A new group is made for each build, so only one row of this build can be selected at a
        // time.
        ButtonGroup m_objButtonGroup = new ButtonGroup();
        String strImageSize = "";
        // Displays no.of upgrade images
        for (int j = 0; j < lstUpgrade.size(); j++) {

            // Constructs Objects for each Field Values
            m_objUpgradeImage = (UpgradeImage) lstUpgrade.get(j);

            // To display the software name
            m_lblSoftwareName = new JLabel(m_objUpgradeImage.getSwType());
            m_lblSoftwareName.setBounds(51, 5, 150, 18);
            m_lblSoftwareName.setFont(ConstantClass.T3FONT);
            m_lblSoftwareName.setVisible(true);

            // To display the file size
            Long size = new Long(m_objUpgradeImage.getImageSize());
            // The size is shown as the plain decimal value of getImageSize, for example 12345 for
            // 12345.
            strImageSize = size.toString();

            // To diplay the file size
            m_lblReleaseSize = new JLabel(strImageSize, SwingConstants.CENTER);

            // To display the software version
            /*
             * This if loop id to display the NoUpdatesAvailable if the version of the file not present.
             */

            if ((m_objUpgradeImage.getVersionNum().equals("null") || (m_objUpgradeImage.getVersionNum().equals("")))) {

                m_lblSoftwareVersion = new JLabel("<HTML><p align=\"center\">"
                                + getMapValue(m_VersionsAvailabilityMap, NO_UPDATES_AVAIL) + "</p></HTML>");
                m_lblSoftwareVersion.setBounds(180, 0, 160, 30);
                m_lblSoftwareVersion.setHorizontalAlignment(SwingConstants.CENTER);

                m_lblReleaseSize.setBounds(379, 5, 60, 18);
            }
            else {

                m_lblSoftwareVersion = new JLabel(m_objUpgradeImage.getVersionNum());
                m_lblSoftwareVersion.setBounds(245, 6, 140, 18);
                m_lblReleaseSize.setBounds(379, 5, 60, 18);

            }

            m_lblSoftwareVersion.setFont(ConstantClass.T3FONT);
            m_lblReleaseSize.setFont(ConstantClass.T3FONT);

            // Shows the downloaded and installed status of file as YES or NO
            displayLabel();

            m_objMMIRadioBtn = new JRadioButton();
            // The button name is software type plus version. itemStateChanged builds the same key
            // to find the image, so both must change together. Two images with the same type and
            // version share a name, and both match.
            m_objMMIRadioBtn.setName(m_objUpgradeImage.getSwType() + m_objUpgradeImage.getVersionNum());

            m_objMMIRadioBtn.setBounds(2, 5, 25, 18);

            // Adding the Radio Buttons into Button Group
            m_objButtonGroup.add(m_objMMIRadioBtn);

            // Registering the Listener to Radio Button for Versions and
            // Availabilty
            m_objMMIRadioBtn.addItemListener(this);

            m_objCompInfoDescriptionPanel = new JPanel();

            // Minimum, preferred and maximum sizes are all 680 x 30, so the vertical BoxLayout
            // neither stretches nor shrinks a row.
            m_objCompInfoDescriptionPanel.setMinimumSize(new Dimension(680, 30));
            m_objCompInfoDescriptionPanel.setPreferredSize(new Dimension(680, 30));
            m_objCompInfoDescriptionPanel.setMaximumSize(new Dimension(680, 30));

            // Setting the layout to null for absolute position of the objects
            m_objCompInfoDescriptionPanel.setLayout(null);

            // Adding the UI objects to the Panel
            m_objCompInfoDescriptionPanel.add(m_objMMIRadioBtn);
            m_objCompInfoDescriptionPanel.add(m_lblSoftwareName);

            m_objCompInfoDescriptionPanel.add(m_lblSoftwareVersion);
            m_objCompInfoDescriptionPanel.add(m_lblReleaseSize);
            // getDownloadedStatus and getInstalledStatus return the labels built by the latest
            // displayLabel call. That call must stay after m_objUpgradeImage is set and before
            // these adds.
            m_objCompInfoDescriptionPanel.add(getDownloadedStatus());
            m_objCompInfoDescriptionPanel.add(getInstalledStatus());
            m_objCompInfoDescriptionPanel.setVisible(true);

            m_objDisplaySoftwaresPanel.add(m_objCompInfoDescriptionPanel);

            // method to display the seperator
            displaySeperator();
        }

        // no upgrade image at all: a "No updates available" row for each component
        for (int i = 0; lstUpgrade.size() == 0 && i < m_lstCompUpgrade.size(); i++) {
            m_objCompUpgrade = (CompUpgrade) m_lstCompUpgrade.get(i);
            m_objUpgradeImage = new UpgradeImage(m_objCompUpgrade.getSwType(), "", 0, "", 0L, "", "", "", false, false);

            // Sets the software name
            m_lblSoftwareName = new JLabel(m_objCompUpgrade.getSwType());
            m_lblSoftwareName.setBounds(51, 5, 150, 18);
            m_lblSoftwareName.setFont(ConstantClass.T3FONT);
            m_lblSoftwareName.setVisible(true);

            // Sets the NoUpdatesAvailable
            m_lblSoftwareVersion = new JLabel("<HTML><p align=\"center\">"
                            + getMapValue(m_VersionsAvailabilityMap, NO_UPDATES_AVAIL) + "</p></HTML>");
            m_lblSoftwareVersion.setHorizontalAlignment(SwingConstants.CENTER);
            m_lblSoftwareVersion.setBounds(180, 0, 160, 30);
            m_lblSoftwareVersion.setFont(ConstantClass.T3FONT);

            // Sets "----"in place of release size when there is no Updates.
            m_lblReleaseSize = new JLabel("----");

            // The "----" placeholder is placed at x 396, a bit right of a real size at 379, to sit
            // under the size header.
            m_lblReleaseSize.setBounds(396, 5, 70, 18);
            m_lblReleaseSize.setFont(ConstantClass.T3FONT);

            // Shows the downloaded and installed status of file as YES or NO
            displayLabel();

            m_objMMIRadioBtn = new JRadioButton();
            m_objMMIRadioBtn.setName(m_objUpgradeImage.getSwType() + m_objUpgradeImage.getVersionNum());
            m_objMMIRadioBtn.setBounds(2, 5, 25, 18);

            // Adding the Radio Buttons into Button Group
            m_objButtonGroup.add(m_objMMIRadioBtn);

            // Registering the Listener to Radio Button for Versions and
            // Availabilty
            m_objMMIRadioBtn.addItemListener(this);

            m_objCompInfoDescriptionPanel = new JPanel();

            m_objCompInfoDescriptionPanel.setMinimumSize(new Dimension(680, 30));
            m_objCompInfoDescriptionPanel.setPreferredSize(new Dimension(680, 30));
            m_objCompInfoDescriptionPanel.setMaximumSize(new Dimension(680, 30));

            // Setting the layout to null for absolute position of the objects
            m_objCompInfoDescriptionPanel.setLayout(null);

            // Adding the UI objects to the Panel
            m_objCompInfoDescriptionPanel.add(m_objMMIRadioBtn);
            m_objCompInfoDescriptionPanel.add(m_lblSoftwareName);
            m_objCompInfoDescriptionPanel.add(m_lblSoftwareVersion);
            m_objCompInfoDescriptionPanel.add(m_lblReleaseSize);
            m_objCompInfoDescriptionPanel.add(getDownloadedStatus());
            m_objCompInfoDescriptionPanel.add(getInstalledStatus());
            m_objCompInfoDescriptionPanel.setVisible(true);
            m_objDisplaySoftwaresPanel.add(m_objCompInfoDescriptionPanel);
            displaySeperator();

        }

    }

    /**
     * This method returns the List of static information, taken from the listener or from the response depending on
     * the selection mode of the listener.
     * 
     * @param listStaticImage
     *            the List of Static Information
     * @return the List of staticInfo according to Selection
     */
    private List getStaticImageList(List listStaticImage) {
        m_nSelect = 0;
        // The selection mode comes from the listener and stays in m_nSelect. It therefore also
        // decides the image source of a later component build.
        m_nSelect = m_objVerAvailListener.getSelect();
        // Any mode other than 0 or 1 returns the argument unchanged.
        if (m_nSelect == 1) {
            listStaticImage = m_objVerAvailListener.getStaticInfoList();
        }
        else if (m_nSelect == 0) {
            listStaticImage = m_objResponseTO.getStaticInfo();
        }
        return listStaticImage;
    }

    /**
     * This Method displays the GUI elements for Static Information
     * 
     * @param lstStaticInfo
     *            the List of Static Information
     */
    private void displayStaticInformation(List lstStaticInfo) {
        ButtonGroup m_objButtonGroup = new ButtonGroup();
        m_lstStaticInfo = new ArrayList();
        m_lstStaticInfo = lstStaticInfo;

        UpdateUtils objUpdateUtils = new UpdateUtils();

        String strFileSize = "";
        String strFileName = "";

        // Displays no.of Static Images
        for (int i = 0; i < lstStaticInfo.size(); i++) {

            m_objStaticInfoBO = (StaticInfoBO) lstStaticInfo.get(i);

            m_objMMIRadioBtn = new JRadioButton();
            m_objMMIRadioBtn.setBounds(2, 5, 25, 18);
            // The URL is both the button name and the key the selection listener matches on.
            // Entries with the same URL all match the same button.
            m_objMMIRadioBtn.setName(m_objStaticInfoBO.getURL());
            // For request code "SIM" with a vendor name that is neither empty nor the text "null",
            // the shown name is the vendor, a "-", and what getFileName returns for the URL.
            // Otherwise only the file name is shown.
            if ((m_objStaticInfoBO.getRequestCode()).equals("SIM")) {
                if (!(m_objStaticInfoBO.getVendorName().equals("null")) && !(m_objStaticInfoBO.getVendorName().equals(""))) {
                    strFileName = m_objStaticInfoBO.getVendorName() + "-";
                    strFileName = strFileName + objUpdateUtils.getFileName(m_objStaticInfoBO.getURL());
                }
                else {
                    strFileName = objUpdateUtils.getFileName(m_objStaticInfoBO.getURL());
                }
            }
            else {
                strFileName = objUpdateUtils.getFileName(m_objStaticInfoBO.getURL());
            }

            // A URL equal to the text "null" marks an entry with nothing to download. Its row
            // shows the request code and the No Updates Available text.
            if (m_objStaticInfoBO.getURL().equals("null")) {
                m_lblSoftwareVersion = new JLabel(getMapValue(m_VersionsAvailabilityMap, NO_UPDATES_AVAIL),
                                SwingConstants.CENTER);
                m_lblSoftwareName = new JLabel(m_objStaticInfoBO.getRequestCode());

            }
            else {
                m_lblSoftwareVersion = new JLabel("-----", SwingConstants.CENTER);
                m_lblSoftwareName = new JLabel(strFileName);
            }
            m_lblSoftwareName.setBounds(35, 5, 120, 18);
            m_lblSoftwareVersion.setHorizontalAlignment(SwingConstants.CENTER);
            m_lblSoftwareName.setFont(ConstantClass.T3FONT);
            m_lblSoftwareName.setVisible(true);

            m_lblSoftwareVersion.setBounds(200, 6, 120, 18);
            m_lblSoftwareVersion.setFont(ConstantClass.T3FONT);

            // To diplay the file size
            Long size = new Long(m_objStaticInfoBO.getFileSize());
            strFileSize = size.toString();

            m_lblReleaseSize = new JLabel(strFileSize, SwingConstants.CENTER);

            m_lblReleaseSize.setBounds(370, 5, 75, 18);
            m_lblReleaseSize.setFont(ConstantClass.T3FONT);

            // Downloaded and installed status are not applicable for static information
            m_lblIsInstalled = new JLabel();
            m_lblIsDownloaded = new JLabel();

            // Downloaded and installed do not apply to static entries, so these always show
            // "----".
            m_lblIsDownloaded.setText("----");

            m_lblIsDownloaded.setBounds(515, 6, 70, 18);
            m_lblIsDownloaded.setFont(ConstantClass.T3FONT);

            m_lblIsInstalled.setText("----");
            m_lblIsInstalled.setBounds(620, 5, 70, 18);
            m_lblIsInstalled.setFont(ConstantClass.T3FONT);

            // Adding the Radio Buttons into Button Group
            m_objButtonGroup.add(m_objMMIRadioBtn);

            m_objMMIRadioBtn.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {

                    m_objRadioBtn = (JRadioButton) e.getItem();

                    // The listener reads the field m_lstStaticInfo when the event fires, not the
                    // method argument. This method set that field to its argument above.
                    if (m_objRadioBtn.isSelected()) {
                        // Enable false the Button and panel info will be cleared
                        // when there not be static info.
                        for (int k = 0; k < m_lstStaticInfo.size(); k++) {
                            m_objStaticInfoBO = (StaticInfoBO) m_lstStaticInfo.get(k);
                            if (m_objStaticInfoBO.getURL().equals("null")) {
                                m_btnDownload.setEnabled(false);
                                m_btnInstall.setEnabled(false);
                                m_txtDisplayNotes.setText("");
                            }
                            else if (m_objStaticInfoBO.getURL().equals(m_objRadioBtn.getName()) && bProgressStatus) {

                                // The install button is never enabled for static information.
                                m_btnDownload.setEnabled(true);
                                m_txtDisplayNotes.setText(m_objStaticInfoBO.getDesc());
                                m_txtDisplayNotes.setEditable(false);

                            }
                        } // end for loop
                    }

                }

            });

            m_objStaticInfoDescriptionPanel = new JPanel();

            m_objStaticInfoDescriptionPanel.setMinimumSize(new Dimension(680, 30));
            m_objStaticInfoDescriptionPanel.setPreferredSize(new Dimension(680, 30));
            m_objStaticInfoDescriptionPanel.setMaximumSize(new Dimension(680, 30));

            // Setting the layout to null for absolute position of the objects
            m_objStaticInfoDescriptionPanel.setLayout(null);

            // Adding the UI objects to the Panel
            m_objStaticInfoDescriptionPanel.add(m_objMMIRadioBtn);

            m_objStaticInfoDescriptionPanel.add(m_lblSoftwareName);

            m_objStaticInfoDescriptionPanel.add(m_lblSoftwareVersion);
            m_objStaticInfoDescriptionPanel.add(m_lblReleaseSize);

            m_objStaticInfoDescriptionPanel.add(m_lblIsDownloaded);
            m_objStaticInfoDescriptionPanel.add(m_lblIsInstalled);

            m_objStaticInfoDescriptionPanel.setVisible(true);

            // The below code is for adding the gap between the static information

            m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
            // Each static row follows a 5 pixel strut, which component rows do not have.
            m_objDisplaySoftwaresPanel.add(m_objStaticInfoDescriptionPanel);
            displaySeperator(); // method to display the seperator

        } // end of for loop static info

    }

    /**
     * Rebuilds the dialog to reload the static information.
     */
    public void refreshStaticInfo() {
        // m_nSelect is left unchanged here. A static build reads the mode from the listener
        // anyway.
        createGUI();
    }

    /**
     * Rebuilds the dialog with the upgrade images taken from the listener.
     */
    public void refreshCompUpgrade() {
        // Set before createGUI so that getUpgradeImageList takes the images from the listener. The
        // value stays 1 for later builds until a static build reads the mode from the listener
        // again.
        m_nSelect = 1;
        createGUI();
    }

    /**
     * Shows the downloaded and installed status of file as YES or NO
     */
    private void displayLabel() {
        // New labels are built on each call. The previous ones stay in the row they were added to.
        m_lblIsInstalled = new JLabel();
        m_lblIsDownloaded = new JLabel();
        if (m_objUpgradeImage.isDownloaded()) {
            m_lblIsDownloaded.setText(getMapValue(m_VersionsAvailabilityMap, YES_VALUE));
        }
        else {
            m_lblIsDownloaded.setText(getMapValue(m_VersionsAvailabilityMap, NO_VALUE));

        }
        if (m_objUpgradeImage.isInstalled()) {
            m_lblIsInstalled.setText(getMapValue(m_VersionsAvailabilityMap, YES_VALUE));
        }
        else {
            m_lblIsInstalled.setText(getMapValue(m_VersionsAvailabilityMap, NO_VALUE));

        }

        // An empty or "null" version replaces both status texts with "----", whatever the
        // downloaded and installed flags say.
        if (m_objUpgradeImage.getVersionNum().equals("null") || m_objUpgradeImage.getVersionNum().equals("")) {

            m_lblIsDownloaded.setText("----");

            m_lblIsInstalled.setText("----");
        }
        m_lblIsDownloaded.setBounds(515, 6, 70, 18);
        m_lblIsDownloaded.setFont(ConstantClass.T3FONT);

        m_lblIsInstalled.setBounds(625, 5, 70, 18);
        m_lblIsInstalled.setFont(ConstantClass.T3FONT);
    }

    /**
     * This method handles the selection of a component radio button: it shows the release notes and enables the
     * download and install buttons accordingly.
     * 
     * @param e
     *            the ItemEvent
     */
    public void itemStateChanged(ItemEvent e) {
        m_objRadioBtn = (JRadioButton) e.getItem();
        // The connection state is read once per event, and this also happens for deselection
        // events.
        boolean isConnAvailable = StartupManager.getStartupManager().isConnectedToUT();
        // A radio button fires for both selection and deselection. Only the newly selected button
        // changes anything.
        if (m_objRadioBtn.isSelected()) {

            // The below code writes the corresponding release notes when
            // clicked
            // on the each radio button of each component
            for (int k = 0; k < m_lstUpgrade.size(); k++) {
                m_objUpgradeImage = (UpgradeImage) m_lstUpgrade.get(k);

                // The name must match and bProgressStatus must be true. While that flag is false,
                // selecting a row changes neither the notes nor the buttons.
                if ((m_objUpgradeImage.getSwType() + m_objUpgradeImage.getVersionNum()).equals(m_objRadioBtn.getName())
                                && bProgressStatus) {

                    m_txtDisplayNotes.setText(m_objUpgradeImage.getReleaseDesc());
                    m_txtDisplayNotes.setEditable(false);

                    // To know if file is downloaded and check the
                    // internet connection

                    if (!m_objUpgradeImage.isDownloaded()) {
                        m_btnDownload.setEnabled(true);
                        m_btnInstall.setEnabled(false);

                    }

                    if ((m_objUpgradeImage.isDownloaded()) && ((!m_objUpgradeImage.isInstalled()))) {
                        m_btnDownload.setEnabled(false);
                        m_btnInstall.setEnabled(true);
                    }

                    // already downloaded and installed: disable both the buttons
                    if ((m_objUpgradeImage.isDownloaded()) && (m_objUpgradeImage.isInstalled())) {
                        m_btnDownload.setEnabled(false);
                        m_btnInstall.setEnabled(false);
                    }

                    // These checks run in order, and later ones override earlier ones. An empty or
                    // "null" version, or an image size of 0, disables both buttons and clears the
                    // notes, even for an image not yet downloaded.
                    if (m_objUpgradeImage.getVersionNum().equals("null") || (m_objUpgradeImage.getVersionNum().equals(""))) {
                        m_btnDownload.setEnabled(false);
                        m_btnInstall.setEnabled(false);
                        m_txtDisplayNotes.setText("");
                    }

                    if (m_objUpgradeImage.getImageSize() == 0) {
                        m_btnDownload.setEnabled(false);
                        m_btnInstall.setEnabled(false);
                        m_txtDisplayNotes.setText("");
                    }

                    // if connection is not available disable the button
                    if (!isConnAvailable && m_objUpgradeImage.getSwType().equals("TerminalSoftware")) {

                        // Without the connection, only images of type "TerminalSoftware" are
                        // blocked. Other types keep the state set above.
                        m_btnDownload.setEnabled(false);
                        m_btnInstall.setEnabled(false);
                    }

                }

            }

        }
    }

    /**
     * This method does not have input argument it returns Downloaded status of the file
     * 
     * @return the JLabel contains downloaded label
     */
    private JLabel getDownloadedStatus() {
        return m_lblIsDownloaded;
    }

    /**
     * This method returns installed status of the file
     * 
     * @return the JLabel contains installed label
     */
    private JLabel getInstalledStatus() {
        return m_lblIsInstalled;
    }

    /**
     * This method does not have input argument it returns List of full base and upgradable Image
     * 
     * @return the List returns List of full base and upgradable Image
     */
    public List getUpgradeList() {
        return m_lstUpgrade;
    }

    /**
     * This method does not have input argument and returns once Radio button is Clicked
     * 
     * @return the radio button of VersionsAndAvailability Panel
     */
    public JRadioButton getRadioBtn() {
        return m_objRadioBtn;
    }

    /**
     * This method does not have input argument and returns the ResponseTO
     * 
     * @return the ResponseTO
     */
    public ResponseTO getResponseTO() {
        return m_objResponseTO;
    }

    /**
     * This Method returns the Download button of VersionsAndAvailabilityUI
     * 
     * @return the Download button
     */
    public JButton getDownloadButton() {
        return m_btnDownload;
    }

    /**
     * This Method returns the Install button of VersionsAndAvailabilityUI
     * 
     * @return the Install button
     */
    public JButton getInstallButton() {
        return m_btnInstall;
    }

    /**
     * Compares the installed version with the prerequisite version of the current upgrade image, part by part up to
     * the shorter of both.
     * 
     * @param strVer1
     *            Installed version of the component
     * @param strVer2
     *            Ignored; the prerequisite version of the current upgrade image is used
     * @return boolean true if all compared parts are numeric and equal: false in other cases
     */
    private boolean compareVersions(String strVer1, String strVer2) {
        boolean flag = true;
        // The strVer2 argument is replaced here by the prerequisite of m_objUpgradeImage. That
        // field must already hold the image being checked when this method is called.
        strVer2 = m_objUpgradeImage.getPreReqVersion();
        Vector v1 = new Vector();
        Vector v2 = new Vector();
        StringTokenizer stVer1 = new StringTokenizer(strVer1, ".");
        StringTokenizer stVer2 = new StringTokenizer(strVer2, ".");

        while (stVer1.hasMoreTokens())
            v1.add(stVer1.nextToken().trim());
        while (stVer2.hasMoreTokens())
            v2.add(stVer2.nextToken().trim());

        int temp1 = 0;
        int temp2 = 0;
        int count = 0;
        // Only the parts both versions have are compared. "2.0.5" against "2.0" compares 2 with 2
        // and 0 with 0, so it returns true. A version with no dot-separated parts gives a count of
        // 0, which also returns true.
        if (v1.size() > v2.size()) {
            count = v2.size();
        }
        else {
            count = v1.size();
        }

        for (int j = 0; j < count; j++) {

            try {

                temp1 = Integer.parseInt((String) v1.get(j));
                temp2 = Integer.parseInt((String) v2.get(j));
            }

            catch (Exception e) {
                // A part that is not an integer, such as "2a", makes the result false. Once flag
                // is cleared it is never set back to true.
                flag = false;
            }

            // Any unequal part clears the flag, so "2.1" against "2.0" returns false. A match
            // needs equal parts, not an older or newer version.
            if (temp1 > temp2) {
                flag = false;
            }
            else if (temp1 < temp2) {
                flag = false;
            }
        }

        return flag;
    }

    /**
     * This Method displays a seperator JLabel like a line in between the two JLabels
     */
    private void displaySeperator() {
        JPanel linepanel = new JPanel();
        // The size is fixed at 680 x 2, so the BoxLayout gives each separator exactly 2 pixels.
        linepanel.setMinimumSize(new Dimension(680, 2));
        linepanel.setPreferredSize(new Dimension(680, 2));
        linepanel.setMaximumSize(new Dimension(680, 2));
        linepanel.setLayout(null);
        JPanel innerLinePanel = new JPanel();
        innerLinePanel.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        // The inner line is 730 wide, but the null-layout outer panel is 680, so the line is
        // clipped to the row width.
        innerLinePanel.setSize(WIDTH, 1);
        linepanel.add(innerLinePanel);
        m_objDisplaySoftwaresPanel.add(linepanel);

    }

    /**
     * This method returns the value of the corresponding key contains in the specified map. If the value does not
     * exist, returns empty string.
     * 
     * @param updatesMap
     *            the map which contains all keys and corresponding values.
     * @param key
     *            defines key of property
     * @return value defines value for the given key.
     */

    private String getMapValue(Map updatesMap, String key) {
        String value = (String) updatesMap.get(key);

        // A missing key gives "", so the label shows empty text. Values are cast to String, so the
        // map must hold strings.
        if (value != null) {
            return value;
        }
        return "";
    }

    /**
     * sets the JAVA Look and Feel.
     * 
     * @param lookAndFeel
     *            defines appearance of GUI.
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel) {

        try {
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch (Exception e) {
            // A failure is only printed, and the look and feel that was active stays in place.
            e.printStackTrace();
        }

    }

    /**
     * sets the system Look and Feel.
     * 
     */
    private void setNativeLookAndFeel() {

        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
            // A failure is only printed, and the dialog is then built with the look and feel that
            // was already active.
            e.printStackTrace();
        }

    }

    /**
     * The dialog will be set in the center of the screen.
     * 
     * @param dialog
     *            Instace instance of JDialog
     */
    public void setLocation(JDialog dialog) {

        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();

        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();

        // Centers the dialog on the screen. A 1920 x 1080 screen with the 730 x 440 dialog gives
        // (595, 320). A screen smaller than the dialog gives negative coordinates.
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }

    /**
     * Builds sample components and static entries and opens the dialog through display. The static
     * list repeats entries, and several share "URL2", so their buttons share a name.
     */
    public static void main(String[] args) {

        UpgradeImage m_objUpgradeImage = null;
        UpgradeImage m_objUpgradeImage1 = null;
        UpgradeImage m_objUpgradeImage12 = null;
        UpgradeImage m_objUpgradeImage2 = null;
        List m_lstUpgradeImages = new ArrayList();
        List m_lstUpgradeImages1 = new ArrayList();
        m_objUpgradeImage = new UpgradeImage("Launchpad", "1.1.1", 0, "1.0", 12345L, "Full release", "URL", "1234", true,
                        true);
        m_objUpgradeImage1 = new UpgradeImage("Launchpad", "3.4.2", 1, "2.0", 23457L, "Patch release", "URL", "1234", false,
                        false);
        m_objUpgradeImage12 = new UpgradeImage("Launchpad", "3.3.3", 1, "2.1", 34578L, "Patch release", "URL", "1234", false,
                        false);
        m_objUpgradeImage2 = new UpgradeImage("Firmware", "1", 0, "2.1.1", 12345L, "FullBase release", "URL", "5678", false,
                        false);
        m_lstUpgradeImages.add(m_objUpgradeImage);
        m_lstUpgradeImages.add(m_objUpgradeImage1);
        m_lstUpgradeImages.add(m_objUpgradeImage12);

        m_lstUpgradeImages1.add(m_objUpgradeImage2);

        System.out.println("UpgradeImage :: " + m_lstUpgradeImages.size());

        List m_lstStaticInfoBO = new ArrayList();

        StaticInfoBO m_objStaticInfoBO = new StaticInfoBO("1", "Desc1", "URL1", 12345L, "Dec", "aaa", "ExampleCarrier");
        StaticInfoBO m_objStaticInfoBO1 = new StaticInfoBO("2", "Desc2", "URL2", 34567L, "Dec2", "bbb", "ExampleCarrier");

        StaticInfoBO m_objStaticInfoBO10 = new StaticInfoBO("3", "Desc3", "URL3", 34567L, "Dec2", "bbb", "ExampleCarrier");

        StaticInfoBO m_objStaticInfoBO2 = new StaticInfoBO("4", "Desc4", "URL4", 34567L, "Dec2", "bbb", "ExampleCarrier");

        StaticInfoBO m_objStaticInfoBO3 = new StaticInfoBO("5", "Desc5", "URL5", 34567L, "Dec2", "bbb", "ExampleCarrier");

        StaticInfoBO m_objStaticInfoBO4 = new StaticInfoBO("2", "Desc2", "URL2", 34567L, "Dec2", "bbb", "ExampleCarrier");

        StaticInfoBO m_objStaticInfoBO5 = new StaticInfoBO("2", "Desc2", "URL2", 34567L, "Dec2", "bbb", "ExampleCarrier");

        StaticInfoBO m_objStaticInfoBO6 = new StaticInfoBO("2", "Desc2", "URL2", 34567L, "Dec2", "bbb", "ExampleCarrier");

        StaticInfoBO m_objStaticInfoBO7 = new StaticInfoBO("2", "Desc2", "URL2", 34567L, "Dec2", "bbb", "ExampleCarrier");

        StaticInfoBO m_objStaticInfoBO8 = new StaticInfoBO("2", "Desc2", "URL2", 34567L, "Dec2", "bbb", "ExampleCarrier");

        new StaticInfoBO("2", "Desc2", "URL2", 34567L, "Dec2", "bbb", "ExampleCarrier");

        m_lstStaticInfoBO.add(m_objStaticInfoBO);
        m_lstStaticInfoBO.add(m_objStaticInfoBO1);
        m_lstStaticInfoBO.add(m_objStaticInfoBO10);
        m_lstStaticInfoBO.add(m_objStaticInfoBO2);
        m_lstStaticInfoBO.add(m_objStaticInfoBO3);
        m_lstStaticInfoBO.add(m_objStaticInfoBO4);
        m_lstStaticInfoBO.add(m_objStaticInfoBO5);
        m_lstStaticInfoBO.add(m_objStaticInfoBO6);
        m_lstStaticInfoBO.add(m_objStaticInfoBO7);
        m_lstStaticInfoBO.add(m_objStaticInfoBO8);

        m_lstStaticInfoBO.add(m_objStaticInfoBO8);
        m_lstStaticInfoBO.add(m_objStaticInfoBO);
        m_lstStaticInfoBO.add(m_objStaticInfoBO1);
        m_lstStaticInfoBO.add(m_objStaticInfoBO2);

        m_lstStaticInfoBO.add(m_objStaticInfoBO3);
        m_lstStaticInfoBO.add(m_objStaticInfoBO3);
        m_lstStaticInfoBO.add(m_objStaticInfoBO4);
        m_lstStaticInfoBO.add(m_objStaticInfoBO5);

        m_lstStaticInfoBO.add(m_objStaticInfoBO6);
        m_lstStaticInfoBO.add(m_objStaticInfoBO7);
        m_lstStaticInfoBO.add(m_objStaticInfoBO8);
        m_lstStaticInfoBO.add(m_objStaticInfoBO8);

        List m_lstCompUpgrade = new ArrayList();
        CompUpgrade m_objCompUpgrade = new CompUpgrade("Launchpad", m_lstUpgradeImages);
        CompUpgrade m_objCompUpgrade1 = new CompUpgrade("Firmware", m_lstUpgradeImages1);

        m_lstCompUpgrade.add(m_objCompUpgrade);
        m_lstCompUpgrade.add(m_objCompUpgrade1);
        System.out.println("CompUpgrade ::: " + m_objCompUpgrade);

        ResponseTO m_objResponseTO = new ResponseTO(m_lstCompUpgrade, 1, m_lstStaticInfoBO);

        VersionsAndAvailabilityUI v = new VersionsAndAvailabilityUI();
        v.display(m_objResponseTO);

    }

}

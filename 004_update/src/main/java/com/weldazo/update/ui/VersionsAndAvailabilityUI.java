package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompUpgrade;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.service.UpdateManager;

import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** 
*   Description	:	This class creates the UI for "versions and availability" screen.
**/
public class VersionsAndAvailabilityUI implements ItemListener 
{
	/* Screen Dimensions */
	private static final int WIDTH = 750;
	private static final int HEIGHT = 460;
	
	private JPanel objPanel = null;
	
	/* Main Frame for Versions and Availability*/
	public static JDialog m_objContainerDialog = null;
	
	/* Panel to display Software Version, Software Type, Release notes */
	private JPanel m_objDisplaySoftwaresPanel = null;
	private JPanel m_objParentPanel = null;
	
	/* Panel for two Buttons */
	private JPanel m_objButtomPanel = null;
	private JPanel objHeaderPanel = null;
	private JTextArea m_txtDisplayNotes = null;
	private JPanel m_ReleaseSoftwarePanel =null;
	private JPanel m_objProgressPanel = null;
	private JScrollPane m_objScrollPane = null;
	
	/*Labels for displaying header description*/
	private JLabel m_lblHeaderDescription = null;
	private JLabel m_lblHeaderVersion = null;
	private JLabel m_lblHeaderReleaseSize = null;
	private JLabel m_lblHeaderDownlod = null;
	private JLabel m_lblHeaderInstall = null;
	
	/*Panel to display Software Version, Software Type, Release notes */
	private JPanel m_objSoftwaresPanel = null;
	
	/*Buttons for Download, Install*/
	private JButton m_btnDownload = null;
	private JButton m_btnInstall = null;
	
	/*Separation Labels*/
	private JLabel m_lblFirstLineSeperator =null;
	private JLabel m_lblSecondLineSeperator =null;
	private JLabel m_lblThirdLineSeperator =null;
	private JLabel m_lblFourthLineSeperator =null;
	
	private JScrollPane m_objReleaseScrollPane = null;
	
	//Panel for Component Updates
	private JPanel m_objCompInfoDescriptionPanel = null;
	
	// RadioButton - inner panel
    private JRadioButton m_objMMIRadioBtn = null;
    
	/*Variable to hold the name of component*/
	private JLabel m_lblSoftwareName = null;
	private JLabel m_lblSoftwareVersion = null;
	private JLabel m_lblReleaseSize = null;
	private JLabel m_lblIsDownloaded = null;
	private JLabel m_lblIsInstalled = null;
	
	
	
	/*Map to hold the labels and values*/
	private Map m_VersionsAvailabilityMap = null;
	
	/* Component upgrade object */
	private CompUpgrade m_objCompUpgrade = null;
	
	private List m_lstCompUpgrade = null;
	private List m_lstUpgrade = null;
	
	// List to hold update images of version and availability object
	private List m_lstUpgradeImage = null;
	
	private ResponseTO m_objResponseTO = null;
	
	// Upgrade image object
	private UpgradeImage m_objUpgradeImage = null;
	private UpdateManager m_objUpdateManager = null;
	private ComponentBO m_objComponentBO;
	private VersionAndAvailabilityListener m_objVerAvailListener = null;
	private JRadioButton m_objRadioBtn = null;
	
	/* Title label above the header panel */
	private JLabel m_lblTitleBganSw = null;
	
	private int m_nSelect = 0;
	
	// Constants
	private static final String VER_AND_AVAIL_FILE_NAME = "VersionsAndAvailability";
	private static final String DOWNLOAD_NOW = "btnDownloadNow";
	private static final String INSTALL_NOW = "btnInstallNow";
	private static final String VER_AVALI_SCREEN_TITLE = "titleVersionAvailability";
	private static final String TITLE_UPDATE_AVALIABLE = "titleUpdateAvailability";
	private static final String LBL_VERSION_AVALIABLE = "lblVersionAvailability";
	private static final String LBL_INSATLLED = "txtInstalled";
	private static final String LBL_DOWNLOAD = "lblDownloaded";
	private static final String TXT_NOTE = "txtReleaseNotes";
	private static final String RELEASE_DESC = "lblReleaseNotes";
	private static final String LBL_DESCRIPTION = "lblSoftware";
	private static final String LBL_RELEASE_SIZE = "lblSize";
	private static final String LBL_VERSION = "lblVersion";
	private static final String NO_UPDATES_AVAIL = "lblNoUpdatesAvailable";
	
	/*to display software type for "Others"*/
	private static final String OTHERS = "lblOthers";
	
	/*to display Yes and No in ComponentInfo*/
	private static final String NO_VALUE = "lblNo";
	private static final String YES_VALUE = "lblYes";
	
	private static String UT_NAME = "";
	public static boolean bProgressStatus = true;
	
	
	/**
	 * Default Constructor
	 */
	public VersionsAndAvailabilityUI() 
	{
		// get update manager instance
		m_objUpdateManager = UpdateManager.getInstance();
	}

	
	public void display(ResponseTO objResponseTO) 
	{
		m_objResponseTO = objResponseTO;
		
		createGUI();
	} // end of display
	
	
    private void createGUI()
    {
        // get class loader
        ClassLoader classLoader = this.getClass().getClassLoader();
        
        // The current look and feel is saved, native is applied while the components are built,
        // and the saved one is restored afterwards. Components take their UI delegates when they
        // are created, so the order matters.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        
        // set look and feel to the system's native one
        setNativeLookAndFeel();
        
 
        // load screen resource manager
        try 
        {
            new ScreenResourceManager();
            
            m_VersionsAvailabilityMap = ScreenResourceManager.getScreenElements(VER_AND_AVAIL_FILE_NAME);
        } 
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        
        m_objDisplaySoftwaresPanel = new JPanel();
        m_objDisplaySoftwaresPanel.setLayout(new BoxLayout(m_objDisplaySoftwaresPanel,BoxLayout.Y_AXIS));
        // create frame
        m_objContainerDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        
        // set frame size
        m_objContainerDialog.setSize(new Dimension(WIDTH-10, HEIGHT-5));
        // Centering uses the dialog's current size, so it must follow setSize. For example, 740 by
        // 455 on a 1920 by 1080 screen gives (590, 312).
        this.setLocation(m_objContainerDialog);
        
        // set layout
        m_objContainerDialog.getContentPane().setLayout(null);
        
        // set frame title
        m_objContainerDialog.setTitle(getMapValue(m_VersionsAvailabilityMap,VER_AVALI_SCREEN_TITLE));
        
        // set resizable false
        m_objContainerDialog.setResizable(false);
        
        // parent panel
        m_objParentPanel = new JPanel();
        EtchedBorder objEtb= new EtchedBorder();
        
        m_objParentPanel.setBorder(new TitledBorder(objEtb,getMapValue(m_VersionsAvailabilityMap,LBL_VERSION_AVALIABLE)));
        m_objParentPanel.setBounds(15,7,715,260);
        m_objParentPanel.setLayout(null);
             
        // panel to hold headers (software, versions, availability...)
        objHeaderPanel = new JPanel();
        objHeaderPanel.setBorder(new EtchedBorder());
        objHeaderPanel.setLayout(null);
        objHeaderPanel.setBounds(10,50,695,35);
        
        //Label for displaying across the panel
        m_lblTitleBganSw= new JLabel();
        m_lblTitleBganSw.setBounds(10, 18, 705, 20);
        m_lblTitleBganSw.setFont(ConstantClass.T3FONT_BOLD);
        m_lblTitleBganSw.setText(getMapValue(m_VersionsAvailabilityMap,TITLE_UPDATE_AVALIABLE));
        
        /* Labels for Description, Version, Size, Downloded, Installed in Vaersion and Availability*/
        m_lblHeaderDescription = new JLabel((getMapValue(m_VersionsAvailabilityMap,LBL_DESCRIPTION)));
        m_lblHeaderDescription.setBounds(20, 6, 140, 20);
        m_lblHeaderDescription.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderDescription.setFont(ConstantClass.T3FONT_BOLD);
        
        // add icons
        
        m_lblFirstLineSeperator = new JLabel(); 
        // The separator images sit at x 180, 340, 475 and 580, between the header columns. Row
        // labels use matching offsets, so moving one means moving the other.
        m_lblFirstLineSeperator.setBounds(180, 0, 10, 35);
        m_lblFirstLineSeperator.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));
        
        m_lblHeaderVersion = new JLabel((getMapValue(m_VersionsAvailabilityMap,LBL_VERSION)));
        m_lblHeaderVersion.setBounds(195, 5, 135, 20);
        m_lblHeaderVersion.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderVersion.setFont(ConstantClass.T3FONT_BOLD);
                
        m_lblSecondLineSeperator = new JLabel(); 
        m_lblSecondLineSeperator.setBounds(340, 0, 10, 35);
        m_lblSecondLineSeperator.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));
        
        m_lblHeaderReleaseSize = new JLabel((getMapValue(m_VersionsAvailabilityMap,LBL_RELEASE_SIZE)));
        m_lblHeaderReleaseSize.setBounds(345, 6, 130, 20);
        m_lblHeaderReleaseSize.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderReleaseSize.setFont(ConstantClass.T3FONT_BOLD);
        
        m_lblThirdLineSeperator = new JLabel(); 
        m_lblThirdLineSeperator.setBounds(475, 0, 10, 35);
        m_lblThirdLineSeperator.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));
        
        m_lblHeaderDownlod = new JLabel((getMapValue(m_VersionsAvailabilityMap,LBL_DOWNLOAD)));
        m_lblHeaderDownlod.setBounds(480, 6, 100, 20);
        m_lblHeaderDownlod.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderDownlod.setFont(ConstantClass.T3FONT_BOLD);
        
        m_lblFourthLineSeperator = new JLabel(); 
        m_lblFourthLineSeperator.setBounds(580, 0, 10, 35);
        m_lblFourthLineSeperator.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));
        
        m_lblHeaderInstall = new JLabel((getMapValue(m_VersionsAvailabilityMap,LBL_INSATLLED)));
        m_lblHeaderInstall.setBounds(585, 6,100, 20);
        m_lblHeaderInstall.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblHeaderInstall.setFont(ConstantClass.T3FONT_BOLD);
        
        objHeaderPanel.add(m_lblHeaderDescription);
        objHeaderPanel.add(m_lblFirstLineSeperator);
        objHeaderPanel.add(m_lblHeaderVersion);
        objHeaderPanel.add(m_lblSecondLineSeperator);
        objHeaderPanel.add(m_lblHeaderReleaseSize);
        objHeaderPanel.add(m_lblThirdLineSeperator);
        objHeaderPanel.add(m_lblHeaderDownlod);
        objHeaderPanel.add(m_lblFourthLineSeperator);
        objHeaderPanel.add(m_lblHeaderInstall);
        
        m_objParentPanel.add(objHeaderPanel);
        m_objParentPanel.add(m_lblTitleBganSw);
        
        
        
        // panel to show progress next to the download and install buttons
        m_objProgressPanel = new JPanel();
        
        // create event listener object
        m_objVerAvailListener = new VersionAndAvailabilityListener(this, m_objProgressPanel);
        
        // This must run after the rows panel is created, since the rows are added to it.
        displaySoftwaresPanel();
        /* Scoll Panel for Panel Display Component Info and Panel to display rafio btn and label for Component Info*/
        m_objScrollPane =new JScrollPane(m_objDisplaySoftwaresPanel);
        m_objScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_objScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_objScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
        
        objPanel = new JPanel();
        objPanel.setLayout(new BoxLayout(objPanel,BoxLayout.Y_AXIS));
        objPanel.setBounds(10, 90,695, 160);
        objPanel.add(m_objScrollPane);
        
        m_objParentPanel.add(objPanel);
        
        // text area to display release notes
        m_txtDisplayNotes = new JTextArea();
        m_txtDisplayNotes.setEditable(false);
        m_txtDisplayNotes.setLineWrap(true);
        m_txtDisplayNotes.setWrapStyleWord(true);
        m_txtDisplayNotes.setText(getMapValue(m_VersionsAvailabilityMap,TXT_NOTE));
        m_txtDisplayNotes.setFont(ConstantClass.T3FONT);
        m_objReleaseScrollPane =new JScrollPane(m_txtDisplayNotes);
        m_objReleaseScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_objReleaseScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_objReleaseScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
        m_objReleaseScrollPane.setBounds(14, 20, 687, 68);
  
        EtchedBorder objReleaseEtb= new EtchedBorder();
        
        // panel to hold the release notes scroll pane
        m_ReleaseSoftwarePanel = new JPanel();
        m_ReleaseSoftwarePanel.setBounds(15, 270, 715,102);
        m_ReleaseSoftwarePanel.setBorder(new TitledBorder(objReleaseEtb,(getMapValue(m_VersionsAvailabilityMap,RELEASE_DESC))));
        m_ReleaseSoftwarePanel.setFont(ConstantClass.T3FONT);
        m_ReleaseSoftwarePanel.setLayout(null);
        
        // add release notes text area to panel
        m_ReleaseSoftwarePanel.add(m_objReleaseScrollPane);
        
              
        // button for Download now
   		m_btnDownload = new JButton(getMapValue(m_VersionsAvailabilityMap,DOWNLOAD_NOW));
   		m_btnDownload.setActionCommand("Download");
   		m_btnDownload.setFont(ConstantClass.T3FONT);
   		m_btnDownload.addActionListener(m_objVerAvailListener);
   		// Both buttons start disabled and are enabled only by selecting a row in itemStateChanged.
   		m_btnDownload.setEnabled(false);
    	
    	m_btnInstall= new JButton(getMapValue(m_VersionsAvailabilityMap,INSTALL_NOW));
    	m_btnInstall.setActionCommand("Install");
    	m_btnInstall.setFont(ConstantClass.T3FONT);
    	m_btnInstall.addActionListener(m_objVerAvailListener);
    	m_btnInstall.setEnabled(false);
    	
       
        // panel for buttom to display buttons
        m_objButtomPanel = new JPanel();
        m_objButtomPanel.setLayout(new BoxLayout(m_objButtomPanel, BoxLayout.X_AXIS));
        m_objButtomPanel.setBounds(16, 380, 713, 40);
        
        // add panel, download and install button to button panel
        m_objButtomPanel.add(m_objProgressPanel);
        m_objButtomPanel.add(m_btnDownload);
        m_objButtomPanel.add(m_btnInstall);
                
        m_objButtomPanel.setBorder(new EtchedBorder()); 
        
        // show version and availability screen
        m_objContainerDialog.getContentPane().add(m_objParentPanel);
        m_objContainerDialog.getContentPane().add(m_objButtomPanel);
        m_objContainerDialog.getContentPane().add(m_ReleaseSoftwarePanel);
        
        
        m_objContainerDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // A modal dialog blocks in setVisible(true) until it closes, so the look and feel is
        // restored only after the user leaves the screen.
        m_objContainerDialog.setModal(true);
        m_objContainerDialog.setVisible(true);
    
        setLookAndFeel(oldLookAndFeel);
    } // end of createGUI
    
    // to display software panels
    private void displaySoftwaresPanel()
    {
    	List lstUpgrade = new ArrayList();
    	m_lstCompUpgrade = new ArrayList();
    	
    	// Panel to display all components information list
    	m_objSoftwaresPanel = new JPanel();
        
    	// Get the list of component
    	if (!m_objResponseTO.isStaticInfoRequested())
    	{
    		// When static info is requested, no rows are built and the component list stays empty.
    		m_lstCompUpgrade = m_objResponseTO.getComponents();
    	
    		lstUpgrade = getUpgradeImageList(m_lstCompUpgrade);
    	
    		// Display all component updates
    		displayComponentInfo(lstUpgrade);
    	}
    	
    	m_objSoftwaresPanel.setVisible(true);
    	    	
    } // end of displaySoftwaresPanel
    
    // Build the list of upgrade images to display for the given component upgrades
    private List getUpgradeImageList(List compUpgradeList) 
    {
		// Component upgrade image object
    	m_lstUpgradeImage = new ArrayList();
    	// This list is rebuilt on every call and is the same list that itemStateChanged searches
    	// and getUpgradeList returns. Rows and this list must therefore come from the same call.
    	m_lstUpgrade = new ArrayList();
    	
    	boolean bFullbase = false;
    	boolean result = false;
    	String currentVersion = "";
    	String nextVersion = "";

    	// Check compupgrade size to create images list
    	for (int i = 0; i < compUpgradeList.size(); i++) 
    	{
    		// Get first compupgrade object
    		m_objCompUpgrade = (CompUpgrade) compUpgradeList.get(i);
    		
    		// The flag is reset for each component, so a full-base image of one component does not
    		// hide the incremental images of another.
    		bFullbase = false;
    		
    		// if component upgrade list selection
    		if(m_nSelect == 1)
    		{
    			m_lstUpgradeImage = m_objVerAvailListener.getUpgradeImageList();
    		}
    		else if(m_nSelect == 0)
    		{
    			m_lstUpgradeImage = m_objCompUpgrade.getUpdates();
    		}
    		 
    		// Check updates images are available in this component upgrade
    		for (int j = 0; j < m_lstUpgradeImage.size(); j++) 
    		{
    			// Get first update images from the compupgrade
    			m_objUpgradeImage = (UpgradeImage) m_lstUpgradeImage.get(j);
    			
    			
    			// Check sw type name
    			if(m_objCompUpgrade.getSwType().equals(m_objUpgradeImage.getSwType()))
    			{
    				// Check Full base image is available or not
    				if(m_objUpgradeImage.isFullBase())
    				{
    					// Add to list
    					m_lstUpgrade.add(m_objUpgradeImage);
    					bFullbase = true;
    				}
    			}
    		}
    		
    		// The second pass adds non-full-base images only when no full-base image of this
    		// software type was found in the first pass. An incremental image is then kept if it
    		// is already downloaded, if its prerequisite is "0.0.0", or if the installed version
    		// matches its prerequisite exactly.
    		for (int j = 0; j < m_lstUpgradeImage.size(); j++) 
    		{
    			// Get first update images from the compupgrade
    			m_objUpgradeImage = (UpgradeImage) m_lstUpgradeImage.get(j);
    			
    			// Check software type name matching or not
    			if(m_objCompUpgrade.getSwType().equals(m_objUpgradeImage.getSwType()))
    			{
    				// Check full base image available or not
    				if(!m_objUpgradeImage.isFullBase())
    				{
    					// check none of the images from this component upgrade
    					if(!bFullbase)
    					{
    						// Get the component from update manager
    						m_objComponentBO = m_objUpdateManager.getComponent(m_objUpgradeImage.getSwType());
        						
    						// Get the status
    						if( m_objUpgradeImage.isDownloaded())
    						{
    							m_lstUpgrade.add(m_objUpgradeImage);
    						}
    						else
    						{
	    						// check pre requests version
	    						if(m_objUpgradeImage.getPreReqVersion().equals("0.0.0"))
	    						{
	    								m_lstUpgrade.add(m_objUpgradeImage);
	    						}
	    						else
	    						{
	    							// Get the current version from the component
	    							currentVersion = m_objComponentBO.getCurrentInstallInfo().getVersionNumber();
	    							
	    							// Get next upgrade image object version num
	    							nextVersion = m_objUpgradeImage.getPreReqVersion();
	    							
	    							// Compare the version numbers
	    							result = compareVersions(currentVersion, nextVersion);
	    							
	    							// Check result status
	    							if(result)
	    							{
	    								// Add to list
	    								m_lstUpgrade.add(m_objUpgradeImage);
	    							}
	    						}
    						}
    					}
    				}
    			}
    		}
    	}
    	
		return m_lstUpgrade;
	}
    
    // display all component informations
    private void displayComponentInfo(List<UpgradeImage> lstUpgrade) 
    {
				// create Button group
		 		ButtonGroup m_objButtonGroup = new ButtonGroup();
		 		String strImageSize = "";
		 		String strSWType = "";
		 		
				for (int j = 0; j < lstUpgrade.size(); j++) 
				{
					// Get the update image from the list
					m_objUpgradeImage = lstUpgrade.get(j);
					
					strSWType = m_objUpgradeImage.getSwType();
					// The display names are mapped only for the label. The radio button name still
					// uses the raw software type, which itemStateChanged relies on.
					if (strSWType.equals("TCP-PEP"))
					{
						strSWType = "TCP Accelerator";
					}
					
					if(strSWType.equals("LaunchPad"))
					{
						strSWType = "Inmarsat LaunchPad";
					}
					
					if (strSWType.equalsIgnoreCase("Others"))
						strSWType = getMapValue(m_VersionsAvailabilityMap, OTHERS);
					
					Long size = m_objUpgradeImage.getImageSize();
				    // The size is shown as the raw number, with no unit conversion.
				    strImageSize = size.toString();
				    
				       
				    
					// Display components information
					if(!m_objUpgradeImage.getVersionNum().equals("null") && !m_objUpgradeImage.getVersionNum().equals("")) 
				    {
					   m_lblSoftwareVersion = new JLabel("<HTML>" +m_objUpgradeImage.getVersionNum()+"</HTML>");
				    }
					else
					  {
						m_lblSoftwareVersion = new JLabel("<HTML>" +getMapValue(m_VersionsAvailabilityMap, NO_UPDATES_AVAIL)+"</HTML>");
					  }
				    m_lblSoftwareName = new JLabel();
				    m_lblSoftwareName.setText(strSWType);
					m_lblReleaseSize = new JLabel(strImageSize);
					
	                // create radio buttons for each component update
					m_objMMIRadioBtn = new JRadioButton();
	                
	                // The name is software type followed by version number. itemStateChanged finds
	                // the selected row's image by rebuilding this same string, so both places must
	                // build it identically.
	                m_objMMIRadioBtn.setName(m_objUpgradeImage.getSwType()+m_objUpgradeImage.getVersionNum());
	                
	                m_objButtonGroup.add(m_objMMIRadioBtn);
	             
	                addComponentsToPanel();
				} // end of for
				
				// no upgrade image at all: a "No updates available" row for each component
				for (int i = 0; lstUpgrade.size() == 0 && i < m_lstCompUpgrade.size(); i++)
				{
					m_objCompUpgrade = (CompUpgrade) m_lstCompUpgrade.get(i);
					// The placeholder has an empty version and zero size. displayLabel therefore
					// shows "----" for its status, and selecting it leaves both buttons disabled
					// and the notes empty.
					m_objUpgradeImage = new UpgradeImage(m_objCompUpgrade.getSwType(), "", 0, "", 0L, "", "", "", false, false);
					strSWType = m_objCompUpgrade.getSwType();
					m_lblSoftwareName = new JLabel();
					if(m_objCompUpgrade.getSwType().equals("LaunchPad"))
						strSWType = "Inmarsat LaunchPad";
					m_lblSoftwareName.setText(strSWType);
					m_lblSoftwareVersion = new JLabel("<HTML><p align=\"center\">"+getMapValue(m_VersionsAvailabilityMap, NO_UPDATES_AVAIL)+"</p></HTML>");
		            m_lblReleaseSize = new JLabel("----");
	                m_objMMIRadioBtn = new JRadioButton();
	                m_objMMIRadioBtn.setName(m_objUpgradeImage.getSwType()+m_objUpgradeImage.getVersionNum());
	                m_objButtonGroup.add(m_objMMIRadioBtn);
	                addComponentsToPanel();
				}
    } // end of displayComponentInfo
    
    
    
    // add all info labels and buttons to panel
    private void addComponentsToPanel()
    {
 		// These x positions line up with the header columns: name at 30, version at 180, size at
 		// 340, downloaded at 515 and installed at 625.
 		m_lblSoftwareName.setBounds(30,0,150,30);
 		m_lblSoftwareName.setFont(ConstantClass.T3FONT);
        m_lblReleaseSize.setBounds(340,0,135,30);
        m_lblReleaseSize.setFont(ConstantClass.T3FONT);
        m_lblReleaseSize.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblSoftwareVersion.setBounds(180,0,160,30);
        m_lblSoftwareVersion.setHorizontalAlignment(SwingConstants.CENTER);
        m_lblSoftwareVersion.setFont(ConstantClass.T3FONT);
	    // displayLabel creates the two status labels that getDownloadedStatus and
	    // getInstalledStatus return. It must run before those labels are added, and it reads the
	    // current m_objUpgradeImage.
	    displayLabel();
	    // add description, version and release size labels and button
        // setting bounds
	    m_objMMIRadioBtn.setBounds(2,5,25, 18);
	    m_objMMIRadioBtn.addItemListener(this);
	    
	    m_objCompInfoDescriptionPanel = new JPanel();
	    
	    // Fixing minimum, preferred and maximum size keeps the vertical BoxLayout from stretching
	    // a row. Each row stays 700 by 30, and the scroll pane shows a bar once rows exceed its
	    // 160-pixel height.
	    m_objCompInfoDescriptionPanel.setMinimumSize(new Dimension(700, 30));
	    m_objCompInfoDescriptionPanel.setPreferredSize(new Dimension(700, 30));
	    m_objCompInfoDescriptionPanel.setMaximumSize(new Dimension(700, 30));
	    m_objCompInfoDescriptionPanel.setLayout(null);
       
	    m_objCompInfoDescriptionPanel.add(m_objMMIRadioBtn);
	    m_objCompInfoDescriptionPanel.add(m_lblSoftwareName);
	    m_objCompInfoDescriptionPanel.add(m_lblSoftwareVersion);
	    m_objCompInfoDescriptionPanel.add(m_lblReleaseSize);
	    m_objCompInfoDescriptionPanel.add(getDownloadedStatus());
	    m_objCompInfoDescriptionPanel.add(getInstalledStatus());
	   
       
        
        m_objCompInfoDescriptionPanel.setVisible(true);
       
        m_objDisplaySoftwaresPanel.add(m_objCompInfoDescriptionPanel);
       
        displaySeperator();
        
    } // end of addComponentsToPanel
    
    public void refreshCompUpgrade()
    {
    	// The selection mode stays at 1 for every later build, and each refresh creates a new
    	// dialog and new rows.
    	m_nSelect = 1;
    	
    	// Create GUI for version and availability screen
        createGUI(); 
    }

    // Displaying Download and Install status as Yes or No info
    private void displayLabel() 
    {
    	// Create status labels
    	 m_lblIsInstalled = new JLabel();
  	   	 m_lblIsDownloaded = new JLabel();
  	   	 
  	   if(m_objUpgradeImage.isDownloaded())
  	   {
  		   m_lblIsDownloaded.setText(getMapValue(m_VersionsAvailabilityMap,YES_VALUE));
  	   }
  	   else
  	   {
  		   m_lblIsDownloaded.setText(getMapValue(m_VersionsAvailabilityMap,NO_VALUE));
  	   }
  	   
  	   if (m_objUpgradeImage.isInstalled())
  	   {
  		   m_lblIsInstalled.setText(getMapValue(m_VersionsAvailabilityMap,YES_VALUE));
  	   }
  	   else
  	   {
  		   m_lblIsInstalled.setText(getMapValue(m_VersionsAvailabilityMap,NO_VALUE));
  	   }
  	 
  	   // This runs after the yes/no values are set, so a row with no version always shows "----"
  	   // in both status columns.
  	   if(m_objUpgradeImage.getVersionNum().equals("null") || m_objUpgradeImage.getVersionNum().equals("") )
 	   {
  		   m_lblIsDownloaded.setText("----");
  		   m_lblIsInstalled.setText("----");
 	   }
  	    
  	   m_lblIsDownloaded.setBounds(515, 6,70, 18);
  	   m_lblIsDownloaded.setFont(ConstantClass.T3FONT);
  	   
  	 
  	   m_lblIsInstalled.setBounds(625, 5,70, 18);
  	   m_lblIsInstalled.setFont(ConstantClass.T3FONT);
     }
    
 public void itemStateChanged(ItemEvent e) 
 {
		// Every item source here is a radio button from the rows, so the cast holds.
		m_objRadioBtn = (JRadioButton) e.getItem();
		boolean isConnAvailable=LaunchPadModel.getLaunchPadModel().isConnectedToUT();
		
		if(m_objRadioBtn.isSelected())
		{
		      	// This runs only for the newly selected button, and nothing changes while
		      	// bProgressStatus is false. The checks below run in order, so a later rule
		      	// overrides the button states set by an earlier one.
		      	for(int k=0;k<m_lstUpgrade.size();k++)
		      	{
			      	
		      		ComponentBO objCompBO=m_objUpdateManager.getComponent(m_objUpgradeImage.getSwType());
		      		m_objUpgradeImage=(UpgradeImage) m_lstUpgrade.get(k);
			      	if((m_objUpgradeImage.getSwType()+m_objUpgradeImage.getVersionNum()).equals(m_objRadioBtn.getName()) 
							&& bProgressStatus)
			        {
			      		m_txtDisplayNotes.setText(m_objUpgradeImage.getReleaseDesc());
			      		m_txtDisplayNotes.setEditable(false);
			      		
			      		if(!m_objUpgradeImage.isDownloaded())
		 				{
		 				m_btnDownload.setEnabled(true) ;
		 			    m_btnInstall.setEnabled(false);
		 				}
			      		if(m_objUpgradeImage.isDownloaded() && !m_objUpgradeImage.isInstalled() )
		 				{
			      			m_btnDownload.setEnabled(false) ;
			      			m_btnInstall.setEnabled(true);
			      			
		 				}
			      		if(m_objUpgradeImage.isDownloaded() && m_objUpgradeImage.isInstalled())
		 				{
			      			m_btnDownload.setEnabled(false) ;
			      			m_btnInstall.setEnabled(false);
			      			
		 				}
			      		// A row with no version, or with an image size of zero, disables both
			      		// buttons and clears the notes, whatever its download and install flags
			      		// say.
			      		if(m_objUpgradeImage.getVersionNum().equals("null") || m_objUpgradeImage.getVersionNum().equals("") )
		 				{
			      			m_btnDownload.setEnabled(false) ;
					       	m_btnInstall.setEnabled(false);
			      			m_txtDisplayNotes.setText("");
		 				}
			      		if (m_objUpgradeImage.getImageSize() == 0L) 
			      		{
					       	m_btnDownload.setEnabled(false) ;
					       	m_btnInstall.setEnabled(false);
					       	m_txtDisplayNotes.setText("");
					    }
			      		// Terminal software on an "HNS" terminal cannot be installed while not
			      		// connected, and "Others" is never installable. Both checks come after the
			      		// general rules so that they win.
			      		if (!isConnAvailable&&m_objUpgradeImage.getSwType().equals("TerminalSoftware")&&objCompBO.getUTName().equalsIgnoreCase("HNS"))
			      			m_btnInstall.setEnabled(false);
			      		if (m_objUpgradeImage.getSwType().equalsIgnoreCase("Others"))
			      			m_btnInstall.setEnabled(false);
				        	
			       }
		      		 
		      	}
		 	    
		 } 
}
	 	
    private JLabel getDownloadedStatus()
    {
    	return m_lblIsDownloaded;
    }
    
    private JLabel getInstalledStatus()
    {
    	return m_lblIsInstalled;
    }
    
    public List getUpgradeList()
    {
    	return m_lstUpgrade;
    }
   
	 public  JRadioButton getRadioBtn()	{
	 
		 return m_objRadioBtn;
	 }
	 public  ResponseTO  getResponseTO()
		{
		return m_objResponseTO;
		}
    public JButton getDownloadButton()
    {
    	return m_btnDownload;
    }
    
    public JButton getInstallButton()
    {
    	return m_btnInstall;
    }
    
    // check current version and upgrade version
    private boolean compareVersions(String strVer1, String strVer2) 
    {
        boolean flag = true;
        // The second argument is always replaced by the prerequisite version of m_objUpgradeImage,
        // so that field must already hold the image being checked before this method is called.
        strVer2 = m_objUpgradeImage.getPreReqVersion();
        Vector v1 = new Vector();
        Vector v2 = new Vector();
        StringTokenizer stVer1 = new StringTokenizer(strVer1, ".");
        StringTokenizer stVer2 = new StringTokenizer(strVer2, ".");
        while (stVer1.hasMoreTokens()) 
        {
                v1.add(stVer1.nextToken().trim());
        } // end of while loop
        while (stVer2.hasMoreTokens()) 
        {
                v2.add(stVer2.nextToken().trim());
        } // end of while loop

        int temp1 = 0, temp2 = 0;
        int count = 0;
        if (v1.size() > v2.size()) 
        {
                count = v2.size();
        }
        else 
        {
                count = v1.size();
        }

        // Only positions present in both versions are compared, and any difference or non-numeric
        // part makes the result false. So this returns true only when the shared parts are equal:
        // "2.1.0" against "2.1" gives true, and "2.1" against "2.2" gives false.
        for (int j = 0; j < count; j++) 
        {
                        try 
                        {
                                temp1 = Integer.parseInt((String) v1.get(j));
                                temp2 = Integer.parseInt((String) v2.get(j));
                        } // end of try block
                        catch (Exception e) 
                        {
                                // A part that does not parse as an int also makes the result
                                // false, whatever the later parts hold.
                                flag = false;
                        }
                        if (temp1 > temp2) 
                        {
                            flag = false;
                        }
                        else if (temp1 < temp2) 
                        {
                            flag = false;
                        }
           } // end of for loop

        return flag;
}
    
    
    private void displaySeperator() 
    {
		JPanel linepanel = new JPanel();
		linepanel.setMinimumSize(new Dimension(700, 2));
		linepanel.setPreferredSize(new Dimension(700, 2));
		linepanel.setMaximumSize(new Dimension(700, 2));
		linepanel.setLayout(null);

	    JPanel innerLinePanel   = new JPanel();

	    innerLinePanel.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));     
	    // The inner line is wider than its 700-pixel holder and is clipped to it by the null
	    // layout, giving a full-width 1-pixel gray rule in a 2-pixel row.
	    innerLinePanel.setSize(750, 1);
	    linepanel.add(innerLinePanel);
	    m_objDisplaySoftwaresPanel.add(linepanel);
	} 
   
    	
    /**
     * Gets value from map for key passed
     */
    private String getMapValue(Map updatesMap, String key) 
    {
        // The map must not be null. A missing key gives an empty string, so a missing resource
        // entry shows blank text instead of failing.
        String value = (String) updatesMap.get(key);
        
        if (value != null)
            return value;
        
        return "";
    } // end of getMapValue
    
    
    /**
     * Sets look and feel specified
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        //set look and feel back..
        try 
        {
            UIManager.setLookAndFeel(lookAndFeel);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    } // end of setLookAndFeel
    
    
    /**
     * Sets look and feel to the system's native one
     *  
     */
    private void setNativeLookAndFeel() 
    {
        // set look and feel
        try 
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    } // end of setNativeLookAndFeel
    
    
    /**
	 * This method sets the location of main frame at the center of the screen of
	 * Launch Pad
	 */
	public void setLocation(JDialog dialog) 
	{
		Toolkit toolkit = null;
		Dimension dimension = null;

		// get toolkit instance to get screen size
		toolkit = Toolkit.getDefaultToolkit();
		// get main screen size
		dimension = toolkit.getScreenSize();
		// get screen height
		int nScreenHeight = (int) dimension.getHeight();
		// get screen width
		int nScreenWidth = (int) dimension.getWidth();

		// Get frame height
		int nFrameHeight = dialog.getHeight();
		// Get frame width
		int nFrameWidth = dialog.getWidth();
		// Integer division drops the half pixel. A dialog larger than the screen gets a negative
		// offset.
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

	}
} // end of class

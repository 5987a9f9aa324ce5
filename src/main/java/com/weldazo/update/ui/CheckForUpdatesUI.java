/*
 * Modal dialog, owned by the launch pad's main frame, in which the user picks which components to
 * check for updates. display stores the CompInfoOptBO, switches to the system look and feel,
 * builds the widgets, sizes and centres the dialog, and shows it. Because the dialog is modal,
 * setVisible blocks until the listener disposes it, and only then is the earlier look and feel
 * restored. Every label comes from the "CheckForUpdates" screen resource map, and a missing key
 * shows as an empty string. Each checkbox starts from the matching BO flag, and all controls share
 * one CheckForUpdatesListener, which identifies the clicked control through the getters.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompInfoOptBO;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * CheckForUpdatesUI is a UI to get the input
 * from the user about the components to check for updates
 */
public class CheckForUpdatesUI extends JDialog
{

	private CompInfoOptBO 		m_objCompInfoOptBO 		= null;

	/**
	 * Maps screen-element keys to label text. It stays null if the resource file is not found.
	 */
	private Map 				m_CheckUpdatesMap 	= null;

	private JButton 			m_btnChkUpdNow 		= null;

	private JButton 			m_btnOK 			= null;

	/**
	 * The launch pad box is seeded from isBGANChecked.
	 */
	private JCheckBox 			m_chkLaunchPad 		= null;
	private JCheckBox 			m_chkLaunchPadHelp 	= null;
	private JCheckBox 			m_chkTerminal 		= null;
	private JCheckBox 			m_chkTCPAcc 		= null;

	private JCheckBox 			m_chk3rdPartySw 	= null;

	/**
	 * Used only as the preferred width of the button row; display sizes the dialog itself to 350
	 * by 242.
	 */
	private static final int 	WIDTH 					= 325;

	private static final int 	HEIGHT 					= 252;

	/**
	 * Keys into the screen resource map, not label text.
	 */
	private static final String LAUNCHPAD_SOFTWARE 		= "chkLaunchpad";
	private static final String BGAN_SOFTWARE 			= "chkTerminal";
	private static final String LAUNCHPAD_HELP 			= "chkHelpFile";
	private static final String TCP_ACCELERATOR 		= "chkTcp";
	private static final String OTHER_SOFTWARE 			= "chkOthers";

	private static final String BTN_CHECKFOR_UPDATENOW 	= "btnCheckUpdatesNow";

	private static final String BTN_OK 					= "btnOK";

	private static final String TITLE 					= "title";

	private static final String UPDATE_FILE_NAME 		= "CheckForUpdates";

	private static final String LBL_CHK_UPDATE 			="lblCheckUpdate";

	public CheckForUpdatesUI()
	{
		// Owning the dialog by the main frame keeps it tied to that window.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
	}

	public void display(CompInfoOptBO objCompInfoOptBO)
	{
		//Use the native look and feel for this dialog only.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		// Switched before createGUI, because Swing components take their look and feel when they
		// are created. Restoring it afterwards does not restyle these widgets.
		setNativeLookAndFeel();

		this.m_objCompInfoOptBO = objCompInfoOptBO;
		createGUI();
		setSize(350,242);
		// Must follow setSize, because the centring uses the dialog's current size.
		setLocation(this);
		// Modal, so setVisible below does not return until the listener disposes the dialog.
		setModal(true);
		setResizable(false);
		setVisible(true);

		//Restore the previous look and feel
		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * Change to new LookAndFeel. In case of any, restore to old LF.
	 * @param lookAndFeel LookAndFeel to set.
	 */
	private void setLookAndFeel( LookAndFeel lookAndFeel )
	{
		try
		{
			// Failures are ignored, and the current look and feel stays in place.
			UIManager.setLookAndFeel( lookAndFeel );
		}
		catch( Exception e )
		{
		}
	}

	/**
	 * Set the current Look and Feel to be the Native Look and Feel.
	 */
	private void setNativeLookAndFeel()
	{
		try
		{
			// Failures are ignored, so the dialog keeps the current look and feel.
			UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
		}
		catch( Exception e )
		{
		}
	}

	public void createGUI()
	{
		try
		{
			m_CheckUpdatesMap 		= 	ScreenResourceManager.getScreenElements(UPDATE_FILE_NAME);
		}
		catch (FileNotFoundException e)
		{
			// Only printed. The map keeps its previous value, null on first build, and getMapValue
			// then reads from it.
			e.printStackTrace();
		}

		// One listener serves every control, and it receives this dialog so that it can compare
		// event sources with the getters.
		CheckForUpdatesListener	objUpdChkListn=new CheckForUpdatesListener(this);

		setTitle(getMapValue(m_CheckUpdatesMap,TITLE));

		Container	objContentPane					=	getContentPane();

		JPanel	objMainPanel = new JPanel();
		objMainPanel.setLayout(new BorderLayout());

		JPanel objChkUpdPanel=new JPanel();
		objChkUpdPanel.setLayout(new BoxLayout(objChkUpdPanel,BoxLayout.Y_AXIS));

		EtchedBorder	objChkUpdEtchedBorder	=	new EtchedBorder();
		TitledBorder	objChkUpdTitledBorder	=	new TitledBorder(objChkUpdEtchedBorder,getMapValue(m_CheckUpdatesMap,LBL_CHK_UPDATE));
		objChkUpdPanel.setBorder(objChkUpdTitledBorder);
		objChkUpdPanel.setFont( ConstantClass.T3FONT );
		objChkUpdPanel.add(Box.createVerticalStrut(2));

		m_chkLaunchPad	= new JCheckBox(getMapValue(m_CheckUpdatesMap,LAUNCHPAD_SOFTWARE), m_objCompInfoOptBO.isBGANChecked());
		m_chkLaunchPad.setFont( ConstantClass.T3FONT );
		m_chkLaunchPad.addActionListener(objUpdChkListn);
		objChkUpdPanel.add(m_chkLaunchPad);
		objChkUpdPanel.add(Box.createVerticalGlue());
		// The leading HTML tag makes Swing render the label as HTML.
		String strChkTerminal = "<HTML>"+getMapValue(m_CheckUpdatesMap,BGAN_SOFTWARE) + "<HTML>";
		m_chkTerminal	= new JCheckBox(strChkTerminal, m_objCompInfoOptBO.isFirmwareChecked());
		m_chkTerminal.setFont( ConstantClass.T3FONT );
		m_chkTerminal.addActionListener(objUpdChkListn);
		objChkUpdPanel.add(m_chkTerminal);
		objChkUpdPanel.add(Box.createVerticalGlue());
		m_chkTCPAcc	= new JCheckBox(getMapValue(m_CheckUpdatesMap,TCP_ACCELERATOR), m_objCompInfoOptBO.isTCPAcceleratorChecked());
		m_chkTCPAcc.setFont( ConstantClass.T3FONT );
		m_chkTCPAcc.addActionListener(objUpdChkListn);
		objChkUpdPanel.add(m_chkTCPAcc);
		objChkUpdPanel.add(Box.createVerticalGlue());
		m_chk3rdPartySw	= new JCheckBox("<html>"+getMapValue(m_CheckUpdatesMap,OTHER_SOFTWARE)+"</html>", m_objCompInfoOptBO.is3rdPartySwChecked());
		m_chk3rdPartySw.setFont( ConstantClass.T3FONT );
		m_chk3rdPartySw.addActionListener(objUpdChkListn);
		objChkUpdPanel.add(m_chk3rdPartySw);
		objChkUpdPanel.add(Box.createVerticalGlue());

		String strChkHelp = "<HTML>"+getMapValue(m_CheckUpdatesMap,LAUNCHPAD_HELP) + "<HTML>";
		m_chkLaunchPadHelp	= new JCheckBox(strChkHelp, m_objCompInfoOptBO.isHelpFileChecked());
		m_chkLaunchPadHelp.setFont( ConstantClass.T3FONT );
		m_chkLaunchPadHelp.addActionListener(objUpdChkListn);
		objChkUpdPanel.add(m_chkLaunchPadHelp);
		// Struts pad the top and bottom, and the glue between boxes spreads any extra height
		// evenly.
		objChkUpdPanel.add(Box.createVerticalStrut(2));

		objMainPanel.add(objChkUpdPanel,BorderLayout.CENTER);
		JPanel	objOKPanel	= new JPanel();
		objOKPanel.setLayout(new BoxLayout(objOKPanel,BoxLayout.X_AXIS));
		// Adds a 2-pixel empty margin on the left and right outside the etched line.
		objOKPanel.setBorder(new CompoundBorder(new EmptyBorder(0,2,0,2),new EtchedBorder()));

		m_btnChkUpdNow		= new JButton(getMapValue(m_CheckUpdatesMap,BTN_CHECKFOR_UPDATENOW));
		m_btnChkUpdNow.setEnabled(true);
		m_btnChkUpdNow.setFont( ConstantClass.T3FONT );
		m_btnChkUpdNow.addActionListener(objUpdChkListn);
		objOKPanel.add(Box.createHorizontalStrut(1));
		objOKPanel.add(m_btnChkUpdNow);
		objOKPanel.setPreferredSize(new Dimension(CheckForUpdatesUI.WIDTH,40));
		m_btnOK				= new JButton(getMapValue(m_CheckUpdatesMap,BTN_OK));
		m_btnOK.setFont( ConstantClass.T3FONT );
		m_btnOK.addActionListener(objUpdChkListn);
		// Glue pushes OK to the right end, leaving Check Now at the left.
		objOKPanel.add(Box.createGlue());
		objOKPanel.add(m_btnOK);
		objOKPanel.add(Box.createHorizontalStrut(1));
		objMainPanel.add(objOKPanel,BorderLayout.SOUTH);
		objContentPane.add(objMainPanel);
	}

	/**
	 * Returns the same BO passed to display, which the listener changes in place.
	 */
	public CompInfoOptBO getUpdateCheckInfo()
	{
		return m_objCompInfoOptBO;
	}

	public JButton getCheckUpdateButton()
	{
		return m_btnChkUpdNow;
	}

	public JButton getOKButton()
	{
		return m_btnOK;
	}

	public JCheckBox getLaunchPadCheckBox()
	{
		return m_chkLaunchPad;
	}

	public JCheckBox getHelpFileCheckBox()
	{
		return m_chkLaunchPadHelp;
	}

	public JCheckBox getFirmwareCheckBox()
	{
		return m_chkTerminal;
	}

	public JCheckBox getTCPAcceleratorCheckBox()
	{
		return m_chkTCPAcc;
	}

	public JCheckBox getOthersCheckBox()
	{
		return m_chk3rdPartySw;
	}

	/**
	 * Centres any dialog from its current size. For example, a 350x242 dialog on a 1920x1080
	 * screen goes to (785, 419). A dialog larger than the screen gets a negative origin.
	 */
	public void setLocation(JDialog dialog)
	{
		//Center the dialog on the screen.
		int			nScreenHeight		= 0;
		int 		nScreenWidth		= 0;
		int			nFrameHeight		= 0;
		int 		nFrameWidth			= 0;

		Toolkit tookitObj=null;
		Dimension dimensionObj=null;

		tookitObj = Toolkit.getDefaultToolkit();
		dimensionObj=tookitObj.getScreenSize();

		nScreenHeight 	= (int)dimensionObj.getHeight();
		nScreenWidth 	= (int)dimensionObj.getWidth();
		nFrameHeight 	= dialog.getHeight();
		nFrameWidth 	= dialog.getWidth();

		dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	}

	private String getMapValue(Map updatesMap, String key)
	{
		// A missing key yields an empty label instead of null.
		String value = (String)updatesMap.get(key);
		if(value==null)
			value="";
		return value;
	}
}

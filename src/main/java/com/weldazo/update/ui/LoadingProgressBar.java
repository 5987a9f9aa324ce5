/*
 * Shows a small modal dialog, owned by the launch pad's main frame, with a connection message
 * above an animated loading image. getInstance lazily builds one shared instance, and createUI
 * runs initialize, which reads the screen size, sizes, titles and places the dialog, installs the
 * content pane and shows it. getJContentPane wraps the panel from getJPanel, and both keep their
 * panels in fields, so later initialize calls reuse the same components. Texts come from
 * MessageConstants by key, and a missing key gives an empty string.
 */
package com.weldazo.update.ui;

import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LoadingProgressBar extends JDialog {

	
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JLabel lblLoadingImage = null;

	private JLabel lblConnectingToSer = null;

	private int nScreenHeight;

	private int nScreenWidth;

	private int nFrameHeight;

	private int nFrameWidth;
	
	private JPanel jPanel = null;

	private Toolkit toolkit = null;

	private Dimension dimension = null;
	
    /**
     * Created on the first getInstance call and kept afterwards, so dispose does not clear it and
     * the next createUI shows the same dialog again.
     */
    static LoadingProgressBar  objProgressBar = null;
    
    public static boolean flag = true;
    
    private MessageConstants messageConstants = null;

	/**
	 * This is the default constructor
	 */
	private LoadingProgressBar() {
		// The second argument makes the dialog modal, and LaunchPadUI must already have its main
		// frame when the first getInstance call arrives.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame(),true);
		messageConstants = MessageConstants.getInstance(); 
	}
	
	public static LoadingProgressBar getInstance()
	{
		if(objProgressBar == null)
		{
			objProgressBar= new LoadingProgressBar();
			
		}
		
		return objProgressBar;
	}

	public void createUI()
	{
		initialize();
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	public void initialize() {

		/*
		 * Setting the window's size
		 */
		toolkit = Toolkit.getDefaultToolkit();

		dimension = toolkit.getScreenSize();

		nScreenHeight = (int) dimension.getHeight();

		nScreenWidth = (int) dimension.getWidth();

		// Width and height are read before setSize below, so the first call centers on the
		// dialog's unsized dimensions, while later calls use 259 by 124. On a later call with a
		// 1920 by 1080 screen, x = (1920 - 259) / 2 - 110 = 720 and y = (1080 - 124) / 2 = 478,
		// which puts the dialog left of center.
		nFrameHeight = this.getHeight();

		nFrameWidth = this.getWidth();
		
		flag=true;
		
		setSize(259, 124);
		

		this.setTitle(messageConstants.getMapValue("titleConnection"));

		this.setContentPane(getJContentPane());

		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		/*
		 * Trying to set this frame in the center
		 */		
		setLocation((nScreenWidth - nFrameWidth) / 2 - 110,	(nScreenHeight - nFrameHeight) / 2);
		
		setResizable(false);
		
		// For a modal dialog this call blocks until the dialog is hidden or disposed, and closing
		// it disposes it because of the close operation set above.
		setVisible(true);
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		
		// Built once, so later calls return the same panel and the label texts stay as they were
		// at the first build.
		if (jPanel == null) {
			
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			
			gridBagConstraints1.gridx = 0;
			
			gridBagConstraints1.fill = GridBagConstraints.NONE;
			
			gridBagConstraints1.ipady = 1;
			
			gridBagConstraints1.ipadx = 1;
			
			gridBagConstraints1.insets = new Insets(20, 5, 0, 5);
			
			gridBagConstraints1.gridy = 1;		
			
			lblConnectingToSer = new JLabel();
			
			lblConnectingToSer.setBounds(new Rectangle(51, 26, 157, 13));
			
			lblConnectingToSer.setText(messageConstants.getMapValue("lblConnection"));											
			

			lblLoadingImage = new JLabel();
			
			lblLoadingImage.setText("");
			
			lblLoadingImage.setBounds(new Rectangle(54, 48, 128, 15));
			
			lblLoadingImage.setIcon(new ImageIcon(ClassLoader.getSystemClassLoader().getResource(UpdateConstants.LOADING_PRGBAR_IMGPATH)));
			
			// Row 0 holds the message, stretched across with 10 pixel side insets, and row 1 holds
			// the image at its own size with 20 pixels above it; GridBagLayout places both from
			// these constraints rather than from the label bounds.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			
			gridBagConstraints.gridx = 0;
			
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			
			gridBagConstraints.insets = new Insets(0, 10, 0, 10);
			
			gridBagConstraints.gridy = 0;
			
			jPanel = new JPanel();
			
			jPanel.setLayout(new GridBagLayout());
			
			jPanel.setBackground(Color.white);	
			
			jPanel.add(lblConnectingToSer, gridBagConstraints);
			
			jPanel.add(lblLoadingImage, gridBagConstraints1);
		
		}
		
		return jPanel;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		
		if (jContentPane == null) {
			
			jContentPane = new JPanel();
			
			jContentPane.setLayout(new BorderLayout());
			
			jContentPane.add(getJPanel(), BorderLayout.CENTER);

		}
		
		return jContentPane;
	}
	
	/**
	 * Each createUI blocks on the modal dialog until it is closed, then the loop sleeps one
	 * second. At i == 10 the instance is disposed, and the later passes show it again.
	 */
	public static void main(String args[])
	{
		LoadingProgressBar obj = LoadingProgressBar.getInstance();
		for (int i = 0; i < 20; i++) 	{
			System.out.println("i : " + i);
			try{
				
				obj.createUI();	
				Thread.sleep(1000);}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(i==10)
			{
				obj.dispose();
			}
		}	
	}	

}

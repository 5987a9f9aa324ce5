package com.weldazo;

import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.ui.UpdateConstants;

import server.LPUpgradeServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.xml.ws.Endpoint;

/**
 * Helpers of the tests: they run in the working directory target/classes, as
 * LaunchPad does, and drive its windows as a user would.
 */
public final class TestSupport
{
	private TestSupport()
	{
	}

	/**
	 * Copies the shipped settings back into the working directory.
	 */
	public static void resetSettings() throws IOException
	{
		// Relative to the working directory target/classes, two levels up is the project root, so
		// this reaches the shipped resources.
		Path objSource = Paths.get("../../src/main/resources");
		try (Stream<Path> objFiles = Files.walk(objSource))
		{
			for (Path objFile : (Iterable<Path>) objFiles.filter(Files::isRegularFile)::iterator)
			{
				// The copy keeps each file's path below the resources folder, now relative to the
				// working directory.
				Path objTarget = Paths.get(objSource.relativize(objFile).toString());
				Files.createDirectories(objTarget.getParent());
				Files.copy(objFile, objTarget, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/**
	 * Copies the sample catalog of the update server stand-in to a new folder.
	 */
	public static File copyCatalog() throws IOException
	{
		File objCatalog = Files.createTempDirectory("catalog").toFile();
		// The temporary folder is new, so Files.copy meets no existing file and needs no replace
		// option.
		for (File objFile : new File("../../stubs/server/catalog").listFiles())
		{
			Files.copy(objFile.toPath(), new File(objCatalog, objFile.getName()).toPath());
		}
		return objCatalog;
	}

	/**
	 * Starts the update server stand-in over a catalog folder.
	 */
	public static Endpoint startUpdateServer(File objCatalog)
	{
		return Endpoint.publish(LPUpgradeServer.ADDRESS, new LPUpgradeServer(objCatalog));
	}

	/**
	 * Empties the download folder /Inmarsat/Software/.
	 */
	public static void clearDownloads() throws IOException
	{
		File objFolder = new File(UpdateConstants.MAC_SOFTWARE_DOWNLOAD_PATH);
		if (objFolder.exists())
		{
			try (Stream<Path> objFiles = Files.walk(objFolder.toPath()))
			{
				// Reverse order puts the deepest paths first, so files go before their folders;
				// the download folder itself is kept. Failed deletes are ignored.
				objFiles.sorted(Comparator.reverseOrder()).map(Path::toFile).filter(objFile -> !objFile.equals(objFolder)).forEach(File::delete);
			}
		}
	}

	/**
	 * Reads a settings file of the working directory.
	 */
	public static Properties readProperties(String strPath) throws IOException
	{
		Properties objProp = new Properties();
		try (java.io.Reader objReader = Files.newBufferedReader(Paths.get(strPath)))
		{
			objProp.load(objReader);
		}
		return objProp;
	}

	/**
	 * Waits until a condition holds, up to 60 seconds.
	 */
	public static void waitUntil(Callable<Boolean> objCondition) throws Exception
	{
		// The condition is checked at least once, then every 100 ms until 60000 ms have passed; an
		// exception from it ends the wait at once.
		long lEnd = System.currentTimeMillis() + 60000;
		while (!objCondition.call())
		{
			if (System.currentTimeMillis() > lEnd)
			{
				throw new AssertionError("condition not reached in time");
			}
			Thread.sleep(100);
		}
	}

	/**
	 * Waits for a showing dialog with the given title.
	 */
	public static Dialog waitForDialog(final String strTitle) throws Exception
	{
		final Dialog[] arrFound = new Dialog[1];
		// The one-element array lets the lambda hand back the dialog it found, since a captured
		// local cannot be assigned.
		waitUntil(() -> (arrFound[0] = findDialog(strTitle)) != null);
		// as a user, give the dialog the time to settle (an option pane resets its value once shown)
		Thread.sleep(250);
		return arrFound[0];
	}

	/**
	 * @return the showing dialog with the given title, or null
	 */
	public static Dialog findDialog(String strTitle)
	{
		for (Window objWindow : Window.getWindows())
		{
			// The title must match exactly; the first showing match in Window.getWindows order
			// wins.
			if (objWindow instanceof Dialog && objWindow.isShowing() && strTitle.equals(((Dialog) objWindow).getTitle()))
			{
				return (Dialog) objWindow;
			}
		}
		return null;
	}

	/**
	 * Closes the dialogs a test leaves showing, and those that closing them opens.
	 */
	public static void closeDialogs() throws Exception
	{
		// Any showing dialog resets the count, so this returns only after about ten rounds of 100
		// ms in a row find none. A dialog disposed late still shows next round and resets it
		// again.
		for (int nQuiet = 0; nQuiet < 10; nQuiet++)
		{
			for (Window objWindow : Window.getWindows())
			{
				if (objWindow instanceof Dialog && objWindow.isShowing())
				{
					// Swing windows are disposed on the event dispatch thread.
					EventQueue.invokeLater(objWindow::dispose);
					nQuiet = 0;
				}
			}
			Thread.sleep(100);
		}
	}

	/**
	 * Clicks a menu item of the main window's Update menu, as the user does.
	 */
	public static void clickMenu(String strItem)
	{
		// Menu 0 is the Update menu; the first item whose text contains strItem is clicked.
		JMenuItem objItem = find(LaunchPadUI.getLaunchPadUI().getMainFrame().getJMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class, strItem);
		// invokeLater returns at once, so a modal dialog opened by the click does not block the
		// caller.
		EventQueue.invokeLater(objItem::doClick);
	}

	/**
	 * Selects a row of the "Versions and availability" dialog and clicks a button.
	 */
	public static void select(Dialog objDialog, String strRow, String strButton) throws Exception
	{
		// The row is found by component name, the button by its text; the button is awaited
		// because it enables only once the selection is handled.
		AbstractButton objRow = (AbstractButton) named(objDialog, strRow);
		EventQueue.invokeLater(objRow::doClick);
		AbstractButton objButton = find(objDialog, AbstractButton.class, strButton);
		waitUntil(objButton::isEnabled);
		click(objDialog, strButton);
	}

	/**
	 * Clicks the button (or check box, radio button) showing a text.
	 */
	public static void click(Container objContainer, String strText)
	{
		AbstractButton objButton = find(objContainer, AbstractButton.class, strText);
		EventQueue.invokeLater(objButton::doClick);
	}

	/**
	 * Chooses an item of the first combo box.
	 */
	public static void choose(Container objContainer, Object objItem) throws Exception
	{
		JComboBox objCombo = find(objContainer, JComboBox.class, null);
		// invokeAndWait returns only after the selection and its listeners have run.
		EventQueue.invokeAndWait(() -> objCombo.setSelectedItem(objItem));
	}

	/**
	 * Finds a component by its name.
	 */
	public static Component named(Container objContainer, String strName)
	{
		for (Component objChild : objContainer.getComponents())
		{
			// Depth first: a child is checked, then its subtree, before the next sibling.
			if (strName.equals(objChild.getName()))
			{
				return objChild;
			}
			if (objChild instanceof Container && named((Container) objChild, strName) != null)
			{
				return named((Container) objChild, strName);
			}
		}
		return null;
	}

	/**
	 * Finds a component of a type whose text contains strText (any text if null).
	 */
	public static <T extends Component> T find(Container objContainer, Class<T> objType, String strText)
	{
		for (Component objChild : objContainer.getComponents())
		{
			// Text is matched by contains, so "OK" also matches a longer label; a null text takes
			// the first component of the type.
			if (objType.isInstance(objChild) && (strText == null || textOf(objChild).contains(strText)))
			{
				return objType.cast(objChild);
			}
			if (objChild instanceof Container)
			{
				T objFound = find((Container) objChild, objType, strText);
				if (objFound != null)
				{
					return objFound;
				}
			}
		}
		return null;
	}

	/**
	 * @return the texts a window shows: its labels, text areas and message, without HTML tags
	 */
	public static String textOf(Component objComponent)
	{
		StringBuilder objText = new StringBuilder();
		if (objComponent instanceof AbstractButton)
		{
			objText.append(((AbstractButton) objComponent).getText());
		}
		if (objComponent instanceof JLabel)
		{
			objText.append(((JLabel) objComponent).getText());
		}
		if (objComponent instanceof JTextArea)
		{
			objText.append(((JTextArea) objComponent).getText());
		}
		if (objComponent instanceof JOptionPane)
		{
			objText.append(((JOptionPane) objComponent).getMessage());
		}
		// Children of buttons are not walked; child texts are joined with spaces.
		if (objComponent instanceof Container && !(objComponent instanceof AbstractButton))
		{
			for (Component objChild : ((Container) objComponent).getComponents())
			{
				objText.append(' ').append(textOf(objChild));
			}
		}
		// Everything from "<" to the next ">" is removed, e.g. "<html><b>Not now</b></html>" gives
		// "Not now".
		return objText.toString().replaceAll("<[^>]*>", "");
	}

	/**
	 * Waits for a dialog, checks the text it shows and closes it with a button.
	 * @return the text of the dialog
	 */
	public static String answer(String strTitle, String strButton) throws Exception
	{
		Dialog objDialog = waitForDialog(strTitle);
		// The text is read while the dialog still shows, before the button closes it.
		String strText = textOf(objDialog);
		click(objDialog, strButton);
		// Waiting until it hides keeps a later search from finding the same dialog again.
		waitUntil(() -> !objDialog.isShowing());
		return strText;
	}
}

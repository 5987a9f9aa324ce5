/*
 * Stand-in for PatchInstaller.jar, the maker's separate installer of LaunchPad
 * patches. It applies a patch zip to the install folder (the working
 * directory) and sets NextInstall=true in MMIUpdate.properties, so that the
 * next start of LaunchPad makes the new version current.
 * Start: java -jar PatchInstaller.jar <patch zip> <language>
 */
package patchinstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Applies a LaunchPad patch zip to the install folder.
 */
public class PatchInstaller
{
	/** Settings file that tells LaunchPad a new version is installed */
	public static final String MMI_UPDATE_FILE = "com/mmi/config/MMIUpdate.properties";

	/**
	 * Applies the patch.
	 * @param args the patch zip and the language code
	 */
	public static void main(String[] args) throws Exception
	{
		File objFolder = new File(".");
		ZipInputStream objZip = new ZipInputStream(new FileInputStream(args[0]));
		for (ZipEntry objEntry = objZip.getNextEntry(); objEntry != null; objEntry = objZip.getNextEntry())
		{
			File objTarget = new File(objFolder, objEntry.getName());
			if (objEntry.isDirectory())
			{
				objTarget.mkdirs();
			}
			else
			{
				objTarget.getParentFile().mkdirs();
				Files.copy(objZip, objTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		objZip.close();
		Properties objProp = new Properties();
		InputStream objInput = new FileInputStream(MMI_UPDATE_FILE);
		objProp.load(objInput);
		objInput.close();
		objProp.setProperty("NextInstall", "true");
		OutputStream objOutput = new FileOutputStream(MMI_UPDATE_FILE);
		objProp.store(objOutput, null);
		objOutput.close();
	}
}

/*
 * Checks UpdateUtils.executeProcess and unzip with files built inside the test. installer writes
 * runInstaller.sh in the working directory, which the tests treat as the script run for a dmg
 * file, and places a one-byte dmg in a temp folder whose name has a space. zip writes a one-entry
 * archive holding the text patch. The script is deleted once after the class, and the test that
 * unpacks the patch entry into the working directory deletes it.
 */
package com.weldazo.update.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.update.ui.UpdateConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The installers that UpdateUtils runs on a downloaded file, and the archives
 * it unpacks.
 */
public class InstallProcessTest
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		TestSupport.resetSettings();
	}

	@AfterClass
	public static void tearDown() throws Exception
	{
		// Every test that calls installer overwrites the same script, so one delete after the
		// class is enough.
		Files.delete(Paths.get("runInstaller.sh"));
	}

	/**
	 * Writes the installer script that LaunchPad runs on a dmg or exe file.
	 * @return a dmg file in a folder whose name holds a space
	 */
	private static File installer(String strScript) throws Exception
	{
		Files.write(Paths.get("runInstaller.sh"), strScript.getBytes());
		// The space in the folder name checks that the path reaches the script as a single
		// argument rather than being split in two.
		File objImage = new File(Files.createTempDirectory("Software folder").toFile(), "LaunchPad_4.0.dmg");
		Files.write(objImage.toPath(), new byte[] { 1 });
		return objImage;
	}

	private static File zip(File objZip, String strEntry) throws Exception
	{
		try (ZipOutputStream objOut = new ZipOutputStream(new FileOutputStream(objZip)))
		{
			objOut.putNextEntry(new ZipEntry(strEntry));
			objOut.write("patch".getBytes());
		}
		return objZip;
	}

	@Test
	public void installersGetTheirFileWhenItsPathHoldsASpace() throws Exception
	{
		// The script exits 0 only if its first argument is an existing file and its second is the
		// image name without .dmg, so any mismatch in either argument makes executeProcess return
		// false.
		File objImage = installer("[ -f \"$1\" ] && [ \"$2\" = LaunchPad_4.0 ]\n");
		assertTrue(new UpdateUtils().executeProcess(objImage.getPath()));
		// A LaunchPad zip holding a LaunchPadPatch entry is expected to set NextInstall=true in
		// the MMI update file and to unpack the entry into the working directory.
		File objPatch = zip(new File(objImage.getParentFile(), "LaunchPad_3.9.2.zip"), "LaunchPadPatch_3.9.2.txt");
		assertTrue(new UpdateUtils().executeProcess(objPatch.getPath()));
		assertEquals("true", TestSupport.readProperties(UpdateConstants.MMI_UPDATE_FILE_PATH).getProperty("NextInstall"));
		Files.delete(Paths.get("LaunchPadPatch_3.9.2.txt"));
	}

	@Test(timeout = 60000)
	public void errorOutputOfAnInstallerFailsTheInstall() throws Exception
	{
		// The 60-second timeout turns a hang on the 5000 error lines into a test failure instead
		// of a stalled run.
		File objImage = installer("for i in $(seq 5000); do echo \"error $i of the installer\" >&2; done\n");
		assertFalse(new UpdateUtils().executeProcess(objImage.getPath()));
	}

	@Test
	public void unzipMakesTheFoldersOfNestedEntries() throws Exception
	{
		File objFolder = Files.createTempDirectory("unzip").toFile();
		File objZip = zip(new File(objFolder, "HNS_BGAN.zip"), "tffs0/bin/bgan.bin");
		// The entry sits two folders deep, so unzip has to create tffs0/bin under HNS_BGAN before
		// it can write the file.
		assertTrue(new UpdateUtils().unzip(objZip.getPath(), objFolder.getPath() + "/HNS_BGAN/"));
		assertEquals("patch", new String(Files.readAllBytes(Paths.get(objFolder.getPath(), "HNS_BGAN/tffs0/bin/bgan.bin"))));
	}
}

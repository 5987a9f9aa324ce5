/*
 * Utility routines for an update client: reading, copying and deleting files and directory trees,
 * loading and storing property files, MD5 checksum checks, zip extraction, HTTP and port probes,
 * launching installers, and static parsers that pull version numbers out of terminal text.
 * Installs go through executeProcess, which picks installExecutable or installZipFile by path
 * suffix. Each of those launches a process and has processResponse drain its standard error on a
 * helper thread that it joins. It then waits for the exit and judges success from the exit code
 * together with the instance fields that thread filled. Those fields are never reset, so an
 * instance carries reader results into later installs, while the static patch flag is shared by
 * all instances. Most failures become the project's own checked exceptions rather than false
 * results, and getVersionNumber dispatches by unit name to per-vendor parsers, most of which fall
 * back to a fixed string on unexpected input.
 */
package com.weldazo.update.service;

import com.weldazo.exception.CopyFailException;
import com.weldazo.exception.DateParseException;
import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.InvalidAlgorithmException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;
import com.weldazo.log.service.LogController;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * <Description> Pack the utilities required by all the classes. getFileName
 * returns the last element of a file path. copyFile
 * copies a file from a client location to another location.
 * getBytesFromFile extracts raw data from the file.
 * deleteDir deletes all the files in the client location. readPropertyFile
 * reads all the information from the property file. executeProcess
 * installs an executable or a patch zip file.
 * 
 */
public class UpdateUtils {
	/**
	 * Collects every line the helper thread reads from a launched process's standard error; any
	 * non-null value after an install makes that install report false. It is never reset, so it
	 * carries over to later installs on the same instance.
	 */
	private String m_strResponse = null;

	/**
	 * Message of the IOException hit while draining standard error; it becomes the
	 * ResponseParseException text when m_bErrorStatus is set.
	 */
	private String m_strErrorMsg = null;

	/**
	 * Set only by the reader thread on an IOException; after an accepted exit code the install
	 * methods check it and throw instead of returning. Like the response text, it is not cleared
	 * between calls.
	 */
	private boolean m_bErrorStatus = false;

	/**
	 * Static, so it is shared by every instance: installZipFile sets it when the patch process
	 * exits non-zero, and nothing here clears it.
	 */
	public static boolean m_bPatchErrorStatus = false;

	/**
	 * This method returns the last element of the given file path.
	 */
	public String getFileName(String filePath) {
		
		String strSoftwarePath=filePath;
		// A null or empty path returns null; otherwise the value is replaced by each token, so the
		// last one wins. For example, where the separator is '/', "upd/pkg/a.zip" yields "a.zip"
		// and "upd/pkg/" yields "pkg". A path made only of separators has no tokens and comes back
		// unchanged.
		if (strSoftwarePath!=null && !strSoftwarePath.equalsIgnoreCase("")) 
		{
			StringTokenizer st = new StringTokenizer(strSoftwarePath,File.separator);
			while (st.hasMoreElements()) {

				strSoftwarePath = st.nextToken();
			}

		} else 
		{
			strSoftwarePath = null;
		}
		return strSoftwarePath;
	}

	/**
	 * This method gets Raw data from the File.
	 * 
	 * 
	 */
	public byte[] getBytesFromFile(File file)
			throws FileNotFoundErrorException, FileReadErrorException {

		InputStream is = null;
		// Sizes the array from file.length() cast to int, then reads until the array is full or
		// the stream ends.
		try {

			is = new FileInputStream(file);

			// Get the size of the file
			long length = file.length();

			// Create the byte array to hold the data
			byte[] bytes = new byte[(int) length];

			// Read the file
			int offset = 0;
			int numRead = 0;
			// read may return fewer bytes than asked, so the offset advances by each count; -1
			// ends the loop early, and the check below turns that short read into
			// FileReadErrorException.
			while (offset < bytes.length
					&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
				offset += numRead;
			}

			// Check if all the bytes have been read
			if (offset < bytes.length)
				throw new FileReadErrorException("FileReadErrorException");

			// Close the file
			is.close();
			is = null;
			// Return the byte array
			return bytes;

		} catch (FileNotFoundException objExp) {
			// A failure to open the file is reported apart from a later read failure.
			throw new FileNotFoundErrorException("FileNotFoundErrorException");
		} catch (IOException objExp) {
			throw new FileReadErrorException("FileReadErrorException");
		} finally {
			is = null;
		}
	}

	/**
	 * This method returns property object.
	 * 
	 * 
	 */
	public Properties readPropertyFile(String strFileName)
			throws FileReadErrorException, PropertyFileValueMissingException {
		Properties objProp = null;
		FileInputStream objFileIStream = null;

		try {

			objProp = new Properties();

			// new File with a null name throws NullPointerException, which the second catch
			// reports as PropertyFileValueMissingException; a missing or unreadable file arrives
			// as an IOException instead.
			objFileIStream = new FileInputStream(new File(strFileName));

			objProp.load(objFileIStream);
			objFileIStream = null;
			return objProp;

		} catch (IOException objExp) {
			throw new FileReadErrorException("FileReadErrorException");

		} catch (NullPointerException ne) {
			throw new PropertyFileValueMissingException(
					"PropertyFileValueMissingException");
		} finally {
			objFileIStream = null;
		}
	}

	/**
	 * This method updates property object.
	 * 
	 * 
	 */
	public boolean updatePropertyFile(Properties propObj, String fileName)
			throws FileReadErrorException, FileNotFoundErrorException {
		boolean isUpdated = false;
		FileOutputStream objFileOStream = null;

		try {

			// Opening the stream creates or truncates the file, so its earlier contents are
			// replaced by whatever store writes.
			objFileOStream = new FileOutputStream(new File(fileName));

			// Written with no header comment; the method returns true only after close succeeds,
			// and any failure is thrown rather than returned as false.
			propObj.store(objFileOStream, null);
			objFileOStream.close();
			isUpdated = true;
			objFileOStream = null;
		} catch (FileNotFoundException e) {
			isUpdated = false;
			throw new FileNotFoundErrorException("FileNotFoundErrorException");
		} catch (IOException e) {
			isUpdated = false;
			throw new FileReadErrorException("FileReadErrorException");
		} finally {
			objFileOStream = null;
		}
		return isUpdated;
	}

	/**
	 * This method gets deleted the directory.
	 * 
	 * 
	 */
	public boolean deleteDir(File dir) throws DirectoryDeletionFailException {
		boolean isDelDir = false;
		boolean success = false;
		try {
			// Works depth-first: every child is deleted before the directory itself, because
			// File.delete removes only empty directories. A plain file skips the loop and is
			// deleted directly.
			if (dir.isDirectory()) {
				String[] children = dir.list();
				for (int i = 0; i < children.length; i++) {
					// A child that cannot be deleted throws from the recursive call, so the loop
					// stops at the first failure and the directory is left partly emptied.
					success = deleteDir(new File(dir, children[i]));
					if (!success) {
						isDelDir = false;
					}
				}
			}

			// The directory is now empty so delete it
			isDelDir = dir.delete();
			if (!isDelDir){
			throw new DirectoryDeletionFailException(
					"DirectoryDeletionFailException");
			}
			return isDelDir;
		} catch (NullPointerException e) {
			throw new DirectoryDeletionFailException(
					"DirectoryDeletionFailException");
			
		}

	}

	/**
	 * This method copies a file from the source to the destination.
	 * 
	 * 
	 */
	public boolean copyFile(File srcFile, File dstFile)
			throws FileNotFoundErrorException, CopyFailException {
		InputStream in = null;
		OutputStream out = null;
		boolean isCopyFile = false;
		byte[] buf = new byte[1024];
		int len;

		try {
			in = new FileInputStream(srcFile);
			// The destination is created or truncated, and the source is streamed across in chunks
			// of up to 1024 bytes.
			out = new FileOutputStream(dstFile);

			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
				System.out.println("Copying file" + len);
			}
			in.close();
			out.close();
			// Reached only when both streams close without error, so the method either returns
			// true or throws.
			isCopyFile = true;
			in = null;
			out = null;

		} catch (FileNotFoundException e) {
			isCopyFile = false;
			throw new FileNotFoundErrorException("FileNotFoundErrorException");
		} catch (IOException e) {
			isCopyFile = false;
			throw new CopyFailException("CopyFailException");
		} finally {
			in = null;
			out = null;
		}
		System.out.println("Copy file status" + isCopyFile);
		return isCopyFile;

	}

	/**
	 * This method copies the directory.
	 * 
	 * 
	 */
	public boolean copyDirectory(File srcDir, File dstDir)
			throws FileNotFoundErrorException, CopyFailException {
		boolean success = true;
		// Recurses through the tree and creates each destination directory with mkdir before
		// copying its children, so every parent exists before a file is written into it. mkdir
		// makes one level only, so dstDir's own parent must already exist.
		if (srcDir.isDirectory()) {
			if (!dstDir.exists()) {
				success = dstDir.mkdir();
				if (!success) {
					throw new CopyFailException(
							"CopyFailException");
					
				}
			}
			String[] files = srcDir.list();
			// The results of the recursive calls are not combined; a failure anywhere reaches the
			// caller as an exception.
			for (int i = 0; i < files.length; i++) {
				// Recursive Copy All Files and Directories
				copyDirectory(new File(srcDir, files[i]), new File(dstDir,
						files[i]));
			}
		} else {
			if (!srcDir.exists()) {
				success = false;
				throw new CopyFailException("CopyFailException");

			} else {
				// A plain file is copied with copyFile, which overwrites an existing destination.
				success = copyFile(srcDir, dstDir);
			}
		}
		return success;
	}

	/**
	 * This method checks whether the URL answers with HTTP status 200.
	 * <p>
	 * 
	 */
	public boolean isURLConnectionAvailable(String strURL)
			throws HTTPConnectionFailureException, ServerURLException,
			WrongArgumentException {
		HttpURLConnection objLANConn = null;
		URL objUrl = null;
		int nResponseCode = -1;
		boolean bLANConnOpen = false;

		try {
			// Errors in the URL text are kept apart from the connection failures below.
			objUrl = new URL(strURL);
		} catch (MalformedURLException e) {
			throw new ServerURLException("ServerURLException");
		}

		try {
			objLANConn = (HttpURLConnection) objUrl.openConnection();
			objLANConn.setRequestMethod("GET");
			// Opening the connection and sending the GET can fail before any status arrives; both
			// kinds of failure map to HTTPConnectionFailureException.
			objLANConn.connect();
		}

		catch (ProtocolException objExp) {
			bLANConnOpen = false;
			throw new HTTPConnectionFailureException(
					"HTTPConnectionFailureException");
		} catch (IOException objExp) {
			bLANConnOpen = false;
			throw new HTTPConnectionFailureException(
					"HTTPConnectionFailureException");
		}

		try {

			nResponseCode = objLANConn.getResponseCode();
			
			System.err.println("UpdateUtils.isURLConnectionAvailable()--------HTTP STATUS CODE------>"
									+ nResponseCode);
			LogController.getLogController().addLogMsg("debug", "info",
					this.getClass().getName()+":--------HTTP STATUS CODE------>" + nResponseCode);
			// Only an exact 200 counts. A 404 or 500, for example, is logged at error level and
			// thrown, so the method returns true or throws.
			if (nResponseCode != 200) {
				LogController.getLogController().addLogMsg("debug", "error",
						this.getClass().getName()+":--------HTTP STATUS CODE------>" + nResponseCode);
				bLANConnOpen=false;
				throw new HTTPConnectionFailureException(
						"HTTPConnectionFailureException");

				

			} 

		} catch (IOException objExp) {
			LogController.getLogController().addLogMsg("debug", "error",
					this.getClass().getName()+":--------HTTP STATUS CODE------>" + nResponseCode);
			bLANConnOpen = false;
			throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
		} finally {
			objLANConn=null;
			objUrl=null;

		}
		bLANConnOpen = true;
		return bLANConnOpen;

	}

	/**
	 * This method returns whether the date is the same as the system date.
	 * 
	 * 
	 */
	public boolean doesDateMatchWithSystemDate(Date userDate)
			throws DateParseException {
		String strDateFormat = "dd/MM/yyyy";
		boolean isDateMatchWithSystemDate = false;

		SimpleDateFormat objDateFormat = null;
		Date m_dDate = null;

		try {
			// Formatting now as dd/MM/yyyy and parsing it back drops the time of day, which gives
			// local midnight of today.
			objDateFormat = new SimpleDateFormat(strDateFormat);
			m_dDate = objDateFormat.parse(objDateFormat.format(new Date()));
			// Date.equals compares the exact instant, so a userDate for today at 10:30 does not
			// match; only today's midnight in the default time zone does. A null userDate throws
			// inside the try and becomes DateParseException.
			if (userDate.equals(m_dDate)) {
				isDateMatchWithSystemDate = true;

			} else {
				isDateMatchWithSystemDate = false;
			}
		} catch (Exception e) {
			isDateMatchWithSystemDate = false;
			throw new DateParseException("DateParseException");
		} finally {
			objDateFormat = null;
			m_dDate = null;
		}
		return isDateMatchWithSystemDate;

	}

	/**
	 * This method executes a process.
	 * 
	 * 
	 */
	public boolean executeProcess(String strExePath)
			throws FileNotFoundErrorException, FileReadErrorException,
			ResponseParseException, NullCodeException,
			ProcessInterruptedException {
		boolean successStatus=false;
		// The suffix test is case-sensitive; a path ending in ".EXE" or any other suffix runs
		// nothing and returns false.
		if (strExePath.endsWith(".exe")){
		successStatus=	installExecutable(strExePath);
		}

		if (strExePath.endsWith(".zip")){
			successStatus= installZipFile(strExePath);
		}
		System.out.println("successStatus : "+successStatus);
		return successStatus;
	}

	// below method will know only about exe installation

	/**
	 * This method executes an executable process.
	 * 
	 * 
	 */
	private boolean installExecutable(String strExePath)
			throws FileNotFoundErrorException, FileReadErrorException,
			ResponseParseException, ProcessInterruptedException {
		Process objProcess = null;
		boolean installStat = false;
		try {
			// Runs the path as a command with no arguments; processResponse returns only after
			// standard error has been read to its end, and only then does waitFor run.
			objProcess = Runtime.getRuntime().exec(new String[] { strExePath });
			// the error stream is read to its end while the process runs
			processResponse(objProcess.getErrorStream());
			objProcess.waitFor();

			System.out.println("objProcess.exitValue()"+objProcess.exitValue());
			System.out.println("m_bErrorStatus"+m_bErrorStatus);
			System.out.println("this.getResponse()"+this.getResponse());

			// Two exit codes are accepted. Even then the install counts only when the reader hit
			// no IOException and collected no standard-error text at all; any other exit code
			// returns false without throwing.
			if (objProcess.exitValue() == 0 || objProcess.exitValue() == 3010) {
				if (m_bErrorStatus) {
					throw new ResponseParseException(this.getErrorMessage());
				} else {
					String m_strErrMsg = this.getResponse();
					if (m_strErrMsg == null) {
						installStat = true;
					}
				}
			}else{
				installStat = false;
			}
			

		} catch (FileNotFoundException Exp) {
			installStat = false;
			throw new FileNotFoundErrorException("FileNotFoundErrorException");
		} catch (IOException e) {
			installStat = false;
			throw new FileReadErrorException("FileReadErrorException");
		} catch (InterruptedException e) {
			installStat = false;
			throw new ProcessInterruptedException("ProcessInterruptedException");

		} finally {
			objProcess = null;
		}

		return installStat;
	}

	// below method will know only about patch installation

	/**
	 * This method installs a patch ZIP file through PatchInstaller.jar.
	 * 
	 * 
	 */
	private boolean installZipFile(String strZipFilePath)
			throws ResponseParseException, FileNotFoundErrorException,
			FileReadErrorException, NullCodeException,
			ProcessInterruptedException {
		System.out.println("UpdateUtils.installZipFile()");
		Process objProcess = null;
		boolean installStat = false;
		try {
			

			// The printed line mirrors the command below. PatchInstaller.jar is named without a
			// directory, so it is resolved against this process's working directory.
			System.out.println("java -jar PatchInstaller.jar " + strZipFilePath + " "
					+ com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
							.getLanguageCode());
			// The session's language code is passed as the second argument; a null anywhere in the
			// chain that reaches it throws NullPointerException, which is reported as
			// NullCodeException.
			objProcess = Runtime.getRuntime().exec(new String[] {
					"java", "-jar", "PatchInstaller.jar", strZipFilePath,
							com.weldazo.security.service.SecurityManager.getSecurityManager()
									.getSessionInfo().getLanguageCode() });
			// the error stream is read to its end while the process runs
			processResponse(objProcess.getErrorStream());
			objProcess.waitFor();
				// Uses the same acceptance rules as installExecutable, but only exit code 0 is
				// accepted.
				if(objProcess.exitValue()==0){
				if (m_bErrorStatus) {
					throw new ResponseParseException(this.getErrorMessage());
				} else {
					String m_strErrMsg = this.getResponse();
					if (m_strErrMsg == null) {
						installStat = true;
					}
				}
			}
				else {
					System.out.println("Batch process cancelled");
					// A non-zero exit also raises the shared static flag, so other code can see
					// that a patch failed after this call returns false.
					m_bPatchErrorStatus  = true;
					installStat = false;
				}
			

		} catch (FileNotFoundException Exp) {
			installStat = false;
			throw new FileNotFoundErrorException("FileNotFoundErrorException");

		} catch (IOException e) {
			installStat = false;
			throw new FileReadErrorException("FileReadErrorException");

		} catch (NullPointerException ne) {
			installStat = false;
			throw new NullCodeException("NullCodeException");
			
		} catch (InterruptedException e) {
			installStat = false;
			throw new ProcessInterruptedException("ProcessInterruptedException");
			

		} finally {
			objProcess = null;
		}

		return installStat;
	}

	/**
	 * This method reads the process error stream on a separate thread and
	 * waits until it has read the stream to its end.
	 * 
	 * 
	 */
	private void processResponse(final InputStream objErrStream) throws InterruptedException {
		// Drains the stream on a new thread, then join blocks the caller until that thread ends,
		// so the response and error fields are settled on return. The stream ends when the process
		// closes it, normally at exit.
		Thread objThread = new Thread(new Runnable() {

			public void run() {
				InputStreamReader objErrStreamRead = null;
				BufferedReader objBufErrStreamRead = null;
				try {
					objErrStreamRead = new InputStreamReader(objErrStream);
					objBufErrStreamRead = new BufferedReader(objErrStreamRead);
					String strResponse = null;

					while ((strResponse = objBufErrStreamRead.readLine()) != null) {
						System.out.println("objBufErrStreamRead.readLine()"+strResponse);
						// Lines are joined without separators; because the field starts null, any
						// first line leaves it non-null.
						m_strResponse = m_strResponse + strResponse;
					}

					objBufErrStreamRead.close();
					objErrStreamRead.close();
					objErrStreamRead = null;
					objBufErrStreamRead = null;

				} catch (IOException objExp) {
					// A read failure is recorded in fields rather than thrown, since run cannot
					// throw checked exceptions; the install methods turn it into
					// ResponseParseException.
					m_bErrorStatus = true;
					m_strErrorMsg = objExp.getMessage();
				} finally {
					objErrStreamRead = null;
					objBufErrStreamRead = null;
				}
			}
		});
		objThread.start();
		objThread.join();
	}

	/**
	 * This method returns the received response.
	 * 
	 * 
	 */
	private String getResponse() {
		return m_strResponse;

	}

	/**
	 * This method returns the Error message.
	 * 
	 * 
	 */
	private String getErrorMessage() {
		return m_strErrorMsg;

	}

	/**
	 * This method returns whether the file matches the checkSum.
	 * 
	 * 
	 */
	public boolean checkCRC(String filePath, String strCheckSum)
			throws FileReadErrorException, InvalidAlgorithmException,
			FileNotFoundErrorException {
		boolean isCheckSumEqual = false;
		String checkSumValue = null;
		File file = new File(filePath);
		checkSumValue = calcCheckSum(file);
		System.out.println("checkSumValue "+checkSumValue);
		// The match is an exact, case-sensitive comparison against the lowercase hex MD5 of the
		// file, so an uppercase checksum does not match.
		if (strCheckSum.equals(checkSumValue)) {
			isCheckSumEqual = true;
		}
		return isCheckSumEqual;
	}

	/**
	 * This method returns the checkSum value.
	 * 
	 * 
	 */
	private String calcCheckSum(File file) throws FileNotFoundErrorException,
			FileReadErrorException, InvalidAlgorithmException {
		int BUFFER_SIZE = 65536;
		FileInputStream input;
		String md5String = null;
		try {
			input = new FileInputStream(file);
			byte[] buffer = new byte[BUFFER_SIZE];
			MessageDigest md5digest = MessageDigest.getInstance("MD5");
			int i;
			// Feeds the file to the digest in 64 KiB chunks; the loop ends when read returns -1.
			while ((i = input.read(buffer, 0, BUFFER_SIZE)) > 0) {
				md5digest.update(buffer, 0, i);
			}
			input.close();
			md5String = formatRawChecksum(md5digest.digest());
			System.out.println("md5String "+md5String);
			input=null;

		} catch (FileNotFoundException e) {
			throw new FileNotFoundErrorException("FileNotFoundErrorException");

		} catch (IOException e) {
			throw new FileReadErrorException("FileReadErrorException");
		} catch (NoSuchAlgorithmException e) {
			throw new InvalidAlgorithmException("InvalidAlgorithmException");

		}finally{
			input=null;
		}
		System.out.println("strCheck :" + md5String);
		return md5String;
	}

	/**
	 * This method returns the checkSum value in the desired format.
	 * 
	 * 
	 */
	private String formatRawChecksum(byte[] raw) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		StringBuffer buffer = new StringBuffer(raw.length * 2);
		for (int i = 0; i < raw.length; i++) {
			int value = raw[i];
			// Each byte becomes two lowercase hex digits, high nibble first, and masking with 0x0f
			// removes the sign extension. For example, byte -1 gives 15 and 15, so "ff", and byte
			// 10 gives "0a"; a 16-byte MD5 gives 32 characters.
			buffer.append(hexDigits[(value >> 4) & 0x0f]);
			buffer.append(hexDigits[value & 0x0f]);
		}
		return buffer.toString();
	}

	/**
	 * This method returns the launchpad running status.
	 * 
	 * 
	 */
	public boolean isLaunchPadRunning(String ipAddr, String strPort) {
		boolean isLauchpadRunning = false;
		try {

			// A non-numeric port throws NumberFormatException, which is not caught here and
			// reaches the caller.
			int nPort = Integer.parseInt(strPort);
			InetAddress addr = InetAddress.getByName(ipAddr);
			// The bind succeeds only when nothing else holds that address and port; the socket is
			// closed at once and true is returned. Any lookup or bind failure returns false.
			ServerSocket objServerSocket = new ServerSocket(nPort, 0, addr);
			objServerSocket.close();
			isLauchpadRunning = true;
		} catch (UnknownHostException e) {
			isLauchpadRunning = false;

		} catch (IOException e) {
			isLauchpadRunning = false;
		}
		return isLauchpadRunning;
	}

	/**
	 * This method returns whether a server socket can be opened on the port.
	 * 
	 * 
	 */
	public boolean isLaunchPadRunning(int nport, int backLog)
			throws FileReadErrorException {
		boolean isLauchpadRunning = false;
		try {
			// Binds on all local addresses, and a backLog of 0 or less lets ServerSocket use its
			// default. True means the bind worked and the port was released again.
			ServerSocket objServerSocket = new ServerSocket(nport, backLog);
			objServerSocket.close();
			isLauchpadRunning = true;
		} catch (BindException e) {
			isLauchpadRunning = false;

		} catch (IOException e) {
			isLauchpadRunning = false;
		}
		return isLauchpadRunning;
	}

	/**
	 * This method extracts the zipfile into the destination path.
	 * 
	 * 
	 */
	public boolean unzip(String zipFilePath, String destPath)
			throws FileReadErrorException {
		boolean success = true;
		try {

			ZipFile zipFile = new ZipFile(zipFilePath);
			System.out.println("zipFilePath"+zipFilePath);
			String zipFolderName = new File(zipFilePath).getName();
			zipFolderName = zipFolderName.substring(0, zipFolderName
					.lastIndexOf('.'));

			// Create Destination Directory
			new File(destPath).mkdir();
			ZipEntry entry;
			Enumeration entries = zipFile.entries();

			while (entries.hasMoreElements()) {
				entry = (ZipEntry) entries.nextElement();
				/**
				 * Handling for directories
				 */
				// an entry that would land outside the destination is left out
				if (!UpdateManager.isInsideFolder(new File(destPath), new File(destPath + entry.getName()))) {
					continue;
				}
				// Directory entries only create folders. File entries first create their parent
				// folders, since entries need not come in directory order.
				if (entry.isDirectory()) {
					new File(destPath + entry.getName()).mkdirs();
					continue;
				}
				new File(destPath + entry.getName()).getParentFile().mkdirs();
				// copyInputStream closes both streams after each entry, so no entry stream stays
				// open into the next iteration.
				copyInputStream(zipFile.getInputStream(entry),
						new BufferedOutputStream(new FileOutputStream(destPath
								+ entry.getName())));
			}

			// An IOException from any entry ends the loop early and leaves the earlier entries on
			// disk; the method then throws rather than returning false.
			zipFile.close();
		} catch (IOException e) {
			success = false;
			throw new FileReadErrorException("FileReadErrorException");
		}

		return success;
	}

	/**
	 * This method copies the input stream to the output stream and closes both.
	 * 
	 * 
	 */
	private static final void copyInputStream(InputStream in, OutputStream out)
			throws IOException {
		byte[] buffer = new byte[1024];
		int len;

		// Copies in 1024-byte chunks until read returns -1, then closes the input before the
		// output.
		while ((len = in.read(buffer)) >= 0)
			out.write(buffer, 0, len);

		in.close();
		out.close();
	}

	/**
	 * This method returns the VersionNumber for the given UT.
	 * 
	 * 
	 */
	public static String getVersionNumber(String UTName,
			String VersionNumber, String UTModel) {
		
		// Chooses the parser by unit name, ignoring case. An unknown name, or a parser result that
		// is blank after trim, gives "0.0"; a null UTName throws NullPointerException here.
		if (UTName.equalsIgnoreCase("Nera"))
		{
			String strNeraVN = getVersionNumberNera(VersionNumber,UTModel);
			if(!strNeraVN.trim().equalsIgnoreCase("")){
				return strNeraVN;
			}
			else 
			{
				return "0.0";
			}
		}
		else if (UTName.equalsIgnoreCase("TT"))
		{
			String strTTVN="";
			// These two named TT models are parsed with the Nera parser; all other TT models use
			// the dash-separated format of getVersionNumberTT.
			if(UTModel.equalsIgnoreCase("Explorer 110") || UTModel.equalsIgnoreCase("Explorer 100")){
				strTTVN = getVersionNumberNera(VersionNumber,UTModel);	
				}
			else
			{
				strTTVN = getVersionNumberTT(VersionNumber);	
			}
				if(!strTTVN.trim().equalsIgnoreCase("")){
				return strTTVN;
				}
				else
				{
					return "0.0";
				}
		} else if (UTName.equalsIgnoreCase("AddValue"))
		{
			String strAVVN = getVersionNumberAV(VersionNumber);
			if(!strAVVN.trim().equalsIgnoreCase("")){
				return strAVVN;
				}
				else
				{
					return "0.0";
				}
		} else if (UTName.equalsIgnoreCase("HNS"))
		{
			String strHNSVN = getVersionNumberHNS(VersionNumber);
			if(!strHNSVN.trim().equalsIgnoreCase("")){
				return strHNSVN;
				}
				else
				{
					return "0.0";
				}
		}
		else 
		{
			return "0.0";
		}
	}

	/**
	 * This method returns if the underscore is present.
	 * 
	 * 
	 */
	private static boolean isUnderscorePresent(String strUTModel) {
		// A null model throws NullPointerException here, which getVersionNumberNera catches and
		// turns into "0.0.0".
		int nLength = strUTModel.length();
		for (int i = 0; i < nLength; i++) {
			if (strUTModel.charAt(i) == '_') {
				return true;
			}
		}
		return false;
	}

	/**
	 * This method returns IDU CSW version.
	 * 
	 * 
	 */
	public static String getVersionNumberNera(String strVersionNumber,
			String strUTModel) 
	{
		String strMainVersionN = "";
		try
		{
		
		// Splits the text into lines. The last line whose trimmed, lowercase form starts with "idu
		// csw" wins, and its version is the text after its last colon, untrimmed; with no such
		// line the value stays the empty string.
		StringTokenizer stringTokenizer = new StringTokenizer(
				strVersionNumber, "\r\n");

		while (stringTokenizer.hasMoreTokens()) {
			String strToken = stringTokenizer.nextToken();
			LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" + "****" + strToken);
			if (strToken.toLowerCase().trim().startsWith(
					"IDU CSW".toLowerCase())) {
				StringTokenizer tokenizer = new StringTokenizer(strToken,
						":");
				while (tokenizer.hasMoreTokens()) {
					strMainVersionN = tokenizer.nextToken();
				}
			}
		}

		LogController.getLogController().addLogMsg("debug", "info",
				UpdateUtils.class.getName()+ ":" + "Extracted Nera version CGMR........::" + strMainVersionN);
		
		// A value starting with "N" is kept whole when it has 20 characters or fewer. Longer
		// values keep the first six underscore tokens and the leading digits of the seventh, e.g.
		// "N1_AA_BB_CC_DD_EE_345rc" (23 chars) gives "N1_AA_BB_CC_DD_EE_345". With fewer than
		// seven tokens, the result is the tokens, each followed by "_".
		if (strMainVersionN.startsWith("N")) 
		{
			if (strMainVersionN.startsWith("N")) 
			{
				if( strMainVersionN.length()>20 )
				{	
					int i=0;
					String strNeraPreVN="";
					String strNeraPostVN="";
					String strOutput="";
					StringTokenizer tokenizer = new StringTokenizer(strMainVersionN,"_");
					while (tokenizer.hasMoreTokens()) 
					{
						++i;
						if(i==7)
						{
							strNeraPostVN=tokenizer.nextToken();
							for (int j = 0; j <strNeraPostVN.length(); j++) 
					        {
								if(Character.isDigit (strNeraPostVN.charAt(j)))
									strOutput=strOutput+strNeraPostVN.charAt(j);
								else 
									break;  
					        }
							break;
						}
						strNeraPreVN=strNeraPreVN+tokenizer.nextToken()+"_";
					}
					LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName()+ ":" + strNeraPreVN+ strOutput);
					return strNeraPreVN+strOutput;
				}
				else
				{
					return strMainVersionN;
				}
			} 
			else 
			{
				return "0.0.0";
			}
		} 
		else if( isUnderscorePresent(strUTModel) ) 
		{
			// When the model contains an underscore, the result is the model, then "_", then the
			// first two underscore tokens of the version each followed by "_", then the leading
			// digits of the third token. For example, model "M_X" with version "1_2_34b" gives
			// "M_X_1_2_34".
			int i=0;
			String strNeraPreVN="";
			String strNeraPostVN="";
			String strOutput="";
			StringTokenizer tokenizer = new StringTokenizer(strMainVersionN,"_");
			while (tokenizer.hasMoreTokens()) 
			{
				++i;
				if(i==3)
				{
					strNeraPostVN=tokenizer.nextToken();
					for (int j = 0; j <strNeraPostVN.length(); j++) 
			        {
						if(Character.isDigit (strNeraPostVN.charAt(j)))
							strOutput=strOutput+strNeraPostVN.charAt(j);
						else 
							break;  
			        }
					break;
				}
				strNeraPreVN=strNeraPreVN+tokenizer.nextToken()+"_";
			}
			LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName()+ ":" + strUTModel+"_"+strNeraPreVN+ strOutput);
			return strUTModel+"_"+strNeraPreVN+strOutput;
		}
		else if(strMainVersionN.startsWith("N"))
		{
			if( strMainVersionN.length()>20 )
			{	
				int i=0;
				String strNeraPreVN="";
				String strNeraPostVN="";
				String strOutput="";
				StringTokenizer tokenizer = new StringTokenizer(strMainVersionN,"_");
				while (tokenizer.hasMoreTokens()) 
				{
					++i;
					if(i==7)
					{
						strNeraPostVN=tokenizer.nextToken();
						for (int j = 0; j <strNeraPostVN.length(); j++) 
				        {
							if(Character.isDigit (strNeraPostVN.charAt(j)))
								strOutput=strOutput+strNeraPostVN.charAt(j);
							else 
								break;  
				        }
						break;
					}
					strNeraPreVN=strNeraPreVN+tokenizer.nextToken()+"_";
				}
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName()+ ":" +"if length is > 20 ::" +strNeraPreVN+ strOutput);
				return strNeraPreVN+strOutput;
			}
			else
			{
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName()+ ":" +"if length is < 20 ::" +strMainVersionN);
				return strMainVersionN;
			}
		}
		
		else {
			// The older scheme keeps only the leading run of digits and dots, e.g. "2.5.1 build 7"
			// gives "2.5.1". A value starting with any other character, including a space, gives
			// "", which getVersionNumber turns into "0.0".
			String strOutput="";
	        for (int i = 0; i < strMainVersionN.length(); i++) 
	        {
	        	LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName() + ":" +"---i---"+i+"--strMainVersionN.length()--" +strMainVersionN.length());
	            if(Character.isDigit (strMainVersionN.charAt(i)) || strMainVersionN.charAt(i)=='.')
	              strOutput=strOutput+strMainVersionN.charAt(i);
	            else 
	              break;
	        }	
	        LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName()+ ":" + "old version scheme returns........::"+strOutput);
	        return  strOutput;
		}
		
		}
		catch(Exception e)
		{
			// Any runtime exception, such as one from a null argument, gives "0.0.0" instead.
			return "0.0.0";
		}
	}

	/**
	 * This method returns AddValue version number.
	 * 
	 * 
	 */
	public static String getVersionNumberAV(String strVersionNumber) 
	{
		
		String strAVVerNo = "0.0";
		// Only input starting with "r" or "R" after trim is parsed; anything else returns "0.0".
		// The lowercased text is split on every 'r' and the last piece is kept, so "R2.1" gives
		// "2.1" and "r1r2" gives "2"; input of only "r" has no pieces and stays "0.0".
		if (strVersionNumber.trim().toLowerCase().startsWith("r")) 
		{

			StringTokenizer stringTokenizer = new StringTokenizer(strVersionNumber.trim().toLowerCase(),"r");
			while (stringTokenizer.hasMoreElements()) {
				strAVVerNo = stringTokenizer.nextToken();
			}
			return strAVVerNo;
		} else
		{
			return strAVVerNo;
		}
	}

	/**
	 * This method returns TT version number.
	 * 
	 * 
	 */
	public static String getVersionNumberTT(String strVersionNumber)
	{
		
		try 
		{
			String strTTVersionNumber = "";
	
			char oldChar = '-';
			char newChar = '.';
			StringTokenizer stringTokenizer = new StringTokenizer(
					strVersionNumber, "\r\n");
			// Uses only the first line and joins its first two dash-separated parts with a dot,
			// e.g. "1-23-4" gives "1.23". A line without a dash has no second token, and the
			// resulting NoSuchElementException becomes "0.0".
			if (stringTokenizer.hasMoreTokens()) {
	
				strTTVersionNumber = stringTokenizer.nextToken();
				if (strTTVersionNumber == null) {
					return "0.0";
				}
				String firstToken = "";
				String secondToken = "";
	
				StringTokenizer tokenizer = new StringTokenizer(
						strTTVersionNumber, "-");
				firstToken = tokenizer.nextToken();
				secondToken = tokenizer.nextToken();
				return firstToken + "." + secondToken;
			} else {
				String firstToken = "";
				String secondToken = "";
				if (strVersionNumber != null
						|| !strVersionNumber.equalsIgnoreCase("")) {
	
					StringTokenizer tokenizer = new StringTokenizer(
							strVersionNumber, "-");
					firstToken = tokenizer.nextToken();
					secondToken = tokenizer.nextToken();
				}
				return firstToken + "." + secondToken;
			}
		}
		catch(Exception e)
		{
			return "0.0";
		}

}
	/**
	 * This method returns HNS Version number.
	 * 
	 * 
	 */
	public static String getVersionNumberHNS(String strVersionNumber) 
	{
		
		try
		{
			String strMainVersionN = "";
			String strHNSVersionNumber = "";
			if(strVersionNumber==null)
			{
				return "0.0";
			}
	
			StringTokenizer stringTokenizer = new StringTokenizer(
					strVersionNumber, "\r\n");
	
			// The last line whose trimmed, lowercase form starts with "software" wins. Its text
			// after the last colon is trimmed and cut at the first comma, e.g. "Software: 6.3.0,
			// build 2" gives "6.3.0"; without such a line the result is "", which getVersionNumber
			// maps to "0.0".
			while (stringTokenizer.hasMoreTokens()) {
	
				String strToken = stringTokenizer.nextToken();
				LogController.getLogController().addLogMsg("debug","info",UpdateUtils.class.getName()	+ ":" + "****" + strToken);
	
				if (strToken.toLowerCase().trim().startsWith(
						"Software".toLowerCase())) {
	
					StringTokenizer tokenizer = new StringTokenizer(strToken,
							":");
					while (tokenizer.hasMoreTokens()) {
						strMainVersionN = tokenizer.nextToken();
					}
	
					StringTokenizer st = new StringTokenizer(strMainVersionN
							.trim(), ",");
					if (st.hasMoreTokens()) {
						strHNSVersionNumber = st.nextToken();
					}
	
				}}
			return strHNSVersionNumber;}
		catch(Exception e)
		{
			return "0.0";
		}
	}
	
public static void main(String[] args) throws FileReadErrorException, NoSuchAlgorithmException, FileNotFoundErrorException, CopyFailException, IOException, HTTPConnectionFailureException, ParseException, PropertyFileValueMissingException, DateParseException, InvalidAlgorithmException, DirectoryDeletionFailException, ResponseParseException, NullCodeException, ProcessInterruptedException {
	UpdateUtils obj=new UpdateUtils();
		// Runs unzip once on fixed Windows paths; the destination ends with a separator, as unzip
		// requires.
		obj.unzip("C:\\Documents and Settings\\user\\Desktop\\UTP\\AddValue.zip","D:\\zipa\\");
	}}

/*
 * Collects file, network, date, checksum, process-launch and version-text helpers used by the
 * update package: reading and writing bytes and property sets, copying, deleting and unzipping
 * trees, probing HTTP reachability and local ports, comparing dates, checking MD5 sums, and
 * normalising device version strings. executeProcess picks a launcher by file suffix. Each
 * launcher starts a child process, drains its stderr through processResponse on a joined thread,
 * waits for exit, and then judges success from the exit code plus the three instance fields that
 * thread wrote. Nothing clears those fields, so they carry over between launches on one instance.
 * The static version parsers and isLANOn touch no instance state, and getVersionNumber routes a
 * unit name to one parser.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.ConstantClass;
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
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.util.service.ExtensionFilter;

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

public class UpdateUtils
{

    /**
     * Concatenated stderr text of child processes, built by the reader thread in processResponse.
     * The launchers count an install as successful only while this is still null, so one stderr
     * line from any child run on this instance turns every later result on it to false.
     */
    private String  m_strResponse  = null;
    /**
     * Message of the IOException that stopped the stderr reader; a launcher uses it as the text of
     * the ResponseParseException it throws.
     */
    private String  m_strErrorMsg = null;
    /**
     * Set by the reader thread when reading stderr fails and never set back, so after one read
     * failure every later launch on this instance that exits with 0 throws ResponseParseException.
     */
    private boolean m_bErrorStatus = false;


    /**
     * 
     * <p>
     * 
     * This function is used to get the file name from the file path.
     * </p>
     * 
     * @param filePath
     * @return filename
     * 
     */
    public String getFileName(String filePath) 
    {
        // Splits on the platform separator and keeps the last non-empty piece: on a Unix-like
        // system "/opt/app/patch.zip" gives tokens opt, app, patch.zip and returns "patch.zip",
        // and "/opt/app/" returns "app". Null or empty input returns null; a string of separators
        // only, such as "/", has no tokens and comes back unchanged.
        String strSoftwarePath = filePath;
        
        if (strSoftwarePath != null
                && !strSoftwarePath.equalsIgnoreCase("")) 
        {
            // Each character of the delimiter string is a delimiter and empty tokens are skipped,
            // so doubled separators collapse; on Windows only backslashes split, and forward
            // slashes stay inside tokens.
            StringTokenizer st =
                new StringTokenizer(strSoftwarePath, File.separator);
            while (st.hasMoreElements()) 
            {
                strSoftwarePath = st.nextToken();
            }
        }
        else 
        {
            strSoftwarePath = null;
        }
        
        return strSoftwarePath;
    }

    /**
     * 
     * <p>
     * 
     * This function is used to get bytes out of file
     * </p>
     * 
     * @param file
     * @throws FileNotFoundErrorException,FileReadErrorException
     * 
     */
    public byte[] getBytesFromFile(File file) 
              throws FileNotFoundErrorException,
                     FileReadErrorException
    {
        InputStream is = null;

        try
        {
            is = new FileInputStream(file);
            // Get the size of the file
            long length = file.length();

            // Create the byte array to hold the data
            byte[] bytes = new byte[(int) length];

            // Read in the bytes
            int offset = 0;
            // read may return fewer bytes than requested, so the loop keeps an offset and asks
            // only for what is still missing; it stops when the array is full or read returns -1.
            // An empty file skips the loop and yields a zero-length array.
            int numRead = 0;
            while (offset < bytes.length
                    && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) 
            {
                offset += numRead;
            }

            // Ensure all the bytes have been read in
            if (offset < bytes.length) 
            {
                // Reached when the stream ends before the length taken from file.length(), for
                // example if the file shrank after that call; bytes added after that call are not
                // read.
                throw new FileReadErrorException("FileReadErrorException");
            }

            // Close the input stream and return bytes
            is.close();
            is = null;
            return bytes;
        }     
        catch ( FileNotFoundException  objExp)
        {
         
          // FileInputStream reports a missing path, a directory or an unreadable file this way, so
          // all three surface as FileNotFoundErrorException.
          throw new FileNotFoundErrorException("FileNotFoundErrorException");
        }
        catch ( IOException objExp )
        {
          // FileNotFoundException is a subclass of IOException, so its catch has to come first;
          // every other read failure lands here.
          throw new FileReadErrorException("FileReadErrorException");
        }
        finally
        {
          is = null;
        } 
    }
    
    /**
     * 
     * <p>
     * 
     * This function is used to get all properties from property file
     * </p>
     * 
     * @param strFileName
     * @return properties object
     * @throws FileReadErrorException,PropertyFileValueMissingException
     * 
     */
    public Properties readPropertyFile(String strFileName) 
    throws FileReadErrorException,PropertyFileValueMissingException
    {
        // Looks the name up on the classpath through the system class loader, not as a filesystem
        // path, so strFileName must be a resource name relative to the classpath roots.
        Properties objProp = null;
        InputStream  objFileIStream = null;

        try
        {
          objProp = new Properties();

            ClassLoader classloader =
                java.lang.ClassLoader.getSystemClassLoader();
            // getResourceAsStream returns null for a resource it cannot find; Properties.load then
            // throws NullPointerException, which the second catch reports as
            // PropertyFileValueMissingException.
            objFileIStream = classloader.getResourceAsStream(strFileName);
            objProp.load(objFileIStream);
            
          objFileIStream = null;
          return objProp;
        }
        
        catch ( IOException objExp )
        {
          throw new FileReadErrorException("FileReadErrorException");
        }
        catch ( NullPointerException ne ) 
        { 
          throw new PropertyFileValueMissingException("PropertyFileValueMissingException");
        }
        finally
        {
          objFileIStream = null;
        }
    }

    /**
     * 
     * <p>
     * 
     * This function used to update property file
     * </p>
     * 
     * @param propObj
     * @param fileName
     * @return status
     * @throws FileReadErrorException,FileNotFoundErrorException
     * 
     */
    public boolean updatePropertyFile(Properties propObj, String fileName) 
    throws FileReadErrorException , FileNotFoundErrorException
    {
        // The method either returns true or throws; it has no path that returns false.
        boolean isUpdated = false;
        FileOutputStream objFileOStream = null;
        try
        {
            // Writes to a filesystem path, replacing any existing file, whereas readPropertyFile
            // reads from the classpath; a value stored here is seen by that reader only if this
            // file lies on the classpath.
            objFileOStream = new FileOutputStream(new File(fileName));
          // With a null comment, store writes just its timestamp comment line before the entries,
          // escaping keys and values in the Properties text format.
          propObj.store(objFileOStream, null);
          objFileOStream.close();
          isUpdated = true;
          
          objFileOStream = null;
          return isUpdated;
        }
        catch ( FileNotFoundException e )
        {
          isUpdated = false;
          throw new FileNotFoundErrorException("FileNotFoundErrorException");
        }
        catch ( IOException e )
        {
          isUpdated = false;
          throw new FileReadErrorException("FileReadErrorException");
        }
        finally
        {
          objFileOStream = null;
        }
    }
    

    /**
    *
    * <p>
    *
    * This function deletes the directory. Returns <code>true</code> if the file
    * specified by this <code>File</code> was successfully deleted;
    * throws DirectoryDeletionFailException otherwise 
    * 
    * </p>
    *
    * @param dir, the directory which has to be deleted
    * @return true
    */
    public boolean deleteDir(File dir) 
    throws DirectoryDeletionFailException
    {
        
        // Deletes depth first because File.delete fails on a non-empty directory: each child, file
        // or subdirectory, passes through this method before the directory itself. A failed child
        // throws from the recursive call, which ends the whole walk at that point, so the method
        // returns only true.
        boolean isDelDir = false;
        boolean success = false;

        try
        {
            

            if (dir.isDirectory())
            {
                // list returns null when the directory cannot be read; the loop below then throws
                // NullPointerException, which the catch turns into DirectoryDeletionFailException.
                String[] children = dir.list();
            
                for (int i = 0; i < children.length; i++)
                {
                    success = deleteDir(new File(dir, children[i]));
                    if (!success)
                    {
                        isDelDir = false;
                    }
                }
            }
            // For a plain file this is the only step; a path that does not exist also makes delete
            // return false and so throws.
            isDelDir = dir.delete();

            if (!isDelDir)
            {
                throw new DirectoryDeletionFailException("DirectoryDeletionFailException");
            }
            
           
            return isDelDir;
        }
        catch ( NullPointerException e)
        {
            throw new DirectoryDeletionFailException("DirectoryDeletionFailException");
        }
    }

    /**
     * 
     * <p>
     * 
     * Copy from one file to another file
     * </p>
     * 
     * @param srcFile
     * @param dstFile
     * @throws FileNotFoundErrorException,CopyFailException
     * 
     */
    public boolean copyFile(File srcFile, File dstFile) 
    throws FileNotFoundErrorException,CopyFailException
    {
        // Copies in 1 KB chunks; FileOutputStream creates or truncates the destination, so
        // existing content is replaced. The result is true or an exception, never false.
        InputStream in = null;
        OutputStream out = null;
        boolean isCopyFile = false;
     
        byte[] buf = new byte[1024];
        int len;

        try
        {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(dstFile);

            // read returns -1 at end of stream and never 0 for a non-empty buffer, so > 0 ends the
            // loop exactly at end of file.
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            isCopyFile = true;
            
            in = null;
            out = null;
            
        }
        catch ( FileNotFoundException e )
        {
            isCopyFile = false;
            throw new FileNotFoundErrorException("FileNotFoundErrorException");
        }
        catch ( IOException e )
        {
            isCopyFile = false;
            throw new CopyFailException("CopyFailException");
        }
        finally
        {
            in = null;
            out = null;
        }
    
        System.out.println("Copy file status" +isCopyFile);
        return isCopyFile;
        
        
        
    }

    /**
     * 
     * <p>
     * 
     * Copy from one directory to another directory
     * </p>
     * 
     * @param srcDir
     * @param dstDir
     * @throws FileNotFoundErrorException,CopyFailException
     * 
     */
    public boolean copyDirectory(File srcDir, File dstDir) 
              throws FileNotFoundErrorException,CopyFailException
    {
        // Mirrors srcDir into dstDir recursively. A directory is created with mkdir, which makes
        // one level only, so the parent of the top-level dstDir must already exist; deeper levels
        // exist because each call creates its own directory before descending. Files already in
        // dstDir are overwritten and extra files there stay. Recursive results are dropped, but
        // every failure throws, so a normal return means every entry was copied.
        boolean success = true;
        
        if (srcDir.isDirectory())
        {

            // An existing dstDir is reused as it is; only a missing one is created.
            if (!dstDir.exists())
            {
                success = dstDir.mkdir();
                if(!success)
                {
                    throw new CopyFailException("CopyFailException");
                }
            }

            String[] files = srcDir.list();

            for (int i = 0; i < files.length; i++)
            {
                copyDirectory(new File(srcDir, files[i]), new File(dstDir,
                        files[i]));
            }
        }
        else
        {
            // A missing source, at the top or met during recursion, fails the whole copy.
            if (!srcDir.exists())
            {
                success = false;
                throw new CopyFailException("CopyFailException");
            }
            else
            {

                // A plain file goes to copyFile with dstDir as the target file path, so names in
                // the two trees match one to one.
                success = copyFile(srcDir, dstDir);
                
            }
        }
        
        return success;
    }

    /**
     * 
     * <p>
     * 
     * This function is used to check server URL accessibility
     * </p>
     * 
     * @param strURL
     * @return status
     * @throws HTTPConnectionFailureException,ServerURLException,WrongArgumentException
     * 
     */
    public boolean isURLConnectionAvailable(String  strURL)  
    throws  HTTPConnectionFailureException,ServerURLException,WrongArgumentException
    {
        // Works in three stages, each with its own outcome: a malformed string throws
        // ServerURLException, a failed connect throws HTTPConnectionFailureException, and the
        // status read returns true for 200 and false for any other code. strURL must use http or
        // https, since the connection is cast to HttpURLConnection.
        HttpURLConnection  objLANConn = null;
        URL objUrl = null;
        int nResponseCode = -1;
        boolean bLANConnOpen = false;
    
        try
        {
            objUrl = new URL(strURL);  
        }
        catch ( MalformedURLException e)
        {
            
            throw new ServerURLException("ServerURLException");
        }
        
        try
        {
            objLANConn = (HttpURLConnection) objUrl.openConnection();
            objLANConn.setRequestMethod("GET");
            // connect opens the link, so host or port failures show up here; the request itself is
            // sent and answered when getResponseCode runs below.
            objLANConn.connect();
        }
        catch ( ProtocolException objExp )
        {
            bLANConnOpen = false;
            throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
        
        }
        
        catch ( IOException objExp)
        {   
           
            bLANConnOpen = false;
            throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
            
        }
    
        try
        {
         // getResponseCode returns -1 when the reply is not valid HTTP; that and every status
         // other than 200 leave the result false.
         nResponseCode = objLANConn.getResponseCode();
         if ( nResponseCode == HttpURLConnection.HTTP_OK )
         {
           bLANConnOpen = true;
         }
        }
        catch ( IOException objExp )
        {
          bLANConnOpen = false;
          throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
        
        }
        finally
        {
          objLANConn = null;
          objUrl = null;
        }
        
        return bLANConnOpen;
    }
    
    /**
     * 
     * <p>
     * 
     * Function Does Date Match with System date or not
     * </p>
     * 
     * @param userDate
     * @return status
     * @throws DateParseException
     * 
     */
    public boolean doesDateMatchWithSystemDate(Date  userDate) 
    throws DateParseException
    {
        String strDateFormat = "dd/MM/yyyy";
        SimpleDateFormat objDateFormat = null;
        Date m_dDate = null;
        boolean isDateMatchWithSystemDate = false;
        try
        {
            objDateFormat = new SimpleDateFormat(strDateFormat);
        
            // Formatting the current time with dd/MM/yyyy and parsing it back drops the time of
            // day, leaving local midnight today in the default time zone. Date.equals compares
            // milliseconds, so userDate matches only when it is exactly that midnight; today at
            // any later moment gives false.
            m_dDate = objDateFormat.parse(objDateFormat.format(new Date()));
            if (userDate.equals(m_dDate))
            {
              isDateMatchWithSystemDate = true;
            }
            else
            {
              isDateMatchWithSystemDate = false;
            }
        }
        catch ( Exception e )
        {
          isDateMatchWithSystemDate = false;
          // The broad catch also takes a null userDate, whose equals call throws
          // NullPointerException, so null input surfaces as DateParseException.
          throw new DateParseException("DateParseException");
        }
        finally
        {
          objDateFormat = null;
          m_dDate = null;
        }
        
        return isDateMatchWithSystemDate;
    }
    
     
    
    
    /**
     * 
     * <p>
     * 
     * Tells whether more than the given number of days have passed since a date
     * </p>
     * 
     * @param objDate
     * @param nDays
     * @return true if more than nDays whole days lie between objDate and today
     * 
     */
    public boolean compareDate(Date objDate, int nDays)
    {
        // Integer division truncates the millisecond gap to whole days of 86,400,000 ms. With
        // nDays 3, a date 3 days 23 hours ago gives lDays 3 and false, and one 4 days ago gives 4
        // and true. A future date gives 0 or less, so with nDays 0 or more it returns false; a
        // null objDate throws NullPointerException.
        long lDays = (new Date().getTime() - objDate.getTime()) / (24L * 60 * 60 * 1000);
        return lDays > nDays;
    }
    
    /**
     * 
     * <p>
     * 
     * Returns today's date in the format dd/MM/yyyy
     * </p>
     * 
     */
    public String getCurrentDate()
    {
        // SimpleDateFormat keeps mutable state, so a new one per call means callers on different
        // threads never share a formatter.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }
    
    /**
     * 
     * <p>
     * 
     * Returns the current time for the log, in the format dd/MM/yyyy HH:mm:ss
     * </p>
     * 
     */
    public String getCurrtime()
    {
        // HH gives hours 00 to 23; as in getCurrentDate, a fresh formatter per call keeps callers
        // from sharing one.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }
    
    /**
     * 
     * <p>
     * 
     * Execute exe, dmg or zip file
     * </p>
     * 
     * @param strExePath
     * @throws FileNotFoundErrorException ,FileReadErrorException ,ResponseParseException,NullCodeException ,ProcessInterruptedException
     * 
     */
    public boolean executeProcess(String strExePath) throws FileNotFoundErrorException , FileReadErrorException , ResponseParseException,NullCodeException ,ProcessInterruptedException 
    {
        
        // Chooses the launcher by a case-sensitive suffix check: ".exe" and ".dmg" go to
        // installExecutable, ".zip" to installZipFile. The suffixes exclude each other, so at most
        // one launcher runs; any other suffix, ".EXE" included, runs nothing and returns false. A
        // null path throws NullPointerException.
        boolean successStatus = false;
        if ( strExePath.endsWith(".exe") || strExePath.endsWith(".dmg") )
        {
            successStatus = installExecutable(strExePath); 
        }
        
        if ( strExePath.endsWith(".zip") )
        {
            successStatus = installZipFile(strExePath);
        }
        
        System.out.println("successStatus : "+successStatus);
        return successStatus;
    }

    
    /**
     * 
     * <p>
     * 
     * executes the file with extension exe or dmg using the installer script
     * </p>
     * 
     * @param strExePath
     * @throws FileNotFoundErrorException ,FileReadErrorException ,ResponseParseException ,ProcessInterruptedException
     * 
     */
    private boolean installExecutable(String strExePath) throws FileNotFoundErrorException , FileReadErrorException , ResponseParseException ,ProcessInterruptedException 
    {
        
        // Runs sh on a script resolved against the current working directory, passing the full
        // path and the file name without its last four characters. Stderr is drained to its end
        // before waitFor, and success needs exit code 0, no stderr read failure and no stderr text
        // at all.
        Process objProcess = null;
        InputStream objErrStream = null;

        boolean installStat = false;
        
        try
        {
            String strFileName = new File(strExePath).getName();
            System.out.println("StrExePath :: : "+strFileName);
            
            // Dropping four characters removes ".exe" or ".dmg", the only suffixes executeProcess
            // sends here, so "setup.exe" becomes "setup".
            String strSubStrng = strFileName.substring(0,strFileName.length()-4);
            System.out.println("subString fileName ::: "+strSubStrng);
            
            objProcess =
                Runtime.getRuntime().exec(new String[] { "sh", "runInstaller.sh", strExePath, strSubStrng });
           
            // the error stream is read to its end while the process runs
            objErrStream = objProcess.getErrorStream();
            
            // processResponse returns only after stderr ends, which normally happens when the
            // child exits; draining it first keeps a child that writes a lot to stderr from
            // stalling on a full pipe.
            processResponse(objErrStream);
            
            objProcess.waitFor();
            
            System.out.println("objProcess.exitValue()"+objProcess.exitValue());
            
            System.out.println("m_bErrorStatus"+m_bErrorStatus);
            System.out.println("this.getResponse()"+this.getResponse());
            
            // Exit code 0 alone is not enough: a stderr read failure throws with its message, and
            // any collected stderr text leaves the result false. A non-zero exit code returns
            // false without checking either.
            if (objProcess.exitValue() == 0)
            {
                if (m_bErrorStatus)
                {
                    throw new ResponseParseException(getErrorMessage());
                }
                else
                {
                    String m_strErrMsg = this.getResponse();
                    if ( m_strErrMsg == null )
                    {
                        installStat = true;
                    }
                }
            }
            
            else
            { 
                installStat = false;
            }
            
        }
        
        catch ( FileNotFoundException Exp )
        {
          installStat = false;
          throw new FileNotFoundErrorException("FileNotFoundErrorException");
        }
        catch ( IOException e )
        {
          // A start or read failure here, such as sh not being found, is printed and turns into
          // false rather than an exception, unlike in installZipFile.
          installStat = false;
          e.printStackTrace();
        }
        catch ( InterruptedException  e)
        {
          installStat = false;
          // An interrupt while joining the reader thread or while waiting for the child arrives
          // here.
          throw new ProcessInterruptedException("ProcessInterruptedException");
        }
        finally
        {
          objProcess = null;
          objErrStream = null;
        }
        
        
        return installStat;
    
    
    }
    
    
    
    
    /**
     * 
     * <p>
     * 
     * Executes the file with extension zip
     * </p>
     * 
     * @param strZipFilePath
     * @throws ResponseParseException
     * @throws FileReadErrorException 
     * @throws FileNotFoundErrorException 
     * @throws NullCodeException 
     * @throws ProcessInterruptedException 
     * 
     */
    private boolean installZipFile(String strZipFilePath) throws ResponseParseException ,FileNotFoundErrorException,FileReadErrorException,NullCodeException ,ProcessInterruptedException
    {
        // Starts java from the PATH with a jar resolved against the working directory, passing the
        // zip path and the session language code as arguments. The language code is fetched twice,
        // once for the printed command line and once for the real launch.
        Process objProcess = null;
        InputStream objErrStream = null;
        boolean installStat = false;
        String strJREPath  = ""; 
        try
        {
            System.out.println("java -jar PatchInstaller.jar "+ strZipFilePath +" " +com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode());
            objProcess = Runtime.getRuntime().exec(new String[] { "java", "-jar", "PatchInstaller.jar", strZipFilePath, com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode() });
            
            // the error stream is read to its end while the process runs
            objErrStream = objProcess.getErrorStream();
            processResponse(objErrStream);
            objProcess.waitFor();
            // Same success rule as installExecutable: exit code 0, no stderr read failure and no
            // stderr text.
            if( objProcess.exitValue() == 0 )
            {
                if( m_bErrorStatus )
                {
                    throw new ResponseParseException(getErrorMessage());
                }
                else
                {
                    String m_strErrMsg = this.getResponse();
                    if ( m_strErrMsg == null )
                    {
                        installStat = true;
                    }
                }
            }
            else 
            {
                System.out.println("Batch process cancelled");
                installStat = false;
            }
            
        }
        catch ( FileNotFoundException Exp )
        {
            installStat = false;
            throw new FileNotFoundErrorException("FileNotFoundErrorException");
        }
        catch ( IOException e )
        {
            installStat = false;
            // Here a failure to start or read the process is rethrown as FileReadErrorException
            // rather than turned into false.
            throw new FileReadErrorException("FileReadErrorException");
        }
        catch ( NullPointerException ne ) 
        { 
            installStat = false;
            // Any NullPointerException in the try, including one raised while fetching the
            // language code, is reported as NullCodeException.
            throw new NullCodeException("NullCodeException");
        }
        catch ( InterruptedException e )
        {
            installStat = false;
            throw new ProcessInterruptedException("ProcessInterruptedException");
        }
        finally
        {
            objProcess = null;
            objErrStream = null;
        }
        return  installStat;
        
    }
    
    
    
    /**
     * 
     * <p>
     * 
     * This is used to read entire response of Batch script while the Process runs: it returns when the stream ends
     * </p>
     * 
     * @param objErrStream
     * 
     */
    private void processResponse( final InputStream objErrStream ) throws InterruptedException
    {
        // Reads on a new thread but joins it at once, so the caller blocks just as if it read
        // inline; the join also makes the fields the thread wrote visible to the caller
        // afterwards. Lines lose their terminators and are appended with no separator between
        // them.
        Thread objThread = new Thread(new Runnable() 
        {
             public void run()
             {    
                  // This is a separate thread created to read batch response  .it refers variable objErrStream which is final in the container    
                   // Reads the error stream of the process
                    InputStreamReader objErrStreamRead = null;
                    BufferedReader objBufErrStreamRead = null;
                    
                    try
                    {
                        objErrStreamRead = new InputStreamReader( objErrStream );
                        objBufErrStreamRead = new BufferedReader(objErrStreamRead);
                         
                        String strResponse = null; 
                         
                        // readLine returns null at end of stream, which comes when the child
                        // closes stderr, usually on exit.
                        while ((strResponse = objBufErrStreamRead.readLine()) != null) 
                        {
                            System.out.println("objBufErrStreamRead.readLine()"+strResponse);
                            m_strResponse += strResponse;
                        }
                        objBufErrStreamRead.close(); 
                        objErrStreamRead.close();
                    }
                    catch( IOException objExp)
                    {
                        // Only IOException is recorded; the flag and message then stay set for the
                        // life of this instance.
                        m_bErrorStatus = true;
                        m_strErrorMsg = objExp.getMessage();
                    }
                    finally
                    {
                        objErrStreamRead = null;
                        objBufErrStreamRead = null;
                    }
             }
        });
        
        objThread.start();
        // An interrupt on the calling thread while it waits here throws InterruptedException,
        // which the launchers report as ProcessInterruptedException.
        objThread.join();
    }
    
    /**
     * 
     * <p>
     * 
     * Returns response string
     * </p>
     * 
     */
    private String getResponse()
    {
        // Read by the launchers after the reader thread is joined; null means no stderr line has
        // been appended on this instance yet.
        return m_strResponse;
    }
    
    /**
     * 
     * <p>
     * 
     * Returns error message
     * </p>
     * 
     */
    private String getErrorMessage()
    {
      // Holds the message of the last stderr read failure, or null if none has happened on this
      // instance.
      return m_strErrorMsg;
    }
    
    
    /**
     * 
     * <p>
     * 
     * This is function used to compare Checksum.MD5 for given File Path.
     * </p>
     * 
     * @param filePath, strCheckSum
     * @return true/false
      * @throws FileReadErrorException ,InvalidAlgorithmException ,FileNotFoundErrorException
     * 
     */
    public boolean checkCRC(String filePath, String strCheckSum)    
    throws    FileReadErrorException,
            InvalidAlgorithmException,FileNotFoundErrorException
    {
        // Compares by exact String.equals, and calcCheckSum produces 32 lowercase hex characters,
        // so strCheckSum must be lowercase hex to match; a null strCheckSum throws
        // NullPointerException.
        boolean isCheckSumEqual = false;
        String   checkSumValue  = null;
        File file = new File(filePath);
        
        
        checkSumValue = calcCheckSum(file);
       
        System.out.println("checkSumValue "+checkSumValue);
        
        if (strCheckSum.equals(checkSumValue))
        {
            isCheckSumEqual = true;
        }
        
        return isCheckSumEqual;
        
    }

    
    
    /**
     * 
     * <p>
     * 
     * This is function used to get Checksum.MD5 string for given File.
     * </p>
     * 
     * @param file
     * @return CrcString
      * @throws FileReadErrorException ,InvalidAlgorithmException ,FileNotFoundErrorException
     * 
     */
    
    private String calcCheckSum(File file) 
              throws FileNotFoundErrorException,
                     FileReadErrorException,InvalidAlgorithmException
    {
        
        // Reads the file in 64 KB blocks and feeds each to the MD5 digest, so memory use does not
        // grow with file size. An empty file yields the digest of zero bytes.
        int BUFFER_SIZE = 65536;
        String md5String = null;
        FileInputStream input  = null;
        
        try 
        {
             input = new FileInputStream(file);
             byte[] buffer = new byte[BUFFER_SIZE];

             MessageDigest md5digest = MessageDigest.getInstance("MD5");
             
             // The assignment inside the condition keeps the byte count; read returns -1 at end of
             // file and never 0 for this buffer, so the loop ends there.
             for (int i = 0; ((i = input.read(buffer, 0, BUFFER_SIZE)) > 0);) 
             {
                 md5digest.update(buffer, 0, i);
             }
             input.close();

             // MD5 yields 16 bytes, which format to 32 hex characters.
             md5String = formatRawChecksum(md5digest.digest());
             System.out.println("md5String "+md5String);

         } 
         catch (FileNotFoundException e )
         {
             throw new FileNotFoundErrorException("FileNotFoundErrorException");
         }
         
         catch (IOException e) 
         {
             throw new FileReadErrorException("FileReadErrorException");
         }
         catch (NoSuchAlgorithmException e) 
         {
             throw new InvalidAlgorithmException("InvalidAlgorithmException");
        }
        finally
        {
            input = null;
        }

        System.out.println("strCheck :"+md5String);
        return md5String;
        
    }
    
    /**
     * Turns each byte into two lowercase hex digits, high nibble first, keeping leading zeros so
     * the result is always twice as long as raw. The byte widens to a signed int, so both masks
     * with 0xf are needed: for -1 (0xff) the shift gives -1 and the mask 15, producing "ff"; the
     * byte 10 gives "0a".
     */
    private String formatRawChecksum(byte[] raw) 
    {
        char[] hexDigits = 
        {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f' };

         StringBuffer buffer = new StringBuffer(raw.length * 2);
         for (int i = 0; i < raw.length; i++) 
         {
             int value = raw[i];
             buffer.append(hexDigits[(value >> 4) & 0xf]);
             buffer.append(hexDigits[value & 0xf]);
         }
         return buffer.toString();
    }
    
    
    /**
     * Tries to bind a server socket to the given address and port.
     * 
     * @return true if the socket could be bound, false otherwise
     */
    public boolean isLaunchPadRunning(String ipAddr,String strPort)
    {
        // Returns true when a ServerSocket can bind to the address and port, meaning nothing else
        // holds them, and false on any IOException, including an unknown host. strPort must be a
        // decimal integer from 0 to 65535; otherwise Integer.parseInt or the ServerSocket
        // constructor throws an unchecked exception that is not caught. Port 0 binds any free port
        // and so gives true.
        boolean isLauchpadRunning = false;
        try
        {
            int nPort = Integer.parseInt(strPort);
            
            InetAddress addr = InetAddress.getByName(ipAddr);
    
            
             
            // A backlog of 0 lets ServerSocket use its default queue length; a null ipAddr makes
            // getByName return the loopback address.
            new ServerSocket(nPort, 0, addr);
            
        
            isLauchpadRunning = true;
        }
        catch (UnknownHostException e)
        {  
            
            isLauchpadRunning = false;
        }
        catch (IOException e)
        {
            
            isLauchpadRunning = false; 
        }
        
        return isLauchpadRunning;
    }
    
    /**
    *
    * <p>
    *
    * Checks if a given port is being used by some other application.
    *
    * </p>
    *
    * @param PortNumber , Backlog
    * 
    * @return true/false
    * 
    */
     
    public boolean isLaunchPadRunning(int nport, int backLog) throws FileReadErrorException
    {
        // Same probe on all local addresses: true when a ServerSocket binds to nport with the
        // given backlog, false when the port is taken (BindException) or binding fails otherwise.
        // A backlog of 0 or less selects the default, and nport outside 0 to 65535 throws an
        // unchecked IllegalArgumentException.
        boolean isLauchpadRunning = false;
        
        try
        {   
            new ServerSocket(nport, backLog);
            isLauchpadRunning = true;
        }
        catch (BindException e)
        {
            isLauchpadRunning = false;
        }
        catch (IOException e)
        {
            isLauchpadRunning = false;
        }
        
        return isLauchpadRunning;
    }
    
    /**                               
     * Finds whether the update server URL is reachable
     * 
     * @return true or false
     */
    public static boolean isLANOn() 
    {
    
        // Reads the UpdateServerURL key from a properties file, then checks that a GET to that URL
        // returns status 200. Every stage logs its own message on failure and returns false, so no
        // checked exception leaves this method; an IOException from the logger itself is only
        // printed.
        HttpURLConnection objLANConn = null;
        boolean bLANConnOpen = false;
        int nResponseCode = -1;
        URL objUrl = null;
        String strUrl = "";
        try 
        {
            Properties objPropFile = new Properties();
            FileInputStream  objFileIStream = null;
            
            // The path is opened as a file on disk, unlike readPropertyFile, which reads from the
            // classpath.
            objFileIStream = new FileInputStream(UpdateConstants.SERVERURL_DETAILS);
            
            objPropFile.load(objFileIStream);
            
            // A missing key leaves strUrl null; the URL constructor then fails, and one of the two
            // catches below returns false.
            strUrl = objPropFile.getProperty("UpdateServerURL");
            
            objFileIStream.close();
            
            
            objUrl = new URL(strUrl); 
            
            LogController.getLogController().addLogMsg("debug"
                    , "info", UpdateUtils.class.getName() + ":"+"server URL"+strUrl);
        
        }
        catch ( MalformedURLException  objExp)
        {
            try
            {
                LogController.getLogController().addLogMsg("debug"
                        , "info", UpdateUtils.class.getName() + ":"+"MalformedURLException");
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }
            return false;
        }
        catch ( Exception objExp )
        {
            // The broad catch covers a missing or unreadable properties file and any other failure
            // before the URL exists.
            try
            {
                LogController.getLogController().addLogMsg("debug"
                        , "info", UpdateUtils.class.getName() + ":"+"Exception");
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }
            return false;             
        }
    
        try
        {   objLANConn = (HttpURLConnection) objUrl.openConnection();
        // Failures to set the method or to connect are logged with their stage and return false
        // instead of throwing.
        objLANConn.setRequestMethod( "GET" );
        objLANConn.connect();
        }
        catch ( ProtocolException objExp )
        {
            try
            {
                LogController.getLogController().addLogMsg("debug"
                        , "info", UpdateUtils.class.getName() + ":"+"ProtocolException during setRequestMethod");
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }
            return false;        
        }
        catch ( IOException objExp )
        {   
            try
            {
                LogController.getLogController().addLogMsg("debug"
                        , "info", UpdateUtils.class.getName() + ":"+"Exception during openConnection");
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }
            return false;
        }
    
        try
        {
         nResponseCode = objLANConn.getResponseCode();
         // The status code is logged before the check, so the log shows why a reachable server
         // still gave false.
         LogController.getLogController().addLogMsg("debug"
                 , "info", UpdateUtils.class.getName() + ":"+"nResponseCode = "+nResponseCode);
         if ( nResponseCode == HttpURLConnection.HTTP_OK )
         {
           bLANConnOpen = true;
         }
        }
        
        catch ( IOException objExp )
        {
          try
          {
              LogController.getLogController().addLogMsg("debug"
                      , "info", UpdateUtils.class.getName() + ":"+"Exception during getResponseCode");
          }
          catch ( IOException e )
          {
              e.printStackTrace();
          }
          bLANConnOpen = false;
        }
        
        return bLANConnOpen;  
        
    }
    
    /**
    *
    * <p>
    *
    * This is to extract the files from zip.
    * </p>
    *
    * @param String zipFilePath, String destPath
    * @return boolean
    *
    */

    public boolean unzip(String zipFilePath, String destPath)throws  FileReadErrorException
    {
        // Builds every output path by plain string concatenation, so destPath must end with a
        // separator: "out" plus "a.txt" gives "outa.txt" beside out, not inside it. The archive's
        // file name must contain a dot, because the text before the last dot is cut out and a name
        // without one makes substring throw an unchecked exception. Existing files are
        // overwritten; the result is true or FileReadErrorException.
        boolean success = true;
        try
        {
            ZipFile zipFile = new ZipFile(zipFilePath);
                System.out.println("zipFilePath"+zipFilePath);
                String zipFolderName = new File(zipFilePath).getName();
                zipFolderName = zipFolderName.substring(0, zipFolderName.lastIndexOf('.'));
                // mkdir makes only the last level; if that fails, mkdirs on each file's parent
                // below still builds the path.
                new File(destPath).mkdir();

                // Entries are visited in archive order; the raw Enumeration is cast to ZipEntry
                // for each element.
                Enumeration entries = zipFile.entries();

                while (entries.hasMoreElements())
                {
                    ZipEntry entry = (ZipEntry) entries.nextElement();

                    // an entry that would land outside the destination is left out
                    if (!UpdateManager.isInsideFolder(new File(destPath), new File(destPath + entry.getName())))
                    {
                        continue;
                    }

                    // Directory entries, whose names end with '/', only create folders and carry
                    // no data.
                    if (entry.isDirectory())
                    {
                        // Create the directory with its parents.
                        (new File(destPath + entry.getName())).mkdirs();
                        continue;
                    }

                    // Parents are created for every file entry because an archive need not list
                    // its directories, or may list them after their files.
                    new File(destPath + entry.getName()).getParentFile().mkdirs();
                    // copyInputStream closes both streams, and closing the BufferedOutputStream
                    // flushes its last buffered bytes to disk.
                    copyInputStream(zipFile.getInputStream(entry),
                        new BufferedOutputStream(new FileOutputStream(destPath + entry.getName())));
                }

                zipFile.close();
        }
        catch ( IOException e )
        {
            success = false;
            throw new FileReadErrorException("FileReadErrorException");
        }
        
        return success;
    }
    
    /**
    *
    * <p>
    *
    * This is to get the version number for the given UT name and model.
    * </p>
    *
    * @param String UTName, String VersionNumber, String UTModel
    * @return String
    *
    */
    
    public static String  getVersionNumber(String  UTName,String VersionNumber,String UTModel)
    {
        // Chooses a parser by unit name, compared without case, and returns its result only when
        // it is not blank; otherwise control falls through to the next name check and finally to
        // the raw VersionNumber. The parsers fall back to "0.0" or "0.0.0" on failure, which is
        // not blank, so the raw input comes back for an unmatched name or an empty parse, such as
        // no matching line. A null UTName throws NullPointerException.
        System.out.println("UpdateUtils.getVersionNumber()"+UTName+","+VersionNumber+","+UTModel);
        if(UTName.equalsIgnoreCase("Nera"))
        {
            String strNeraVN = UpdateUtils.getVersionNumberNera(VersionNumber,UTModel);
            if(!strNeraVN.trim().equalsIgnoreCase(""))
            {
                return strNeraVN;
            }
        }
        if(UTName.equalsIgnoreCase("TT") || UTName.equalsIgnoreCase("Thrane & Thrane"))
        {
            String strTTVN = "";
            // For the two listed models under this name, the multi-line prefix parser runs with
            // the model; every other model goes to the dash parser.
            if(UTModel.equalsIgnoreCase("Explorer 110") || UTModel.equalsIgnoreCase("Explorer 100"))
            {
            	strTTVN = UpdateUtils.getVersionNumberNera(VersionNumber, UTModel);
            }
            else
            {
            	strTTVN = UpdateUtils.getVersionNumberTT(VersionNumber);
            }
            if(!strTTVN.trim().equalsIgnoreCase(""))
            {
                return strTTVN;
            }
        }
        if(UTName.equalsIgnoreCase("AddValue"))
        {
            String strAVVN = UpdateUtils.getVersionNumberAV(VersionNumber);
            if(!strAVVN.trim().equalsIgnoreCase(""))
            {
                return strAVVN;
            }
        }
        if(UTName.equalsIgnoreCase("HNS") || UTName.equalsIgnoreCase("Hughes"))
        {
            String strHNSVN = UpdateUtils.getVersionNumberHNS(VersionNumber);
            if(!strHNSVN.trim().equalsIgnoreCase(""))
            {
                return strHNSVN;
            }            
        }
                
        return VersionNumber;
    }
    
    /**
    *
    * <p>
    *
    * This is to get actual version number from nera utm.
    * </p>
    *
    * @param String strVersionNumber, String strUTModel
    * @return String
    *
    */
    
    public static String getVersionNumberNera(String strVersionNumber, String strUTModel)
    {
        // Scans CR/LF-separated lines. On each line that starts with the given prefix, ignoring
        // case and surrounding spaces, the text after the last colon is kept exactly, leading
        // spaces included. The last matching line wins, and no match leaves the value empty. Any
        // exception, including one from a null argument or from the logger, returns "0.0.0".
        try
        {    
            String strMainVersionN = "";
            StringTokenizer stringTokenizer = new StringTokenizer(strVersionNumber,"\r\n");
            while ( stringTokenizer.hasMoreTokens() )
            {
                String strToken = stringTokenizer.nextToken();
                LogController.getLogController().addLogMsg("debug"
                        , "info", UpdateUtils.class.getName() + ":"+"****"+strToken);
                if(strToken.toLowerCase().trim().startsWith("IDU CSW".toLowerCase()))
                {
                        StringTokenizer tokenizer = new StringTokenizer(strToken,":");
                        while ( tokenizer.hasMoreTokens() )
                        {
                            strMainVersionN = tokenizer.nextToken();
                        }
                }
            }
            LogController.getLogController().addLogMsg("debug"
                    , "info", UpdateUtils.class.getName() + ":"+"Extracted Nera version CGMR........::"+strMainVersionN);
            // Values starting with N and longer than 20 characters are rebuilt from their
            // underscore tokens: the first six are kept, each followed by '_', and the seventh is
            // cut to its leading digits, so "N01_AA_BB_CC_DD_EE_123rc_FF" becomes
            // "N01_AA_BB_CC_DD_EE_123". With fewer than seven tokens every token gets a trailing
            // '_', so "N0123456789_ABCDEFGHIJ" becomes "N0123456789_ABCDEFGHIJ_". Values of 20
            // characters or fewer come back unchanged.
            if(strMainVersionN.startsWith("N"))
            {
             	 if (strMainVersionN.startsWith("N"))
                 {
                     if ( strMainVersionN.length() > 20 )
                     {    int i = 0;
                         String strNeraPreVN = "";
                         String strNeraPostVN = "";
                         String strOutput = "";
                         StringTokenizer tokenizer = new StringTokenizer(strMainVersionN,"_");
                         while ( tokenizer.hasMoreTokens() )
                         {
                             i++;
                             if(i != 7)
                             {
                                 strNeraPreVN = strNeraPreVN + tokenizer.nextToken()+"_";
                             }
                             else
                             {
                                 strNeraPostVN = tokenizer.nextToken();
                                 for(int j=0 ;j<strNeraPostVN.length() ; j++)
                                 {
                                     if(Character.isDigit(strNeraPostVN.charAt(j)))
                                     {
                                         strOutput = strOutput + strNeraPostVN.charAt(j);
                                     }
                                     else
                                     {
                                         break;
                                     }
                                 }
                                 break;
                             }
                         }
                         LogController.getLogController().addLogMsg("debug"
                             , "info", UpdateUtils.class.getName() + ":"+strNeraPreVN+strOutput);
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
            else
            {
            	// When the model name contains an underscore, the value is rebuilt from its first
            	// two underscore tokens plus the leading digits of the third, then prefixed with
            	// the model and '_'. With model "M_1" and value "AB_CD_7z_Q" the result is
            	// "M_1_AB_CD_7"; an empty value gives just "M_1_".
            	if(isUnderscorePresent(strUTModel))
               	{
               			int i = 0;
                        String strNeraPreVN = "";
                        String strNeraPostVN = "";
                        String strOutput = "";
                        StringTokenizer tokenizer = new StringTokenizer(strMainVersionN,"_");
                        while ( tokenizer.hasMoreTokens() )
                        {
                            i++;
                            if(i != 3)
                            {
                                strNeraPreVN = strNeraPreVN + tokenizer.nextToken()+"_";
                            }
                            else
                            {
                                strNeraPostVN = tokenizer.nextToken();
                                for(int j=0 ;j<strNeraPostVN.length() ; j++)
                                {
                                    if(Character.isDigit(strNeraPostVN.charAt(j)))
                                    {
                                        strOutput = strOutput + strNeraPostVN.charAt(j);
                                    }
                                    else
                                    {
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        LogController.getLogController().addLogMsg("debug"
                            , "info", UpdateUtils.class.getName() + ":"+strUTModel+"_"+strNeraPreVN+strOutput);
                        return strUTModel+"_"+strNeraPreVN+strOutput;
               	}
               	else
               	{
               		if(strMainVersionN.startsWith("N"))
                    {
               			if ( strMainVersionN.length() > 20 )
                        {
                        	int i = 0;
                            String strNeraPreVN = "";
                            String strNeraPostVN = "";
                            String strOutput = "";
                            StringTokenizer tokenizer = new StringTokenizer(strMainVersionN,"_");
                            while ( tokenizer.hasMoreTokens() )
                            {
                                i++;
                                if(i != 7)
                                {
                                    strNeraPreVN = strNeraPreVN + tokenizer.nextToken()+"_";
                                }
                                else
                                {
                                    strNeraPostVN = tokenizer.nextToken();
                                    for(int j=0 ;j<strNeraPostVN.length() ; j++)
                                    {
                                        if(Character.isDigit(strNeraPostVN.charAt(j)))
                                        {
                                            strOutput = strOutput + strNeraPostVN.charAt(j);
                                        }
                                        else
                                        {
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                            LogController.getLogController().addLogMsg("debug"
                                , "info", UpdateUtils.class.getName() + ":"+"if length is > 20 ::"+strNeraPreVN+strOutput);
                            return strNeraPreVN+strOutput;
                        }
                        else
                        {
                        	LogController.getLogController().addLogMsg("debug"
                                    , "info", UpdateUtils.class.getName() + ":"+"if length is < 20 ::"+strMainVersionN);
                            return strMainVersionN;
                        }
                    }
                    else
                    {
                    	// Reached for values not starting with N when the model has no underscore:
                    	// the leading run of digits and dots is kept, so "4.2.1b" becomes "4.2.1".
                    	// A value starting with any other character, a space included, gives "",
                    	// and the caller then falls back to the raw input.
                    	String strOutput = "";
                    	for(int i=0 ;i<strMainVersionN.length() ; i++)
                        {
                            LogController.getLogController().addLogMsg("debug"
                                    , "info", UpdateUtils.class.getName() + ":"+"---i---"+i+"--strMainVersionN.length()--"+strMainVersionN.length());

                            if(Character.isDigit(strMainVersionN.charAt(i)) || strMainVersionN.charAt(i) == '.' )
                            {
                                strOutput = strOutput + strMainVersionN.charAt(i);
                            }
                            else
                            {
                                break;
                            }
                        }
                        LogController.getLogController().addLogMsg("debug"
                                , "info", UpdateUtils.class.getName() + ":"+"old version scheme returns........::"+strOutput);
                        return strOutput;
                    }
                }
            }
        }
        catch(Exception e)
        {
            return "0.0.0";
        }
    }
    /**
     * Gives the same answer as strUTModel.indexOf('_') >= 0; a null model throws
     * NullPointerException, which the caller's catch turns into "0.0.0".
     */
    private static boolean isUnderscorePresent(String strUTModel)
    {
        int nLength = strUTModel.length();
        for(int i = 0;i<nLength;i++)
        {
            if(strUTModel.charAt(i) == '_')
            {
                return true;
            }
        }
        return false;
    }
    /**
    *
    * <p>
    *
    * This is to get actual version number from Addvalue utm.
    * </p>
    *
    * @param String strVersionNumber
    * @return String
    *
    */
    
    public static String getVersionNumberAV(String strVersionNumber)
    {
        // Trims and lowercases the input; if it then starts with 'r', it is split on 'r' and the
        // last piece is returned, so "R1.2" gives "1.2" and "r1r2" gives "2". Any other input, or
        // one made of r's only, keeps the default "0.0". There is no catch here, so a null input
        // throws NullPointerException to the caller.
        String strAVVerNo = "0.0" ;
        if(strVersionNumber.trim().toLowerCase().startsWith("r"))
        {        
            StringTokenizer stringTokenizer = new StringTokenizer(strVersionNumber.trim().toLowerCase(),"r");
            while ( stringTokenizer.hasMoreElements() )
            {
                strAVVerNo = stringTokenizer.nextToken();
            }
            return strAVVerNo;
        }
        return strAVVerNo;
    }
    
    /**
    *
    * <p>
    *
    * This is to get actual version number from TT utm.
    * </p>
    *
    * @param String strVersionNumber
    * @return String
    *
    */
    
    public static String getVersionNumberTT(String strVersionNumber)
    {
        // Takes the first CR/LF-separated line, splits it on '-', and joins the first two pieces
        // with '.', so "2-15-3\r\nx" gives "2.15". Later pieces are dropped and empty pieces
        // skipped, so "-1-2" gives "1.2". A line with fewer than two pieces makes nextToken throw
        // NoSuchElementException, and null input fails in the StringTokenizer constructor; both
        // return "0.0".
        try
        {    
            String strTTVersionNumber = "";
            char oldChar = '-';
            char newChar = '.';
            String firstToken = "",secondToken = "";
            StringTokenizer stringTokenizer = new StringTokenizer(strVersionNumber,"\r\n");
            // Reached only when the input is empty or holds CR and LF characters alone; it then
            // has at most one dash piece, so the second nextToken throws and the result is "0.0".
            if ( !stringTokenizer.hasMoreTokens() )
            {
                if ( strVersionNumber != null || !strVersionNumber.equalsIgnoreCase("") )
                {
                    StringTokenizer tokenizer = new StringTokenizer(strVersionNumber,"-");    
                    firstToken = tokenizer.nextToken();
                    secondToken = tokenizer.nextToken();
                }
                return firstToken + "." + secondToken;
            }
            
            else
            {
                strTTVersionNumber = stringTokenizer.nextToken();
            
                if ( strTTVersionNumber == null )
                {
                    return "0.0";
                }
                else
                {
                    firstToken = "";
                    secondToken = "";    
            
                    StringTokenizer tokenizer = new StringTokenizer(strTTVersionNumber,"-");    
                    firstToken = tokenizer.nextToken();
                    secondToken = tokenizer.nextToken();
                    
                    return firstToken + "." + secondToken;
                }
            }
        }
        catch(Exception e)
        {
            return "0.0";
        }
        
    }
    
    /**
    *
    * <p>
    *
    * This is to get actual version number from HNS utm.
    * </p>
    *
    * @param String strVersionNumber
    * @return String
    *
    */
    
    public static String getVersionNumberHNS(String strVersionNumber)
    {
        // Scans CR/LF-separated lines for ones starting with "software", ignoring case and
        // surrounding spaces. From each it takes the text after the last colon, trims it, and
        // keeps the part before the first comma, so "Software Version: 5.1.2, build 9" yields
        // "5.1.2". A later matching line overrides an earlier one unless its part is empty. No
        // matching line returns "", which makes getVersionNumber fall back to the raw input; null
        // input and exceptions return "0.0".
        try
        {    
            String strMainVersionN = "";  
            String strHNSVersionNumber = "";
            if ( strVersionNumber == null )
            {
                return "0.0";
            }
            StringTokenizer stringTokenizer = new StringTokenizer(strVersionNumber,"\r\n");
            while ( stringTokenizer.hasMoreTokens() )
            {
                String strToken = stringTokenizer.nextToken();
                LogController.getLogController().addLogMsg("debug"
                        , "info", UpdateUtils.class.getName() + ":"+"****"+strToken);
                if( strToken.toLowerCase().trim().startsWith("Software".toLowerCase()) )
                {
                    StringTokenizer tokenizer = new StringTokenizer(strToken,":");
                    while ( tokenizer.hasMoreTokens() )
                    {
                        strMainVersionN =  tokenizer.nextToken();
                    }
                    
                    StringTokenizer st = new StringTokenizer(strMainVersionN.trim(),",");
                    
                    if( st.hasMoreTokens() )
                    {
                        strHNSVersionNumber = st.nextToken();
                    }
                    
                }
            }
            
            return strHNSVersionNumber;
        }
        catch(Exception e)
        {
            return "0.0";
        }
    }
    
    /**
    *
    * <p>
    *
    * This is to copy the input stream.
    * </p>
    *
    * @param InputStream in, OutputStream out
    * @return void
    *
    */
    private static final void copyInputStream(InputStream in, OutputStream out) throws IOException
    {
        // read never returns 0 for this non-empty buffer, so the >= 0 test still ends the loop
        // only at -1; both streams are closed after the last chunk.
        byte[] buffer = new byte[1024];
    
        int len;
        while((len = in.read(buffer)) >= 0)
            out.write(buffer, 0, len);
    
        in.close();
        out.close();
    }
    
    /**
    *
    * <p>
    *
    * This is to copy the help files and delete the original.
    * </p>
    *
    * @param String directory, String extension
    * @return void
    *
    */
    
    public static void copyHelpFiles(String directory,final String extension)
    {
        // Moves each file in directory accepted by the filter built from extension to
        // ConstantClass.WIN_HELP_PATH under the same name: copy first, then delete the source only
        // when copyFile reports true. The name is appended directly to the constant, so the
        // constant must end with a separator for the file to land inside that folder. Copy
        // failures are printed and the loop goes on to the next file; the result of delete is
        // ignored.
        ExtensionFilter filter = new ExtensionFilter(extension);
        File dir   = new File(directory);
        boolean isFileCopy = false;
        String[] list = dir.list(filter);
        File file = null;
        // list returns null when directory does not exist or cannot be read, and this length check
        // then throws NullPointerException, so directory must exist.
        if (list.length == 0)
        {
            return;
        }
        File helpFile_Win = null;
        for (int i = 0; i < list.length; i++)
        {
            file = new File(directory, list[i]);
            
            helpFile_Win = new File(ConstantClass.WIN_HELP_PATH + file.getName());
            
            // A fresh instance per file is enough because copyFile reads none of the instance
            // fields.
            UpdateUtils objUpdateUtils = new UpdateUtils();
            try  
            {
                isFileCopy = objUpdateUtils.copyFile(file, helpFile_Win);
                
                if(isFileCopy)
                {
                    file.delete();  
                }
                else
                {
                    System.err.println("Help File not deleted from path : "+ConstantClass.WIN_HELP_PATH);
                } 
            }
            catch (FileNotFoundErrorException e)
            {
                e.printStackTrace();
            }
            catch (CopyFailException e)
            {
                e.printStackTrace();
            } 
        }
    }
    
    /**
     * Runs executeProcess once on a fixed Windows-style path; the .zip suffix sends it to
     * installZipFile, which fetches the session language code before launching.
     */
    public static void main(String[] args) 
    throws    FileReadErrorException, 
        NoSuchAlgorithmException, 
        FileNotFoundErrorException, 
        CopyFailException, 
        IOException, 
        HTTPConnectionFailureException, 
        ParseException,
        PropertyFileValueMissingException,
        DateParseException,
        InvalidAlgorithmException,DirectoryDeletionFailException,ResponseParseException ,NullCodeException ,ProcessInterruptedException
    {
        
    
        
        UpdateUtils obj = new UpdateUtils();
        
        obj.executeProcess("C:\\ProgramData\\SatVendor\\Software\\patch_UTP.zip");
        
        
        
    
    }
    
}

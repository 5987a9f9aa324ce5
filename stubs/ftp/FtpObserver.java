/*
 * Stand-in for the FtpBean library's transfer observer.
 */
package ftp;

/**
 * Observer of the bytes an FTP transfer moves.
 */
public interface FtpObserver
{
	/**
	 * @param bytes number of bytes received
	 */
	void byteRead(int bytes);

	/**
	 * @param bytes number of bytes sent
	 */
	void byteWrite(int bytes);
}

package com.weldazo.update.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.util.Base64;

/**
 * The PasswordEncryptor class is used to encrypt the password in SHA-1
 * algorithm. It also escapes the password to encode characters which are not
 * safe to save in XML files. 
 * 
 */
final class PasswordEncryptor 
{
	
	/**
	 * Cosntructor of PasswordEncryptor class initialize the Encryptor.
	 */
	private PasswordEncryptor(){
		// Reached only through getPasswordEncryptor, which creates one shared instance on the
		// first call.
		initializeEncryptor();
	}
	
	private static PasswordEncryptor encryptor=null;
	
	/**
	 * This method returns the instance of PasswordEncryptor class.
	 * 
	 * @return PasswordEncryptor Instance of PasswordEncryptor class.
	 */
	public static PasswordEncryptor getPasswordEncryptor(){
		if(encryptor==null){
			encryptor=new PasswordEncryptor();
		}
		return encryptor;
	}
	
	/**
	 * <!--&,<,>,\,/,",= -->  List of characters considerd as not xml safe which will
	 * be escaped.
	 */
	private static final char[] CHARACTERS_TO_ESCAPE = { '&', '<', '>', '\\', '/', '"', '=' };

	/**
	 *  1,2,3,4,5,6,7 This list will be used for escaping Charecters From Characters To Escape.
	 */
	private static final char[] ESCAPE_CHARACTERS = { '1', '2', '3', '4', '5',
			'6', '7' };

	/**
	 * "EMPTY" used if no password.
	 */
	private static final char[] EMPTY = { 'E', 'M', 'P', 'T', 'Y' };

	/**
	 * The algorithm used for encryption.
	 */
	private MessageDigest algorithm = null;

	/**
	 * makeXmlSafe is a flag used to determine the xml safe character.
	 */
	private boolean makeXmlSafe = false;

	private Base64.Encoder encoder;

	/**
	 * This method is used to initialize PasswordEncryptor.
	 */
	public void initializeEncryptor() {
		String algorithmStr = "SHA-1";
		makeXmlSafe=true;
		encoder = Base64.getEncoder();
		try {
			// Every Java platform must provide SHA-1. If it were missing, algorithm would stay
			// null and encrypt would throw for any non-empty input.
			algorithm = MessageDigest.getInstance(algorithmStr);
		} catch (NoSuchAlgorithmException e) {
			// TODO Handle the NoSuchAlgorithmException
		}
	}

	/**
	 * This method is used to encrypt the passwod using SHA-1 Algorithm.
	 * 
	 * @param notEncrypted The character array which is to be encrypted.
	 * 
	 * @return encryptedCharacters The encrypted character array.
	 */
	public char[] encrypt(char[] notEncrypted) {
		char[] encryptedCharacters = null;
		// Empty input returns the shared EMPTY array instead of a hash, so callers must not modify
		// the result. A null argument throws NullPointerException.
		if (notEncrypted.length != 0) {
			byte[] notEncryptedBytes = getAsBytes(notEncrypted);
			// reset clears any state left in the shared digest by an earlier call.
			algorithm.reset();
			algorithm.update(notEncryptedBytes);
			byte[] encryptedBytes = algorithm.digest();
			// A SHA-1 digest is 20 bytes, which Base64 encodes as 28 characters ending in one '='.
			encryptedCharacters = encoder.encodeToString(encryptedBytes).toCharArray();
			if(makeXmlSafe){
				encryptedCharacters = getXmlSafeCharacters(encryptedCharacters);
			}
		} else {
			encryptedCharacters = EMPTY;
		}
		return encryptedCharacters;
	}

	/**
	 * This method is used to change the password to contain xml sfe characters.
	 * 
	 * @param characters The character array which is to converted in xml safe
	 *            character.
	 * 
	 * @return characters The character array which is converted to xml safe.
	 */
	private char[] getXmlSafeCharacters(char[] characters) {
		for (int i = 0; i < characters.length; i++) {
			// Replaces characters in place in the array that is passed in.
			characters[i] = getXmlSafeCharacter(characters[i]);
		}
		return characters;
	}

	/**
	 * This method is used to convert the character to xml safe character.
	 * 
	 * @param character The character which has to be converted in xml safe
	 *            character.
	 * 
	 * @return character The character which has been converted to xml safe.
	 */
	private char getXmlSafeCharacter(char character) {
		char xmlSafeChar = character;
		for (int i = 0; i < CHARACTERS_TO_ESCAPE.length; i++) {
			if (xmlSafeChar == CHARACTERS_TO_ESCAPE[i]) {
				xmlSafeChar = ESCAPE_CHARACTERS[i];
			}
		}
		return xmlSafeChar;
	}

	/**
	 * This method is used to convert character array to byte Array. As the
	 * algorithm require byte array.
	 * 
	 * @param characters Character array contains the password to convert into
	 *            byte array.
	 *            
	 * @return bytes Byte array of password.
	 */
	private byte[] getAsBytes(char[] characters) {
		byte[] bytes = new byte[characters.length];
		for (int i = 0; i < characters.length; i++) {
			bytes[i] = (byte) characters[i];
		}
		return bytes;
	}
}

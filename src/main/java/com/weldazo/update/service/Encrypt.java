/*
 * Turns a password into a printable token, and separately hashes a key with SHA. encryptPass adds
 * a random character at each end and pads with spaces to a multiple of three. It then writes each
 * character as two decimal digits spread to both ends of a digit string, and re-encodes each
 * six-digit block as four base-62 characters. All working values live in static fields, so each
 * call overwrites what the last call left there. getMessageDigest does not use those fields.
 */
package com.weldazo.update.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class is used to encrypt a password.
 */
final class Encrypt {
	private static String s_ls_in;

	private static String s_ls_out;

	private static String s_ls_temp;

	private static String s_ls_concat;

	private static int s_li_ctr;
	
	private static int s_li_cnt;

	private static int s_li_temp;
	
	private static long s_ll_temp;

	private Encrypt() {}

	/**
	 * This method is used to encrypt the password.
	 * @param p_pass
	 *            String
	 */
	static String encryptPass(String p_pass) {
		 long l;
		 s_ls_in = p_pass;
		 // wrap the password in two random letters
		 l = Math.round(Math.random() * 25) + 64;
          s_ls_in = (char) l+s_ls_in;
          // Math.round of 0..25 plus 64 gives character codes 64 to 89.
          l = Math.round(Math.random() * 25) + 64;
          
          s_ls_in = s_ls_in+(char) l;
          s_li_cnt = s_ls_in.length(); 
          // 3 - length % 3 is 1 to 3, so a length already divisible by three still gets three
          // spaces; for example, length 4 gets 2 spaces and reaches 6.
          s_li_cnt = (3 - s_li_cnt % 3);
          s_ls_concat ="";
          for(int i=0;i<s_li_cnt;i++)
        	  s_ls_concat += " ";
          s_ls_in= s_ls_in+s_ls_concat;
          s_li_cnt = s_ls_in.length(); 
          s_ls_out = "";
          s_ls_temp = "";
          // spread the two digits of each character code to the front and back
          for (s_li_ctr = 0; s_li_ctr < s_li_cnt; s_li_ctr++) {
                             // Subtracting 31 maps a space to 1; for example, 'A' (65) gives 34,
                             // so '3' is prepended and '4' appended, leaving first digits in
                             // reverse order before second digits in order.
                             s_li_temp = s_ls_in.charAt(s_li_ctr) - 31;
                  if (s_li_temp < 10) {
                           s_ls_temp = "0" + s_li_temp;
                  } else {
                           s_ls_temp = "" + s_li_temp;
                  }
                  s_ls_out = s_ls_temp.substring(0, 1) + s_ls_out;
                  s_ls_out = s_ls_out + s_ls_temp.substring(1, 2);
          }
          
          s_ls_in = s_ls_out;
          s_ls_out = "";
          s_li_cnt = s_ls_in.length();
          // convert each block of six digits to base 62, padded with '$' to four characters
          for (s_li_ctr = 1; s_li_ctr <= s_li_cnt; s_li_ctr++) {
              // True at positions 1, 7, 13 and so on, so each pass reads the next six digits,
              // which come from three characters.
              if (s_li_ctr % 6 == 1 || s_li_ctr == 1) {
                    s_ll_temp = (new Integer(s_ls_in.substring(s_li_ctr -1, s_li_ctr + 5))).intValue();
                   s_ls_temp = "";
                   while(true) {
                          // Remainders 0-9, 10-35 and 36-61 become '0'-'9', 'A'-'Z' and 'a'-'z';
                          // for example, 100 = 1*62 + 38 gives "1c", padded to "$$1c".
                          s_li_temp = (int)s_ll_temp % 62;
                          s_ll_temp = s_ll_temp - s_li_temp;
                          if (s_li_temp >= 0 && s_li_temp <= 9) {
                                 s_li_temp = s_li_temp + 48;
                          } else if (s_li_temp >= 10 && s_li_temp <= 35) {
                                 s_li_temp = s_li_temp + 55;
                          } else if (s_li_temp >= 36 && s_li_temp <= 62) {
                                 s_li_temp = s_li_temp + 61;
                          }
                          
                          s_ls_temp = (char) s_li_temp + s_ls_temp;
                          if(s_ll_temp == 0L) {
                           s_ls_concat = "";
                           // A six-digit value is below 62^4, so at most four characters come out
                           // and the '$' padding fills the rest.
                           for(int i=0;i<(4-s_ls_temp.length());i++)
                            s_ls_concat = s_ls_concat + "$";
                           
                           s_ls_out = s_ls_out + s_ls_concat +s_ls_temp;
                           break;
                          }
                          s_ll_temp = s_ll_temp/62;
                   }
          }
          }
          s_ls_out = "!"+s_ls_out;
          return s_ls_out;
	}
	
	static String getMessageDigest(String key) {
		try {
			// Hashes the key's bytes in the platform charset and builds the result String from the
			// raw digest bytes in that same charset; if SHA is unavailable the key is returned
			// unchanged.
			MessageDigest md = MessageDigest.getInstance("SHA");
			md.reset();
			md.update(key.getBytes());
			return new String(md.digest());
		}
		catch( NoSuchAlgorithmException ex) {
			return key;
		}
	}
}

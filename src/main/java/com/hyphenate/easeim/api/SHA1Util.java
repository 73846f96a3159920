/*
 * Hashes the default-charset bytes of a string with SHA-1 and returns 40 lowercase hex characters.
 * ParamUtil uses it to compute checkCode.
 */
package com.hyphenate.easeim.api;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1Util {

    public static String getSHA(String info) {
        byte[] digesta = null;
        try {
            MessageDigest alga = MessageDigest.getInstance("SHA-1");
            alga.update(info.getBytes());

            digesta = alga.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        String rs = byteToHex(digesta);
        return rs;

    }

    private static String byteToHex(byte[] b) {


        String stmp = "";
        String str = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (Integer.toHexString(b[n] & 0xFF));
            // A one-character hex digit is zero-padded, so byte 0x05 yields "05" and every byte
            // contributes exactly two characters.
            if (stmp.length() == 1) {
                str += ("0" + stmp);
            } else {
                str += stmp;
            }

        }
        return str;

    }
}

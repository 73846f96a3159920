/*
 * Hashes the default-charset bytes of a string with MD5 and returns 32 lowercase hex characters.
 * If the runtime has no MD5 provider, it returns an empty string.
 */
package com.hyphenate.easeim.api;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.reset();

            messageDigest.update(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

        byte[] byteArray = messageDigest.digest();

        StringBuilder md5StrBuff = new StringBuilder("");

        for (int i = 0; i < byteArray.length; i++) {
            // toHexString drops leading zeros, so byte 0x0A becomes "a" and is padded to "0a". The
            // 0xFF mask stops a negative byte such as -1 from becoming "ffffffff".
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }

        return md5StrBuff.toString();
    }

}

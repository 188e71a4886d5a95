/*
 * Computes the MD5 digest of a string, encoded with the platform default charset, as 32 uppercase
 * hex characters, or returns null if MD5 is unavailable.
 */
package com.garviro.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 对字符串md5加密
     */
    public static String md5(String str) {

        try {
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.update(str.getBytes());

            byte[] digest = messageDigest.digest();
            // Create Hex String
            char[] hs = new char[digest.length * 2];
            int k = 0;
            char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
                    'D', 'E', 'F'};
            for (byte b : digest) {
                // Masking after the unsigned shift drops the sign-extended bits: byte 0xAB becomes
                // int 0xFFFFFFAB, and >>> 4 then & 0xf gives A, while b & 0xf gives B.
                hs[k++] = chars[b >>> 4 & 0xf];
                hs[k++] = chars[b & 0xf];
            }
            return new String(hs);

        } catch (NoSuchAlgorithmException e) {

        }
        return null;
    }
}

/*
 * RSA-encrypts text with a public key given as a string and returns the result Base64-encoded,
 * with one variant also URL-encoding it as UTF-8. On any exception, both methods print the stack
 * trace and return an empty string.
 */
package com.garviro.util;

import java.net.URLEncoder;

public class CipherUtils {
    public static String encryptAndEncode(String rawText, String cKey) {

        try {
            byte[] iv = com.vise.utils.cipher.BASE64.encode(com.vise.utils.cipher.RSA.encryptByPublicKey(rawText.getBytes(), cKey));
            return URLEncoder.encode(new String(iv), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String encrypt(String rawText, String cKey) {
        try {
            byte[] iv = com.vise.utils.cipher.BASE64.encode(com.vise.utils.cipher.RSA.encryptByPublicKey(rawText.getBytes(), cKey));
            return new String(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}

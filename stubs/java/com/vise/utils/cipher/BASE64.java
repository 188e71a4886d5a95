// Stand-in for ViseUtils com.vise.utils.cipher.BASE64: Base64 encoding (android.util.Base64, DEFAULT
// flags: lines of 76 characters, each ended by '\n').
package com.vise.utils.cipher;

import android.util.Base64;

public class BASE64 {

    public static byte[] encode(byte[] plain) {
        return Base64.encode(plain, Base64.DEFAULT);
    }
}

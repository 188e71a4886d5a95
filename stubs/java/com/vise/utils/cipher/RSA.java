// Stand-in for ViseUtils (com.vise.xiaoyaoyou:viseutils) com.vise.utils.cipher.RSA: RSA encryption
// with a public key given as Base64 of its X.509 encoding.
package com.vise.utils.cipher;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSA {

    public static byte[] encryptByPublicKey(byte[] data, String key) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(
                new X509EncodedKeySpec(android.util.Base64.decode(key, android.util.Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}

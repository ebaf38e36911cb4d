/*
 * Decrypts byte arrays with javax.crypto and wraps raw bytes as keys; decryptByCBC turns a string
 * into the IV, delegates to decrypt, and decodes the plaintext as UTF-8.
 */
package cn.com.dorrario.dfp.ccid.said.util;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptTools {

    /**
     * A new Cipher is created on each call, so calls share no state; an unknown transformation, or
     * a key or IV that does not suit it, makes getInstance or init throw.
     */
    public static byte[] decrypt(String transformation, SecretKey key, IvParameterSpec iv, byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    /**
     * The IV is the raw UTF-8 bytes of the string, so for AES it must encode to exactly 16 bytes
     * (for example 16 ASCII characters), or init throws.
     */
    public static String decryptByCBC(byte[] data, SecretKey key, String iv) throws Exception {
        return new String(decrypt("AES/CBC/PKCS7Padding",
                key, new IvParameterSpec(iv.getBytes(Charset.forName("UTF-8"))), data), Charset.forName("UTF-8"));
    }

    /**
     * The second argument becomes the key algorithm name, such as "AES", not a full
     * transformation.
     */
    public static SecretKey wrapperKey(String transformation, byte[] keyBytes) {
        return new SecretKeySpec(keyBytes, transformation);
    }
}

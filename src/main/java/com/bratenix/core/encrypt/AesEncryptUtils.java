package com.bratenix.core.encrypt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for request and reply payloads, and RSA wrapping of the AES key with the server's
 * certificate.
 */
public class AesEncryptUtils {

    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final String RSA_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * Encrypts key with the public key of the X.509 certificate read from cert; Base64 text.
     */
    public static String encryptRsaKey(byte[] key, InputStream cert) throws Exception {
        try (InputStream in = cert) {
            PublicKey publicKey = CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey();
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.getEncoder().encodeToString(cipher.doFinal(key));
        }
    }

    public static String encryptToBase64(String data, String key, String charset) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(charset), KEY_ALGORITHM));
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(Charset.forName(charset))));
    }

    /** A key or padding failure is reported as an IOException, as a failed read of the reply. */
    public static String decryptFromBase64(String data, String key, String charset) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(charset), KEY_ALGORITHM));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), charset);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}

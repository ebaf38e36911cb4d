package com.bratenix.core.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of wallet gateway messages. An encrypted message is the marker "1" followed by the
 * Base64 text of the AES/CBC ciphertext; the parsers tell it from a plain "x|code|message" reply by
 * that first character.
 */
public class WalletEncryptUtils {

    private static final String MARK = "1";
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "wT3nQ8zK5mP1vB6x".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "c7Hd2Ls9Fq4Rj0Ye".getBytes(StandardCharsets.UTF_8);

    private static volatile WalletEncryptUtils instance;

    public static WalletEncryptUtils getInstance() {
        if (instance == null) {
            synchronized (WalletEncryptUtils.class) {
                if (instance == null) instance = new WalletEncryptUtils();
            }
        }
        return instance;
    }

    public String encode(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return MARK + Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Takes the whole message, marker included. */
    public String decode(String message) throws Exception {
        String text = message.trim();
        if (!text.startsWith(MARK)) throw new IllegalArgumentException("not an encrypted message");
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(text.substring(MARK.length())));
        return new String(plain, StandardCharsets.UTF_8);
    }
}

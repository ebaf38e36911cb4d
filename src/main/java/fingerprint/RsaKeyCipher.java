/*
 * Encrypts and decrypts strings with an RSA key pair held in the Android keystore under one fixed
 * alias. Both cipher methods take the class lock and call ensureKeyStoreLoaded, which loads the
 * keystore and creates the pair when it is absent. They then process the data in blocks, because
 * one RSA operation is limited by the key size. Output is URL-safe Base64. Empty input and any
 * failure both yield an empty string.
 */
package fingerprint;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class RsaKeyCipher {
    public final int timeoutMs = 1000;
    public String subjectDn = "CN=MyKey, O=Android Authority";
    public KeyStore keyStore;

    public static RsaKeyCipher INSTANCE = new RsaKeyCipher();

    public static RsaKeyCipher getInstance() {
        return INSTANCE;
    }

    /**
     * For a 2048-bit key, the keystore's RSA default, PKCS#1 v1.5 padding allows at most 245
     * plaintext bytes per block, so 244 fits. Example: 500 bytes are split into chunks of 244, 244
     * and 12, giving three 256-byte blocks, 768 bytes in all.
     */
    public int encryptBlockSize = 244;
    /**
     * This must equal the ciphertext block length, so 768 bytes decrypt as three 256-byte blocks.
     * Any other value would cut blocks mid-way and the doFinal calls would fail.
     */
    public int decryptBlockSize = 256;
    public Context context;
    public static final String KEY_ALIAS = "bsfrms";

    // Create key if it doesn't exist
    public final void createKeyIfAbsent() {
        try {
            // Returns early once the alias exists, so the pair is generated once and then reused.
            // keyStore must already be loaded; otherwise the resulting exception is only printed.
            if (keyStore.containsAlias(KEY_ALIAS)) {
                return;
            }
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            // Only the decrypt purpose is declared. encrypt takes the public key from the entry's
            // certificate rather than using a private-key operation.
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_DECRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setUserAuthenticationRequired(false)
                    .build());
            keyPairGenerator.generateKeyPair();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Initialization
    public void init(Context context, String subjectDn) {
        this.context = context;
        this.subjectDn = subjectDn;
    }

    // Delete key
    public void deleteKey(String keyAlias) {
        try {
            // Replaces keyStore with a freshly loaded instance. If keyAlias is KEY_ALIAS, the next
            // encrypt or decrypt generates a new pair, and text encrypted under the old pair no
            // longer decrypts.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(keyAlias);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Decrypt
    public String decrypt(String text) {
        // Empty or null input returns before the lock and keystore are touched.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        synchronized (RsaKeyCipher.class) {
            ensureKeyStoreLoaded();
            String decrypted = "";
            try {
                PrivateKey key = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Expects the URL-safe Base64 form that encrypt produces.
                byte[] enBytes = android.util.Base64.decode(text, Base64.URL_SAFE);
                int enBytesLength = enBytes.length;
                int offSet = 0;
                byte[] cache;
                int i = 0;
                // offSet moves forward one whole block per pass, and the final pass takes whatever
                // bytes remain.
                while (enBytesLength - offSet > 0) {
                    if (enBytesLength - offSet > decryptBlockSize) {
                        cache = cipher.doFinal(enBytes, offSet, decryptBlockSize);
                    } else {
                        cache = cipher.doFinal(enBytes, offSet, enBytesLength - offSet);
                    }
                    outputStream.write(cache, 0, cache.length);
                    i++;
                    offSet = i * decryptBlockSize;
                }
                byte[] bytes = outputStream.toByteArray();
                outputStream.close();
                // Decoded as UTF-8. encrypt uses String.getBytes, which defaults to UTF-8 on
                // Android, so a round trip returns the original text.
                decrypted = new String(bytes, 0, bytes.length, "UTF-8");
            } catch (Exception e) {
                Logger2.error("decrypt fail");
            }
            return decrypted;
        }
    }

    // Encrypt
    public String encrypt(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String encrypted = "";

        synchronized (RsaKeyCipher.class) {
            ensureKeyStoreLoaded();
            try {
                // If key creation failed, getCertificate yields null. The NullPointerException
                // lands in the catch and "" is returned.
                PublicKey key = keyStore.getCertificate(KEY_ALIAS).getPublicKey();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] bytes = text.getBytes();
                int length = bytes.length;
                int offset = 0;
                byte[] cache;
                int i = 0;
                while (length - offset > 0) {
                    if (length - offset > encryptBlockSize) {
                        cache = cipher.doFinal(bytes, offset, encryptBlockSize);
                    } else {
                        cache = cipher.doFinal(bytes, offset, length - offset);
                    }
                    outputStream.write(cache, 0, cache.length);
                    i++;
                    offset = i * encryptBlockSize;
                }
                byte[] encryptedData = outputStream.toByteArray();
                outputStream.close();

                encrypted = android.util.Base64.encodeToString(encryptedData, Base64.URL_SAFE);
            } catch (Exception e) {
                Logger2.error("encrypt fail");
            }
            return encrypted;
        }
    }

    public void ensureKeyStoreLoaded() {
        synchronized (RsaKeyCipher.class) {
            try {
                // The keystore is loaded only once, but createKeyIfAbsent runs on every call. The
                // callers already hold this same class lock, and Java lets a thread enter it
                // again.
                if (keyStore == null) {
                    keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                }
                createKeyIfAbsent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

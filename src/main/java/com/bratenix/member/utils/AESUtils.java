/*
 * Provides two separate crypto helpers: AES encryption and decryption of strings with a
 * caller-supplied key and Base64 text, and RSA signing with a key pair kept in the Android
 * keystore. initKeyStore opens AndroidKeyStore and creates a 2048-bit RSA pair under the alias if
 * none exists. getPublicKey and sign both call it first, so either one creates the pair on first
 * use. deleteAlias removes the pair, and the next call then makes a fresh one. The AES methods
 * report failure by returning null; getPublicKey returns an empty string and initKeyStore returns
 * null.
 */
package com.bratenix.member.utils;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * 描述：AES工具类, 签名
 */
public class AESUtils
{

    private static final String TAG = "AESUtils";
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * 用base64解码
     *
     * @param data
     * @return
     */
    public static byte[] base64Decode(String data)
    {
        // NO_WRAP matches base64Encode; malformed input makes Base64.decode throw
        // IllegalArgumentException, which decrypt catches.
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * 把字节数据用base64编码
     *
     * @param data
     * @return
     */
    public static String base64Encode(byte[] data)
    {
        // NO_WRAP keeps the output on one line with no trailing newline, unlike the DEFAULT flag
        // used for the public key and signatures below.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * AES解密数据
     *
     * @param key
     * @param data
     * @return
     */
    public static String decrypt(String key, String data)
    {
        try
        {
            byte[] inputData = base64Decode(data);
            // The key string's UTF-8 bytes are used directly as the AES key, so they must be
            // exactly 16, 24 or 32 bytes; any other length fails in init and the method returns
            // null.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // A wrong key or altered ciphertext typically shows up here as a padding error, which
            // also ends in null.
            byte[] cleartext = cipher.doFinal(inputData);
            return new String(cleartext, CHARSET_UTF8);
        }
        catch (Exception e)
        {
            // Every failure, including a null key or data, lands here, so callers must check the
            // result for null.
            handleException("decrypt", e);
            return null;
        }
    }

    /**
     * 删除一个keystore
     *
     * @param alias
     * @throws Exception
     */
    public static void deleteAlias(String alias) throws Exception
    {
        // 获取存储证书的密钥库
        KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");

        // The keystore must be loaded, with a null parameter, before it can be queried.
        keystore.load(null);
        // Deleting an absent alias does nothing; after a deletion the next initKeyStore call for
        // that alias generates a new pair, so earlier public keys and signatures no longer match
        // it.
        if (keystore.containsAlias(alias))
        {
            keystore.deleteEntry(alias);
        }
    }

    /**
     * AES加密数据
     *
     * @param key
     * @param data
     * @return
     */
    public static String encrypt(String key, String data)
    {
        try
        {
            // Same key rule as decrypt: the UTF-8 key bytes must be 16, 24 or 32 bytes, or null is
            // returned.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(data.getBytes(CHARSET_UTF8));
            // PKCS5 padding rounds up to whole 16-byte blocks: 5 bytes of text become 16 bytes,
            // and 16 bytes become 32, before Base64 encoding.
            return base64Encode(encrypted);
        }
        catch (Exception e)
        {
            handleException("encrypt", e);
            return null;
        }
    }

    /**
     * 获取公钥
     *
     * @param context
     * @param alias
     * @return base64后的公钥
     */
    public static String getPublicKey(Context context, String alias)
    {
        String base64PublicKey = "";
        // Ensures the pair exists before it is read; a null keystore leaves the empty-string
        // result.
        KeyStore keystore = initKeyStore(context, alias);
        try
        {
            if (keystore != null)
            {
                // 证书其中包括了公钥和私钥
                KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keystore.getEntry(alias, null);
                // 获得证书
                Certificate cert = entry.getCertificate();
                // 获取到公钥
                PublicKey publicKey = cert.getPublicKey();
                // 转码
                base64PublicKey = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
            }

        }
        catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException e)
        {
            // Keystore errors also give an empty string, so callers cannot tell them from an
            // unopened keystore.
            base64PublicKey = "";
        }

        return base64PublicKey;
    }

    private static void handleException(String methodName, Exception e)
    {
        // Failures are only printed and never rethrown, so encrypt and decrypt go on to return
        // null.
        e.printStackTrace();
        new StringBuilder().append(methodName).append("---->").append(e);
    }

    /**
     * 初始化KeyStore
     *
     * @return
     */
    public static KeyStore initKeyStore(Context context, String alias)
    {
        KeyStore keystore = null;
        try
        {
            // 获取存储证书的密钥库
            keystore = KeyStore.getInstance("AndroidKeyStore");

            // Without this load, containsAlias would throw KeyStoreException because the keystore
            // is uninitialized.
            keystore.load(null);
            // 判断密钥库中是否存在指定key值的别名
            if (!keystore.containsAlias(alias))
            {
                // 获得一个日历
                Calendar start = Calendar.getInstance();
                // The self-signed certificate is valid from this moment to the same instant at
                // end, and every generated certificate gets serial number 1.
                Calendar end = Calendar.getInstance();
                // 证书有效期为20年
                end.add(Calendar.YEAR, 20);
                // 生成主体, 只支持英文
                X500Principal principal = new X500Principal(String.format("CN=%s, O=%s", "SecureLocalStorage", context.getPackageName()));
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)  // 别名
                        .setSubject(principal)// 设置证书的主体名称
                        .setSerialNumber(BigInteger.ONE)//设置证书的编号
                        .setStartDate(start.getTime())  // 证书的有效开始时间
                        .setKeySize(2048) // 密钥的长度
                        .setEndDate(end.getTime())  // 证书的有效期
                        .build();
                // Use an instance of RSA key pair generator,采用RSA加密秘钥对的生成器
                KeyPairGenerator KPG = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                KPG.initialize(spec);
                // The provider stores the generated pair under the alias, so the returned KeyPair
                // is not kept.
                KPG.generateKeyPair();
            }
        }
        catch (IOException | CertificateException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e)
        {
            // Any setup failure yields null, which getPublicKey and sign treat as having no key.
            keystore = null;
        }

        return keystore;

    }

    /**
     * 签名字符串
     *
     * @param text
     * @return
     */
    public static String sign(Context context, String text, String alias) throws Exception
    {
        // Stays empty only when the keystore could not be opened; other failures propagate to the
        // caller as exceptions.
        String result = "";
        KeyStore keystore = initKeyStore(context, alias);
        if (keystore != null)
        {
            // 证书其中包括了公钥和私钥
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keystore.getEntry(alias, null);
            // 获得私钥
            PrivateKey privateKey = entry.getPrivateKey();
            Signature signature = Signature.getInstance("SHA256withRSA");
            // 用私钥初始化签名
            signature.initSign(privateKey);
            // getBytes() uses the platform default charset, so a verifier must hash the same
            // bytes.
            signature.update(text.getBytes());
            // A 2048-bit RSA key gives a 256-byte signature, Base64-encoded with DEFAULT flags,
            // which adds line breaks; it verifies against the key getPublicKey returns for the
            // same alias.
            result = Base64.encodeToString(signature.sign(), Base64.DEFAULT);

        }
        return result;
    }

}

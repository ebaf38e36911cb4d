/*
 * Encrypts and decrypts strings with an AES-256 GCM key held in the Android Keystore under one
 * fixed alias. initializeKeyStoreKey must run before any encryption or decryption, because getKey
 * only looks up an existing entry and never creates one. safeEncrypt goes through encrypt, which
 * lets the Keystore cipher pick the IV and returns Base64 of the IV followed by the ciphertext and
 * tag. safeDecrypt goes through decrypt, which splits that layout back apart with extractIv and
 * extractData. The key exists only in the Keystore, so after deleteKey no earlier ciphertext can
 * be decrypted.
 */
package com.bradafen.common.utils.blocksave

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * 基于 Android Keystore 的加密解密工具类
 */
object AndroidKeyStoreUtils {
    // Keystore 配置
    private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
    /**
     * Every method looks up or creates the key under this single alias, so all callers share one
     * key.
     */
    private const val KEYSTORE_ALIAS = "com.example.wallet.keystore_key"

    // 加密算法配置
    private const val CIPHER_TRANSFORMATION = "AES/GCM/NoPadding"
    /**
     * decrypt takes exactly this many leading bytes as the IV, so it must match the IV length the
     * Keystore cipher produces in encrypt.
     */
    private const val GCM_IV_LENGTH = 12 // GCM 推荐的 IV 长度
    /**
     * Tag size in bits: doFinal appends 16 tag bytes, so each ciphertext is 16 bytes longer than
     * its plaintext.
     */
    private const val GCM_TAG_LENGTH = 128 // GCM 认证标签长度
    private const val KEY_LENGTH_BITS = 256 // AES 密钥长度

    private const val TAG = "AndroidKeyStoreUtils"

    /**
     * 组合 IV 和加密数据
     */
    private fun combineIvAndData(iv: ByteArray, data: ByteArray): ByteArray {
        // The IV is followed directly by the ciphertext with no length field, so readers rely on
        // the fixed IV length to find the boundary.
        val buffer = ByteBuffer.allocate(iv.size + data.size)
        buffer.put(iv)
        buffer.put(data)
        return buffer.array()
    }

    /**
     * 使用 Keystore 密钥加密数据，返回 IV+加密数据的 Base64 格式
     */
    private fun encrypt(plaintext: String): String? {
        return try {
            val key = getKey()
            val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            // No IV is passed in: the Keystore key generates a random one on init, and it is read
            // back from the cipher on the next line.
            cipher.init(Cipher.ENCRYPT_MODE, key)

            val iv = cipher.iv  // 获取自动生成的 IV
            val plaintextBytes = plaintext.toByteArray(Charsets.UTF_8)
            val ciphertext = cipher.doFinal(plaintextBytes)

            // Example: a 5-byte UTF-8 plaintext gives 21 ciphertext bytes (5 + 16 tag), plus 12 IV
            // bytes makes 33, which Base64 encodes to 44 characters.
            val combined = combineIvAndData(iv, ciphertext)

            // 转换为 Base64 字符串
            Base64.encodeToString(combined, Base64.NO_WRAP)

        } catch (e: Exception) {
            // Any failure, including a missing key because initializeKeyStoreKey has not run,
            // yields null rather than an exception.
            null
        }
    }

    /**
     * 提取数据部分
     */
    private fun extractData(encryptedData: ByteArray): ByteArray {
        return encryptedData.copyOfRange(GCM_IV_LENGTH, encryptedData.size)
    }

    /**
     * 提取 IV
     */
    private fun extractIv(encryptedData: ByteArray): ByteArray {
        return encryptedData.copyOfRange(0, GCM_IV_LENGTH)
    }

        /**
     * 使用 Keystore 密钥解密数据（输入为 Base64 格式的 IV+加密数据）
     */
    @Throws(KeySecurityException::class)
    fun decrypt(encryptedData: String?): String? {
        return try {
            val key = getKey()
            // A failure here, in the IV split or in the GCM tag check is rethrown below as
            // KeySecurityException, so callers cannot tell a wrong key from corrupted input.
            val combined = Base64.decode(encryptedData, Base64.NO_WRAP)
            val iv = extractIv(combined)
            val ciphertext = extractData(combined)
            val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            val spec = GCMParameterSpec(GCM_TAG_LENGTH, iv)
            cipher.init(Cipher.DECRYPT_MODE, key, spec)
            val plainTexts = cipher.doFinal(ciphertext)
            String(plainTexts, Charsets.UTF_8)
        } catch (e: Exception) {
            // The original exception is not attached, so callers see only this message.
            throw KeySecurityException("解密失败")

        }
    }

    /**
     * 生成安全的随机 IV
     */
    private fun generateIv(): ByteArray {
        val iv = ByteArray(GCM_IV_LENGTH)
        SecureRandom().nextBytes(iv)
        return iv
    }

    /**
     * 在 Android Keystore 中生成 AES 密钥
     */
    private fun generateKeyStoreKey() {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER
        )

        val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT

        val builder = KeyGenParameterSpec.Builder(KEYSTORE_ALIAS, purposes)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(KEY_LENGTH_BITS)
            .setUserAuthenticationRequired(false) // 如果需要生物认证可设置为 true
            .setUserAuthenticationValidityDurationSeconds(-1)

        // 仅在 Android P (API 28) 及以上版本且设备支持时启用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && StrongBoxChecker.isStrongBoxSupported()) {
            // StrongBox is requested only on API 28 or higher and when StrongBoxChecker reports
            // support; otherwise the key gets the default Keystore backing.
            builder.setIsStrongBoxBacked(true)
        }

        keyGenerator.init(builder.build())
        // The key stays inside the Keystore under KEYSTORE_ALIAS and nothing is returned; getKey
        // later retrieves it by alias.
        keyGenerator.generateKey()
    }

    /**
     * 从 Keystore 获取密钥
     */
    private fun getKey(): SecretKey {
        val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply { load(null) }
        // The cast fails when no entry exists under the alias, so callers must have run
        // initializeKeyStoreKey first.
        val entry = keyStore.getEntry(KEYSTORE_ALIAS, null) as KeyStore.SecretKeyEntry
        return entry.secretKey
    }

    /**
     * 删除 Keystore 中的密钥
     */
    fun deleteKey() {
        try {
            val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
            keyStore.load(null)
            // Errors are swallowed, so callers get no signal whether a key was actually removed.
            keyStore.deleteEntry(KEYSTORE_ALIAS)
        } catch (e: Exception) {
        }
    }

    /**
     * 安全地初始化 Keystore 密钥
     */
    @Throws(KeySecurityException::class)
    fun initializeKeyStoreKey() {
        // The alias check makes repeated calls keep the existing key; only a call that finds no
        // key generates one.
        try {
            val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
            keyStore.load(null)

            // 检查密钥是否已存在
            if (!keyStore.containsAlias(KEYSTORE_ALIAS)) {
                // 密钥不存在，创建新密钥
                generateKeyStoreKey()
            }

        } catch (e: Exception) {
            // Unlike decrypt, this keeps the underlying exception as the cause.
            throw KeySecurityException("无法初始化Keystore密钥", e)
        }
    }

    /**
     * 检查密钥是否存在
     */
    fun keyExists(): Boolean {
        return try {
            val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
            keyStore.load(null)
            keyStore.containsAlias(KEYSTORE_ALIAS)
        } catch (e: Exception) {
            // False also covers a Keystore that could not be loaded, not only a missing alias.
            false
        }
    }


    /**
     * Delegates to decrypt, so a decryption failure propagates as KeySecurityException before the
     * character-array fill below runs.
     */
    @Throws(KeySecurityException::class)
    fun safeDecrypt(encryptedData: String?): String? {
        // 直接调用现有解密接口
        val resultString = decrypt(encryptedData)

        // 擦除输入参数的字符副本
        encryptedData?.toCharArray()?.fill('\u0000')

        return resultString
    }

    /**
     * Returns null when encryption fails, passing encrypt's result through unchanged.
     */
    fun safeEncrypt(plaintext: String): String? {
        val encryptedData = encrypt(plaintext)
        // 擦除输入参数的字符副本
        plaintext.toCharArray().fill('\u0000')
        return encryptedData
    }
}

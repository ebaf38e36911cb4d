/*
 * Creates 32-byte random private keys and protects them with a password. derivedKeyEnc derives an
 * encryption key from the password and a fresh 16-byte salt through DerivedKeyEncUtils and
 * encrypts the private key with it. It then packs the format version, salt and ciphertext into an
 * encoded string and prepares the AndroidKeyStore key. keyStoreEnc can then encrypt that string a
 * second time through AndroidKeyStoreUtils.
 */
package com.bradafen.common.utils.blocksave

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object WalletKeyManager {
    private val secureRandom = SecureRandom()

    private const val TAG = "WalletKeyManager"

    private const val SALT_LENGTH = 16
    // AES-256 需要 32 字节密钥
    private const val KEY_LENGTH_BITS = 256
    private const val SECRET_KEY_LENGTH = 32

    private const val FORMAT_VERSION = 1

    /**
     * 使用密码学安全的随机数生成器 SecureRandom
     * 生成指定长度(字节)的随机数据
     * 适用场景
     * 生成加密密钥
     * 创建盐值(salt)
     * 生成初始化向量(IV)
     * 创建随机token
     */
    private fun generateSecureRandom(length: Int): ByteArray {
        val data = ByteArray(length)
        secureRandom.nextBytes(data)
        return data
    }

    /**
     * 字节数组转Base64字符串
     */
    fun byteArrayToBase64String(byteArray: ByteArray?): String {
        // Base64.DEFAULT inserts line breaks into longer output and ends it with a newline.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * 创建一个随机的32字节的私钥（密钥），并返回它的字节数组形式
     */
    fun createWallet(): ByteArray {
        val secureRandomData = generateSecureRandom(SECRET_KEY_LENGTH)
        return secureRandomData
    }

    /**
     * 生成随机盐值
     * 通过密码和盐值派生密钥，用它加密私钥
     * 把版本信息、盐值、加密后的私钥打包编码
     * 擦除私钥和派生密钥，并初始化AndroidKeyStore密钥
     * 返回编码后的数据
     */
    @Throws(
        KeySecurityException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun derivedKeyEnc(password: String, privateKey: ByteArray): String {
        // A new salt on each call means the same password and private key give a different derived
        // key and packet each time.
        val randomSalt: ByteArray = generateSecureRandom(SALT_LENGTH)
        val encryptKey = DerivedKeyEncUtils.deriveEncryptionKey(password, randomSalt)
        //第一次加密加密
        val encPrivKey = DerivedKeyEncUtils.encryptData(encryptKey, privateKey)
        val packet: DerivedKeyEncUtils.SecurePacket =
            DerivedKeyEncUtils.SecurePacket(FORMAT_VERSION, randomSalt, encPrivKey)

        // The caller's privateKey array is zeroed here, after encryption has used it, so the
        // caller can no longer read the key from that array.
        wipeData(privateKey)
        wipeKey(encryptKey)
        AndroidKeyStoreUtils.initializeKeyStoreKey()
        return packet.encode()
    }

    /**
     * 擦除数据，防止内存残留
     */
    private fun wipeData(data: ByteArray?) {
        if (data != null) {
            Arrays.fill(data, 0.toByte())
        }
    }

    private fun wipeKey(key: SecretKey?) {
        // Only a SecretKeySpec has its encoded bytes zeroed. For any other key type keyBytes stays
        // null and wipeData does nothing.
        var keyBytes: ByteArray? = null
        try {
            // 尝试获取密钥的字节数组
            if (key is SecretKeySpec) {
                keyBytes = key.encoded
            }
            // 擦除密钥字节数据
            wipeData(keyBytes)
        } catch (e: ClassCastException) {
            // 密钥类型不支持直接获取字节
        }
    }

    /**
     * 使用 AndroidKeyStore 对第一次加密的结果再次加密
     */
    fun keyStoreEnc(firstEnc: String): String? {
        // Passes on whatever safeEncrypt returns, including null, so callers must handle a null
        // result.
        val keyStoreEnc: String? = AndroidKeyStoreUtils.safeEncrypt(firstEnc)
        return keyStoreEnc
    }
}

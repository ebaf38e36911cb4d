/*
 * Protects private key bytes with a password. PBKDF2 turns the password and a salt into an AES-256
 * key, and AES-GCM encrypts the data with a random 12-byte IV. SecurePacket holds the format
 * version, the salt and the IV-prefixed ciphertext, and encodes them as one Base64 string.
 * decryptPrivateKey runs the reverse path: it decodes the packet, checks the version, derives the
 * key again from the password and the packet's salt, then decrypts with decryptData. The only
 * shared state is one SecureRandom instance.
 */
package com.bradafen.common.utils.blocksave

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object DerivedKeyEncUtils {
    // 加密算法配置
    private const val CIPHER_TRANSFORMATION = "AES/GCM/NoPadding"
    private const val GCM_TAG_LENGTH = 128 // bits
    private const val GCM_IV_LENGTH = 12 // bytes

    private const val KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA256"
    /**
     * The iteration count is part of the derivation, so changing it makes every existing packet
     * fail to decrypt even with the right password.
     */
    private const val PBKDF2_ITERATIONS = 100000
    private const val SALT_LENGTH = 16 // bytes
    private const val SECRET_KEY_LENGTH = 32//bytes

    private const val KEY_LENGTH_BITS = SECRET_KEY_LENGTH * 8 // 256-bit
    private const val ENCRYPTION_ALGORITHM = "AES"
    private const val HASH_ALGORITHM = "SHA-256"
    private const val TAG = "DerivedKeyEncUtils"

    // 格式版本号
    private const val FORMAT_VERSION = 1

    /**
     * One shared instance supplies every IV drawn through generateSecureRandom.
     */
    private val secureRandom = SecureRandom()

    // 紧凑格式协议：[版本号(2bytes)][盐值长度(2bytes)][盐值(n bytes)][加密私钥数据]


    // 安全包装对象（含版本信息）
    class SecurePacket(
        val version: Int,
        val salt: ByteArray,
        val encryptedPrivateKey: ByteArray
    ) {
        // 序列化格式：[版本号(2)][盐长度(2)][盐值(n)][加密私钥]
        fun encode(): String {
            // ByteBuffer writes big-endian. Example: a 16-byte salt and a 60-byte payload (12 IV +
            // 32 key bytes + 16 tag) allocate 4 + 16 + 60 = 80 bytes, which encode to 108 Base64
            // characters.
            val buffer = ByteBuffer.allocate(2 + 2 + salt.size + encryptedPrivateKey.size).apply {
                putShort(version.toShort())
                putShort(salt.size.toShort())
                put(salt)
                put(encryptedPrivateKey)
            }
            val base64String = Base64.encodeToString(buffer.array(), Base64.NO_WRAP)

            return base64String
        }

        companion object {
            fun decode(encoded: String?): SecurePacket {
                val raw = Base64.decode(encoded, Base64.NO_WRAP)
                val buffer = ByteBuffer.wrap(raw)

                val version = buffer.short.toInt()
                val saltLength = buffer.short.toInt()
                // Bounds the salt length before allocating. A packet shorter than its header or
                // its declared salt makes the buffer reads throw instead.
                require(saltLength in 1..64) { "无效盐长度" }

                val salt = ByteArray(saltLength).apply { buffer.get(this) }
                // Everything after the salt is taken as the IV-prefixed ciphertext, and
                // decryptData splits it further.
                val encryptedData = ByteArray(buffer.remaining()).apply { buffer.get(this) }

                return SecurePacket(version, salt, encryptedData)
            }
        }
    }

    // 公开方法：解密私钥
    @Throws(KeySecurityException::class)
    fun decryptPrivateKey(password: String, encryptedKey: String?): ByteArray {
        try {
            // 1. 解码安全包
            val securePacket = SecurePacket.decode(encryptedKey)

            // 2. 版本兼容性检查
            if (securePacket.version != FORMAT_VERSION) {
                // This is thrown inside the try, so the generic catch below wraps it in a second
                // KeySecurityException that has this one as its cause.
                throw KeySecurityException("密钥格式版本不兼容")
            }

            // 3. 派生解密密钥
            val decryptionKey = deriveEncryptionKey(password, securePacket.salt)

            // 4. 解密并返回明文
            val plainText = decryptData(
                decryptionKey,
                securePacket.encryptedPrivateKey
            )

            // 5. 清理内存中的密钥
            wipeKey(decryptionKey)

            return plainText
        } catch (e: InvalidKeyException) {
            throw KeySecurityException("解密失败: 密码错误或数据损坏", e)
        } catch (e: BadPaddingException) {
            // AEADBadTagException, which GCM throws on a wrong password or tampered data, is a
            // BadPaddingException and so gets this message.
            throw KeySecurityException("解密失败: 密码错误或数据损坏", e)
        } catch (e: IllegalBlockSizeException) {
            throw KeySecurityException("解密失败: 密码错误或数据损坏", e)
        } catch (e: Exception) {
            // Anything else gets the generic message, such as malformed Base64, a bad salt length
            // or a payload shorter than the IV.
            throw KeySecurityException("解密失败", e)
        }
    }

    // 生成安全随机数据
    private fun generateSecureRandom(length: Int): ByteArray {
        return ByteArray(length).also { secureRandom.nextBytes(it) }
    }


    // 派生加密密钥（从PIN/密码）
    fun deriveEncryptionKey(password: String, salt: ByteArray): SecretKey {
        // 将字符串转换为字节数组
        val passwordChars = password.toBytes()

        try {
            // The same password, salt and iteration count always derive the same 256-bit key,
            // which is what lets decryptPrivateKey recreate the encryption key.
            val spec = PBEKeySpec(
                password.toCharArray(),
                salt,
                PBKDF2_ITERATIONS,
                KEY_LENGTH_BITS
            )
            val factory = SecretKeyFactory.getInstance(KEY_DERIVATION_ALGORITHM)
            val secret = factory.generateSecret(spec)
            // Wraps the raw derived bytes as an AES key so the GCM cipher accepts it.
            return SecretKeySpec(secret.encoded, ENCRYPTION_ALGORITHM)
        } finally {
            wipeData(passwordChars) // 清理内存
        }
    }

    private fun String.toBytes(): ByteArray {
        // encode may return a buffer with more capacity than content, so only the remaining bytes
        // are copied to get an array of exact length.
        val bb = StandardCharsets.UTF_8.encode(CharBuffer.wrap(this))
        val bytes = ByteArray(bb.remaining())
        bb.get(bytes)
        return bytes
    }
    private fun wipeData(key: ByteArray?) {
        // A null array is left alone.
        if (key != null) {
            Arrays.fill(key, 0.toByte())
        }
    }
    private fun wipeKey(key: SecretKey?) {
        try {
            if (key != null) {
                // Only SecretKeySpec instances are handled; any other key type throws
                // ClassCastException, which is ignored.
                val encoded = (key as SecretKeySpec).encoded
                wipeData(encoded)
            }
        } catch (e: ClassCastException) {
            // 忽略
        }
    }

    // 加密数据
    fun encryptData(key: SecretKey, data: ByteArray): ByteArray {
        try {
            val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            // A fresh random IV on every call keeps two encryptions under the same key from
            // sharing an IV, as GCM requires.
            val iv = generateSecureRandom(GCM_IV_LENGTH)
            val spec = GCMParameterSpec(GCM_TAG_LENGTH, iv)

            cipher.init(Cipher.ENCRYPT_MODE, key, spec)
            // The result is IV + ciphertext + 16-byte tag; for example, 32 data bytes give 12 + 32
            // + 16 = 60 bytes.
            val encrypted = cipher.doFinal(data)

            // 结果格式: IV + 加密数据
            return ByteBuffer.allocate(iv.size + encrypted.size)
                .put(iv)
                .put(encrypted)
                .array()
        } finally {
            // Zeroes the caller's data array in place, even on failure, so callers must not reuse
            // it after this call.
            wipeData(data)
        }
    }

    // 解密数据
    fun decryptData(key: SecretKey, encryptedData: ByteArray): ByteArray {
        // Only the IV length is checked here; an input of 12 to 27 bytes passes but fails in
        // doFinal for lack of a full tag.
        require(encryptedData.size >= GCM_IV_LENGTH) { "无效的加密数据" }

        // 提取IV和加密数据
        val iv = Arrays.copyOfRange(encryptedData, 0, GCM_IV_LENGTH)
        val cipherText = Arrays.copyOfRange(encryptedData, GCM_IV_LENGTH, encryptedData.size)

        // 初始化解密器
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
            init(
                Cipher.DECRYPT_MODE,
                key,
                GCMParameterSpec(GCM_TAG_LENGTH, iv)
            )
        }

        // doFinal checks the tag before returning plaintext; a wrong key or any altered byte
        // throws AEADBadTagException.
        return cipher.doFinal(cipherText)
    }

}

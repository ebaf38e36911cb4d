/*
 * Works out once whether the device can create keys in StrongBox and stores the answer in SpUtils.
 * Below Android P it returns false; otherwise it returns the stored answer if there is one. With
 * no stored answer, it calls generateKey to create a throwaway StrongBox-backed AES key, treats
 * success as support and any exception as no support, and stores the result. In each of these
 * probes the finally block runs deleteKey, whether generation succeeded or failed.
 */
package com.bradafen.common.utils.blocksave

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import com.bradafen.base.utils.SpUtils
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import javax.crypto.KeyGenerator

object StrongBoxChecker {

    private const val TAG: String = "StrongBoxChecker"
    private val SP_KEY_STRONG_BOX = "sp_key_strong_box"

    private const val KEY_ALIAS = "temp_strongbox_check_key"

    /**
     * 检测StrongBox是否被支持，结果缓存在SpUtils中
     * @return ture 支持， false 不支持
     */
    fun isStrongBoxSupported(): Boolean {
        // StrongBox-backed key parameters need API 28, so this return must stay ahead of the
        // generateKey call, which is marked as requiring P.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false
        }

        // Once a result is stored, each later call returns it, so the probe runs only while no
        // answer is stored.
        if (SpUtils.contains(SP_KEY_STRONG_BOX) == true) {
            return SpUtils.getBoolean(SP_KEY_STRONG_BOX, false) == true
        }

        try {
            generateKey()
            SpUtils.put(SP_KEY_STRONG_BOX, true)
            return true
        } catch (e: Exception) {
            val message = e.message
            // Both the StrongBox-unavailable message and every other failure lead to false being
            // stored. A one-off error therefore also marks the device as unsupported for all later
            // calls.
            if (e is InvalidAlgorithmParameterException && message != null) {
                if (message.contains("StrongBox unavailable")) {
                    // 设备不支持StrongBox
                    SpUtils.put(SP_KEY_STRONG_BOX, false)
                    return false
                }
            }
            // 其他原因的失败
            SpUtils.put(SP_KEY_STRONG_BOX, false)
            return false
        } finally {
            deleteKey()
        }
    }

    /**
     * 删除之前创建的检测密钥
     */
    private fun deleteKey() {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded with null before aliases can be checked. If any
            // of the caught exceptions occurs, the key is left in place without notice.
            keyStore.load(null)
            if (keyStore.containsAlias(KEY_ALIAS)) {
                keyStore.deleteEntry(KEY_ALIAS)
            }
        } catch (e: KeyStoreException) {
        } catch (e: CertificateException) {
        } catch (e: IOException) {
        } catch (e: NoSuchAlgorithmException) {
        }
    }

    /**
     * 尝试生成StrongBox密钥
     */
    @RequiresApi(Build.VERSION_CODES.P)
    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        InvalidAlgorithmParameterException::class
    )
    private fun generateKey() {
        val keyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

        val parameterSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            (KeyProperties.PURPOSE_ENCRYPT or
                    KeyProperties.PURPOSE_DECRYPT)
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setIsStrongBoxBacked(true) // 尝试使用StrongBox
            .build()

        keyGenerator.init(parameterSpec)
        keyGenerator.generateKey() // 在这里会触发异常检测
    }
}

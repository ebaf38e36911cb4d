/*
 * Stores, reads and removes wallet private keys as strings in encrypted shared preferences, with
 * one preferences file per userId and one entry per address. Each method builds its own
 * AES-256-GCM master key and opens the file with the same name and encryption schemes. The three
 * methods reach the same entry only while these settings stay identical.
 */
package com.bradafen.common.utils.blocksave

import android.annotation.SuppressLint
import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

object EncryptedSPUtils {
    private const val ENCRYPTED_PREFS_NAME = "encrypted_wallet_prefs"
    /**
     * The entry key is this prefix plus the address, so save, retrieve and delete must receive the
     * same address string.
     */
    private const val PREFIX_KEY = "private_key_"

    @SuppressLint("CommitPrefEdits")
    fun deleteWalletKey(context: Context,userId:String,address: String) {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        val encryptedPrefs = EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFS_NAME + userId,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val editor = encryptedPrefs.edit()
        editor.remove(PREFIX_KEY+address)
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply()
    }

    fun retrieveWalletKey(context: Context, userId: String,address: String): String? {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        val encryptedPrefs = EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFS_NAME + userId,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // Returns null when no entry exists for this user and address.
        return encryptedPrefs.getString(PREFIX_KEY+address, null)
    }

    /*
    * 保存到磁盘
    * */
    fun savePriKey(context: Context,userId:String,address:String,priKey:String?) {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        val encryptedPrefs = EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFS_NAME+userId,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val editor = encryptedPrefs.edit()
        // A null priKey removes the entry, because SharedPreferences treats a null string value
        // like remove.
        editor.putString(PREFIX_KEY+address,priKey)
        editor.apply()
    }

}

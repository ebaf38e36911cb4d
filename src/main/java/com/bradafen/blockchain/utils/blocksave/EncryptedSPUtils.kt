/*
 * Keeps private key strings per user and wallet address in EncryptedSharedPreferences, with entry
 * names encrypted by AES256-SIV and values by AES256-GCM under a keystore-backed AES256-GCM master
 * key. Both methods build the same master key and open the same file, named by the prefix followed
 * directly by userId. A key saved by savePriKey is therefore found by retrieveWalletKey only with
 * the same userId and address.
 */
package com.bradafen.blockchain.utils.blocksave

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import java.io.IOException
import java.security.GeneralSecurityException

object EncryptedSPUtils {

     private const val ENCRYPTED_PREFS_NAME = "encrypted_wallet_prefs"
    private const val PREFIX_KEY = "private_key_"
     @Throws(IOException::class, GeneralSecurityException::class)
     fun retrieveWalletKey(context: Context, userId: String, address: String): String? {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val sharedPreferences = EncryptedSharedPreferences.create(
            context,
            "$ENCRYPTED_PREFS_NAME$userId",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // Returns null when nothing was saved for this address under this user.
        return sharedPreferences.getString("$PREFIX_KEY$address", null)
    }

     @Throws(IOException::class, GeneralSecurityException::class)
     fun savePriKey(context: Context, userId: String, address: String, priKey: String?) {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val sharedPreferences = EncryptedSharedPreferences.create(
            context,
            "$ENCRYPTED_PREFS_NAME$userId",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val editor = sharedPreferences.edit()
        editor.putString("$PREFIX_KEY$address", priKey)
        // apply writes in the background and reports no failure to the caller.
        editor.apply()
    }

}

/*
 * Declares WalletStorage as a Kotlin object, one instance created on first use.
 */
package com.bradafen.blockchain.utils

object WalletStorage {
    fun checkPwd() {
    }
}

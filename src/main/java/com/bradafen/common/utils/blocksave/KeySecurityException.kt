/*
 * Exception thrown by the key utilities for key setup and decryption failures, with an optional
 * cause.
 */
package com.bradafen.common.utils.blocksave

class KeySecurityException(message: String?, cause: Throwable?) : Exception(message, cause) {
    constructor(message: String?) : this(message,null)
}

/*
 * Serializable server reply holding a nullable code, typed payload and message.
 */
package com.bradafen.common.http

import java.io.Serializable

data class ResponseEntity<T>(var code: String?, var data: T, var msg: String) : Serializable

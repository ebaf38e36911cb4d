/*
 * Mutable text key/value pair; data-class equality compares both fields.
 */
package com.bradafen.user.model

data class PayDetail(var key: String, var value: String)

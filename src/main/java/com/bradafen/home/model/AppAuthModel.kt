/*
 * Holds an app's id, name, protocol text and mutable agreement flag.
 */
package com.bradafen.home.model

data class AppAuthModel(
    val appId: Int,
    var ifAgreed: Int,
    val name: String,
    val protocolContent: String,
) {
}

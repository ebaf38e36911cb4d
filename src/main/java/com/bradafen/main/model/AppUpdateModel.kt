/*
 * Holds mutable fields that MainRepository parses from the update-info response.
 */
package com.bradafen.main.model

data class AppUpdateModel(
        var ifForce: Int,
        var memo: String,
        var url: String,
        var code: Int,
        var version: String,
        var period: Int
)

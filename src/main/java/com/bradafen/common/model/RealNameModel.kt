/*
 * Pairs an ID card number with a name for real-name data.
 */
package com.bradafen.common.model

/**
 * idCard cannot change after construction; name can be reassigned.
 */
data class RealNameModel(
    val idCard: String,
    var name: String,
    )

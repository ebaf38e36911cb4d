/*
 * Pairs two nullable contact strings in one mutable data holder.
 */
package com.bradafen.main.model

data class Contact(
        var digitalFukaContact: String?,
        var mallContact: String?
)

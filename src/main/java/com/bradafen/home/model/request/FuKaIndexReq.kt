/*
 * Four required strings, city, district and user coordinates, posted whole as the Fuka index
 * request body.
 */
package com.bradafen.home.model.request

data class FuKaIndexReq(
    val cityId: String,
    val districtId: String,
    val userLatitude: String,
    val userLongitude: String
)

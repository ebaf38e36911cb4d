package com.bradafen.common.http

import com.bradafen.base.utils.SpUtils
import androidx.annotation.Keep

object Url {
    /**
     * The setting that points every server of the app at one host (the stand-in server in tests and
     * in the start command): the system property stages.server, e.g. http://127.0.0.1:8080. Each
     * server then answers under its own path: /mall, /wap, /h5, /member, /auth, /wallet, /gateway, /dfp.
     */
    private val SERVER: String? get() = System.getProperty("stages.server")

    /**
     * Chosen when Url is first loaded; a missing isRelease flag falls back to the release hosts.
     */
    @Keep
    @JvmField var BASE_URL= SERVER?.let { "$it/mall" } ?: if (SpUtils.getBoolean("isRelease",true) == true) RELEASE_DEFAULT_URL else DEBUG_DEFAULT_URL
    var BASE_WAP_URL = SERVER?.let { "$it/wap" } ?: if (SpUtils.getBoolean("isRelease",true) == true) RELEASE_WAP_URL else DEBUG_DEFAULT_WAP_URL
    var BASE_MALL_WEB_URL = SERVER?.let { "$it/h5" } ?: if (SpUtils.getBoolean("isRelease",true) == true) RELEASE_MALL_WEB_H5_URL else DEBUG_DEFAULT_MALL_WEB_H5_URL

    /**
     * This is the same key as the one read by the three base URLs above.
     */
    const val IS_RELEASE = "isRelease"

    const val DEBUG_DEFAULT_URL = "https://testapi.shopapp.example"
    const val DEBUG_DEFAULT_WAP_URL = "https://testwap.shopapp.example"
    private const val DEBUG_DEFAULT_MALL_WEB_H5_URL = "http://webh5-test.webapp.example"

    const val RELEASE_DEFAULT_URL = "https://api.shopapp.example"
    const val RELEASE_WAP_URL = "https://wap.shopapp.example"
    private const val RELEASE_MALL_WEB_H5_URL = "http://webh5.webapp.example"

    /**
     * Built from BASE_WAP_URL at load time, so reassigning BASE_WAP_URL later does not change
     * these links.
     */
    val OPEN_VIP_SERVICE = BASE_WAP_URL + "/app_h5_multiply/app_h5_agreement_app_interests_registered_members.html"
    val USER_SERVICE = BASE_WAP_URL + "/app_h5_multiply/app_h5_agreement_app_interests_service_user.html"
    val MERCHANT_MANAGEMENT = BASE_WAP_URL + "/app_h5_multiply/app_h5_agreement_dzsw_merchart_standard.html"
    var DISPUTE_RESOLUTION = BASE_WAP_URL + "/app_h5_multiply/app_h5_agreement_dzsw_settlement.html"


}

package com.bradafen.webview.cache

import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Disk cache of the web views' static GET resources (scripts, styles, images, fonts): once
 * configured, they are fetched through OkHttp with an HTTP cache in the configured directory and
 * served to the web view from there.
 */
class WebCacheManager private constructor() {

    @Volatile
    private var client: OkHttpClient? = null

    fun setConfig(builder: WebCacheConfig.Builder) {
        val config = builder.build()
        client = OkHttpClient.Builder()
            .cache(Cache(config.cacheDir, config.maxSize))
            .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(config.readTimeout, TimeUnit.SECONDS)
            .apply {
                if (config.cacheType == WebCacheType.FORCE) {
                    addNetworkInterceptor { chain ->
                        chain.proceed(chain.request()).newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, max-age=31536000")
                            .build()
                    }
                }
            }
            .build()
    }

    /**
     * The response for a static resource, from the cache or the network; null for anything else
     * (or on failure), which the web view then loads itself.
     */
    fun getResponse(url: String, method: String?, headers: Map<String, String>?): WebResourceResponse? {
        val client = client ?: return null
        val path = url.substringBefore('?').substringBefore('#').lowercase()
        if (method != "GET" || STATIC_EXTENSIONS.none { path.endsWith(it) }) return null
        return try {
            val request = Request.Builder().url(url).headers((headers ?: emptyMap()).filterKeys { !it.equals("Accept-Encoding", true) }.toHeaders())
            CookieManager.getInstance().getCookie(url)?.let { request.header("Cookie", it) }
            val response = client.newCall(request.build()).execute()
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            val body = response.body!!
            val type = body.contentType()
            val responseHeaders = response.headers.toMap()
                .filterKeys { !it.equals("Content-Encoding", true) && !it.equals("Content-Length", true) }
            WebResourceResponse(
                type?.let { "${it.type}/${it.subtype}" } ?: "application/octet-stream",
                type?.charset()?.name() ?: "UTF-8",
                response.code,
                response.message.ifEmpty { "OK" },
                responseHeaders,
                body.byteStream()
            )
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val STATIC_EXTENSIONS =
            listOf(".js", ".css", ".png", ".jpg", ".jpeg", ".gif", ".webp", ".svg", ".ico", ".woff", ".woff2", ".ttf")

        private val instance = WebCacheManager()

        @JvmStatic
        fun getInstance(): WebCacheManager = instance
    }
}

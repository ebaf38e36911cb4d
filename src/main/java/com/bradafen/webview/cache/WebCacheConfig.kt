package com.bradafen.webview.cache

import android.content.Context

import java.io.File

/**
 * Settings of the web cache. Timeouts are in seconds.
 */
class WebCacheConfig private constructor(
    val cacheDir: File,
    val maxSize: Long,
    val connectTimeout: Long,
    val readTimeout: Long,
    val cacheType: WebCacheType
) {

    class Builder(context: Context) {
        private var cacheDir = File(context.cacheDir, "CacheWebView")
        private var maxSize = 100 * 1024 * 1024L
        private var connectTimeout = 20L
        private var readTimeout = 20L
        private var cacheType = WebCacheType.NORMAL

        fun cacheDir(dir: File) = apply { cacheDir = dir }

        fun maxSize(bytes: Long) = apply { maxSize = bytes }

        fun connectTimeout(seconds: Long) = apply { connectTimeout = seconds }

        fun readTimeout(seconds: Long) = apply { readTimeout = seconds }

        fun cacheType(type: WebCacheType) = apply { cacheType = type }

        fun build() = WebCacheConfig(cacheDir, maxSize, connectTimeout, readTimeout, cacheType)
    }
}

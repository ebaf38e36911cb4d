package com.bradafen.webview.cache

/**
 * How the web cache keeps static resources.
 */
enum class WebCacheType {
    /** As the server's cache headers allow. */
    NORMAL,

    /** Kept for the cache's lifetime whatever the server's headers say. */
    FORCE
}

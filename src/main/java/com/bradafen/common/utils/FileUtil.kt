package com.bradafen.common.utils

import com.bradafen.base.base.BaseApplication
import java.io.File

/**
 * Where the app keeps its downloads, and the file helpers that downloads need.
 */
object FileUtil {

    /** The app's own external files folder, or its internal one where there is no external storage. */
    fun getRootPath(): String {
        val context = BaseApplication.context
        return (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
    }

    /** The last path segment of a URL, without its query. */
    fun getFileName(url: String): String = url.substringBefore('?').substringAfterLast('/')

    /** Deletes a folder with everything in it. */
    fun deleteDirWithFile(dir: File?) {
        dir?.deleteRecursively()
    }
}

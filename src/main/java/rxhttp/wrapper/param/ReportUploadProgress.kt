/*
 * Packs a percentage and byte counts into a Progress and passes it to a suspending callback.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.Progress

/**
 * Reports upload progress through the suspend callback.
 */
internal suspend fun reportUploadProgress(
    progressCallback: suspend (Progress) -> Unit,
    progress: Int,
    currentSize: Long,
    totalSize: Long
) {
    val progressInfo = Progress(progress, currentSize, totalSize)
    // The caller resumes only after the callback finishes.
    progressCallback(progressInfo)
}

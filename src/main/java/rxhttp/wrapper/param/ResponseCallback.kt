/*
 * Sends each progress report, wrapped as ProgressT of Any?, into the channel behind a flow
 * producer.
 */
package rxhttp.wrapper.param

import callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope

class ResponseCallback(private val scope: ProducerScope<ProgressT<Any?>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // Uses trySend, so no suspension happens; a full or closed channel drops the value.
        scope.trySend(ProgressT(progress, currentSize, totalSize))
    }
}

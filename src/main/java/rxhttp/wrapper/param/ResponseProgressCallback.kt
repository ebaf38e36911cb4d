/*
 * Sends each progress report as a ProgressT of Any? to the channel of a flow producer.
 */
package rxhttp.wrapper.param

import callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope

class ResponseProgressCallback(private val scope: ProducerScope<ProgressT<Any?>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend never blocks or suspends, so a full or closed channel drops this report.
        scope.trySend(ProgressT(progress, currentSize, totalSize))
    }
}

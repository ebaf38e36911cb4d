/*
 * Puts each progress report, wrapped as ProgressT of Any?, into the channel of a flow producer.
 */
package rxhttp.wrapper.param

import callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope

class WalletRspDecryptCallback(private val scope: ProducerScope<ProgressT<Any?>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend does not suspend, so the report is dropped if the channel is full or closed.
        scope.trySend(ProgressT(progress, currentSize, totalSize))
    }
}

package rxhttp.wrapper.param

import callback.ProgressCallback
import entity.Progress
import kotlinx.coroutines.channels.ProducerScope

class WalletRspDecryptCallback(private val scope: ProducerScope<Progress<Any?>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend does not suspend; the tick is dropped if the channel is full or closed.
        scope.trySend(Progress(progress, currentSize, totalSize))
    }
}

package rxhttp.wrapper.param

import callback.ProgressCallback
import entity.Progress
import kotlinx.coroutines.channels.ProducerScope

class WalletRspDecryptProgressCallback(private val scope: ProducerScope<Progress<Any?>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // Non-suspending send; the tick is discarded when the channel is full or closed.
        scope.trySend(Progress(progress, currentSize, totalSize))
    }
}

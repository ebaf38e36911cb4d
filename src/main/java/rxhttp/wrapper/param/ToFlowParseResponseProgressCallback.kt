package rxhttp.wrapper.param

import callback.ProgressCallback
import entity.Progress
import kotlinx.coroutines.channels.ProducerScope

class ParseResponseProgressCallback(private val scope: ProducerScope<Progress<Any>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend never suspends; a tick is silently dropped when the channel is full or closed.
        scope.trySend(Progress(progress, currentSize, totalSize))
    }
}

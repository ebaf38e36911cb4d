package rxhttp.wrapper.param

import callback.ProgressCallback
import entity.Progress
import kotlinx.coroutines.channels.ProducerScope

class ResponseProgressCallback(private val scope: ProducerScope<Progress<Any?>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // Never suspends the uploader; a tick is lost if the channel is full or closed.
        scope.trySend(Progress(progress, currentSize, totalSize))
    }
}

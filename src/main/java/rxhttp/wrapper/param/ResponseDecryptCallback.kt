package rxhttp.wrapper.param

import callback.ProgressCallback
import com.bratenix.core.http.model.BaseRspBean
import entity.Progress
import kotlinx.coroutines.channels.ProducerScope

class ResponseDecryptCallback(private val scope: ProducerScope<Progress<BaseRspBean>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // Non-blocking send; when the channel cannot accept it, this tick is simply discarded.
        scope.trySend(Progress(progress, currentSize, totalSize))
    }
}

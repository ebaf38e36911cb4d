/*
 * Passes each progress report from a ProgressCallback, wrapped as ProgressT of BaseRspBean, into a
 * flow producer's channel.
 */
package rxhttp.wrapper.param

import callback.ProgressCallback
import com.bratenix.core.http.model.BaseRspBean
import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope

class ResponseAesDecryptProgressCallback(private val scope: ProducerScope<ProgressT<BaseRspBean>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend does not suspend, so a report is lost when the channel is full or closed.
        scope.trySend(ProgressT(progress, currentSize, totalSize))
    }
}

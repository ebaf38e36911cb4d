/*
 * Offers each progress report as a ProgressT of BaseRspBean to the producer scope behind a flow.
 */
package rxhttp.wrapper.param

import callback.ProgressCallback
import com.bratenix.core.http.model.BaseRspBean
import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope

class ResponseDecryptCallback(private val scope: ProducerScope<ProgressT<BaseRspBean>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend returns at once and drops the report if the channel is full or closed.
        scope.trySend(ProgressT(progress, currentSize, totalSize))
    }
}

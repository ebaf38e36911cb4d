/*
 * Forwards progress reports as ProgressT of BaseRspBean values into a flow producer's channel.
 */
package rxhttp.wrapper.param

import callback.ProgressCallback
import com.bratenix.core.http.model.BaseRspBean
import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope

class ResponseDecryptProgressCallback(private val scope: ProducerScope<ProgressT<BaseRspBean>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend is non-suspending, so the report is lost if the channel is full or closed.
        scope.trySend(ProgressT(progress, currentSize, totalSize))
    }
}

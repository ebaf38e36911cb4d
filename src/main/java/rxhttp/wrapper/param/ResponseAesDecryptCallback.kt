/*
 * Turns each progress report into a ProgressT of BaseRspBean and offers it to the channel behind a
 * flow producer.
 */
package rxhttp.wrapper.param

import callback.ProgressCallback
import com.bratenix.core.http.model.BaseRspBean
import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope

class ResponseAesDecryptCallback(private val scope: ProducerScope<ProgressT<BaseRspBean>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend never suspends, so a full or closed channel drops the report.
        scope.trySend(ProgressT(progress, currentSize, totalSize))
    }
}

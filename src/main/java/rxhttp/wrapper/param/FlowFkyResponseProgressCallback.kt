/*
 * Forwards each progress report of a request into the producer channel it was built with, as a
 * ProgressT item.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope
import callback.ProgressCallback

class FlowFkyResponseProgressCallback(
  private val scope: ProducerScope<ProgressT<out Any>>
) : ProgressCallback  {
  override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
    // trySend does not suspend, so this plain callback can use it.
    scope.trySend(ProgressT(progress, currentSize, totalSize))
  }
}

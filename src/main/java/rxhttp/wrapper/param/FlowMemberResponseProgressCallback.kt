package rxhttp.wrapper.param

import progress.SaidManagerFactory
import kotlinx.coroutines.channels.ProducerScope
import callback.ProgressCallback

class FlowMemberResponseProgressCallback(
  private val scope: ProducerScope<SaidManagerFactory<out Any>>
) : ProgressCallback  {
  override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
    // trySend never suspends, so a full or closed channel drops this progress update.
    scope.trySend(SaidManagerFactory(progress, currentSize, totalSize))
  }
}

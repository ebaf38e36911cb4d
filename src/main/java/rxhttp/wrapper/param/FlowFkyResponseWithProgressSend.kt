/*
 * Feeds a producer channel with progress items during one awaited request, followed by a single
 * item carrying its result.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await

/**
 * Used by toFlowFkyResponseProgress
 */
internal suspend fun ProducerScope<ProgressT<*>>.flowFkyResponseWithProgressSend(
  factory: BodyParamFactory,
  await: Await<Any>
) {
  // The callback must be set before the await, or progress reported while the request runs would
  // not reach this scope.
  factory.param.setProgressCallback(FlowFkyResponseWithProgressCallback(this))
  val any = await.await()
  // Sent only after await returns, so it comes after every progress item.
  trySend(ProgressT(any))
}

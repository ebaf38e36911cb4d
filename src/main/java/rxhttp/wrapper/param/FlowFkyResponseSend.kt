/*
 * Turns one awaited request into producer emissions: progress items while it runs, then one item
 * holding the result.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await

/**
 * Used by toFlowFkyResponse
 */
internal suspend fun ProducerScope<ProgressT<out Any>>.flowFkyResponseSend(
  factory: BodyParamFactory,
  await: Await<Any>
) {
  // The callback is set before awaiting so that progress reported during the request reaches this
  // channel.
  factory.param.setProgressCallback(FlowFkyResponseProgressCallback(this))
  val any = await.await()
  // The last emission wraps the result rather than three progress numbers.
  trySend(ProgressT(any))
}

/*
 * Streams one request through a producer channel: ProgressT progress items while it runs, then one
 * item carrying the awaited result.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await

/**
 * Used by toFlowMemberResponseProgress
 */
internal suspend fun ProducerScope<ProgressT<*>>.flowMemberResponseWithProgressSend(
  factory: BodyParamFactory,
  await: Await<Any>
) {
  // Set before awaiting, or progress reported during the request would miss this channel.
  factory.param.setProgressCallback(FlowMemberResponseWithProgressCallback(this))
  val any = await.await()
  // Sent after await returns, after every progress item.
  trySend(ProgressT(any))
}

/*
 * Streams upload progress into a flow while a request runs, then emits the awaited result as one
 * last ProgressT.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await

/**
 * 上传进度发送到 Flow，请求完成后发送结果
 */
suspend fun ProducerScope<ProgressT<Any>>.toFlowParseResponseProgress(
    factory: BodyParamFactory,
    await: Await<Any>
) {
    // Must be set before awaiting, or progress made during the request never reaches this channel.
    factory.param.setProgressCallback(ParseResponseProgressCallback(this))
    // If await throws, no result is sent and the exception leaves this function.
    trySend(ProgressT(await.await()))
}

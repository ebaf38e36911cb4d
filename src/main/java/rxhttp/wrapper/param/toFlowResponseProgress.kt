/*
 * Sends upload progress through a ResponseProgressCallback into this flow producer, then, after
 * the request finishes, sends its result as ProgressT.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await

/**
 * 上传进度发送到 Flow，请求完成后发送结果
 */
suspend fun ProducerScope<ProgressT<Any?>>.toFlowResponseProgress(
    factory: BodyParamFactory,
    await: Await<*>
) {
    factory.param.apply {
        // The label is needed because inside apply a bare this is the param, not the producer
        // scope.
        setProgressCallback(ResponseProgressCallback(this@toFlowResponseProgress))
    }
    // Suspends until the request completes; if it throws, no result is emitted and the exception
    // propagates.
    trySend(ProgressT(await.await()))
}

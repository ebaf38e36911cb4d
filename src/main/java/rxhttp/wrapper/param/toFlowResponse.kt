/*
 * Registers a ResponseCallback on the request parameters so upload progress flows into this
 * producer, then sends the awaited result.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await

/**
 * 上传进度发送到 Flow，请求完成后发送结果
 */
suspend fun ProducerScope<ProgressT<Any?>>.toFlowResponse(
    factory: BodyParamFactory,
    await: Await<*>
) {
    factory.param.apply {
        // this@toFlowResponse names the producer scope, because a bare this inside apply is the
        // param.
        setProgressCallback(ResponseCallback(this@toFlowResponse))
    }
    // Runs after the callback is set, so progress comes first and the result last; an exception
    // from await skips this send.
    trySend(ProgressT(await.await()))
}

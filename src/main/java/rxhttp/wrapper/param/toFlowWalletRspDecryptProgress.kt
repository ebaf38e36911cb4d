/*
 * Hooks a WalletRspDecryptProgressCallback onto the request parameters so upload progress reaches
 * this flow, then sends the request's result once await returns.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await

/**
 * 上传进度发送到 Flow，请求完成后发送结果
 */
suspend fun ProducerScope<ProgressT<Any?>>.toFlowWalletRspDecryptProgress(
    factory: BodyParamFactory,
    await: Await<*>
) {
    factory.param.apply {
        // Labeled this is the producer scope, since inside apply a bare this is the param; it must
        // be set before awaiting.
        setProgressCallback(WalletRspDecryptProgressCallback(this@toFlowWalletRspDecryptProgress))
    }
    // Suspends until the request ends; if await throws, no result is sent and the exception
    // propagates.
    trySend(ProgressT(await.await()))
}

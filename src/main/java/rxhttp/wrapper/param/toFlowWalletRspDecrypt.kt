/*
 * Connects upload progress to this flow producer through a WalletRspDecryptCallback, then emits
 * the request's awaited result as a final ProgressT.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.ProgressT
import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.coroutines.Await

/**
 * 上传进度发送到 Flow，请求完成后发送结果
 */
suspend fun ProducerScope<ProgressT<Any?>>.toFlowWalletRspDecrypt(
    factory: BodyParamFactory,
    await: Await<*>
) {
    factory.param.apply {
        // The labeled this selects the producer scope, since inside apply a bare this is the
        // param.
        setProgressCallback(WalletRspDecryptCallback(this@toFlowWalletRspDecrypt))
    }
    // Reached only after the callback is set, so progress precedes the result; a throwing await
    // sends nothing.
    trySend(ProgressT(await.await()))
}

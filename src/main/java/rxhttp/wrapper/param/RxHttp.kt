/*
 * Adds typed response helpers to RxHttp request builders. Each helper hands an anonymous subclass
 * of one of the project's parsers, or of SimpleParser, to asParser, toParser or execute, so the
 * parser is created for the concrete type argument. Three call styles are provided: RxJava
 * Observables through BaseRxHttp, suspending await through CallFactory, and Flow wrappers. Plain
 * Flow variants wrap a single await in a cold flow. BodyParamFactory variants open a channelFlow
 * that first registers an upload progress callback on param and then sends the parsed result after
 * it. Those progress flows are buffered with DROP_OLDEST, so a slow collector sees only the latest
 * pending items.
 */
package rxhttp.wrapper.param

import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import com.bratenix.core.http.model.BaseRspBean
import com.bratenix.core.http.parser.FkyResponseParser
import com.bratenix.core.http.parser.MemberResponseParser
import com.bratenix.core.http.parser.NewMallResponseParser
import com.bratenix.core.http.parser.PostAesDecryptParser
import com.bratenix.core.http.parser.PostDecryptJsonParser
import com.bratenix.core.http.parser.WalletDecryptParser
import com.bratenix.core.http.parser.WalletResponseParser
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import kotlin.DeprecationLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.onEachProgress
import rxhttp.toParser
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.SimpleParser

/**
 * The object expression creates an anonymous subclass whose superclass signature carries the
 * reified T, which is why these helpers must be inline with reified type parameters.
 */
inline fun <reified T : Any> BaseRxHttp.asFkyResponse(): Observable<T> {
    return asParser(object : FkyResponseParser<T>() {})
}

inline fun <reified T : Any> BaseRxHttp.asMemberResponse(): Observable<T> {
    return asParser(object : MemberResponseParser<T>() {})
}

/**
 * The Observable is typed Any rather than T, so callers receive untyped values even though the
 * parser is created for T.
 */
inline fun <reified T> BaseRxHttp.asParseResponse(): Observable<Any> {
    return asParser(object : WalletResponseParser<T>() {})
}

inline fun <reified T : BaseRspBean> BaseRxHttp.asWalletRspDecrypt(): Observable<T> {
    return asParser(object : WalletDecryptParser<T>() {})
}


inline fun <reified T : Any> BaseRxHttp.asResponse(): Observable<T> {
    return asParser(object : NewMallResponseParser<T>() {})
}
inline fun <reified T : Any> BaseRxHttp.asClass(): Observable<T> {
    return asParser(object : SimpleParser<T>() {})
}
/**
 *
 * -----------------------
 * 协程请求
 *
 * */
inline fun <reified T> CallFactory.toFkyResponse() = toParser(object : FkyResponseParser<T>() {})


/**
 * This is a cold flow: the request starts only when the flow is collected, each new collection
 * awaits a fresh call, and each collection emits exactly one value.
 */
inline fun <reified T> CallFactory.toFlowFkyResponse() = flow { emit(toFkyResponse<T>().await()) }

/**
 * Progress is registered before the request runs, so upload events reported while the body is
 * written reach the channel; each event, and finally the result, is wrapped as ProgressT. trySend
 * cannot suspend inside the callback, and with DROP_OLDEST a full buffer does not make it fail.
 * With capacity 1, events at 10, 20 and 30 percent sent before the collector wakes leave only 30
 * pending. The result is sent last, so it is never the element dropped. The lambda is noinline
 * because it is passed on to the non-inline onEachProgress.
 */
inline fun <reified T> BodyParamFactory.toFlowFkyResponse(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toFkyResponse<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST).onEachProgress(progress)

/**
 * This uses the same channel as the variant with a callback, but it returns the ProgressT stream
 * as is, so the collector must tell progress entries from the final result itself.
 */
inline fun <reified T> BodyParamFactory.toFlowFkyResponseProgress(capacity: Int = 1) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toFkyResponse<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST)



/**
 *
 * -----------------------
 * 协程请求
 *
 * */
inline fun <reified T> CallFactory.toMemberResponse() = toParser(object : MemberResponseParser<T>() {})

inline fun <reified T> CallFactory.toFlowMemberResponse() = flow { emit(toMemberResponse<T>().await()) }


/**
 * This mirrors the Fky progress flow with MemberResponseParser; capacity sets how many pending
 * entries are kept before the oldest is dropped.
 */
inline fun <reified T> BodyParamFactory.toFlowMemberResponse(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toMemberResponse<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST).onEachProgress(progress)

inline fun <reified T> BodyParamFactory.toFlowMemberResponseProgress(capacity: Int = 1) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toMemberResponse<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST)

/**
 *
 * -----------------------
 * 协程请求
 *
 * */
 inline fun <reified T> CallFactory.toParseResponse() = toParser(object : WalletResponseParser<T>() {})

inline fun <reified T> CallFactory.toFlowParseResponse() = flow { emit(toParseResponse<T>().await()) }


/**
 * Progress entries are declared as ProgressT<Any> rather than ProgressT<T>, which fixes the
 * channel's element type for the result sent at the end as well.
 */
inline fun <reified T> BodyParamFactory.toFlowParseResponse(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<Any>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toParseResponse<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST).onEachProgress(progress)

inline fun <reified T> BodyParamFactory.toFlowParseResponseProgress(capacity: Int = 1) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<Any>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toParseResponse<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST)

/**
 *
 * -----------------------
 * 协程请求
 *
 * */
fun CallFactory.toResponseDecrypt() = toParser(PostDecryptJsonParser())

/**
 * Neither decrypt parser takes a type argument, so these helpers need no reified T and are
 * ordinary functions.
 */
fun CallFactory.toResponseAesDecrypt() = toParser(PostAesDecryptParser())


fun CallFactory.toFlowResponseDecrypt() = flow { emit(toResponseDecrypt().await()) }

fun CallFactory.toFlowResponseAesDecrypt() = flow { emit(toResponseAesDecrypt().await()) }


/**
 * This function is not inline, so the progress lambda needs no noinline marker. Entries are
 * declared as ProgressT<BaseRspBean>, which also sets the element type under which the decrypted
 * result is sent.
 */
fun BodyParamFactory.toFlowResponseDecrypt(
    capacity: Int = 1,
    progress: suspend (Progress) -> Unit
) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<BaseRspBean>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toResponseDecrypt().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST).onEachProgress(progress)

fun BodyParamFactory.toFlowResponseAesDecrypt(
    capacity: Int = 1,
    progress: suspend (Progress) -> Unit
) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<BaseRspBean>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toResponseAesDecrypt().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST).onEachProgress(progress)


fun BodyParamFactory.toFlowResponseDecryptProgress(capacity: Int = 1) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<BaseRspBean>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toResponseDecrypt().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST)

/**
 * The AES counterpart returns raw ProgressT entries, leaving the split between progress and result
 * to the collector.
 */
fun BodyParamFactory.toFlowResponseAesDecryptProgress(capacity: Int = 1) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<BaseRspBean>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toResponseAesDecrypt().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST)

/**
 * DeprecationLevel.ERROR means Kotlin sources cannot compile calls to this function. Each progress
 * event launches a separate coroutine in the given scope, so the callback runs only while that
 * scope is active, and the order of consecutive events depends on the scope's dispatcher.
 */
@Deprecated(level = DeprecationLevel.ERROR, message = "please use 'toFlow(progressCallback)' instead")
fun <P : AbstractBodyParam<P>, R : RxHttpAbstractBodyParam<P, R>> RxHttpAbstractBodyParam<P, R>.upload(
    coroutine: CoroutineScope,
    progressCallback: suspend (Progress) -> Unit
): R {
    param.setProgressCallback { progress, currentSize, totalSize ->
        coroutine.launch {
            progressCallback(Progress(progress, currentSize, totalSize))
        }
    }
    // R is the builder's own self type, so returning this cast to R keeps the chained call typed.
    return this as R
}

/**
 *
 * -----------------------
 * 协程请求
 *
 * */
inline fun <reified T> CallFactory.toResponse() = toParser(object : NewMallResponseParser<T>() {})

/**
 * The request is awaited only when the flow is collected, and the parsed value is emitted once.
 */
inline fun <reified T> CallFactory.toFlowResponse() = flow { emit(toResponse<T>().await()) }


inline fun <reified T> BodyParamFactory.toFlowResponse(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toResponse<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST).onEachProgress(progress)



inline fun <reified T> BodyParamFactory.toFlowResponseProgress(capacity: Int = 1) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toResponse<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST)



/**
 *
 * -----------------------
 * 协程请求
 *
 * */
inline fun <reified T : BaseRspBean> CallFactory.toWalletRspDecrypt() = toParser(object : WalletDecryptParser<T>() {})

/**
 * T is bounded by BaseRspBean, matching asWalletRspDecrypt, so only that type and its subtypes can
 * be requested.
 */
inline fun <reified T : BaseRspBean> CallFactory.toFlowWalletRspDecrypt() = flow { emit(toWalletRspDecrypt<T>().await()) }


inline fun <reified T : BaseRspBean> BodyParamFactory.toFlowWalletRspDecrypt(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toWalletRspDecrypt<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST).onEachProgress(progress)

inline fun <reified T : BaseRspBean> BodyParamFactory.toFlowWalletRspDecryptProgress(capacity: Int = 1) = channelFlow {
    param.setProgressCallback { progress, currentSize, totalSize ->
        trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
    trySend(ProgressT(toWalletRspDecrypt<T>().await()))
}.buffer(capacity, BufferOverflow.DROP_OLDEST)

@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.executeClass() = execute(object : SimpleParser<T>() {})

/**
 * The parser is built for List<T>, so the element type is kept in the anonymous class and the
 * whole body is parsed as a list.
 */
@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.executeList() = execute(object : SimpleParser<List<T>>() {})

inline fun <reified T> BaseRxHttp.asList() = asParser(object : SimpleParser<List<T>>() {})

/**
 * Both K and V must be reified because the anonymous SimpleParser records Map<K, V> with both
 * arguments filled in.
 */
inline fun <reified K, reified V> BaseRxHttp.asMap() = asParser(object : SimpleParser<Map<K, V>>() {})

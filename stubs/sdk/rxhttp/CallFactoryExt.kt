// Stand-in for the RxHttp library (JitPack only, served by no registry here): its coroutine and
// Flow calls on requests, run through OkHttp.
package rxhttp

import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser

/** Each await() sends the request once; cancelling the coroutine cancels the call. */
fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = newCall().await(parser)
}

fun <T> Param<*>.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T =
        RxHttpPlugins.getOkHttpClient().newCall(buildRequest()).await(parser)
}

private suspend fun <T> Call.await(parser: Parser<T>): T = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val result = try {
                response.use { parser.onParse(it) }
            } catch (e: Throwable) {
                cont.resumeWithException(e)
                return
            }
            cont.resume(result)
        }
    })
}

/** A cold flow: each collection sends the request and emits its one result. */
fun <T> Await<T>.asFlow(): Flow<T> = flow { emit(await()) }

/**
 * Downloads to destPath, emitting progress items and, last, an item whose result is destPath.
 */
fun CallFactory.toFlowProgress(destPath: String): Flow<ProgressT<String>> = flow {
    newCall().execute().use { response ->
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val body = response.body ?: throw IOException("empty body")
        val total = body.contentLength()
        val file = File(destPath)
        file.parentFile?.mkdirs()
        var current = 0L
        var lastProgress = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    current += read
                    val progress = if (total > 0) (current * 100 / total).toInt() else 0
                    if (progress != lastProgress) {
                        lastProgress = progress
                        emit(ProgressT<String>(progress, current, total))
                    }
                }
            }
        }
        emit(ProgressT(destPath))
    }
}.flowOn(Dispatchers.IO)

/** Hands progress items to progress and passes the final results on. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<ProgressT<T>>.onEachProgress(progress: suspend (Progress) -> Unit): Flow<T> =
    transform {
        if (it.isCompleted) emit(it.result as T) else progress(it)
    }

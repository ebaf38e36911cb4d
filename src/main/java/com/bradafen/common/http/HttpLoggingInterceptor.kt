/*
 * Times each HTTP call and prints response bodies through Logger, steered by a volatile level and
 * the isLogEnable flag. intercept skips all work at NONE; otherwise it measures chain.proceed and
 * hands the response to logForResponse, which acts only at BODY. There, text-like bodies are fully
 * buffered and read from a copy, so the caller still receives the whole body. JSON goes to
 * Logger.json and other text goes to log, whose body is empty.
 */
package com.bradafen.common.http

import com.orhanobut.logger.Logger
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * This class reads an application's HTTP messages.
 */
class HttpLoggingInterceptor(private var isLogEnable: Boolean) : Interceptor {
    private val TAG = "customRxHttp"

    /**
     * Written by setLevel and read on OkHttp call threads; volatile makes a new level visible to
     * later requests.
     */
    @Volatile
    private var level: Level = Level.NONE

    fun getLevel(): Level {
        return level
    }

    /**
     * Set the level of logging.
     */
    fun setLevel(level: Level?): HttpLoggingInterceptor {
        // Java callers can pass null; rejecting it keeps level non-null.
        if (level == null) throw NullPointerException("level == null. Use Level.NONE instead.")
        this.level = level
        return this
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // At NONE the call passes straight on, with no timing or body reading.
        val level = this.level
        val request: Request = chain.request()
        if (level === Level.NONE) {
            return chain.proceed(request)
        }

        /**
         * Response
         */
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        // Truncated to whole milliseconds, e.g. 1,999,999 ns gives 1 ms.
        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        logForResponse(response, tookMs)
        return response
    }

    private fun bodyToString(request: Request) {
        try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)

            var charset: Charset? = UTF8
            val contentType = copy.body!!.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF8)
            }
            val bodyContent = buffer.readString(charset!!)
            try {

                val decode = URLDecoder.decode(replacer(bodyContent), UTF8.name())
                if (isValidJson(decode)) {
                    if (isLogEnable) {
                        if (isValidJson(decode)) {
                            Logger.d(decode)
                        } else {
                            log(decode)
                        }
                    }
                } else {
                    if (isLogEnable) {
                        log(decode)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                log("\tbody:" + URLDecoder.decode(replacer(bodyContent), UTF8.name()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logForResponse(
            response: Response,
            tookMs: Long
    ) {
        // BODY implies HEADERS, yet nothing below runs without logBody, so HEADERS and BASIC print
        // nothing.
        val logBody: Boolean = level === Level.BODY
        val logHeaders: Boolean = logBody || level === Level.HEADERS

        try {
            if (logHeaders) {
                if (logBody && response.promisesBody()) {
                    val responseBody = response.body
                    if (isPlaintext(responseBody!!.contentType())) {
                        val source = responseBody.source()
                        source!!.request(Long.MAX_VALUE) // Buffer the entire body.
                        // Reading from a clone leaves the buffered bytes in place for the caller.
                        val buffer = source.buffer
                        var charset: Charset? = UTF8
                        val contentType = responseBody.contentType()
                        if (contentType != null) {
                            try {
                                // Falls back to UTF-8 when no charset is named; if this throws,
                                // charset keeps its UTF-8 start value.
                                charset = contentType.charset(UTF8)
                            } catch (e: UnsupportedCharsetException) {
                                e.printStackTrace()
                            }
                        }
                        val body = if (charset != null) buffer.clone()?.readString(charset) else null
                        // Empty or malformed text throws here and lands in the outer catch.
                        val isValidJson = isValidJson(body)
                        if (isValidJson) {
                            if (isLogEnable) {
                                Logger.json(body)
                            }
                        } else {
                            if (isLogEnable) {
                                log(body ?: "无响应Body")
                            }
                        }
                    } else {
                        // Non-text bodies such as images or multipart uploads are never read or
                        // buffered.
                        log("\tbody: maybe [file part] , too large too print , ignored!")
                    }
                }
            }
        } catch (e: Exception) {
            this.e(e)
        }
    }

    /**
     * 转义内容中的 % 和 + 后进行URL解码
     *
     * @param content 原始内容
     * @return 处理后的内容
     */
    private fun replacer(content: String): String {
        // Escapes a % not followed by two hex digits to %25 and each + to %2B before decoding. So
        // a%zz+b decodes back to a%zz+b instead of throwing or turning + into a space. If decoding
        // still throws, the escaped text is returned.
        var data = content
        try {
            data = Regex("%(?![0-9a-fA-F]{2})").replace(data, "%25")
            data = Regex("\\+").replace(data, "%2B")
            data = URLDecoder.decode(data, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    fun e(t: Throwable) {
        if (isLogEnable) {
            t.printStackTrace()
        }
    }

    /**
     * log-Level
     * <p>
     * 日志等级
     **/
    enum class Level {
        /**
         * No logs.
         */
        NONE,

        /**
         * Any level but NONE makes intercept time the call; only BODY prints anything.
         */
        BASIC,

        HEADERS,

        BODY
    }

    // 消息输出已关闭
    fun log(message: String?) {
    }

    fun isValidJson(jsonStr: String?): Boolean {
        // True only for an object or array: 42 or an unquoted word give false, and empty input
        // throws JSONException.
        val value = JSONTokener(jsonStr).nextValue()
        return value is JSONObject || value is JSONArray
    }

    companion object {
        private val UTF8: Charset = Charset.forName("UTF-8")

        /**
         * Returns true if the media type denotes human readable text.
         */
        fun isPlaintext(mediaType: MediaType?): Boolean {
            if (mediaType == null) return false
            if (mediaType.type != null && mediaType.type == "text") {
                return true
            }
            // Lowercased substring match, so application/vnd.api+JSON matches json while image/png
            // returns false.
            var subtype = mediaType.subtype
            if (subtype != null) {
                subtype = subtype.lowercase()
                if (subtype.contains("x-www-form-urlencoded") ||
                        subtype.contains("json") ||
                        subtype.contains("xml") ||
                        subtype.contains("html")
                )
                    return true
            }
            return false
        }
    }
}

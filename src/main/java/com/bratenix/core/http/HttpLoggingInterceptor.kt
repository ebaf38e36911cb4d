/*
 * Logs each OkHttp call in three steps: intercept writes the request, proceeds down the chain
 * while timing it, then writes the response with the elapsed milliseconds. The volatile level, set
 * through setLevel, decides how much is gathered: NONE skips all work, BASIC gives status lines,
 * HEADERS adds headers, and BODY adds plaintext bodies. The constructor flag isLogEnable gates
 * Logger.json output. Bodies pass through replacer, and isValidJson then chooses between
 * Logger.json and log. Exceptions raised while logging are caught and printed, while a failure of
 * the call itself is rethrown.
 */
package com.bratenix.core.http

import android.util.Base64
import com.orhanobut.logger.Logger
import com.bratenix.core.encrypt.WalletEncryptUtils
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * An OkHttp interceptor which logs HTTP traffic according to the configured [Level].
 */
class HttpLoggingInterceptor(isLogEnable: Boolean) : Interceptor {
    private val TAG = "CustomRxHttp"

    /**
     * Change the level at which this interceptor logs.
     */
    fun setLevel(level: Level?): HttpLoggingInterceptor  {
        // A null level is rejected with NullPointerException, so callers pass Level.NONE to turn
        // logging off; returning this allows chaining.
        if (level == null) throw NullPointerException("level == null. Use Level.NONE instead.")
       this.level = level
        return this
    }
    enum class Level {
        /**
         * No logs.
         */
        NONE,

        /**
         * Logs request and response lines.
         */
        BASIC,

        /**
         * Logs request and response lines and their respective headers.
         */
        HEADERS,

        /**
         * Logs request and response lines and their respective headers and bodies (if present).
         */
        BODY,
    }

    /**
     * Volatile so a level changed through setLevel on one thread is seen by calls intercepted on
     * others; the private setter leaves setLevel as the way to change it from outside.
     */
    @Volatile
    var level = Level.NONE
        private set
    /**
     * Starts false and is overwritten by the init block with the constructor argument; it gates
     * Logger.json output and some printed stack traces.
     */
    private var isLogEnable = false

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With NONE the request passes straight through, with no header or body reading and no
        // timing.
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        logForRequest(request, chain.connection())
        val startNs = System.nanoTime()
        val response: Response
        // Any exception from the rest of the chain is noted and rethrown unchanged, so callers
        // still see the original failure.
        response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        // Covers the downstream chain up to the response headers, but not body reading, which
        // happens later in logForResponse.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        logForResponse(response, tookMs)
        return response
    }

    /**
     * Makes text safe for URLDecoder: a % not followed by two hex digits becomes %25 and every +
     * becomes %2B, so neither is rejected or turned into a space. For 50%+x this gives 50%25%2Bx,
     * which decodes back to 50%+x, while %41 still decodes to A; on error the escaped text is
     * returned.
     */
    private fun replacer(content: String): String {
        var content = content
        return try {
            content = content.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
            content = content.replace("\\+".toRegex(), "%2B")
            //中文
            URLDecoder.decode(content, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            content
        }
    }

    /**
     * Reads the request body into a fresh Buffer and decodes it with the content type's charset,
     * else UTF-8; callers invoke it only for a non-null body, which the !! relies on. JSON goes to
     * Logger.json, and other text reaches log unless it contains MS4w or enc=. An exception from
     * isValidJson, such as on an empty body, drops to the inner catch.
     */
    private fun bodyToString(request: Request) {
        try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)
            val charset = UTF8
            val contentType = copy.body!!.contentType()
            val charset1 = contentType?.charset(charset) ?: charset
            val param = buffer.readString(charset1)
            try {
                //中文 直接请求是会被url编码会乱码
                var body = replacer(param)
                if (isLogEnable) {
                    if (isValidJson(body)) {
                        Logger.json(body)
                    } else if (!body.contains("MS4w") && !body.contains("enc=")) {
                        log(body)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                log(
                    "\tbody:" + replacer(param)
                ) //中文 直接请求是会被url编码会乱码
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 检查内容中是否含有HTML标签
     *
     * @param str 待检查的内容
     * @return 是/否
     */
    private fun checkHtml(str: String): Boolean {
        val pattern = Pattern.compile("<([^>]*)>")
        val matcher = pattern.matcher(str) // 将页面的html代码丢给正则，准备匹配
        // find succeeds on any <...> pair anywhere, so text such as a<b>c also counts as HTML.
        return matcher.find()
    }

    private fun logForRequest(request: Request, connection: Connection?) {
        log("-------------------------------request-------------------------------")
        // BODY implies headers, and body output happens only inside the header branch, so BASIC
        // yields just the request line and the END marker.
        val logBody = level == Level.BODY
        val logHeaders = level == Level.BODY || level == Level.HEADERS
        val requestBody = request.body
        // Without a connection, as for an application interceptor, HTTP/1.1 is shown.
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1
        try {
            log("--> ${request.method} ${URLDecoder.decode(request.url.toUrl().toString(), UTF8.name())} $protocol")
            if (logHeaders) {
                val headers = request.headers
                var i = 0
                val count = headers.size
                while (i < count) {
                    // The X-Client value is written on its own so that a JSON value can be
                    // pretty-printed through Logger.json when isLogEnable is set.
                    if ("X-Client" == headers.name(i)) {
                        log("\t${headers.name(i)}: ")
                        if (isLogEnable) {
                            if (isValidJson(headers.value(i))) {
                                Logger.json(headers.value(i))
                            } else {
                                log(headers.value(i))
                            }
                        }
                    } else {
                        log("\t${headers.name(i)}: ${headers.value(i)}")
                    }
                    i++
                }
                // Nothing more is shown when bodies are off or the request has none; non-text
                // bodies such as multipart files are only noted.
                if (!logBody || requestBody == null) {
                } else if (isPlaintext(requestBody.contentType())) {
                    bodyToString(request)
                } else {
                    log("\tbody: maybe [file part] , too large too print , ignored!")
                }
            }
        } catch (e: Exception) {
            if (isLogEnable) e.printStackTrace()
        } finally {
            // The END marker is written even when reading headers or the body failed.
            log("--> END ${request.method}")
        }
    }

    private fun logForResponse(response: Response, tookMs: Long) {
        try {
            log("-------------------------------response-------------------------------")
            var responseBody = response.body
            val logBody = level == Level.BODY
            val logHeaders = level == Level.BODY || level == Level.HEADERS
            try {
                log(
                    "<-- ${response.code} ${response.message} " +
                            URLDecoder.decode(
                                response.request.url.toUrl().toString(),
                                UTF8.name()
                            ) +
                            " (${tookMs}ms）"
                )
                if (logHeaders) {
                    log(" ")
                    val headers = response.headers
                    var i = 0
                    val count = headers.size
                    while (i < count) {
                        log("\t${headers.name(i)}: ${headers.value(i)}")
                        i++
                    }
                    log(" ")
                    // promisesBody is false for HEAD requests and for statuses such as 204 or 304,
                    // so no body is read then.
                    if (!logBody || !response.promisesBody()) {
                    } else if (isPlaintext(responseBody!!.contentType())) {
                        val source = responseBody!!.source()
                        // Buffers the entire body and then reads a clone, so the original bytes
                        // stay available to the caller.
                        source.request(Long.MAX_VALUE)
                        val buffer = source.buffer
                        var charset = UTF8
                        val contentType = responseBody!!.contentType()
                        try {
                            if (contentType != null) {
                                charset = contentType.charset(UTF8)
                            }
                        } catch (e: UnsupportedCharsetException) {
                            e.printStackTrace()
                        }
                        var param: String? = null
                        if (charset != null) param = buffer.clone().readString(charset)
                        // The first character selects the decoding; an empty body makes substring
                        // throw, and the catch below then skips the rest of the body output.
                        val policy = param?.substring(0, 1)
                        if (response.isSuccessful) {
                            // HTML pages are logged as they are
                            if (param == null || !checkHtml(param)) {
                                // Only successful non-HTML responses are rewritten; a leading 1
                                // sends the whole text to WalletEncryptUtils decode, and the raw
                                // text is kept if that fails.
                                if (policy == "1") {
                                    try {
                                        param =
                                            WalletEncryptUtils.getInstance().decode(param)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    // Otherwise, text with at least three pipe-separated parts,
                                    // like x|CODE|B64, becomes JSON whose respcode is the second
                                    // part and whose respdesc is the UTF-8 text of the
                                    // Base64-decoded third part. Trailing empty parts are dropped
                                    // first, so a|b| has only two parts and is left as is.
                                    val www: Array<String>? = param?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                                    if (www != null && www.size > 2) {
                                        val s = www[1]
                                        val bs: ByteArray = Base64.decode(www[2], 0)
                                        val s2 = String(bs, Charsets.UTF_8)
                                        val jSons = JSONObject()
                                        jSons.put("respcode", s)
                                        jSons.put("respdesc", s2)
                                        param = jSons.toString()
                                    }
                                }
                            }
                        }
                        // Shown through Logger.json when it parses as a JSON object or array;
                        // otherwise it is handed to log, with a placeholder for a null body.
                        if (isValidJson(param)) {
                            if (isLogEnable) Logger.json(param)
                        } else {
                            if (isLogEnable) log(param ?: "无响应Body")
                        }
                    } else {
                        log("\tbody: maybe [file part] , too large too print , ignored!")
                    }
                    log(" ")
                }
            } catch (e: Exception) {
                if (isLogEnable) e.printStackTrace()
            }
        } finally {
            log("<-- END HTTP")
        }
    }


    /**
     * True only when the text starts a JSON object or array, so a number or quoted string gives
     * false; input JSONTokener cannot read, such as empty text, throws JSONException for the
     * caller's catch.
     */
    @Throws(JSONException::class)
    fun isValidJson(jsonStr: String?): Boolean {
        val obj = JSONTokener(jsonStr).nextValue()
        return obj is JSONObject || obj is JSONArray
    }


    /**
     * Discards every message, so output comes only through Logger.json and printed stack traces.
     */
    fun log(message: String?) {}

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
        /**
         * Returns true if the media type denotes human readable text (text, form, json, xml or html).
         */
        fun isPlaintext(mediaType: MediaType?): Boolean {
            if (mediaType == null) return false
            if (mediaType.type == "text") {
                return true
            }
            // For application/json; charset=utf-8 the subtype is json, so the result is true, and
            // image/png gives false; matching is by substring, so vnd.api+json also counts.
            var subtype = mediaType.subtype
            if (subtype != null) {
                subtype = subtype.lowercase(Locale.getDefault())
                if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                    return true
            }
            return false
        }
    }
    /**
     * Runs after the property initializers, so the constructor value replaces the default false.
     */
    init {
        this.isLogEnable = isLogEnable
    }
}

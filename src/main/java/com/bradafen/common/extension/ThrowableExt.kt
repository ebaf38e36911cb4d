/*
 * Maps network and parsing failures to a numeric code and a user-facing message, with property
 * aliases for both. Only HttpStatusCodeException and ParseException carry a real code; everything
 * else yields -1.
 */
package com.bradafen.common.extension

import com.google.gson.JsonSyntaxException
import com.bradafen.common.utils.UserManager
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * 获取code码
 */
fun Throwable.getCode(): Int {
    return when (this) {
        is HttpStatusCodeException -> {
            this.statusCode
        }
        is ParseException -> {
           // A non-numeric errorCode also yields -1.
           errorCode.toIntOrNull()?:-1
        }
        else -> -1
    }
}

/**
 * 获取Msg
 */
fun Throwable.getMsg(): String {
    // Branch order matters: TimeoutCancellationException is an IllegalStateException, so the
    // timeout branch must come first to match it.
    return when (this) {
        is UnknownHostException -> {
            "当前无网络，请检查你的网络设置"
        }
        is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> {
            "连接超时,请稍后再试"
        }
        is ConnectException -> {
            "网络不给力，请稍候重试！"
        }
        is HttpStatusCodeException -> {
            "服务器开小差了～"
        }
        is JsonSyntaxException -> {
            "数据解析失败,请检查数据是否正确"
        }
        is IllegalStateException -> {
            "数据异常"
        }
        is ParseException -> {
            //以99开头的错误码按登录失效处理
            if ("000000" == this.getCode().toString() || !this.getCode().toString().startsWith("99")) {

            }else{
                // Reached when the code string starts with 99 and is not 000000. For example,
                // errorCode "99001" gives 99001, which logs the user out before the message is
                // returned.
                UserManager.loginOut()
                UserManager.showLoginInvalid()
            }
            // Prefers the exception message, then its errorCode, then a fixed text.
            message ?: errorCode ?: "数据异常"
        }
        else -> {
            "服务器开小差了～"
        }
    }
}

/**
 * getMsg() and getCode() for callers that read them as properties.
 */
@get:JvmName("msgOf")
val Throwable.msg: String
    get() = getMsg()

@get:JvmName("codeOf")
val Throwable.code: Int
    get() = getCode()

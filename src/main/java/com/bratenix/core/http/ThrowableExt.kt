/*
 * Two extension properties turn any Throwable into a display code and a user-facing message for
 * RxHttp calls. code yields the HTTP status for HttpStatusCodeException, the error code for
 * ParseException, and -1 otherwise. msg takes the first matching branch in order, mapping network,
 * timeout, connect, status, JSON and state failures to fixed Chinese text.
 */
package com.bratenix.core.http

import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

val Throwable.code: String
    get() {
        return when (this) {
            is HttpStatusCodeException -> {
                this.statusCode.toString()
            }
            is ParseException -> {
                this.errorCode.toString()
            }
            else -> {
                "-1"
            }
        }
    }

val Throwable.msg: String
    get() {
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
            is rxhttp.wrapper.exception.ParseException -> {
                // Falls back from the exception message to its error code, then to the generic
                // data-error text.
                this.message ?: this.errorCode ?: "数据异常"
            }
            else -> {
                "服务器开小差了～"
            }
        }
    }

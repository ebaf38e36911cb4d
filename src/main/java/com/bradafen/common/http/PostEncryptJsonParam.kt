/*
 * Builds the POST body for a JsonParam request: getRequestBody sends the literal text held in
 * encrypt, typed by MEDIA_TYPE as UTF-8 JSON.
 */
package com.bradafen.common.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.JsonParam

/**
 * 功能：post请求-加密json参数
 */
class PostEncryptJsonParam(url: String) : JsonParam(url, Method.POST) {

    private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

    override fun getRequestBody(): RequestBody {
        //获取到所有参数
        val params = getBodyParam() as Map<String, Any>
        //创建RequestBody对象
        val encrypt = "加密后的字符串"
        return RequestBody.create(MEDIA_TYPE, encrypt)
    }
}

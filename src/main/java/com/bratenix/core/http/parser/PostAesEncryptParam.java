/*
 * Form POST registered as the request method postAesEncrypt. When the body is built, the first
 * body parameter's value is taken as the JSON payload. All parameters are then replaced with two:
 * "enc", the AES key encrypted with an RSA certificate from the app's assets, and "data", the
 * payload AES-encrypted and Base64-encoded. Responses are meant for PostAesDecryptParser, which
 * decrypts with the same key.
 */
package com.bratenix.core.http.parser;

import android.content.Context;

import com.bratenix.core.encrypt.AesEncryptUtils;
import com.bratenix.core.http.RxHttpManager;
import com.bratenix.core.utils.BaseContact;

import java.util.List;

import okhttp3.RequestBody;

import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.utils.e_2;

import rxhttp.wrapper.annotation.Param;

/**
 * @Description 加密
 */
@Param(methodName = "postAesEncrypt")
public class PostAesEncryptParam extends FormParam {
    Context context;

    public PostAesEncryptParam(String url, Context context) {
        super(url, Method.POST);
        this.context = context;
    }

    @Override
    public RequestBody getRequestBody() {

        List<KeyValuePair> keyValuePairList = getBodyParam();
        // Only the first parameter is used, and any others are lost when the body is cleared
        // below. An empty list makes get(0) throw IndexOutOfBoundsException.
        KeyValuePair keyValuePair = getBodyParam().get(0);
        String json = keyValuePair.getValue().toString();
        e_2.i("json:" + json);

        String enc = null;
        String data = null;
        try {
            // The debug or release certificate under assets is chosen by RxHttpManager's debug
            // flag.
            if (RxHttpManager.getInstance().isDebug()) {
                enc = AesEncryptUtils.encryptRsaKey(BaseContact.Key.AES_RANDOM_KEY.getBytes(), context.getClassLoader().getResourceAsStream("assets/debug/public-rsa.cer"));
            } else {
                enc = AesEncryptUtils.encryptRsaKey(BaseContact.Key.AES_RANDOM_KEY.getBytes(), context.getClassLoader().getResourceAsStream("assets/release/public-rsa.cer"));
            }
            data = AesEncryptUtils.encryptToBase64(json, BaseContact.Key.AES_RANDOM_KEY, "utf-8");
        } catch (Exception e) {
            // The exception is logged and rethrown, so the request is not sent without enc or
            // data.
            e_2.i("Exception:" + e);
            throw new IllegalStateException("Encrypting request body failed", e);
        }

        // The original parameters are removed only after both enc and data have been produced.
        removeAllBody();//移除原有参数
        keyValuePairList.add(new KeyValuePair("enc", enc));
        keyValuePairList.add(new KeyValuePair("data", data));

        return super.getRequestBody();
    }
}

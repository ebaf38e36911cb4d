/*
 * Turns an AES-encrypted JSON envelope into a BaseRspBean for ParserObserver. The envelope's
 * "data" field is decrypted with BaseContact.Key.AES_RANDOM_KEY, the same key PostAesEncryptParam
 * uses to encrypt requests. retCode and retMsg are copied from the decrypted JSON, which is also
 * kept whole as the body. An HTTP failure or an empty body gives code "-1" instead of an
 * exception.
 */
package com.bratenix.core.http.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bratenix.core.encrypt.AesEncryptUtils;
import com.bratenix.core.http.model.BaseRspBean;
import com.bratenix.core.utils.BaseContact;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.e_2;

import rxhttp.wrapper.annotation.Parser;

@Parser(name = "ResponseAesDecrypt")
public class PostAesDecryptParser extends TypeParser<BaseRspBean> {
    Gson gson = new Gson();

    public PostAesDecryptParser() {
        super();
    }

    @Override
    public BaseRspBean onParse(@NotNull Response response) throws IOException {
        BaseRspBean responseBean = new BaseRspBean();
        // A non-2xx status gives "-1", with the status number and message joined without a space,
        // e.g. "404Not Found".
        if (response.isSuccessful()) {
            //解密
            String netResponse = response.body().string();
            if (!TextUtils.isEmpty(netResponse)) {
                Map<String, String> map = gson.fromJson(netResponse, Map.class);
                // When "data" is missing or empty, the bean is returned with every field unset.
                // Its null respCode makes ParserObserver treat it as an error.
                if (map.containsKey("data") && !TextUtils.isEmpty(map.get("data"))) {

                    String jsonSrc = AesEncryptUtils.decryptFromBase64(map.get("data"), BaseContact.Key.AES_RANDOM_KEY, "utf-8");

                    // The code and description come from the decrypted inner JSON, not from the
                    // outer envelope.
                    Map<String, String> baseMap = gson.fromJson(jsonSrc, Map.class);
                    responseBean.setRespCode(baseMap.get("retCode"));
                    responseBean.setRespDesc(baseMap.get("retMsg"));
                    e_2.i("responseBean:" + responseBean.toString());
                    responseBean.setBody(jsonSrc);
                }
            } else {
                responseBean.setRespCode("-1");
                responseBean.setRespDesc("response body isn null");
                return responseBean;
            }

        } else {
            responseBean.setRespCode("-1");
            responseBean.setRespDesc(response.code() + response.message());
        }
        return responseBean;
    }
}

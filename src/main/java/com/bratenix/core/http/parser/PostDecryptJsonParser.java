/*
 * Turns a raw response into a BaseRspBean for ParserObserver, choosing a path from the text. Text
 * containing anything shaped like a tag is an error whose description is the whole text. Text
 * starting with "1" is decoded by WalletEncryptUtils and parsed by Gson, and the decoded JSON is
 * kept as the body. Any other text is read as pipe-separated fields. Failures produce code "-1"
 * rather than an exception.
 */
package com.bratenix.core.http.parser;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.bratenix.core.encrypt.WalletEncryptUtils;
import com.bratenix.core.http.model.BaseRspBean;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.parse.TypeParser;

import rxhttp.wrapper.annotation.Parser;

/**
 * @Description 解密
 */
@Parser(name = "ResponseDecrypt")
public class PostDecryptJsonParser extends TypeParser<BaseRspBean> {

    Gson gson = new Gson();

    public PostDecryptJsonParser() {
        super();
    }

    private boolean checkHtml(String xml) {
        // Matches any '<' that has a later '>', including an empty "<>", anywhere in the text. For
        // example, "ok<br>" counts as HTML.
        Pattern pp = Pattern.compile("<([^>]*)>");
        Matcher mm = pp.matcher(xml);
        return mm.find();
    }

    @Override
    public BaseRspBean onParse(@NotNull Response response) throws IOException {
        BaseRspBean baseResponseBean = new BaseRspBean();
        String netResponse = response.body().string();
        // This check comes before substring(0, 1), which would throw on an empty string.
        if (TextUtils.isEmpty(netResponse)) {
            baseResponseBean.setRespCode("-1");
            baseResponseBean.setRespDesc("return result is null");
            return baseResponseBean;
        }
        String resultlen = "";
        resultlen = netResponse.substring(0, 1);

        if (response.isSuccessful()) {

            // The HTML test runs first, so text that starts with "1" but contains a tag is still
            // treated as an error.
            if (checkHtml(netResponse)) {
                baseResponseBean.setRespCode("-1");
                baseResponseBean.setRespDesc(netResponse);
            } else if (resultlen.equals("1")) {
                try {
                    String src = netResponse;
                    //解密数据
                    String decodeResult = WalletEncryptUtils.getInstance().decode(src);
                    //转 对象
                    baseResponseBean = gson.fromJson(decodeResult, BaseRspBean.class);
                    baseResponseBean.setBody(decodeResult);
                } catch (Exception  e) {
                    e.printStackTrace();
                    baseResponseBean.setRespCode("-1");
                    baseResponseBean.setRespDesc(e.getMessage());
                }

            } else {

                // Needs at least three parts: part 1 is the code and part 2, Base64-decoded, is
                // the description. Part 0 and any further parts are ignored. Fewer than three
                // parts gives "-1" with a generic network message.
                String[] resultArr = netResponse.split("\\|");
                if (resultArr.length > 2) {
                    String code = resultArr[1];
                    String body = new String(Base64.decode(resultArr[2], Base64.DEFAULT));
                    baseResponseBean.setRespCode(code);
                    baseResponseBean.setRespDesc(body);
                } else {
                    baseResponseBean.setRespCode("-1");
                    baseResponseBean.setRespDesc("网络异常,请稍后再试");
                }
            }

        } else {
            // For a non-2xx status the body has already been read, but only the status message is
            // reported.
            baseResponseBean.setRespCode("-1");
            baseResponseBean.setRespDesc(response.message());
        }
        return baseResponseBean;
    }
}

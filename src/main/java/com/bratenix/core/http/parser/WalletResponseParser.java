/*
 * Parses a wallet response into a WalletRspBean, the wrapper named in its annotation, and fails
 * with CustomException rather than ParseException. A non-2xx status, an empty body or a body
 * containing markup fails first. A body starting with 1 is decoded and its JSON is parsed into the
 * first type argument of the requested type. Any other body is read as a pipe-separated error
 * record.
 */
package com.bratenix.core.http.parser;

import android.util.Base64;

import com.google.gson.Gson;
import com.bratenix.core.encrypt.WalletEncryptUtils;
import com.bratenix.core.http.exception.CustomException;
import com.bratenix.core.http.model.WalletRspBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.GsonUtil;

import annotation.ParserAnnotation;

@ParserAnnotation(name = "ParseResponse",
        wrappers = {WalletRspBean.class})
public class WalletResponseParser<T> extends TypeParser {

    // A single Gson instance per parser is reused on every parse. type keeps the constructor
    // argument so that onParse can inspect its type arguments.
    Gson gson = GsonUtil.buildGson();
    Type type;

    private boolean checkHtml(String string) {
        String regEx = "<([^>]*)>";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        return m.find();
    }

    protected WalletResponseParser() {
    }

    public WalletResponseParser(Type type) {
        super(type);
        this.type = type;
    }

    @Override
    public T onParse(@NotNull Response response) throws IOException {
        // Rejects on HTTP status before the body is read, using the status message as the error
        // text.
        if (!response.isSuccessful()) {
            throw new CustomException("-1", response.message());
        }

        //先获取内容
        String result = response.body().string();
        if (result.isEmpty()) {
            throw new CustomException("-1", "网络异常,请稍后再试");
        }
        String start = result.substring(0, 1);

        //是否是html或网关返回的内容
        if (checkHtml(result)) {
            throw new CustomException("-1", response.message());
        }

        if (start.equals("1")) {
            //加密数据
            try {
                WalletRspBean msBean = new WalletRspBean();
                Object data;
                // Only a parameterized type such as WalletRspBean<Foo> names a target for the
                // payload. For a raw type, or when the no-arg constructor left type null, decoding
                // is skipped and data becomes an empty string.
                if (this.type instanceof ParameterizedType) {
                    String decode_str = WalletEncryptUtils.getInstance().decode(result);
                    ParameterizedType parameterizedType = (ParameterizedType) this.type;
                    data = gson.fromJson(decode_str, parameterizedType.getActualTypeArguments()[0]);
                } else {
                    data = "";
                }
                msBean.setData(data);
                // The success code is set locally; no code is read from the decoded body.
                msBean.setRespCode("0000000");
                return (T) msBean;
            } catch (Exception e) {
                // Failures from decoding or from Gson are rethrown carrying only the original
                // exception's message.
                throw new CustomException("-1", e.getMessage());
            }
        } else {
            //非加密数据
            String[] chkValue = result.split("\\|");
            // Index 1 is the error code and index 2 is a Base64 message; the length check keeps
            // both indexes in range.
            if (chkValue.length > 2) {
                String code = chkValue[1];
                String errInfo = new String(android.util.Base64.decode(chkValue[2], 0));
                throw new CustomException(code, errInfo);
            } else {
                throw new CustomException("-1", "网络异常,请稍后再试");
            }
        }
    }
}

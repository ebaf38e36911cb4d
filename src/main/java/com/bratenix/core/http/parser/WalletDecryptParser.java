/*
 * Turns a wallet HTTP response body into a typed BaseRspBean for RxHttp. The body is read once. It
 * is rejected if it is empty or contains any angle-bracket tag. It then branches on its first
 * character: a leading 1 sends the whole body to WalletEncryptUtils for decoding and Gson parsing,
 * and any other start is read as a pipe-separated error record that always ends in a
 * ParseException.
 */
package com.bratenix.core.http.parser;

import android.text.TextUtils;
import android.util.Base64;

import com.bratenix.core.encrypt.WalletEncryptUtils;
import com.bratenix.core.http.model.BaseRspBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.GsonUtil;

import annotation.ParserAnnotation;

@ParserAnnotation(name = "WalletRspDecrypt")
public class WalletDecryptParser<T extends BaseRspBean> extends TypeParser<T> {

    /**
     * Matches any text between < and > anywhere in the body, so even one pair such as <x> counts
     * as markup.
     */
    private boolean checkHtml(String string) {
        String regEx = "<([^>]*)>";
        Pattern p = Pattern.compile(regEx);
        Matcher matcher = p.matcher(string);
        return matcher.find();
    }

    protected WalletDecryptParser() {
    }

    public WalletDecryptParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(@NotNull Response response) throws IOException {

        //先获取内容
        String result = response.body().string();
        // Checked before taking the first character so that substring(0, 1) cannot fail on an
        // empty body.
        if (TextUtils.isEmpty(result)) throw new ParseException("-1", "系统异常", response);
        String start = result.substring(0, 1);

        //是否是html或网关返回的内容
        if (checkHtml(result)) {
            throw new ParseException("-1", "系统异常", response);
        }

        if (start.equals("1")) {
            //加密数据
            String decode_str;
            try {
                decode_str = WalletEncryptUtils.getInstance().decode(result);
            } catch (Exception e) {
                throw new ParseException("-1", e.getMessage(), response);
            }
            // types[0] is the type the TypeParser superclass resolved from the constructor
            // argument.
            return GsonUtil.fromJson(decode_str, types[0]);
        } else {
            //非加密数据
            String[] chkValue = result.split("\\|");
            // For a body shaped A|C|M the split gives three parts: C becomes the error code and M
            // is Base64-decoded with flag 0 (the default alphabet) into the message. Fewer than
            // three parts gives the generic error.
            if (chkValue.length > 2) {
                String code = chkValue[1];
                String errInfo = new String(android.util.Base64.decode(chkValue[2], 0));
                throw new ParseException(code, errInfo, response);
            } else {
                throw new ParseException("-1", "数据异常", response);
            }
        }
    }
}

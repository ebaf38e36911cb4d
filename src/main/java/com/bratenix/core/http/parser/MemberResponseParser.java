/*
 * RxHttp parser registered as "MemberResponse". It converts the response into
 * MemberResponseModel<T> and returns its body. Success is decided by the head's retCode rather
 * than a top-level code, and any other retCode is raised as ParseException with the head's code
 * and message.
 */
package com.bratenix.core.http.parser;

import com.bratenix.core.http.model.MemberResponseModel;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

import rxhttp.wrapper.annotation.Parser;

/**
 * @Description  会员httpResponseModel
 */
@Parser(name = "MemberResponse", wrappers = MemberResponseModel.class)
public class MemberResponseParser<T> extends TypeParser<T> {

    /*
        需要两个构造方法：
        Parser()
        Parser(Type type)
    */
    protected MemberResponseParser() {
        super();
    }

    public MemberResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(@NotNull Response response) throws IOException {
        final MemberResponseModel<T> data = Converter.convertTo(response,
                MemberResponseModel.class, types);

        T value = data.getBody();
        // When the body is missing and T is String, "" is returned so callers receive a non-null
        // string.
        if (value == null && types[0] == String.class) {
            value = (T) "";
        }

        // A missing head counts as success. Otherwise only retCode "0000000" or "0019003" returns
        // the body.
        if (data.getHead() == null || data.getHead().getRetCode().equals("0000000") || data.getHead().getRetCode().equals("0019003")) {
            return value;
        } else {
            throw new ParseException(data.getHead().getRetCode(), data.getHead().getRetMsg(), response);
        }
    }
}

/*
 * RxHttp parser registered as "Response". It converts the response into NewMallResponseModel<T>
 * and returns its data only when the code is exactly "000000", and otherwise throws ParseException
 * carrying the code and msg.
 */
package com.bratenix.core.http.parser;

import com.bratenix.core.http.model.NewMallResponseModel;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

import rxhttp.wrapper.annotation.Parser;

/**
 * @Description 商城数据服务httpResponseModel
 */
@Parser(name = "Response", wrappers = NewMallResponseModel.class)
public class NewMallResponseParser<T> extends TypeParser<T> {

    /*
        需要两个构造方法：
        Parser()
        Parser(Type type)
    */
    protected NewMallResponseParser() {
        super();
    }

    public NewMallResponseParser(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(@NotNull Response response) throws IOException {
        final NewMallResponseModel<T> data = Converter.convertTo(response,
                NewMallResponseModel.class, types);

        T value = data.getData();
        // When data is null and the target is String, it becomes "" so callers get a non-null
        // string.
        if (value == null && types[0] == String.class) {
            value = (T) "";
        }

        // The constant comes first in equals, so a null code does not throw NullPointerException
        // here. It fails the check and is reported as ParseException.
        if ("000000".equals(data.getCode())) {
            return value;
        } else {
            throw new ParseException(data.getCode(), data.getMsg(), response);
        }
    }
}

// Stand-in for the RxHttp library (JitPack only, served by no registry here): turns a reply body
// into an object of a (parameterized) type.
package rxhttp.wrapper.utils;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public final class Converter {
    private Converter() {
    }

    /** Reads the body as rawType<types...>; a non-2xx reply throws HttpStatusCodeException. */
    public static <R> R convertTo(Response response, Type rawType, Type... types) throws IOException {
        Type type = types == null || types.length == 0 ? rawType
                : TypeToken.getParameterized(rawType, types).getType();
        return convert(response, type);
    }

    public static <R> R convert(Response response, Type type) throws IOException {
        if (!response.isSuccessful()) throw new HttpStatusCodeException(response);
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (type == String.class) {
            @SuppressWarnings("unchecked") R r = (R) text;
            return r;
        }
        R result = GsonUtil.fromJson(text, type);
        if (result == null) throw new ParseException(String.valueOf(response.code()), "empty reply", response);
        return result;
    }
}

/*
 * Holds the status code, message, header map and body. header joins multi-valued headers, and
 * close closes the body.
 */
package cn.com.dorrario.dfp.ccid.said.http;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 响应
 */
public class Response implements Closeable {

    Map<String, List<String>> headers = new HashMap<>();
    String message;
    public ResponseBody body;
    public int code;

    /**
     * 关闭
     */
    @Override
    public void close() {
        // Throws NullPointerException if body is null; CallServerInterceptor always assigns one.
        body.close();
    }

    /**
     * 通过名称获取响应头，多个值以"; "连接
     *
     * @param name 头部名称
     * @return 头部信息
     */
    public String header(String name) {
        List<String> headerInfo = headers.get(name);
        if (headerInfo == null) {
            return null;
        }
        StringBuilder header = new StringBuilder();
        for (String str : headerInfo) {
            header.append(str).
                    append("; ");
        }
        // Drops the trailing "; ", so values ["a", "b"] become "a; b".
        header.delete(header.length() - 2, header.length());
        return header.toString();
    }

}

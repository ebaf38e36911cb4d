/*
 * Mutable request holder: URL, tag, optional body, and a header map that interceptors add to and
 * remove from.
 */
package cn.com.dorrario.dfp.ccid.said.http;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Request {

    public Map<String, String> headers = new HashMap<>();

    public URL url;
    public String tag;
    public RequestBody body;

}

/*
 * Builds a request whose JSON body holds the given code under the key "code", adds the base
 * headers, and sends it to a ping endpoint through the shared HttpUtil client. Any failure is
 * logged and not rethrown, including the one that occurs when HttpUtil.init has not yet set the
 * client.
 */
package cn.com.dorrario.dfp.ccid.said.net;

import cn.com.dorrario.dfp.ccid.said.http.MediaType;
import cn.com.dorrario.dfp.ccid.said.http.Request;
import cn.com.dorrario.dfp.ccid.said.http.RequestBody;

import java.net.URL;

import fingerprint.Logger2;

import org.json.JSONObject;

public class CheckIPAddrRequest
{
    public static void checkIPAddr(String said)
    {
        try
        {
            Request request = new Request();
            request.headers = HttpUtil.createBaseHead();
            // When the stages.server system property is set, its value plus /dfp/data/said/ping
            // replaces the default address.
            request.url = new URL(System.getProperty("stages.server") != null ? System.getProperty("stages.server") + "/dfp/data/said/ping" : "https://api.sdk-service.example/data/said/ping");
            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // For example, a code of abc gives the body {"code":"abc"}.
            request.body = RequestBody.create(JSON, createRequestBody(said));
            HttpUtil.client.execute(request);
        } catch (Throwable e)
        {
            Logger2.error(e.getMessage());
        }
    }

    private static String createRequestBody(String said) throws Exception
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", said);
        return jsonObject.toString();
    }
}

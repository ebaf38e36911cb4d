/*
 * JSON POST registered as postEncryptJson that encrypts its whole body. When the body is built it
 * may first add a device fingerprint. It then serializes the body map with Gson, encodes the
 * string with WalletEncryptUtils and sends the result labelled application/json. The fingerprint
 * fetch blocks the calling thread until FRMS calls back. Any failure while building is rethrown as
 * RuntimeException, so a request never goes out carrying the unencoded JSON.
 */
package com.bratenix.core.http.parser;

import cn.com.dorrario.dfp.FRMS;
import cn.com.dorrario.dfp.comm.network.obj.DFPCallback;

import com.orhanobut.logger.Logger;
import com.bratenix.core.encrypt.WalletEncryptUtils;
import com.bratenix.core.http.RxHttpManager;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.utils.GsonUtil;

import rxhttp.wrapper.annotation.Param;

@Param(methodName = "postEncryptJson")
public class PostEncryptJsonParam extends JsonParam {

    private static final String DEFAULT_TAG = "CustomRxHttp";
    /**
     * These keys match the WalletReqBean field names that carry the fingerprint flags.
     */
    private static final String IS_FORCE = "isForce";
    private static final String IS_ADD_BS_FINGER = "localIsAddBsFinger";
    /**
     * 设置请求类型
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public PostEncryptJsonParam(String url) {
        super(url, Method.POST);
    }


    private void log(String msg) {
        // 只读取日志开关，不输出内容
        RxHttpManager.getInstance().isPrintLog();
    }

    /**
     * Turns the FRMS callback into a blocking call. Failure completes the future with "", so the
     * caller sees an empty fingerprint rather than an error. 10000 is passed to FRMS as given.
     * get() has no time limit of its own and returns only after one of the callbacks runs.
     */
    private String syncGetFingerPrint(boolean isForce) throws Exception {
        CompletableFuture<String> fingerFuture = new CompletableFuture<>();
        FRMS.instance().getFingerPrint(10000, new DFPCallback() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                fingerFuture.complete("");
            }

            @Override
            public void onSuccess(String bsFinger) {
                fingerFuture.complete(bsFinger);
            }
        }, isForce);
        return fingerFuture.get();
    }

    @Override
    public RequestBody getRequestBody() {
        Map<String, Object> bodyParamMap = getBodyParam();

        String bsFinger = null;

        // The flag is on only when the map holds a real Boolean true. A string "true" or a missing
        // key leaves it off.
        boolean localIsAddBsFinger = bodyParamMap.containsKey(IS_ADD_BS_FINGER) && (bodyParamMap.get(IS_ADD_BS_FINGER) != null)
                && (bodyParamMap.get(IS_ADD_BS_FINGER) instanceof Boolean)
                && (Boolean) (bodyParamMap.get(IS_ADD_BS_FINGER));
        if (localIsAddBsFinger) {
            // This resolves to the stored Boolean when it is a non-null Boolean, and to false
            // otherwise.
            boolean localIsForce = bodyParamMap.containsKey(IS_FORCE) && (bodyParamMap.get(IS_FORCE) != null)
                    && (bodyParamMap.get(IS_FORCE) instanceof Boolean)
                    && (Boolean) (bodyParamMap.get(IS_FORCE)) ? (Boolean) (bodyParamMap.get(IS_FORCE)) : false;
            try {
                bsFinger = syncGetFingerPrint(localIsForce);
            } catch (Exception e) {
                // Interruption or an execution failure from the future is wrapped, which aborts
                // building the body.
                throw new RuntimeException(e);
            }
            // The value may be "". The flag keys stay in the map, so they are serialized along
            // with bsFinger.
            bodyParamMap.put("bsFinger",bsFinger);
        }

        String resultStr;
        try {
            StringBuilder log = new StringBuilder();//打印日志统一处理
            log.append("-------------------------------request-------------------------------\n");//用于隔开上一个请求
            //请求链接
            log.append("--> ").append(getMethod()).append(" ").append(URLDecoder.decode(getHttpUrl().url().toString(), StandardCharsets.UTF_8.name())).append("\n");
            log(log.toString());

            Headers headers = getHeaders();
            if (headers != null && headers.size() > 0) {
                StringBuilder headerStr = new StringBuilder();
                int size = headers.size();
                for (int i = 0; i < size; i++) {

                    if ("X-Client".equals(headers.name(i))) {
                        headerStr.append("\t").append(headers.name(i)).append(": ");
                        //打印json
                        log(headerStr.toString());
                        if (RxHttpManager.getInstance().isPrintLog()) {
                            // isValidJson throws on text JSONTokener cannot read, such as an empty
                            // value. Inside this try, that aborts the whole body build.
                            if (isValidJson(headers.value(i))) {
                                Logger.json(headers.value(i));
                            } else {
                                log(headers.value(i));
                            }
                        }
                    } else {

                        headerStr.append("\t").append(headers.name(i)).append(": ").append(headers.value(i)).append("\n");
                        log(headerStr.toString());
                    }
                }

            }

            // The JSON is logged here in plain form and is encoded only afterwards.
            resultStr = GsonUtil.toJson(bodyParamMap);
            if (RxHttpManager.getInstance().isPrintLog()) {
                if (isValidJson(resultStr)) {
                    Logger.json(resultStr);
                } else {
                    log(resultStr);
                }
            }
            log("--> END " + getMethod());

            // Encoding happens last, so the returned body is always the encoded string.
            resultStr = WalletEncryptUtils.getInstance().encode(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the block above aborts building the body.
            throw new RuntimeException(e);
        }

        return RequestBody.create(JSON, resultStr);
    }

    /**
     * Returns true only for a JSON object or array. A bare value such as 42 or abc gives false,
     * and unreadable text throws RuntimeException.
     */
    Boolean isValidJson(String json) {
        Object obj;
        try {
            obj = new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return (obj instanceof JSONObject || obj instanceof JSONArray);
    }
}

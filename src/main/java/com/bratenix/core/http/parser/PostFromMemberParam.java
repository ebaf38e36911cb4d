/*
 * Form POST registered as postFromMemberParam. Every time the body is built it fetches a device
 * fingerprint without forcing regeneration and stores it as the deviceFinger parameter. It then
 * logs the request and builds the body by passing the pair list to a_2.a. Unlike
 * PostEncryptJsonParam, an error during logging is only printed, and the body is still built.
 */
package com.bratenix.core.http.parser;

import cn.com.dorrario.dfp.FRMS;
import cn.com.dorrario.dfp.comm.network.obj.DFPCallback;

import com.orhanobut.logger.Logger;
import com.bratenix.core.http.RxHttpManager;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.utils.GsonUtil;
import rxhttp.wrapper.utils.a_2;

import rxhttp.wrapper.annotation.Param;

@Param(methodName = "postFromMemberParam")
public class PostFromMemberParam extends FormParam {

    private static final String DEFAULT_TAG = "CustomRxHttp";
    /**
     * 设置请求类型
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public PostFromMemberParam(String url) {
        super(url, Method.POST);
    }


    private void log(String msg) {
        // 只读取日志开关，不输出内容
        RxHttpManager.getInstance().isPrintLog();
    }

    /**
     * Same blocking bridge as in PostEncryptJsonParam: a failed fetch yields "", and get() waits
     * until one of the callbacks runs.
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
        RequestBody requestBody;

        List<KeyValuePair> keyValuePairList = getBodyParam();

        String fingerprint = null;//设备指纹
        try {
            // The fetch runs on every body build and is never forced, even when the caller has
            // already supplied deviceFinger.
            fingerprint = syncGetFingerPrint(false);
        } catch (Exception e) {
            // Interruption or an execution failure aborts the body build. A failed fingerprint
            // does not, because it arrives as "".
            throw new RuntimeException(e);
        }
        KeyValuePair bodyParamsFingerpring = new KeyValuePair("deviceFinger", fingerprint);
        // The old deviceFinger entries are cleared before the new pair is appended, so the fetched
        // value is the one sent.
        removeAllBody("deviceFinger");
        keyValuePairList.add(bodyParamsFingerpring);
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

            // This JSON of the pair list is used only for logging. The actual body is built
            // separately below.
            String resultStr = GsonUtil.toJson(keyValuePairList);
            if (RxHttpManager.getInstance().isPrintLog()) {
                if (isValidJson(resultStr)) {
                    Logger.json(resultStr);
                } else {
                    log(resultStr);
                }
            }
            log("--> END " + getMethod());
        } catch (Exception e) {
            // Logging errors, including a RuntimeException from isValidJson, are swallowed here so
            // the request still gets a body.
            e.printStackTrace();
        }

        requestBody = a_2.a(keyValuePairList);
        return requestBody;
    }

    /**
     * True only for a JSON object or array. Text JSONTokener cannot read throws RuntimeException,
     * which the catch in getRequestBody absorbs.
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

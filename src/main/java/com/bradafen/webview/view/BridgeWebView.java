package com.bradafen.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.bradafen.webview.util.MainHandler;
import com.bradafen.webview.util.WebViewLogger;
import com.tencent.smtt.sdk.ValueCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jsbridge.CompletionHandler;

/**
 * {@link X5WebView} with a JavaScript bridge, speaking the protocol of the page-side dsBridge
 * script. Objects added with {@link #addJsObject} expose their {@literal @}JavascriptInterface
 * methods to the page as "namespace.method" ("method" without a namespace). Each takes one argument
 * (the page's JSON value) and either returns its answer or, declared with a second
 * {@link CompletionHandler} parameter, answers later through it; those asynchronous methods run on
 * the main thread. The page calls _dsbridge.call(method, '{"data":..,"_dscbstub":callbackName}');
 * native calls reach the page through window._handleMessageFromNative({method, callbackId, data})
 * and their answers come back through "_dsb.returnValue".
 */
public class BridgeWebView extends X5WebView {

    private final Map<String, Object> mJsObjects = new ConcurrentHashMap<>();
    private final Map<Integer, ValueCallback<Object>> mCallbacks = new ConcurrentHashMap<>();
    private final AtomicInteger mCallId = new AtomicInteger();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
        addJsObject(new InnerApi(), "_dsb");
    }

    public void addJsObject(Object object, String namespace) {
        mJsObjects.put(namespace == null ? "" : namespace, object);
    }

    public void callJsMethod(String method, ValueCallback<Object> callback) {
        callJsMethodWithArgs(method, null, callback);
    }

    /**
     * Calls a method the page registered; callback gets its answer on the main thread, or null
     * when the page has no bridge.
     */
    public void callJsMethodWithArgs(String method, Object[] args, ValueCallback<Object> callback) {
        int id = mCallId.incrementAndGet();
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (JSONException e) {
            WebViewLogger.e("bridge", "bad arguments for " + method, e);
            return;
        }
        if (callback != null) {
            mCallbacks.put(id, callback);
        }
        String script = "window._handleMessageFromNative?(window._handleMessageFromNative(" + message + "),true):false";
        MainHandler.INSTANCE.post(() -> evaluateJavascript(script, result -> {
            ValueCallback<Object> pending = "true".equals(result) ? null : mCallbacks.remove(id);
            if (pending != null) {
                pending.onReceiveValue(null);
            }
        }));
    }

    /**
     * Answers whether the page registered a method of that name.
     */
    public void hasJsMethod(String method, ValueCallback<Boolean> callback) {
        callJsMethodWithArgs("_hasJavascriptMethod", new Object[]{method},
                value -> callback.onReceiveValue(Boolean.TRUE.equals(value) || "true".equals(String.valueOf(value))));
    }

    private static Method findMethod(Object target, String name, boolean async) {
        Method other = null;
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            boolean isAsync = types.length == 2 && types[1] == CompletionHandler.class;
            if (types.length == 1 || isAsync) {
                method.setAccessible(true);
                if (isAsync == async) {
                    return method;
                }
                other = method;
            }
        }
        return other;
    }

    /**
     * The object the page's bridge script calls.
     */
    private final class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argJson) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                int dot = methodName.lastIndexOf('.');
                Object target = mJsObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
                JSONObject arg = new JSONObject(argJson == null ? "{}" : argJson);
                Object data = arg.isNull("data") ? null : arg.get("data");
                String callbackName = arg.isNull("_dscbstub") ? null : arg.getString("_dscbstub");
                Method method = target == null ? null : findMethod(target, methodName.substring(dot + 1), callbackName != null);
                if (method == null) {
                    WebViewLogger.e("bridge", "no JavaScript interface method " + methodName, null);
                } else if (method.getParameterTypes().length == 2) {
                    CompletionHandler<Object> handler = new PageCallback(callbackName);
                    MainHandler.INSTANCE.post(() -> {
                        try {
                            method.invoke(target, data, handler);
                        } catch (Exception e) {
                            WebViewLogger.e("bridge", "call of " + methodName + " failed", e);
                        }
                    });
                    ret.put("code", 0);
                } else {
                    ret.put("data", method.invoke(target, data));
                    ret.put("code", 0);
                }
            } catch (Exception e) {
                WebViewLogger.e("bridge", "call of " + methodName + " failed", e);
            }
            return ret.toString();
        }
    }

    /**
     * Hands an asynchronous method's answer to the page's callback function.
     */
    private final class PageCallback implements CompletionHandler<Object> {

        private final String mName;

        PageCallback(String name) {
            mName = name;
        }

        @Override
        public void complete() {
            complete(null);
        }

        @Override
        public void complete(Object retValue) {
            if (mName == null) {
                return;
            }
            JSONObject result = new JSONObject();
            try {
                result.put("data", retValue == null ? JSONObject.NULL : retValue);
            } catch (JSONException e) {
                WebViewLogger.e("bridge", "bad answer for " + mName, e);
                return;
            }
            String fn = "window[" + JSONObject.quote(mName) + "]";
            String script = "try{" + fn + "(" + result + ".data);delete " + fn + ";}catch(e){}";
            MainHandler.INSTANCE.post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * Bridge methods of the page's script itself.
     */
    private final class InnerApi {

        /**
         * The answer {id, data, complete} of a method called through callJsMethodWithArgs.
         */
        @JavascriptInterface
        public void returnValue(Object arg) {
            if (!(arg instanceof JSONObject)) {
                return;
            }
            JSONObject result = (JSONObject) arg;
            int id = result.optInt("id");
            ValueCallback<Object> callback = result.optBoolean("complete", true) ? mCallbacks.remove(id) : mCallbacks.get(id);
            Object data = result.isNull("data") ? null : result.opt("data");
            if (callback != null) {
                MainHandler.INSTANCE.post(() -> callback.onReceiveValue(data));
            }
        }
    }
}

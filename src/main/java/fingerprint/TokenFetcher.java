package fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;

import cn.com.dorrario.CarrierType;
import cn.com.dorrario.dfp.ccid.said.http.MediaType;
import cn.com.dorrario.dfp.ccid.said.http.Request;
import cn.com.dorrario.dfp.ccid.said.http.RequestBody;
import cn.com.dorrario.dfp.ccid.said.http.ResponseBody;
import cn.com.dorrario.dfp.ccid.said.net.CheckIPAddrRequest;
import cn.com.dorrario.dfp.ccid.said.net.HttpUtil;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class TokenFetcher {

    public static TokenFetcher getInstance() {
        return FetcherHolder.instance;
    }

    public final String buildApiUrl(String base, String appId) {
        if (base.contains("/api")) {
            return base + "?appid=" + appId;
        }
        return base + "/api?appid=" + appId;
    }

    public final String fetchCmccToken(SignResponse.SignItem item) throws Exception {
        Request request = new Request();
        request.url = new URL(item.getUrl());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, item.getSignature());
        request.body = body;
        String s = HttpUtil.client.execute(request).body.string();
        JSONObject json = new JSONObject(s);
        JSONObject jsonObject = json.getJSONObject("body");
        String resultCode = jsonObject.getString("resultCode");
        String resultDesc = jsonObject.getString("resultDesc");
        if (!"103000".equals(resultCode) || !"成功".equals(resultDesc)) {
            throw new RuntimeException(jsonObject.toString());
        }
        return jsonObject.getString("token");
    }

    // requests the cellular network so the carrier can identify the number even while on wifi
    public final void requestCellular(SignResponse.SignItem item, StatusListener callback) throws Exception {
        Context ctx = SdkConfig.getInstance().getContext();
        if (CcidUtil.isWifiConnected()) {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            TokenNetworkCallback networkCallback = new TokenNetworkCallback(item, cm, callback);
            cm.requestNetwork(builder.build(), networkCallback);
        } else {
            fetchTokenByCarrier(item, callback);
        }
    }

    public final String fetchCtccToken(SignResponse.SignItem item) throws Exception {
        Request request = new Request();
        request.url = new URL(item.getUrl());
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, item.getSignature());
        request.body = body;
        String s = HttpUtil.client.execute(request).body.string();
        JSONObject json = new JSONObject(s);
        String msg = json.getString("msg");
        int result = json.getInt("result");
        String data = json.optString("data");
        if (result != 0 || !"success".equals(msg) || TextUtils.isEmpty(data)) {
            throw new RuntimeException(s);
        }
        return data;
    }

    public void fetchToken(SignResponse.SignItem item, StatusListener callback) throws Exception {
        boolean wifiState = CcidUtil.hasPermission("android.permission.ACCESS_WIFI_STATE");
        boolean changeState = CcidUtil.hasPermission("android.permission.CHANGE_NETWORK_STATE");
        if (wifiState && changeState) {
            requestCellular(item, callback);
        } else {
            fetchTokenByCarrier(item, callback);
        }
    }

    public final String fetchCuccToken(SignResponse.SignItem item) throws Exception {
        Request request = new Request();
        String url = buildApiUrl(item.getUrl(), item.getAppId());
        request.url = new URL(url);
        String s = HttpUtil.client.execute(request).body.string();
        JSONObject json = new JSONObject(s);
        String authUrl = json.optString("authurl");
        if (TextUtils.isEmpty(authUrl)) {
            throw new RuntimeException(json.toString());
        }
        request = new Request();
        authUrl = buildApiUrl(authUrl, item.getAppId());
        request.url = new URL(authUrl);
        s = HttpUtil.client.execute(request).body.string();
        json = new JSONObject(s);
        String token = "";
        if (item.getMode() == CarrierType.YD_CUCC) {
            token = json.toString();
        } else {
            token = json.getString("code");
            CheckIPAddrRequest.checkIPAddr(token);
        }
        return token;
    }

    public final void fetchTokenByCarrier(SignResponse.SignItem item, StatusListener callback) throws Exception {
        String token = "";
        CarrierType mode = item.getMode();
        switch (mode) {
            case CUCC:
            case YD_CUCC:
                token = fetchCuccToken(item);
                break;
            case CTCC:
                token = fetchCtccToken(item);
                break;
            case CMCC:
                token = fetchCmccToken(item);
                break;
            default:
                callback.onFailed(1, "暂不支持该运营商");
                return;
        }
        callback.onStatus(mode.getCode(), token);
    }

    @SuppressLint("NewApi")
    public class TokenNetworkCallback extends ConnectivityManager.NetworkCallback {

        public final SignResponse.SignItem request;

        public final StatusListener callback;

        public final ConnectivityManager connectivityManager;

        // guards against handling more than one available network
        public final AtomicBoolean done = new AtomicBoolean(false);

        public final Timer timeoutTimer;

        public final TimerTask timeoutTask;

        public TokenNetworkCallback(SignResponse.SignItem request, ConnectivityManager connectivityManager, StatusListener callback) {
            this.request = request;
            this.connectivityManager = connectivityManager;
            this.callback = callback;
            timeoutTimer = new Timer();
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    if (done.getAndSet(true)) {
                        return;
                    }
                    timeoutTimer.cancel();
                    if (connectivityManager != null) {
                        connectivityManager.unregisterNetworkCallback(TokenNetworkCallback.this);
                    }
                    if (callback != null) {
                        callback.onFailed(1, "wifi 情况下切换数据网络超时, 检查是否打开数据网络!");
                    }
                }
            };
            timeoutTimer.schedule(timeoutTask, 7000L);
        }

        public final void requestCmcc(Network network) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) network.openConnection(new URL(request.getUrl()));
            connection.setConnectTimeout(7000);
            connection.setReadTimeout(7000);
            connection.setRequestMethod("POST");
            connection.connect();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8));
            writer.write(request.getSignature());
            writer.close();
            InputStream inputStream;
            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }
            MediaType mediaType = MediaType.parse("text/json; charset=utf-8");
            ResponseBody body = ResponseBody.create(mediaType, connection.getContentLength(), inputStream);
            String s = body.string();
            connection.disconnect();
            JSONObject json = new JSONObject(s);
            JSONObject jsonObject = json.getJSONObject("body");
            String resultCode = jsonObject.getString("resultCode");
            String resultDesc = jsonObject.getString("resultDesc");
            if ("103000".equals(resultCode) && "成功".equals(resultDesc)) {
                String token = jsonObject.getString("token");
                callback.onStatus(request.getMode().getCode(), token);
            } else {
                callback.onFailed(1, jsonObject.toString());
            }
        }

        public final void requestCtcc(Network network) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) network.openConnection(new URL(request.getUrl()));
            connection.setConnectTimeout(7000);
            connection.setReadTimeout(7000);
            connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestMethod("POST");
            connection.connect();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8));
            writer.write(request.getSignature());
            writer.close();
            InputStream inputStream;
            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }
            MediaType mediaType = MediaType.parse("text/json; charset=utf-8");
            ResponseBody body = ResponseBody.create(mediaType, connection.getContentLength(), inputStream);
            String s = body.string();
            connection.disconnect();
            JSONObject json = new JSONObject(s);
            String msg = json.getString("msg");
            int result = json.getInt("result");
            String data = json.optString("data");
            if (result != 0 || !"success".equals(msg) || TextUtils.isEmpty(data)) {
                callback.onFailed(1, json.toString());
            } else {
                callback.onStatus(request.getMode().getCode(), data);
            }
        }

        public final void requestCucc(Network network) throws Exception {
            String url = buildApiUrl(request.getUrl(), request.getAppId());
            URL urlObj = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) network.openConnection(urlObj);
            connection.setConnectTimeout(7000);
            connection.setReadTimeout(7000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            InputStream inputStream;
            if (responseCode == 200) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }
            MediaType mediaType = MediaType.parse("text/json; charset=utf-8");
            ResponseBody body = ResponseBody.create(mediaType, connection.getContentLength(), inputStream);
            String s = body.string();
            connection.disconnect();
            JSONObject json = new JSONObject(s);
            String authUrl = json.optString("authurl");
            if (TextUtils.isEmpty(authUrl)) {
                throw new RuntimeException(json.toString());
            }
            authUrl = buildApiUrl(authUrl, request.getAppId());
            urlObj = new URL(authUrl);
            HttpURLConnection authConn = (HttpURLConnection) network.openConnection(urlObj);
            authConn.setConnectTimeout(7000);
            authConn.setReadTimeout(7000);
            authConn.connect();
            if (authConn.getResponseCode() == 200) {
                inputStream = authConn.getInputStream();
            } else {
                inputStream = authConn.getErrorStream();
            }
            mediaType = MediaType.parse("text/json; charset=utf-8");
            body = ResponseBody.create(mediaType, authConn.getContentLength(), inputStream);
            s = body.string();
            authConn.disconnect();
            json = new JSONObject(s);
            String token = "";
            if (request.getMode() == CarrierType.YD_CUCC) {
                token = json.toString();
            } else {
                token = json.getString("code");
                CheckIPAddrRequest.checkIPAddr(token);
            }
            callback.onStatus(request.getMode().getCode(), token);
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            try {
                if (done.getAndSet(true)) {
                    return;
                }
                timeoutTask.cancel();
                timeoutTimer.cancel();
                CarrierType mode = request.getMode();
                switch (mode) {
                    case CUCC:
                    case YD_CUCC:
                        requestCucc(network);
                        break;
                    case CMCC:
                        requestCmcc(network);
                        break;
                    case CTCC:
                        requestCtcc(network);
                        break;
                    default:
                        callback.onFailed(1, "暂不支持该运营商");
                        break;
                }
                connectivityManager.unregisterNetworkCallback(this);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFailed(1, e.getMessage());
                    if (connectivityManager != null) {
                        connectivityManager.unregisterNetworkCallback(this);
                    }
                }
            }
        }
    }

    public static class FetcherHolder {
        public static final TokenFetcher instance = new TokenFetcher();
    }

}

/*
 * Holds the app's HTTP settings in one lazily created shared instance and sends encrypted POST
 * requests through RxHttp. Settings come either from the setters or from a Builder copied in by
 * init. initOkHttpClient builds the OkHttp client, registers it with RxHttp and sets up the
 * logger, and it does so only the first time it is called. Each request method posts on the IO
 * scheduler and delivers results on the Android main thread, either to a given Observer or as a
 * returned Observable.
 */
package com.bratenix.core.http;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.bratenix.core.http.model.BaseRspBean;
import com.bratenix.core.http.model.WalletRspBean;

import cookie.CookieJarImpl;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.param.RxHttp;

@NBSInstrumented
public class RxHttpManager {

    private boolean isDebug;
    private Context context;
    private boolean isPrintLog;
    private String channel;
    /**
     * Default key values; setDebug and init replace them, so the value a getter returns depends on
     * which of those ran last.
     */
    private String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhTgSoMohjs8LWobIt5AE/Fq3PlyCeZ7STJUvK4YYw/gHv6pf1TQsDEEOnYxrlLBq5unrHqNpW32gaQCA0r14y5b5PcEKn8fyNlC9VfBpScBXY/bczrsyJJKRRMvf9iPOk9zI9bPjRjLI91xsc+u6hm4APb7oTybJaSisz3bjTOd6vaM6UzSIhi9/LvND/9iRXLHt3AEPcFh4dn53r/rcru0U+9TyH2JxggwP7yKnbhGPCVnVsvrIEc22gLd/9K/6YEMjcolm7JlEiclzjHnecv2I4gQISLlES1hgGkaE5Dzf8py3ECpB71uWgZ99932AV7p2GyM04Diq0Np3XWL1GwIDAQAB";
    private String passPublicKey = "30818902818100d156900fb228ddd6e35df6095f8888795c1b08a154c1b139c9d3fa555ea09b844ee9a839a2454d133110862e92214718ced0635264d27048cd28612145e4a8877a400d4e9123158032eb87c2b1ab2c27d7a98afae50f22394540d3be49b21544144a540ef3e7124f90244ae8623e27bb81c4de835882facd666fa05ac3d1e5310203010001";
    private String sm4Key = "1E8F42D515701C35BB8D54795F74C23E38FDEC402081E9CDDB768A53398B1716|127B01EC1CC4EEA3C01795D0D6CD6CFFCF0601D10B32B7DDE423BBC034485ADC";
    private String appVersion = "6.0.0";
    private String platFormCode = "2";
    /**
     * Stays null until initOkHttpClient runs; once it is set, later calls to initOkHttpClient do
     * nothing.
     */
    private OkHttpClient okHttpClient;
    /**
     * The language interceptor reads this each time a request is sent, so a later setEnUs call
     * applies to later requests without rebuilding the client.
     */
    private boolean isEnUs = false;

    private static RxHttpManager rxHttpManager;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RxHttpManager getInstance() {

        if (null == rxHttpManager) {
            rxHttpManager = new RxHttpManager();
        }
        return rxHttpManager;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public Context getContext() {
        return context;
    }

    public boolean isPrintLog() {
        return isPrintLog;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    /** The setting stages.sm2Key, where given, names the SM2 public key of the server that the app talks to. */
    public String getSm4Key() {
        // Returns the JVM system property when it is set, and otherwise the sm4Key field.
        return System.getProperty("stages.sm2Key", sm4Key);
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPlatFormCode() {
        return platFormCode;
    }

    public String getPassPublicKey() {
        return passPublicKey;
    }

    /**
     * Swaps publicKey and passPublicKey between two fixed pairs chosen by the flag; the false
     * branch restores the field defaults.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
        if (isDebug) {
            publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMNlu/up0Op8/rWODnosH3AH+yzGJB6U+QY1gT/oKpcV4wPVtYhY8uAXNaICunjZouRD9lzjwMW4hUaXuap+54LCmxT4H+O6unpToYZ1uym9qlAwZeHh75/erGvIr8R8lkAe5MecW/aMvrzG8AfTk6hYmIspm6mGgAwfuv28fLywIDAQAB";
            passPublicKey = "30818902818100baac2004a5596812f3535f41d1c210dbf80934a12a3cb340648112d6ba4fb191ac215de3bb2d6f635501cb35bc77817c485bf6a31b50e68b14a9a7b9e788ac419b41b291311c78a906798db517e9900ef266da9dd82e96a8fd4c2a3666976a0b93e46866176cde23edc9928c9aae24baa8da7236a1795b358166de36e47a7e790203010001";

        } else {
            publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhTgSoMohjs8LWobIt5AE/Fq3PlyCeZ7STJUvK4YYw/gHv6pf1TQsDEEOnYxrlLBq5unrHqNpW32gaQCA0r14y5b5PcEKn8fyNlC9VfBpScBXY/bczrsyJJKRRMvf9iPOk9zI9bPjRjLI91xsc+u6hm4APb7oTybJaSisz3bjTOd6vaM6UzSIhi9/LvND/9iRXLHt3AEPcFh4dn53r/rcru0U+9TyH2JxggwP7yKnbhGPCVnVsvrIEc22gLd/9K/6YEMjcolm7JlEiclzjHnecv2I4gQISLlES1hgGkaE5Dzf8py3ECpB71uWgZ99932AV7p2GyM04Diq0Np3XWL1GwIDAQAB";
            passPublicKey = "30818902818100d156900fb228ddd6e35df6095f8888795c1b08a154c1b139c9d3fa555ea09b844ee9a839a2454d133110862e92214718ced0635264d27048cd28612145e4a8877a400d4e9123158032eb87c2b1ab2c27d7a98afae50f22394540d3be49b21544144a540ef3e7124f90244ae8623e27bb81c4de835882facd666fa05ac3d1e5310203010001";
        }
        // Runs on both branches and assigns the field's initial value, so after any setDebug call
        // sm4Key holds the default again.
        sm4Key = "1E8F42D515701C35BB8D54795F74C23E38FDEC402081E9CDDB768A53398B1716|127B01EC1CC4EEA3C01795D0D6CD6CFFCF0601D10B32B7DDE423BBC034485ADC";
    }

    public void setEnUs(boolean enUs) {
        isEnUs = enUs;
    }

    public void setPrintLog(boolean printLog) {
        isPrintLog = printLog;
    }

    /**
     * Copies every Builder field except sm4Key. Builder keys are null unless Builder.setDebug was
     * called, so without that call publicKey and passPublicKey become null here.
     */
    public void init(Builder builder) {
        isDebug = builder.isDebug;
        context = builder.context;
        isPrintLog = builder.isPrintLog;
        publicKey = builder.publicKey;
        passPublicKey = builder.passPublicKey;
        appVersion = builder.appVersion;
        platFormCode = builder.platFormCode;
        isEnUs = builder.isEnUs;
        channel = builder.channel;

    }


    /**
     * Gathers settings for init. Its appVersion, platFormCode and isEnUs defaults match the
     * manager's own.
     */
    public static class Builder {

        private boolean isDebug;
        private Context context;
        private boolean isPrintLog;
        private String publicKey;
        private String passPublicKey;
        private String appVersion = "6.0.0";
        private String platFormCode = "2";
        private boolean isEnUs = false;
        private String channel;

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * This is the only Builder method that sets the two keys, using the same pairs as the
         * manager's setDebug.
         */
        public Builder setDebug(boolean debug) {
            isDebug = debug;
            if (isDebug) {
                publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMNlu/up0Op8/rWODnosH3AH+yzGJB6U+QY1gT/oKpcV4wPVtYhY8uAXNaICunjZouRD9lzjwMW4hUaXuap+54LCmxT4H+O6unpToYZ1uym9qlAwZeHh75/erGvIr8R8lkAe5MecW/aMvrzG8AfTk6hYmIspm6mGgAwfuv28fLywIDAQAB";
                passPublicKey = "30818902818100baac2004a5596812f3535f41d1c210dbf80934a12a3cb340648112d6ba4fb191ac215de3bb2d6f635501cb35bc77817c485bf6a31b50e68b14a9a7b9e788ac419b41b291311c78a906798db517e9900ef266da9dd82e96a8fd4c2a3666976a0b93e46866176cde23edc9928c9aae24baa8da7236a1795b358166de36e47a7e790203010001";

            } else {
                publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhTgSoMohjs8LWobIt5AE/Fq3PlyCeZ7STJUvK4YYw/gHv6pf1TQsDEEOnYxrlLBq5unrHqNpW32gaQCA0r14y5b5PcEKn8fyNlC9VfBpScBXY/bczrsyJJKRRMvf9iPOk9zI9bPjRjLI91xsc+u6hm4APb7oTybJaSisz3bjTOd6vaM6UzSIhi9/LvND/9iRXLHt3AEPcFh4dn53r/rcru0U+9TyH2JxggwP7yKnbhGPCVnVsvrIEc22gLd/9K/6YEMjcolm7JlEiclzjHnecv2I4gQISLlES1hgGkaE5Dzf8py3ECpB71uWgZ99932AV7p2GyM04Diq0Np3XWL1GwIDAQAB";
                passPublicKey = "30818902818100d156900fb228ddd6e35df6095f8888795c1b08a154c1b139c9d3fa555ea09b844ee9a839a2454d133110862e92214718ced0635264d27048cd28612145e4a8877a400d4e9123158032eb87c2b1ab2c27d7a98afae50f22394540d3be49b21544144a540ef3e7124f90244ae8623e27bb81c4de835882facd666fa05ac3d1e5310203010001";
            }
            return this;
        }

        public Builder setPrintLog(boolean printLog) {
            isPrintLog = printLog;
            return this;
        }

        public Builder setPlatformCode(String platFormCode) {
            this.platFormCode = platFormCode;
            return this;
        }

        public Builder setEnUs(boolean enUs) {
            isEnUs = enUs;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Returns this same builder and neither copies nor checks anything.
         */
        public Builder build() {
            return this;
        }

    }

    /**
     * The client is created once, so a later setPrintLog() does not change HTTP body logging. The
     * logger setup below also runs only once, when the client is built.
     */
    public void initOkHttpClient() {

        if (null == okHttpClient) {

            // Captures isPrintLog now. The client is built once, so this value is fixed for its
            // lifetime.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(isPrintLog);
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Sends the current UI language with every request
            builder.addInterceptor(chain ->
                    chain.proceed(chain.request()
                            .newBuilder()
                            .header("Accept-Language", isEnUs ? "en-US" : "zh-CN")
                            .build())
            );

            // The logging interceptor is added after the language interceptor, so logged requests
            // already carry the Accept-Language header.
            builder.cookieJar(new CookieJarImpl())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor);

            // Builds the client through the monitoring agent's instrumentation wrapper instead of
            // calling builder.build().
            okHttpClient = NBSOkHttp3Instrumentation.builderInit(builder);
            // Registers this client as RxHttp's default and turns off RxHttp's own debug logging,
            // leaving logging to the interceptor above.
            RxHttpPlugins.init(okHttpClient).setDebug(false);
            // Called only inside the null check, so at most one log adapter is added from here.
            initLogger();
        }
    }

    private void initLogger() {

        // methodCount(0) leaves the call stack out of each log entry, and thread info is hidden.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .logStrategy(new YufuLogStrategy())
                .build();

        Logger.addLogAdapter(new YufuAndroidLogAdapter(formatStrategy, isPrintLog));
    }

    /**
     * Returns the literal text "null" for null input. Otherwise it strips newlines, and if any
     * character is a control character (at most 0x1F) or at least 0x7F, it URL-encodes the whole
     * string as UTF-8. For example "a\tb" gives "a%09b", while "abc" comes back unchanged.
     */
    private static String getValueEncoded(String s) {
        if (s == null) {
            return "null";
        }

        s = s.replace("\n", "");
        for (int i = 0, length = s.length(); i < length; i++) {
            char c = s.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {

                try {
                    s = URLEncoder.encode(s, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                // Stops after one encoding pass so the loop does not go on scanning, and the
                // length bound was fixed before the string was replaced.
                break;
            }
        }
        return s;
    }

    /**
     * The fields of the JSON string become the request body, and every pMap entry is sent as a
     * header. The response is decrypted into a BaseRspBean before it reaches the observer.
     */
    public void doEncryptRequest(String url, String json, Map<String, String> pMap, Observer<BaseRspBean> observer) {

        RxHttp.postEncryptJson(url).addAll(json)
                .addAllHeader(pMap)
                .asResponseDecrypt()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 加密请求，带有超时时间
     *
     * @param url         具体对应接口地址
     * @param json        整个请求参数的json
     * @param timeout     超时时间（秒）
     * @param addCompMap  附加参数key-value形式
     * @param mObserverBk 接收结果的观察者
     */
    public void doEncryptRequest(String url, String json, int timeout, Map<String, String> addCompMap, Observer<BaseRspBean> mObserverBk) {

        // timeout comes after observeOn. If no result arrives within timeout seconds, the observer
        // gets a TimeoutException, which RxJava signals from its computation scheduler.
        RxHttp.postEncryptJson(url).addAll(json)
                .addAllHeader(addCompMap)
                .asResponseDecrypt()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(timeout, TimeUnit.SECONDS)
                .subscribe(mObserverBk);
    }



    public void doAesEncryptRequest(String url, String json, Map<String, String> pMap, Observer<BaseRspBean> observer) {
        // Unlike the other methods, this sends the whole JSON string as a single field named
        // "json" and passes context to the AES request.
        RxHttp.postAesEncrypt(url, context).add("json", json)

                .addAllHeader(pMap)
                .asResponseAesDecrypt()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns a cold Observable that sends nothing until it is subscribed to. The response is
     * parsed into WalletRspBean with t as its payload type.
     */
    public <T> Observable<WalletRspBean<T>> doEncryptRequest(String url, String head, Map<String, String> pMap, Class<T> t) {
        return RxHttp.postEncryptJson(url).addAll(head)
                .addAllHeader(pMap)
                .asParseResponse(t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

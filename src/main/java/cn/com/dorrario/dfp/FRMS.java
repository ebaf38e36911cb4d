/*
 * Public entry point of the fingerprint SDK: one shared instance forwards each call to singletons
 * in the fingerprint package. startup stores the Context in SdkConfig and then initialises
 * DfpManager, so it should run before any collection call. The setters write URLs, IDs and flags
 * into SdkConfig and return this, so calls can be chained. All callback-based collection overloads
 * end in DfpManager.collect with a mode, timeout, optional user ID, optional element map, callback
 * and root-check flag, while the String-returning methods return data synchronously.
 */
package cn.com.dorrario.dfp;

import android.content.Context;

import cn.com.dorrario.CollectMode;
import cn.com.dorrario.TokenStage;
import cn.com.dorrario.dfp.comm.network.obj.DFPCallback;
import cn.com.dorrario.dfp.comm.network.obj.VerificationCallback;

import java.util.Map;

import fingerprint.AsyncExecutor;
import fingerprint.DfpManager;
import fingerprint.FingerprintStore;
import fingerprint.PreTokenRunner;
import fingerprint.SdkConfig;

public class FRMS {

    /**
     * Returns the instance created when FRMSHolder loads, so every caller shares the same
     * SdkConfig-backed configuration.
     */
    public static FRMS instance() {
        return FRMSHolder.getInstance();
    }

    /**
     * Queues a pre-token run at the TOKEN stage on AsyncExecutor and returns without waiting for
     * it to finish.
     */
    public void accelerateVerify() {
        AsyncExecutor.runTask(() -> PreTokenRunner.getInstance().runPreToken(TokenStage.TOKEN));
    }

    /**
     * 获取指纹
     *
     * @param timeout  超时时间，单位：毫秒
     * @param callback 指纹回调
     */
    public void getFingerPrint(int timeout, DFPCallback callback) {
        // Uses NORMAL mode with no element map and the native root check turned off.
        getFingerPrintWithElements(timeout, null, callback, false);
    }

    /**
     * 获取指定指纹元素
     *
     * @param timeout       超时时间，单位：毫秒
     * @param fingerPrintId 指定指纹元素
     * @param callback      指纹回调
     */
    public void getFingerPrintWithElements(int timeout, Map fingerPrintId, DFPCallback callback) {
        getFingerPrintWithElements(timeout, fingerPrintId, callback, false);
    }

    /**
     * Same as the two-argument form, except the caller chooses whether the native root check runs.
     */
    public void getFingerPrint(int timeout, DFPCallback callback, boolean enableNativeChkRoot) {
        getFingerPrintWithElements(timeout, null, callback, enableNativeChkRoot);
    }

    /**
     * 获取指定指纹元素
     *
     * @param timeout       超时时间，单位：毫秒
     * @param fingerPrintId 指定指纹元素
     * @param callback      指纹回调
     */
    public void getFingerPrintWithElements(int timeout, Map fingerPrintId, DFPCallback callback, boolean enableNativeChkRoot) {
        // Every overload without a user ends here: mode is NORMAL and the user ID passed on is
        // null.
        DfpManager.getInstance().collect(CollectMode.NORMAL, timeout, null, fingerPrintId, callback, enableNativeChkRoot);
    }

    /**
     * 获取指定用户的指纹
     *
     * @param useLocal 为true时使用PRO模式，否则使用ORIGINAL模式
     * @param timeout  超时时间，单位：毫秒
     * @param userID   用户ID
     * @param callback 指纹回调
     */
    public void getFingerPrint(boolean useLocal, int timeout, String userID, DFPCallback callback) {
        // Delegates with a null element map, and the native root check stays off.
        getFingerPrintWithElements(useLocal, timeout, userID, null, callback);
    }

    /**
     * 获取指定用户指定指纹元素
     *
     * @param useLocal      为true时使用PRO模式，否则使用ORIGINAL模式
     * @param timeout       超时时间，单位：毫秒
     * @param userID        用户ID
     * @param fingerPrintId 指定指纹元素
     * @param callback      指纹回调
     */
    public void getFingerPrintWithElements(boolean useLocal, int timeout, String userID, Map fingerPrintId, DFPCallback callback) {
        // useLocal picks the mode (true gives PRO, false gives ORIGINAL), and the root-check flag
        // is fixed to false.
        DfpManager.getInstance().collect(useLocal ? CollectMode.PRO : CollectMode.ORIGINAL, timeout, userID, fingerPrintId, callback, false);
    }

    /**
     * 获取指定用户的指纹
     *
     * @param useLocal 为true时使用PRO模式，否则使用ORIGINAL模式
     * @param timeout  超时时间，单位：毫秒
     * @param userID   用户ID
     * @param callback 指纹回调
     */
    public void getFingerPrint(boolean useLocal, int timeout, String userID, DFPCallback callback, boolean enableNativeChkRoot) {
        getFingerPrintWithElements(useLocal, timeout, userID, null, callback, enableNativeChkRoot);
    }

    /**
     * 获取指定用户指定指纹元素
     *
     * @param useLocal      为true时使用PRO模式，否则使用ORIGINAL模式
     * @param timeout       超时时间，单位：毫秒
     * @param userID        用户ID
     * @param fingerPrintId 指定指纹元素
     * @param callback      指纹回调
     */
    public void getFingerPrintWithElements(boolean useLocal, int timeout, String userID, Map fingerPrintId, DFPCallback callback, boolean enableNativeChkRoot) {
        // Same mode choice as the five-argument form, but the caller's root-check flag is
        // forwarded.
        DfpManager.getInstance().collect(useLocal ? CollectMode.PRO : CollectMode.ORIGINAL, timeout, userID, fingerPrintId, callback, enableNativeChkRoot);
    }

    /**
     * 获取本地数据
     */
    public String getLocalFingerPrint() {
        // Synchronous, with no timeout or callback: returns whatever collectAndGet produces.
        return DfpManager.getInstance().collectAndGet();
    }

    /**
     * 获取指纹
     *
     * @param timeout 超时时间，单位：毫秒
     */
    public String getFingerPrint(int timeout) {
        return getFingerPrintWithElements(timeout, null);
    }

    /**
     * 获取指定指纹元素
     *
     * @param timeout            超时时间，单位：毫秒
     * @param fingerPrintIdState 指定指纹元素
     */
    public String getFingerPrintWithElements(int timeout, Map fingerPrintIdState) {
        // Blocks on DfpManager.getFingerData with the given timeout and returns its string
        // directly.
        return DfpManager.getInstance().getFingerData(timeout, fingerPrintIdState);
    }

    /**
     * 获取验证码
     */
    public void getVerificationCodeWithTimeout(int timeout, String phone, VerificationCallback callback) {
        // Forwards timeout, phone and callback unchanged; the result arrives only through the
        // callback.
        DfpManager.getInstance().verify(timeout, phone, callback);
    }

    /**
     * 初始化SDK
     *
     * @param context 上下文
     */
    public FRMS startup(Context context) {
        // The Context is stored before init runs, so initialisation can read it from SdkConfig.
        SdkConfig.getInstance().setContext(context);
        DfpManager.getInstance().init();
        return this;
    }

    /**
     * 释放SDK资源
     */
    public void release() {
        // The cache is cleared only when the debug flag is on, but the executor is shut down in
        // either case.
        if (SdkConfig.getInstance().isEnabled()) {
            FingerprintStore.getInstance().clearCache();
        }
        AsyncExecutor.shutdownExecutor();
    }

    /**
     * 是否开启调试模式
     *
     * @param debug true:开启；false：关闭
     */
    public FRMS setDebug(boolean debug) {
        // This flag also gates setCcidUrl, setSignatureUrl and the cache clearing in release. Call
        // setDebug(true) before those setters, or the values they are given are dropped.
        SdkConfig.getInstance().setEnabled(debug);
        return this;
    }

    /**
     * 设置CCID地址
     */
    public FRMS setCcidUrl(String ccidUrl) {
        // Has no effect unless setDebug(true) was called first; the builder still returns this.
        if (SdkConfig.getInstance().isEnabled()) {
            SdkConfig.getInstance().setCcidUrl(ccidUrl);
        }
        return this;
    }

    /**
     * 设置签名上传地址
     */
    public FRMS setSignatureUrl(String url) {
        // Same gating as setCcidUrl: the URL is stored only while debug is enabled.
        if (SdkConfig.getInstance().isEnabled()) {
            SdkConfig.getInstance().setSignUrl(url);
        }
        return this;
    }

    /**
     * 设置custID
     */
    public FRMS setCustID(String custID) {
        SdkConfig.getInstance().setCustId(custID);
        return this;
    }

    /**
     * 设置基础url
     */
    public FRMS setURL(String url) {
        SdkConfig.getInstance().setBaseUrl(url);
        return this;
    }

    /**
     * 设置配置地址
     */
    public FRMS setConfigUrl(String url) {
        SdkConfig.getInstance().setSdkConfigUrl(url);
        return this;
    }

    /**
     * 设置上传地址
     */
    public FRMS setUploadUrl(String url) {
        SdkConfig.getInstance().setCollectionsUrl(url);
        return this;
    }

    /**
     * 设置生成指纹的地址
     */
    public FRMS setGenerateUrl(String url) {
        SdkConfig.getInstance().setPostUrl(url);
        return this;
    }

    /**
     * 设置更新地址
     */
    public FRMS setUpdateUrl(String url) {
        SdkConfig.getInstance().setGenerateUpdateUrl(url);
        return this;
    }

    public FRMS setBackgroundListenEnable(boolean enable) {
        // Stores the flag through SdkConfig.setSaidReady.
        SdkConfig.getInstance().setSaidReady(enable);
        return this;
    }

    /**
     * 设置不采集的指纹元素类型，取值见 IgnoreCollectType
     */
    public FRMS setIgnoreCollectType(long time) {
        // Takes a bitwise OR of IgnoreCollectType constants, for example IMEI | IMSI = 4 | 8 = 12.
        // The value is stored unchanged through setLastSyncTime.
        SdkConfig.getInstance().setLastSyncTime(time);
        return this;
    }


    /**
     * 设置sm2公钥
     */
    public FRMS setSM2PublicKey(String sm2publickey) {
        // Stores the key string exactly as given, with no parsing or validation here.
        SdkConfig.getInstance().setPublicKey(sm2publickey);
        return this;
    }

}

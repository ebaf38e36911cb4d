/*
 * Holds the common parameters sent with each wallet request and fills them when the object is
 * built. The constructor takes the terminal number and business scene from the caller. It sets the
 * plugin serial number and plugin version to fixed strings and reads the OS and model from
 * android.os.Build. App version, platform code and channel come from the RxHttpManager singleton,
 * and the wallet session is read through SPUtils. After construction, only the fingerprint flags,
 * platform code and channel can be changed.
 */
package com.bratenix.core.http.model;

import android.os.Build;

import com.bratenix.core.http.RxHttpManager;
import com.bratenix.core.utils.SPUtils;

import java.io.Serializable;

/**
 * 请求参数基类
 */
public class WalletReqBean implements Serializable {
    private static final long serialVersionUID = 1L;

    //业务场景
    protected String application;
    //钱包会话
    protected String walletSession;
    //应用程序 例:1.0
    protected String pluginSerialNo;
    //应用程序版本号 例:1.0.0
    protected String pluginVersion;
    //终端类型 例:Android 8.1.0
    protected String terminalOs;
    //终端型号 (品牌-型号)
    protected String terminalModel;
    //版本号 例:1.0.0
    protected String version;
    //来源类型
    protected String sourceType;
    //平台码
    protected String platFormCode;
    //渠道
    protected String rlsChannel;
    //终端号
    protected String terminalPhysicalNo;
    //是否添加设备指纹
    private boolean localIsAddBsFinger;
    /**
     * The field names isForce and localIsAddBsFinger are the same strings as the body-map keys
     * that PostEncryptJsonParam checks before it fetches a device fingerprint.
     */
    private boolean isForce;// 是否需要强制重新生成

    public String getApplication() {
        return application;
    }

    public String getPlatFormCode() {
        return platFormCode;
    }

    public String getPluginSerialNo() {
        return pluginSerialNo;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public String getRlsChannel() {
        return rlsChannel;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public String getTerminalOs() {
        return terminalOs;
    }

    public String getTerminalPhysicalNo() {
        return terminalPhysicalNo;
    }

    public String getVersion() {
        return version;
    }

    public String getWalletSession() {
        return walletSession;
    }

    public boolean isAddBsFinger() {
        return localIsAddBsFinger;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setAddBsFinger(boolean addBsFinger) {
        this.localIsAddBsFinger = addBsFinger;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setPlatFormCode(String platFormCode) {
        this.platFormCode = platFormCode;
    }

    public void setRlsChannel(String rlsChannel) {
        this.rlsChannel = rlsChannel;
    }

    /**
     * Example values: on a device running Android 8.1.0, terminalOs is "Android 8.1.0" and
     * terminalModel is Build.BRAND, a hyphen, then Build.MODEL. sourceType is always "2".
     */
    public WalletReqBean(String terminalPhysicalNo, String application) {
        this.terminalPhysicalNo = terminalPhysicalNo;
        this.application = application;
        this.pluginSerialNo = "1.0";
        this.pluginVersion = "1.0.1";
        this.terminalOs = "Android " + Build.VERSION.RELEASE;
        this.terminalModel = Build.BRAND + "-" + Build.MODEL;
        // These values are copied from RxHttpManager once, at construction, so later changes there
        // do not reach beans that already exist.
        this.version = RxHttpManager.getInstance().getAppVersion();
        this.sourceType = "2";
        this.platFormCode = RxHttpManager.getInstance().getPlatFormCode();
        this.rlsChannel = RxHttpManager.getInstance().getChannel();
        // With no context the session stays null. Otherwise it is the value stored under
        // PUBLIC_REQ_PARAM_WALLET_SESSION, or "" if nothing is stored.
        if (RxHttpManager.getInstance().getContext() != null) {
            walletSession = (String) SPUtils.get(RxHttpManager.getInstance().getContext(), "PUBLIC_REQ_PARAM_WALLET_SESSION", "");
        }
    }

    /**
     * The text is labelled RequestBaseEntity and leaves out walletSession, sourceType,
     * platFormCode and rlsChannel.
     */
    @Override
    public String toString() {
        return "RequestBaseEntity [terminalPhysicalNo=" + terminalPhysicalNo + ", application=" + application
                + ", pluginSerialNo=" + pluginSerialNo + ", pluginVersion=" + pluginVersion + ", terminalOs="
                + terminalOs + ", terminalModel=" + terminalModel + ", version=" + version + "]";
    }
}

/*
 * Holds the SDK's settings in one lazily created instance: endpoints, customer id, timeouts, flags
 * and mode, with some values backed by FingerprintStore. The build methods turn these fields into
 * request URLs by concatenating query parameters. Several endpoints are derived from baseUrl on
 * first use and then kept. setBaseUrl can pull the customer id out of a URL it is given. getMode,
 * getUuid and getCacheExpiry fall back to FingerprintStore.
 */
package fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

public class SdkConfig {
    // Base URLs
    public static final String SERVER = System.getProperty("stages.server") != null ? System.getProperty("stages.server") + "/dfp" : "https://api.service.example";
    public String baseUrl = SERVER;// Core base URL prefix; other URLs depend on it

    /**
     * ccidUrl and signUrl are built from SERVER, not baseUrl, so setBaseUrl does not change them.
     * Only their setters do.
     */
    public String ccidUrl = SERVER + "/mgr/data/getCcid";
    public String collectionsUrl;
    public String ccid;
    /**
     * In milliseconds. CcidUpdater.doUpdate passes it to ValidationUtils.isTimeExpired for the
     * shared session's time.
     */
    public int timeout = 55000;// Timeout, default 55000
    public boolean enabled;// Whether enabled
    public boolean saidReady = false;

    // sdkConfig endpoint
    public String sdkConfigUrl;
    public Context context;
    public String signUrl = SERVER + "/mgr/data/getSign";

    // generate/update endpoint
    public String generateUpdateUrl;
    public String uuid;

    public String custId = "default";
    public String postUrl;
    public String publicKey = "04f5a10593348801f8aad282c8e1a2c5b9923a63f78c312716730ee4e0313c39206a07b6194bf9bfdc17199d99376ecaea8dcc49bacb59e527b0eaed664ddf4db8";

    /**
     * Starts at -1, so getMode reads FingerprintStore only after this field has been set to null
     * directly.
     */
    public Integer mode = -1;

    /**
     * Thirty days in milliseconds: 1000 × 60 × 60 × 24 × 30 = 2,592,000,000.
     */
    public long cacheExpiry = 1000L * 60 * 60 * 24 * 30;

    public boolean initialized = false;// Whether initialized successfully

    public long lastSyncTime;// Last configuration sync time
    @SuppressLint("StaticFieldLeak")
    public static volatile SdkConfig INSTANCE;

    /**
     * Double-checked locking. The volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static SdkConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (SdkConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SdkConfig();
                }
            }
        }
        return INSTANCE;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String buildSignUrl(String token) {
        return signUrl + "?platform=AND" + "&custID=" + getCustId() + "&merID=" + token;
    }

    /** The setting stages.dfpKey, where given, names the SM2 public key of the fingerprint server that the app talks to. */
    public String getPublicKey() {
        return System.getProperty("stages.dfpKey", publicKey);
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setCcidUrl(String ccidUrl) {
        this.ccidUrl = ccidUrl;
    }

    public void setGenerateUpdateUrl(String generateUpdateUrl) {
        this.generateUpdateUrl = generateUpdateUrl;
    }

    public void setCollectionsUrl(String collectionsUrl) {
        this.collectionsUrl = collectionsUrl;
    }

    public String buildCollectionsUrl() {
        // The default is stored on the first call, so a later setBaseUrl does not reach it unless
        // setCollectionsUrl resets the field to null or empty.
        if (TextUtils.isEmpty(this.collectionsUrl)) {
            collectionsUrl = baseUrl + "/public/collections";
        }
        return collectionsUrl + "?channel=AND" + "&custID=" + getCustId();
    }

    // Build URL for obtaining the verification code
    public String buildVerificationCodeUrl() {
        // Unlike the other builders, this URL is rebuilt from baseUrl and custId on every call.
        return baseUrl + "/public/generate/verification/code" + "?version=1.0" + "&platform=AND" + "&custID=" + custId;
    }

    public boolean isSaidReady() {
        return saidReady;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSingleMode() {
        // Null is checked before unboxing. Only 1 counts, so -1 and every other value give false.
        return mode != null && mode == 1;
    }

    public boolean canFetchSaid() {
        // True only when both the Constants.initialized flag and saidReady are set.
        return Constants.initialized.get() && saidReady;
    }

    // Get cache validity period
    public long getCacheExpiry() {
        // When a stored value exists, it replaces the in-memory default on each call. A stored
        // string that is not a number makes Long.parseLong throw.
        String expiry = FingerprintStore.getInstance().getCcidExpireTime();
        if (!TextUtils.isEmpty(expiry)) {
            cacheExpiry = Long.parseLong(expiry);
        }
        return cacheExpiry;
    }

    public String buildCcidUrl(String bindId) {
        return ccidUrl + "?platform=AND" + "&custID=" + getCustId() + "&merID=" + bindId;
    }

    public void setMode(int mode) {
        // Save status to local storage
        FingerprintStore.getInstance().setCcidEnable(String.valueOf(mode));
        this.mode = mode;
    }

    public void saveTimestamp(long tsp) {
        // Multiplied by 1000 before storing, so a tsp of 86400 is saved as "86400000", the value
        // getCacheExpiry later returns.
        FingerprintStore.getInstance().setCcidExpireTime(String.valueOf(1000 * tsp));
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSaidReady(boolean initialized) {
        this.saidReady = initialized;
    }

    public String getCcid() {
        return this.ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public Context getContext() {
        return context;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMode() {
        // If not set, fetch from local storage
        if (mode == null) {
            // An empty stored value falls back to -1. A non-numeric one makes Integer.parseInt
            // throw.
            String ccidEnable = FingerprintStore.getInstance().getCcidEnable();
            if (!TextUtils.isEmpty(ccidEnable)) {
                mode = Integer.parseInt(ccidEnable);
            } else {
                mode = -1;
            }
        }
        return mode;
    }

    public void setBaseUrl(String url) {
        // Example: for a URL ending in ?custID=abc&x=1, custId becomes "abc" and baseUrl becomes
        // the result of CcidUtil.stripQuery. If no "custID=" with text after it appears, split
        // returns one element and str[1] throws. "custID=&x" gives an empty custId.
        if (url.contains("custID")) {
            String[] str = url.split("custID=");
            String custId = str[1].split("&")[0];
            this.baseUrl = CcidUtil.stripQuery(url);
            this.custId = custId;
        } else {
            this.baseUrl = url;
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    // Build sdkConfig configuration request URL
    public String buildSdkConfigUrl() {
        if (TextUtils.isEmpty(this.sdkConfigUrl)) {
            // Derived once from baseUrl and kept in the field. The uuid and customer id are still
            // read on each call.
            this.sdkConfigUrl = baseUrl + "/public/sdkConfig/get_v2";
        }
        // Include all required parameters directly in URL
        return sdkConfigUrl
                + "?channel=AND"
                + "&custID=" + getCustId()
                + "&uuid=" + getUuid()
                + "&sdkVersion=8.2.3";
    }

    public String getUuid() {
        if (uuid == null) {
            // Only a non-null result is kept, so a null from FingerprintStore is looked up again
            // on the next call.
            uuid = FingerprintStore.getInstance().getUuid();
        }
        return uuid;
    }
    // Build generate/update request URL
    public String buildUpdateUrl() {
        if (TextUtils.isEmpty(this.generateUpdateUrl)) {
            // Same first-use caching as the other builders: later baseUrl changes are ignored
            // while the field is non-empty.
            this.generateUpdateUrl = baseUrl + "/public/generate/update";
        }
        // Include all required parameters directly in URL
        return generateUpdateUrl
                + "?platform=AND"
                + "&custID=" + getCustId();
    }

    public void setSdkConfigUrl(String sdkConfigUrl) {
        this.sdkConfigUrl = sdkConfigUrl;
    }

    public String buildPostUrl() {
        if (TextUtils.isEmpty(this.postUrl)) {
            // Cached like the others. This endpoint takes channel=AND where the update URL takes
            // platform=AND.
            this.postUrl = baseUrl + "/public/generate/post";
        }
        // Include all required parameters directly in URL
        return postUrl
                + "?channel=AND"
                + "&custID=" + getCustId();
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

}

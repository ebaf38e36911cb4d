/*
 * Persists fingerprint-related identifiers in three storage backends selected by StorageType. Most
 * values go to the shared-preferences store, with copies of the cookie code in external storage.
 * The fingerprint, CCID and cookie code are encrypted with RsaKeyCipher when written, while other
 * keys are stored as given. Reads fall back from SP to external storage and are checked with
 * ValidationUtils, returning null for anything empty or invalid. A single instance is reached
 * through getInstance.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.StorageType;

import java.util.UUID;

public class FingerprintStore {
    public final String fingerprintKey = "FINGERPRINT";
    public final String ccidKey = "CCID";
    public final String ccidEnableKey = "ccidEnable";
    public final String ccidExpireTimeKey = "ccidExpireTime";
    public final String cookieCodeKey = "cookieCode";
    public final String udidKey = "UDID";
    public final String cacheSourceKey = "CACHESOURCE";
    public final String bsutdidKey = ".bsutdid";
    public final String bscacheSourceKey = ".bscachesource";
    public final String uuidKey = "UUID";
    public final String configKey = "config";
    public final String permissionKey = "PERMISSION";

    public LocalStorage spStorage;
    public LocalStorage externalStorage;
    public LocalStorage internalStorage;

    /**
     * Each backend is created on its first request and reused afterwards.
     */
    public final LocalStorage storageFor(StorageType type) {
        switch (type) {
            case SP:
                if (spStorage == null) {
                    spStorage = new SharedPrefsStore();
                }
                return spStorage;
            case INTERNAL:
                if (internalStorage == null) {
                    internalStorage = new InternalStorage();
                }
                return internalStorage;
            case EXTERNAL:
                if (externalStorage == null) {
                    externalStorage = new ExternalStorageCache();
                }
                return externalStorage;
            default:
                return spStorage;
        }
    }

    /**
     * Also clears the in-memory CCID and the last result in Constants. UDID, cookieCode,
     * ccidEnable, ccidExpireTime and config are left in place.
     */
    public void clearCache() {
        Constants.cachedCcid = "";
        Constants.lastResult.set("");
        storageFor(StorageType.SP).remove(fingerprintKey);
        storageFor(StorageType.SP).remove(cacheSourceKey);
        storageFor(StorageType.EXTERNAL).remove(bsutdidKey);
        storageFor(StorageType.EXTERNAL).remove(bscacheSourceKey);
        storageFor(StorageType.SP).remove(permissionKey);
        storageFor(StorageType.SP).remove(uuidKey);
        storageFor(StorageType.SP).remove(ccidKey);
    }

    /**
     * The CCID is stored encrypted and getCcid decrypts it. DfpStatusChecker expects the plain
     * value to carry a timestamp after its first '#'.
     */
    public void saveCcid(String ccid) {
        storageFor(StorageType.SP).put(ccidKey, RsaKeyCipher.getInstance().encrypt(ccid));
    }

    public void saveFingerprint(DfpRecord record) {
        String dfp = record.getDfp();
        long exp = record.getExpiration();
        long collectTime = System.currentTimeMillis();
        String cookieCode = record.getCookieCode();

        if (TextUtils.isEmpty(dfp)) {
            Logger2.error("response dfp is null");
            return;
        }
        // A negative expiration is only logged; the record is still saved.
        if (exp < 0) {
            Logger2.error("expiration time is wrong");
        }

        // Five '#'-separated fields: dfp, expiration, cookie code, collection time and SDK
        // version, e.g. "abc#1700003600000#xyz#1700000000000#8.2.3". getCachedFingerprint expects exactly
        // five fields, so no field may contain '#'. A null cookie code is written as "null".
        String cacheValue = dfp + "#" + exp + "#" + cookieCode + "#" + collectTime + "#8.2.3";
        String encryptedValue = RsaKeyCipher.getInstance().encrypt(cacheValue);

        storageFor(StorageType.SP).put(fingerprintKey, encryptedValue);

        // The cookie code is also stored separately, so getUdid can find it without decrypting the
        // fingerprint entry.
        if (!TextUtils.isEmpty(cookieCode)) {
            saveCookieCode(cookieCode);
        }
    }

    /**
     * Generates and stores a random UUID on the first call, then returns that same value until
     * clearCache removes it.
     */
    public String getUuid() {
        String uuid = storageFor(StorageType.SP).get(uuidKey);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            storageFor(StorageType.SP).put(uuidKey, uuid);
        }
        return uuid;
    }

    public void setCcidEnable(String enable) {
        storageFor(StorageType.SP).put(ccidEnableKey, enable);
    }

    public String getCcid() {
        return RsaKeyCipher.getInstance().decrypt(storageFor(StorageType.SP).get(ccidKey));
    }

    public void setCcidExpireTime(String time) {
        storageFor(StorageType.SP).put(ccidExpireTimeKey, time);
    }

    public String getCcidEnable() {
        return storageFor(StorageType.SP).get(ccidEnableKey);
    }

    public void setConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            storageFor(StorageType.SP).put(configKey, config);
        }
    }

    public String getCcidExpireTime() {
        return storageFor(StorageType.SP).get(ccidExpireTimeKey);
    }

    public void saveCookieCode(String code) {
        String encrypted = RsaKeyCipher.getInstance().encrypt(code);
        storageFor(StorageType.SP).put(cookieCodeKey, encrypted);
        storageFor(StorageType.SP).put(cacheSourceKey, code);

        long syncTime = SdkConfig.getInstance().getLastSyncTime();
        // External copies are written only when bit 16 (value 65536) of the last sync time is
        // clear, e.g. 65536 skips them and 65535 writes them.
        if ((syncTime & 0x10000L) != 65536L) {
            storageFor(StorageType.EXTERNAL).put(bsutdidKey, encrypted);
            storageFor(StorageType.EXTERNAL).put(bscacheSourceKey, code);
        }
    }

    /**
     * Splits the decrypted entry on '#' and returns its first field only when there are exactly
     * five fields, the expiration field passes expiresAfterMargin and the fingerprint passes
     * isLocalDfpValid. Anything else gives null.
     */
    public String getCachedFingerprint() {
        String raw = getFingerprint();
        if (raw == null || raw.isEmpty()) {
            return null;
        }

        String[] parts = raw.split("#");
        if (parts.length == 5) {
            String dfp = parts[0];
            String ts = parts[1];
            if (ValidationUtils.expiresAfterMargin(ts) && ValidationUtils.isLocalDfpValid(dfp)) {
                Logger2.trace("customerGetDFP-----", "getCache-----", "get Cache Success");
                return dfp;
            }
        }
        return null;
    }

    public void setPermission(String perm) {
        if (!TextUtils.isEmpty(perm)) {
            storageFor(StorageType.SP).put(permissionKey, perm);
        }
    }

    public String getConfig() {
        return storageFor(StorageType.SP).get(configKey);
    }

    /**
     * Looks up UDID first, then the encrypted cookie code in SP, then the external copy of it. A
     * raw value of exactly 32 characters is used as is; any other length is decrypted. The result
     * must pass isValidIdentifier.
     */
    public String getUdid() {
        String udid = storageFor(StorageType.SP).get(udidKey);
        if (TextUtils.isEmpty(udid)) {
            String raw = storageFor(StorageType.SP).get(cookieCodeKey);
            if (TextUtils.isEmpty(raw)) {
                raw = storageFor(StorageType.EXTERNAL).get(bsutdidKey);
            }
            if (!TextUtils.isEmpty(raw) && raw.length() != 32) {
                udid = RsaKeyCipher.getInstance().decrypt(raw);
            } else {
                udid = raw;
            }
        }

        if (TextUtils.isEmpty(udid)) {
            return null;
        }
        if (!ValidationUtils.isValidIdentifier(udid)) {
            return null;
        }
        return udid;
    }

    /**
     * Returns "0" when the stored source equals the current UDID, "1" when they differ or no UDID
     * is found, and null when no valid source is stored.
     */
    public String getCacheSource() {
        String source = storageFor(StorageType.SP).get(cacheSourceKey);
        if (TextUtils.isEmpty(source)) {
            source = storageFor(StorageType.EXTERNAL).get(bscacheSourceKey);
        }

        if (TextUtils.isEmpty(source)) {
            return null;
        }
        if (!ValidationUtils.isValidIdentifier(source)) {
            return null;
        }

        String udid = getUdid();
        if (!TextUtils.isEmpty(udid) && udid.equals(source)) {
            return "0";
        }
        return "1";
    }


    /**
     * Prefers the decrypted value. If decryption gives nothing valid, the raw stored string is
     * accepted when it passes isValidIdentifier itself.
     */
    public String getFingerprint() {
        String raw = storageFor(StorageType.SP).get(fingerprintKey);
        String decrypted = RsaKeyCipher.getInstance().decrypt(raw);
        if (!TextUtils.isEmpty(decrypted) && ValidationUtils.isValidIdentifier(decrypted)) {
            return decrypted;
        }
        if (ValidationUtils.isValidIdentifier(raw)) {
            return raw;
        }
        return null;
    }



    public String getPermission() {
        return storageFor(StorageType.SP).get(permissionKey);
    }

    private static class FingerprintStoreHolder {
        private static final FingerprintStore instance = new FingerprintStore();
        static FingerprintStore getInstance() {
            return FingerprintStoreHolder.instance;
        }
    }

    public static FingerprintStore getInstance() {
        return FingerprintStoreHolder.getInstance();
    }

    /**
     * Private constructor: all access goes through getInstance, so the backends above are shared
     * by every caller.
     */
    private FingerprintStore() {
    }
}

/*
 * Supplies request-wide values by FeatureDict key: stored ids, timestamp, platform, customer id
 * and SDK version. Also builds a map holding the four common parameters for a request.
 */
package fingerprint;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.HashMap;
import java.util.Map;

public class FeatureValueProvider implements FeatureHasher {
    @Override
    public String hash(FeatureDict dict) {
        switch (dict) {
            case COOKIE_CODE:
                return FingerprintStore.getInstance().getUdid();

            case COOKIE_SOURCE:
                return FingerprintStore.getInstance().getCacheSource();

            case TIMESTAMP:
                // Each call reads the clock, so two lookups within one request can give different
                // values.
                return String.valueOf(System.currentTimeMillis());

            case UUID:
                return FingerprintStore.getInstance().getUuid();

            case PLATFORM:
                return "AND";

            case CUST_ID:
                return SdkConfig.getInstance().getCustId();

            case SDK_VERSION:
                // Matches the version suffix that FingerprintStore.saveFingerprint writes into
                // cached fingerprints.
                return "8.2.3";

            default:
                return null;
        }
    }

    public void clear() {}

    /**
     * 获取公共参数集合
     * @return
     */
    public Map getFeatureMap() {
        // Keys come from FeatureDict.getName. A null customer id is stored as a null value, which
        // HashMap permits.
        Map publicMap = new HashMap<>();
        publicMap.put(FeatureDict.CUST_ID.getName(), SdkConfig.getInstance().getCustId());
        publicMap.put(FeatureDict.PLATFORM.getName(), "AND");
        publicMap.put(FeatureDict.TIMESTAMP.getName(), String.valueOf(System.currentTimeMillis()));
        publicMap.put(FeatureDict.SDK_VERSION.getName(), "8.2.3");
        return publicMap;
    }

    private static class FeatureValueProviderHolder {
        private static final FeatureValueProvider instance = new FeatureValueProvider();
    }

    public static FeatureValueProvider getInstance() {
        return FeatureValueProviderHolder.instance;
    }

    public FeatureValueProvider() {}
}

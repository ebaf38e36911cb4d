/*
 * Reports whether the device runs Harmony from two probes, each giving "0" or "1": a brand check
 * through reflection and a platform-version system property.
 */
package fingerprint;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class HarmonyDetector {
    public static final HarmonyDetector INSTANCE = new HarmonyDetector();
    public static final String HARMONY = "harmony";

    public static HarmonyDetector getInstance() {
        return INSTANCE;
    }

    /**
     * Returns "1" if either probe gives "1". For example, code "01" gives "1" and "00" gives "0".
     */
    public String getHarmonyStatus() {
        String buildPlatformCode = buildPlatformCode();
        if (buildPlatformCode.contains("1")) {
            return "1";
        }
        return "0";
    }
    public final String buildPlatformCode() {
        return detectHarmony() + getHarmonyVersionFlag();
    }

    public static String getHarmonyVersionFlag() {
        String systemProperty = CcidUtil.getSystemProperty("hw_sc.build.platform.version");
        return TextUtils.isEmpty(systemProperty) ? "0" : "1";
    }
    public String getPlatformInfo() {
        return buildPlatformCode();
    }

    /**
     * A reflection failure, such as a missing class, logs a warning and counts as "0".
     */
    public static String detectHarmony() {
        try {
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            Method method = cls.getMethod("getOsBrand");
            return "harmony".equals(method.invoke(cls)) ? "1" : "0";
        } catch (Exception e2) {
            Logger2.warn(e2.getCause() + ":" + e2.getMessage());
            return "0";
        }
    }
}

/*
 * Static checks used around collection: stored permission state, timestamp expiry, cached results,
 * network, configured URLs and identifier format. Most read the shared SdkConfig context, and
 * parse errors return a fixed answer instead of throwing.
 */
package fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("MissingPermission")
public class ValidationUtils {
    /**
     * Counts '1' characters; for example, "1011" gives 3.
     */
    public static int countOnes(String str) {
        Matcher matcher = Pattern.compile("1").matcher(str);
        int i = 0;
        while (matcher.find()) {
            i++;
        }
        return i;
    }

    /**
     * Returns true when the context is null or either string is empty. Otherwise it compares
     * counts of '1': stored "1010" (2) against current "1110" (3) saves the current string and
     * returns false, while an equal or lower count returns true.
     */
    public static boolean isPermissionValid() {
        Context context = SdkConfig.getInstance().getContext();
        if (context == null) {
            return true;
        }
        String permission = FingerprintStore.getInstance().getPermission();
        String hash = DeviceInfoProvider.getInstance().hash(FeatureDict.PERMISSION);
        if (!TextUtils.isEmpty(permission) && !TextUtils.isEmpty(hash)) {
            int countOnes = countOnes(permission);
            int countOnes2 = countOnes(hash);
            if (countOnes2 > countOnes) {
                FingerprintStore.getInstance().setPermission(hash);
            }
            return countOnes2 <= countOnes;
        }
        return true;
    }

    /**
     * Expired when start j plus duration j2 is before now. For example, start 1000 with duration
     * 500 is expired at now 1600; a sum equal to now is not expired.
     */
    public static boolean isTimeExpired(long j, long j2) {
        boolean z = false;
        try {
            if (j + j2 >= System.currentTimeMillis()) {
                return false;
            }

            return true;
        } catch (Exception unused) {
            return z;
        }
    }

    /**
     * An unparsable timestamp counts as not expired.
     */
    public static boolean isTimeStringExpired(String str, long j) {
        try {
            return isTimeExpired(Long.parseLong(str), j);
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * A missing record, a missing dfp, or an expiration of -1 or 0 all count as empty.
     */
    public static boolean isEmptyResult(DfpRecord dfpResultCache) {
        return dfpResultCache == null || dfpResultCache.getDfp() == null || dfpResultCache.getExpiration() == -1 || dfpResultCache.getExpiration() == 0;
    }

    public static boolean isContextNull() {
        return SdkConfig.getInstance().getContext() == null;
    }

    public static boolean isLocalDfpValid(String str) {
        if (str == null) {
            Logger2.warn("Validate Warning(Local DFP is null)");
            return false;
        } else if (str.equals("")) {
            Logger2.warn("Validate Warning(Local DFP is empty)");
            return false;
        } else {
            return true;
        }
    }
    /**
     * Returns false as soon as any network reports CONNECTED. No context, no manager, no connected
     * network or an exception all give true.
     */
    public static boolean isNetworkUnavailable() {
        Context context;
        try {
            context = SdkConfig.getInstance().getContext();

            if (context == null) {
                return true;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return true;
            }
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo networkInfo : allNetworkInfo) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return false;
                }
            }
        } catch (Exception unused) {
            Logger2.error("network error");
        }
        return true;
    }

    /**
     * 900000 ms is 15 minutes. Returns true only when the timestamp is positive and more than 15
     * minutes ahead of now; unparsable input gives false.
     */
    public static boolean expiresAfterMargin(String str) {
        boolean z = false;
        try {
            long parseLong = Long.parseLong(str);
            if (parseLong > 0 && parseLong - 900000L > System.currentTimeMillis()) {
                return true;
            }
        } catch (Exception unused) {
        }
        return z;
    }

    /**
     * Missing config and upload URLs are only logged; the result depends on the post URL alone.
     */
    public static boolean isUrlEmpty() {
        String buildPostUrl = SdkConfig.getInstance().buildPostUrl();
        String buildSdkConfigUrl = SdkConfig.getInstance().buildSdkConfigUrl();
        String buildCollectionsUrl = SdkConfig.getInstance().buildCollectionsUrl();
        if (TextUtils.isEmpty(buildSdkConfigUrl)) {
            Logger2.error("config url is null");
        }
        if (TextUtils.isEmpty(buildCollectionsUrl)) {
            Logger2.error("upload url is null");
        }
        return TextUtils.isEmpty(buildPostUrl);
    }

    /**
     * Accepts a non-empty string of letters, digits, '_', '-', '#' and '.'; null or empty gives
     * false. For example, "ab-1.x" passes and "a b" fails.
     */
    public static boolean isValidIdentifier(String str) {
        if (str == null) {
            return false;
        }
        return Pattern.compile("^[0-9a-zA-Z_\\-#.]+$").matcher(str).matches();
    }
}

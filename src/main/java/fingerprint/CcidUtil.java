package fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.util.encoders.Hex;

/**
 * Device helpers of the SDK: permissions, system properties, shell probes (bounded by a timeout),
 * carrier, random session keys and hashing.
 */
public class CcidUtil {
    private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static String sessionKey;
    private static String sessionIv;

    public static boolean hasPermission(String permission) {
        Context context = SdkConfig.getInstance().getContext();
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermission(String permission) {
        return hasPermission(permission);
    }

    /** "1" when the file exists, else "0". */
    public static String checkFileExists(String path) {
        return new File(path).exists() ? "1" : "0";
    }

    /** Output of a shell command line, or "" when it fails or runs past three seconds. */
    public static String runCommand(String command) {
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            Thread drain = new Thread(() -> {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) out.append(line).append('\n');
                } catch (Exception ignored) {
                }
            });
            drain.setDaemon(true);
            drain.start();
            if (!process.waitFor(3, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                return "";
            }
            drain.join();
            return out.toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static String execCommand(String command) {
        return runCommand(command);
    }

    public static String runRootCommand(String command) {
        return runCommand("su -c \"" + command + "\"");
    }

    public static String getSystemProperty(String name) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
        } catch (Throwable e) {
            return "";
        }
    }

    public static String readSystemProperty(String name) {
        return getSystemProperty(name);
    }

    public static String getCarrierName() {
        Context context = SdkConfig.getInstance().getContext();
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    public static String getDefaultCarrier() {
        return getCarrierName();
    }

    public static boolean isWifiConnected() {
        Context context = SdkConfig.getInstance().getContext();
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static String getHost(String url) {
        return Uri.parse(url).getHost();
    }

    public static String stripQuery(String url) {
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    }

    /** The device's uuid, whose first 32 characters key the CCID/sign exchanges. */
    public static String getUuid() {
        return SdkConfig.getInstance().getUuid();
    }

    public static String getCcid() {
        return getUuid();
    }

    public static String createKey() {
        return randomKey();
    }

    public static String createIv() {
        return randomKey();
    }

    public static synchronized String getSessionKey() {
        if (sessionKey == null) sessionKey = randomKey();
        return sessionKey;
    }

    public static synchronized String getSessionIv() {
        if (sessionIv == null) sessionIv = randomKey();
        return sessionIv;
    }

    /** Key and IV text in the form sent under the server's public key (hex of its bytes). */
    public static String encodeKey(String keyAndIv) {
        return Hex.toHexString(keyAndIv.getBytes());
    }

    /** SHA-256 hex of a value, so features like lists and signatures travel as hashes. */
    public static String hash(String value) {
        if (value == null) return null;
        try {
            return Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    public static String digest(String value) {
        return hash(value);
    }

    private static String randomKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        return sb.toString();
    }
}

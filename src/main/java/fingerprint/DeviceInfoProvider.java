/*
 * Reads app and device attributes through the Context held by SdkConfig and returns each one as a
 * string, chosen by the FeatureDict key passed to hash. Most getters return null, "0" or ""
 * instead of throwing when there is no Context or a lookup fails, so callers must handle those
 * values. The package name and the permission string are cached after the first successful read.
 * The permission cache is static and shared by every instance, while the package-name cache
 * belongs to each instance. Package name, app version and install path have '=' and '&' stripped
 * out.
 */
package fingerprint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.UUID;

public class DeviceInfoProvider implements FeatureHasher {
    /**
     * Holds the seven-character flag string built by getPermissions. It stays null until a read
     * succeeds, and nothing in this class resets it.
     */
    public static String cachedPermissions = null;

    /**
     * Set by getPackageName after its first successful read. A null or empty value makes the next
     * call read the Context again.
     */
    public String cachedPackageName;

    @Override
    public String hash(FeatureDict dict) {
        // Keys not listed here yield null, so a caller cannot tell an unsupported key apart from a
        // failed lookup.
        switch (dict) {
            case ANDROID_ID:
                return getAndroidId();
            case PACKAGE_NAME:
                return getPackageName();
            case APP_VERSION:
                return getAppVersion();
            case PERMISSION:
                return getPermissions();
            case FIRST_INSTALL_TIME:
                return getFirstInstallTime();
            case APP_UPDATE_TIME:
                return getAppUpdateTime();
            case APP_INSTALL_POSITION:
                return getAppInstallPosition();
            case SIGN_ID:
                return getSignId();
            case DRM_ID:
                return getDrmId();
            default:
                return null;
        }
    }

    /**
     * 获取首次安装时间
     * @return
     */
    public final String getFirstInstallTime() {
        // Returns PackageInfo.firstInstallTime, in milliseconds since the epoch, as a decimal
        // string. Returns "0" when there is no Context or the package lookup fails.
        try {
            Context context = SdkConfig.getInstance().getContext();
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                return String.valueOf(packageInfo.firstInstallTime);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.debug("First install time get failed");
        }
        return "0";
    }

    /**
     * 获取最后更新时间
     * @return
     */
    private String getAppUpdateTime() {
        // Uses the same lookup as getFirstInstallTime but reads lastUpdateTime instead. Returns
        // "0" when there is no Context or the lookup fails.
        try {
            Context context = SdkConfig.getInstance().getContext();
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                    return String.valueOf(packageInfo.lastUpdateTime);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.debug("First install time get failed");
        }
        return "0";
    }

    @SuppressLint("PackageManagerGetSignatures")
    public final String getSignId() {
        // Concatenates the character form of every signing signature in array order and passes
        // that string through CcidUtil.digest. Returns null when there is no Context or on any
        // exception.
        try {
            String sign = null;
            Context context = SdkConfig.getInstance().getContext();
            if (context != null) {
                String packageName = context.getApplicationInfo().packageName;
                PackageManager packageManager = context.getPackageManager();
                //获取PackageInfo对象的签名与哈希值
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

                //Signature数组
                Signature[] signatures = packageInfo.signatures;

                //循环拼接字符串
                StringBuilder builder = new StringBuilder();
                for (Signature sig : signatures) {
                    builder.append(sig.toCharsString());
                }
                sign = builder.toString();
                sign = CcidUtil.digest(sign);
            }
            return sign;
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug("sign id get failed");
        }
        return null;
    }

    public final String getDrmId() {
        try {
            // On Android R and later, each crypto scheme the device supports is tried in turn, and
            // the first one that gives a non-empty unique-id property wins. A scheme that throws
            // is skipped, and its MediaDrm is closed in the finally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                java.util.List<UUID> uuids = MediaDrm.getSupportedCryptoSchemes();
                for (UUID uuid : uuids) {
                    MediaDrm mediaDrm = null;
                    try {
                        mediaDrm = new MediaDrm(uuid);
                        byte[] byteArray = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);

                        StringBuilder str = new StringBuilder();

                        for (byte b : byteArray) {
                            // Bytes are appended as signed decimal numbers with no separator, e.g.
                            // {1, -2, 30} becomes "1-230", so the bytes cannot be recovered from
                            // the result.
                            str.append(b);
                        }
                        if (str.length() > 0) {
                            Logger2.debug("drm ID:" + str.toString());
                            return str.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (mediaDrm != null) {
                            mediaDrm.close();
                        }
                    }
                }
            } else {
                // Below R only this one fixed scheme is tried. The MediaDrm is released in the
                // finally even when reading the property throws.
                UUID uuid = UUID.fromString("29701fe4-3cc7-4a34-8c5b-ae90c7439a47");
                MediaDrm mediaDrm = new MediaDrm(uuid);
                try {
                    byte[] byteArray = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);

                    StringBuilder str = new StringBuilder();

                    for (byte b : byteArray) {
                        str.append(b);
                    }
                    Logger2.debug("ID:" + str.toString());
                    return str.toString();
                } finally {
                    mediaDrm.release();
                }
            }
        } catch (Exception e) {
            Logger2.error("drm id get error");
        }
        // Returns an empty string, not null, when no scheme gave an id or an error was caught.
        return "";
    }



    public void clear() {}

    /**
     * 获取应用包名
     * @return
     */
    public final String getPackageName() {
        String packageName = null;
        // The cached value is returned without stripping it again, because it was stripped before
        // it was cached.
        if (!TextUtils.isEmpty(cachedPackageName)) {
            packageName = cachedPackageName;
        } else {
            try {
                Context context = SdkConfig.getInstance().getContext();
                if (context != null) {
                    packageName = context.getPackageName();
                    // Removes '=' and '&', e.g. "a=b&c" becomes "abc". The stripped form is what
                    // gets cached.
                    packageName = packageName.replace("=", "").replace("&", "");
                    cachedPackageName = packageName;
                }
            } catch (Exception e) {
                Logger2.warn("PackageName Collect Error");
            }
        }
        return packageName;
    }

    /**
     * 获取Android设备ID
     * @return
     */
    @SuppressLint("HardwareIds")
    public final String getAndroidId() {
        String androidId = null;
        try {
            Context context = SdkConfig.getInstance().getContext();
            if (context != null) {
                // Returns null when there is no Context or when the read throws.
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            Logger2.warn("Android Id Collect Error");
        }
        return androidId;
    }


    /**
     * 获取应用版本
     * @return
     */
    public final String getAppVersion() {
        String appVersion = null;
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // versionName can be null, and in that case null is returned unchanged.
                appVersion = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
                if (appVersion != null) {
                    appVersion = appVersion.replace("=", "").replace("&", "");
                }
            } catch (Exception e) {
                Logger2.warn("AppVersion Collect Error");
            }
        }
        return appVersion;
    }

    /**
     * 获取APK安装位置
     * @return
     */
    public final String getAppInstallPosition() {
        String packageResourcePath = null;
        try {
            Context context = SdkConfig.getInstance().getContext();
            if (context != null) {
                // Returns the path of the installed package file with '=' and '&' removed, or null
                // when there is no Context or the read fails.
                packageResourcePath = context.getPackageResourcePath();
                packageResourcePath = packageResourcePath.replace("=", "").replace("&", "");
            }
        } catch (Exception e) {
            Logger2.debug("Get App Install Position Failed");
        }
        return packageResourcePath;
    }


    /**
     * 检测权限信息
     * @return
     */
    public final String getPermissions() {
        // A cached string is returned even if permissions have changed since it was built.
        if (cachedPermissions != null)
            return cachedPermissions;

        // Builds seven '0'/'1' flags in a fixed order: location (coarse or fine), storage (read or
        // write), Wi-Fi state read, Wi-Fi state change, network state, Bluetooth, and phone state.
        // For example, if only network state is granted the result is "0000100".
        StringBuilder stringBuilder = new StringBuilder();
        Context context = SdkConfig.getInstance().getContext();
        if (context == null) {
            // Nothing is cached when the Context is missing, so a later call tries again.
            return null;
        }

        try {
            // Any exception during these checks yields null and leaves the cache unset.
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                stringBuilder.append("1");
            } else {
                stringBuilder.append("0");
            }

            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                stringBuilder.append("1");
            } else {
                stringBuilder.append("0");
            }

            if (context.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                stringBuilder.append("0");
            } else {
                stringBuilder.append("1");
            }

            if (context.checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                stringBuilder.append("0");
            } else {
                stringBuilder.append("1");
            }

            if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                stringBuilder.append("0");
            } else {
                stringBuilder.append("1");
            }

            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                stringBuilder.append("0");
            } else {
                stringBuilder.append("1");
            }

            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                stringBuilder.append("0");
            } else {
                stringBuilder.append("1");
            }
            cachedPermissions = stringBuilder.toString();
            return stringBuilder.toString();
        } catch (Exception e) {
            Logger2.debug("permission get failed");
        }
        return null;
    }

    /**
     * Holder idiom: the instance is created when the holder class is first initialised, which the
     * JVM does once and thread-safely. The constructor is still public, so other instances can
     * exist, each with its own package-name cache.
     */
    private static class DeviceInfoProviderHolder {
        private static final DeviceInfoProvider instance = new DeviceInfoProvider();
    }

    public static DeviceInfoProvider getInstance() {
        return DeviceInfoProviderHolder.instance;
    }

    public DeviceInfoProvider() {}
}

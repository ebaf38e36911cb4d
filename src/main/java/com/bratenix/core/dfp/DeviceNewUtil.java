/*
 * Builds one pipe-delimited device fingerprint string from telephony, Wi-Fi, Bluetooth, location,
 * storage, memory, display, locale and build data. A single instance, made by getInstance, holds
 * the Context, and a static TelephonyManager is shared with the static IMSI and device-id cache.
 * getDeviceInfo resets a shared StringBuffer, writes a leading "1", then calls each collector in a
 * fixed order and hands each result to append under a numeric key; append drops results that are
 * null or empty after cleaning. Several identifiers are cached in SPUtils keys, so later calls
 * reuse the first non-empty value instead of querying the system again. Collectors check their
 * permission first and catch their own exceptions, answering null, "" or "0" instead of throwing.
 */
package com.bratenix.core.dfp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.bratenix.core.utils.GenerateDeviceUtils;
import com.bratenix.core.utils.SPUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calls to getDeviceInfo must not overlap on the one instance, because every collector result goes
 * into the single stringBuffer field that getDeviceInfo replaces at its start.
 */
public class DeviceNewUtil {

    /**
     * Set only on the first getInstance call; fetchDevice, fetchDevice1, getICID, getMCC, getMNC,
     * getTMobile and lineNumber answer "" while it is null.
     */
    private static TelephonyManager telephonyManager;

    private final String logInfo = "deviceUUID";

    /**
     * The static setImsi and getImsi read mInstance.context outside any try block, so getInstance
     * must have run before either is called or a NullPointerException escapes.
     */
    private static DeviceNewUtil mInstance;

    private final Context context;

    /**
     * Matches one character from the listed punctuation set, which includes '|', '+', '*' and '"'
     * but not ':', '-', '.' or '/'. checkSpecialChar uses it both to test the first and last
     * characters and to strip every match.
     */
    private static final Pattern pattern = Pattern.compile("[`~!@#$%^&*+=|{}';,\\[\\]<>?\"]");


    private final DecimalFormat decimalFormat1 = new DecimalFormat("#0");
    private final DecimalFormat decimalFormat2 = new DecimalFormat("#0.#");

    /**
     * The first call keeps its Context and fills the IMSI and device-id caches; later calls ignore
     * their argument and return that same instance.
     */
    public static DeviceNewUtil getInstance(Context paramContext) {
        if (mInstance == null) {
            mInstance = new DeviceNewUtil(paramContext);
            telephonyManager = (TelephonyManager) paramContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Must come after mInstance and telephonyManager are assigned, since setImsi reads
            // both.
            setImsi();
        }
        return mInstance;
    }

    /**
     * An object built directly is not mInstance, yet getAndId, getICID and getMax check
     * permissions through mInstance.context, so getInstance still has to have been called.
     */
    public DeviceNewUtil(Context paramContext) {
        this.context = paramContext;

    }

    /**
     * Removes every tab, CR and LF when any is present, and only trims when none is found. For
     * example " a\tb " becomes " ab " with its outer spaces kept, while " ab " becomes "ab".
     */
    private String checkSpecificChar(String paramString) {
        if (TextUtils.isEmpty(paramString))
            return null;
        Pattern pattern = Pattern.compile("[\\t\\r\\n]");
        Matcher matcher = pattern.matcher(paramString);
        if (matcher.find()) {
            return paramString.replaceAll(pattern.pattern(), "");
        }
        return paramString.trim();
    }


    /**
     * Answers null for null or empty input. The substring calls cannot fail because the string has
     * at least one character here.
     */
    private String checkSpecialChar(String paramString) {
        if (TextUtils.isEmpty(paramString))
            return null;

        boolean headMacth = (pattern.matcher(paramString.substring(0, 1))).find();
        boolean tailMacth = (pattern.matcher(paramString.substring(paramString.length() - 1))).find();
        // A value that starts and ends with a listed character is rejected whole, so "[x]" gives
        // null and append leaves that key out.
        if (headMacth && tailMacth) {
            return null;
        }

        // Otherwise every listed character is removed without trimming, so "a#b" becomes "ab" and
        // "1080*1920" becomes "10801920".
        Matcher matcher = pattern.matcher(paramString);
        if (matcher.find()) {
            return paramString.replaceAll(pattern.pattern(), "");
        }
        return paramString.trim();
    }

    /**
     * Calls the hidden SystemProperties.get(key, default) by reflection. It answers "no message"
     * when the property is unset, and that text is appended as is; any exception from the lookup,
     * instantiation or call gives null.
     */
    private String baseBand() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Object obj = c.newInstance();
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(obj, "gsm.version.baseband", "no message");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Accumulator for one getDeviceInfo run. append and appendStart use it directly, so they only
     * work after getDeviceInfo has assigned a new buffer.
     */
    private StringBuffer stringBuffer;

    /**
     * Cleans with checkSpecialChar first and then checkSpecificChar, so a value rejected by the
     * first stays null. Because pattern already strips '|', "Pixel|7" under key 2015 is written as
     * "|2015:Pixel7"; the replacement below still keeps the separator out of any value.
     */
    private StringBuffer append(String name, String value) {
        if (value != null) {
            value = checkSpecificChar(checkSpecialChar(value));
        }
        if (value != null && !value.isEmpty()) {
            if (value.indexOf("|") > -1)
                value = value.replace("|", "-");
            if (value.indexOf(10) > -1 || value.indexOf(13) > -1)
                value = value.replace('\n', ' ').replace('\r', ' ');
            stringBuffer.append("|").append(name).append(":").append(value);
        }
        return stringBuffer;
    }

    /**
     * Writes the leading "1" so that the result reads "1|2001:...|2002:..." with each entry
     * preceded by its separator.
     */
    private StringBuffer appendStart() {
        return stringBuffer.append("1");
    }

    /**
     * Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns the last battery
     * broadcast without subscribing. EXTRA_LEVEL is read raw with default 0, and the scale is
     * ignored. A null intent throws inside the try, so the method answers null.
     */
    private String currentPhone() {
        try {
            Intent batteryStatus = context.getApplicationContext()
                    .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int mBatteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            return "" + mBatteryLevel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String dataToString(int ipAdd) {
        return (ipAdd & 0xFF) + "." +
                ((ipAdd >> 8) & 0xFF) + "." +
                ((ipAdd >> 16) & 0xFF) + "." +
                (ipAdd >> 24 & 0xFF);
    }

    /**
     * Answers null without READ_PHONE_STATE and "" without a TelephonyManager. Otherwise it
     * refreshes the cache through setImsi and returns sDeviceId, which is either the value stored
     * under key_device_id or a fresh TelephonyManager.getDeviceId result.
     */
    @SuppressLint("WrongConstant")
    private String fetchDevice() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            if (telephonyManager == null) {
                return "";
            }
            setImsi();
            return sDeviceId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Has no permission check of its own. getImsi runs setImsi, which leaves sImsi unchanged
     * without READ_PHONE_STATE, so the answer is the cached IMSI or "" when none is known.
     */
    @SuppressLint("WrongConstant")
    private String fetchDevice1() {

        try {
            if (telephonyManager == null) {
                return "";
            }
            setImsi();
            String imsi = getImsi();
            if (imsi != null) {
                return imsi;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With READ_PHONE_STATE, returns the Secure "android_id" cached under key_and_id, reading and
     * storing it on the first call. Without that permission it returns
     * GenerateDeviceUtils.getDeviceId for the instance context.
     */
    private String getAndId() {
        if (ContextCompat.checkSelfPermission(mInstance.context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                String string = (String) SPUtils.get(context, "key_and_id", "");
                if (TextUtils.isEmpty(string)) {
                    String secure = Settings.Secure.getString(context
                            .getContentResolver(), "android_id");
                    SPUtils.put(context, "key_and_id", secure);
                    return secure;
                } else {
                    return string;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return GenerateDeviceUtils.getDeviceId(mInstance.context);
        }

    }

    /**
     * Reads a manifest meta-data entry by name and uses toString, so numeric entries come back as
     * text. A missing metaData bundle throws inside the try and gives null.
     */
    @SuppressLint("WrongConstant")
    private String getApplicationInfo(Context paramContext, String paramString) {
        try {
            Object str = paramContext
                    .getPackageManager()
                    .getApplicationInfo(paramContext.getPackageName(),
                            PackageManager.GET_META_DATA).metaData
                    .get(paramString);
            if (str != null)
                return str.toString();
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private String getBSSID() {
        String wifi_bssid = null;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            WifiManager wifimanager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifimanager.isWifiEnabled())
                wifi_bssid = wifimanager.getConnectionInfo().getBSSID();
            return wifi_bssid;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the cached key_max_id first. On a miss it reads the adapter address only when
     * Bluetooth is enabled, and otherwise passes null to SPUtils.put; since the cache test uses
     * TextUtils.isEmpty, a later call queries again until a non-empty address is stored. A device
     * without an adapter throws inside the try and gives null.
     */
    private String getBluetoothMax() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            String bluetooth_max = (String) SPUtils.get(context, "key_max_id", "");
            if (TextUtils.isEmpty(bluetooth_max)) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter.isEnabled()) {
                    bluetooth_max = adapter.getAddress();
                } else {
                    bluetooth_max = null;
                }
                SPUtils.put(context, "key_max_id", bluetooth_max);
                return bluetooth_max;
            }
            return bluetooth_max;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    private String getBoardinfo() {
        try {
            return "BOARD: " + Build.BOARD + ", BOOTLOADER: " + Build.BOOTLOADER;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Answers "" when the CHANNEL meta-data is absent, and append then drops key 2023.
     */
    private String getChannelCode() {
        try {
            String str = getApplicationInfo(context, "CHANNEL");
            if (str == null)
                return "";
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads only the first two lines of /proc/cpuinfo. The first line's tokens from index 2 on
     * form the model, and the second line's third token is added. For "Processor : AArch64
     * Processor rev 4" followed by "processor : 0" the result is "AArch64 Processor rev 4 0".
     */
    private String getCpuInfo1() {
        try {
            String stringTemp1;
            String stringTemp2;
            String cpuInfo = "";
            String[] arrayOfString;
            try {
                FileReader fr = new FileReader("/proc/cpuinfo");
                BufferedReader br = new BufferedReader(fr, 8192);
                stringTemp1 = br.readLine();
                arrayOfString = stringTemp1.split("\\s+");
                String model = "";
                for (int i = 2; i < arrayOfString.length; i++) {
                    model = model + arrayOfString[i] + " ";
                }
                stringTemp2 = br.readLine();
                arrayOfString = stringTemp2.split("\\s+");
                // the result is only set once both lines were read
                cpuInfo = model + arrayOfString[2];
                br.close();
                return cpuInfo;
            } catch (IOException ex) {
                // An IOException answers "" because cpuInfo is still empty; a missing line or a
                // short second line throws an unchecked exception, which the outer catch turns
                // into null.
                return cpuInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private String getCurrentNetType() {
        try {
            String type = "";
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return null;
            }
            if (info.getType() == 1) {
                type = "wifi";
            } else if (info.getType() == 0) {
                int subType = info.getSubtype();
                if (subType == 4 || subType == 1 || subType == 2) {
                    type = "";
                } else if ((subType == TelephonyManager.NETWORK_TYPE_UMTS)
                        || (subType == TelephonyManager.NETWORK_TYPE_HSDPA)
                        || (subType == TelephonyManager.NETWORK_TYPE_EVDO_A)
                        || (subType == TelephonyManager.NETWORK_TYPE_EVDO_0)
                        || (subType == TelephonyManager.NETWORK_TYPE_EVDO_B)) {

                    type = "";
                } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                    type = "";
                }
            }
            return type;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private String getDNS() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        try {
            WifiManager localWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpinfo = localWifiManager.getDhcpInfo();
            localWifiManager.getConnectionInfo();
            int i = dhcpinfo.dns1;
            return dataToString(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private String getICID() {
        if (ContextCompat.checkSelfPermission(mInstance.context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (telephonyManager == null)
                    return "";
                String string = (String) SPUtils.get(context, "key_ic_id", "");
                if (TextUtils.isEmpty(string)) {
                    String simSerialNumber = telephonyManager.getSimSerialNumber();
                    SPUtils.put(context, "key_ic_id", simSerialNumber);
                    return simSerialNumber;
                } else {
                    return string;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return "";
        }
    }

    /**
     * Runs setImsi on every call, so each IMSI-based collector rereads SPUtils. It can return null
     * when the permission is missing or the subscriber id is null, and callers that call isEmpty
     * on the result then fall into their catch blocks.
     */
    public static String getImsi() {
        setImsi();
        return sImsi;
    }

    /**
     * Static caches written only by setImsi and read by getImsi and fetchDevice; both start as
     * null.
     */
    private static String sImsi = null;
    private static String sDeviceId = null;

    @SuppressLint("HardwareIds")
    private static void setImsi() {
        if (ContextCompat.checkSelfPermission(mInstance.context,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                String imsi = (String) SPUtils.get(mInstance.context, "key_imsi", "");
                sImsi = imsi;
                if (imsi == null || imsi.isEmpty()) {
                    String subscriberId = telephonyManager.getSubscriberId();
                    sImsi = subscriberId;
                    if (!TextUtils.isEmpty(subscriberId)) {
                        SPUtils.put(mInstance.context, "key_imsi", sImsi);
                    }
                }
                String deviceId = (String) SPUtils.get(mInstance.context, "key_device_id", "");
                sDeviceId = deviceId;
                if (deviceId == null || deviceId.isEmpty()) {
                    @SuppressLint({"MissingPermission", "HardwareIds"}) String deviceId1 = telephonyManager.getDeviceId();
                    sDeviceId = deviceId1;
                    if (!TextUtils.isEmpty(deviceId1)) {
                        SPUtils.put(mInstance.context, "key_device_id", sDeviceId);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("WrongConstant")
    private String getIp() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        try {
            WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            //获取WifiInfo对象
            WifiInfo wifiinfo = wifi_service.getConnectionInfo();
            int ipAddress = wifiinfo.getIpAddress();
            return (ipAddress & 0xFF) + "." +
                    ((ipAddress >> 8) & 0xFF) + "." +
                    ((ipAddress >> 16) & 0xFF) + "." +
                    (ipAddress >> 24 & 0xFF);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Joins every line of /proc/version and keeps the token after "version ". For example "Linux
     * version 4.14.117-perf+ (gcc ...)" gives "4.14.117-perf+", which append then stores as
     * "4.14.117-perf" because '+' is in pattern. A missing file gives "".
     */
    private String getKernelVersion() {
        try {
            String str1 = "";
            FileInputStream localFileInputStream = null;
            try {
                localFileInputStream = new FileInputStream("/proc/version");
            } catch (FileNotFoundException localFileNotFoundException) {
                localFileNotFoundException.printStackTrace();
                return str1;
            }
            BufferedReader localBufferedReader = new BufferedReader(
                    new InputStreamReader(localFileInputStream), 8192);
            String str2 = "";
            try {
                for (; ; ) {
                    String str3 = localBufferedReader.readLine();
                    if (str3 == null)
                        break;
                    str2 = str2 + str3;
                }
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
            } finally {
                try {
                    localBufferedReader.close();
                    localFileInputStream.close();
                } catch (IOException localIOException1) {
                    localIOException1.printStackTrace();
                }
            }
            // A reference comparison that still works here, because str2 stays the same "" literal
            // until the first line read replaces it with a concatenated string.
            if (str2 != "") {
                try {
                    // take the token following "version "
                    String str4 = str2.substring(str2.indexOf("version ") + 8);
                    // When no space follows the version token, indexOf returns -1, substring
                    // throws, and the caught exception leaves str1 as "".
                    str1 = str4.substring(0, str4.indexOf(" "));
                } catch (IndexOutOfBoundsException localIndexOutOfBoundsException) {
                    localIndexOutOfBoundsException.printStackTrace();
                }
            }
            return str1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private String getLocalIpAddress() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        try {
            WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifimanager.isWifiEnabled())
                return getIp();
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en != null) {
                while (en.hasMoreElements()) {
                    NetworkInterface intf = (NetworkInterface) en.nextElement();
                    Enumeration enumIpAddr = intf.getInetAddresses();
                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            String hostAddress = inetAddress.getHostAddress();
                            new StringBuilder().append("=====").append(hostAddress);
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private Location getLocation() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            LocationManager localLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Criteria localCriteria = new Criteria();
            localCriteria.setAccuracy(1);
            localCriteria.setAltitudeRequired(false);
            localCriteria.setCostAllowed(false);
            localCriteria.setPowerRequirement(Criteria.POWER_LOW);
            localCriteria.setBearingRequired(false);
            String provider = localLocationManager.getBestProvider(localCriteria, true);
            Location localLocation = null;
            if (provider != null) {
                localLocation = localLocationManager
                        .getLastKnownLocation(provider);
            }
            return localLocation;
        } catch (Exception e) {
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private String getMCC() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        try {
            if (telephonyManager == null)
                return "";
            else {
                if (getImsi().isEmpty()) {
                    return "";
                }
                String str2 = getImsi().substring(0, 3);
                return str2;
            }
        } catch (Exception localException) {
            return "0";
        }

    }

    @SuppressLint("WrongConstant")
    private String getMNC() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        try {
            if (telephonyManager == null)
                return "";
            else {
                if (getImsi().isEmpty()) {
                    return "";
                }
                String str2 = getImsi().substring(3, 5);
                return str2;
            }
        } catch (Exception localException) {
            return "0";
        }
    }

    @SuppressLint("WrongConstant")
    private String getMax() {
        if (ContextCompat.checkSelfPermission(mInstance.context,
                Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                String wifi_max = (String) SPUtils.get(context, "key_wifi_max_id", "");
                if (TextUtils.isEmpty(wifi_max))
                    wifi_max = "";
                else {
                    return wifi_max;
                }
                WifiManager wifimanager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                if (!wifimanager.isWifiEnabled()) {
                    wifi_max = null;
                } else {
                    wifi_max = wifimanager.getConnectionInfo().getMacAddress();
                }
                if (TextUtils.isEmpty(wifi_max)) {
                    wifi_max = "";
                }
                SPUtils.put(context, "key_wifi_max_id", wifi_max);
                return wifi_max;
            } catch (Exception e) {
                SPUtils.put(context, "key_wifi_max_id", "");
                e.printStackTrace();
            }
            return "";
        } else {
            SPUtils.put(context, "key_wifi_max_id", "");
            return "";
        }
    }

    /**
     * Returns the Bluetooth adapter's name; without BLUETOOTH_CONNECT it gives null, and a device
     * without an adapter throws inside the try and gives null.
     */
    private String getPhoneName() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            String str1 = adapter.getName();
            return str1;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reports total capacity, not free space, as block count times block size; for example
     * 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes before formatting. It answers null
     * when the external storage state is not "mounted".
     */
    private String getSDSize() {
        try {
            boolean bool = Environment.getExternalStorageState()
                    .equals("mounted");
            String formatFileSize = null;
            if (bool) {
                File file = Environment.getExternalStorageDirectory();
                StatFs statfs = new StatFs(file.getPath());
                long count = statfs.getBlockCount();
                long count1 = statfs.getBlockSize();
                formatFileSize = Formatter.formatFileSize(context, count * count1);
            }
            return formatFileSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private String getSSID() {

        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        try {
            String wifi_ssid = null;
            WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifimanager.isWifiEnabled())
                wifi_ssid = wifimanager.getConnectionInfo().getSSID();
            return wifi_ssid;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Approximates the diagonal in inches as the pixel diagonal over densityDpi. For 1080 by 1920
     * at 480 dpi, sqrt(1166400 + 3686400) is about 2202.9, giving about 4.59. Because the result
     * is a double, key 2013 is always written, as "0.0" when this fails.
     */
    private double getScreenSizeOfDevice() {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int w = dm.widthPixels;
            int h = dm.heightPixels;

            double w_in = Math.pow(w, 2);
            double h_in = Math.pow(h, 2);

            double r = Math.sqrt(w_in + h_in);
            double v = r / dm.densityDpi;
            return v;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @SuppressLint({"WrongConstant", "MissingPermission"})
    private String getTMobile() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            String str = "0";
            if (telephonyManager == null || getImsi().isEmpty())
                return "";
            str = getImsi().substring(0, 5);
            return str;

        } catch (Exception localException) {

        }
        return "0";

    }

    /**
     * Uses the short, non-daylight display name. Because '+' is in pattern, a name such as
     * "GMT+08:00" reaches the output as "GMT08:00", and no separator is placed between the name
     * and "Timezon id".
     */
    private String getTimeZone() {
        try {
            TimeZone localTimeZone = TimeZone.getDefault();
            return "TimeZone   "
                    + localTimeZone.getDisplayName(false, 0) + "Timezon id :: "
                    + localTimeZone.getID();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private String getUseMemory() {
        try {
            ActivityManager localActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo localMemoryInfo = new ActivityManager.MemoryInfo();
            localActivityManager.getMemoryInfo(localMemoryInfo);
            long l1 = localMemoryInfo.availMem;
            long l2 = meminfo();
            return Formatter.formatFileSize(context, l2 - l1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getVersionNames() {
        try {

            PackageManager localPackageManager = context.getPackageManager();
            return localPackageManager
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    private String getWeithAndHeight() {
        try {
            WindowManager localWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            String w = localWindowManager.getDefaultDisplay().getWidth() + "";
            String h = localWindowManager.getDefaultDisplay().getHeight() + "";
            return w + "*" + h;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appended as "true" or "false", so key 2010 is always present.
     */
    private boolean isSupportMultiTouch() {
        try {
            return context.getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("WrongConstant")
    private String lineNumber() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        try {
            if (telephonyManager == null) {
                return "";
            }

            String str1 = telephonyManager.getLine1Number();

            if (str1 != null && str1 != "" && str1.length() != 0) {
                if (str1.contains("+") && str1.length() >= 14) {
                    return str1.substring(3, 14);
                } else {
                    return str1;
                }
            } else {
                str1 = null;
                return str1;
            }

        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Parses only the first line of /proc/meminfo, which is expected to be the MemTotal entry in
     * kB. For "MemTotal:  3875432 kB" it returns 3875432 × 1024 = 3,968,442,368 bytes. A missing
     * file or a one-token line gives 0; a null first line or a non-numeric value throws and the
     * outer catch also answers 0.
     */
    private long meminfo() {

        try {
            long MemTotal = 0;
            FileReader localFileReader = null;
            try {
                localFileReader = new FileReader("/proc/meminfo");
            } catch (FileNotFoundException localFileNotFoundException) {
                return MemTotal;
            }
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            try {

                String[] arrayOfString = localBufferedReader.readLine()
                        .split("\\s+");
                if (arrayOfString.length > 1)
                    MemTotal = Long.parseLong(arrayOfString[1]) * 1024;
                else
                    MemTotal = 0;

            } catch (IOException localIOException) {

            } finally {
                try {
                    localBufferedReader.close();
                } catch (IOException localIOException1) {
                }
            }

            return MemTotal;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void openGPS() {
        Intent localIntent = new Intent();
        localIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        localIntent.addCategory("android.intent.category.ALTERNATIVE");
        localIntent.setData(Uri.parse("custom:3"));

        try {
            PendingIntent.getBroadcast(context, 0, localIntent, 0).send();
        } catch (PendingIntent.CanceledException localCanceledException) {
            localCanceledException.printStackTrace();
        }
    }

    /**
     * Maps RootDetect.isRootSystem to "1" or "0", and to null if that call throws.
     */
    private String rootState() {
        try {
            boolean bool = RootDetect.isRootSystem();
            if (bool)
                return "1";
            else {
                return "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //Finger printer
    public String getDeviceInfo() {

        // A new buffer on every call keeps earlier output from being repeated. appendStart returns
        // this same buffer, so the reassignment that follows leaves it unchanged.
        stringBuffer = new StringBuffer();
        stringBuffer = appendStart();
        // Keys are written in this fixed order, and any key whose value is null or cleans to empty
        // is omitted, so a reader must look entries up by key rather than by position.
        append("2001", fetchDevice());
        append("2002", fetchDevice1());
        append("2003", getMax());
        append("2004", Build.SERIAL);
        append("2005", lineNumber());
        append("2006", getAndId());
        append("2009", rootState());
        append("2010", String.valueOf(isSupportMultiTouch()));
        // Always written, even as "0.0" on failure, because a double never becomes null.
        append("2013", String.valueOf(getScreenSizeOfDevice()));
        append("2014", getWeithAndHeight());
        append("2015", Build.MODEL);
        append("2016", getPhoneName());
        append("2018", "android");
        append("2019", Build.VERSION.RELEASE);
        append("2020", Locale.getDefault().getLanguage());
        append("2021", context.getPackageName());
        append("2022", getVersionNames());
        append("2023", getChannelCode());
        append("2024", Build.VERSION.SDK);
        append("2025", getUseMemory());
        // The formatted total memory reuses meminfo, so it reads 0 bytes whenever /proc/meminfo
        // could not be parsed.
        append("2026", Formatter.formatFileSize(context, meminfo()));
        append("2027", currentPhone());
        append("2028", baseBand());
        append("2029", getKernelVersion());
        append("2030", Locale.getDefault().getCountry());
        append("2031", getTimeZone());
        append("2032", getLocalIpAddress());
        append("2033", getDNS());
        append("2034", getTMobile());
        append("2035", getMCC());
        append("2036", getMNC());
        append("2037", getBSSID());
        append("2039", getSSID());

        Location localLocation = getLocation();

        // Altitude and bearing are written only when a last known fix exists, and their float
        // values are always non-empty, so 0.0 is still written.
        if (localLocation != null) {
            append("2040", String.valueOf(localLocation.getAltitude()));
            append("2042", String.valueOf(localLocation.getBearing()));
            append("2044", "");
            append("2045", "");
        }

        append("2051", getSDSize());
        append("2052", getCpuInfo1());
        append("2053", getBoardinfo());
        append("2054", Build.DEVICE);
        append("2055", getCurrentNetType());
        append("2057", getICID());

        append("2058", getBluetoothMax());

        // The result begins with "1" and continues with "|key:value" entries such as
        // "|2018:android", since every entry is written in that form.
        return stringBuffer.toString();
    }

}

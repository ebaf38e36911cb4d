/*
 * Answers FeatureDict requests for network, Wi-Fi, Bluetooth and telephony attributes as strings.
 * Every request goes through hash, which dispatches to one getter per feature. The operator and
 * network-type results are cached in fields until clear() runs. The Wi-Fi manager and info fields
 * hold the latest system objects fetched. Most getters check the relevant permission first and
 * return null, "" or "0" when a value is unavailable or collection throws, so callers must accept
 * missing values. Because the single instance's fields are shared, clear() is the only way to
 * force a re-read of the cached values.
 */
package fingerprint;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

@SuppressLint("MissingPermission")
public class NetworkInfoCollector implements FeatureHasher {
    /**
     * operatorCache is set only from a non-empty operator code, and networkTypeCache from any
     * computed type, even "". Both persist across calls until clear().
     */
    public String networkTypeCache;
    public String operatorCache;
    public WifiInfo wifiInfo;
    public WifiManager wifiManager;

    /**
     * The holder class creates the single instance on first use of getInstance.
     */
    public static class SingletonHolder {
        public static final NetworkInfoCollector INSTANCE = new NetworkInfoCollector();
    }

    public static NetworkInfoCollector getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Unlisted features return null. WIFI_LIST_HASH is the only case that hashes its getter's
     * output before returning it, and CC_APP_ID reads the configured value directly.
     */
    @Override
    public String hash(FeatureDict featureDict) {
        switch (featureDict) {
            case WIFI_MAC_ADDRESS:
                return getWifiMacAddress();
            case WIFI_LIST_HASH:
                return CcidUtil.hash(getWifiScanList());
            case CURRENT_WIFI:
                return getCurrentWifi();
            case NETWORK_TYPE:
                return getNetworkType2();
            case IS_ROAMING:
                return getRoaming();
            case BLUETOOTH:
                return getBluetoothAddress();
            case LOCAL_CODE:
                return getLocalIp();
            case NETWORK_OPERATOR:
                return getNetworkOperator();
            case PHONE_TYPE:
                return getPhoneType();
            case SIM_COUNTRY_ISO:
                return getSimCountryIso();
            case NETWORK_COUNTRY_ISO:
                return getNetworkCountryIso();
            case CCID:
                return getCcid();
            case CCID_UPDATE_TIME:
                return getCcidUpdateTime();
            case CC_APP_ID:
                return SdkConfig.getInstance().getCcid();
            case WIFI_ENABLE:
                return getWifiEnabled();
            default:
                return null;
        }
    }

    /**
     * Reads the private "mService" field of the default Bluetooth adapter by reflection and calls
     * getAddress on it. Returns null when there is no context or the field is null. Any exception
     * is logged and also gives null.
     */
    public final String getBluetoothAddress() {
        String str = null;
        if (SdkConfig.getInstance().getContext() == null) {
            return null;
        }
        try {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            Field declaredField = defaultAdapter.getClass().getDeclaredField("mService");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(defaultAdapter);
            if (obj != null) {
                return (String) obj.getClass().getMethod("getAddress", new Class[0]).invoke(obj, new Object[0]);
            }
            return null;
        } catch (Exception unused) {
            Logger2.warn("Blue Collect Error");
            return str;
        }
    }

    /**
     * Needs both Wi-Fi-state and fine-location permissions. Formats the connection as "[<hash of
     * SSID without quotes>,<BSSID>]", then removes any "=" or "&" from the whole string.
     * Exceptions are logged and return null.
     */
    public final String getCurrentWifi() {
        try {
            if (!CcidUtil.hasPermission("android.permission.ACCESS_WIFI_STATE") || !CcidUtil.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                return null;
            }
            WifiInfo wifiInfo = getWifiInfo();
            if (wifiInfo != null) {
                String bssid = wifiInfo.getBSSID();
                return ("[" + CcidUtil.hash(wifiInfo.getSSID().replace("\"", "")) + "," + bssid + "]").replace("=", "").replace("&", "");
            }
            return null;
        } catch (Exception e) {
            Logger2.warn("Wi-Fi Collect Error" + e.getMessage());
            return null;
        }
    }

    /**
     * Resets both caches and the stored Wi-Fi objects, so the next request queries the system
     * again.
     */
    @Override
    public void clear() {
        this.operatorCache = null;
        this.wifiManager = null;
        this.wifiInfo = null;
        this.networkTypeCache = null;
    }

    /**
     * Constants.cachedCcid holds two "#"-separated parts. For "abc#123" this returns "abc".
     * Returns null unless that value is non-empty, the mode is not -1, a configured id exists and
     * the SDK is initialized.
     */
    public final String getCcid() {
        if (TextUtils.isEmpty(Constants.cachedCcid) || SdkConfig.getInstance().getMode() == -1 || TextUtils.isEmpty(SdkConfig.getInstance().getCcid()) || !SdkConfig.getInstance().isInitialized()) {
            return null;
        }
        return Constants.cachedCcid.split("#")[0];
    }

    /**
     * Same preconditions as getCcid, but returns the second "#"-separated part, e.g. "123" for
     * "abc#123".
     */
    public final String getCcidUpdateTime() {
        if (TextUtils.isEmpty(Constants.cachedCcid) || SdkConfig.getInstance().getMode() == -1 || TextUtils.isEmpty(SdkConfig.getInstance().getCcid()) || !SdkConfig.getInstance().isInitialized()) {
            return null;
        }
        return Constants.cachedCcid.split("#")[1];
    }

    /**
     * Null or empty results and exceptions all map to null.
     */
    public final String getNetworkCountryIso() {
        try {
            TelephonyManager telephonyManager = DeviceInfoProvider2.getInstance().getTelephonyManager();
            if (telephonyManager != null) {
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                if (networkCountryIso != null && !networkCountryIso.isEmpty()) {
                    return networkCountryIso;
                }
            }
            return null;
        } catch (Exception unused) {
            Logger2.warn("NetworkCountryIso collect error");
            return null;
        }
    }

    /**
     * Only a non-empty operator code is cached. A failed or empty read is retried on the next
     * call.
     */
    public final String getNetworkOperator() {
        if (!TextUtils.isEmpty(this.operatorCache)) {
            return this.operatorCache;
        }
        try {
            TelephonyManager telephonyManager = DeviceInfoProvider2.getInstance().getTelephonyManager();
            if (telephonyManager != null) {
                String networkOperator = telephonyManager.getNetworkOperator();
                if (networkOperator != null && !networkOperator.isEmpty()) {
                    this.operatorCache = networkOperator;
                    return networkOperator;
                }
            }
            return null;
        } catch (Exception unused) {
            Logger2.warn("NetworkOperator collect error");
            return null;
        }
    }

    /**
     * Whatever value is computed first is returned until clear(), including "" from a missing
     * permission or context. A permission granted later has no effect until then.
     */
    public final String getNetworkType2() {
        String str = this.networkTypeCache;
        if (str != null) {
            return str;
        }
        try {
            Context context = SdkConfig.getInstance().getContext();
            if (context != null) {
                if (!CcidUtil.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    this.networkTypeCache = "";
                    return "";
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    this.networkTypeCache = "unavailable";
                    return "unavailable";
                }
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    // Type 1 maps to "WiFi". Without phone-state permission, only type 0 maps to
                    // "mobile"; any other type leaves the cache null, so the method returns "".
                    if (activeNetworkInfo.getType() == 1) {
                        this.networkTypeCache = "WiFi";
                    } else if (!CcidUtil.hasPermission("android.permission.READ_PHONE_STATE")) {
                        if (activeNetworkInfo.getType() == 0) {
                            this.networkTypeCache = "mobile";
                        }
                    } else {
                        // Maps the telephony network type: 20 gives "5G" and 13 gives "4G", the
                        // two listed groups give "2G" and "3G", and anything else gives "unknown".
                        // For example, a mobile connection with type 13 yields "4G".
                        int networkType = DeviceInfoProvider2.getInstance().getTelephonyManager().getNetworkType();
                        if (networkType == 20) {
                            this.networkTypeCache = "5G";
                        } else if (networkType != 13) {
                            switch (networkType) {
                                case 1:
                                case 2:
                                case 4:
                                case 7:
                                case 11:
                                case 16:
                                    this.networkTypeCache = "2G";
                                    break;
                                case 3:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                case 18:
                                    this.networkTypeCache = "3G";
                                    break;
                                default:
                                    this.networkTypeCache = "unknown";
                                    break;
                            }
                        } else {
                            this.networkTypeCache = "4G";
                        }
                    }
                }
            }
        } catch (Exception unused) {
            Logger2.warn("NetworkType collect error");
        }
        // Covers a disconnected network, an unmapped case and an exception, so the cache never
        // stays null after a call.
        if (this.networkTypeCache == null) {
            this.networkTypeCache = "";
        }
        return this.networkTypeCache;
    }

    /**
     * Returns the phone type number as text, e.g. "1", only when the SIM state equals 5. Otherwise
     * it returns null.
     */
    public final String getPhoneType() {
        try {
            TelephonyManager telephonyManager = DeviceInfoProvider2.getInstance().getTelephonyManager();
            if (telephonyManager != null && telephonyManager.getSimState() == 5) {
                return telephonyManager.getPhoneType() + "";
            }
            return null;
        } catch (Exception unused) {
            Logger2.warn("PhoneType collect error");
            return null;
        }
    }

    /**
     * Mirrors getNetworkCountryIso, but reads the SIM's country.
     */
    public final String getSimCountryIso() {
        try {
            TelephonyManager telephonyManager = DeviceInfoProvider2.getInstance().getTelephonyManager();
            if (telephonyManager != null) {
                String simCountryIso = telephonyManager.getSimCountryIso();
                if (simCountryIso != null && !simCountryIso.isEmpty()) {
                    return simCountryIso;
                }
            }
            return null;
        } catch (Exception unused) {
            Logger2.warn("SimCountryIso collect error");
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String getWifiMacAddress() {
        if (CcidUtil.hasPermission("android.permission.ACCESS_WIFI_STATE")) {
            int i = 0;
            if (Build.VERSION.SDK_INT < 29) {
                try {
                    for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        if (networkInterface.getName().equalsIgnoreCase("wlan0") || networkInterface.getName().equalsIgnoreCase("wlan1")) {
                            byte[] hardwareAddress = networkInterface.getHardwareAddress();
                            if (hardwareAddress == null) {
                                continue;
                            } else {
                                StringBuilder sb = new StringBuilder();
                                int length = hardwareAddress.length;
                                while (i < length) {
                                    // Each byte becomes two upper-case hex digits and a colon;
                                    // negative bytes print unsigned. For example, bytes 0x0A and
                                    // 0xAB give "0A:AB:", which becomes "0a:ab" after the trailing
                                    // colon is dropped and the text is lower-cased.
                                    sb.append(String.format("%02X:", Byte.valueOf(hardwareAddress[i])));
                                    i++;
                                }
                                if (sb.length() > 0) {
                                    sb.deleteCharAt(sb.length() - 1);
                                }
                                return sb.toString().toLowerCase();
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.warn(e.getMessage());
                }
            } else {
                try {
                    for (NetworkInterface networkInterface2 : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        // Unlike the wlan branch, a p2p0 interface without an address ends the
                        // search with "" rather than trying other interfaces.
                        if (networkInterface2.getName().equalsIgnoreCase("p2p0")) {
                            byte[] hardwareAddress2 = networkInterface2.getHardwareAddress();
                            if (hardwareAddress2 == null) {
                                return "";
                            }
                            StringBuilder sb2 = new StringBuilder();
                            int length2 = hardwareAddress2.length;
                            while (i < length2) {
                                sb2.append(String.format("%02X:", Byte.valueOf(hardwareAddress2[i])));
                                i++;
                            }
                            if (sb2.length() > 0) {
                                sb2.deleteCharAt(sb2.length() - 1);
                            }
                            return sb2.toString().toLowerCase();
                        }
                    }
                } catch (Exception e2) {
                    Logger2.warn(e2.getMessage());
                }
            }
        }
        return null;
    }

    /**
     * Returns "1" or "0". A missing manager or an exception also gives "0".
     */
    public final String getWifiEnabled() {
        try {
            WifiManager wifiManager = getWifiManager();
            return wifiManager != null ? wifiManager.isWifiEnabled() ? "1" : "0" : "0";
        } catch (Exception unused) {
            Logger2.error("wifi enable get failed");
            return "0";
        }
    }

    @SuppressLint({"MissingPermission"})
    public final String getWifiScanList() {
        if (!CcidUtil.hasPermission("android.permission.ACCESS_WIFI_STATE") || !CcidUtil.hasPermission("android.permission.CHANGE_WIFI_STATE") || !CcidUtil.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            return null;
        }
        try {
            WifiManager wifiManager = getWifiManager();
            if (wifiManager != null) {
                // Requests a scan but does not wait for it; getScanResults returns whatever
                // results are already available.
                wifiManager.startScan();
                StringBuilder sb = new StringBuilder();
                List<ScanResult> scanResults = wifiManager.getScanResults();
                if (scanResults != null && !scanResults.isEmpty()) {
                    for (ScanResult scanResult : scanResults) {
                        // Each entry adds "SSID,BSSID,capabilities," with square brackets stripped
                        // from the capabilities, e.g. "[WPA2][ESS]" becomes "WPA2ESS".
                        sb.append(scanResult.SSID);
                        sb.append(",");
                        sb.append(scanResult.BSSID);
                        sb.append(",");
                        sb.append(scanResult.capabilities.replace("[", "").replace("]", ""));
                        sb.append(",");
                    }
                    // Drops the final comma, appends "]" and strips "=" and "&". A single network
                    // "A", "b", "[ESS]" becomes "A,b,ESS]".
                    String replace = (sb.substring(0, sb.length() - 1) + "]").replace("=", "");
                    return replace.replace("&", "");
                }
            }
            return null;
        } catch (Exception e) {
            Logger2.warn(e.getMessage());
            return null;
        }
    }

    /**
     * Refreshes the stored connection info only when a manager is available. Otherwise it returns
     * the previously stored value, which may be null.
     */
    public WifiInfo getWifiInfo() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager != null) {
            this.wifiInfo = wifiManager.getConnectionInfo();
        }
        return this.wifiInfo;
    }

    /**
     * Uses the application context's Wi-Fi service. With no context it returns the manager stored
     * by an earlier call, or null.
     */
    public WifiManager getWifiManager() {
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
            this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return this.wifiManager;
    }

    /**
     * Returns null when the context, connectivity service or network-state permission is missing.
     * Returns "0" when there is no active network or on an exception, and "1" or "0" from the
     * roaming flag otherwise.
     */
    public final String getRoaming() {
        Context context = SdkConfig.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return null;
            }
            if (!CcidUtil.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                return null;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isRoaming() ? "1" : "0";
            }
            return "0";
        } catch (Exception unused) {
            Logger2.warn("Is roaming collect error");
            return "0";
        }
    }

    /**
     * Returns "" when no address is found. If the context is null, the exception is caught before
     * the interface fallback runs, so "" is returned.
     */
    public final String getLocalIp() {
        Network activeNetwork;
        String str = "";
        try {
            // without a usable active network, fall back to scanning all interfaces
            if (CcidUtil.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                ConnectivityManager connectivityManager = (ConnectivityManager) SdkConfig.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null && (activeNetwork = connectivityManager.getActiveNetwork()) != null) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
                    if (linkProperties != null) {
                        Iterator<LinkAddress> it = linkProperties.getLinkAddresses().iterator();
                        while (it.hasNext()) {
                            InetAddress address = it.next().getAddress();
                            // Every matching address overwrites the previous one, so the last
                            // non-loopback IPv4 address in the list wins.
                            if (!address.isLoopbackAddress() && (address instanceof Inet4Address) && address.getHostAddress() != null) {
                                str = address.getHostAddress().replace("=", "").replace("&", "");
                            }
                        }
                    }
                }
            }
            // The fallback also keeps the last qualifying IPv4 address across all interfaces in
            // enumeration order.
            if (TextUtils.isEmpty(str)) {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress nextElement = inetAddresses.nextElement();
                        if (!nextElement.isLoopbackAddress() && (nextElement instanceof Inet4Address) && nextElement.getHostAddress() != null) {
                            str = nextElement.getHostAddress().replace("=", "").replace("&", "");
                        }
                    }
                }
                return str;
            }
            return str;
        } catch (Exception e) {
            Logger2.error("get localCode failed:" + e.getMessage());
            return str;
        }
    }
}

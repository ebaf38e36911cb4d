/*
 * Gathers environment and risk signals for the fingerprint: VPN and proxy use, emulators, root,
 * multi-instance apps, debugging, hooking frameworks, screen sharing and projection, calls, audio
 * output, loaded native libraries and DNS results. hash maps each listed FeatureDict entry to one
 * collector method and returns null for any other entry. Most flag methods return "1" or "0" and
 * fall back to "0" when the platform call throws. The tag methods return a detector's string only
 * when it holds a positive marker, otherwise null. Many methods need SdkConfig to hold a context
 * and delegate to singleton detectors.
 */
package fingerprint;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

public class FeatureCollector implements FeatureHasher {


    /**
     * Holder idiom: the instance is created on the first getInstance() call, and class
     * initialization keeps it to one instance.
     */
    public static class Holder {
        public static final FeatureCollector INSTANCE = new FeatureCollector();
    }

    public static FeatureCollector getInstance() {
        return FeatureCollector.Holder.INSTANCE;
    }

    /**
     * 判断是否录屏中
     */
    public final String isScreenShared() {
        try {
            Context context = SdkConfig.getInstance().getContext();
            DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            for (Display display : manager.getDisplays()) {
                // Any display with the presentation or private flag counts, not only the main one.
                // A missing context throws NullPointerException, which ends in "0".
                if ((display.getFlags() & Display.FLAG_PRESENTATION)
                        != 0 || (display.getFlags() & Display.FLAG_PRIVATE) != 0) {
                    return "1";
                }
            }
        } catch (Exception e) {
            Logger2.warn("is screen shared get failed, " + e.getMessage());
        }
        return "0";
    }

    /**
     * 模拟器检测
     */
    public final String checkVirtualMachine() {
        // init is called with the context before every read of the flag; without a context the
        // result is "0".
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
            EnvironmentInspector inspector = EnvironmentInspector.getInstance();
            inspector.init(context);
            return inspector.getVirtualMachineFlag();
        }
        return "0";
    }

    public final String isVpnConnected() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the device has no interfaces, hence this
            // check.
            if (networkInterfaces == null) {
                return "0";
            }

            List<NetworkInterface> interfaces = Collections.list(networkInterfaces);
            for (NetworkInterface intf : interfaces) {
                // Only interfaces that are up and have an address are checked, and only the names
                // "tun0" and "ppp0" give "1".
                if (intf.isUp() && !intf.getInterfaceAddresses().isEmpty()) {
                    String name = intf.getName();
                    if ("tun0".equals(name) || "ppp0".equals(name)) {
                        return "1";
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error("VPN collect error");
        }
        return "0";
    }

    /**
     * 检查是否连接耳机设备(有线或蓝牙)
     */
    public final String isWiredHeadsetOn() {
        try {
            AudioManager audioManager = (AudioManager) SdkConfig.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            // Any output device of the four listed types, wired or Bluetooth, gives "1".
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo device : devices) {
                int type = device.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                    return "1";
                }
            }
        } catch (Exception e) {
            Logger2.warn("wired head set get failed");
        }
        return "0";
    }

    /**
     * hook检测
     */
    public final String getXposedStatus() {
        return XposedDetector.getInstance().detectHook();
    }


    @Override
    public String hash(FeatureDict featureDict) {
        // hash keeps no results, so each call reruns the detection.
        switch (featureDict) {
            case IS_VPN:
                return isVpnConnected();
            case IS_PROXY:
                return isProxy();
            case IS_VM:
                return checkVirtualMachine();
            case VM_TAGS:
                return getVmTags();
            case VM_NAME:
                return getVmName();
            case IS_ROOTED:
                return isRooted();
            case ROOT_TAGS:
                return getRootTags();
            case IS_MULTI:
                return isMulti();
            case MULTI_TAGS:
                return getMultiTags();
            case IS_DEBUG_PACKAGE:
                return isDebugPackage();
            case DEBUG_TAGS:
                return getDebugTags();
            case ENABLE_ADB:
                return isAdbEnabled();
            case IS_LOCK:
                return isBootLocked();
            case IS_XPOSED:
                return getXposedStatus();
            case XPOSED_TAGS:
                return getXposedTags();
            case IS_SCREEN_PROJECTION:
                return isScreenProjection();
            case IS_IN_CALL:
                return isInCall();
            case IS_SCREEN_SHARED:
                return isScreenShared();
            case IS_FRIDA:
                return isFrida();
            case FRIDA_TAGS:
                return getFridaTags();
            case IS_INJECTED:
                return isInjected();
            case IS_IN_AUDIO:
                return isInAudioMode();
            case DYNAMIC_LIB:
                return getDynamicLibs();
            case IS_MODIFY_HOSTS:
                return isModifyHosts();
            case PARSE_IP:
                return getParsedIps();
            case DNS:
                return getDns();
            case IS_DEBUG:
                return isDebugConnected();
            case IS_BACKGROUND:
                return isBackground();
            case IS_WIRED_HEADSET_ON:
                return isWiredHeadsetOn();
            // Any feature not listed falls through to null.
            default:
                break;
        }
        return null;
    }

    public final String getMultiTags() {
        String multiResult = VirtualEnvDetector.getInstance().getVirtualResult();
        // Returns the whole detector string when it contains any "1", else null.
        if (multiResult.contains("1")) {
            return multiResult;
        } else {
            return null;
        }
    }

    public final String getRootTags() {
        String rootInfo = RootDetector.getInstance().getRootInfo();
        // Needs both a "1" in the detail string and a positive root flag; either one alone gives
        // null.
        if (rootInfo.contains("1") && isRooted().equals("1")) {
            return rootInfo;
        } else {
            return null;
        }
    }

    /**
     * Empty because this class holds no per-instance state to reset.
     */
    @Override
    public void clear() {

    }

    /**
     * 获取进程加载的非系统动态库
     */
    public final String getDynamicLibs() {
        StringBuilder builder = new StringBuilder();
        // Reads this process's own memory map, e.g. /proc/1234/maps.
        int id = android.os.Process.myPid();
        String mapFile = "/proc/" + id + "/maps";
        try (BufferedReader reader = new BufferedReader(new FileReader(mapFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Keeps only .so mappings outside the system, system_ext and vendor paths,
                // "/com.android." paths and the app's own data directory.
                if (line.endsWith(".so") && !line.contains("/system/") && !line.contains("/system_ext/") && !line.contains("/com.android.") && !line.contains("/vendor/")
                        && !line.contains("/data/data/" + FeatureDict.getValueByName("packageName"))) {
                    // The path starts at the first '/', dropping the address and permission
                    // columns of the maps line.
                    String libName = line.substring(line.indexOf("/"));
                    // The duplicate check is a substring test on the whole output, so a path
                    // already contained in an earlier entry is also skipped. Output looks like
                    // "/a/x.so;/b/y.so;".
                    if (!builder.toString().contains(libName)) {
                        builder.append(libName);
                        builder.append(";");
                    }
                }
            }
        } catch (Exception e) {
            // On a read failure, the libraries found so far are still returned.
            Logger2.error("Collect cheatCheck3 Error");
        }
        return builder.toString();
    }


    public final String getXposedTags() {
        String hookTags = XposedDetector.getInstance().getMapAndStackTags();
        // Any of the markers "1" to "4" in the tag string counts as a hit.
        if (hookTags.contains("1") || hookTags.contains("2") || hookTags.contains("3") || hookTags.contains("4")) {
            return hookTags;
        } else {
            return null;
        }
    }


    public final String getDebugTags() {
        Context context = SdkConfig.getInstance().getContext();
        if (context == null)
            return null;
        String flag = DebugDetector.getInstance().getDetectionResult(context);
        if (flag.contains("1")) {
            return flag;
        } else {
            return null;
        }
    }

    /**
     * 是否开启USB调试
     */
    public final String isAdbEnabled() {
        Context context = SdkConfig.getInstance().getContext();
        if (context == null)
            return null;
        // Returns null without a context. The setting defaults to 0, so an absent value gives "0".
        int enable = Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        return enable > 0 ? "1" : "0";
    }

    /**
     * 是否检测到frida
     */
    public final String getFridaTags() {
        String fridaTags = FridaDetector.getInstance().getResult();
        if (fridaTags.contains("1")) {
            return fridaTags;
        } else {
            return null;
        }
    }

    /**
     * 获取本地dns地址
     */
    public final String getDns() {
        return DnsLookup.getInstance().getActiveDnsServers();
    }

    /**
     * 获取指定dns服务器解析地址
     */
    public final String getParsedIps() {
        // Resolves the host in two ways and joins the two set renderings, e.g. "[a],[b]". The
        // result is empty only when both sets are empty.
        Set<String> parsed = DnsLookup.getInstance().resolveHostAsync();
        Set<String> native_ = DnsLookup.getInstance().resolveHost();
        if (parsed.isEmpty() && native_.isEmpty()) {
            return "";
        }
        return parsed + "," + native_.toString();
    }

    /**
     * 获取虚拟机名称
     */
    public final String getVmName() {
        Context context = SdkConfig.getInstance().getContext();
        String vmName = null;
        // Without a context this returns null rather than "0".
        if (context != null) {
            EnvironmentInspector inspector = EnvironmentInspector.getInstance();
            inspector.init(context);
            vmName = inspector.getVmName();
        }
        return vmName;
    }

    /**
     * 虚拟机tags
     */
    public final String getVmTags() {
        String vmTags = null;
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
            EnvironmentInspector inspector = EnvironmentInspector.getInstance();
            inspector.init(context);
            // Primary tags win, with a "tags1:" prefix. Only when they are empty is the fallback
            // used, prefixed "tags2:" and kept only if it contains "1", else null.
            if (TextUtils.isEmpty(EnvironmentInspector.getInstance().getVmTags())) {
                vmTags = inspector.getVmTagsFallback();
                if (vmTags != null && vmTags.contains("1")) {
                    vmTags = "tags2:" + vmTags;
                } else {
                    vmTags = null;
                }

            } else {
                vmTags = "tags1:" + EnvironmentInspector.getInstance().getVmTags();
            }
        }
        return vmTags;
    }

    /**
     * 判断应用是否在后台
     */
    public final String isBackground() {
        // Reports the global initialized flag: "1" when it is set.
        return Constants.initialized.get() ? "1" : "0";
    }

    /**
     * 判断是否debug包
     */
    public final String isDebugPackage() {
        Context context = SdkConfig.getInstance().getContext();
        if (context == null) {
            return null;
        }

        return DebugDetector.getInstance().isDebuggerDetected(context);
    }

    /**
     * debug是否连接
     */
    public final String isDebugConnected() {
        return android.os.Debug.isDebuggerConnected() ? "1" : "0";
    }

    /**
     * frida检测
     */
    public final String isFrida() {
        return FridaDetector.getInstance().detectFridaFlag();
    }

    /**
     * 判断手机音频模式
     */
    public final String isInAudioMode() {
        try {
            Context context = SdkConfig.getInstance().getContext();
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int mode = am.getMode();
            if (mode == 2 || mode == 3) {// 通话和通信模式
                return "1";
            }
        } catch (Exception e) {
            Logger2.warn(e.getMessage());
        }
        return "0";
    }

    /**
     * 是否通话状态
     */
    public final String isInCall() {
        // Returns null, not "0", without the phone-state permission or when the lookup throws.
        // Only an off-hook call gives "1", so a ringing phone gives "0".
        if (!CcidUtil.checkPermission("android.permission.READ_PHONE_STATE"))
            return null;
        try {
            Context context = SdkConfig.getInstance().getContext();
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK ? "1" : "0";
        } catch (Exception e) {
            Logger2.warn("is in call collect error:" + e.getMessage());
        }
        return null;
    }

    /**
     * xposed/frida
     */
    public final String isInjected() {
        // Concatenates the hook and Frida results; a "1" in either makes the answer "1".
        StringBuilder builder = new StringBuilder()
                .append(XposedDetector.getInstance().isHooked())
                .append(FridaDetector.getInstance().detectFridaFlagAfterFirst());

        return !builder.toString().contains("1") ? "0" : "1";
    }

    /**
     * bootloader是否锁定
     */
    public final String isBootLocked() {
        // Only a property value of exactly "1" gives "1"; a missing property gives "0".
        String value = CcidUtil.readSystemProperty("ro.boot.flash.locked");
        if (value != null && value.equals("1")) {
            return "1";
        }
        return "0";
    }

    public final String isModifyHosts() {
        try {
            Set<String> parsed = DnsLookup.getInstance().resolveHostAsync();
            Set<String> native_ = DnsLookup.getInstance().resolveHost();
            // Both lookups must return addresses, otherwise the answer is "0". When both do, "1"
            // means the two sets differ.
            if (parsed.isEmpty() || native_.isEmpty()) {
                return "0";
            }
            return parsed.equals(native_) ? "0" : "1";
        } catch (Exception e) {
            Logger2.warn("modify hosts get failed");
        }
        return "0";
    }

    /**
     * 是否有多开
     */
    public final String isMulti() {
        return VirtualEnvDetector.getInstance().getVirtualFlag();
    }

    /**
     * 是否配置代理
     */
    public final String isProxy() {
        try {
            String ip = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1, and a non-numeric port throws NumberFormatException and
            // ends in "0". So "1" needs both a non-empty host and a numeric port other than -1.
            int port = Integer.parseInt(portStr != null ? portStr : "-1");
            return TextUtils.isEmpty(ip) || port == -1 ? "0" : "1";
        } catch (Exception e) {
            Logger2.error("Proxy collect error");
        }
        return "0";
    }

    /**
     * root检测
     */
    public final String isRooted() {
        return RootDetector.getInstance().getRootFlag();
    }

    /**
     * 判断手机是否投屏
     */
    public final String isScreenProjection() {
        try {
            Context context = SdkConfig.getInstance().getContext();
            MediaRouter mediaRouter = (MediaRouter) context
                    .getSystemService(Context.MEDIA_ROUTER_SERVICE);
            MediaRouter.RouteInfo route = mediaRouter
                    .getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
            // Gives "1" only when the selected live-video route's supported-types mask equals
            // exactly 7. Failures return null, not "0".
            return route.getSupportedTypes()
                    == 7 ? "1" : "0";
        } catch (Exception e) {
            Logger2.warn("is screen projection collect error:" + e.getMessage());
        }

        return null;
    }
}

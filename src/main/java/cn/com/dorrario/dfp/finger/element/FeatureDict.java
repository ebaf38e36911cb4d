/*
 * Catalogues collectible device features as enum constants. Each constant holds a lookup key, a
 * Chinese label, a bit type and the provider object that computes its value. getValueByName finds
 * a constant by key and calls collect. collect tests the type against a mask from SdkConfig and
 * either returns null or asks the provider to hash that constant. Several constants share one type
 * bit, so one mask bit switches off a whole group, while constants of type 0 are never switched
 * off. getIFeatures gathers the providers rather than the features.
 */
package cn.com.dorrario.dfp.finger.element;

import java.util.HashSet;
import java.util.Set;

import fingerprint.DeviceInfoCollector;
import fingerprint.LocationCollector;
import fingerprint.FeatureHasher;
import fingerprint.FeatureValueProvider;
import fingerprint.DeviceInfoProvider;
import fingerprint.SdkConfig;
import fingerprint.NetworkInfoCollector;
import fingerprint.FeatureCollector;
import fingerprint.DeviceInfoProvider2;

public enum FeatureDict {

    /**
     * Type 0 skips the mask test in collect, so this and every other zero-typed entry always
     * reaches its provider.
     */
    CUST_ID("custID", "渠道ID", 0, FeatureValueProvider.getInstance()),
    PLATFORM("platform", "平台", 0, FeatureValueProvider.getInstance()),
    TIMESTAMP("timestamp", "当前时间", 0, FeatureValueProvider.getInstance()),
    SDK_VERSION("sdkVersion", "sdk 版本", 0, FeatureValueProvider.getInstance()),
    COOKIE_CODE("cookieCode", "缓存的加密cookie", 0, FeatureValueProvider.getInstance()),
    COOKIE_SOURCE("cookieSource", "是否为备份换机", 0, FeatureValueProvider.getInstance()),
    UUID("dfpUUID", "前端随机值", 0, FeatureValueProvider.getInstance()),
    // 设备信息收集
    ANDROID_ID("androidID", "android id", 0x20000, DeviceInfoProvider.getInstance()),
    PACKAGE_NAME("packageName", "应用包名", 0, DeviceInfoProvider.getInstance()),
    APP_VERSION("appVersion", "应用版本", 0, DeviceInfoProvider.getInstance()),
    PERMISSION("permission", "应用权限列表", 0L, DeviceInfoProvider.getInstance()),
    FIRST_INSTALL_TIME("firstInstallTime", "应用第一次安装时间", 0L, DeviceInfoProvider.getInstance()),
    APP_UPDATE_TIME("appUpdateTime", "应用最后一次更新时间", 0L, DeviceInfoProvider.getInstance()),
    APP_INSTALL_POSITION("appInstallPosition", "应用安装的位置", 0, DeviceInfoProvider.getInstance()),
    SIGN_ID("signId", "应用签名", 0x1000000L, DeviceInfoProvider.getInstance()),
    TIME_ZONE("timezone", "时区", 0x100000, DeviceInfoCollector.getInstance()),
    TIME_ZONE_OFFSET("timezoneOffset", "时区偏移", 0x100000, DeviceInfoCollector.getInstance()),
    BRIGHTNESS("brightness", "屏幕亮度", 0x400000, DeviceInfoCollector.getInstance()),
    STARTUP_TIME("startupTime", "开机时间", 0, DeviceInfoCollector.getInstance()),
    DEEP_SLEEP_TIME("deepSleepTime", "深度睡眠时间", 0, DeviceInfoCollector.getInstance()),
    SCREEN_OFF_TIME("screenOffTime", "熄屏时间", 0, DeviceInfoCollector.getInstance()),
    SYSTEM_VERSION("systemVersion", "系统版本", 0, DeviceInfoCollector.getInstance()),
    USER_AGENT("userAgent", "浏览器UA", 0, DeviceInfoCollector.getInstance()),
    RESOLUTION("resolution", "屏幕分辨率", 0x80, DeviceInfoCollector.getInstance()),
    LANGUAGE("language", "语言", 0, DeviceInfoCollector.getInstance()),
    CARRIER("carrier", "运营商", 0x2000, DeviceInfoCollector.getInstance()),
    GPS_ENABLE("gpsEnable", "开启GPS", 0x800, DeviceInfoCollector.getInstance()),
    DEVICE_NAME("deviceName", "手机名称", 0x8000, DeviceInfoCollector.getInstance()),
    /**
     * The six storage and memory entries share 0x4000000, so setting that single bit in the mask
     * disables all six together.
     */
    AVAILABLE_SD("availableSD", "SD卡可用容量", 0x4000000, DeviceInfoCollector.getInstance()),
    TOTAL_SD("totalSD", "SD卡总容量", 0x4000000, DeviceInfoCollector.getInstance()),
    AVAILABLE_SYSTEM("availableSystem", "系统可用容量", 0x4000000, DeviceInfoCollector.getInstance()),
    TOTAL_SYSTEM("totalSystem", "系统总容量", 0x4000000, DeviceInfoCollector.getInstance()),
    AVAILABLE_MEMORY("availableMemory", "内存可用容量", 0x4000000, DeviceInfoCollector.getInstance()),
    TOTAL_MEMORY("totalMemory", "内存总容量", 0x4000000, DeviceInfoCollector.getInstance()),
    BOARD("board", "设备基板", 0, DeviceInfoProvider2.getInstance()),
    BOOTLOADER("bootLoader", "设备引导程序版本号", 0, DeviceInfoProvider2.getInstance()),
    BRAND("brand", "设备品牌", 0L, DeviceInfoProvider2.getInstance()),
    CPU_ABI("cpuABI", "设备指令集", 0, DeviceInfoProvider2.getInstance()),
    DISPLAY("display", "设备显示的版本号", 0L, DeviceInfoProvider2.getInstance()),
    FINGER_PRINT("fingerprint", "设备的唯一标识", 0L, DeviceInfoProvider2.getInstance()),
    HARDWARE("hardware", "硬件名称", 0L, DeviceInfoProvider2.getInstance()),
    HOST("host", "设备主机地址", 0L, DeviceInfoProvider2.getInstance()),
    SYSTEM_ID("systemID", "设备版本号", 0, DeviceInfoProvider2.getInstance()),
    MANUFACTURER("manufacturer", "设备制造商", 0, DeviceInfoProvider2.getInstance()),
    MODEL("model", "手机型号", 0, DeviceInfoProvider2.getInstance()),
    PRODUCT("product", "产品型号", 0, DeviceInfoProvider2.getInstance()),
    TAGS("tags", "设备标签", 0, DeviceInfoProvider2.getInstance()),
    DEVICE_TYPE("deviceType", "设备类型", 0x200000000L, DeviceInfoProvider2.getInstance()),
    IS_HARMONY("isHarmony", "是否为鸿蒙系统", 0x400000000L, DeviceInfoProvider2.getInstance()),
    /**
     * The four battery entries share 0x200000 and are masked as one group.
     */
    BATTERY_STATUS("batteryStatus", "充电状态", 0x200000, DeviceInfoProvider2.getInstance()),
    BATTERY_LEVEL("batteryLevel", "电量", 0x200000, DeviceInfoProvider2.getInstance()),
    BATTERY_HEALTH("batteryHealth", "电池健康度", 0x200000, DeviceInfoProvider2.getInstance()),
    BATTERY_TEMPERATURE("batteryTemperature", "电池温度", 0x200000, DeviceInfoProvider2.getInstance()),
    // 特权信息收集
    IMEI("IMEI", "IMEI", 0x0000000000000004L, DeviceInfoProvider2.getInstance()),
    IMEIS("IMEIS", "IMEIS", 0x0080000000000000L, DeviceInfoProvider2.getInstance()),
    IMSI("IMSI", "IMSI", 0x0000000000000008L, DeviceInfoProvider2.getInstance()),
    CPU_NAME("cpuName", "cpu名称", 0L, DeviceInfoProvider2.getInstance()),
    HAS_SIM_CARD("hasSimCard", "是否包含SIM卡", 0L, DeviceInfoProvider2.getInstance()),
    SENSOR_LIST_HASH("sensorListHash", "传感器列表", 0x2000000L, DeviceInfoProvider2.getInstance()),
    SIM_COUNT("simCount", "sim卡数量", 0x10000000000L, DeviceInfoProvider2.getInstance()),
    // 网络信息收集
    WIFI_MAC_ADDRESS("wifiMacAddress", "mac地址", 0x1, NetworkInfoCollector.getInstance()),
    WIFI_LIST_HASH("wifiListHash", "wifi列表", 0x20, NetworkInfoCollector.getInstance()),
    CURRENT_WIFI("currentWiFi", "当前链接的wifi", 0x200, NetworkInfoCollector.getInstance()),
    NETWORK_TYPE("networkType", "网络类型", 0x40, NetworkInfoCollector.getInstance()),
    IS_ROAMING("isRoaming", "是否漫游", 0x4000000000L, NetworkInfoCollector.getInstance()),
    BLUETOOTH("bluetooth", "蓝牙mac", 0x2, NetworkInfoCollector.getInstance()),
    LOCAL_CODE("localCode", "本地IP", 0x10, NetworkInfoCollector.getInstance()),
    NETWORK_OPERATOR("networkOperator", "MCC +跨国公司的注册网络运营商", 0x100, NetworkInfoCollector.getInstance()),
    PHONE_TYPE("phoneType", "SIM卡提供的移动国家码和移动网络码", 0x400, NetworkInfoCollector.getInstance()),
    SIM_COUNTRY_ISO("simCountry", "SIM卡运营商的国家代码", 0x8000000000L, NetworkInfoCollector.getInstance()),
    NETWORK_COUNTRY_ISO("networkCountry", "注册的网络运营商的国家代码", 0x800000, NetworkInfoCollector.getInstance()),
    CCID("CCID", "CCID", 0L, NetworkInfoCollector.getInstance()),
    CCID_UPDATE_TIME("ccidUpdateTime", "CCID 更新时间", 0L, NetworkInfoCollector.getInstance()),
    CC_APP_ID("ccAppID", "app id", 0L, NetworkInfoCollector.getInstance()),
    WIFI_ENABLE("wifiEnable", "wifi开关", 0L, NetworkInfoCollector.getInstance()),
    // 位置信息收集
    BASE_STATION("baseStation", "当前基站信息", 0x1000, LocationCollector.getInstance()),
    NEARBY_BASE_STATION("nearbyBaseStation", "临近基站信息", 0x1000, LocationCollector.getInstance()),
    COORDINATES("coordinates", "经纬度", 0x4000, LocationCollector.getInstance()),
    IS_MOCK_LOCATION("isMockLocation", "虚拟定位（非root）", 0x2000000000L, LocationCollector.getInstance()),
    // 环境信息收集
    // VPN
    IS_VPN("isVPN", "使用VPN", 0x40000, FeatureCollector.getInstance()),
    // 代理
    IS_PROXY("isProxy", "使用代理", 0x80000, FeatureCollector.getInstance()),
    IS_XPOSED("isXposed", "使用xposed", 0x10000000, FeatureCollector.getInstance()),
    XPOSED_TAGS("xposedTags", "xposed标签", 0x10000000, FeatureCollector.getInstance()),
    // 越狱
    IS_ROOTED("isRooted", "越狱", 0x8000000, FeatureCollector.getInstance()),
    ROOT_TAGS("rootTags", "越狱标签", 0x8000000, FeatureCollector.getInstance()),
    // 模拟器
    IS_VM("isVM", "是否模拟器", 0x40000000, FeatureCollector.getInstance()),
    VM_NAME("vmName", "模拟器名称", 0x40000000, FeatureCollector.getInstance()),
    VM_TAGS("vmTags", "模拟器标签", 0x40000000, FeatureCollector.getInstance()),
    // 多开
    IS_MULTI("isMulti", "多开", 0x80000000L, FeatureCollector.getInstance()),
    MULTI_TAGS("multiTags", "多开标签", 0x80000000L, FeatureCollector.getInstance()),
    // 调试包相关
    IS_DEBUG_PACKAGE("isDebugPackage", "调试", 0x20000000, FeatureCollector.getInstance()),
    DEBUG_TAGS("debugTags", "调试标签", 0x20000000, FeatureCollector.getInstance()),
    // ADB与手机是否解锁BL
    ENABLE_ADB("enableAdb", "adb是否可用", 0x800000000L, FeatureCollector.getInstance()),
    IS_LOCK("isLock", "手机是否解锁bootloader", 0x1000000000L, FeatureCollector.getInstance()),
    // 其他
    IS_SCREEN_PROJECTION("isScreenProjection", "是否投屏", 0x20000000000L, FeatureCollector.getInstance()),
    IS_IN_CALL("isInCall", "是否通话中", 0x40000000000L, FeatureCollector.getInstance()),
    IS_SCREEN_SHARED("isScreenShared", "是否共享屏幕", 0x80000000000L, FeatureCollector.getInstance()),
    /**
     * The lookup key is "DDID", not the constant name, and getValueByName matches keys only.
     */
    DRM_ID("DDID", "数字ID", 0x100000000000L, DeviceInfoProvider.getInstance()),
    IS_FRIDA("isFrida", "是否安装了frida", 0x200000000000L, FeatureCollector.getInstance()),
    FRIDA_TAGS("fridaTags", "frida", 0x200000000000L, FeatureCollector.getInstance()),
    IS_INJECTED("isInjected", "是否注入", 0x400000000000L, FeatureCollector.getInstance()),
    IS_IN_AUDIO("isInAudio", "是否语音通话中", 0x800000000000L, FeatureCollector.getInstance()),
    DYNAMIC_LIB("dynamicLib", "非系统动态库", 0x1000000000000L, FeatureCollector.getInstance()),
    IS_MODIFY_HOSTS("isModifyHosts", "域名篡改", 0x2000000000000L, FeatureCollector.getInstance()),
    PARSE_IP("parseIP", "域名解析的IP地址", 0x4000000000000L, FeatureCollector.getInstance()),

    DNS("dns", "dns地址", 0x8000000000000L, FeatureCollector.getInstance()),
    IS_DEBUG("isDebug", "是否被调试中", 0x20000000L, FeatureCollector.getInstance()),
    IS_BACKGROUND("isBackground", "是否应用正在后台", 0x20000000000000L, FeatureCollector.getInstance()),
    /**
     * The product is 0x400000 shifted left by 32, which is 0x40000000000000 (bit 54); long factors
     * are needed because int arithmetic would overflow to 0.
     */
    IS_WIRED_HEADSET_ON("isWiredHeadsetOn", "是否插入耳机", 0x400000L * 0x10000L * 0x10000L, FeatureCollector.getInstance());

    /**
     * This is the key that getValueByName matches. It differs from the inherited Enum.name(),
     * which returns the constant identifier.
     */
    private final String name;
    private final String cname;
    /**
     * This is a bit set tested against the SdkConfig mask; zero means the feature is never masked.
     */
    private final long type;
    /**
     * One provider serves many constants, so it is handed the constant itself to tell which
     * feature is wanted.
     */
    private final FeatureHasher elements;

    /**
     * With a mask containing 0x4000000, TOTAL_SD gives 0x4000000 & 0x4000000 == 0x4000000 and
     * returns null, while BOARD, of type 0, is still hashed; callers cannot tell a masked feature
     * from any other null result.
     */
    private String collect() {
        // a feature whose type bits are all set in the mask is not collected
        if (this.type != 0L && (SdkConfig.getInstance().getLastSyncTime() & this.type) == this.type) {
            return null;
        }
        // The provider receives this constant and produces the string value for it.
        return elements.hash(this);
    }

    FeatureDict(String name, String cname, long type, FeatureHasher elements) {
        this.name = name;
        this.cname = cname;
        this.type = type;
        this.elements = elements;
    }

    /**
     * Returns a raw Set of provider objects, not features; the HashSet keeps only one of any
     * providers that are equal, so the result can be much smaller than the number of constants.
     */
    public static Set getIFeatures() {
        Set list = new HashSet();

        for (FeatureDict e : FeatureDict.values()) {

            list.add(e.elements);
        }

        return list;
    }

    /**
     * Scans every constant in declaration order and compares keys case-sensitively; an unknown
     * name, a null name (equals returns false) or a masked feature all yield null.
     */
    public static String getValueByName(String name) {
        FeatureDict[] featureNames = FeatureDict.values();
        for (FeatureDict e : featureNames) {
            if (!e.name.equals(name)) continue;
            return e.collect();
        }
        return null;
    }

    public String getCname() {
        return this.cname;
    }

    /**
     * This returns the key, such as "custID", not the constant identifier "CUST_ID".
     */
    public String getName() {
        return this.name;
    }

    /**
     * This is the raw bit set that collect compares with the mask.
     */
    public long getType() {
        return this.type;
    }
}

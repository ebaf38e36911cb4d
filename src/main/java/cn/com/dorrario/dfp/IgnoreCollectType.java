/*
 * Bit-flag constants for device attributes, each a distinct power of two, so any set of them
 * combines into one long with OR and is tested with AND. This combined long is what
 * FRMS.setIgnoreCollectType takes. The values run from 1 (2^0) up to IMEIS at 2^55, and 2^32 is
 * not assigned. Some constants are written as products: VPN is 131072 * 2 = 262144 (2^18), and
 * PARSE_IP is 281474976710656L * 4 = 2^50. The L on the first factor of PARSE_IP keeps that
 * multiplication in long range.
 */
package cn.com.dorrario.dfp;

/**
 * Test a flag with (mask & FLAG) != 0. For a mask of 12, (12 & IMEI) is 4, so IMEI is set, while
 * (12 & LOCAL_CODE) is 0, so LOCAL_CODE is not. Masks must be built and held in long variables,
 * because most constants above 2^30 do not fit in an int.
 */
public interface IgnoreCollectType {
    /**
     * 该字段用于收集WiFi MAC地址
     */
    long WIFI_MAC_ADDRESS = 1;
    /**
     * 该字段用于收集蓝牙相关信息
     */
    long BLUETOOTH = 2;
    /**
     * 该字段用于收集IMEI相关信息
     */
    long IMEI = 4;
    /**
     * 该字段用于收集IMSI相关信息（国际移动用户识别码）
     */
    long IMSI = 8;
    /**
     * 该字段用于收集本机编号相关信息
     */
    long LOCAL_CODE = 16;
    /**
     * 该字段用于收集手机中的Wi-Fi列表信息
     */
    long WIFI_LIST_HASH = 32;
    /**
     * 该字段用于收集手机网络类型信息
     */
    long NETWORK_TYPE = 64;
    /**
     * 该字段用于收集屏幕分辨率信息
     */
    long RESOLUTION = 128;
    /**
     * 该字段用于收集手机网络运营商信息
     */
    long NETWORK_OPERATOR = 256;
    /**
     * 该字段用于收集当前连接的Wi-Fi信息
     */
    long CURRENT_WIFI = 512;
    /**
     * 该字段用于收集手机类型信息
     */
    long PHONE_TYPE = 1024;
    /**
     * 该字段用于收集GPS是否开启
     */
    long GPS_ENABLE = 2048;
    /**
     * 该字段用于收集手机信号基站信息
     */
    long STATION = 4096;
    /**
     * 该字段用于收集运营商信息
     */
    long CARRIER = 8192;
    /**
     * 该字段用于收集地理坐标信息
     */
    long COORDINATES = 16384;
    /**
     * 该字段用于收集设备名称信息
     */
    long DEVICE_NAME = 32768;
    /**
     * 该字段用于收集存储空间信息
     */
    long STORAGE = 65536;
    /**
     * 该字段用于收集安卓id信息
     */
    long ANDROID_ID = 131072;
    /**
     * 该字段用于收集虚拟专用网络信息
     */
    long VPN = 131072 * 2;
    /**
     * 该字段用于收集Android动态链接库信息
     */
    long DYNAMIC_LIB = 281474976710656L;
    /**
     * 该字段用于收集时区信息
     */
    long TIME_ZONE = 1048576;
    /**
     * 该字段用于收集代理信息
     */
    long PROXY = 524288;
    /**
     * 该字段用于收集电池信息
     */
    long BATTERY = 2097152;
    /**
     * 该字段用于收集亮度信息
     */
    long BRIGHTNESS = 4194304;
    /**
     * 该字段用于收集网络所属国家信息
     */
    long NETWORK_COUNTRY = 8388608;
    /**
     * 该字段用于收集存储大小信息
     */
    long STORAGE_SIZE = 67108864;
    /**
     * 该字段用于收集是否Root信息
     */
    long ROOT = 134217728;
    /**
     * 该字段用于收集xposed信息
     */
    long XPOSED = 268435456;
    /**
     * 该字段用于收集debug信息
     */
    long DEBUG = 536870912;
    /**
     * 该字段用于收集是否运行在虚拟机信息
     */
    long VM = 1073741824;
    /**
     * Equals 2^31, which needs the L suffix: 2147483648 is one past Integer.MAX_VALUE and would
     * not compile as an int literal. Every larger constant below is likewise a long literal.
     */
    long MULTI = 2147483648L;
    /**
     * 该字段用于收集设备类型信息
     */
    long DEVICE_TYPE = 8589934592L;
    /**
     * 该字段用于收集是否鸿蒙系统信息
     */
    long IS_HARMONY = 17179869184L;
    /**
     * 该字段用于收集是否开启adb信息
     */
    long ENABLE_ADB = 34359738368L;
    /**
     * 该字段用于收集是否锁屏信息
     */
    long IS_LOCK = 68719476736L;
    /**
     * 该字段用于收集是否模拟位置信息
     */
    long IS_MOCK_LOCATION = 137438953472L;
    /**
     * 该字段用于收集是否漫游信息
     */
    long IS_ROAMING = 274877906944L;
    /**
     * 该字段用于收集sim卡数量信息
     */
    long SIM_COUNT = 1099511627776L;
    /**
     * 该字段用于收集SIM卡所属国家信息
     */
    long SIM_COUNTRY = 549755813888L;
    /**
     * 该字段用于收集是否存在frida信息
     */
    long IS_FRIDA = 35184372088832L;
    /**
     * 该字段用于收集屏幕是否共享信息
     */
    long IS_SCREEN_SHARED = 8796093022208L;
    /**
     * 该字段用于收集是否被注入信息
     */
    long IS_INJECTED = 70368744177664L;
    /**
     * 该字段用于收集是否连接调试器信息
     */
    long IS_DEBUG_CONNECTED = 4503599627370496L;
    /**
     * 该字段用于收集是否正在通话中信息
     */
    long IS_IN_CALL = 4398046511104L;
    /**
     * 该字段用于收集应用前后台信息
     */
    long IS_BACKGROUND = 9007199254740992L;
    /**
     * 该字段用于收集是否插入有线耳机信息
     */
    long IS_WIRED_HEADSET_ON = 18014398509481984L;
    /**
     * 该字段用于收集音频状态信息
     */
    long IS_IN_AUDIO = 140737488355328L;
    /**
     * 该字段用于收集是否投屏信息
     */
    long IS_SCREEN_PROJECTION = 2199023255552L;
    /**
     * 该字段用于收集多个IMEI信息
     */
    long IMEIS = 36028797018963968L;
    /**
     * 该字段用于收集传感器信息
     */
    long SENSOR = 33554432;
    /**
     * 该字段用于收集DNS信息
     */
    long DNS = 2251799813685248L;
    /**
     * 该字段用于收集签名ID信息
     */
    long SIGN_ID = 16777216;

    /**
     * 该字段用于收集DRM ID信息
     */
    long DRM_ID = 17592186044416L;
    /**
     * 该字段用于收集hosts是否被修改信息
     */
    long IS_MODIFY_HOSTS = 562949953421312L;
    /**
     * 该字段用于收集IP解析信息
     */
    long PARSE_IP = 281474976710656L * 4;
}

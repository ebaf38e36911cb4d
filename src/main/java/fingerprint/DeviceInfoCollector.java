/*
 * Collects device and user readings on Android as text for a fingerprint. The singleton answers
 * hash by mapping each FeatureDict value to one collector method, turning numbers into decimal
 * strings and returning null for values it does not map. Most collectors read the Context from
 * SdkConfig and return null or zero without it. Each collector catches its own failures, logs
 * through Logger2 and returns a fallback instead of throwing, and several strip '=' and '&' from
 * their text.
 */
package fingerprint;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.DisplayMetrics;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 采集设备及用户相关的信息
 */
@SuppressLint("MissingPermission")
public class DeviceInfoCollector implements FeatureHasher {

  /**
   * Holder class, so INSTANCE is built on the first getInstance call, and class initialization
   * makes that happen once.
   */
  public static class InstanceHolder {
    public static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();
  }

  public static DeviceInfoCollector getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * 采集应用更新时间
   */
  public static String getAppUpdateTime() {
    // Returns the epoch-millisecond time of the app's last install or update as text; null without
    // a Context, "0" when the package is not found.
    Context context = SdkConfig.getInstance().getContext();
    if (context == null) {
      return null;
    }
    String appInstallTime;
    try {
      PackageInfo info =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      appInstallTime = String.valueOf(info.lastUpdateTime);
    } catch (PackageManager.NameNotFoundException e) {
      Logger2.warn("First install time get failed");
      appInstallTime = "0";
    }
    return appInstallTime;
  }

  /**
   * Numeric collectors fall back to zero, which becomes "0" here, while string collectors may
   * yield null.
   */
  @Override
  public String hash(FeatureDict featureDict) {
    String collect;
    switch (featureDict) {
      case TIME_ZONE:
        collect = this.getTimeZone();
        break;
      case TIME_ZONE_OFFSET:
        collect = this.getTimeZoneOffset();
        break;
      case BRIGHTNESS:
        collect = String.valueOf(this.getScreenBrightness());
        break;
      case APP_UPDATE_TIME:
        collect = getAppUpdateTime();
        break;
      case DEEP_SLEEP_TIME:
        collect = this.getDeepSleepTime();
        break;
      case SCREEN_OFF_TIME:
        collect = this.getScreenOffTime();
        break;
      case SYSTEM_VERSION:
        collect = this.getSystemVersion();
        break;
      case USER_AGENT:
        collect = this.getUserAgent();
        break;
      case AVAILABLE_SD:
        collect = this.getAvailableSd();
        break;
      case AVAILABLE_MEMORY:
        collect = String.valueOf(this.getAvailableMemory());
        break;
      case AVAILABLE_SYSTEM:
        collect = String.valueOf(this.getAvailableSystem());
        break;
      case TOTAL_MEMORY:
        collect = String.valueOf(this.getTotalMemory());
        break;
      case TOTAL_SD:
        collect = this.getTotalSd();
        break;
      case TOTAL_SYSTEM:
        collect = String.valueOf(this.getTotalSystem());
        break;
      case RESOLUTION:
        collect = this.getResolution();
        break;
      case LANGUAGE:
        collect = this.getLanguage2();
        break;
      case CARRIER:
        collect = this.getCarrier();
        break;
      case GPS_ENABLE:
        collect = this.getGpsEnable();
        break;
      case DEVICE_NAME:
        collect = this.getDeviceName();
        break;
      case STARTUP_TIME:
        collect = String.valueOf(this.getStartupTime());
        break;
      // FeatureDict values without a case here yield null.
      default:
        collect = null;
        break;
    }
    return collect;
  }

  /**
   * Holds no cached readings, so there is nothing to reset.
   */
  @Override
  public void clear() {}

  /**
   * ====================================================================================================
   * 以下为采集项实现
   * ====================================================================================================
   */
  public final long getAvailableMemory() {// 获取android当前可用内存大小
    // Reads availMem in bytes; if the activity service is missing, the new MemoryInfo is returned
    // without being filled.
    Context context = SdkConfig.getInstance().getContext();
    if (context == null) {
      return 0;
    }
    try {
      ActivityManager activityManager =
          (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      if (activityManager != null) {
        activityManager.getMemoryInfo(memoryInfo);
      }
      // 当前系统可用内存
      return memoryInfo.availMem;
    } catch (Exception e) {
      Logger2.error("Available Memory Collect Error");
      return 0;
    }
  }

  public final String getAvailableSd() {
    return null;
  }

  /**
   * Free bytes on the data partition, block size times available blocks: 4,096-byte blocks with
   * 1,000,000 free give 4,096,000,000.
   */
  public final long getAvailableSystem() {
    long blockSize;
    long freeBlocks;
    try {
      StatFs stf = new StatFs(Environment.getDataDirectory().getPath());
      blockSize = stf.getBlockSizeLong();
      freeBlocks = stf.getAvailableBlocksLong();
      return (blockSize * freeBlocks);
    } catch (Exception e) {
      Logger2.error("Available System Collect Error");
      return 0;
    }
  }

  /**
   * Returns the raw system brightness setting, or 0 without a Context or when the setting cannot
   * be read.
   */
  public final int getScreenBrightness() {
    try {
      Context context = SdkConfig.getInstance().getContext();
      if (context != null) {
        return Settings.System.getInt(
            context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
      }
    } catch (Exception e) {
      Logger2.error("Screen Brightness Collect Error");
    }
    return 0;
  }

  public final String getDeepSleepTime() {
    try {
      // elapsedRealtime counts deep sleep and uptimeMillis does not, so the difference is
      // milliseconds asleep since boot: 9,000,000 minus 6,000,000 gives "3000000".
      return String.valueOf(
          android.os.SystemClock.elapsedRealtime() - android.os.SystemClock.uptimeMillis());
    } catch (Exception e) {
      Logger2.error("Deep sleep Time Collect Error");
      return "0";
    }
  }
  /**
   * 获取运营商信息
   */
  public final String getCarrier() {
    String carrier;
    Context context = SdkConfig.getInstance().getContext();
    if (context == null) {
      return null;
    }
    // Without READ_PHONE_STATE, or with no active subscription, CcidUtil's default carrier is
    // used; otherwise the first active subscription's carrier name, and any failure gives an empty
    // string.
    if (!CcidUtil.checkPermission("android.permission.READ_PHONE_STATE")) {
      carrier = CcidUtil.getDefaultCarrier();
    } else {
      try {
        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
        List<SubscriptionInfo> subscriptionInfos =
            subscriptionManager.getActiveSubscriptionInfoList();
        if (subscriptionInfos == null || subscriptionInfos.isEmpty()) {
          carrier = CcidUtil.getDefaultCarrier();
        } else {
          SubscriptionInfo carrierXSubscriptionInfo = subscriptionInfos.get(0);
          carrier = carrierXSubscriptionInfo.getCarrierName().toString();
        }
      } catch (Exception e) {
        Logger2.error("Carrier Collect Error");
        carrier = "";
      }
    }
    return carrier;
  }

  public final String getDeviceName() {
    // From S on the adapter name needs BLUETOOTH_CONNECT, before that BLUETOOTH; a missing
    // permission returns null before the adapter is touched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // Android 12+
      if (!CcidUtil.checkPermission("android.permission.BLUETOOTH_CONNECT")) {
        return null;
      }
    } else {
      if (!CcidUtil.checkPermission("android.permission.BLUETOOTH")) {
        return null;
      }
    }
    try {
      // On a device without Bluetooth getDefaultAdapter returns null, and the resulting exception
      // is caught, giving null.
      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      return adapter.getName();
    } catch (Exception e) {
      Logger2.error("DeviceName Collect Error");
      return null;
    }
  }

  public final String getLanguage2() {
    Context context = SdkConfig.getInstance().getContext();
    if (context != null) {
      try {
        // Uses only the first, highest-priority locale and returns its language code, such as
        // "en".
        LocaleList localeList = context.getResources().getConfiguration().getLocales();
        Locale locale = localeList.get(0);
        return locale.getLanguage();
      } catch (Exception e) {
        Logger2.error("Launage Collect Error");
        return null;
      }
    }
    return null;
  }

  public final String getGpsEnable() {
    Context context = SdkConfig.getInstance().getContext();
    if (context == null) {
      return null;
    }
    String enable;
    try {
      LocationManager locationManager =
          (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      // "1" only when the location service exists and the GPS provider is enabled, "0" otherwise,
      // null on failure.
      boolean gpsEnable =
          (locationManager != null)
              && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
      enable = gpsEnable ? "1" : "0";
    } catch (Exception e) {
      Logger2.error("GpsEnable Collect Error");
      enable = null;
    }
    return enable;
  }

  public final long getStartupTime() {
    try {
      // Boot time in epoch seconds: wall clock minus time since boot, divided by 1000; 5,000,000
      // ms on the clock with 2,000,000 ms since boot gives 3000.
      return (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000;
    } catch (Exception e) {
      Logger2.error("LastStartUpTime Collect Error");
      return 0;
    }
  }

  /**
   * 采集系统版本号
   */
  public final String getSystemVersion() {
    String systemVersion = null;
    systemVersion = Build.VERSION.RELEASE;
    return systemVersion.replace("=", "").replace("&", "");
  }

  public final String getResolution() {
    Context context = SdkConfig.getInstance().getContext();
    String resolution = null;
    if (context != null) {
      try {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Display size in pixels as "[width,height]", for example "[1080,2340]".
        resolution =
            "[" + displayMetrics.widthPixels + "," + displayMetrics.heightPixels + "]";
      } catch (Exception e) {
        Logger2.error("Resolution Collect Error");
        return null;
      }
    }
    return resolution != null ? resolution.replace("=", "").replace("&", "") : null;
  }

  public final String getScreenOffTime() {
    Context context = SdkConfig.getInstance().getContext();
    if (context == null) {
      return null;
    }
    try {
      // Screen timeout setting in milliseconds; a read failure gives "0".
      int screenOffTime = Settings.System.getInt(
          context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
      return String.valueOf(screenOffTime);
    } catch (Exception e) {
      Logger2.error("screen off time collect error");
      return "0";
    }
  }

  public final String getTimeZone() {
    try {
      String id = TimeZone.getDefault().getID();
      return id.replace("=", "").replace("&", "");
    } catch (Exception e) {
      Logger2.error("Timezone Collect Error");
      return null;
    }
  }

  public final String getTimeZoneOffset() {
    try {
      // The raw offset ignores daylight saving; milliseconds become signed minutes, so 28,800,000
      // gives "+480", -18,000,000 gives "-300" and zero gives "+0".
      int offset = TimeZone.getDefault().getRawOffset() / 1000 / 60;
      return offset >= 0 ? "+" + offset : String.valueOf(offset);
    } catch (Exception e) {
      Logger2.error("Timezone offset Collect Error");
      return null;
    }
  }

  public final long getTotalMemory() {
    long totalMemory;
    try {
      FileReader fileReader = new FileReader("/proc/meminfo");
      BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);

      // 首行为 MemTotal，单位 kB
      String line = bufferedReader.readLine();
      // Splitting "MemTotal: 3809224 kB" on whitespace puts the number at index 1; the return
      // multiplies it by 1024 into bytes, giving 3,900,645,376.
      totalMemory = Long.valueOf(line.split("\\s+")[1]).intValue();
      bufferedReader.close();
    } catch (Exception e) {
      Logger2.error("Total Memory Collect Error");
      return 0;
    }
    return totalMemory * 1024;
  }

  public final String getTotalSd() {
    return null;
  }

  public final long getTotalSystem() {
    long blockSize;
    long blockCount;
    try {
      // Total bytes on the data partition, block size times total block count.
      StatFs stf = new StatFs(Environment.getDataDirectory().getPath());
      blockSize = stf.getBlockSizeLong();
      blockCount = stf.getBlockCountLong();
      return (blockSize * blockCount);
    } catch (Exception e) {
      Logger2.error("TOTAL System Collect Error");
      return 0;
    }
  }

  public final String getUserAgent() {
    try {
      // Returns the http.agent system property without '=' and '&', or null when it is unset or
      // reading fails.
      String userAgent = System.getProperty("http.agent");
      if (userAgent != null) {
        return userAgent.replace("=", "").replace("&", "");
      } else {
        return null;
      }
    } catch (Exception e) {
      Logger2.error("userAgent collect error");
    }
    return null;
  }
}

/*
 * Turns FeatureDict keys into device readings as strings: Build values are returned directly,
 * while battery, telephony, CPU, SIM, sensor and Harmony values come from helper methods. hash is
 * the entry point and returns null for any key it does not handle. Telephony readers share one
 * cached TelephonyManager taken from the context held by SdkConfig, and clear drops it so the next
 * call fetches it again; the sensor string is cached separately and is kept by clear. Readers that
 * need READ_PHONE_STATE check it first and return null without it, and IMEI values of 14 or 16
 * digits are rebuilt to 15 digits with a Luhn check digit.
 */
package fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;
import java.util.List;

public class DeviceInfoProvider2 implements FeatureHasher {

    /**
     * Set by getSensorList only when a build succeeds and reused afterwards; clear does not reset
     * it.
     */
    public String sensorCache=null;

	/**
	 * Filled lazily by getTelephonyManager and stays null while SdkConfig has no context.
	 */
	public TelephonyManager telephonyManager;

    /**
     * Holder idiom: the JVM creates the single instance when getInstance first touches this class,
     * and class initialisation makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static final DeviceInfoProvider2 instance = new DeviceInfoProvider2();
    }

    public static DeviceInfoProvider2 getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    @SuppressLint("HardwareIds")
    public String hash(final FeatureDict key) {

        switch (key) {
            case BOARD:
                return Build.BOARD;
            case BOOTLOADER:
                return Build.BOOTLOADER;
            case BRAND:
                return Build.BRAND;
            case CPU_ABI:
                // SUPPORTED_ABIS is an array, so Arrays.toString renders it as bracketed,
                // comma-separated text.
                return Arrays.toString(Build.SUPPORTED_ABIS);
            case DISPLAY:
                return Build.DISPLAY;
            case FINGER_PRINT:
                return Build.FINGERPRINT;
            case HARDWARE:
                return Build.HARDWARE;
            case HOST:
                return Build.HOST;
            case SYSTEM_ID:
                return Build.ID;
            case MANUFACTURER:
                return Build.MANUFACTURER;
            case MODEL:
                return Build.MODEL;
            case PRODUCT:
                return Build.PRODUCT;
            case TAGS:
                return Build.TAGS;
            case DEVICE_TYPE:
                return getDeviceType();
            case IS_HARMONY:
                return getHarmony();
            case BATTERY_STATUS: // 电池状态
                return getBatteryStatus();
            case BATTERY_LEVEL:
                return getBatteryLevel();
            case BATTERY_HEALTH:
                return getBatteryHealth();
            case BATTERY_TEMPERATURE:
                return getBatteryTemperature();
            case IMEI:
                return getImei();
            case IMEIS:
                return getImeis();
            case IMSI:
                return getImsi();
            case CPU_NAME:
                return getCpuName();
            case HAS_SIM_CARD:// 是否是有sim卡
                return getHasSimCard();
            case SENSOR_LIST_HASH:
                // Hashes the sensor description. When getSensorList returns null, that null is
                // passed to CcidUtil.hash, which decides how to handle it.
                return CcidUtil.hash(getSensorList());
            case SIM_COUNT:
                return getSimCount();

            default:
                return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String getImei() {

	// Without READ_PHONE_STATE the method returns null before touching TelephonyManager.
	if (!CcidUtil.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) return null;
	String imei = null;

	try {

		TelephonyManager tm = this.getTelephonyManager();
		if (tm != null) {
			// getImei exists from API 26, so older releases fall back to getDeviceId.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				imei = tm.getImei();

			} else {

				imei = tm.getDeviceId();
			}

			// Null, empty and all-zero values are returned unchanged, without stripping or
			// check-digit work.
			if (imei == null || imei.isEmpty()) return imei;
			if (imei.matches("0+")) return imei; // 说明 IME I 获取失败

			// 优化IMEI的采集问题
			String tempImei = null;
			// A 15-character value is taken as complete. As in every other returned form, "=" and
			// "&" are removed, since those characters act as separators in query strings.
			if (imei.length() == 15) return imei.replace("=", "").replace("&", "");
			else if (imei.length() == 14 && imei.matches("[0-9]+")) {
				// 如果IMEI只是长度为14位数字,则手动计算校验位
				tempImei = appendCheckDigit(imei);
				// For 14 characters, appendCheckDigit always returns a value, so the fallback to
				// the raw imei does not trigger on this path.
				return tempImei == null ? imei : tempImei.replace("=", "").replace("&", "");
			}

			else if (imei.length() == 16 && imei.matches("[0-9]+")) {
				// 如果IMEI长度16位那么只取前面14位数并计算校验位
				tempImei = appendCheckDigit(imei.substring(0, 14));
				return tempImei == null ? imei : tempImei.replace("=", "").replace("&", "");
			} else return imei.replace("=", "").replace("&", "");

		}
		return imei;
	} catch (Exception e) {
		// Any failure, including a SecurityException from the telephony call, is logged, and the
		// value read so far (usually null) is returned.
		Logger2.debug("IMEI collect error");
	}
        return imei;
    }

    /**
     * Luhn check digit: the digits are taken in pairs, the first of each pair is added, and the
     * second is doubled, with 9 subtracted when the doubled value reaches 10. Example
     * "12345678901234": pair sums 5, 11, 8, 14, 9, 5 and 11 give 63; 63 % 10 is 3, so the check
     * digit is 7 and the result is "123456789012347". Input that is not 14 characters long gives
     * null, and a non-digit throws NumberFormatException.
     */
    public final String appendCheckDigit(String imei) {
        String result = null;
        if (imei.length() == 14){
            // param可为14位 手动计算校验位
            char[] chars_1 = imei.toCharArray();
            int total = 0;
            // 将14位数字从左往右 按照每两位分组计算总和
            for (int i = 0; i < chars_1.length; i+=2) {
                // 每组的第一个数字相加
                int j = Integer.parseInt(String.valueOf(chars_1[i]));

                // 将每组的第二个数 * 2
                int k = Integer.parseInt(String.valueOf(chars_1[i+1])) * 2;

                // 如果每组第二个数乘2的值大于等于10 则 - 9
                if (k >= 10) {
                    k = k - 9;
                }

                // 将j和k累加到总和total
                total = total + j + k;
            }

            int result_2 = total%10;
            int checkDigit = 0;
            // When the total is a multiple of 10, the check digit is 0 rather than 10, so it stays
            // a single digit.
            if (result_2 != 0) {
                checkDigit = 10 - result_2;
            }
            result = imei + checkDigit;
        }
        return result;
    }

    @Override
    public void clear() {
        // Only the cached TelephonyManager is dropped; sensorCache survives.
        telephonyManager = null;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String getImeis() {

       // The result lists slot 0 and then slot 1, each followed by a comma, such as "A,B,". A slot
       // whose IMEI is null, empty or all zeros adds only its comma, so ",," means neither slot
       // produced a value. With no TelephonyManager the result is "", and without the permission
       // it is null.
       StringBuilder stringBuilder = new StringBuilder();
       if (!CcidUtil.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) return null;

        try {
            TelephonyManager tm = this.getTelephonyManager();

            // Only two slots are read; any further slots are ignored.
            int slotMax = 2;
            for (int slot = 0; slot < slotMax; slot ++) {

                String imei = "";
                if (tm != null ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Each slot is normalised the same way as in getImei, except that failed
                        // readings are skipped instead of returned.
                        imei = tm.getImei(slot);
                    } else {
                        imei = tm.getDeviceId(slot);
                    }
                    if (imei == null || imei.isEmpty()) {

                    } else {
                        if (imei.matches("0+")) ; // 说明 IME I 获取失败
                        else {
                            // 优化IMEI的采集问题
                            if (imei.length() == 15) {
                                imei = imei.replace("=", "").replace("&", "");
                                stringBuilder.append(imei);
                            } else if (imei.length() == 14 && imei.matches("[0-9]+")) {

                                // 如果IMEI只是长度为14位数字,则手动补齐校验位
                                imei = appendCheckDigit(imei);
                                if (imei != null) {
                                    imei = imei.replace("=", "").replace("&", "");
                                    stringBuilder.append(imei);
                                }
                            }else if(imei.length() == 16 && imei.matches("[0-9]+")){
                                // 如果IMEI长度16位那么只取前面14位数做补齐
                                imei = appendCheckDigit(imei.substring(0,14));
                                if (imei != null) {
                                    imei = imei.replace("=", "").replace("&","");
                                    stringBuilder.append(imei);
                                }
                            }else{
                                imei = imei.replace("=","").replace("&","");
                                stringBuilder.append(imei);
                            }
                        }
                    }
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        }catch (Exception e) {
            // On an error, whatever slots were gathered so far are returned, so the string may
            // hold only part of the list.
            Logger2.debug("imeis Collect Error" + e.getMessage());
        }
        return stringBuilder.toString();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String getImsi() {
        try {
            // A null subscriber ID makes the replace call throw. That is caught and gives null, as
            // does a SecurityException.
            if (!CcidUtil.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) return null;
            TelephonyManager tm = this.getTelephonyManager();
            if (tm != null) {
                String subscriberId = tm.getSubscriberId();
                return subscriberId.replace("=", "").replace("&", "");
            }
        } catch (Exception e) {
            Logger2.debug("IMEI 获取失败");
        }
        return null;
    }

    public final String getBatteryHealth() {
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
            try {
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // Passing a null receiver returns the current sticky ACTION_BATTERY_CHANGED intent
                // without registering anything, so nothing needs unregistering.
                Intent batteryStatus = context.registerReceiver(null, ifilter);
                if (batteryStatus != null) {
                    // A missing extra gives 0; otherwise the raw BatteryManager health code is
                    // returned as text.
                    int health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                    return String.valueOf(health);
                }
            } catch (Exception e) {
                Logger2.warn("Battery Collect Error");
            }
        }
        return null;
    }

    public final String getBatteryLevel() {
        Context context = SdkConfig.getInstance().getContext();
        if ( context != null) {
            try {
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = context.registerReceiver(null, ifilter);
                if (batteryStatus != null) {
                    // The raw EXTRA_LEVEL is returned without dividing by EXTRA_SCALE, so the
                    // value is on a scale this method does not read.
                    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    return String.valueOf(level);
                }
            } catch (Exception e) {
                Logger2.warn("Battery Collect Error");
            }
        }
        return null;
    }

    public final String getBatteryStatus() {
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
            try {
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = context.registerReceiver(null, ifilter);
                if (batteryStatus != null) {
                    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

                    // BatteryManager status is recoded as 1 unknown, 2 not charging, 3 charging, 4
                    // full and 5 discharging. Any other value, including 0 from a missing extra,
                    // stays "1".
                    String statu = "1";
                    switch (status){
                        case BatteryManager.BATTERY_STATUS_UNKNOWN:
                            statu = "1";
                            break;
                        case BatteryManager.BATTERY_STATUS_CHARGING:
                            statu = "3";
                            break;
                        case BatteryManager.BATTERY_STATUS_DISCHARGING:
                            statu = "5";
                            break;
                        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                            statu = "2";
                            break;
                        case BatteryManager.BATTERY_STATUS_FULL:
                            statu = "4";
                            break;
                    }
                    return statu;
                }
            } catch (Exception e) {
                Logger2.warn("Battery Collect Error");
            }
        }
        return null;
    }

    public final String getBatteryTemperature() {
        Context context = SdkConfig.getInstance().getContext();
        if ( context != null) {
            try {
                IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = context.registerReceiver(null, ifilter);
                if (batteryStatus != null) {
                    // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 means 31.2 °C;
                    // the value is returned unscaled.
                    int temp = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                    return String.valueOf(temp);
                }
            } catch (Exception e) {
                Logger2.warn("Battery Collect Error");
            }
        }
        return null;
    }

	public final String getDeviceType(){
		// An empty property gives "unkown" and exactly "tablet" gives "pad". Any other value,
		// including a list such as "tablet,nosdcard", gives "phone".
		String prop = "ro.build.characteristics";
		String typeProp = CcidUtil.getSystemProperty(prop);
		if(TextUtils.isEmpty(typeProp)){
			return "unkown" ;
		}
		if("tablet".equals(typeProp)){
			return "pad";
		}
		return "phone";
	}

    public final String getCpuName() {
        // Try-with-resources closes both readers even when parsing throws.
        try (FileReader fr = new FileReader("/proc/cpuinfo");
             BufferedReader br = new BufferedReader(fr)) {
            String text = br.readLine();
            // Only the first line of /proc/cpuinfo is read, and the text after the first colon and
            // the whitespace that follows it is returned; the limit of 2 keeps any later colons. A
            // line without that separator makes array[1] throw, and an empty file gives null text;
            // both are caught and give null.
            String[] array = text.split(":\\s+", 2);
            return array[1];
        } catch (Exception e) {
            Logger2.warn("CpuName Collect Error");
        }
        return null;
    }

	public TelephonyManager getTelephonyManager() {
		// Fetched once and cached. If the context is null, the field stays null and the fetch is
		// tried again on the next call.
		if (telephonyManager == null) {
			Context context = SdkConfig.getInstance().getContext();
			if (context != null) {
				telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			}
		}
		return telephonyManager;
	}

    public final String getHasSimCard() {
        Context context = SdkConfig.getInstance().getContext();
        if (context == null) return null;
        try {
            TelephonyManager tm = this.getTelephonyManager();
            // When no TelephonyManager is available, this call throws; the exception is caught and
            // the method falls through to "0", while a missing context gives null.
            int simState = tm.getSimState();
            // Absent and unknown states both count as no SIM; ready, locked and every other state
            // count as a SIM being present.
            return (simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN) ? "1" : "0";
        } catch (Exception e) {
            Logger2.error("Has Sim Card Collect Error");
        }
        return "0";
    }

    // 判断鸿蒙系统
    public final String getHarmony() {
        String platFormInfo = HarmonyDetector.getInstance().getPlatformInfo();
        // The result is "1" if the platform string contains a 1 anywhere; a null string gives "0".
        boolean isHarmony = platFormInfo != null && platFormInfo.contains("1");
            return isHarmony ? "1" : "0";
    }

    /** 获取sensor list的信息*/
    public String getSensorList() {
        // A cached string is returned without checking again. Only successful builds are cached,
        // so null results are retried on the next call.
        if(!TextUtils.isEmpty(sensorCache)){
            return  sensorCache;
        }
        Context context = SdkConfig.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
			SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			if (manager != null) {
				List<Sensor> sensorList = manager.getSensorList(Sensor.TYPE_ALL);
				StringBuilder sb = new StringBuilder();

					sb.append("[");
					// An empty or null list returns null before anything is cached.
					if (sensorList == null || sensorList.isEmpty()) return null;
					for (Sensor s: sensorList) {
						// Each sensor adds nine comma-terminated values: id, type, name, version,
						// vendor, maximum range, minimum delay, power and resolution.
						sb.append(s.getId()).append(",");
						sb.append(s.getType()).append(",");
						sb.append(s.getName()).append(",");
						sb.append(s.getVersion()).append(",");
						sb.append(s.getVendor()).append(",");
						sb.append(s.getMaximumRange()).append(",");
						sb.append(s.getMinDelay()).append(",");
						sb.append(s.getPower()).append(",");
						sb.append(s.getResolution()).append(",");

               		 }
				// The final comma is replaced by "]", so one sensor yields "[v1,...,v9]".
				String sensorListStr = sb.substring(0, sb.length() - 1) + "]";

				// 移除拼接结果中的&和=符号
				sensorCache = sensorListStr.replace("&","").replace("=","");
				return  sensorCache;
			}
		} catch (Exception e) {
			Logger2.warn("sensor list collect failed");
		}
        return null;
    }

    //  判断当前手机插入的sim卡张数
    @SuppressLint("MissingPermission")
    public final String getSimCount() {
        Context context = SdkConfig.getInstance().getContext();
        if (context == null) {
            return null;
        }
        if (!CcidUtil.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) return null;

        try {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(SubscriptionManager.class);
            // Counts active subscriptions, not physical slots; a missing context or permission
            // gives null, and errors are logged and also give null.
            int activeSimCards = subscriptionManager.getActiveSubscriptionInfoCount();
            return String.valueOf(activeSimCards);
        }catch (Exception e){
            Logger2.warn("sim card count collect fail");
        }
        return null;
    }
}

package com.bratenix.core.dfp;

import android.content.Context;
import android.text.TextUtils;

/**
 * 设备指纹：DeviceNewUtil 采集的设备信息，传入经纬度时附加在末尾（2041 经度，2043 纬度）。
 */
public class DeviceUtil {

    public static String getDevicesInfo(Context context, String longitude, String latitude) {
        StringBuilder info = new StringBuilder(DeviceNewUtil.getInstance(context.getApplicationContext()).getDeviceInfo());
        if (!TextUtils.isEmpty(longitude)) {
            info.append("|2041:").append(longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            info.append("|2043:").append(latitude);
        }
        return info.toString();
    }
}

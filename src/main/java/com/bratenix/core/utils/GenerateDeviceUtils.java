package com.bratenix.core.utils;

import android.content.Context;

import com.bradafen.base.utils.DeviceIdUtil;

/**
 * SDK 使用的设备标识，与应用的安装标识为同一个（见 DeviceIdUtil）。
 */
public class GenerateDeviceUtils {

    public static String getDeviceId(Context context) {
        return DeviceIdUtil.INSTANCE.getDeviceId(context);
    }
}

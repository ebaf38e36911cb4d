/*
 * Produces a persistent device identifier. The first call hashes 16 random characters with MD5,
 * upper-cases the hash, joins it with a timestamp and saves the result through SPUtils; later
 * calls read the saved value back.
 */
package com.bratenix.member.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bratenix.core.utils.MD5Utils;
import com.bratenix.core.utils.SPUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 描述：设备信息工具类
 */
public class DeviceUtils
{
    private static final int RANDOM_LENGTH = 16;

    /**
    * 获取yyyyMMddHHmmss格式的时时间
    *
    * @return
    */
    public static String getCurrentDate()
    {
        Date dt = new Date();
        // Yields 14 digits, year first and seconds last, in the device's default time zone.
        SimpleDateFormat matter1 = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateTime = matter1.format(dt);
        return currentDateTime;
    }

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId(Context context)
    {
        String androidId = SPUtils.getSaveString(context, "androidId", "android");
        // A generated id is made only when the stored value is empty or missing; any non-empty
        // stored value is returned unchanged.
        if (TextUtils.isEmpty(androidId))
        {
            String random = MD5Utils.md5(getRandomStringByLength(RANDOM_LENGTH)).toUpperCase();
            // Result is the upper-cased hash, a hyphen, then the 14-digit time.
            androidId = random + "-" + getCurrentDate();
            SPUtils.setSaveString(context, "androidId", "android",  androidId);
        }

        return androidId;
    }

    public static String getRandomStringByLength(int number)
    {
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < number; i++)
        {
            // Each pick is uniform over the 36 lowercase letters and digits.
            int number_ = random.nextInt(base.length());
            sb.append(base.charAt(number_));
        }
        return sb.toString();
    }

}

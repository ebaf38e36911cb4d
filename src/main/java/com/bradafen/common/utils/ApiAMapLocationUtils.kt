/*
 * Wraps the AMap location SDK to start location updates and hand each successful fix to a
 * caller-supplied callback. start() records privacy consent, builds the client and its options,
 * attaches a listener that wraps the callback, then starts locating. The client and options are
 * kept in fields, so each call to start() replaces the instances held by the previous call. Failed
 * fixes never reach the callback.
 */
package com.bradafen.common.utils

import android.app.Activity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener

/**
 * 获取当前地址的类
 */
class ApiAMapLocationUtils {
    /**
     * Stays null until start() constructs it, and keeps its earlier value if construction throws.
     */
    var mLocationClient: AMapLocationClient? = null

    var mLocationOption: AMapLocationClientOption? = null


    fun start(context: Activity, apiAMapCallBack: ApiAMapCallBack) {
        // The privacy display and consent calls are made before the client is constructed, because
        // the SDK checks them at client creation.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        try {
            // The caught exception is turned into a local message string and not passed on.
            mLocationClient = AMapLocationClient(context.applicationContext)
        } catch (e: Exception) {
            val s = e.localizedMessage
            val errText = "------AMapLocationClient--------$s"
        }
        //初始化定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption!!.locationMode = AMapLocationMode.Battery_Saving
        //设置定位间隔，单位毫秒
        mLocationOption!!.interval = 2000
        //给定位客户端对象设置定位参数
        mLocationClient?.let {
            it.setLocationOption(mLocationOption)
            // Each start() registers a new listener around the given callback, so the callback
            // passed in the latest call receives the results.
            it.setLocationListener(MyAMapLocationListener(apiAMapCallBack))
        }
        //启动定位
        mLocationClient!!.startLocation()
    }

    /**
     * Receives coordinates in degrees, along with address and city names that may be null.
     */
    interface ApiAMapCallBack {
        fun callBack(latitude: Double, longitude: Double, apiAddress: String?, cityName: String?)
    }

    inner class MyAMapLocationListener(var apiAMapCallBack: ApiAMapCallBack) :
        AMapLocationListener {
        /**
         * An errorCode of 0 marks a successful fix. Any other code only builds a local message,
         * and the callback is skipped.
         */
        override fun onLocationChanged(aMapLocation: AMapLocation) {
            // 定位信息
            if (aMapLocation.errorCode == 0) {
                apiAMapCallBack.callBack(
                    aMapLocation.latitude,
                    aMapLocation.longitude,
                    aMapLocation.address,
                    aMapLocation.city
                )
            } else {
                val errText = "location Error, ErrCode:" +
                        aMapLocation.errorCode + ", errInfo:" + aMapLocation.errorInfo
            }
        }
    }

}

/*
 * Groups compile-time string constants for Umeng push, several vendor push channels and WeChat
 * sharing. PushInitialization reads the Umeng, Xiaomi and OPPO values when it configures the SDK
 * and registers vendor channels.
 */
package com.bradafen.ability.umeng.push

object PushConstant {

    //==============UmengPush======友盟基础===========Start====
    const val UMENG_API_KEY = "YOUR_UMENG_APP_KEY"
    /**
     * Passed with UMENG_API_KEY to both UMConfigure.init and PushAgent.setup, so both calls always
     * see the same key pair.
     */
    const val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    //==============UmengPush======友盟基础===========END====

    //==============UmengPush======小米===========Start====
    const val MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID"
    const val MIPUSH_API_KEY = "YOUR_MIPUSH_API_KEY"
    //==============UmengPush======小米===========End====


    //==============UmengPush======oppo===========Start====
    const val OPPO_API_KEY = "YOUR_OPPO_API_KEY"
    const val OPPO_API_SECRET = "YOUR_OPPO_API_SECRET"
    //==============UmengPush======oppo===========END====


    //==============UmengPush======华为===========Start====
    const val HUAEWI_APP_ID = "YOUR_HUAWEI_APP_ID"
    //==============UmengPush======华为===========END====

    //==============UmengPush======vivo===========Start====
    const val VIVO_APP_ID = "YOUR_VIVO_APP_ID"
    const val VIVO_APP_KEY = "YOUR_VIVO_APP_KEY"
    //==============UmengPush======ViVo===========END====

    //==============分享相关============Start====
    const val WX_SHARE_APP_KEY = "YOUR_WX_SHARE_APP_KEY"
    const val WX_SHARE_APP_SECRET = "YOUR_WX_SHARE_APP_SECRET"

    const val WX_APPLET_ID = "YOUR_WX_APPLET_ID"


}

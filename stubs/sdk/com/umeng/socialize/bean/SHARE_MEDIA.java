// Stand-in for the Umeng share SDK, which no registry serves: no share app is reached from here.
package com.umeng.socialize.bean;

/** Share targets: WeChat chat and WeChat moments. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}

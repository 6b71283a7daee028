/*
 * Stand-in for Umeng's social sign-in SDK (a sign-in service, not rebuilt here): the platforms.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}

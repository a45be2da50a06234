// Stand-in for the Umeng Share SDK (share and WeChat/QQ sign-in service, not rebuilt): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, QQ, QZONE }

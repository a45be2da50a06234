/*
 * Empty WeChat callback activity; all of its behaviour is inherited from the Umeng share library's
 * WXCallbackActivity.
 */
package com.evnorix.huatuojiaoyu.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

/*
 * Empty subclass; all behaviour comes from Umeng's WXCallbackActivity.
 */
package com.example.swp.suiyiliao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

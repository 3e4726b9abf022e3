package com.example.swp.suiyiliao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.swp.suiyiliao.utils.pay.PayUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：errCode 为 0 时置 PayUtil 的 wxPaySure，PayActivity / RechargeActivity 在 onResume 中据此显示支付成功
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent calls back onReq or onResp on this activity.
        WXAPIFactory.createWXAPI(this, PayUtil.APP_ID, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Every non-zero code, cancel included, records the payment as not made.
        PayUtil.getInstance().setWxPaySure(resp.errCode == 0);
        // This screen has no UI and closes once the result is stored.
        finish();
    }
}

/*
 * Drives phone verification through asynchronous OkHttpUtils form posts. The calls request an SMS
 * code, look up the international area code, check a code the user entered, and check whether a
 * phone number can be used. Each public method posts to a fixed endpoint and executes with one of
 * the abstract callbacks below, which parse the reply with Gson into a bean. The call site's
 * anonymous subclass forwards that bean, or any exception, to the caller's listener. The methods
 * keep no state, so their order is left entirely to the caller.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.CheckPhoneBean;
import com.example.swp.suiyiliao.bean.GlobalCodeBean;
import com.example.swp.suiyiliao.bean.VerificationCodeBean;
import com.example.swp.suiyiliao.imodel.IVerificationCodeModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class VerificationCodeModelImpl implements IVerificationCodeModel {
    /**
     * Posts the phone under phoneNum and the template identifier under tempCode to SEND_CODE. The
     * VerificationCodeBean reply is delivered through onObtainVerificationCodeSuccess.
     */
    @Override
    public void obtainVerificationCode(String phone, String templateID, final OnObtainVerificationCode onObtainVerificationCode) {
        OkHttpUtils
                .post()
                .url(Constant.SEND_CODE)
                .addParams("phoneNum", phone)
                .addParams("tempCode",templateID)
                .build()
                .execute(new ObtainVerificationCode() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onObtainVerificationCode.onObtainVerificationCodeFailed(e);
                    }

                    @Override
                    public void onResponse(VerificationCodeBean response, int id) {
                        onObtainVerificationCode.onObtainVerificationCodeSuccess(response);
                    }
                });
    }

    /**
     * 获取国际漫游码
     * @param globalRoaming 国际漫游码
     * @param phone 手机号
     */
    @Override
    public void obtainGlobalCode(String globalRoaming, String phone, final OnObtainGlobalCode onObtainGlobalCode) {
        // The area code is sent under areaCode and the phone under phoneNum. The reply is parsed
        // into a GlobalCodeBean by ObtainGlobalCode.
        OkHttpUtils
                .post()
                .url(Constant.GLOBAL_ROAMING)
                .addParams("areaCode",globalRoaming)
                .addParams("phoneNum",phone)
                .build()
                .execute(new ObtainGlobalCode() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onObtainGlobalCode.onObtainGlobalCodeFailed(e);
                    }

                    @Override
                    public void onResponse(GlobalCodeBean response, int id) {
                        onObtainGlobalCode.onObtainGlobalCodeSuccess(response);
                    }
                });
    }


    @Override
    public void checkVerificationCode(String phone, String verCode, final OnCheckVerificationCode onCheckVerificationCode) {
        // Posts the phone together with the entered code under the key code. The reply reuses the
        // VerificationCodeBean type that obtainVerificationCode also returns.
        OkHttpUtils
                .post()
                .url(Constant.CHECK_CODE)
                .addParams("phoneNum", phone)
                .addParams("code", verCode)
                .build()
                .execute(new CheckVerificationCode() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onCheckVerificationCode.onCheckVerificationCodeFailed(e);
                    }

                    @Override
                    public void onResponse(VerificationCodeBean response, int id) {
                        onCheckVerificationCode.onCheckVerificationCodeSuccess(response);
                    }
                });
    }

    /**
     * 验证手机号是否可以使用
     */
    @Override
    public void checkPhone(String phone, final OnCheckPhone onCheckPhone) {
        // Only the number is sent, under the key account. The CheckPhoneBean reply is passed
        // unchanged to the listener.
        OkHttpUtils
                .post()
                .url(Constant.CHECK_PHONE)
                .addParams("account", phone)
                .build()
                .execute(new CheckPhone() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onCheckPhone.onCheckPhoneFailed(e);
                    }

                    @Override
                    public void onResponse(CheckPhoneBean response, int id) {
                        onCheckPhone.onCheckPhoneSuccess(response);
                    }
                });
    }

    /**
     * Reads the body once and maps it onto VerificationCodeBean. Unlike the logging callbacks,
     * nothing is written to L here. A malformed reply surfaces through onError.
     */
    abstract class CheckVerificationCode extends Callback<VerificationCodeBean> {

        @Override
        public VerificationCodeBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            Gson gson = new Gson();
            VerificationCodeBean verificationCodeBean = gson.fromJson(str, VerificationCodeBean.class);
            return verificationCodeBean;
        }
    }

    /**
     * Parses in exactly the same way as CheckVerificationCode. It is a separate type so that the
     * sending call and the checking call each have their own callback class.
     */
    abstract class ObtainVerificationCode extends Callback<VerificationCodeBean> {

        @Override
        public VerificationCodeBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            Gson gson = new Gson();
            VerificationCodeBean verificationCodeBean = gson.fromJson(str, VerificationCodeBean.class);
            return verificationCodeBean;
        }
    }

    /**
     * Logs the phone-check reply and then maps it onto CheckPhoneBean.
     */
    abstract class CheckPhone extends Callback<CheckPhoneBean> {

        @Override
        public CheckPhoneBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("CheckPhone=" + str);
            Gson gson = new Gson();
            CheckPhoneBean obtainChatNameBean = gson.fromJson(str, CheckPhoneBean.class);
            return obtainChatNameBean;
        }
    }

    /**
     * Logs the area-code reply and then maps it onto GlobalCodeBean.
     */
    abstract class ObtainGlobalCode extends Callback<GlobalCodeBean>{

        @Override
        public GlobalCodeBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("ObtainGlobalCode=" + str);
            Gson gson = new Gson();
            GlobalCodeBean obtainGlobalCode = gson.fromJson(str, GlobalCodeBean.class);
            return obtainGlobalCode;
        }
    }
}

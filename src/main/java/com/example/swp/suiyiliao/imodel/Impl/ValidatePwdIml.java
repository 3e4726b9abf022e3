/*
 * Wraps the account-security endpoints as asynchronous OkHttpUtils form posts. They cover checking
 * and setting a pay password, checking a certificate number, and changing the bound phone number.
 * Three of the calls parse replies through the local abstract callbacks below. Those callbacks log
 * the body and map it with Gson into a ResultBean. The phone update instead uses the library's
 * GenericsCallback with JsonGenericsSerializator. In every case the result or the exception is
 * forwarded to the listener given by the caller.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IValidatePwdModel;
import com.example.swp.suiyiliao.okhttp.JsonGenericsSerializator;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;
import okhttp3.Response;

public class ValidatePwdIml implements IValidatePwdModel {

    /**
     * Sends userId and the password under payPasswd to CHECK_PAY_PASSWD. The reply is parsed by
     * the callback declared as QueryUserBank and reported through onValidatePwdSuccess or
     * onValidatePwdFailed.
     */
    @Override
    public void validatePwd(String userid, String password, final OnValidatePwd onValidatePwd) {

        OkHttpUtils
                .post()
                .url(Constant.CHECK_PAY_PASSWD)
                .addParams("userId", userid)
                .addParams("payPasswd", password)
                .build()
                .execute(new QueryUserBank() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onValidatePwd.onValidatePwdFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onValidatePwd.onValidatePwdSuccess(response);
                    }
                });
    }

    /**
     * Uses the same two form keys as validatePwd, but posts to SET_PAY_PASSWD, so only the URL
     * separates checking from setting.
     */
    @Override
    public void setPwd(String userid, String password, final OnSetPwd onSetPwd) {

        OkHttpUtils
                .post()
                .url(Constant.SET_PAY_PASSWD)
                .addParams("userId", userid)
                .addParams("payPasswd", password)
                .build()
                .execute(new SetPwd() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onSetPwd.onSetPwdFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onSetPwd.onSetPwdSuccess(response);
                    }
                });
    }

    /**
     * The number is posted under the key certificate_number, and the reply arrives as a
     * ResultBean.
     */
    @Override
    public void validateIDCard(String userid, String IDNumber, final OnvalidateIDCard onvalidateIDCard) {

        OkHttpUtils
                .post()
                .url(Constant.CHECK_CERTIFICATE_NUMBER)
                .addParams("userId", userid)
                .addParams("certificate_number", IDNumber)
                .build()
                .execute(new ValidateIDCard() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onvalidateIDCard.onvalidateIDCardFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onvalidateIDCard.onvalidateIDCardSuccess(response);
                    }
                });
    }

    /**
     * Posts the new phone under account and the area code under areaCode. Unlike the other
     * methods, it delegates parsing to a GenericsCallback built with JsonGenericsSerializator, so
     * the reply is not logged through L here.
     */
    @Override
    public void upDataPhone(String userid, String phone,String globalRoaming,final OnUpDataPhone onUpDataPhone) {
        OkHttpUtils
                .post()
                .url(Constant.UPDATA_PHONE_NUM)
                .addParams("userId", userid)
                .addParams("account", phone)
                .addParams("areaCode",globalRoaming)
                .build()
                .execute(new GenericsCallback<ResultBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUpDataPhone.onUpDataPhoneFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onUpDataPhone.onUpDataPhoneSuccess(response);
                    }
                });
    }

    /**
     * Reads the certificate-check reply once, logs it and maps it onto ResultBean. A parse
     * exception goes to onError at the call site.
     */
    abstract class ValidateIDCard extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("验证用户身份证号是否正确="+str);
            Gson gson=new Gson();
            ResultBean validateIDCard = gson.fromJson(str, ResultBean.class);
            return validateIDCard;
        }
    }

    /**
     * Parses the set-password reply in the same way, under its own log label.
     */
    abstract class SetPwd extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("用户设置支付密码="+str);
            Gson gson=new Gson();
            ResultBean setPwd = gson.fromJson(str, ResultBean.class);
            return setPwd;
        }
    }

    /**
     * This is the callback type used by validatePwd. It logs and parses the password-check reply
     * into ResultBean.
     */
    abstract class QueryUserBank extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("验证用户支付密码是否正确="+str);
            Gson gson=new Gson();
            ResultBean validatePwd = gson.fromJson(str, ResultBean.class);
            return validatePwd;
        }
    }
}

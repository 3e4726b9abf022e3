/*
 * Wraps the user-profile endpoints as asynchronous form posts built with OkHttpUtils. Each public
 * method collects its arguments as form fields or file parts and executes the request with one of
 * the abstract callbacks declared at the bottom. Each callback reads the response body, logs it
 * through L, and parses it with Gson into a bean. The anonymous subclass created at each call site
 * hands that bean, or any exception, to the listener the caller passed in. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.text.TextUtils;

import com.example.swp.suiyiliao.bean.CertificateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.imodel.IUserInfoModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserInfoModelImpl implements IUserInfoModel {
    /**
     * Posts only userId to USER_INFO. The UserInfo callback turns the reply into a UserDataBean
     * for onUserInfoSuccess. Transport, HTTP and parsing failures all reach onUserInfoFailed
     * instead.
     */
    @Override
    public void userInfo(String userid,final OnUserInfo onUserInfo) {
        OkHttpUtils
                .post()
                .url(Constant.USER_INFO)
                .addParams("userId", userid)
                .build()
                .execute(new UserInfo() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUserInfo.onUserInfoFailed(e);
                    }

                    @Override
                    public void onResponse(UserDataBean response, int id) {
                        onUserInfo.onUserInfoSuccess(response);
                    }
                });
    }

    /**
     * Sends one form post in which userId, userType and face are always present. Every other field
     * is added only when TextUtils.isEmpty is false, meaning the value is neither null nor zero
     * length. For a blank field the server therefore receives no key at all rather than an empty
     * value.
     */
    @Override
    public void modifyUserInfo(String userid, String userType, String userDescription, String nickName, String gender, String nationality, String vocationCategory, String motherTongue, String tranlanageLabel, String imgUrlone, StringBuilder chooselable, String imgUrltwo, String user_name, String ideCard, String IDCardNumber, String phoneNmber, String remark, String imgUrlthree,String globalRoaming, String vocationCategoryEn, final OnModifyUserInfo onModifyUserInfo) {
        PostFormBuilder builder = OkHttpUtils.post();
            builder.addParams("userId", userid);
            builder.addParams("userType", userType);
            //如果用户编辑资料的充分描述
        if (!TextUtils.isEmpty(userDescription)){
             builder.addParams("descrip",userDescription);
        }
        //如果用户编辑资料的翻译员或注册环信昵称
        if (!TextUtils.isEmpty(nickName)){
            builder.addParams("nickname", nickName);
        }
        //如果用户编辑资料的性别
        if (!TextUtils.isEmpty(gender)){
            builder.addParams("sex", gender);
        }
        //如果用户编辑资料的国籍
        if (!TextUtils.isEmpty(nationality)){
            builder.addParams("country",nationality);
        }
        //如果用户编辑资料的邮箱
        if (!TextUtils.isEmpty(vocationCategory)){
            // The argument named vocationCategory is posted under the key email, so the parameter
            // name and the form key differ.
            builder.addParams("email", vocationCategory);
        }
        //如果用户编辑资料的翻译员语言
        if (!TextUtils.isEmpty(motherTongue)){
            builder.addParams("lang", motherTongue);
        }
        //如果用户编辑资料的地址
        if (!TextUtils.isEmpty(tranlanageLabel)){
            // The argument named tranlanageLabel is posted under the key addr.
            builder.addParams("addr",tranlanageLabel);
        }
        //用户编辑资料的头像
        builder.addParams("face",imgUrlone);
        //如果用户编辑资料的标签
        if (chooselable != null && !TextUtils.isEmpty(chooselable)){
            builder.addParams("tags",chooselable.toString());
        }
        //如果用户编辑资料的证书封皮
        if (!TextUtils.isEmpty(imgUrltwo)){
            builder.addParams("url",imgUrltwo);
        }
        //如果用户编辑资料的真实姓名
        if (!TextUtils.isEmpty(user_name)){
            builder.addParams("realName", user_name);
        }
        //如果用户编辑资料的证件
        if (!TextUtils.isEmpty(ideCard)){
            builder.addParams("idCardType",ideCard);
        }
        //如果用户编辑资料的证件编号
        if (!TextUtils.isEmpty(IDCardNumber)){
            builder.addParams("idCardNumber",IDCardNumber);
        }
        //如果用户编辑资料的手机号码
        if (!TextUtils.isEmpty(phoneNmber)){
            builder.addParams("phoneNum",phoneNmber);
        }
        //如果用户编辑资料的备注
        if (!TextUtils.isEmpty(remark)){
            builder.addParams("remark",remark);
        }
        //如果用户编辑资料的企业名称
        if (!TextUtils.isEmpty(imgUrlthree)){
            // The argument named imgUrlthree is posted under the key compName.
            builder.addParams("compName",imgUrlthree);
        }
        //国际区号
        if (!TextUtils.isEmpty(globalRoaming)){
            builder.addParams("areaCode",globalRoaming);
        }
        //英文企业名称
        if (!TextUtils.isEmpty(vocationCategoryEn)){
            builder.addParams("compNameEn",vocationCategoryEn);
        }
        // The URL can be set after all the parameters because nothing is sent until build and
        // execute run.
        builder.url(Constant.MODIFY_USER_INFO)
        .build()
        .execute(new ModifyUserInfo() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onModifyUserInfo.onModifyUserInfoFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onModifyUserInfo.onModifyUserInfoSuccess(response);
                    }
                });
    }

    @Override
    public void updateCertificate(String userid, List<String> path, final OnUpdateCertificate onUpdateCertificate) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.addParams("userId", userid);
        // Each path becomes one multipart file part named after its list index. For example, two
        // paths give a part image0 uploaded as image0.jpg and a part image1 uploaded as
        // image1.jpg. An empty list posts only userId.
        for (int i=0 ; i<path.size();i++) {
            L.e("path="+path.get(i));
            builder.addFile("image"+i, "image"+i+".jpg", new File(path.get(i)));
        }
        builder.url(Constant.UPDATE_CERTIFICATE)
                .build()
                .connTimeOut(50000L) // 设置链接超时，单位ms
                .writeTimeOut(50000L)
                .readTimeOut(50000L)
                .execute(new UpdateCertificate() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUpdateCertificate.onUpdateCertificateFailed(e);
                    }

                    @Override
                    public void onResponse(CertificateBean response, int id) {
                        onUpdateCertificate.onUpdateCertificateSuccess(response);
                    }
                });
    }

    /**
     * The body is read fully into a string with string(), which consumes an OkHttp body, so it
     * cannot be read again afterwards. The text is logged and then mapped onto ResultBean. A Gson
     * parse error thrown here ends up in the call site's onError.
     */
    abstract class ModifyUserInfo extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("ModifyUserInfo="+str);
            Gson gson = new Gson();
            ResultBean modifyUserInfo = gson.fromJson(str, ResultBean.class);
            return modifyUserInfo;
        }
    }

    /**
     * Same read, log and parse steps as ModifyUserInfo, but the target type is UserDataBean.
     */
    abstract class UserInfo extends Callback<UserDataBean> {
        @Override
        public UserDataBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("UserInfo="+str);
            Gson gson = new Gson();
            UserDataBean userDataBean = gson.fromJson(str, UserDataBean.class);
            return userDataBean;
        }
    }

    /**
     * Parses the certificate upload reply into a CertificateBean after logging the raw text.
     */
    abstract class UpdateCertificate extends Callback<CertificateBean> {
        @Override
        public CertificateBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("证书上传成功返回url地址="+str);
            Gson gson = new Gson();
            CertificateBean certificateBean = gson.fromJson(str, CertificateBean.class);
            return certificateBean;
        }
    }

}

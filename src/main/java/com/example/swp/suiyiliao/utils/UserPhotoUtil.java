/*
 * Picks avatar images by user role and loads profile photos into image views. Role codes "0" to
 * "4" come from AppUMS and select one of four drawables: ic_user_man, ic_trans_man,
 * ic_user_enterprise or ic_trans_enterprise. The photo methods pass the URL and that drawable to
 * GlideUtils, while setUserPhoto sets the drawable directly; the static DisplayImageOptions hold
 * the same drawables for Universal Image Loader. isUserTypePhoto reads "userType" and "userSex"
 * from the preferences written by UpdateUserInfoUtil.initSP.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.yilinrun.library.helper.SharedPreferencesHelper;

public class UserPhotoUtil {

    /**
     * Universal Image Loader options: one drawable is shown while loading, for an empty URI and on
     * decode failure; results are cached in memory and on disk, and EXIF orientation is applied.
     * The MM variant below is identical, both using ic_user_man.
     */
    public static DisplayImageOptions mUserImageGGOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_user_man)      //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_user_man)    //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_user_man)         //设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)                        //设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();                                     //创建配置过得DisplayImageOption对象

    public static DisplayImageOptions mUserImageMMOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_user_man)      //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_user_man)    //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_user_man)         //设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)                        //设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();                                     //创建配置过得DisplayImageOption对象


    /**
     * Same settings with ic_trans_man; mTransImageMMOptions below is identical to this one.
     */
    public static DisplayImageOptions mTransImageGGOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_trans_man)      //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_trans_man)    //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_trans_man)         //设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)                        //设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();                                     //创建配置过得DisplayImageOption对象

    public static DisplayImageOptions mTransImageMMOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_trans_man)      //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_trans_man)    //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_trans_man)         //设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)                        //设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();                                     //创建配置过得DisplayImageOption对象

    /**
     * Same settings with ic_user_enterprise; the trans counterpart below differs only in using
     * ic_trans_enterprise.
     */
    public static DisplayImageOptions mUserEnterpriseImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_user_enterprise)      //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_user_enterprise)    //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_user_enterprise)         //设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)                        //设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();                                     //创建配置过得DisplayImageOption对象

    public static DisplayImageOptions mTransEnterpriseImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_trans_enterprise)      //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_trans_enterprise)    //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_trans_enterprise)         //设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)                        //设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();                                     //创建配置过得DisplayImageOption对象

    /** 处理空性别 */
    public static void isEmptyUserPhoto(Context mContext, String sex, ImageView imageView, String url) {
        // Both branches make the same call, so the sex check has no effect: any value, null or
        // empty included, loads the URL with ic_user_man.
        if (sex != null && !TextUtils.isEmpty(sex) && sex.equals(mContext.getString(R.string.woman))) {
            GlideUtils.getInstance().displayCircleImage(mContext,url,R.drawable.ic_user_man,100,100,imageView);
        } else {
            GlideUtils.getInstance().displayCircleImage(mContext,url,R.drawable.ic_user_man,100,100,imageView);
        }
    }

    /** 游客界面身份设置 */
    public static void setUserPhoto(Context mContext, CircleImageView iv, String comeFrom) {
        // Sets a local drawable only and never loads a URL; a code outside "0" to "4" matches no
        // case and leaves the view's current image in place.
        switch (AppUMS.isUserRole(mContext,comeFrom)) {
            case "0":
                iv.setImageResource(R.drawable.ic_user_man);
                break;
            case "1":
                iv.setImageResource(R.drawable.ic_user_man);
                break;
            case "2":
                iv.setImageResource(R.drawable.ic_trans_man);
                break;
            case "3":
                iv.setImageResource(R.drawable.ic_user_enterprise);
                break;
            case "4":
                iv.setImageResource(R.drawable.ic_trans_enterprise);
                break;
        }
    }

    /** 正常身份设置 */
    public static void isUserTypePhoto(Context mContext, ImageView imageView, String url) {
        // Both default to "" when not stored; userType is mapped through AppUMS.is before
        // matching, and userSex is compared with the localized woman string from resources.
        String userType = SharedPreferencesHelper.getPrefString(mContext, "userType", "");
        String userSex = SharedPreferencesHelper.getPrefString(mContext, "userSex", "");
        // Example: a type mapping to "2" loads the URL with ic_trans_man; "0" and "1" use
        // ic_user_man, "3" ic_user_enterprise and "4" ic_trans_enterprise. Any other code loads
        // nothing, so the view keeps its current image.
        switch (AppUMS.is(userType)) {
            case "0":
                GlideUtils.getInstance().displayCircleImage(mContext,url,R.drawable.ic_user_man,100,100,imageView);
                break;
            case "1":
                // The woman test chooses between two identical calls, here and in case "2", so the
                // drawable depends on the role alone.
                if (!TextUtils.isEmpty(userSex) && userSex.equals(mContext.getString(R.string.woman))) {
                    GlideUtils.getInstance().displayCircleImage(mContext,url,R.drawable.ic_user_man,100,100,imageView);
                } else {
                    GlideUtils.getInstance().displayCircleImage(mContext,url,R.drawable.ic_user_man,100,100,imageView);
                }
                break;
            case "2":
                if (!TextUtils.isEmpty(userSex) && userSex.equals(mContext.getString(R.string.woman))) {
                    GlideUtils.getInstance().displayCircleImage(mContext,url,R.drawable.ic_trans_man,100,100,imageView);
                } else {
                    GlideUtils.getInstance().displayCircleImage(mContext,url,R.drawable.ic_trans_man,100,100,imageView);
                }
                break;
            case "3":
                GlideUtils.getInstance().displayCircleImage(mContext,url,R.drawable.ic_user_enterprise,100,100,imageView);
                break;
            case "4":
                GlideUtils.getInstance().displayCircleImage(mContext,url,R.drawable.ic_trans_enterprise,100,100,imageView);
                break;
        }
    }

}

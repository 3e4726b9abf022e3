/*
 * ViewFlipper that cycles vertically through rows built from data lists: user or translation
 * announcements with an avatar and time-formatted text, or plain notice strings. The constructors
 * call init, which applies the flip interval and the in and out animations from the fields.
 * setViews and setShowViews each inflate one child per list item and append it. The getters and
 * setters only read and write the fields and do not apply them again.
 */
package com.example.swp.suiyiliao.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 垂直翻页轮播自定义view
 */

public class UPMarqueeView extends ViewFlipper {

    private Context mContext;
    private View mItem;
    private boolean isSetAnimDuration = true;
    private int interval = 3000;
    private int animDuration = 500;

    /*用户头像图片加载配置*/
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)            //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.fanyi)             //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.fanyi)                    //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)   //设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)                   //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();

    public UPMarqueeView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        //设置翻页的时间间隔
        setFlipInterval(interval);

        // isSetAnimDuration is still true here because field initializers run before the
        // constructor body. As a result, the animations are always attached when the view is
        // constructed.
        if (isSetAnimDuration) {
            //进场动画
            Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_in);
            animIn.setDuration(animDuration);
            setInAnimation(animIn);

            Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_out);
            animOut.setDuration(animDuration);
            setOutAnimation(animOut);
        }
    }

    DisplayImageOptions adOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.seize_image)            //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.seize_image)             //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.seize_image)                    //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)   //设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)                   //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();

    /**
     * 用户轮播视图
     *
     * @param datas
     * @param type 为"1"时使用用户轮播布局，否则使用翻译轮播布局
     */
    public void setViews(List<ScrollingInfoBean.DataBean.QueryAllPublishTarnsBean> datas, String type) {
        // A null or empty list returns early and leaves the existing children in place.
        if (datas == null || datas.size() == 0) {
            return;
        }
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            // type must not be null, or equals throws. Only the exact string "1" selects the user
            // layout.
            if(type.equals("1")){
                mItem = LayoutInflater.from(mContext).inflate(R.layout.item_user_roll, null);
            }else{
                mItem = LayoutInflater.from(mContext).inflate(R.layout.item_translation_roll, null);
            }
            CircleImageView civ_head = mItem.findViewById(R.id.civ_head);
            // Loads the avatar URL asynchronously. The placeholder image is shown while loading,
            // for an empty URI, and on failure.
            ImageLoader.getInstance().displayImage(datas.get(i).getFace(), civ_head, mUserImageOptions);
            // A describe value of "0" appends the release-task string, and any other value appends
            // the meet-task string. substring(11,16) takes the characters at indices 11 to 15,
            // which is HH:mm for a yyyy-MM-dd HH:mm:ss timestamp. Its colon becomes the hour
            // string, and the minute string follows. A timestamp shorter than 16 characters throws
            // StringIndexOutOfBoundsException.
            if(datas.get(i).getDiscribe().equals("0")){
                ((TextView) mItem.findViewById(R.id.tv_content)).setText("“" + datas.get(i).getNickName()
                        + "”" + datas.get(i).getCreateTime().substring(11,16).replace(":",getResources().getString(R.string.app_hour))
                        + getResources().getString(R.string.app_minute) + getResources().getString(R.string.app_release_translation_task));
            }else{
                ((TextView) mItem.findViewById(R.id.tv_content)).setText("“" + datas.get(i).getNickName()
                        + "”" + datas.get(i).getCreateTime().substring(11,16).replace(":",getResources().getString(R.string.app_hour))
                        + getResources().getString(R.string.app_minute) + getResources().getString(R.string.app_meet_translation_task));
            }
            // Rows are appended rather than replaced, so repeated calls add to the existing
            // children. mItem keeps only the last row.
            addView(mItem);
        }

    }

    /**
     * 消息轮播视图
     *
     * @param datas
     */
    public void setShowViews(List<String> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            // With a null parent, the root layout_* attributes of the item XML are ignored, and
            // addView supplies default layout params.
            mItem = LayoutInflater.from(mContext).inflate(R.layout.item_show_notices, null);
            ((TextView) mItem.findViewById(R.id.tv_content)).setText(datas.get(i));
            addView(mItem);
        }

    }

    public boolean isSetAnimDuration() {
        return isSetAnimDuration;
    }

    public void setSetAnimDuration(boolean setAnimDuration) {
        isSetAnimDuration = setAnimDuration;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Only the field changes. setFlipInterval already ran in init and is not called again here.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getAnimDuration() {
        return animDuration;
    }

    /**
     * The loaded animations already have their duration set, so changing this value later does not
     * affect them.
     */
    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }
}

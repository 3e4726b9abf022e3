/*
 * Collects app-wide constants: server host values, intent and share markers, input limits, picker
 * labels and a list of payment options, plus a lazily created shared instance that holds four
 * background drawables. Most values are static and fixed when the class loads, so APP_IP follows
 * the suiyiliao.app.ip system property only if that property is set before first use. Constant
 * reads APP_IP and APP_REGIN to build its request URLs. The day and hour arrays are paired by
 * index, and the static block fills the pay list once, in id order.
 */
package com.example.swp.suiyiliao.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.example.swp.suiyiliao.DemoCache;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.PayBean;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseConstants {

    /**
     * Read once during class initialization, so changing the suiyiliao.app.ip property later
     * leaves this value unchanged, along with every URL that Constant built from it.
     */
    public static final String APP_IP = System.getProperty("suiyiliao.app.ip", "203.0.113.1");
    public static final String APP_REGIN = "app.service.example";
    public static final String LOCALPAGE = "localPage";
    public static final String MINE_GIVEN = "MINE_GIVEN";
    public static final String RED_PACKET = "RED_PACKET";
    public static final String IS_SET_PASSWORD = "0";
    /**
     * 是否为公开性
     */
    public static final String FACE_PUBLIC_PRIVATE = "00";
    /**
     * 是否包含http://
     */
    public static final String IS_HTTP = "http://";
    /**
     * 文件保存路径前缀
     */
    public static final String LOAD_FILE_URL = Environment
            .getExternalStorageDirectory() + "/" + ContextUtil.getPackageName() + "/nim/file/";
    public static final int GROUP_HOME_NUMBER = 12;

    public static final String IS_FILE = "file:///";
    public static final int CAROUSEL_TIME = 3000;
    public static final int PAGES_DISPLAY_MAX_NUMBER = 10;
    public static final int PAGES_DISPLAY_MAX_NUMBER_5 = 5;
    public static final int LICENSE_MAX = 1;
    public static final int CERTIFICATE_MAX = 6;
    public static final int CONTENT_MAX_WORDS = 300;
    public static final int TASK_CONTENT_MAX_WORDS = 200;
    public static final int TASK_TITLE_MAX_WORDS = 20;
    /**
     * 短信模板
     */
    public static final String SMS_TMP_CHECK = "SMS_TMP_CHECK";
    public static final String SMS_TMP_REGIST = "SMS_TMP_REGIST";
    public static final String SMS_TMP_UPDATEPWD = "SMS_TMP_UPDATEPWD";
    public static final String SMS_TMP_LOGIN = "SMS_TMP_LOGIN";
    public static final String ABOUT_TRANSLATION = "about_translation";
    public static final String COMPANY_TRANSLATION = "company_translation";
    public static final String ADMINISTRATOR = "administrator";
    public static final String ADMINISTRATOR_2 = "administrator_2";
    public static final String ADMINISTRATOR_3 = "administrator_3";
    /**
     * 第三方分享
     */
    public static final String QQ = "mqqapi://share/to_fri?";//QQ好友分享命令
    /**
     * Like QQ, this ends with ? so share parameters can follow directly.
     */
    public static final String QQ_QZONE = "mqqapi://share/to_qzone?";//QQ空间分享命令
    public static final String WEIBO = "weibo";
    /**
     * WX and WX_FRIEND differ only by the timeline suffix, and weixin is a prefix of
     * weixintimeline, so a plain contains test for WX_FRIEND also matches a string holding WX.
     */
    public static final String WX = "__soshmbridge=weixintimeline";
    public static final String WX_FRIEND = "__soshmbridge=weixin";
    public static final String OFFICIAL_WEBSITE = "http://www.service.example?";
    /**
     * Mutable array holding one permission; on Android SYSTEM_ALERT_WINDOW is granted through a
     * settings screen rather than the runtime permission dialog.
     */
    public static String[] permissions =
            new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW};
    public static int mPersionNumber = 1;
    /**
     * Created on the first getInstance call and guarded by the class lock that the synchronized
     * method takes.
     */
    private static BaseConstants sInstance;

    /**
     * Index i holds the string form of i for 0 through 31, so DayId and DayContent line up entry
     * by entry: DayId[7] is 7 and DayContent[7] is 7 天.
     */
    public static String[] DayId = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23",
            "24", "25", "26", "27", "28", "29", "30", "31"};
    public static String[] DayContent = new String[]{"0 天", "1 天", "2 天", "3 天", "4 天",
            "5 天", "6 天", "7 天", "8 天", "9 天", "10 天", "11 天", "12 天", "13 天", "14 天",
            "15 天", "16 天", "17 天", "18 天", "19 天", "20 天", "21 天", "22 天", "23 天",
            "24 天", "25 天", "26 天", "27 天", "28 天", "29 天", "30 天", "31 天",};
    /**
     * 24 entries, 0 through 23, paired by index with TimeContent in the same way; TimeId[23]
     * matches 23 小时.
     */
    public static String[] TimeId = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23",};
    public static String[] TimeContent = new String[]{"0 小时", "1 小时", "2 小时", "3 小时", "4 小时",
            "5 小时", "6 小时", "7 小时", "8 小时", "9 小时", "10 小时", "11 小时", "12 小时", "13 小时",
            "14 小时", "15 小时", "16 小时", "17 小时", "18 小时", "19 小时", "20 小时", "21 小时", "22 小时",
            "23 小时",};
    /**
     * 支付方式集合
     */
    public static final List<PayBean> pay = new ArrayList<PayBean>();

    static {
        // Insertion order fixes list position: index 0 holds id 1, so for all five entries the
        // list index equals the id minus 1.
        pay.add(new PayBean(1, R.string.enp_pay, R.mipmap.qiye));
        pay.add(new PayBean(2, R.string.takmo_pay, R.mipmap.liaobi));
        pay.add(new PayBean(3, R.string.alipay_pay, R.mipmap.zhifubao));
        pay.add(new PayBean(4, R.string.wx_pay, R.mipmap.weixin));
        pay.add(new PayBean(5, R.string.uppay_pay, R.mipmap.yinhangka));
    }

    /**
     * Built per instance, so each new BaseConstants loads the four drawables again from the
     * context that DemoCache returns, not from mContext; that context has to be available before
     * the first getInstance call.
     */
    public Drawable[] Images = new Drawable[]{
            DemoCache.getContext().getResources().getDrawable(R.drawable.bg_first),
            DemoCache.getContext().getResources().getDrawable(R.drawable.bg_second),
            DemoCache.getContext().getResources().getDrawable(R.drawable.bg_third),
            DemoCache.getContext().getResources().getDrawable(R.drawable.bg_forth)
    };
    private Context mContext;

    public BaseConstants(Context context) {
        this.mContext = context;
    }

    /**
     * Later calls return the first instance and ignore their context argument, so the Context kept
     * is whichever one was passed first; the synchronized modifier stops two threads from both
     * seeing null and building two instances.
     */
    public static synchronized BaseConstants getInstance(Context context) {
        if (sInstance == null) {
            return sInstance = new BaseConstants(context);
        }
        return sInstance;
    }

}

/*
 * Checks network availability through NetworkUtil and tells the user when it is down, dismissing
 * any SVProgressHUD spinner and showing a localized message.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

public class NetWorkLinstener {

    /**
     * The unavailable message is already shown when this returns false, so callers only need to
     * branch on the result.
     */
    public static Boolean isHasNetWork(Context context){
        boolean booNetwork = NetworkUtil.isNetAvailable(context);
        if (!booNetwork){
            SVProgressHUD.dismiss(context);
            ToastUtils.showShort(context,context.getString(R.string.network_is_unavailable_please_check_the_network_connection));
        }
        return booNetwork?true:false;
    }

    public static void noWorkOrlangTime(Context context){
        boolean booNetwork = NetworkUtil.isNetAvailable(context);
        // With a network present, the problem is shown as an error HUD; without one, the HUD is
        // dismissed and a plain Toast appears instead.
        if (booNetwork){
            SVProgressHUD.showErrorWithStatus(context, context.getString(R.string.no_network_or_lang_time));
        }else {
            SVProgressHUD.dismiss(context);
            Toast.makeText(context, context.getString(R.string.network_is_unavailable_please_check_the_network_connection),Toast.LENGTH_SHORT).show();
        }

    }
}

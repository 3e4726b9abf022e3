// Small working replacement for Bigkoo's SVProgressHUD (not served), written from the app's calls: a HUD
// overlay added to the activity's window (spinner, or a text that hides itself after about 1 s), one per
// activity, with a one-shot listener called when it is dismissed.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.WeakHashMap;

public class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        None,  // 不拦截点击
        Clear  // 透明遮罩，拦截点击
    }

    public interface SVProgressHUDListener {
        void onSVProgressHUDDismissed();
    }

    private static final long TEXT_DURATION = 1000;

    private static final WeakHashMap<Context, View> sHuds = new WeakHashMap<>();
    private static final WeakHashMap<Context, SVProgressHUDListener> sListeners = new WeakHashMap<>();

    public static void showWithStatus(Context context, String status) {
        show(context, status, true, SVProgressHUDMaskType.None);
    }

    public static void showWithMaskType(Context context, SVProgressHUDMaskType maskType) {
        show(context, null, true, maskType);
    }

    public static void showInfoWithStatus(Context context, String status) {
        show(context, status, false, SVProgressHUDMaskType.None);
    }

    /**
     * Shows only the text, the same as showInfoWithStatus; the library also shows a success icon.
     */
    public static void showSuccessWithStatus(Context context, String status) {
        show(context, status, false, SVProgressHUDMaskType.None);
    }

    /**
     * Text only here as well, with no error icon.
     */
    public static void showErrorWithStatus(Context context, String status) {
        show(context, status, false, SVProgressHUDMaskType.None);
    }

    public static boolean isShowing(Context context) {
        View hud = sHuds.get(context);
        return hud != null && hud.getParent() != null;
    }

    /**
     * 下一次 dismiss 时回调一次。
     */
    public static void setListener(Context context, SVProgressHUDListener listener) {
        sListeners.put(context, listener);
    }

    public static void dismiss(Context context) {
        View hud = sHuds.remove(context);
        if (hud != null && hud.getParent() != null) {
            ((ViewGroup) hud.getParent()).removeView(hud);
        }
        SVProgressHUDListener listener = sListeners.remove(context);
        if (listener != null) {
            listener.onSVProgressHUDDismissed();
        }
    }

    private static void show(final Context context, String status, boolean progress, SVProgressHUDMaskType maskType) {
        if (!(context instanceof Activity)) {
            // 没有页面可挂时只提示文字
            if (context != null && status != null) {
                Toast.makeText(context, status, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        View old = sHuds.remove(context);
        if (old != null && old.getParent() != null) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        float density = activity.getResources().getDisplayMetrics().density;

        FrameLayout mask = new FrameLayout(activity);
        mask.setClickable(maskType == SVProgressHUDMaskType.Clear);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        if (progress) {
            box.addView(new ProgressBar(activity), new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        }
        if (status != null) {
            TextView text = new TextView(activity);
            text.setText(status);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, progress ? (int) (8 * density) : 0, 0, 0);
            box.addView(text);
        }
        mask.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sHuds.put(context, mask);

        if (!progress) {
            final View shown = mask;
            mask.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sHuds.get(context) == shown) {
                        dismiss(context);
                    }
                }
            }, TEXT_DURATION);
        }
    }
}

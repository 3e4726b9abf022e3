package com.example.swp.suiyiliao.customview;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Android 7.0 起 showAsDropDown 在内容很高时会盖住锚点：这里把高度限制为锚点下方剩余的空间
 */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect anchorRect = new Rect();
            anchor.getGlobalVisibleRect(anchorRect);
            Rect frame = new Rect();
            anchor.getWindowVisibleDisplayFrame(frame);
            // Space from the anchor's visible bottom to the bottom of the visible window frame;
            // e.g. frame bottom 1800 and anchor bottom 600 give 1200.
            int height = frame.bottom - anchorRect.bottom;
            // When the anchor reaches the frame bottom or lies below it, the height set earlier is
            // kept.
            if (height > 0) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor);
    }
}

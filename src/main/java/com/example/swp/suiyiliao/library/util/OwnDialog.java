/*
 * A notice dialog built from a fixed layout with an image, a title, two content lines and one
 * close button. The constructor finds every view, so the setters can fill them before or after the
 * dialog is shown through the public dialog field. Only the close button gets a click listener.
 * Its tap goes through onClick to the registered onSuccess callback, which should be set first.
 */
package com.example.swp.suiyiliao.library.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;

/**
 * 我的dailog
 */
public class OwnDialog implements View.OnClickListener {
    public Dialog dialog;
    private TextView tvTitle;
    private TextView tvClose;
    private TextView tvContentFirst;
    private TextView tvContentSecond;
    private ImageView ivImage;

    public OwnDialog(Context context) {
        dialog = new Dialog(context, R.style.mydialog);
        // Outside taps do not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.own_dialog);
        //为属性赋值
        ivImage = (ImageView) window.findViewById(R.id.iv_image);
        tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvContentFirst = (TextView) window.findViewById(R.id.tv_content_first);
        tvContentSecond = (TextView) window.findViewById(R.id.tv_content_second);
        tvClose = (TextView) window.findViewById(R.id.tv_close);

        //设置点击监听
        tvClose.setOnClickListener(this);
    }

    /**
     * 设置标题
     */
    public void setTitle(String message) {
        tvTitle.setText(message);
    }

    /**
     * 设置确定
     */
    public void setSure(String s) {
        // Despite the name, this sets the close button's label.
        tvClose.setText(s);
    }

    /**
     * 设置信息
     */
    public void setContent(String message) {
        this.tvContentFirst.setText(message);
    }
    /**
     * 设置信息
     */
    public void setContentAnother(String message) {
        this.tvContentSecond.setText(message);
    }

    /**
     * 设置图片
     */
    public void setDialogImage(int dialog_image) {
        // The image is applied as the background, so it is stretched to the view's bounds.
        this.ivImage.setBackgroundResource(dialog_image);
    }

    /**
     * 获取详情图像
     */
    public ImageView image_view() {
        return ivImage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                // The dialog is not dismissed here; the callback decides that.
                myDialogOnClick.onSuccess();
                break;
            default:
                break;
        }
    }

    private MyDialogOnClick myDialogOnClick;

    public interface MyDialogOnClick {
        void onSuccess();
    }

    /**
     * 设置弹框按键监听
     */
    public void setMyDialogOnClick(MyDialogOnClick myDialogOnClick) {
        this.myDialogOnClick = myDialogOnClick;
    }
}

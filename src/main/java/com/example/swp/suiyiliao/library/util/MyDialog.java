/*
 * Wraps an Android Dialog built from a fixed layout with a title, a message, an image, and cancel
 * and confirm buttons. The constructor sets the layout and looks up every view, so the setters can
 * be called any time after construction. Callers show and dismiss the dialog through the public
 * dialog field. Taps on either button come back through onClick, which dispatches by view id to
 * the matching listener, so each listener should be registered before its button can be tapped.
 */
package com.example.swp.suiyiliao.library.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;

/**
 * 创建自己的dailog
 */
public class MyDialog implements View.OnClickListener {
    private Context context;
    public Dialog dialog;
    public TextView title;//标题
    public TextView message;//信息
    public TextView cancle;//取消键
    public TextView ok;//确定键
    public ImageView tv_image;
    private RelativeLayout dialog_rl;
    private View center_view;


    public MyDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context,R.style.mydialog);
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.my_dialog);
        //为属性赋值
        title = (TextView) window.findViewById(R.id.tv_title);
        message = (TextView) window.findViewById(R.id.tv_message);
        cancle = (TextView) window.findViewById(R.id.btn_cancel);
        ok = (TextView) window.findViewById(R.id.btn_ok);

        tv_image = (ImageView) window.findViewById(R.id.tv_image);
        dialog_rl = (RelativeLayout) window.findViewById(R.id.dialog_rl);
        center_view = window.findViewById(R.id.center_view);

        //设置点击监听
        cancle.setOnClickListener(this);
        // Both buttons share this object as their listener, so onClick must tell them apart by id.
        ok.setOnClickListener(this);
    }

    /**
     *  设置标题
     */
    public void setTitle(String message){
        title.setText(message);
    }
    /**
     *  设置取消
     */
    public void setCancel(String s){
        cancle.setText(s);
    }
    /**
     *  设置确定
     */
    public void setSure(String s){
        ok.setText(s);
    }
    /**
     *  设置信息
     */
    public void setMessage(String message){
        this.message.setText(message);
    }

    /**
     *  设置图片
     */
    public void setDialog_image(int dialog_image){
        // Sets the image as the view's background, not as its source.
        this.tv_image.setBackgroundResource(dialog_image);
    }

    /**
     *  获取详情图像
     */
    public ImageView image_view(){
        return tv_image;
    }

    /**
     *  设置底部显示
     */
    public void setVisibRB(){
        dialog_rl.setVisibility(View.VISIBLE);
        message.setBackgroundColor(Color.WHITE);
    }

    /**
     *  设置取消键隐藏
     */
    public void setCancleVisib(){
        cancle.setVisibility(View.GONE);
        center_view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_cancel:
                // Nothing here dismisses the dialog; the listener must do that through the dialog
                // field if needed.
                myCancelOnClick.cancel();
                break;
            case R.id.btn_ok:
                myDialogOnClick.ok();
                break;
            default:
                break;
        }
    }

    private MyDialogOnClick myDialogOnClick;
    private MyCancelOnClick myCancelOnClick;


    public interface MyDialogOnClick{
        void ok();
    }

    public interface MyCancelOnClick {
        void cancel();
    }

    /**
     * 设置弹框按键监听
     */
    public void setMyDialogOnClick(MyDialogOnClick myDialogOnClick){
        this.myDialogOnClick = myDialogOnClick;
    }

    /**
     * 设置弹框取消按键监听
     */
    public void setMyDialogOnClick(MyCancelOnClick myCancelOnClick){
        // Has the same name as the setter above; Java picks this overload when the argument is a
        // MyCancelOnClick.
        this.myCancelOnClick = myCancelOnClick;
    }
}

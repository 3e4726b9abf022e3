/*
 * Follows the same dialog pattern as MyDialog, but with a text field in place of the message and
 * image. The constructor sets the layout and finds each view. Callers set the text, read input
 * through getTv_edit, and show the dialog through the public dialog field. onClick routes button
 * taps by view id to the ok or cancel listener, so each listener should be set before its button
 * is tapped.
 */
package com.example.swp.suiyiliao.library.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;

public class MyDialogEdit implements View.OnClickListener {
    private Context context;
    public Dialog dialog;
    public TextView title;//标题
    public TextView cancle;//取消键
    public TextView ok;//确定键
    private EditText tv_edit;

    public MyDialogEdit(Context context) {
        this.context = context;
        dialog = new Dialog(context,R.style.mydialog);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.my_dialog_edit);
        //为属性赋值
        title = (TextView) window.findViewById(R.id.tv_title);

        tv_edit = (EditText) window.findViewById(R.id.tv_edit);
        cancle = (TextView) window.findViewById(R.id.btn_cancel);
        ok = (TextView) window.findViewById(R.id.btn_ok);

        //设置点击监听
        cancle.setOnClickListener(this);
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
     * Returns the field itself, so the ok listener can read the typed text from it.
     */
    public EditText getTv_edit() {
        return tv_edit;
    }

    /**
     * Despite taking a String, this sets the field's text rather than replacing the field.
     */
    public void setTv_edit(String tv_edit) {
        this.tv_edit.setText(tv_edit);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_cancel:
                myEditCancelOnClick.cancel();
                break;
            case R.id.btn_ok:
                myEditDialogOnClick.ok();
                break;
            default:
                break;
        }
    }

    private myEditDialogOnClick myEditDialogOnClick;
    private myEditCancelOnClick myEditCancelOnClick;


    public interface myEditDialogOnClick{
        void ok();
    }

    public interface myEditCancelOnClick {
        void cancel();
    }

    /**
     * 设置弹框按键监听
     */
    public void setMyDialogOnClick(myEditDialogOnClick myDialogOnClick){
        this.myEditDialogOnClick = myDialogOnClick;
    }

    /**
     * 设置弹框取消按键监听
     */
    public void setMyDialogOnClick(myEditCancelOnClick myCancelOnClick){
        // An overload of the setter above, chosen when the argument is a myEditCancelOnClick.
        this.myEditCancelOnClick = myCancelOnClick;
    }
}

package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;

/**
 * MonitorUtils 在前台收到服务端 IM 通知时弹出的对话框。type：2 翻译官接了任务、6 翻译官完成任务（task_id）→ 任务详情；
 * 3 企业翻译订单（order_id）→ 订单详情；4 企业成员变动，仅提示；7 大咖秀邀请（roomId、rName、userId、face、nickName）→ 进入房间
 */
public class DialogActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Type must be present, since the switch in onClick throws on a null String.
        mType = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        String face = getIntent().getStringExtra("face");
        if (!TextUtils.isEmpty(face)) {
            ImageView ivFace = (ImageView) findViewById(R.id.iv_face);
            ivFace.setVisibility(View.VISIBLE);
            Glide.with(this).load(face).placeholder(R.mipmap.seize_image).into(ivFace);
        }
        // Type 4 is only a notice, so it keeps a single OK button.
        if ("4".equals(mType)) {
            findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.btn_ok)).setText(R.string.app_ok);
        } else if ("7".equals(mType)) {
            ((TextView) findViewById(R.id.btn_ok)).setText(R.string.screens_join_room);
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            Intent intent = getIntent();
            // Type 4 and unknown types open nothing and just close.
            switch (mType) {
                case "2":
                case "6":
                    startActivity(new Intent(this, MyUserTaskDetailsActivity.class).putExtra("taskId", intent.getStringExtra("task_id")));
                    break;
                case "3":
                    startActivity(new Intent(this, OrderInfoActivity.class).putExtra("MyOrMessage", "Message")
                            .putExtra("oId", intent.getStringExtra("order_id")));
                    break;
                case "7":
                    ShowRoomsActivity.start(this, "2", intent.getStringExtra("roomId"), intent.getStringExtra("rName"), 0,
                            intent.getStringExtra("face"), intent.getStringExtra("nickName"), intent.getStringExtra("userId"));
                    break;
            }
        }
        // Either button closes the dialog, whether or not another screen was opened.
        finish();
    }
}

package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.view.activity.webview.WebViewActivity;

/**
 * 群聊中分享的内容（GroupMessageReceiver 传入 path、fromNick），以网页打开，标题为分享人
 */
public class ShareActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are rewritten before super.onCreate, so they are in place before
        // WebViewActivity reads "url" and "title".
        getIntent().putExtra("url", getIntent().getStringExtra("path"));
        getIntent().putExtra("title", getString(R.string.screens_share_from, getIntent().getStringExtra("fromNick")));
        super.onCreate(savedInstanceState);
    }
}

package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;

import com.example.swp.suiyiliao.R;

/**
 * 证书大图（ExpertLanguageAdapter）：type "2" 显示传入的 url，"3"、"4" 显示证书示例图；用 BigPictureActivity 显示
 */
public class BigImageActivity extends BigPictureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("type");
        // Must be set before super.onCreate reads EXTRA_IMAGE_URLS; any type other than "2" or "3"
        // gets sample two.
        getIntent().putExtra(EXTRA_IMAGE_URLS, "2".equals(type) ? getIntent().getStringExtra("url")
                : "drawable://" + ("3".equals(type) ? R.mipmap.certificate_sample_one : R.mipmap.certificate_sample_two));
        super.onCreate(savedInstanceState);
    }
}

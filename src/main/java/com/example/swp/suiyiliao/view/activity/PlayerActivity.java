package com.example.swp.suiyiliao.view.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;

/**
 * 视频播放：extras video_url（视频地址）、video_url_image（封面，准备好之前显示）
 */
public class PlayerActivity extends BaseAppCompatActivity {

    private VideoView mVideoView;
    private ImageView mIvCover;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mIvCover = (ImageView) findViewById(R.id.iv_cover);
        Glide.with(this).load(getIntent().getStringExtra("video_url_image")).into(mIvCover);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cover stays until the video is ready, then it is hidden and playback starts
                // without a tap.
                mIvCover.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
    }

    @Override
    protected void initData() {
        mVideoView.setMediaController(new MediaController(this));
        // video_url is required; Uri.parse throws on null.
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the player when the screen closes.
        mVideoView.stopPlayback();
    }
}

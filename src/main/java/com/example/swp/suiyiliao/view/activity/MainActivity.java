package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.view.fragment.AboutTranslationFragment;
import com.example.swp.suiyiliao.view.fragment.NewsFragment;
import com.example.swp.suiyiliao.view.fragment.ShowFragment;
import com.example.swp.suiyiliao.view.fragment.TransTaskFragment;
import com.example.swp.suiyiliao.view.fragment.UserMineFragment;
import com.example.swp.suiyiliao.view.fragment.UserTaskFragment;
import com.example.swp.suiyiliao.view.fragment.WorkFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.startsmake.mainnavigatetabbar.widget.MainNavigateTabBar;

public class MainActivity extends BaseAppCompatActivity {


    @Bind(R.id.main_container)
    FrameLayout mMainContainer;
    @Bind(R.id.mainTabBar)
    MainNavigateTabBar mMainTabBar;
    @Bind(R.id.tv_work)
    TextView mTvWork;
    @Bind(R.id.lly_work)
    LinearLayout mLlyWork;
    @Bind(R.id.tv_message)
    TextView mTvMessage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mMainTabBar.onRestoreInstanceState(savedInstanceState);

        mMainTabBar.addTab(ShowFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.ic_xiuchangwei, R.mipmap.ic_xiuchang, getString(R.string.tabhome_show)));
        mMainTabBar.addTab(isTranslator() ? TransTaskFragment.class : UserTaskFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.ic_renwubawei, R.mipmap.ic_renwubadianji, getString(R.string.tab_task_bar)));
        mMainTabBar.addTab(isTranslator() ? WorkFragment.class : AboutTranslationFragment.class, new MainNavigateTabBar.TabParam(0, 0, getString(isTranslator() ? R.string.app_trans_on : R.string.tabhome_zhaofanyi)));
        mMainTabBar.addTab(NewsFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.ic_message_wei, R.mipmap.ic_message_dianji, getString(R.string.message)));
        mMainTabBar.addTab(UserMineFragment.class, new MainNavigateTabBar.TabParam(R.mipmap.ic_wodeweidianji, R.mipmap.ic_wodedianji, getString(R.string.tabhome_wode)));

        initRedMessage();

    }

    /**
     * 角色首页（activity.home）据此选择任务栏页和中间页：翻译员为接任务、上班，用户为发任务、找翻译
     */
    protected boolean isTranslator() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMainTabBar.onSaveInstanceState(outState);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 设置消息角标
     */
    public void initRedMessage() {
        try {
            int messageCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
            if (messageCount == 0) {
                mTvMessage.setVisibility(View.GONE);
            } else {
                mTvMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            L.e("红点提示出异常");
        }
    }
}

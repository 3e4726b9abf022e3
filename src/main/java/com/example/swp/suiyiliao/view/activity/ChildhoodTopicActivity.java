/*
 * Shows a topic list in a pull-to-refresh list view that can be pulled from either end. Tapping
 * any row opens TopicInfoActivity. initData fills the list with five empty strings, so the adapter
 * draws five rows. Both refresh callbacks are empty, so a pull reaches them and nothing reloads
 * mData or the adapter.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.ChildhoodTopicAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ChildhoodTopicActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.lv_topic)
    PullToRefreshListView mLvTopic;
    @Bind(R.id.activity_exchange_childhood)
    RelativeLayout mActivityExchangeChildhood;

    private ChildhoodTopicAdapter mAdapter;
    private List<String> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_childhood_topic;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Uses the fully qualified R of the app's own package, which is the same class as the
        // imported R.
        mTvTitle.setText(com.example.swp.suiyiliao.R.string.app_childhood_topic_list);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // The position and id are ignored. Every row opens the same screen with an intent that
        // carries no extras.
        mLvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(ChildhoodTopicActivity.this, TopicInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {


        // BOTH enables the pull-down and pull-up gestures. Passing this as the listener routes
        // them to the two OnRefreshListener2 methods below.
        mLvTopic.setMode(PullToRefreshBase.Mode.BOTH);
        mLvTopic.setOnRefreshListener(this);

        // Five entries give five rows, each inflated from item_exchange_topic by the adapter.
        mData = new ArrayList<>();
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mAdapter = new ChildhoodTopicAdapter(ChildhoodTopicActivity.this,mData, R.layout.item_exchange_topic);
        mLvTopic.setAdapter(mAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Empty, like the pull-down handler: loading more at the bottom adds nothing to mData.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}

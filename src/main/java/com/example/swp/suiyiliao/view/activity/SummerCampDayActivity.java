/*
 * Shows summer camp image and video counts grouped by date. initData creates the presenter, shows
 * a progress overlay and requests the per-day data. The presenter answers through
 * summerCampDaySuccess or onFailure. On a success with code 0 and a non-empty list, the list is
 * shown, and tapping an entry opens SummerCampActivity with that entry's date. The views are bound
 * through ButterKnife in onCreate.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.SummerCampDayAdapter;
import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ISummerCampView;
import com.example.swp.suiyiliao.presenter.SummerCampPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;

import java.util.List;

/**
 * 夏令营分日期查询的界面
 */
public class SummerCampDayActivity extends BaseAppCompatActivity implements ISummerCampView {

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
    @Bind(R.id.lv_summer_camp)
    ListView mLvSummerCamp;
    @Bind(R.id.activity_summer_camp_day)
    RelativeLayout mActivitySummerCampDay;

    private SummerCampPresenter mPresenter;
    /**
     * Kept as a field so the item click listener reads the same list the adapter shows; it is
     * replaced on each successful response.
     */
    private List<SummerCampDayBean.DataBean.ImageAndVideoCountListBean> mData;
    private SummerCampDayAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summer_camp_day;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.app_summer_camp);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mPresenter = new SummerCampPresenter(this);
        mPresenter.attachView(this);
        // The Clear mask type blocks touches behind the overlay until summerCampDaySuccess
        // dismisses it.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        // The request's result comes back through summerCampDaySuccess or onFailure.
        mPresenter.summerCampDay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the annotated fields are bound to the views of this
        // activity's content.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * This screen passes no file type, date, index or number to the presenter; each of these four
     * getters returns null.
     */
    @Override
    public String getFileType() {
        return null;
    }

    @Override
    public String getDate() {
        return null;
    }

    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public void summerCampSuccess(SummerCampBean result) {

    }

    @Override
    public void summerCampDaySuccess(SummerCampDayBean result) {
        SVProgressHUD.dismiss(this);
        // Code 0 is the success case; any other code shows the server's text as an error.
        if (result.getCode() == 0) {
            mData = result.getData().getImageAndVideoCountList();
            // A null or empty list leaves the ListView as it was, with no new adapter or click
            // listener.
            if (mData != null && mData.size() > 0) {
                mAdapter = new SummerCampDayAdapter(this, mData, R.layout.item_summer_camp_day);
                mLvSummerCamp.setAdapter(mAdapter);
                mLvSummerCamp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(SummerCampDayActivity.this, SummerCampActivity.class);
                        // position indexes mData, the same list the adapter was built from, so the
                        // tapped row's date is sent under the key "date".
                        intent.putExtra("date", mData.get(position).getDate());
                        startActivity(intent);
                    }
                });
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the network check when the activity is already closing.
        if (!isFinishing()) {
            NetWorkLinstener.isHasNetWork(this);
        }
    }
}

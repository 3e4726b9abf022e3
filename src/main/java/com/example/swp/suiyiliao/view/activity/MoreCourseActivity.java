/*
 * Shows a paged, pull-to-refresh list of courses loaded through ShowPresenter and opens
 * SingleCourseActivity for the tapped course. Pulling down resets mIndex to 0 and pulling up
 * advances it, and getIndex and getNumber report that index and the page size for the IShowView
 * contract. Results arrive in allCourseSuccess, where page 0 replaces the list and later pages
 * append to it, or in onFailure, which steps the index back. The other IShowView getters return
 * null and the other success callbacks do nothing.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.MoreCourseAdapter;
import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IShowView;
import com.example.swp.suiyiliao.presenter.ShowPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多名校课堂
 */
public class MoreCourseActivity extends BaseAppCompatActivity implements
        IShowView, PullToRefreshBase.OnRefreshListener2 {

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
    @Bind(R.id.lv_course)
    PullToRefreshListView mLvCourse;
    private MoreCourseAdapter mAdapter;
    private List<AllCourseBean.DataBean.CoursesBean> mData;
    /**
     * Zero-based page index: it is 0 on the first load and after a pull-down, and each pull-up
     * adds one.
     */
    private int mIndex = 0;
    /**
     * Fixed page size of 10, reported as a string by getNumber.
     */
    private final int mNumber = 10;

    private ShowPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_course;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_famous_classroom));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mLvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MoreCourseActivity.this, SingleCourseActivity.class);
                // The clicked course's id goes to SingleCourseActivity as the "course_id" extra; the
                // pull-to-refresh header is row 0, so courses start at row 1.
                intent.putExtra("course_id", mData.get(i - 1).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new ShowPresenter(this);
        mPresenter.attachView(this);
        // BOTH enables pull-down and pull-up together, and setOnRefreshListener routes each of
        // them to the two onPull handlers below.
        mLvCourse.setMode(PullToRefreshBase.Mode.BOTH);
        mLvCourse.setOnRefreshListener(this);
        // mData is created before the adapter, which receives it; allCourseSuccess then changes
        // mData in place and calls notifyDataSetChanged.
        mData = new ArrayList<>();
        mAdapter = new MoreCourseAdapter(this, mData, R.layout.item_more_course);
        mLvCourse.setAdapter(mAdapter);
        // The first load runs 300 ms later, showing the refresh header and fetching with mIndex
        // still 0, so the result fills an empty list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLvCourse.setRefreshing();
                mPresenter.allCourse();
            }
        }, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and connects the @OnClick back handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 0 makes allCourseSuccess clear the list before it adds the fresh page.
        mIndex = 0;
        mPresenter.allCourse();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, two pull-ups after a fresh load leave mIndex at 2, so getIndex returns "2".
        mIndex++;
        mPresenter.allCourse();
    }

    @Override
    public String getAreaId() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getIndex() {
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        return String.valueOf(mNumber);
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getUserId_2() {
        return null;
    }

    @Override
    public String getRoomName() {
        return null;
    }

    @Override
    public String getIds() {
        return null;
    }

    @Override
    public String getRoomType() {
        return null;
    }

    @Override
    public String getRoomInfo() {
        return null;
    }

    @Override
    public String getBackground() {
        return null;
    }

    @Override
    public String getRoomCount() {
        return null;
    }

    @Override
    public void createRoomSuccess(CreateRoomBean result) {

    }

    @Override
    public void queryRoomSuccess(QueryRoomBean result) {

    }

    @Override
    public void showSuccess(ShowBean result) {

    }

    @Override
    public void carouselPictureSuccess(CarouselPictureBean result) {

    }

    @Override
    public void countryVideoSuccess(CountryVideoBean result) {

    }

    @Override
    public void countryCourseSuccess(CountryCourseBean result) {

    }

    @Override
    public void allCourseSuccess(AllCourseBean result) {
        // Does nothing once the activity is finishing, so a late response does not touch a closing
        // screen.
        if (!isFinishing()) {
            if (mLvCourse != null && mLvCourse.isRefreshing()) {
                // Ends the refresh spinner whether or not the returned data can be used.
                mLvCourse.onRefreshComplete();
            }
            // Code 0 means success. Any other code shows the server text as a toast and leaves
            // mData as it was.
            if (result.getCode() == 0) {
                // Page 0 replaces the list. For example, with mIndex 2 and two full pages already
                // shown, ten new courses become rows 21 to 30.
                if (mIndex == 0) {
                    mData.clear();
                }
                mData.addAll(result.getData().getCourses());
                mAdapter.notifyDataSetChanged();

            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Like the success path, this is skipped while finishing and always stops the refresh
        // spinner first.
        if (!isFinishing()) {
            if (mLvCourse != null && mLvCourse.isRefreshing()) {
                mLvCourse.onRefreshComplete();
            }
            L.e("failedMessage=" + failedMessage);
            // A failed pull-up goes back to the last loaded index so the next pull-up asks for it again.
            if (mIndex > 0) {
                mIndex--;
            }
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Back closes this screen and returns to whatever activity started it.
        finish();
    }
}

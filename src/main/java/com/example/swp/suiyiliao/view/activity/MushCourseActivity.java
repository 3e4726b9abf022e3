/*
 * Shows a course detail screen with a transparent title bar, a list of course entries that can be
 * shown partly or fully, and a back button that closes the screen. initData puts eight entries
 * into a CourseIntroductionAdapter on the list and shows the expand-all label only when there are
 * at least four entries. Tapping the label flips mIsAll, hands it to the adapter, swaps the
 * label's icon and text between the expand and collapse forms, and has the list redraw. The @Bind
 * fields stay null until ButterKnife.bind runs in onCreate.
 */
package com.example.swp.suiyiliao.view.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CourseIntroductionAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MushCourseActivity extends BaseAppCompatActivity {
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
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    @Bind(R.id.iv_cover)
    ImageView mIvCover;
    @Bind(R.id.rlt)
    RelativeLayout mRlt;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.lv_course)
    MyListView mLvCourse;
    @Bind(R.id.tv_expand_all)
    TextView mTvExpandAll;
    @Bind(R.id.tv_course)
    TextView mTvCourse;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Backs the adapter; its size decides whether the expand-all label is shown.
     */
    private List<String> mData;
    private CourseIntroductionAdapter mAdapter;
    /**
     * Starts false; each tap on the expand-all label flips it and passes the new value to the
     * adapter through setAll.
     */
    private boolean mIsAll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mush_course;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLltTitle.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void initData() {
        // Keeps the list from taking focus when the screen opens.
        mLvCourse.setFocusable(false);
        mData = new ArrayList<>();
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mAdapter = new CourseIntroductionAdapter(this, mData, R.layout.item_course_introduction);
        mLvCourse.setAdapter(mAdapter);
        // With the eight entries added above, size is 8, which is not under 4, so the label is
        // VISIBLE; three or fewer entries would hide it.
        if (mData != null && mData.size() < 4) {
            mTvExpandAll.setVisibility(View.GONE);
        } else {
            mTvExpandAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.iv_back, R.id.tv_expand_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_expand_all:
                // First tap turns false into true, giving the collapse icon and app_stop text; the
                // second tap turns it back to false and restores the expand icon and
                // app_expand_all text.
                mIsAll = !mIsAll;
                mAdapter.setAll(mIsAll);
                if (mIsAll) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.retrack);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first or the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvExpandAll.setCompoundDrawables(null, null, drawable, null);
                    mTvExpandAll.setText(getString(R.string.app_stop));
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.expand_all);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvExpandAll.setCompoundDrawables(null, null, drawable, null);
                    mTvExpandAll.setText(getString(R.string.app_expand_all));
                }
                // The list only shows the new setAll choice after it asks the adapter for its rows
                // again, which this call triggers.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field and the two click listeners through the generated ViewBinder;
        // code that reads those fields must run after this.
        ButterKnife.bind(this);
    }
}

/*
 * Shows a grid of subscription courses passed in by the caller under the argument key "descripte",
 * or an empty-state text when that list is missing or empty. initData reads the list into mData
 * and chooses which view is visible. The item click listener reads the same mData to open
 * SingleCourseActivity with the tapped course's id.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CourseHomePageAdapter;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.view.activity.SingleCourseActivity;

import java.util.List;

public class DescriptionFragment extends BaseFragment {

    @Bind(R.id.gv_subscriptions)
    GridView mGvSubscriptions;
    private CourseHomePageAdapter mAdapter;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Serializable list taken from the arguments. Click positions index straight into it, so it
     * must be the same list the adapter shows.
     */
    private List<UserHomePageBean.DataBean.SubscriptionCoursesBean> mData;

    public static DescriptionFragment newInstance() {
        DescriptionFragment fragment = new DescriptionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_description);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View root) {
    }

    @Override
    protected void initListener() {
        mGvSubscriptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SingleCourseActivity.class);
                // The adapter is built from mData, so grid position and list index agree. For
                // example, tapping the first cell sends mData.get(0).getId() as "course_id".
                intent.putExtra("course_id", mData.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mData = (List<UserHomePageBean.DataBean.SubscriptionCoursesBean>) getArguments().getSerializable("descripte");
        // Null and empty lists both hide the grid and show tv_empty, and in that case no adapter
        // is created.
        if (mData != null && mData.size() > 0) {
            mGvSubscriptions.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            mAdapter = new CourseHomePageAdapter(getActivity(), mData, R.layout.item_course_home_page);
            mGvSubscriptions.setAdapter(mAdapter);
        } else {
            mGvSubscriptions.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows a grid of courses passed in by the caller under the argument key "course", or an
 * empty-state text when that list is missing or empty. initData reads the list into mData and
 * chooses which of the two views is visible. The item click listener reads the same mData to open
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
import com.example.swp.suiyiliao.adapter.MyCourseHomePageAdapter;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.view.activity.SingleCourseActivity;

import java.util.List;

public class CourseFragment extends BaseFragment {

    @Bind(R.id.gv_course)
    GridView mGvCourse;
    private MyCourseHomePageAdapter mAdapter;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Serializable list taken from the arguments. The click listener indexes into it by grid
     * position, so its order must match the adapter's rows.
     */
    private List<UserHomePageBean.DataBean.MySelfcoursesBean> mData;

    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_course);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View root) {
    }

    @Override
    protected void initListener() {
        mGvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SingleCourseActivity.class);
                // The grid position maps one to one onto mData because the adapter is built from
                // that same list. For example, tapping the third cell sends mData.get(2).getId()
                // as "course_id".
                intent.putExtra("course_id", mData.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mData = (List<UserHomePageBean.DataBean.MySelfcoursesBean>) getArguments().getSerializable("course");
        // A null list and an empty list both take the else branch: the grid is hidden, tv_empty is
        // shown and no adapter is set.
        if (mData != null && mData.size() > 0) {
            mGvCourse.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            mAdapter = new MyCourseHomePageAdapter(getActivity(), mData, R.layout.item_course_home_page);
            mGvCourse.setAdapter(mAdapter);
        } else {
            mGvCourse.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

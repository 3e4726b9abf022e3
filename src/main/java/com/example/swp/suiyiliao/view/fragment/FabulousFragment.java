package com.example.swp.suiyiliao.view.fragment;

import com.example.swp.suiyiliao.R;

/**
 * 话题详情的“点赞人数”页
 */
public class FabulousFragment extends CommentFragment {

    public static FabulousFragment newInstance() {
        return new FabulousFragment();
    }

    /**
     * Reuses CommentFragment's page; only the notice changes.
     */
    @Override
    protected int getEmptyTextId() {
        return R.string.screens_no_fabulous;
    }
}

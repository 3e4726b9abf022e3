package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片浏览的一页：newInstance(url) 显示网络或本地图片，newInstance(position) 显示 BaseConstants.Images 的第 position 张
 */
public class BigImagesFragment extends BaseFragment {

    private static final String ARG_URL = "url";
    private static final String ARG_POSITION = "position";

    /**
     * Fragments must be made through one of the newInstance methods, since initView reads
     * getArguments() without a null check.
     */
    public static BigImagesFragment newInstance(String url) {
        BigImagesFragment fragment = new BigImagesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public static BigImagesFragment newInstance(int position) {
        BigImagesFragment fragment = new BigImagesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_big_images);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
        // The url argument wins. The position path is used only when no url was given.
        if (getArguments().containsKey(ARG_URL)) {
            ImageLoader.getInstance().displayImage(getArguments().getString(ARG_URL), ivImage);
        } else {
            // position must lie within Images, or this throws.
            ivImage.setImageDrawable(BaseConstants.getInstance(getActivity()).Images[getArguments().getInt(ARG_POSITION)]);
        }
    }

    @Override
    protected void initListener() {

    }
}

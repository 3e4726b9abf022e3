/*
 * Pager adapter with exactly one page, a BigImagesFragment built from the single fileList string,
 * used to view one image.
 */
package com.example.swp.suiyiliao.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.example.swp.suiyiliao.view.fragment.BigImagesFragment;

public class ImagePagerAdapter extends FragmentPagerAdapter {
    public String fileList;

    public ImagePagerAdapter(FragmentManager fm, String fileList) {
        super(fm);
        this.fileList = fileList;
    }

    @Override
    public int getCount() {
        return 1;
    }

    /**
     * position is ignored; getCount returns 1, so only page 0 is ever requested.
     */
    @Override
    public Fragment getItem(int position) {
        //浏览单图时使用
        Fragment fragment = BigImagesFragment.newInstance(fileList);
        return fragment;
    }
}

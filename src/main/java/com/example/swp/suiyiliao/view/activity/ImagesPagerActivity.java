/*
 * Shows a full-screen, swipeable set of images, one fragment per page, with a "current of total"
 * indicator. initData reads a start index, a url list and a local-drawable flag from the intent
 * extras. When the adapter holds a url list, each page is built from its url. When the list is
 * null, pages are built from their position and counted from the shared BaseConstants Images
 * array. A page-change listener keeps the indicator text in step with the selected page.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.FragmentPagerAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.HackyViewPager;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.view.fragment.BigImagesFragment;

import java.util.ArrayList;

/**
 * 图片浏览
 */
public class ImagesPagerActivity extends BaseAppCompatActivity {

    /**
     * 图片url地址数组
     */
    public final static String EXTRA_IMAGE_URLS = "image_urls";
    /**
     * 从第几个开始
     */
    public final static String EXTRA_IMAGE_INDEX = "image_index";
    /**
     * 是否是来自本地的图片 drawable
     */
    public final static String EXTRA_IS_DRAWABLE = "image_is_drawable";

    @Bind(R.id.hvp_pager)
    HackyViewPager hvpPager;
    @Bind(R.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Start page from EXTRA_IMAGE_INDEX, 0 when the extra is absent.
     */
    private int pagerPosition;
    private ArrayList<String> urls;

    private ImagePagerAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowFullScreen();
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    private void setWindowFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The translucent navigation flag exists only from API 19, so older devices skip it and
        // get only the full-screen flag.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_images_pager;
    }

    @Override
    protected void initData() {
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        //判断是否是来自本地的图片    来自则使用特殊的adapter 否则使用网络的
        if (getIntent().getBooleanExtra(EXTRA_IS_DRAWABLE, false)) {
            // A null list puts the adapter in position mode, counted from BaseConstants Images;
            // the url list is ignored here.
            mAdapter = new ImagePagerAdapter(getFragmentManager(), null);
        } else {//否则就是网络图片
            // If the url extra was missing, urls is null and the adapter falls into the same
            // position mode as the drawable case.
            mAdapter = new ImagePagerAdapter(getFragmentManager(), urls);
        }
        //给ViewPager 设置adapter
        hvpPager.setAdapter(mAdapter);
        // The first text assumes page one; with 5 images the string is formatted with 1 and 5.
        CharSequence text = getString(R.string.viewpager_indicator, 1, hvpPager.getAdapter().getCount());
        tvIndicator.setText(text);

        // 更新指示器
        hvpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Pages are zero-based, so arg0 = 2 of 5 pages shows as 3 of 5.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, hvpPager.getAdapter().getCount());
                tvIndicator.setText(text);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });
        // Runs after the listener is set, so jumping to a non-zero start page fires onPageSelected
        // and updates the indicator; for index 0 the page does not change and the first text
        // stands.
        hvpPager.setCurrentItem(pagerPosition);

    }


    /**
     * Each call chooses url mode or position mode by whether fileList is null; the list is fixed
     * at construction.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {
        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            int count = 0;
            if (fileList == null) {
                // Position mode counts the length of the shared Images array, or 0 when that array
                // is null.
                if (BaseConstants.getInstance(ImagesPagerActivity.this).Images != null) {
                    count = BaseConstants.getInstance(ImagesPagerActivity.this).Images.length;
                }
            } else {
                if (fileList != null)
                    count = fileList.size();
            }
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            BigImagesFragment fragment;
            if (fileList == null) {
                fragment = BigImagesFragment.newInstance(position);
            } else {
                String url = fileList.get(position);
                fragment = BigImagesFragment.newInstance(url);
            }
            return fragment;
        }

    }

}

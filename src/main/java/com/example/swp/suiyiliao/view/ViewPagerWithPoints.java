/*
 * Compound view that shows a caller-supplied list of ImageViews in a ViewPager, with a row of
 * indicator dots and a hidden button. setPager rebuilds one dot per page, marks the first as
 * selected, and installs an adapter over the same ImageView list. It also adds a page listener
 * that moves the selected dot; selecting page index 3 instead reveals the button and leaves the
 * dots as they were. Taps on a page are forwarded, with its index, to the listener set through
 * setPagerClickListener.
 */
package com.example.swp.suiyiliao.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.swp.suiyiliao.R;

import java.util.ArrayList;

public class ViewPagerWithPoints extends FrameLayout {

    private ViewPager imageViewPager;
    private LinearLayout llPoints;

    private Context context;
    /**
     * Holds the dots in page order, so index i is the dot for page i.
     */
    private ArrayList<ImageView> pointList;//小圆点的集合
    private OnPagerClickListener pagerClickListener;
    private Button bt_open;

    public ViewPagerWithPoints(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in init, so the layout is inflated however the view is created.
     */
    public ViewPagerWithPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.viewpager_with_points, this, true);
        imageViewPager = (ViewPager) findViewById(R.id.viewpager_image_viewpager_with_points);
        llPoints = (LinearLayout) findViewById(R.id.linearlayout_points_viewpager_with_points);
        bt_open = (Button)findViewById(R.id.bt_open);
        pointList = new ArrayList<>();
        // The dot row stays hidden until setPager is given at least one page.
        llPoints.setVisibility(INVISIBLE);
    }

    public void setPager(final ArrayList<ImageView> imageViewList, final int dotId, final int dotSelectedId) {
        //清除之前添加的小圆点
        llPoints.removeAllViews();
        // Cleared together with the row's views so pointList and the row never hold different
        // dots.
        pointList.clear();
        if (imageViewList.size() == 0) {
            llPoints.setVisibility(INVISIBLE);
        } else {
            llPoints.setVisibility(VISIBLE);
        }
        //动态加载小圆点
        for (int i = 0; i < imageViewList.size(); i++) {
            ImageView ivPoint = new ImageView(context);
            //设置宽高适应
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(30,30);
            ivPoint.setLayoutParams(params);
            //设置小圆点与小圆点之间的边距
            ivPoint.setPadding(5, 0, 5, 0);
            llPoints.addView(ivPoint);
            pointList.add(ivPoint);
        }
        //将点的集合中的第一个点设置为选中状态
        for (int i = 0; i < pointList.size(); i++) {
            pointList.get(i).setImageResource(dotId);
        }
        // Guard for an empty list, where there is no first dot to select.
        if (!pointList.isEmpty()) {
            pointList.get(0).setImageResource(dotSelectedId);
        }
        //设置viewPager的适配器
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(imageViewList);
        imageViewPager.setAdapter(imagePagerAdapter);

        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On page 3 the button is shown, and it stays visible afterwards because nothing
                // in this class hides it again.
                if (position != 3) {
                    for (int i = 0; i < pointList.size(); i++) {
                        pointList.get(i).setImageResource(dotId);
                    }
                    // Every dot is reset to dotId first so exactly one dot ends up with
                    // dotSelectedId; moving from page 0 to 1, for example, clears dot 0 and
                    // highlights dot 1.
                    pointList.get(position).setImageResource(dotSelectedId);
                }else {
                    bt_open.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //创建适配器
    private class ImagePagerAdapter extends PagerAdapter {
        private ArrayList<ImageView> imageViewList;

        public ImagePagerAdapter(ArrayList<ImageView> imageViewList) {
            this.imageViewList = imageViewList;
        }

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The caller's ImageView is reused rather than rebuilt, and a view can have only one
            // parent, so it must be removed here before instantiateItem can add it again.
            container.removeView(imageViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = imageViewList.get(position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position is captured per call, so each page reports its own index; the listener is
            // looked up at click time, so one set after setPager still works.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pagerClickListener != null) {
                        pagerClickListener.onPageClick(context, position);
                    }
                }
            });

            container.addView(imageView);
            return imageView;
        }

    }

    public void setPagerClickListener(OnPagerClickListener onPagerClickListener) {
        this.pagerClickListener = onPagerClickListener;
    }

    public interface OnPagerClickListener {
        public void onPageClick(Context context, int position);
    }
}

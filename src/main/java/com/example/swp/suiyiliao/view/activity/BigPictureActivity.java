/*
 * Shows an image from an address passed in the intent in a paging viewer, under a title bar with
 * three controls: a back button that closes the screen, a download action that saves the loaded
 * bitmap to the gallery, and a share action that opens a share panel. initData reads the address
 * into the urls field. That one string feeds the pager adapter and is also what both title-bar
 * actions act on. So the download and share actions work on whatever initData stored, and download
 * does nothing while it is still null or empty.
 */
package com.example.swp.suiyiliao.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.ImagePagerAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.HackyViewPager;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.widget.TitleBar;

public class BigPictureActivity extends BaseAppCompatActivity {

    /**
     * Intent extra key. Despite the plural name, initData reads a single string from it.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.hvp_pager)
    HackyViewPager hvpPager;
    private ImagePagerAdapter mAdapter;

    /**
     * Null until initData runs, and stays null if the extra is absent. The download action checks
     * for this; the share action passes it on unchecked.
     */
    private String urls;


    /**
     * Each share outcome shows a short toast. On error, the throwable's message is appended to the
     * failure text.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort(BigPictureActivity.this, getString(R.string.share_success));

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort(BigPictureActivity.this, getString(R.string.share_fail)+t.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(BigPictureActivity.this, getString(R.string.share_cancel));
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_big_picture;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {


        mTitleBar = (TitleBar) this.findViewById(R.id.title_bar);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each addAction call adds one icon to the title bar. Download is added first, then share.
        mTitleBar.addAction(new TitleBar.ImageAction(R.mipmap.download) {
            @Override
            public void performAction(View view) {
                // The check skips saving when no address was passed, so loadImage is never
                // handed a null or empty string.
                if (!TextUtils.isEmpty(urls)) {
                    // loadImage fetches or decodes off the calling thread and reports back through
                    // the listener; only a loaded bitmap is saved.
                    ImageLoader.getInstance().loadImage(urls, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // The null check keeps saveImageToGallery from receiving a completed
                            // load that produced no bitmap.
                            if (loadedImage != null) {
                                BitmapUtils.saveImageToGallery(BigPictureActivity.this, loadedImage);
                            }
                        }
                    });
                }
            }
        });
        mTitleBar.addAction(new TitleBar.ImageAction(R.mipmap.share) {

            @Override
            public void performAction(View view) {
                // Unlike download, there is no empty check here, so UMImage is built from urls as
                // it stands. The panel offers four platforms and reports the outcome through
                // shareListener.
                new ShareAction(BigPictureActivity.this).withMedia(new UMImage(BigPictureActivity.this, urls))
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open();
            }
        });


    }

    @Override
    protected void initData() {
        urls = getIntent().getStringExtra(EXTRA_IMAGE_URLS);
        // Uses the platform fragment manager from getFragmentManager, not a support one, so
        // ImagePagerAdapter must accept that type.
        mAdapter = new ImagePagerAdapter(getFragmentManager(), urls);
        hvpPager.setAdapter(mAdapter);
    }

}

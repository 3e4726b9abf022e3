/*
 * Shows a user's home page: avatar, name, follow and fan counts, an expandable description and a
 * grid of subscribed courses. initData creates the TeacherPresenter and reads the intent extras
 * and the stored user id. Each onResume shows a blocking progress HUD and asks the presenter for
 * the page; the answer arrives through homepageSuccess or onFailure, both of which dismiss the
 * HUD. homepageSuccess replaces mData, the list the grid adapter shows and the item click listener
 * indexes into.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CourseHomePageAdapter;
import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.iviews.ITeacherView;
import com.example.swp.suiyiliao.library.util.MyGridView;
import com.example.swp.suiyiliao.presenter.TeacherPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class MyHomePageActivity extends BaseAppCompatActivity implements ITeacherView {


    /**
     * These fields are filled by ButterKnife.bind in onCreate through the matching ViewBinder and
     * are null before that.
     */
    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_follow_count)
    TextView mTvFollowCount;
    @Bind(R.id.rlt_follow)
    RelativeLayout mRltFollow;
    @Bind(R.id.tv_fan)
    TextView mTvFan;
    @Bind(R.id.tv_fan_count)
    TextView mTvFanCount;
    @Bind(R.id.rlt_fan)
    RelativeLayout mRltFan;
    @Bind(R.id.llt)
    LinearLayout mLlt;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.iv_expand)
    ImageView mIvExpand;
    @Bind(R.id.llt_description)
    LinearLayout mLltDescription;
    @Bind(R.id.rlt)
    RelativeLayout mRlt;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;
    @Bind(R.id.gv_subscriptions)
    MyGridView mGvSubscriptions;
    @Bind(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.activity_my_home_page)
    CoordinatorLayout mActivityMyHomePage;
    @Bind(R.id.tv_who_subscribe)
    TextView mTvWhoSubscribe;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Created in initData and used by onResume to start each page load.
     */
    private TeacherPresenter mPresenter;

    /**
     * Returns the account id from the yx_accid extra; it is null until initData runs or when the
     * extra is absent.
     */
    @Override
    public String getUserAccId() {
        return yxAccid;
    }

    /**
     * This screen supplies no course id, paging values, comment or star rating, so these getters
     * return null.
     */
    @Override
    public String getCourseId() {
        return null;
    }

    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getComment() {
        return null;
    }

    @Override
    public String getStar() {
        return null;
    }

    @Override
    public String getType() {
        return "0";
    }

    @Override
    public void shareCourseSuccess(ResultBean result) {

    }

    /**
     * A code of 0 means success: the profile fields are copied into the views, the avatar load
     * starts, and a new adapter is built over the returned course list. Any other code shows the
     * response text and leaves mData as it was.
     */
    @Override
    public void homepageSuccess(UserHomePageBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            mData.clear();
            loadImageSimpleTarget(result.getData().getResultMap().getFace());
            mTvName.setText(result.getData().getResultMap().getNickName());
            mTvTitle.setText(result.getData().getResultMap().getNickName());
            mTvFollowCount.setText(result.getData().getResultMap().getAttentions());
            mTvFanCount.setText(result.getData().getResultMap().getFans());
            mTvInfo.setText(result.getData().getResultMap().getDescrip());
            // mData now refers to the server list, and the item click listener reads from this
            // same list, so grid positions line up with it.
            mData = result.getData().getSubscriptionCourses();
            mAdapter = new CourseHomePageAdapter(this, mData, R.layout.item_course_home_page);
            mGvSubscriptions.setAdapter(mAdapter);
        } else {
            ToastUtils.showShort(this, result.getText());
        }
        // Switches between the grid and the empty-text view by whether mData holds any course;
        // this also runs for failure codes, using whatever mData held before.
        if (mTvEmpty != null) {
            if (mData.isEmpty()) {
                mGvSubscriptions.setVisibility(View.GONE);
                mTvEmpty.setVisibility(View.VISIBLE);
            } else {
                mGvSubscriptions.setVisibility(View.VISIBLE);
                mTvEmpty.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void addCourseCountSuccess(AddCourseCountBean result) {

    }

    @Override
    public void isTeacherSuccess(CheckTeacherBean result) {

    }

    @Override
    public void teacherInfoSuccess(TeacherInfoBean result) {

    }

    @Override
    public void commentListSuccess(CommentListBean result) {

    }

    @Override
    public void singleCourseSuccess(SingleCourseBean result) {

    }

    @Override
    public void cancelSubscribeSuccess(ResultBean result) {

    }

    @Override
    public void subscribeSuccess(ResultBean result) {

    }

    @Override
    public void writeCommentSuccess(ResultBean result) {

    }


    /**
     * Dismisses the HUD first so it does not stay up after an error, and shows the network notice
     * only while the activity is not finishing.
     */
    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }


    /**
     * Returns the user id read from shared preferences in initData, or an empty string when none
     * is stored.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    private CourseHomePageAdapter mAdapter;
    private List<UserHomePageBean.DataBean.SubscriptionCoursesBean> mData;
    private boolean isMine;
    private String mUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_home_page;
    }

    /**
     * Shows placeholder text and fixes the description height to maxDescriptionLine lines plus 30
     * pixels; with a 40 px line height and one line the box is 70 px tall.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvInfo.setText(getString(R.string.sendTaksHintContent));
        mTvInfo.setHeight(mTvInfo.getLineHeight() * maxDescriptionLine + 30);
        // getLineCount is only meaningful after layout, so the check is posted to run later; the
        // arrow appears only when the text needs more lines than the collapsed height shows.
        mTvInfo.post(new Runnable() {
            @Override
            public void run() {
                mIvExpand.setVisibility((mTvInfo.getLineCount() > maxDescriptionLine) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        //空实现
    }

    @Override
    protected void initListeners() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // position indexes straight into mData, relying on the grid adapter having been built over
        // that same list.
        mGvSubscriptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyHomePageActivity.this, SingleCourseActivity.class);
                intent.putExtra("course_id", mData.get(position).getId());
                startActivity(intent);
            }
        });
        // Fades the toolbar title as the app bar collapses; verticalOffset is 0 when fully
        // expanded and grows negative down to minus the total scroll range.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRangle = appBarLayout.getTotalScrollRange();
                if (verticalOffset == 0) {
                    mTvTitle.setAlpha(0.0f);
                } else {
                    // The ratio is rounded to a whole number before scaling, so alpha only takes 0
                    // or 1: with a range of 200, offset -80 gives round(-0.4) = 0 and alpha 0,
                    // while offset -120 gives round(-0.6) = -1, abs(-10) / 10 = 1 and alpha 1.
                    float alpha = Math.abs(Math.round(verticalOffset * 1.0f / scrollRangle) * 10) / 10;
                    mTvTitle.setAlpha(alpha);
                }
            }
        });
    }


    private String yxAccid;

    /**
     * onResume relies on the presenter created here; besides it and an empty mData, this reads the
     * is_mine and yx_accid extras and the stored userID.
     */
    @Override
    protected void initData() {
        mPresenter = new TeacherPresenter(this);
        mPresenter.attachView(this);
        mData = new ArrayList<>();
        isMine = getIntent().getBooleanExtra("is_mine", false);
        if (!isMine) {
            mTvWhoSubscribe.setText(getResources().getString(R.string.app_my_subscriptions));
        } else {
            mTvWhoSubscribe.setText(getResources().getString(R.string.app_him_subscriptions));
        }
        // Decodes a bundled image and blurs it with BoxBlurFilter as the collapsing toolbar's
        // background; the background stays unchanged when the filter returns null.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.fanyi);
        Drawable drawable = BitmapUtils.BoxBlurFilter(bmp);
        if (drawable != null)
            mToolbarLayout.setBackground(drawable);
        yxAccid = getIntent().getStringExtra("yx_accid");
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
    }

    /**
     * Reloads the page on every resume, so returning from the follow, fan or course screens shows
     * fresh data; the Clear mask type blocks touches until homepageSuccess or onFailure dismisses
     * the HUD.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        mPresenter.homepage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler through
        // MyHomePageActivity$$ViewBinder once the superclass has done its setup.
        ButterKnife.bind(this);
    }


    private boolean mIsExpand;
    /**
     * Lines the collapsed description shows; used both for the initial height and for the collapse
     * target.
     */
    private int maxDescriptionLine = 1;

    @OnClick({R.id.rlt_follow, R.id.rlt_fan, R.id.llt_description})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_follow:
                Intent intent = new Intent(this, FollowActivity.class);
                startActivity(intent);
                break;
            case R.id.rlt_fan:
                Intent intent1 = new Intent(this, FanActivity.class);
                startActivity(intent1);
                break;
            // mIsExpand is flipped before the target is chosen, then the height animates from its
            // current value toward the full or collapsed target while the arrow rotates to match.
            case R.id.llt_description:
                int delta;
                int startValue = mTvInfo.getHeight();
                int durationMillis = 350;
                mIsExpand = !mIsExpand;
                // Stops a height animation still running, so it no longer overwrites the height
                // once the new one starts.
                mTvInfo.clearAnimation();
                if (mIsExpand) {
                    // Expanding targets every line plus 30 px: with 40 px lines, five lines and a
                    // current height of 70, delta is 200 - 70 + 30 = 160, ending at 230.
                    delta = mTvInfo.getLineHeight() * mTvInfo.getLineCount() - startValue + 30;
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(durationMillis);
                    rotateAnimation.setFillAfter(true);
                    mIvExpand.startAnimation(rotateAnimation);
                } else {
                    // Collapsing targets maxDescriptionLine lines plus 30 px; from 230 with 40 px
                    // lines delta is 40 - 230 + 30 = -160, returning to 70.
                    delta = mTvInfo.getLineHeight() * maxDescriptionLine - startValue + 30;
                    RotateAnimation rotateAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(durationMillis);
                    rotateAnimation.setFillAfter(true);
                    mIvExpand.startAnimation(rotateAnimation);
                }
                // Each frame sets the height to startValue + delta * interpolatedTime, moving from
                // the start height at 0 to the target at 1 over 350 ms.
                Animation animation = new Animation() {
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // 修改高度
                        mTvInfo.setHeight((int) (startValue + delta * interpolatedTime));
                    }
                };
                // 整个动画持续的时间
                animation.setDuration(durationMillis);
                mTvInfo.startAnimation(animation);
                break;
        }
    }

    /**
     * Receives the avatar as a 250 by 250 bitmap, sets it on the header and tries to blur the same
     * bitmap into the top area's background, showing a toast and keeping the existing background
     * if blurring throws.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            mCivHeader.setImageBitmap(resource);
            try {
                Drawable drawable = BitmapUtils.BoxBlurFilter(resource);
                if (drawable != null)
                    mRlt.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(MyHomePageActivity.this, "背景初始化失败，暂使用默认背景！");
            }
        }
    };

    /**
     * Loads the avatar URL as a bitmap into the single shared target field, so every result
     * arrives in that instance's onResourceReady.
     */
    private void loadImageSimpleTarget(String url) {
        Glide.with(this).load(url).asBitmap().into(target);
    }


}

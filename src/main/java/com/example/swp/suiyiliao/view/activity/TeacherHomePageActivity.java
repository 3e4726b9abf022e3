/*
 * Shows a user's home page: avatar, name, follow and fan counts, an expandable description, and
 * two tabs of course lists. initData creates a TeacherPresenter, reads the account id and is_mine
 * flag from the Intent, shows a progress HUD and calls homepage(). The presenter answers through
 * ITeacherView, reading the getters here and calling homepageSuccess or onFailure, both of which
 * dismiss the HUD. homepageSuccess fills the header views, loads the avatar into a Glide target
 * that also blurs it into the header background, and builds the ViewPager with its tabs.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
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
import com.example.swp.suiyiliao.adapter.ViewPagerFragmentAdapter;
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
import com.example.swp.suiyiliao.presenter.TeacherPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.view.fragment.CourseFragment;
import com.example.swp.suiyiliao.view.fragment.DescriptionFragment;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TeacherHomePageActivity extends BaseAppCompatActivity implements ITeacherView {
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
    @Bind(R.id.tab_title)
    TabLayout mTabTitle;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    private TeacherPresenter mPresenter;
    /**
     * Taken from the "is_mine" Intent extra, false when absent; homepageSuccess uses it to choose
     * between the two title arrays.
     */
    private boolean isMine;
    /**
     * Taken from the "yx_accid" Intent extra and passed to the presenter through getUserAccId.
     */
    private String yxAccid;
    /**
     * Read from the "userID" shared preference, giving an empty string when no value is stored;
     * returned by getUserId_2.
     */
    private String mUserId;
    /**
     * Each title array has two entries, matching the two fragments placed in the pager in the same
     * order.
     */
    private String[] mTitle = {"我的课程", "我的订阅"};
    private String[] oTitle = {"他的课程", "他的订阅"};
    private ViewPagerFragmentAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * false means the description is collapsed; each click on the description row flips it before
     * the animation target is computed.
     */
    private boolean mIsExpand;
    /**
     * Collapsed description height in lines; used for the initial height, the expand-icon check
     * and the collapse target.
     */
    private int maxDescriptionLine = 1;
    /**
     * Both lists start empty in initData, so the clear() calls in homepageSuccess work on the
     * first response; the response's own lists then replace them.
     */
    private List<UserHomePageBean.DataBean.MySelfcoursesBean> mMySelfcourses;
    private List<UserHomePageBean.DataBean.SubscriptionCoursesBean> mSubscriptionCourses;
    /**
     * One 250x250 Glide target reused for every avatar load. It sets the bitmap on the header
     * image and a box-blurred copy as the mRlt background; if blurring throws, a toast is shown
     * and the previous background stays.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            mCivHeader.setImageBitmap(bitmap);
            try {
                Drawable drawable = BitmapUtils.BoxBlurFilter(bitmap);
                if (drawable != null) {
                    mRlt.setBackground(drawable);
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(TeacherHomePageActivity.this, "背景初始化失败，暂使用默认背景！");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_home_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //设置固定高度为maxDescriptionLine行的高度
        mTvInfo.setText(getString(R.string.sendTaksHintContent));
        // Fixes the height at maxDescriptionLine lines plus 30 px; for example, with a 40 px line
        // height this gives 40 * 1 + 30 = 70 px.
        mTvInfo.setHeight(mTvInfo.getLineHeight() * maxDescriptionLine + 30);
        // Posted so it runs after layout, when getLineCount reflects the wrapped text; the expand
        // arrow shows only when the text needs more lines than the collapsed height.
        mTvInfo.post(new Runnable() {
            @Override
            public void run() {
                mIvExpand.setVisibility(mTvInfo.getLineCount() > maxDescriptionLine ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mAppBar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            int scrollRangle = appBarLayout.getTotalScrollRange();
            // An offset of 0 means the app bar is fully expanded, so the toolbar title is hidden
            // while the large header name is visible.
            if (verticalOffset == 0) {
                mTvTitle.setAlpha(0);
            } else {
                float alpha = Math.abs(Math.round((float) verticalOffset / scrollRangle) * 10) / 10;
                mTvTitle.setAlpha(alpha);
            }
        });
        // The toolbar's navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        mPresenter = new TeacherPresenter(this);
        // The view is attached before homepage() is called at the end of initData, so the
        // presenter can read the getters and deliver callbacks.
        mPresenter.attachView(this);
        yxAccid = getIntent().getStringExtra("yx_accid");
        isMine = getIntent().getBooleanExtra("is_mine", false);
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");

        mSubscriptionCourses = new ArrayList<>();
        mMySelfcourses = new ArrayList<>();

        // Lets the scroll view's content stretch to the full viewport height when the pager
        // content is short.
        mNestedScrollView.setFillViewport(true);

        //toolbar背景模糊处理
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.fanyi);
        // The toolbar layout gets a blurred copy of a bundled image; if the blur returns null, the
        // layout keeps its existing background.
        Drawable drawable = BitmapUtils.BoxBlurFilter(bmp);
        if (drawable != null) {
            mToolbarLayout.setBackground(drawable);
        }
        //联网请求数据
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        mPresenter.homepage();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the click listeners through the binder for this class.
        ButterKnife.bind(this);
    }

    /**
     * Handles three clicks: follow row, fan row and description row. The first two open other
     * screens, and the third animates the description between its collapsed and full height.
     */
    @OnClick({R.id.rlt_follow, R.id.rlt_fan, R.id.llt_description})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_follow:
                //跳到我的订阅页面
                Intent intent = new Intent(this, FollowActivity.class);
                startActivity(intent);
                break;
            case R.id.rlt_fan:
                //跳到我的粉丝页面
                Intent intent1 = new Intent(this, FanActivity.class);
                startActivity(intent1);
                break;
            case R.id.llt_description:
                mIsExpand = !mIsExpand;
                final int duration = 350;
                // Stops any running height animation so getHeight reads the height the view has
                // now.
                mTvInfo.clearAnimation();
                final int value = mTvInfo.getHeight();
                final int toValue;
                if (mIsExpand) {
                    // toValue is a change in height, not a final height. Example: line height 40,
                    // 4 lines, collapsed height 70 gives 160 - 70 + 30 = 120, so the view grows
                    // from 70 to 190 px.
                    toValue = mTvInfo.getLineHeight() * mTvInfo.getLineCount() - value + 30;
                    RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(duration);
                    // fillAfter keeps the arrow turned 180 degrees after the animation ends, so
                    // the collapse rotation can start from 180.
                    rotate.setFillAfter(true);
                    mIvExpand.startAnimation(rotate);
                } else {
                    // Collapsing from 190 px with a 40 px line height gives 40 - 190 + 30 = -120,
                    // which returns the view to 70 px.
                    toValue = mTvInfo.getLineHeight() * maxDescriptionLine - value + 30;
                    RotateAnimation rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(duration);
                    rotate.setFillAfter(true);
                    mIvExpand.startAnimation(rotate);

                }
                // Sets the height to value + toValue * interpolatedTime on each frame, so the
                // height reaches value + toValue when the time reaches 1.
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        mTvInfo.setHeight((int) (value + toValue * interpolatedTime));
                    }
                };
                animation.setDuration(duration);
                mTvInfo.startAnimation(animation);


                break;
        }
    }

    /**
     * 给tab设置宽度
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private tab strip field of TabLayout by reflection. It depends on the field
        // name in the design library in use ("slidingTabIndicator" in 28.0.0).
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics; for example, 50 dp at density 2.0
        // becomes 100 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab view loses its padding and gets zero width with weight 1, so all tabs share the
        // strip equally; the margins then inset each tab on both sides.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private void loadImageSimpleTarget(String imgUrl) {
        // The image is decoded as a Bitmap so the shared target can both show it and blur it.
        Glide.with(this).load(imgUrl).asBitmap().into(target);
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getUserAccId() {
        return yxAccid;
    }

    @Override
    public String getCourseId() {
        // This screen has no course, page, comment or rating input, so these getters return null.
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
        // Always returns "1" to the presenter.
        return "1";
    }

    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        // The network notice is skipped when the activity is already finishing.
        if (!isFinishing())
            NetWorkLinstener.noWorkOrlangTime(this);
    }

    @Override
    public void shareCourseSuccess(ResultBean result) {

    }

    @Override
    public void homepageSuccess(UserHomePageBean result) {
        SVProgressHUD.dismiss(this);
        // A code of 0 means success; for any other code, only the server text is shown as a toast
        // and the views are left unchanged.
        if (result.getCode() == 0) {
            //清除原来的数据
            mSubscriptionCourses.clear();
            mMySelfcourses.clear();

            loadImageSimpleTarget(result.getData().getResultMap().getFace());
            mTvName.setText(result.getData().getResultMap().getNickName());
            mTvTitle.setText(result.getData().getResultMap().getNickName());
            mTvFollowCount.setText(result.getData().getResultMap().getAttentions());
            mTvFanCount.setText(result.getData().getResultMap().getFans());
            mTvInfo.setText(result.getData().getResultMap().getDescrip());
            //添加集合
            mSubscriptionCourses = result.getData().getSubscriptionCourses();
            mMySelfcourses = result.getData().getMySelfcourses();

            //设置下划线的宽度
            mTabTitle.post(new Runnable() {
                @Override
                public void run() {
                    setIndicator(mTabTitle, 50, 50);
                }
            });

            mFragments = new ArrayList<>();
            DescriptionFragment descriptionFragment = DescriptionFragment.newInstance();
            Bundle bundle = new Bundle();
            // The description fragment receives the subscription list under "descripte", and the
            // course fragment receives the user's own courses under "course".
            bundle.putSerializable("descripte", (Serializable) mSubscriptionCourses);
            descriptionFragment.setArguments(bundle);

            CourseFragment courseFragment = CourseFragment.newInstance();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("course", (Serializable) mMySelfcourses);
            courseFragment.setArguments(bundle1);

            // The course fragment goes first and the subscription fragment second, matching the
            // order of the entries in each title array.
            mFragments.add(courseFragment);
            mFragments.add(descriptionFragment);

            if (!isMine)
                mAdapter = new ViewPagerFragmentAdapter(getFragmentManager(), mFragments, mTitle);
            else
                mAdapter = new ViewPagerFragmentAdapter(getFragmentManager(), mFragments, oTitle);

            mViewPager.setAdapter(mAdapter);
            // Creates one tab for each adapter page, using the adapter's titles, and keeps the
            // selected tab and the current page in step.
            mTabTitle.setupWithViewPager(mViewPager);


            // Child 0 of the TabLayout is the strip that holds the tab views; it draws a vertical
            // divider between tabs, inset 20 px at the top and bottom.
            LinearLayout linearLayout = (LinearLayout) mTabTitle.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
            linearLayout.setDividerPadding(20);


        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    /**
     * ITeacherView callbacks this screen does not use; they are left empty.
     */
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
}

/*
 * Shows one teacher's profile: an avatar, a name, a description that expands and collapses, and
 * the teacher's courses in a two-column grid. initData creates and attaches a TeacherPresenter,
 * reads the user_id extra that getUserId_2 returns, wires a CourseAdapter to the mData list, shows
 * a progress HUD and requests teacherInfo. The answer arrives in teacherInfoSuccess, which fills
 * the header and appends the courses to mData, or in onFailure; both dismiss the HUD. The avatar
 * is loaded with Glide into a shared target that also blurs it into the collapsing toolbar
 * background, and the app bar offset decides whether the small title shows.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CourseAdapter;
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
import com.yilinrun.library.bitmap.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoActivity extends BaseAppCompatActivity implements ITeacherView {

    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.iv_expand)
    ImageView mIvExpand;
    @Bind(R.id.llt_description)
    LinearLayout mLltDescription;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    private CourseAdapter mAdapter;
    private List<TeacherInfoBean.DataBean.CoursesBean> mData;
    private TeacherPresenter mPresenter;
    private String mUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Placeholder text, replaced by the real description in teacherInfoSuccess.
        mTvInfo.setText(getString(R.string.sendTaksHintContent));
        // Collapses the text to maxDescriptionLine lines plus a 30 px pad; with a 40 px line
        // height and one line this gives 40 + 30 = 70 px.
        mTvInfo.setHeight(mTvInfo.getLineHeight() * maxDescriptionLine + 30);
        // Posted so the check runs after layout, when getLineCount reflects the wrapped text; the
        // arrow shows only if the text needs more than maxDescriptionLine lines.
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
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRangle = appBarLayout.getTotalScrollRange();//最大滑动距离
                // At offset 0 the bar is fully expanded, so the small title stays hidden.
                if (verticalOffset == 0) {
                    mTvTitle.setAlpha(0);
                } else {
                    // Math.round yields an int before the integer division, so alpha is only ever
                    // 0 or 1. With range 300, offset -100 gives round(-0.33) = 0 and alpha 0.
                    // Offset -200 gives round(-0.67) = -1, then abs(-10) / 10 = 1 and alpha 1. The
                    // title therefore appears once the bar has collapsed past half its range.
                    float f = Math.abs(Math.round((float) verticalOffset / (float) scrollRangle) * 10) / 10;
                    mTvTitle.setAlpha(f);
                }
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mAdapter must already exist here; it is created in initData. position indexes mData, the
        // list given to the adapter, so course_id is the id of the tapped course.
        mAdapter.setListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TeacherInfoActivity.this, SingleCourseActivity.class);
                intent.putExtra("course_id", mData.get(position).getId());
                startActivity(intent);
            }

        });

    }

    @Override
    protected void initData() {
        mPresenter = new TeacherPresenter(this);
        mPresenter.attachView(this);
        // Null if the starting intent has no user_id extra; getUserId_2 returns this value as is.
        mUserId = getIntent().getStringExtra("user_id");
        mData = new ArrayList<>();
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CourseAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        // A blurred bundled image is the toolbar background until the avatar loads; a null
        // drawable from the blur leaves the current background in place.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.fanyi);
        Drawable drawable = BitmapUtils.BoxBlurFilter(bmp);
        if (drawable != null) {
            mToolbarLayout.setBackground(drawable);
        }
        // Dismissed in teacherInfoSuccess or onFailure, whichever answers.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        mPresenter.teacherInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields after super.onCreate returns, so the content view must already be
        // set for the lookups to succeed.
        ButterKnife.bind(this);
    }

    /**
     * Line count shown when collapsed. Field initializers run at construction, so the value is set
     * before initViews uses it even though it is declared further down.
     */
    private int maxDescriptionLine = 1;
    /**
     * false means collapsed, matching the height set in initViews.
     */
    private boolean mIsExpand;

    @OnClick({R.id.llt_description})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_description:
                // The flag flips first, so it already names the state being animated to.
                mIsExpand = !mIsExpand;
                // Cancels a running height animation before the current height is read as the
                // start value.
                mTvInfo.clearAnimation();
                final int startValue = mTvInfo.getHeight();
                int durationMillis = 350;
                int delta;
                if (mIsExpand) {
                    // Target is every line plus the same 30 px pad. With 40 px lines, 4 lines and
                    // a start of 70 px, delta = 160 - 70 + 30 = 120, so the text grows to 190 px.
                    delta = mTvInfo.getLineHeight() * mTvInfo.getLineCount() - startValue + 30;
                    // The arrow turns half a circle about its own centre; setFillAfter keeps it at
                    // 180 degrees once the animation ends.
                    RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(durationMillis);
                    animation.setFillAfter(true);
                    mIvExpand.startAnimation(animation);
                } else {
                    // Back to the collapsed height: from 190 px with 40 px lines, delta = 40 - 190
                    // + 30 = -120, ending at 70 px.
                    delta = mTvInfo.getLineHeight() * maxDescriptionLine - startValue + 30;
                    RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(durationMillis);
                    animation.setFillAfter(true);
                    mIvExpand.startAnimation(animation);
                }
                final int finalDelta = delta;
                // Changes the real height on each frame rather than scaling the drawing.
                // interpolatedTime runs from 0 to 1, moving the height from startValue to
                // startValue + finalDelta over 350 ms.
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        mTvInfo.setHeight((int) (startValue + finalDelta * interpolatedTime));
                    }
                };
                animation.setDuration(durationMillis);
                mTvInfo.startAnimation(animation);
                break;
        }
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    /**
     * This screen supplies no values for the other request getters, so each returns null.
     */
    @Override
    public String getUserAccId() {
        return null;
    }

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
        return null;
    }

    /**
     * Callbacks for other presenter requests do nothing here; this activity only calls
     * teacherInfo.
     */
    @Override
    public void shareCourseSuccess(ResultBean result) {

    }

    @Override
    public void homepageSuccess(UserHomePageBean result) {

    }

    @Override
    public void addCourseCountSuccess(AddCourseCountBean result) {

    }

    @Override
    public void isTeacherSuccess(CheckTeacherBean result) {

    }

    @Override
    public void teacherInfoSuccess(TeacherInfoBean result) {
        // Dismissed before the code check so the HUD closes on both outcomes.
        SVProgressHUD.dismiss(this);
        // Code 0 is the only value treated as success; any other value shows the server's text in
        // a toast.
        if (result.getCode() == 0) {
            loadImageSimpleTarget(result.getData().getUserMsg().getFace());
            mTvName.setText(result.getData().getUserMsg().getNickName());
            mTvTitle.setText(result.getData().getUserMsg().getNickName());
            mTvInfo.setText(result.getData().getUserMsg().getDescrip());
            // Appends to the list the adapter shows; notifyDataSetChanged then redraws the grid.
            mData.addAll(result.getData().getCourses());
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, result.getText());
        }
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
     * Requested as a Bitmap so the same image can fill the circle view and be blurred.
     */
    private void loadImageSimpleTarget(String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(target);
    }

    /**
     * One shared target with a requested size of 250 x 250. Glide clears any pending request on a
     * target before starting a new one into it, so only the latest load delivers here.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {


        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {

            mCivHeader.setImageBitmap(bitmap);
            try {
                // A blur failure is caught and shown as a toast saying the default background is
                // kept; the avatar has already been set above.
                Drawable drawable = BitmapUtils.BoxBlurFilter(bitmap);
                if (drawable != null) {
                    mToolbarLayout.setBackground(drawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(TeacherInfoActivity.this, "背景初始化失败，暂使用默认背景！");
            }
        }
    };

    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        // The network check is skipped once the activity is finishing.
        if (!this.isFinishing()) {
            NetWorkLinstener.isHasNetWork(this);
        }
    }
}

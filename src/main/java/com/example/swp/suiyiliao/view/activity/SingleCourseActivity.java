/*
 * Shows one course's detail page. A WebView loads the course URL, text views show the title,
 * content and teacher info, a comment list grows page by page as the scroll view reaches bottom,
 * and a carousel lists more courses. initData sets up the WebView and asks TeacherPresenter for
 * the comments, the course detail and a read-count update. Results come back through the
 * ITeacherView *Success callbacks or onFailure. Full-screen video goes through broadcasts: page
 * script calls local_obj.playing, fullScreen sends an action, and FullScreenReceiver changes
 * orientation and layout and records the state in mIsFullScreen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CommentAdapter;
import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.MyListView;
import com.example.swp.suiyiliao.customview.Scrollviewfresh;
import com.example.swp.suiyiliao.customview.recyclerview.GalleryRecyclerView;
import com.example.swp.suiyiliao.customview.recyclerview.OnRecyclerViewScrollListener;
import com.example.swp.suiyiliao.customview.recyclerview.PageControl;
import com.example.swp.suiyiliao.imother.session.SessionHelper;
import com.example.swp.suiyiliao.iviews.ITeacherView;
import com.example.swp.suiyiliao.mannger.share.model.Defaultcontent;
import com.example.swp.suiyiliao.presenter.TeacherPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.team.model.Announcement;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */
public class SingleCourseActivity extends BaseAppCompatActivity implements NestedScrollView.OnScrollChangeListener, ITeacherView {
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.flt)
    RelativeLayout mFlt;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_share)
    TextView mTvShare;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;
    @Bind(R.id.tv_course_name)
    TextView mTvCourseName;
    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    @Bind(R.id.tv_course_content)
    TextView mTvCourseContent;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.child_scroll)
    ScrollView mChildScroll;
    @Bind(R.id.hiv_header)
    HeadImageView mHivHeader;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @Bind(R.id.rlt_exercise_group)
    RelativeLayout mRltExerciseGroup;
    @Bind(R.id.tv_who_course)
    TextView mTvWhoCourse;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.recycler_view)
    GalleryRecyclerView mRecyclerView;
    @Bind(R.id.llt_dot)
    LinearLayout mLltDot;
    @Bind(R.id.llt_more_course)
    LinearLayout mLltMoreCourse;
    @Bind(R.id.card_view)
    CardView mCardView;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.llt_content)
    LinearLayout mLltContent;
    @Bind(R.id.tv_student_comment)
    TextView mTvStudentComment;
    @Bind(R.id.lv_comment)
    MyListView mLvComment;
    @Bind(R.id.load_layout)
    LinearLayout mLoadLayout;
    @Bind(R.id.nestedScrollView)
    Scrollviewfresh mNestedScrollView;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.flt_comment_count)
    FrameLayout mFltCommentCount;
    @Bind(R.id.tv_collection)
    TextView mTvCollection;
    @Bind(R.id.card_view_navigation)
    CardView mCardViewNavigation;
    @Bind(R.id.iv_play)
    ImageView mIvPlay;
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    /**
     * True when the page is past the content block. onScrollChange sets it from the scroll
     * position, and the comment-count click uses it to pick a direction and then flips it.
     */
    private boolean isHeader = false;// 标记伸缩头布局
    private TeacherPresenter mPresenter; // 课程
    private int mCourseId; //课程id
    private String mTeacherId; //老师Id
    private String mUserId; //用户Id
    /**
     * The same list instance that CommentAdapter holds. It is only cleared and appended in place,
     * so notifyDataSetChanged sees the changes.
     */
    private List<CommentListBean.DataBean.CommentsBean> mData;//评论数据
    private CommentAdapter mAdapter;//评论适配器
    /**
     * Zero-based comment page. getIndex reports it; 0 makes commentListSuccess replace the list
     * instead of appending.
     */
    private int mIndex = 0;//页数
    private int mNumber = 10;//个数
    /**
     * Null until showContentDialog first runs; getComment reads it, so a comment can only be sent
     * after the dialog exists.
     */
    private EmojiconEditText mEtContent;//评论内容
    private TextView mTvDescriptionNumber;
    private Dialog mDialog;//评论对话框
    private List<SingleCourseBean.DataBean.CoursesBean> mCourseData;
    private String mNickname;
    private String mCourseUserId;//课程所属用户id
    /**
     * Last rating chosen in the comment dialog, reported by getStar.
     */
    private float mStar;//评分
    /**
     * Chooses between cancelSubscribe and subscribe on the collection button; set from course data
     * and from both subscribe callbacks.
     */
    private boolean mIsSubscribe;//是否已经收藏
    /**
     * Uses the same placeholder while loading, for an empty URI and on failure, and caches
     * carousel covers in memory and on disk.
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder().
            showImageOnLoading(R.mipmap.seize_image).
            showImageForEmptyUri(R.mipmap.seize_image).
            showImageOnFail(R.mipmap.seize_image).
            cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).
            build();
    /**
     * Dot indicator for the course carousel, sized to the course count; created only when there
     * are courses.
     */
    private PageControl mPageControl;
    /**
     * One of "1" to "4", set by the share popup just before shareCourse; shareCourseSuccess reads
     * it to pick the share platform.
     */
    private String mShareType;//分享类型
    private String mUrl;//网页地址
    private String mTeacherInfo;//老师详情
    /**
     * Team id taken from the course data; joinGroup, setGroupMsg and the team cache lookup all use
     * it, so it is null before singleCourseSuccess.
     */
    private String mTeamId;//群id
    private String mCourseName;//课程名称
    /**
     * Only FullScreenReceiver changes this; the toolbar navigation and the back key read it to
     * choose between leaving full screen and finishing.
     */
    private boolean mIsFullScreen;

    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private FullScreenReceiver mFullScreenReceiver;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_course;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {

        // A touch on the outer scroll view lets the parent intercept again. Together with the
        // inner listener, a drag that starts on the inner ScrollView scrolls the inner view and
        // other drags scroll the page. Both listeners return false, so normal touch handling still
        // runs.
        mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mChildScroll.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        mChildScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Asks the parent to stop intercepting, so a drag on the inner text scrolls it
                // instead of the page.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // 返回：全屏时退出全屏，否则关闭页面
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving full screen goes through the same broadcast as the script path, so
                // FullScreenReceiver stays the single place that rebuilds the layout.
                if (mIsFullScreen) {
                    Intent intent = new Intent();
                    intent.setAction("com.syl.no.full.screen");
                    sendBroadcast(intent);
                } else {
                    finish();
                }

            }
        });

        // 滾動到底部
        mNestedScrollView.setOnScrollToBottomLintener(new Scrollviewfresh.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // Each bottom hit asks for the next page; the loading row stays visible until
                // commentListSuccess or onFailure hides it.
                if (isBottom) {
                    mIndex++;
                    mLoadLayout.setVisibility(View.VISIBLE);
                    mPresenter.commentList();
                }
            }
        });


    }

    /**
     * Order matters here. The presenter is attached before any request, mData and the adapter
     * exist before commentList can return, and the receiver is registered before page script can
     * trigger a full-screen broadcast.
     */
    @Override
    protected void initData() {
        //课程详情
        mPresenter = new TeacherPresenter(this);
        mPresenter.attachView(this);
        //获取课程id
        mCourseId = getIntent().getIntExtra("course_id", -1);
        mTeacherId = getIntent().getStringExtra("teacher_id");
        //获取用户id
        if (!TextUtils.isEmpty(mTeacherId)) {
            mUserId = mTeacherId;
        } else {
            mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        }
        //评论列表
        mData = new ArrayList<>();
        mAdapter = new CommentAdapter(this, mData, R.layout.item_comment);
        mLvComment.setAdapter(mAdapter);
        //注册广播
        registerBroadCast();

        //初始化webView
        WebSettings settings = mWebView.getSettings();
        // Mixed-content mode exists only from Lollipop (API 21), which the inner check guards; the
        // outer KitKat check adds no extra condition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 混合内容使用兼容模式
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }


        //支持js
        settings.setJavaScriptEnabled(true);
        // 允许js自动打开窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 database storage API 功能
        mWebView.getSettings().setDatabaseEnabled(true);
        //启用或禁用在WebView内应用程序缓存, 给应用的缓存的本地缓存URL位置
        mWebView.getSettings().setAppCacheEnabled(true);
        //默认缓存模式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置PluginState是否开启，主要是设置flash player
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //禁止访问本地文件
        mWebView.getSettings().setAllowFileAccess(false);
        //不随着网页发生缩放
        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);

        // Exposed to page script as local_obj. The injected script calls playing when the player's
        // full-screen button is clicked. fullScreen only sends a broadcast, and the view changes
        // happen in the receiver.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void playing() {
                //进行全屏
                fullScreen();
            }
        }, "local_obj");

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //进行适配视频全屏
                view.loadUrl(BrowserJsInject.fullScreenByJs(url));
            }
        });

        //数据提示控制框
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        //评论列表
        mPresenter.commentList();
        //单个课程
        mPresenter.singleCourse();
        //阅读量加一
        mPresenter.addCourseCount();
    }

    /**
     * 通过js进行全屏
     */
    public void fullScreen() {
        // Acts as a toggle on the current orientation: in portrait it asks to enter full screen;
        // in landscape a second click asks to leave it.
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            Intent intent = new Intent();
            intent.setAction("com.syl.full.screen");
            sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction("com.syl.no.full.screen");
            sendBroadcast(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click listeners through SingleCourseActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_edit, R.id.tv_share, R.id.iv_play, R.id.rlt_exercise_group, R.id.tv_more, R
            .id.tv_comment, R.id.flt_comment_count, R.id.tv_collection})
    public void onClick(View view) {
        // Dispatches on the view id for the click views bound together with this method.
        switch (view.getId()) {
            case R.id.tv_edit://讲师介绍
                showTeacherInfoPopupWindow(mTvEdit);
                break;

            case R.id.tv_share://分享
                showSharePopupWindow(mTvShare);
                break;
            case R.id.iv_play://播放
                // The play button only prompts the user to share; a successful share hides it, and
                // so does a course whose watchOrNo is "1".
                ToastUtils.showShort(this, "请您先分享！");
                break;
            case R.id.rlt_exercise_group: {// 点击进入行动组
                joinGroup();
                break;
            }
            case R.id.tv_more://更多
                Intent intent = new Intent(this, TeacherInfoActivity.class);
                // mCourseUserId comes from singleCourseSuccess, so this extra is null if the
                // course has not loaded yet.
                intent.putExtra("user_id", mCourseUserId);
                startActivity(intent);
                break;
            case R.id.tv_comment://评论
                //评论对话弹框
                showContentDialog();
                break;
            case R.id.flt_comment_count:
                // Example: past the content block isHeader is true, so this click expands the app
                // bar and jumps to the top; the next click collapses it and scrolls to
                // mLltContent's height, the same point onScrollChange uses as its threshold.
                if (isHeader) {
                    mAppBar.setExpanded(true);
                    //滾動到頂部
                    mNestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                } else {
                    mAppBar.setExpanded(false);
                    mNestedScrollView.scrollTo(0, mLltContent.getHeight());
                }
                isHeader = !isHeader;
                break;
            case R.id.tv_collection: //收藏
                // The request chosen follows mIsSubscribe; the button text and icon change only
                // when the matching success callback reports code 0.
                if (mIsSubscribe) {
                    mPresenter.cancelSubscribe();
                } else {
                    mPresenter.subscribe();
                }
                break;
        }
    }

    // 进入群组
    private void joinGroup() {
        final String teamId = mTeamId;
        // 申请加入群
        NIMClient.getService(TeamService.class).applyJoinTeam(teamId, null).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                SessionHelper.startTeamSession(SingleCourseActivity.this, team.getId());
            }

            @Override
            public void onFailed(int code) {
                if (code == 808) {
                    // 你已经在群内
                } else if (code == 809) {

                    SessionHelper.startTeamSession(SingleCourseActivity.this, mTeamId);
                } else {
                    ToastUtils.showShort(SingleCourseActivity.this, "failed, error code =" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 评论对话弹框
     */
    private void showContentDialog() {
        // A new dialog is built on every call and replaces mDialog and mEtContent, so getComment
        // and writeCommentSuccess always act on the most recent dialog.
        mDialog = new Dialog(this, R.style.dialogstyle);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_comment, null);
        mEtContent = (EmojiconEditText) linearLayout.findViewById(R.id.et_content);
        mTvDescriptionNumber = (TextView) linearLayout.findViewById(R.id.tv_description_number);
        RatingBar ratingBar = (RatingBar) linearLayout.findViewById(R.id.ratingBar);
        final TextView tvSource = (TextView) linearLayout.findViewById(R.id.tv_score);
        final Button btnCommit = (Button) linearLayout.findViewById(R.id.btn_commit);
        mDialog.setContentView(linearLayout);
        Window window = mDialog.getWindow();

        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupWindowAnimBottom);
        WindowManager.LayoutParams wl = window.getAttributes();

        mEtContent.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int before;
            private int editEnd;
            private int insertCur;


            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The field keeps the text length before the change. afterTextChanged needs it to
                // work out where the excess text starts.
                before = mEtContent.getText().toString().length();


            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The submit button's background reflects whether the text is empty; validation
                // still happens on click.
                if (!TextUtils.isEmpty(s)) {
                    btnCommit.setBackgroundResource(R.drawable.button_task);

                } else {
                    btnCommit.setBackgroundResource(R.drawable.button_gray);
                }

                // The counter is refreshed on each change with the current character count.
                mTvDescriptionNumber.setText(s.length() + "/100");
                temp = s;
                insertCur = start;

            }

            @Override

            public void afterTextChanged(Editable s) {
                editEnd = mEtContent.getSelectionEnd();
                // 超出300字时删掉多输入的部分
                if (temp.length() > 300) {
                    // Example: with 298 characters and a 5-character paste at position 298, temp
                    // has 303 characters. The deletion runs from 298 + 300 - 298 = 300 to the
                    // cursor end at 303, leaving exactly 300 characters.
                    s.delete(insertCur + 300 - before, editEnd);

                    mEtContent.setTextKeepState(s);
                }
            }
        });


        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is written as text and also stored in mStar; the submit button parses
                // this same text back.
                tvSource.setText(String.valueOf(rating));
                mStar = rating;
                if (rating > 0) {
                    tvSource.setTextColor(Color.RED);
                } else {
                    tvSource.setTextColor(getResources().getColor(R.color.pj_pop_gray));
                }
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is checked before the text, so with no stars and no text only the
                // star prompt appears.
                float score = Float.parseFloat(tvSource.getText().toString().trim());
                if (score <= 0) {
                    ToastUtils.showShort(SingleCourseActivity.this, getString(R.string.app_toast_comment_star));
                } else if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtils.showShort(SingleCourseActivity.this, getString(R.string.app_toast_comment));
                } else {
                    SVProgressHUD.showWithMaskType(SingleCourseActivity.this, SVProgressHUD
                            .SVProgressHUDMaskType.Clear);
                    // mDialog stays open until writeCommentSuccess reports code 0 or onFailure
                    // closes it.
                    mPresenter.writeComment();
                }
            }
        });


        //设置弹窗位置
        wl.x = 0;
        wl.y = -20;

        //设置弹窗宽度
        wl.width = getResources().getDisplayMetrics().widthPixels;

// 设置被测量View的宽高
        linearLayout.measure(0, 0);
        wl.height = linearLayout.getMeasuredHeight();
        wl.alpha = 9f;
        window.setAttributes(wl);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * 讲师介绍
     */
    public void showTeacherInfoPopupWindow(View view) {
        // Same bottom-anchored, full-width dialog setup as the comment dialog, but showing
        // mTeacherInfo, which stays null until the course has loaded.
        mDialog = new Dialog(this, R.style.dialogstyle);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.teacher_info_popup_window, null);
        TextView tvContent = (TextView) linearLayout.findViewById(R.id.tv_content);
        mDialog.setContentView(linearLayout);
        Window window = mDialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupWindowAnimBottom);
        WindowManager.LayoutParams wl = window.getAttributes();

        tvContent.setText(mTeacherInfo);

        //设置弹窗位置
        wl.x = 0;
        wl.y = -20;

        //设置弹窗宽度
        wl.width = getResources().getDisplayMetrics().widthPixels;

// 设置被测量View的宽高
        linearLayout.measure(0, 0);
        wl.height = linearLayout.getMeasuredHeight();
        wl.alpha = 9f;
        window.setAttributes(wl);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * 分享
     */
    public void showSharePopupWindow(View view) {
        // Each option only records mShareType, asks the presenter to register the share and closes
        // the popup. The platform share itself starts in shareCourseSuccess.
        View popView = View.inflate(this, R.layout.share_popup_window, null);

        LinearLayout llShareFriendsCircle = (LinearLayout) popView.findViewById(R.id
                .ll_share_friends_circle);// 朋友圈
        LinearLayout llShareWeChat = (LinearLayout) popView.findViewById(R.id.ll_share_we_chat);// 微信
        LinearLayout llShareQQ = (LinearLayout) popView.findViewById(R.id.ll_share_qq); // QQ
        LinearLayout llShareWeiBo = (LinearLayout) popView.findViewById(R.id.ll_share_weibo);// 微博

        TextView tvCancel = (TextView) popView.findViewById(R.id.tv_cancel); // 取消

        //创建一个PopupWindow实例,宽度和高度
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        popWindow.setAnimationStyle(R.style.AnimBottom);
        // Focusable plus the background drawable set below let the popup take key events and close
        // on an outside touch.
        popWindow.setFocusable(true); //设置PopupWindow可获得焦点

        llShareFriendsCircle.setOnClickListener(new View.OnClickListener() {// 朋友圈分享
            @Override
            public void onClick(View view) {
                //"type":1分享qq，2为分享qq空间，3为分享微信，4为分享微信朋友圈
                mShareType = "4";
                mPresenter.shareCourse();
                popWindow.dismiss();
            }
        });

        llShareWeChat.setOnClickListener(new View.OnClickListener() {// 微信好友分享
            @Override
            public void onClick(View view) {
                mShareType = "3";
                mPresenter.shareCourse();
                popWindow.dismiss();
            }
        });

        llShareQQ.setOnClickListener(new View.OnClickListener() {// QQ分享
            @Override
            public void onClick(View view) {
                mShareType = "1";
                mPresenter.shareCourse();
                popWindow.dismiss();
            }
        });
        llShareWeiBo.setOnClickListener(new View.OnClickListener() {// 微博分享
            @Override
            public void onClick(View view) {
                mShareType = "2";
                mPresenter.shareCourse();
                popWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {// 关闭
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        //设置弹窗的背景
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        //显示PopupWindow
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reports the outcome of the platform share started in shareCourseSuccess with a toast; errors
     * also pass the throwable's messages to L.e.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort(SingleCourseActivity.this, "分享成功啦！");
        }

        /**
         * @descrption 分享错误的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort(SingleCourseActivity.this, "分享失败啦！" + t.getMessage());
            L.e("throw:" + t.getMessage());
            L.e("throw:" + t.getLocalizedMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(SingleCourseActivity.this, "分享取消啦！");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so that, for platforms that return through an activity
        // result, the share SDK can deliver its callback to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int
            oldScrollY) {
        L.e("滾動的距離=" + scrollY);
        // Example: with mLltContent 800 px tall, scrollY 900 sets isHeader true, while scrollY 800
        // or 0 leaves it false.
        if (scrollY > 0 && scrollY > mLltContent.getHeight()) {
            isHeader = true;
        } else {
            isHeader = false;
        }

    }

    @Override
    public String getUserId_2() {
        // Returns the teacher_id extra when one was given, otherwise the stored login id.
        return mUserId;
    }

    @Override
    public String getUserAccId() {
        // This screen supplies no account id or type; both getters return null.
        return null;
    }

    @Override
    public String getCourseId() {
        // Sends "-1" when the activity started without a course_id extra.
        return String.valueOf(mCourseId);
    }

    @Override
    public String getIndex() {
        // Along with getNumber, this is the paging pair: page mIndex of mNumber comments each.
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        return String.valueOf(mNumber);
    }

    @Override
    public String getComment() {
        // Throws if the comment dialog has never been shown, because mEtContent is created there.
        return mEtContent.getText().toString().trim();
    }

    @Override
    public String getStar() {
        return String.valueOf(mStar);
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void shareCourseSuccess(ResultBean result) {
        // Result callbacks check isFinishing first, so a late response does not touch views of a
        // closing activity.
        if (isFinishing()) {
            return;
        }
        // 0成功
        if (result.getCode() == 0) {
            // Sharing unlocks playback, so the play overlay is hidden before the share starts.
            mIvPlay.setVisibility(View.GONE);//隐藏视频按钮
            // Maps the stored share type to a SHARE_MEDIA platform. Every branch shares the course
            // name, app logo, course URL and a fixed title, and reports through shareListener.
            if (mShareType.equals("1")) {//分享qq
                new ShareAction(this).withText(mCourseName)
                        .withMedia(new UMImage(this, R.mipmap.logo))
                        .withTargetUrl(mUrl)
                        .withTitle(Defaultcontent.culture_title)
                        .setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else if (mShareType.equals("2")) {//分享qq空间
                new ShareAction(this).withText(mCourseName)
                        .withMedia(new UMImage(this, R.mipmap.logo))
                        .withTargetUrl(mUrl)
                        .withTitle(Defaultcontent.culture_title)
                        .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else if (mShareType.equals("3")) {//微信分享
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(mCourseName)
                        .withMedia(new UMImage(this, R.mipmap.logo))
                        .withTargetUrl(mUrl)
                        .withTitle(Defaultcontent.culture_title)
                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else if (mShareType.equals("4")) {//分享微信朋友圈
                new ShareAction(this).withText(mCourseName)
                        .withMedia(new UMImage(this, R.mipmap.logo))
                        .withTargetUrl(mUrl)
                        .withTitle(Defaultcontent.culture_title)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            }
        } else {
            ToastUtils.showShort(this, result.getText());
        }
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

    }

    @Override
    public void commentListSuccess(CommentListBean result) {
        // Any answer, success or error, ends the loading state for both the first load and later
        // pages.
        if (isFinishing()) {
            return;
        }
        SVProgressHUD.dismiss(this);
        mLoadLayout.setVisibility(View.GONE);
        // 0成功
        if (result.getCode() == 0) {
            // Example: after a comment is posted mIndex is 0, so the list is cleared and refilled.
            // A bottom hit raises mIndex to 1, and the next page is appended.
            if (mIndex == 0) {
                mData.clear();
            }
            mData.addAll(result.getData().getComments());
            mAdapter.notifyDataSetChanged();
        } else {
            // An error rolls the page back. For example, index 2 failing returns to 1, so the next
            // bottom hit asks for page 2 again.
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(this, result.getText());
        }

    }

    // 设置群信息
    private void setGroupMsg(final Team team) {
        // 群头像
        mHivHeader.loadTeamIconByTeam(team);

        // 群名
        mTvNickname.setText(team.getName());

        // 显示公告或公告标题
        if (TextUtils.isEmpty(team.getAnnouncement())) {
            mTvCourseTitle.setText(getResources().getString(R.string.without_content));
        } else {
            mTvCourseTitle.setText(team.getAnnouncement());
        }
        // 公告
        Announcement tan = AnnouncementHelper.getLastAnnouncement(mTeamId, team.getAnnouncement());
        if (tan == null) {
            mTvCourseTitle.setText(R.string.without_content);
        } else {
            mTvCourseTitle.setText(tan.getContent());
        }
    }

    @Override
    public void singleCourseSuccess(final SingleCourseBean result) {
        if (isFinishing()) {
            return;
        }
        SVProgressHUD.dismiss(this);
        // 0成功
        if (result.getCode() == 0) {
            // The course title fills both the course name and the toolbar title, and is kept for
            // share text.
            mCourseName = result.getData().getCourse().getCourse_title();
            mTvCourseName.setText(mCourseName);
            mTvTitle.setText(result.getData().getCourse().getCourse_title());//标题
            mTvContent.setText(result.getData().getCourse().getText());//课程内容
            mNickname = result.getData().getNickName();
            mTvWhoCourse.setText(mNickname + "的课程");
            mTvCount.setText(result.getData().getCountAndSubscription().getCount());
            mTvCourseContent.setText(result.getData().getCourse().getCourse_content());//课程详情
            mTeacherInfo = result.getData().getDescrip();//讲师介绍
            mUrl = result.getData().getCourse().getCourse_url();//网页地址
            mTeamId = result.getData().getCourse().getTid();
            // watchOrNo "1" hides the play overlay; any other value shows it.
            if (result.getData().getWatchOrNo().equals("1")) {
                mIvPlay.setVisibility(View.GONE);
            } else {
                mIvPlay.setVisibility(View.VISIBLE);
            }
            //课程所属用户id
            mCourseUserId = result.getData().getCourse().getUserId();
            // The bottom bar is hidden when the course owner is the current user;
            // FullScreenReceiver repeats this rule when it leaves full screen.
            if (mCourseUserId.equals(mUserId)) {
                mCardViewNavigation.setVisibility(View.GONE);
            } else {
                mCardViewNavigation.setVisibility(View.VISIBLE);
            }

            // The cached team is used first; otherwise an async fetch fills the card later, and a
            // failed fetch leaves the card unchanged.
            Team team = TeamDataCache.getInstance().getTeamById(mTeamId);
            if (team != null) {
                setGroupMsg(team);
            } else {
                TeamDataCache.getInstance().fetchTeamById(mTeamId, new SimpleCallback<Team>() {

                    @Override
                    public void onResult(boolean success, final Team team) {
                        if (success && team != null) {
                            setGroupMsg(team);
                        }
                    }
                });
            }

            // isComment "1" disables the comment button and changes its label; writeCommentSuccess
            // reloads the course so this updates after posting.
            if (result.getData().getIsComment().equals("1")) {
                mTvComment.setEnabled(false);
                mTvComment.setText(getString(R.string.app_your_comment));
            } else {
                mTvComment.setEnabled(true);
                mTvComment.setText(getString(R.string.app_write_comment));
            }
            // Each load ends in onPageFinished, which injects the full-screen click script.
            mWebView.loadUrl(result.getData().getCourse().getCourse_url());

            if (result.getData().getCountAndSubscription().getSubscription() == 0) {// 是否已经收藏
                mIsSubscribe = false;
                Drawable drawable = getResources().getDrawable(R.mipmap.collection_unchecked);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // from its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvCollection.setCompoundDrawables(null, drawable, null, null);
                mTvCollection.setText(getString(R.string.app_collection));
            } else {
                mIsSubscribe = true;
                Drawable drawable = getResources().getDrawable(R.mipmap.collection_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvCollection.setCompoundDrawables(null, drawable, null, null);
                mTvCollection.setText(getString(R.string.app_subscribed));
            }

            // 更多课程
            mCourseData = result.getData().getCourses();
            // The carousel is set up only for a non-empty course list; otherwise the more-courses
            // block and its divider view are hidden.
            if (mCourseData != null && mCourseData.size() > 0) {
                mRecyclerView.setCanAlpha(true);
                mRecyclerView.setCanScale(true);
                mRecyclerView.setBaseScale(0.6f);
                mRecyclerView.setBaseAlpha(0.95f);
                mPageControl = new PageControl(this, mLltDot, mCourseData.size());

                mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                               RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Each item with a non-zero view id gets 5 px of spacing on both sides.
                        if (view.getId() != 0) {
                            outRect.right = 5;
                            outRect.left = 5;
                        }
                    }
                });

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// M 代表SDK 23 6.0
                    mRecyclerView.setOnScrollChangeListener(new View
                            .OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(final View v, final int scrollX, final int scrollY, final
                        int oldScrollX, final int oldScrollY) {
                        }
                    });
                }

                mRecyclerView.setAdapter(new CommonAdapter<SingleCourseBean.DataBean.CoursesBean>(this, R
                        .layout.item_carousel_course, mCourseData) {

                    @Override
                    protected void convert(ViewHolder holder, SingleCourseBean.DataBean.CoursesBean coursesBean, final int position) {

                        holder.setText(R.id.tv_course_name, coursesBean.getCourse_title());
                        ImageLoader.getInstance().displayImage(coursesBean.getCover_video(), (ImageView) holder
                                .getView(R.id.iv_cover), mUserImageOptions);
                        holder.getView(R.id.llt_course).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // Each carousel item opens a new detail page for that course. No
                                // teacher_id is passed, so that page's mUserId comes from the
                                // stored login id.
                                Intent intent = new Intent(SingleCourseActivity.this, SingleCourseActivity.class);
                                intent.putExtra("course_id", mCourseData.get(position).getId());
                                startActivity(intent);
                            }
                        });

                    }
                });

                // 设置自动定位
                if (mCourseData.size() >= 2) {
                    mRecyclerView.setSelectPosition(2);
                }

                // Keeps the dot indicator in step with the selected carousel item.
                mRecyclerView.setOnViewSelectedListener(new GalleryRecyclerView.OnViewSelectedListener() {

                    @Override
                    public void onSelected(final View view, final int position) {
                        mPageControl.selectPage(position);
                        mPageControl.setCurrentPage(position);
                    }
                });

                mRecyclerView.setOnScrollListener(new OnRecyclerViewScrollListener() {

                    @Override
                    public void onLastItemVisible() {
                        super.onLastItemVisible();
                    }
                });
            } else {
                mLltMoreCourse.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
            }
        } else if (result.getData() != null && result.getData().getCourseCount() != null && result.getData()
                .getCourseCount().equals("0")) {
            ToastUtils.showShort(this, result.getText());
            finish();
        } else
            ToastUtils.showShort(this, result.getText());
    }

    @Override
    public void cancelSubscribeSuccess(ResultBean result) {
        if (isFinishing()) {
            return;
        }
        // 0成功
        if (result.getCode() == 0) {
            mIsSubscribe = false;
            Drawable drawable = getResources().getDrawable(R.mipmap.collection_unchecked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText(getString(R.string.app_collection));
        }
        ToastUtils.showShort(this, result.getText());
    }

    @Override
    public void subscribeSuccess(ResultBean result) {
        if (isFinishing()) {
            return;
        }
        // 0成功
        if (result.getCode() == 0) {
            mIsSubscribe = true;
            Drawable drawable = getResources().getDrawable(R.mipmap.collection_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText(getString(R.string.app_subscribed));
        }
        ToastUtils.showShort(this, result.getText());
    }

    @Override
    public void writeCommentSuccess(ResultBean result) {
        if (isFinishing()) {
            return;
        }
        SVProgressHUD.dismiss(this);
        ToastUtils.showShort(this, result.getText());
        // 0成功
        if (result.getCode() == 0) {
            mDialog.dismiss();
            mIndex = 0;
            mPresenter.commentList();
            mPresenter.singleCourse();//更新是否隐藏评论按钮
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // The progress HUD is dismissed even when the activity is finishing; the other cleanup is
        // skipped then.
        SVProgressHUD.dismiss(this);
        if (isFinishing()) {
            return;
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // A visible loading row means the failed request was a page fetch, so the page index is
        // rolled back as in commentListSuccess.
        if (mLoadLayout.getVisibility() == View.VISIBLE) {
            mLoadLayout.setVisibility(View.GONE);
            if (mIndex > 0) {
                mIndex--;
            }
        }
        L.e("failedMessage=" + failedMessage);
        NetWorkLinstener.noWorkOrlangTime(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mWebView != null) {
            L.e("onStart != null");
        } else {
            L.e("onStart == null");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView's processing together with the activity; onPause pauses it again.
        mWebView.onResume();
        if (mWebView != null) {
            L.e("onResume != null");
        } else {
            L.e("onResume == null");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        if (mWebView != null) {
            L.e("onPause!= null");
        } else {
            L.e("onPause == null");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            L.e("onStop!= null");
        } else {
            L.e("onStop == null");
        }
    }

    @Override
    protected void onDestroy() {
        // The page is blanked and loading stopped before the clients are cleared and the WebView
        // is destroyed. The field is then set to null, so later lifecycle checks see it as gone.
        super.onDestroy();
        if (mWebView != null) {
            L.e("onDestroy != null");
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        } else {
            L.e("onDestroy == null");
        }

        //取消广播的注册
        unregisterReceiver(mFullScreenReceiver);

    }

    /**
     * 注册广播
     */
    private void registerBroadCast() {
        // Both full-screen actions go to one receiver instance, which FullScreenReceiver tells
        // apart by action.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.syl.full.screen");
        filter.addAction("com.syl.no.full.screen");
        mFullScreenReceiver = new FullScreenReceiver();
        registerReceiver(mFullScreenReceiver, filter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed; //是否处理事件，
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsFullScreen) {
                Intent intent = new Intent();
                intent.setAction("com.syl.no.full.screen");
                sendBroadcast(intent);
            } else {
                finish();
            }
            isConsumed = true;
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }


    /**
     * Rebuilds the layout for the two full-screen actions. Entering forces landscape, hides the
     * scroll view, bottom bar and toolbars, and stretches the app bar and mFlt to match the
     * parent. Leaving forces portrait and restores their visibility and the fixed mFlt height and
     * margins from dimension resources.
     */
    private class FullScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.syl.full.screen")) {//全屏
                SingleCourseActivity.this.setRequestedOrientation(ActivityInfo
                        .SCREEN_ORIENTATION_LANDSCAPE);
                mNestedScrollView.setVisibility(View.GONE);
                mCardViewNavigation.setVisibility(View.GONE);
                mToolbar.setVisibility(View.GONE);
                mToolbarLayout.setVisibility(View.GONE);
                mAppBar.setLayoutParams(new CoordinatorLayout.LayoutParams(FrameLayout.LayoutParams
                        .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mFlt.setLayoutParams(new AppBarLayout.LayoutParams(FrameLayout.LayoutParams
                        .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mIsFullScreen = true;
            } else if (intent.getAction().equals("com.syl.no.full.screen")) {//非全屏
                SingleCourseActivity.this.setRequestedOrientation(ActivityInfo
                        .SCREEN_ORIENTATION_PORTRAIT);
                mNestedScrollView.setVisibility(View.VISIBLE);
                mToolbar.setVisibility(View.VISIBLE);
                mToolbarLayout.setVisibility(View.VISIBLE);
                // Reads mCourseUserId, which singleCourseSuccess fills in.
                if (mCourseUserId.equals(mUserId)) {
                    mCardViewNavigation.setVisibility(View.GONE);
                } else {
                    mCardViewNavigation.setVisibility(View.VISIBLE);
                }
                mAppBar.setLayoutParams(new CoordinatorLayout.LayoutParams(FrameLayout.LayoutParams
                        .MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                AppBarLayout.LayoutParams layout = new AppBarLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, (int) SingleCourseActivity.this.getResources().getDimension(R.dimen.activity_course_height));
                layout.setMargins((int) SingleCourseActivity.this.getResources()
                                .getDimension(R.dimen.activity_course_height_left),
                        (int) SingleCourseActivity.this.getResources().getDimension(R.dimen.activity_course_height_left),
                        (int) SingleCourseActivity.this.getResources().getDimension(R.dimen.activity_course_height_left),
                        (int) SingleCourseActivity.this.getResources().getDimension(R.dimen.activity_course_height_bottom));
                mFlt.setLayoutParams(layout);

                mIsFullScreen = false;
            }
        }
    }

    /**
     * 生成给网页视频全屏按钮注册点击回调的js
     */
    public static class BrowserJsInject {

        public static String fullScreenByJs(final String url) {
            final String refer = referParser(url);
            // The script attaches the listener to the first element with the class from
            // referParser and returns false from it; with no known class the result is the bare
            // "javascript:" URL.
            return refer != null
                    ? ("javascript:document.getElementsByClassName('" + referParser(url)
                    + "')[0].addEventListener('click',function(){local_obj.playing();return false;});")
                    : ("javascript:");
        }

        /**
         * 获取全屏按钮class
         */
        public static String referParser(String url) {
            // Substring checks run in this order and the first match wins, so a URL containing
            // more than one key gets the class of the earliest; a URL matching none gives null.
            String klassVal = url.contains("letv") ? "hv_ico_screen" : (url.contains("youku") ? "x-zoomin" : (url
                    .contains("bilibili") ? "icon-widescreen" : (url.contains("qq") ? "tvp_fullscreen_button" :
                    null)));
            return klassVal;
        }
    }
}

/*
 * Builds a scrolling screen that stacks a picture banner, a horizontal carousel of hot areas and a
 * paged course list, and keeps all three filled from presenter callbacks. initData attaches three
 * presenters, builds the list header and adapters over shared lists, then starts the first load
 * after a short delay. Pull-down resets the page index and reloads every section, while pull-up
 * only asks for the next course page. The success callbacks replace or append into the same lists
 * the adapters hold and then notify them. A one-time popup with a blurred screenshot behind it can
 * open when the downloadH5 result says to show it.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.GiftCarouselAdapter;
import com.example.swp.suiyiliao.adapter.ShowCourseAdapter;
import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.IDataEditingView;
import com.example.swp.suiyiliao.iviews.IShowView;
import com.example.swp.suiyiliao.iviews.IUserExitView;
import com.example.swp.suiyiliao.library.lunbo.CarouselLayoutManager;
import com.example.swp.suiyiliao.library.lunbo.CarouselZoomPostLayoutListener;
import com.example.swp.suiyiliao.library.lunbo.CenterScrollListener;
import com.example.swp.suiyiliao.library.lunbo.DefaultChildSelectionListener;
import com.example.swp.suiyiliao.presenter.DataEditingPresenter;
import com.example.swp.suiyiliao.presenter.ShowPresenter;
import com.example.swp.suiyiliao.presenter.UserExitPresenter;
import com.example.swp.suiyiliao.utils.BlurUtil;
import com.example.swp.suiyiliao.utils.GlideUtils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ScreenUtils;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.example.swp.suiyiliao.view.activity.CreateRoomsActivity;
import com.example.swp.suiyiliao.view.activity.EnterEnteroriseActivity;
import com.example.swp.suiyiliao.view.activity.MoreExchangeActivity;
import com.example.swp.suiyiliao.view.activity.NationalAreaActivity;
import com.example.swp.suiyiliao.view.activity.NewestHottestTopicActivity;
import com.example.swp.suiyiliao.view.activity.SingleCourseActivity;
import com.example.swp.suiyiliao.view.activity.webview.WebViewActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 秀
 */

public class ShowFragment extends BaseFragment implements IShowView, IUserExitView, PullToRefreshBase.OnRefreshListener2, IDataEditingView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    @Bind(R.id.lv_course)
    PullToRefreshListView mListView;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.rlt_bg)
    RelativeLayout rltBg;
    /**
     * Presenter for the banner, hot areas and course pages; attached to this fragment as its view
     * in initData.
     */
    private ShowPresenter mPresenter;
    /**
     * Zero-based course page index reported by getIndex: 0 on pull-down, raised on pull-up and
     * stepped back when a page request fails.
     */
    private int mIndex;
    /**
     * Shared with GiftCarouselAdapter by reference, so showSuccess refills it in place instead of
     * replacing it.
     */
    private List<ShowBean.DataBean.HotRoomTypesBean> mHotAreas;
    /**
     * Shared with ShowCourseAdapter by reference; allCourseSuccess clears it for page 0 and
     * appends for later pages.
     */
    private List<AllCourseBean.DataBean.CoursesBean> mData;
    private ShowCourseAdapter mShowCourseAdapter;
    private ConvenientBanner mCbPicture;
    private TextView mTvHotSection, mTvNumber, mTvMore, mTvEnter;
    private RecyclerView mRcvCarousel;
    private CarouselLayoutManager mCarousel;
    /**
     * One-based position of the centred carousel item, used only for the "(n / total)" label.
     */
    private int mRcvIndex;
    private GiftCarouselAdapter mGiftCarouselAdapter;
    /**
     * Shared with the banner's page adapter by reference; carouselPictureSuccess refills it in
     * place.
     */
    private List<CarouselPictureBean.DataBean.DictsListBean> mPictures;
    /**
     * True when the banner has at most one picture; then any page scroll stops auto turning.
     */
    private boolean isChange = false;
    private UserExitPresenter mExitPresenter;
    /**
     * Carousel item scrolled to at start and after each reload; the label shows this same value,
     * so it reads "(1 / n)" after loading.
     */
    private int mCurrPosition = 1;

    /**
     * 当前用户ID
     */
    private String mUserId;
    private DataEditingPresenter mDataEditingPresenter;
    /**
     * Counts downloadH5 calls from the delayed first load, so that request goes out only once per
     * fragment instance.
     */
    private int mNumber = 0;

    /**
     * 初始化contentView
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set before super.onCreateView is called. ButterKnife then binds the
        // @Bind fields against the view returned by that call.
        setRootView(R.layout.fragment_show_change);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Uses the bound title views, so it needs the ButterKnife binding done in onCreateView to have
     * happened first.
     */
    @Override
    protected void initView(View rootView) {
        mTvTitle.setText(getString(R.string.tabhome_show));
        mLltTitle.setBackgroundResource(R.color.transparent);
        mIvBack.setVisibility(View.GONE);
    }

    /**
     * mTvMore and mTvEnter are only assigned in initHeade, which initData calls, so these
     * listeners need initData to have run first.
     */
    @Override
    protected void initListener() {
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MoreExchangeActivity.class));
            }
        });
        mTvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateRoomsActivity.start(getActivity(), "", "2");
            }
        });
    }

    /**
     * The order of steps matters here. The presenters are attached before anything can call back
     * into them, and the header is added before setAdapter. The header views are found before
     * initRecycleView and initCarousel use them.
     */
    @Override
    protected void initData() {
        mPresenter = new ShowPresenter(getActivity());
        mPresenter.attachView(this);
        mExitPresenter = new UserExitPresenter(getActivity());
        mExitPresenter.attachView(this);
        mDataEditingPresenter = new DataEditingPresenter(getActivity());
        mDataEditingPresenter.attachView(this);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        // The inflated header holds the banner, the carousel and their labels; initHeade pulls
        // those views out of it.
        View headeLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_show_heade, null);
        mListView.getRefreshableView().addHeaderView(headeLayout);
        initHeade(headeLayout);
        mData = new ArrayList<>();
        mShowCourseAdapter = new ShowCourseAdapter(getActivity(), mData, R.layout.item_show_course);
        mListView.setAdapter(mShowCourseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the two list headers come before the courses
                int index = position - 2;
                // Taps on the header rows or past the data give an index outside the list and are
                // ignored. For example, position 2 opens mData[0], and position 1 is the inflated
                // header.
                if (index < 0 || index >= mData.size()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SingleCourseActivity.class);
                intent.putExtra("course_id", mData.get(index).getId());
                startActivity(intent);
            }
        });
        mListView.setFocusable(false);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mHotAreas = new ArrayList<>();
        mGiftCarouselAdapter = new GiftCarouselAdapter(getActivity(), mHotAreas);
        mCarousel = new CarouselLayoutManager(RecyclerView.HORIZONTAL, true);
        initRecycleView(mRcvCarousel, mCarousel, mGiftCarouselAdapter);
        initCarousel();
        // Waits 300 ms before the first load; mIndex is reset so the first course response clears
        // and refills mData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIndex = 0;
                mListView.setRefreshing();
                mPresenter.carouselPicture();
                mPresenter.show();
                mPresenter.allCourse();
                // Only the first run of this Runnable asks for the H5 data; mNumber is never
                // reset.
                if (mNumber == 0) {
                    mNumber++;
                    mDataEditingPresenter.downloadH5();
                }
            }
        }, 300);
    }

    /**
     * 顶部布局
     *
     * @param headeLayout
     */
    private void initHeade(View headeLayout) {
        mCbPicture = (ConvenientBanner) headeLayout.findViewById(R.id.cb_picture);
        mTvHotSection = (TextView) headeLayout.findViewById(R.id.tv_hot_section);
        mTvNumber = (TextView) headeLayout.findViewById(R.id.tv_number);
        mTvMore = (TextView) headeLayout.findViewById(R.id.tv_more);
        mRcvCarousel = (RecyclerView) headeLayout.findViewById(R.id.rcv_carousel);
        mTvEnter = (TextView) headeLayout.findViewById(R.id.tv_enter);
    }

    /**
     * The layout manager is configured and scrolled to mCurrPosition before it is set on the
     * RecyclerView. This starting scroll happens while mHotAreas is still empty, so showSuccess
     * scrolls again once data arrives.
     */
    private void initRecycleView(RecyclerView recyclerView, CarouselLayoutManager layoutManager, RecyclerView.Adapter adapter) {
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(4);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.scrollToPosition(mCurrPosition);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v) {
                // The centred child's layout position indexes mHotAreas directly, so that list
                // must match what the adapter is showing.
                final int position = recyclerView.getChildLayoutPosition(v);
                Intent intent = new Intent();
                // Areas with isShow 0 open NewestHottestTopicActivity with only the area id. Other
                // areas open NationalAreaActivity, and they also get a name in Chinese or English
                // depending on WorldUtils.
                if (mHotAreas.get(position).getIsShow() == 0) {
                    intent.setClass(getActivity(), NewestHottestTopicActivity.class);
                } else {
                    intent.setClass(getActivity(), NationalAreaActivity.class);
                    if (WorldUtils.getInstance().isZh()) {
                        intent.putExtra("name", mHotAreas.get(position).getName());
                    } else {
                        intent.putExtra("name", mHotAreas.get(position).getName_en());
                    }
                }
                intent.putExtra("rType", mHotAreas.get(position).getId());
                startActivity(intent);
            }
        }, recyclerView, layoutManager);
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // -1 means no item is centred, and the label is left unchanged. Otherwise the
                // position is shifted to one-based: adapter position 2 of 5 items shows "(3 / 5)".
                if (-1 != adapterPosition) {
                    mRcvIndex = adapterPosition + 1;
                    mTvNumber.setText("(" + mRcvIndex + " / " + mHotAreas.size() + ")");
                }
            }
        });
    }

    /**
     * 轮播图
     */
    private void initCarousel() {
        // The banner is given this list object itself, so later clear/addAll calls followed by
        // notifyDataSetChanged change what it shows.
        mPictures = new ArrayList<>();
        mCbPicture.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {

                return new NetworkImageHolderView();
            }

        }, mPictures).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mCbPicture.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A picture whose value is "localPage" opens EnterEnteroriseActivity. Any other
                // value except the one excluded address opens WebViewActivity with the picture's
                // title and value as the url. Taps on the excluded address do nothing.
                if (mPictures.get(position).getValue().equals("localPage")) {
                    startActivity(new Intent(getActivity(), EnterEnteroriseActivity.class));
                } else if (!mPictures.get(position).getValue().equals("http://www.company.example?")) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", mPictures.get(position).getTitle());
                    intent.putExtra("url", mPictures.get(position).getValue());
                    startActivity(intent);
                }
            }
        });
        // Auto turning starts at once with a 3000 ms period; carouselPictureSuccess later decides
        // whether it keeps turning.
        mCbPicture.startTurning(3000);
        mCbPicture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Once the banner holds one picture or none, even a manual drag stops auto turning
                // again.
                if (isChange) {
                    mCbPicture.stopTurning();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 加载图片
     */
    public class NetworkImageHolderView implements CBPageAdapter.Holder<CarouselPictureBean.DataBean.DictsListBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, CarouselPictureBean.DataBean.DictsListBean data) {
            // Loads the picture whose address is in the item's name field, with seize_image as the
            // placeholder. It uses the ImageView from createView, so createView must run first.
            GlideUtils.getInstance().displayCircleImage2(getActivity(), data.getName(), R.mipmap.seize_image, imageView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. When a stored user id is present, not "0", and the network is up,
        // it asks the server to clean the user's room and turns off RTC in the NetEase AVChat SDK.
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        if (!TextUtils.isEmpty(mUserId) && !mUserId.equals("0") && NetWorkLinstener.isHasNetWork(getActivity())) {
            mExitPresenter.cleanRoom();
            AVChatManager.getInstance().disableRtc();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 热门专区
     *
     * @param result
     */
    @Override
    public void showSuccess(ShowBean result) {
        // Skips all work if the fragment has no activity or the activity is finishing, since the
        // views may already be gone.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Any of the three reload responses can end the pull-to-refresh spinner; whichever
            // arrives first ends it.
            if (mListView != null && mListView.isRefreshing()) {
                mListView.onRefreshComplete();
            }
            // Code 0 replaces the hot areas and scrolls back to mCurrPosition, so the label
            // restarts at "(1 / n)". Any other code shows the server text in an error HUD.
            if (result.getCode() == 0) {
                mHotAreas.clear();
                mHotAreas.addAll(result.getData().getHotRoomTypes());
                mCarousel.scrollToPosition(mCurrPosition);
                mGiftCarouselAdapter.notifyDataSetChanged();
                mTvNumber.setText("(" + mCurrPosition + " / " + mHotAreas.size() + ")");
            } else {
                SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
            }
        }
    }

    /**
     * 轮播图
     *
     * @param result
     */
    @Override
    public void carouselPictureSuccess(CarouselPictureBean result) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mListView != null && mListView.isRefreshing()) {
                mListView.onRefreshComplete();
            }
            if (result.getCode() == 0) {
                mPictures.clear();
                mPictures.addAll(result.getData().getDictsList());
                // With two or more pictures the banner turns every 3000 ms and shows its indicator
                // dots. With one picture or none it stops and hides the dots, and isChange keeps
                // it stopped during drags.
                if (mPictures.size() > 1) {
                    isChange = false;
                    mCbPicture.startTurning(3000);
                    mCbPicture.setPointViewVisible(true);
                } else {
                    isChange = true;
                    mCbPicture.stopTurning();
                    mCbPicture.setPointViewVisible(false);
                }
                mCbPicture.notifyDataSetChanged();
            }
        }
    }

    /**
     * 全网直击
     *
     * @param result
     */
    @Override
    public void allCourseSuccess(AllCourseBean result) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mListView != null && mListView.isRefreshing()) {
                mListView.onRefreshComplete();
            }
            if (result.getCode() == 0) {
                // Page 0 replaces the list; later pages append. For example, after two pull-ups
                // mIndex is 2 and the third page is added to the first two.
                if (mIndex == 0) {
                    mData.clear();
                }
                mData.addAll(result.getData().getCourses());
                mShowCourseAdapter.notifyDataSetChanged();
            } else if (mIndex > 0) {
                mIndex--;
            }
        }
    }

    /**
     * Resets paging and reloads all three sections; each response ends the refresh spinner.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mIndex = 0;
        mPresenter.carouselPicture();
        mPresenter.show();
        mPresenter.allCourse();
    }

    /**
     * Raises the page index before the request so getIndex reports the new page.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mIndex++;
        mPresenter.allCourse();
    }

    @Override
    public void onFailure(String failedMessage) {
        // Steps the page index back only while a refresh is in progress and the index is above 0,
        // so the failed page is asked for again next time.
        if (mListView != null && mListView.isRefreshing()) {
            if (mIndex > 0) {
                mIndex--;
            }
            mListView.onRefreshComplete();
        }
        if (getActivity() != null) {
            // The return value is ignored; the call is made only for whatever NetWorkLinstener
            // does when it checks the network.
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    @Override
    public String getType() {
        return "12";
    }

    /**
     * Reports the current page index as a string, for example "0" after a pull-down and "1" after
     * one pull-up.
     */
    @Override
    public String getIndex() {
        return String.valueOf(mIndex);
    }

    /**
     * Always reports a page size of 5 as a string.
     */
    @Override
    public String getNumber() {
        return String.valueOf(5);
    }

    /**
     * Holds the id read in onResume; it is null until onResume first runs.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    /**
     * Request fields that this fragment does not supply return null, and callbacks it takes no
     * action on have empty bodies.
     */
    @Override
    public String getIsOnLine() {
        return null;
    }

    @Override
    public void serviceStatusSuccess(ResultBean result) {

    }

    @Override
    public void exitLoginSuccess(ResultBean result) {

    }

    @Override
    public void cleanRoomSuccess(ResultBean result) {

    }

    @Override
    public String getAreaId() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getRoomName() {
        return null;
    }

    @Override
    public String getIds() {
        return null;
    }

    @Override
    public String getRoomType() {
        return null;
    }

    @Override
    public String getRoomInfo() {
        return null;
    }

    @Override
    public String getBackground() {
        return null;
    }

    @Override
    public String getRoomCount() {
        return null;
    }

    @Override
    public void createRoomSuccess(CreateRoomBean result) {

    }

    @Override
    public void queryRoomSuccess(QueryRoomBean result) {

    }

    @Override
    public void countryVideoSuccess(CountryVideoBean result) {

    }

    @Override
    public void countryCourseSuccess(CountryCourseBean result) {

    }

    @Override
    public String getAudio() {
        return null;
    }

    @Override
    public String getPType() {
        return "19";
    }

    @Override
    public List<String> getImageFaceFile() {
        return null;
    }

    @Override
    public void uploadFaceImageSuccess(UserFaceBean result) {

    }

    @Override
    public void uploadAudioSuccess(UserFaceBean result) {

    }

    @Override
    public void downloadH5Success(H5ShareBean result) {
        // Acts only when the code is 0 and the dict's isShow is 1. It shows the popup first, then
        // blurs a full screenshot including the status bar and shows it behind through rltBg.
        if (result.getCode() == 0 && result.getData().getDict().getIsShow() == 1) {
            yearWindow(ivBg);
            mBgBitMap = BlurUtil.doBlur(ScreenUtils.snapShotWithStatusBar(getActivity()), 10, 5);
            rltBg.setVisibility(View.VISIBLE);
            ivBg.setImageBitmap(mBgBitMap);
        }
    }


    private Bitmap mBgBitMap;

    /**
     * Shows a focusable popup the size of the window, with a blurred screenshot as its own
     * background. Dismissing it by the close button or an outside touch hides rltBg again.
     */
    private void yearWindow(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_show_year, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        ImageView ivClosePicture = (ImageView) contentView.findViewById(R.id.iv_close_picture);
        ImageView ivBg = (ImageView) contentView.findViewById(R.id.iv_bg);
        //截屏
        ivBg.setImageBitmap(BlurUtil.doBlur(BitmapUtils.takeScreenShot(getActivity()), 10, 5));
        ivClosePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {


            @Override
            public void onDismiss() {
                rltBg.setVisibility(View.GONE);
            }
        });
        // A transparent background drawable is set. On older Android versions, a PopupWindow
        // without a background drawable does not dismiss on outside touches or the back key.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        int location[] = new int[2];
        // The y offset is the anchor's screen y negated: an anchor whose top is at 200 px on
        // screen gives an offset of -200 with LEFT|BOTTOM gravity.
        view.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, -location[1]);
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the host activity's window by reading its attributes,
     * changing only that bit, and writing them back. It needs the fragment to be attached, because
     * getActivity() is used directly.
     */
    private void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(lp);
        } else {
            final WindowManager.LayoutParams attr = getActivity().
                    getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attr);
        }
    }
}

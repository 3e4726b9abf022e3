/*
 * Shows one country's area page: an introduction with cover images, a grid of companies, a list of
 * hot rooms updated by a per-second clock, and an optional province picker that narrows the page
 * to one province. initData reads the area id and name from the launching intent, attaches two
 * presenters to this activity and calls getData. ShowPresenter then answers through
 * countryVideoSuccess or onFailure, and CommonPresenter answers through commonSuccess. The chosen
 * province index mCurrPro and the area id mExchangeAreaId are shared state: picking a province
 * changes the id and reloads the page, and the click handlers pass that id on to other screens. A
 * background thread sends one message a second to a main-thread handler, which advances
 * timeCurrent and refreshes the room list.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.ShadowLayout;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CompanyAdapter;
import com.example.swp.suiyiliao.adapter.NationalAreaAdapter;
import com.example.swp.suiyiliao.adapter.ProvinceAdapter;
import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.MyListView;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.IShowView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.ShowPresenter;
import com.example.swp.suiyiliao.utils.BlurUtil;
import com.example.swp.suiyiliao.utils.GlideUtils;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.yilinrun.library.bitmap.BitmapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NationalAreaActivity extends BaseAppCompatActivity implements IShowView, ICommonView {
    @Bind(R.id.iv_background)
    ImageView mIvBackground;
    @Bind(R.id.iv_cover)
    ImageView mIvCover;
    @Bind(R.id.tv_country_introduce)
    TextView mTvCountryIntroduce;
    @Bind(R.id.card_view)
    CardView mCardView;
    @Bind(R.id.flt)
    FrameLayout mFlt;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.iv_language_cover)
    ImageView mIvLanguageCover;
    @Bind(R.id.flt_language)
    CardView mFltLanguage;
    @Bind(R.id.tv_language)
    TextView mTvLanguage;
    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.tv_introduction)
    TextView mTvIntroduction;
    @Bind(R.id.rlt_language)
    RelativeLayout mRltLanguage;
    @Bind(R.id.rlt)
    CardView mRlt;
    @Bind(R.id.view4)
    View mView4;
    @Bind(R.id.tv_company_more)
    TextView mTvCompanyMore;
    @Bind(R.id.tv_enter)
    TextView mTvEnter;
    @Bind(R.id.rlt3)
    RelativeLayout mRlt3;
    @Bind(R.id.view6)
    View mView6;
    @Bind(R.id.recycler_view_company)
    RecyclerView mRecyclerViewCompany;
    @Bind(R.id.llt_dot_company)
    LinearLayout mLltDotCompany;
    @Bind(R.id.cardView_company)
    ShadowLayout mCardViewCompany;
    @Bind(R.id.view5)
    View mView5;
    @Bind(R.id.tv_topic_more)
    TextView mTvTopicMore;
    @Bind(R.id.tv_speak)
    TextView mTvSpeak;
    @Bind(R.id.rlt2)
    RelativeLayout mRlt2;
    @Bind(R.id.view3)
    View mView3;
    @Bind(R.id.lv_topic)
    MyListView mLvTopic;
    @Bind(R.id.llt_room)
    LinearLayout mLltRoom;
    @Bind(R.id.scroll_view)
    PullToRefreshScrollView mScrollView;
    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    @Bind(R.id.gv_province)
    GridView mGvProvince;
    @Bind(R.id.rlt_bg)
    RelativeLayout mRltBg;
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
    /**
     * Area id sent as getAreaId and passed to other screens. It starts as the intent's rType (-1
     * when that extra is absent) and afterwards switches between a province id and mCountryId.
     */
    private int mExchangeAreaId;
    private String mCountry;
    /**
     * Country-level id kept so that clearing the province choice can restore mExchangeAreaId.
     */
    private int mCountryId;
    /**
     * Rooms from the last successful load. This same list is handed to mAdapter, and room clicks
     * index it by list position.
     */
    private List<CountryVideoBean.DataBean.ResultRoomesBean> mNationalArea;
    private NationalAreaAdapter mAdapter;
    private ShowPresenter mPresenter;
    /**
     * Share link and country title from the last successful load, forwarded to the culture screen.
     * Both are null until a load succeeds.
     */
    private String mShareUrl, mCountryTitle;
    private List<CountryVideoBean.DataBean.CompanysBean> mCompanys;
    private List<CountryVideoBean.DataBean.LangsBean> mLanguages;
    /**
     * Native language and the language list from the last load, forwarded to company screens.
     */
    private CountryVideoBean.DataBean.NativeLangBean mTargetLanguage;
    private CompanyAdapter mCompanyAdapter;
    private String mLanguageTitle;
    /**
     * Index of the chosen province in dictsListBean, or -1 for the whole country. It is copied
     * into ProvinceAdapter through that class's static setter each time it changes.
     */
    private int mCurrPro;
    /**
     * Whether the province overlay is showing. The back button and back key close the overlay
     * first instead of leaving the page. initData sets it to false.
     */
    private Boolean proIsShow;
    private CommonPresenter mCommonPresenter;
    private ProvinceAdapter provinceAdapter;
    /**
     * Province list shared by reference with provinceAdapter as its data. commonSuccess refills it
     * in place so the grid sees the new items.
     */
    private List<CommonBean.DataBean.DictsListBean> dictsListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_national_area;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Color value 0 is fully transparent, so the title bar shows no background of its own.
        mLltTitle.setBackgroundColor(0);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvRight.setText(getString(R.string.app_switch_province));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initListeners() {
        // Opens a room only while its current member count is below its total. For example, 4 of 5
        // opens the room, while 5 of 5 shows the room-full toast.
        mLvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mNationalArea.get(position).getNumber() < mNationalArea.get(position).getTotalNumber()) {
                    ShowRoomsActivity.start(NationalAreaActivity.this, "2", String.valueOf(mNationalArea.get(position).getRId()), mNationalArea.get(position).getRName(),
                            mNationalArea.get(position).getCreateTime(), mNationalArea.get(position).getFace(),
                            mNationalArea.get(position).getNickName(), String.valueOf(mNationalArea.get(position).getUserId()));
                } else {
                    ToastUtils.showShort(NationalAreaActivity.this, getString(R.string.room_is_full));
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new ShowPresenter(this);
        mPresenter.attachView(this);

        mCommonPresenter = new CommonPresenter(this);
        mCommonPresenter.attachView(this);
        // -1 when the launching intent carries no rType.
        mExchangeAreaId = getIntent().getIntExtra("rType", -1);
        mCountryId = mExchangeAreaId;
        mCountry = getIntent().getStringExtra("name");

        mTvTitle.setText(mCountry);

        // The grid starts with an empty list and no selection. Provinces are fetched only when the
        // switch button is first tapped (see onClick).
        dictsListBean = new ArrayList<>();
        proIsShow = false;
        mCurrPro = -1;
        provinceAdapter = new ProvinceAdapter(this, dictsListBean, R.layout.item_province);
        ProvinceAdapter.setCurrPro(mCurrPro);
        mGvProvince.setAdapter(provinceAdapter);
        mGvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected province again clears the choice. With mCurrPro at 2,
                // tapping 2 gives -1 (whole country), while tapping 4 gives 4.
                if (mCurrPro == position) {
                    mCurrPro = -1;
                } else {
                    mCurrPro = position;
                }
                ProvinceAdapter.setCurrPro(mCurrPro);
                // Closes the overlay and updates the right button's label before the reload
                // starts.
                showOrDissProvince(false);

                // A chosen province's id replaces the area id; clearing the choice restores the
                // country id. getData then reloads with the new value through getAreaId.
                if (mCurrPro >= 0) {
                    mExchangeAreaId = dictsListBean.get(mCurrPro).getId();
                } else {
                    mExchangeAreaId = mCountryId;
                }

                getData();
            }
        });

        mLvTopic.setFocusable(false);

        // Only a pull down from the top triggers onRefresh, which reloads at once without
        // getData's delay.
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mPresenter.countryVideo();
            }
        });

        getData();

    }

    /**
     * Loads the page data after a 300 ms delay, showing the refresh spinner first. On the first
     * call it also starts the thread that ticks the room list's clock once a second.
     */
    private void getData() {
        // A Handler made with no looper uses the calling thread's, here the main thread, so the
        // delayed runnable can touch the views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.setRefreshing();
                mPresenter.countryVideo();
            }
        }, 300);
        // mTickerThread goes back to null only in onDestroy, so later reloads through getData
        // reuse the thread that is already running.
        if (mTickerThread == null) {
            mTickerThread = new Thread(mRunnable);
            mTickerThread.start();
        }
    }

    private void showOrDissProvince(Boolean proIsShow) {
        // Stores the new state before anything else so that onClick and onKeyDown see it. The
        // button label becomes the chosen province's name, or the default switch text when
        // mCurrPro is -1.
        this.proIsShow = proIsShow;
        if (mCurrPro >= 0) {
            mTvRight.setText(dictsListBean.get(mCurrPro).getName());
        } else {
            mTvRight.setText(getString(R.string.app_switch_province));
        }

        if (proIsShow) {
            // Blurs a screenshot of the current screen into mIvBg as the overlay's backdrop. The
            // shot is taken before mRltBg becomes visible, so the overlay is not in the picture.
            mIvBg.setImageBitmap(BlurUtil.doBlur(BitmapUtils.takeScreenShot(NationalAreaActivity.this), 10, 5));
            mRltBg.setVisibility(View.VISIBLE);
            // Redraws the grid so it reflects the current mCurrPro and any newly loaded provinces.
            provinceAdapter.notifyDataSetChanged();
        } else {
            mRltBg.setVisibility(View.GONE);
        }
    }


    /**
     * Starts at 0 and only grows by 1000 with each tick; after three ticks it holds 3000.
     */
    private long timeCurrent;//当前的时间
    private Thread mTickerThread;
    /**
     * Created on the main thread together with the activity, so handleMessage runs there and can
     * update the adapter. The ticker thread only sends it empty messages.
     */
    final Handler handlerTimeCurrent = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            timeCurrent = timeCurrent + 1000;
            // Ticks before the first successful load are still counted in timeCurrent; only the
            // list update is skipped.
            if (mAdapter != null) {
                mAdapter.updateListView(NationalAreaActivity.this, timeCurrent);
            }
        }
    };

    /**
     * Body of the ticker thread. It does no UI work itself and hands each tick to
     * handlerTimeCurrent.
     */
    Runnable mRunnable = new Runnable() {

        public void run() {
            // Sends one message per second for as long as the thread runs. An interrupt is printed
            // and ends the loop.
            while (true) {
                try {
                    Thread.sleep(1000);

                    handlerTimeCurrent.sendMessage(handlerTimeCurrent.obtainMessage());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick views through
        // NationalAreaActivity$$ViewBinder, after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mTickerThread != null) {
            // The interrupt wakes the sleeping ticker and ends its loop through the
            // InterruptedException branch. Setting the field to null lets a later getData start a
            // fresh thread.
            mTickerThread.interrupt();
            mTickerThread = null;
        }
        // Drops ticks that are already queued, so handleMessage does not run for them after
        // teardown.
        handlerTimeCurrent.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_cover, R.id.rlt_language,
            R.id.tv_company_more, R.id.tv_enter, R.id.tv_topic_more, R.id.tv_speak, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The title back button behaves like the back key: it closes the overlay first and
                // leaves the page only when the overlay is already closed.
                if (proIsShow) {
                    showOrDissProvince(false);
                } else {
                    finish();
                }

                break;
            case R.id.tv_right:
                // Ignored while the overlay is open. Provinces are fetched once. When the list
                // already has items the overlay opens at once; otherwise commonSuccess opens it
                // after the request returns.
                if (!proIsShow) {
                    if (dictsListBean.size() > 0) {
                        showOrDissProvince(true);
                    } else {
                        mCommonPresenter.common();
                    }
                }
                break;
            case R.id.iv_cover:
                // Both culture screens get the country name and share link. Type "0" is sent for
                // the cover and "1" for the language row, and only the cover also passes the
                // country title.
                Intent intent = new Intent(this, CultureHistoryActivity.class);
                intent.putExtra("tagName", mCountry);
                intent.putExtra("type", "0");
                intent.putExtra("share_url", mShareUrl);
                intent.putExtra("share_content", mCountryTitle);
                startActivity(intent);
                break;
            case R.id.rlt_language:
                Intent intentLanguage = new Intent(this, CultureHistoryActivity.class);
                intentLanguage.putExtra("tagName", mCountry);
                intentLanguage.putExtra("type", "1");
                intentLanguage.putExtra("share_url", mShareUrl);
                startActivity(intentLanguage);
                break;
            case R.id.tv_company_more:
                Intent intentCompany = new Intent(this, MoreCompanyActivity.class);
                // Sends the current area id, so a chosen province carries over to the next screen.
                // The cast to Serializable requires the language list object itself to be
                // serializable.
                intentCompany.putExtra("rType", mExchangeAreaId);
                intentCompany.putExtra("target_language", mTargetLanguage);
                intentCompany.putExtra("language", (Serializable) mLanguages);
                startActivity(intentCompany);
                break;
            case R.id.tv_enter:
                Intent intentEnter = new Intent(this, EnterEnteroriseActivity.class);
                startActivity(intentEnter);
                break;
            case R.id.tv_topic_more:
                Intent intentTopic = new Intent(this, NewestHottestTopicActivity.class);
                intentTopic.putExtra("rType", mExchangeAreaId);
                startActivity(intentTopic);
                break;
            case R.id.tv_speak:
                // Room creation uses the area currently shown, either the country or the chosen
                // province.
                CreateRoomsActivity.start(this, String.valueOf(mExchangeAreaId), "1");
                break;
        }
    }


    @Override
    public String getAreaId() {
        // Reports the area now shown as text: the country id, the chosen province's id, or "-1"
        // when the intent had no rType.
        return String.valueOf(mExchangeAreaId);
    }

    @Override
    public String getContent() {
        // This getter and the other null-returning IShowView getters below supply no value from
        // this page.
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
    public String getUserId_2() {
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
    public String getType() {
        // Fixed type code that this page reports for every request made through the presenter.
        return "16";
    }

    @Override
    public String getRoomCount() {
        return null;
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // A non-zero code leaves the province list unchanged and opens nothing. On success the
        // list is replaced in place, so provinceAdapter, which shares it, sees the new items when
        // the overlay opens.
        if (result.getCode() == 0) {
            dictsListBean.clear();
            dictsListBean.addAll(result.getData().getDictsList());
            showOrDissProvince(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isProcessed = false;

        // The back key is handled here but the method returns false, because isProcessed is set
        // only in the default branch. All other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (proIsShow) {
                    showOrDissProvince(false);
                } else {
                    finish();
                }

                break;
            default:
                isProcessed = super.onKeyDown(keyCode, event);
                break;
        }

        return isProcessed;
    }

    @Override
    public void countryVideoSuccess(CountryVideoBean result) {
        // Results that arrive while the activity is finishing are ignored. Otherwise the refresh
        // spinner is stopped whatever the outcome; code 0 then fills the page, and any other code
        // shows the server's text as a toast.
        if (!isFinishing()) {
            if (mScrollView != null && mScrollView.isRefreshing()) {
                mScrollView.onRefreshComplete();
            }
            if (result.getCode() == 0) {
                mShareUrl = result.getData().getShare();
                mCountryTitle = result.getData().getCountryIntroduction().getTitle();
                mTvCountryIntroduce.setText(mCountryTitle);
                mTvIntroduction.setText(result.getData().getCountryIntroduction().getIntroduction());

                mLanguageTitle = result.getData().getCountryIntroduction().getLang_title();
                if (!TextUtils.isEmpty(mLanguageTitle)) {
                    mTvLanguage.setText(mLanguageTitle);
                }
                // Each image URL has its last character dropped before loading, so a 40-character
                // URL loads its first 39. The isEmpty check guarantees a length of at least 1, so
                // the substring end is never negative.
                if (!TextUtils.isEmpty(result.getData().getCountryIntroduction().getCountry_image_url())) {
                    GlideUtils.getInstance().displayCircleImage(this, result.getData().getCountryIntroduction().getCountry_image_url().substring(0,
                            result.getData().getCountryIntroduction().getCountry_image_url().length() - 1), R.mipmap.seize_image, mIvCover);
                    GlideUtils.getInstance().displayBlur(this, result.getData().getCountryIntroduction().getCountry_image_url().substring(0,
                            result.getData().getCountryIntroduction().getCountry_image_url().length() - 1), R.mipmap.seize_image, mIvBackground);
                }
                if (!TextUtils.isEmpty(result.getData().getCountryIntroduction().getLang_image_url())) {
                    GlideUtils.getInstance().displayImage(this, result.getData().getCountryIntroduction().getLang_image_url().substring(0,
                            result.getData().getCountryIntroduction().getLang_image_url().length() - 1), R.mipmap.seize_image, mIvLanguageCover);
                }
                // Debug logging only. It skips a null companies list, like the null check below.
                for (int i = 0; result.getData().getCompanys() != null && i < result.getData().getCompanys().size(); i++) {
                    L.e("company=" + result.getData().getCompanys().get(i).getCompName());
                }

                // Kept in fields because the company click handler and the onClick handlers read
                // them later.
                mCompanys = result.getData().getCompanys();
                mTargetLanguage = result.getData().getNativeLang();
                mLanguages = result.getData().getLangs();

                // Companies show in a three-column grid only when the list is non-empty. A null or
                // empty list hides both the company card and the mView5 divider.
                if (mCompanys != null && mCompanys.size() > 0) {
                    mCardViewCompany.setVisibility(View.VISIBLE);
                    GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewCompany.setLayoutManager(linearLayoutManager);
                    mCompanyAdapter = new CompanyAdapter(this, mCompanys);
                    mRecyclerViewCompany.setAdapter(mCompanyAdapter);
                    // The company click handler reads mCompanys and mTargetLanguage when the click
                    // happens, so it always uses the latest load.
                    mCompanyAdapter.setOnItemClickListener(new CompanyAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(NationalAreaActivity.this, EnterpriseDisplayActivity.class);
                            intent.putExtra("entUrl", mCompanys.get(position).getCompMsg());
                            L.e("url=" + mCompanys.get(position).getCompMsg());
                            intent.putExtra("entAccid", mCompanys.get(position).getAccid());
                            intent.putExtra("entIcon", mCompanys.get(position).getFace());
                            intent.putExtra("company_nickname", mCompanys.get(position).getCompName());
                            intent.putExtra("entLanguage", mTargetLanguage.getName());
                            intent.putExtra("entToTid", String.valueOf(mTargetLanguage.getId()));
                            intent.putExtra("label_id", mCompanys.get(position).getTags());
                            intent.putExtra("label_name", mCompanys.get(position).getSbTag());
                            intent.putExtra("language", (Serializable) mLanguages);
                            startActivity(intent);
                        }
                    });
                } else {
                    mView5.setVisibility(View.GONE);
                    mCardViewCompany.setVisibility(View.GONE);
                }

                mNationalArea = result.getData().getResultRoomes();
                // A new room adapter is built on every successful load. The ticker handler then
                // updates this new adapter, because it reads mAdapter on each tick.
                mAdapter = new NationalAreaAdapter(this, mNationalArea, R.layout.item_area_hot_room);
                mLvTopic.setAdapter(mAdapter);
                // The province switch and the room section are shown only when the server sends
                // "1"; any other value hides them.
                if (result.getData().getProvince().equals("1")) {
                    mTvRight.setVisibility(View.VISIBLE);
                } else {
                    mTvRight.setVisibility(View.GONE);
                }
                if (result.getData().getIsShowRoom().equals("1")) {
                    mLltRoom.setVisibility(View.VISIBLE);
                } else {
                    mLltRoom.setVisibility(View.GONE);
                }
            } else {

                ToastUtils.showShort(this, result.getText());
            }
        }
    }


    /**
     * The remaining IShowView callbacks need no handling on this page.
     */
    @Override
    public void countryCourseSuccess(CountryCourseBean result) {

    }

    @Override
    public void allCourseSuccess(AllCourseBean result) {

    }

    @Override
    public void createRoomSuccess(CreateRoomBean result) {

    }

    @Override
    public void queryRoomSuccess(QueryRoomBean result) {

    }

    @Override
    public void showSuccess(ShowBean result) {

    }

    @Override
    public void carouselPictureSuccess(CarouselPictureBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Applies the same finishing check and spinner stop as countryVideoSuccess, then logs the
        // message and passes the activity to NetWorkLinstener.noWorkOrlangTime.
        if (!isFinishing()) {
            if (mScrollView != null && mScrollView.isRefreshing()) {
                mScrollView.onRefreshComplete();
            }
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

}

/*
 * Screen for requesting a translation. The user picks a source language, a target language and a
 * level, then the fragment asks TranslationPresenter for a per-minute price, and that presenter
 * reads the choice back through getFromId, getToId and getLevelId. The level comes from a radio
 * group and a three-page ViewPager that keep each other in step, or from a broadcast handled by
 * IndustryReceiver. Four presenters are attached in initData, and their results come back through
 * the success and failure callbacks. The release button opens ReleaseActivity with the three ids,
 * but only after the latest price request succeeded.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AllLanguageAdapter;
import com.example.swp.suiyiliao.adapter.ViewPagerFragmentAdapter;
import com.example.swp.suiyiliao.bean.LanguageBean;
import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TransRecordBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.bean.UserCountBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.customview.SideBar;
import com.example.swp.suiyiliao.customview.SupportPopupWindow;
import com.example.swp.suiyiliao.customview.UPMarqueeView;
import com.example.swp.suiyiliao.iviews.ILanguageView;
import com.example.swp.suiyiliao.iviews.IScrollingInfoView;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.iviews.IUserCountView;
import com.example.swp.suiyiliao.library.util.PinYinKit;
import com.example.swp.suiyiliao.presenter.LanguagePresenter;
import com.example.swp.suiyiliao.presenter.ScrollingInfoPresenter;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.presenter.UserCountPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.LanguageComparator;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.example.swp.suiyiliao.view.activity.ReleaseActivity;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Of the ITranslationView callbacks, only translationPriceSuccess does any work here and the rest
 * are empty. Of the getters, all but getFromId, getToId and getLevelId return null.
 */
public class AboutTranslationFragment extends BaseFragment implements ILanguageView, ITranslationView, IScrollingInfoView, IUserCountView {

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
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.view_flipper)
    UPMarqueeView mViewFlipper;
    @Bind(R.id.card_view)
    CardView mCardView;
    @Bind(R.id.btn_original_language)
    TextView mBtnOriginalLanguage;
    @Bind(R.id.ib_convert)
    ImageView mIbConvert;
    @Bind(R.id.btn_target_language)
    TextView mBtnTargetLanguage;
    @Bind(R.id.llt_language)
    LinearLayout mLltLanguage;
    @Bind(R.id.iv)
    ImageView mIv;
    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.rb_life)
    RadioButton mRbLife;
    @Bind(R.id.rb_business)
    RadioButton mRbBusiness;
    @Bind(R.id.rb_industry)
    RadioButton mRbIndustry;
    @Bind(R.id.rg_term)
    RadioGroup mRgTerm;
    @Bind(R.id.tv_release)
    TextView mTvRelease;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.llt_release)
    LinearLayout mLltRelease;
    @Bind(R.id.iv_background1)
    ImageView mIvBackground1;
    @Bind(R.id.iv_background2)
    ImageView mIvBackground2;
    @Bind(R.id.tv_count)
    TextView mTvCount;

    private ViewPagerFragmentAdapter vpfAdapter;
    private LanguagePresenter mLanguagePresenter;
    private TranslationPresenter mPresenter;
    /**
     * Holds "1" when the source-language button was tapped last and "2" for the target button.
     * languageSuccess uses it to decide which button the popup drops from, and the item click uses
     * it to decide which id and label to change.
     */
    private String mIsView = "0";
    private ListView mLvLanguage;
    /**
     * Filled by languageSuccess. setData rewrites the names and sort letters in place and re-sorts
     * the list each time a popup opens, and the adapter receives this same list, so list positions
     * index straight into it.
     */
    private List<LanguageBean.DataBean.TrnasLangsBean> mLanguages;
    private List<ScrollingInfoBean.DataBean.QueryAllPublishTarnsBean> mData;
    private AllLanguageAdapter mAllLanguageAdapter;
    private LanguageComparator mComparator;
    /**
     * The three ids used for every price request and put into the release intent; initData gives
     * them their starting values.
     */
    private String mLevelId;
    private String mFromId;
    private String mToId;
    private IndustryReceiver mIndustryReceiver;
    /**
     * Set true only when the latest price response had code 0. It gates the release button.
     */
    private boolean mIsClick = false;
    private ScrollingInfoPresenter mScrollingInfoPresenter;
    private String mUserId;
    private UserCountPresenter mUserCountPresenter;
    /**
     * True once the scrolling-info list came back empty. While it is set, tab changes leave the
     * card view hidden instead of showing it.
     */
    private boolean mIsShow;

    /**
     * The receiver is registered here, which pairs it with the unregister in onDestroyView. The
     * fields are bound before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_about_translation);
        registerBroadCast();
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        mTvTitle.setText(getString(R.string.tabhome_zhaofanyi));
        mIvBack.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // Each case moves the pager, sets the matching level id and requests the price again. Life
        // and business show the divider view and the card view, while industry hides both; the
        // card view is only touched while mIsShow is false.
        mRgTerm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_life:
                        if (!mIsShow) {
                            mCardView.setVisibility(View.VISIBLE);
                        }
                        mView.setVisibility(View.VISIBLE);
                        // setCurrentItem fires onPageSelected, which calls check on this same
                        // button. RadioGroup ignores a check on the id that is already checked, so
                        // the two listeners stop after one round, though both request the price.
                        mViewPager.setCurrentItem(0);
                        mLevelId = "1001";
                        mPresenter.translationPrice();
                        break;
                    case R.id.rb_business:
                        if (!mIsShow) {
                            mCardView.setVisibility(View.VISIBLE);
                        }
                        mView.setVisibility(View.VISIBLE);
                        mViewPager.setCurrentItem(1);
                        mLevelId = "1002";
                        mPresenter.translationPrice();
                        break;
                    case R.id.rb_industry:
                        mView.setVisibility(View.GONE);
                        if (!mIsShow) {
                            mCardView.setVisibility(View.GONE);
                        }
                        mViewPager.setCurrentItem(2);
                        mLevelId = "1003";
                        mPresenter.translationPrice();
                        break;
                    default:
                        break;
                }
            }
        });
        // Positions 0, 1 and 2 follow the order the fragments are added in initData, and match the
        // level ids 1001, 1002 and 1003 used by the radio group.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        if (!mIsShow) {
                            mCardView.setVisibility(View.VISIBLE);
                        }
                        mView.setVisibility(View.VISIBLE);
                        mRgTerm.check(R.id.rb_life);
                        mLevelId = "1001";
                        mPresenter.translationPrice();
                        break;
                    case 1:
                        if (!mIsShow) {
                            mCardView.setVisibility(View.VISIBLE);
                        }
                        mView.setVisibility(View.VISIBLE);
                        mRgTerm.check(R.id.rb_business);
                        mLevelId = "1002";
                        mPresenter.translationPrice();
                        break;
                    case 2:
                        if (!mIsShow) {
                            mCardView.setVisibility(View.GONE);
                        }
                        mView.setVisibility(View.GONE);
                        mRgTerm.check(R.id.rb_industry);
                        mLevelId = "1003";
                        mPresenter.translationPrice();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each presenter is attached before any request is made. The pager gets its three fragments in
     * life, business, industry order. The three requests at the end fill the price, the scrolling
     * card and the user count.
     */
    @Override
    protected void initData() {
        mLanguagePresenter = new LanguagePresenter(getActivity());
        mLanguagePresenter.attachView(this);
        mPresenter = new TranslationPresenter(getActivity());
        mPresenter.attachView(this);
        mScrollingInfoPresenter = new ScrollingInfoPresenter(getActivity());
        mScrollingInfoPresenter.attachView(this);
        mUserCountPresenter = new UserCountPresenter(getActivity());
        mUserCountPresenter.attachView(this);
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LifeLanguageFragment.newInstance());
        fragments.add(BusinessLanguageFragment.newInstance());
        fragments.add(IndustryLanguageFragment.newInstance());
        vpfAdapter = new ViewPagerFragmentAdapter(getFragmentManager(), fragments);
        mViewPager.setAdapter(vpfAdapter);
        // These values are set before the first price request, so the getters return them from
        // that request on.
        mLevelId = "1001";
        mFromId = "1";
        mToId = "2";
        mPresenter.translationPrice();
        mScrollingInfoPresenter.scrollingInfo();
        mUserCountPresenter.userCount();
    }

    /**
     * Fields are nulled by unbind first, and then the receiver registered in onCreateView is
     * removed. Callbacks that arrive later see null views, which is why several of them check for
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(mIndustryReceiver);
    }

    /**
     * Stores the fetched languages and opens the popup that the pending tap asked for. If mIsView
     * is still "0", the list is only cached.
     */
    @Override
    public void languageSuccess(LanguageBean result) {
        if (result.getCode() == 0) {
            mLanguages = result.getData().getTrnasLangs();
            if (mIsView.equals("1")) {
                showLanguagePopupWindow(mBtnOriginalLanguage);
            } else if (mIsView.equals("2")) {
                showLanguagePopupWindow(mBtnTargetLanguage);
            }
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void startServiceSuccess(StartServiceBean result) {

    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {

    }

    @Override
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {

    }

    @Override
    public void translationPriceSuccess(TranslationPriceBean result) {
        // Price results can arrive after onDestroyView has nulled the fields, so a null view ends
        // the handler.
        if (mTvPrice == null) {
            return;
        }
        if (result.getCode() == 0) {
            // Example: with price 5 the label reads "5" followed by the per-minute suffix, and the
            // release text is shown. A non-zero code hides that text and turns mIsClick off.
            mTvPrice.setText(result.getData().getPrice() + getString(R.string.app_money_per_minute));
            mTvRelease.setVisibility(View.VISIBLE);
            mIsClick = true;
        } else {
            mTvPrice.setText(getString(R.string.wenxintishi_noqian));
            mTvRelease.setVisibility(View.INVISIBLE);
            mIsClick = false;
        }
    }

    @Override
    public void userCancelOrderBeforeSuccess(ResultBean result) {

    }

    @Override
    public void userCancelOrderAfterSuccess(ResultBean result) {

    }

    @Override
    public void translateMeetOrderSuccess(TranslateMeetOrderBean result) {

    }

    @Override
    public void translateCancelOrderSuccess(ResultBean result) {

    }

    @Override
    public void translateRefuseOrderSuccess(ResultBean result) {

    }

    @Override
    public void scrollingInfoSuccess(ScrollingInfoBean result) {
        // Any exception in this handling is caught and ignored, so the views keep whatever state
        // they had.
        try {
            if (result.getCode() == 0) {
                mData = result.getData().getQueryAllPublishTarns();
                // An empty or missing list sets mIsShow, hides the card and shows the first
                // background. Otherwise the card and the second background are shown and the
                // flipper starts cycling through the entries.
                if (mData == null || mData.size() <= 0) {
                    mIsShow = true;
                    mCardView.setVisibility(View.GONE);
                    mIvBackground1.setVisibility(View.VISIBLE);
                    mIvBackground2.setVisibility(View.GONE);
                } else {
                    mCardView.setVisibility(View.VISIBLE);
                    mIsShow = false;
                    mIvBackground1.setVisibility(View.GONE);
                    mIvBackground2.setVisibility(View.VISIBLE);
                    mViewFlipper.setViews(mData,"1");
                    mViewFlipper.startFlipping();
                }
            } else {
                SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
            }
        }catch (Exception e){

        }
    }

    @Override
    public void transRecordSuccess(TransRecordBean result) {

    }

    @Override
    public void userCountSuccess(UserCountBean result) {
        if (result.getCode() == 0) {
            // The count is written only while the view is still bound; a non-zero code shows the
            // server text as a toast.
            if(mTvCount != null) {
                mTvCount.setText(String.valueOf(result.getData().getCount()));
            }
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Shows a network-unavailable notice whatever failedMessage holds.
        SVProgressHUD.showInfoWithStatus(getActivity(), getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }

    @Override
    public String getFromId() {
        return mFromId;
    }

    @Override
    public String getToId() {
        return mToId;
    }

    @Override
    public String getUserId_2() {
        return null;
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getStopType() {
        return null;
    }

    @Override
    public String getLevelId() {
        return mLevelId;
    }

    @Override
    public String getOtherId() {
        return null;
    }

    @Override
    public String getToAccids() {
        return null;
    }

    @Override
    public String getIsAndroid() {
        return null;
    }

    @Override
    public String getTransType() {
        return null;
    }

    @Override
    public String getTeamId() {
        return null;
    }

    @Override
    public String getBeginIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @OnClick({R.id.btn_original_language, R.id.btn_target_language, R.id.ib_convert, R.id.llt_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The network check only guards the request and the popup. The button is disabled for
            // 1000 ms in every case, and the null check covers the fragment's views being unbound
            // before the delay ends.
            case R.id.btn_original_language:
                if (NetWorkLinstener.isHasNetWork(getActivity())) {
                    mIsView = "1";
                    if (mLanguages != null && mLanguages.size() > 0) {
                        showLanguagePopupWindow(mBtnOriginalLanguage);
                    } else {
                        // No cached list yet, so the popup opens later from languageSuccess, using
                        // the mIsView value set just above.
                        mLanguagePresenter.language();
                    }
                }
                mBtnOriginalLanguage.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mBtnOriginalLanguage != null) {
                            mBtnOriginalLanguage.setEnabled(true);
                        }
                    }
                }, 1000);
                break;
            case R.id.ib_convert:
                // Swaps the displayed names and the ids with them, then asks for the price of the
                // turned pair, so the release intent uses the pair shown.
                String originalLanguage = mBtnOriginalLanguage.getText().toString().trim();
                String targetLanguage = mBtnTargetLanguage.getText().toString().trim();
                mBtnOriginalLanguage.setText(targetLanguage);
                mBtnTargetLanguage.setText(originalLanguage);
                String fromId = mFromId;
                mFromId = mToId;
                mToId = fromId;
                mPresenter.translationPrice();
                break;
            case R.id.btn_target_language:
                if (NetWorkLinstener.isHasNetWork(getActivity())) {
                    mIsView = "2";
                    if (mLanguages != null && mLanguages.size() > 0) {
                        showLanguagePopupWindow(mBtnTargetLanguage);
                    } else {
                        mLanguagePresenter.language();
                    }
                }
                mBtnTargetLanguage.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mBtnTargetLanguage != null) {
                            mBtnTargetLanguage.setEnabled(true);
                        }
                    }
                }, 1000);
                break;
            // Nothing happens unless AppUMS.isCompleteInfo returns 10. When it does, mIsClick
            // decides between opening ReleaseActivity with the three ids and showing a notice.
            case R.id.llt_release:
                int complete = AppUMS.isCompleteInfo(getActivity());
                if (complete == 10) {
                    if (mIsClick) {
                        Intent intent = new Intent(getActivity(), ReleaseActivity.class);
                        intent.putExtra("level_id", mLevelId);
                        intent.putExtra("from_id", mFromId);
                        intent.putExtra("to_id", mToId);
                        startActivity(intent);
                    } else {
                        SVProgressHUD.showInfoWithStatus(getActivity(), getString(R.string.wenxintishi_congxinlaiguo));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Expects mLanguages to be loaded. Each call inflates a new popup, re-sorts the list through
     * setData and sets the header to the language count.
     */
    public void showLanguagePopupWindow(View v) {
        View popView = View.inflate(getActivity(), R.layout.language_popup_window, null);
        mLvLanguage = (ListView) popView.findViewById(R.id.lv_language);
        SideBar sideBar = (SideBar) popView.findViewById(R.id.side_bar);
        TextView tvAllLanguage = (TextView) popView.findViewById(R.id.tv_all_language);
        setData(mLanguages);
        tvAllLanguage.setText("全部：" + mLanguages.size() + "个语种");
        final SupportPopupWindow popWindow = new SupportPopupWindow(popView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        mLvLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position indexes the sorted mLanguages given to the adapter, so the tapped row and
            // the stored id match. The label shows the Chinese or the English name depending on
            // WorldUtils.isZh, then the price is requested for the new pair and the popup closes.
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (mIsView.equals("1")) {
                    mFromId = String.valueOf(mLanguages.get(position).getId());
                    if (WorldUtils.getInstance().isZh()) {
                        mBtnOriginalLanguage.setText(mLanguages.get(position).getName());
                    } else {
                        mBtnOriginalLanguage.setText(mLanguages.get(position).getName_en());
                    }
                } else {
                    mToId = String.valueOf(mLanguages.get(position).getId());
                    if (WorldUtils.getInstance().isZh()) {
                        mBtnTargetLanguage.setText(mLanguages.get(position).getName());
                    } else {
                        mBtnTargetLanguage.setText(mLanguages.get(position).getName_en());
                    }
                }
                mPresenter.translationPrice();
                popWindow.dismiss();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String letter) {
                // A letter with no matching language returns -1 and leaves the list where it is.
                if (mLanguages != null && letter != null) {
                    int position = getPositionForSection(letter.charAt(0));
                    if (position != -1) {
                        mLvLanguage.setSelection(position);
                    }
                }
            }
        });
        // Colour 0 is fully transparent, so only the inflated layout draws.
        ColorDrawable dw = new ColorDrawable(0);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAsDropDown(v);
    }

    /**
     * Scans in list order and returns the first index whose sort letter, upper-cased, equals the
     * section character. Example: section 'E' returns the first language whose sort letter is "E",
     * or -1 if there is none. Each sort letter must be non-empty; filledData sets it to one
     * character.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mLanguages.size(); i++) {
            String sortStr = mLanguages.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies the names into an array, lets filledData write them back and set the sort letters,
     * then sorts mLanguages in place and gives that same list to a new adapter. If pinyin
     * conversion throws, mLanguages keeps whatever filledData had already changed and is still
     * sorted.
     */
    private void setData(List<LanguageBean.DataBean.TrnasLangsBean> data) {
        String[] languageString = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            String date = new String(data.get(i).getName());
            languageString[i] = date;
        }
        try {
            mLanguages = filledData(languageString);
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        mComparator = new LanguageComparator();
        Collections.sort(mLanguages, mComparator);
        mAllLanguageAdapter = new AllLanguageAdapter(getActivity(), mLanguages, R.layout.language_item);
        mLvLanguage.setAdapter(mAllLanguageAdapter);
    }

    // Sets each language's sort letter from the first pinyin letter of its name, "#" if not A-Z
    private List<LanguageBean.DataBean.TrnasLangsBean> filledData(String[] date) throws BadHanyuPinyinOutputFormatCombination {
        // Assumes date has one entry per element of mLanguages, as setData builds it. A name whose
        // pinyin starts with "y" gets "Y", and any first character outside A-Z gets "#".
        for (int i = 0; i < date.length; i++) {
            mLanguages.get(i).setName(date[i]);
            String sortString = PinYinKit.getPingYin(date[i]).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                mLanguages.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                mLanguages.get(i).setSortLetters("#");
            }
        }
        return mLanguages;
    }

    /**
     * On its action, it takes the level id from the "level_id" extra and requests the price again
     * when the network is up. The radio group and the pager are left unchanged.
     */
    private class IndustryReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.syl.industry.language")) {
                mLevelId = intent.getStringExtra("level_id");
                L.e("mLevelId=" + mLevelId);
                if (NetWorkLinstener.isHasNetWork(getActivity())) {
                    mPresenter.translationPrice();
                }
            }
        }
    }

    /**
     * Registers with the host activity for that single action; onDestroyView removes the same
     * instance.
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syl.industry.language");
        mIndustryReceiver = new IndustryReceiver();
        getActivity().registerReceiver(mIndustryReceiver, filter);
    }
}

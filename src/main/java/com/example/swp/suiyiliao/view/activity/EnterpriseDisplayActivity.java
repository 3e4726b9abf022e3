/*
 * Shows an enterprise's web page and lets the user contact or call that enterprise. initData reads
 * the page URL, the enterprise account, icon, target language, labels and source-language list
 * from the launching Intent, and reads the logged-in account from shared preferences before
 * loading the page. The call button lays a blurred screenshot behind a full-screen language
 * picker. Committing that picker either opens ContactCompanyActivity directly, when there is one
 * label, or opens a second popup for choosing a label. The two popups share mLevelId, mFromId,
 * mIsShowLanguage and the blurred backdrop rltBg, and their dismiss listeners decide which one
 * stays on screen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.LabelBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.imother.team.TeamCreateHelper;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.BlurUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ScreenUtils;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseDisplayActivity extends BaseAppCompatActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.wb_view)
    WebView mWebView;
    @Bind(R.id.btn_contact)
    Button btnContact;
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.llt_bottom)
    LinearLayout lltBottom;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.activity_enterprise)
    RelativeLayout mActivityEnterprise;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.rlt_bg)
    RelativeLayout rltBg;
    private String mUrl;
    private String mUserAccId;//当前登录用户账号
    private String mAccid;//当前企业的账号
    private String mIcon;
    private String mLanguage;
    private String mTid;
    private PopupWindow mPopLanguage;
    /**
     * Source languages taken from the "language" extra. languageLeft is built from this list in
     * the same order, so a wheel index maps straight back to a LangsBean.
     */
    private List<CountryVideoBean.DataBean.LangsBean> mLanguages;
    /**
     * Last index reported by the left wheel. It starts at 0 and keeps its value between openings
     * of the language popup.
     */
    private int mPosition;
    /**
     * Language names shown on the left wheel, rebuilt on every tap of the call button.
     */
    private List<String> languageLeft;
    private int mFromId;//接单的语言
    /**
     * Labels built on commit from the comma-separated label_id and label_name extras.
     */
    private List<LabelBean> mLabels;
    private String mLabelId;
    private String mLabelName;
    private String mCompanyNickname;//公司昵称
    /**
     * Id of the chosen label, sent to ContactCompanyActivity as level_id.
     */
    private String mLevelId;
    private PopupWindow mPopLabel;
    /**
     * While true, dismissing the label popup reopens the language popup. The label commit sets it
     * to false so that the popup closes for good.
     */
    private boolean mIsShowLanguage = true;
    /**
     * Blurred screenshot, kept so it can be shown again when the label popup reopens the language
     * picker.
     */
    private Bitmap mBgBitMap;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_display;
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

    /**
     * Reads every value the buttons and popups need from the launching Intent, then starts loading
     * the page.
     */
    @Override
    protected void initData() {
        languageLeft = new ArrayList<>();
        mUrl = getIntent().getStringExtra("entUrl");
        mAccid = getIntent().getStringExtra("entAccid");
        mIcon = getIntent().getStringExtra("entIcon");
        mLanguage = getIntent().getStringExtra("entLanguage");
        mTid = getIntent().getStringExtra("entToTid");
        mLabelId = getIntent().getStringExtra("label_id");
        mLabelName = getIntent().getStringExtra("label_name");
        mCompanyNickname = getIntent().getStringExtra("company_nickname");
        mLanguages = (List<CountryVideoBean.DataBean.LangsBean>) getIntent().getSerializableExtra("language");
        // Account of the logged-in user, defaulting to empty when none is stored. onViewClicked
        // compares it with mAccid to stop users from contacting their own enterprise.
        mUserAccId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "yx_accid", "");
        initWebView(mUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with @Bind are filled only after this call.
        ButterKnife.bind(this);//初始化ButterKnife
    }


    /**
     * Back finishes the activity directly, without going through backAction, so the WebView
     * history is not walked. Contact and call both first refuse when the current user's account
     * equals the enterprise account.
     */
    @OnClick({R.id.iv_back, R.id.btn_contact, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_contact:
                if (mUserAccId.equals(mAccid)) {
                    ToastUtils.showShort(this, "自己不能联系自己！");
                } else {
                    // Contact builds a one-member list holding the enterprise account and hands
                    // it, with icon, languages and labels, to TeamCreateHelper.
                    List<String> mData = new ArrayList<>();
                    mData.add(mAccid);
                    TeamCreateHelper.createEnterpriseTeam(this, mData, mIcon,
                            mLanguages, mLanguage, mTid, mLabelName, mLabelId, mAccid, mIcon);
                }
                break;
            case R.id.btn_call:
                if (mUserAccId.equals(mAccid)) {
                    ToastUtils.showShort(this, "自己不能联系自己！");
                } else {
                    // The language list is read again from the Intent, and languageLeft is cleared
                    // first so that repeated taps do not add duplicate names.
                    mLanguages = (List<CountryVideoBean.DataBean.LangsBean>) getIntent().getSerializableExtra("language");
                    languageLeft.clear();
                    for (int i = 0; i < mLanguages.size(); i++) {
                        languageLeft.add(mLanguages.get(i).getName());
                    }
                    // A screenshot that includes the status bar is blurred and shown in ivBg
                    // inside rltBg before the popup opens, so the picker appears over a blurred
                    // copy of the page.
                    mBgBitMap = BlurUtil.doBlur(ScreenUtils.snapShotWithStatusBar(this), 10, 5);
                    rltBg.setVisibility(View.VISIBLE);
                    ivBg.setImageBitmap(mBgBitMap);
                    showPopupLanguage(btnCall);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new popup on every call and replaces mPopLanguage. The left wheel lists the source
     * languages and the right wheel holds only the enterprise's language.
     */
    private void showPopupLanguage(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.item_enterprise_language, null);

        WheelView wvLeft = (WheelView) popView.findViewById(R.id.wv_left);
        WheelView wvRight = (WheelView) popView.findViewById(R.id.wv_right);
        Button btnCancel = (Button) popView.findViewById(R.id.btn_cancel);
        Button btnCommit = (Button) popView.findViewById(R.id.btn_commit);

        // Both dimensions are MATCH_PARENT, so the popup covers the whole screen.
        mPopLanguage = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopLanguage.setTouchable(true);
        mPopLanguage.setAnimationStyle(R.style.FallDownAnimBottom);
        mPopLanguage.setFocusable(true);
        wvLeft.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wvLeft.setWheelSize(9);  // 显示个数
        wvLeft.setSkin(WheelView.Skin.Holo);   // 皮肤
        wvLeft.setWheelData(languageLeft);  // 数据源
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.textColor = getResources().getColor(R.color.price_pop);
        style.selectedTextColor = getResources().getColor(R.color.color_mine);
        style.holoBorderColor = getResources().getColor(R.color.app_line);
        wvLeft.setStyle(style);
        wvLeft.setLoop(true);  // 循环
        wvLeft.setWheelClickable(true);  // 点击
        // Only the index is stored here; the commit button turns it into a language id.
        wvLeft.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                mPosition = position;
            }
        });
        // The right wheel is fixed to a single entry, the target language from the entLanguage
        // extra.
        List<String> data = new ArrayList<>();
        data.add(mLanguage);
        wvRight.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wvRight.setSkin(WheelView.Skin.Holo);   // 皮肤
        wvRight.setWheelData(data);  // 数据源
        wvRight.setStyle(style);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rltBg.setVisibility(View.GONE);
                mPopLanguage.dismiss();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //TODO 校验是否完善资料
                if (AppUMS.isCompleteInfo(EnterpriseDisplayActivity.this) == 10) {
                    // The index works because languageLeft was filled from mLanguages in the same
                    // order.
                    mFromId = mLanguages.get(mPosition).getId();
                    // Ids and names are parallel comma-separated lists, and the loop runs once per
                    // id. For example, label_id "3,7" with label_name "A,B" gives the labels (3,
                    // A) and (7, B).
                    String[] labelIds = mLabelId.split(",");
                    String[] labelNames = mLabelName.split(",");
                    mLabels = new ArrayList<LabelBean>();
                    for (int i = 0; i < labelIds.length; i++) {
                        LabelBean labelBean = new LabelBean();
                        labelBean.setId(labelIds[i]);
                        labelBean.setName(labelNames[i]);
                        mLabels.add(labelBean);
                    }
                    // With exactly one label, its id is sent without asking the user. With more
                    // labels, the label popup is shown.
                    if (mLabels.size() == 1) {
                        //TODO 如果只有一个标签，直接联系
                        mLevelId = mLabels.get(0).getId();
                        Intent intent1 = new Intent(EnterpriseDisplayActivity.this, ContactCompanyActivity.class);
                        intent1.putExtra("from_language", mFromId);
                        intent1.putExtra("to_language", mTid);
                        intent1.putExtra("level_id", mLevelId);
                        intent1.putExtra("accid", mAccid);
                        intent1.putExtra("icon", mIcon);
                        intent1.putExtra("company_nickname", mCompanyNickname);
                        EnterpriseDisplayActivity.this.startActivity(intent1);
                    } else {
                        showPopupLabel(btnCall);
                    }

                    // The language popup is dismissed after the label popup is shown, so its
                    // dismiss listener finds mPopLabel showing and keeps the blurred backdrop.
                    mPopLanguage.dismiss();
                }
            }
        });
        // The blurred backdrop stays visible only while a label popup is on screen; in every other
        // case it is hidden.
        mPopLanguage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPopLabel != null) {
                    if (mPopLabel.isShowing()) {
                        rltBg.setVisibility(View.VISIBLE);
                    } else {
                        rltBg.setVisibility(View.GONE);
                    }
                } else {
                    rltBg.setVisibility(View.GONE);
                }

            }
        });
        // A transparent background drawable is set so the popup draws only its own layout.
        ColorDrawable dw = new ColorDrawable(0);
        mPopLanguage.setBackgroundDrawable(dw);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The y offset is the negative of the anchor's top on screen. For example, a call button
        // at y 1500 gives an offset of -1500.
        mPopLanguage.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, -location[1]);
    }

    /**
     * Shows up to three labels as radio buttons. mLevelId is preset to the first label, so
     * committing without touching the radio buttons sends the first label's id.
     */
    private void showPopupLabel(final View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.item_company_label, null);
        RadioGroup rgLabel = (RadioGroup) popView.findViewById(R.id.rg_label);
        RadioButton rb1 = (RadioButton) popView.findViewById(R.id.rb1);
        RadioButton rb2 = (RadioButton) popView.findViewById(R.id.rb2);
        RadioButton rb3 = (RadioButton) popView.findViewById(R.id.rb3);
        Button btnPrevious = (Button) popView.findViewById(R.id.btn_previous);
        Button btnCommit = (Button) popView.findViewById(R.id.btn_commit);
        mLevelId = mLabels.get(0).getId();
        // Two labels hide the third button. Any larger count fills all three buttons, and labels
        // after the third are not offered.
        if (mLabels.size() == 2) {
            rb3.setVisibility(View.GONE);
            rb1.setText(mLabels.get(0).getName());
            rb2.setText(mLabels.get(1).getName());
        } else {
            rb1.setText(mLabels.get(0).getName());
            rb2.setText(mLabels.get(1).getName());
            rb3.setText(mLabels.get(2).getName());
        }

        mPopLabel = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopLabel.setAnimationStyle(R.style.FallDownAnimBottom);
        mPopLabel.setFocusable(true);
        // Maps the checked radio button to the label at the same index.
        rgLabel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        mLevelId = mLabels.get(0).getId();
                        break;
                    case R.id.rb2:
                        mLevelId = mLabels.get(1).getId();
                        break;
                    case R.id.rb3:
                        mLevelId = mLabels.get(2).getId();
                        break;
                    default:
                        break;
                }
            }
        });
        // The language popup is opened before the label popup is dismissed, so the label popup's
        // dismiss listener finds it showing and does not open a second one.
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupLanguage(btnCall);

                mPopLabel.dismiss();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared before dismiss so that the dismiss listener closes the flow instead of
                // reopening the language picker. The extras match the single-label path.
                mIsShowLanguage = false;
                //TODO 进入聊天界面
                Intent intent = new Intent(EnterpriseDisplayActivity.this, ContactCompanyActivity.class);
                intent.putExtra("from_language", mFromId);
                intent.putExtra("to_language", mTid);
                intent.putExtra("level_id", mLevelId);
                intent.putExtra("accid", mAccid);
                intent.putExtra("icon", mIcon);
                intent.putExtra("company_nickname", mCompanyNickname);
                EnterpriseDisplayActivity.this.startActivity(intent);
                mPopLabel.dismiss();
                rltBg.setVisibility(View.GONE);
            }
        });
        // Runs only when no language popup is showing. After a commit it just closes the flow.
        // Otherwise, for example after the back key, it restores the blurred backdrop and reopens
        // the language picker.
        mPopLabel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if (!mPopLanguage.isShowing()) {
                    if (!mIsShowLanguage) {
                        mPopLanguage.dismiss();
                    } else {
                        rltBg.setVisibility(View.VISIBLE);
                        ivBg.setImageBitmap(mBgBitMap);
                        showPopupLanguage(btnCall);
                    }

                }
            }
        });
        ColorDrawable dw = new ColorDrawable(0);
        mPopLabel.setBackgroundDrawable(dw);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mPopLabel.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, -location[1]);
    }

    /**
     * The chrome client updates the title and progress, the settings allow scripts, DOM storage
     * and wide viewports, and the view client handles images, errors and SSL.
     */
    private void initWebView(String url) {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title becomes the activity title.
                setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress updates are ignored once the activity is finishing, and the bar is
                // touched only while its field is still bound.
                if (!isFinishing()) {
                    if (myProgressBar != null) {
                        // At 100 the bar and the message are hidden. Below 100 the bar is made
                        // visible if it was invisible, and then set to the new value.
                        if (newProgress == 100) {
                            myProgressBar.setVisibility(View.GONE);
                            tvMessage.setVisibility(View.GONE);
                        } else {
                            if (View.INVISIBLE == myProgressBar.getVisibility()) {
                                myProgressBar.setVisibility(View.VISIBLE);
                            }
                            myProgressBar.setProgress(newProgress);
                        }
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Each load skips the cache and fetches from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // From KitKat on, images load with the page. Older versions start without them, and
        // onPageFinished switches image loading on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                L.e("onPageStarted");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isFinishing() && null != mWebView) {
                    // Turns on the deferred image loading once the first page finishes, and does
                    // nothing if it is already on.
                    if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                        mWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A main frame error replaces the page with a fixed failure message.
                if (request.isForMainFrame()) {
                    view.loadDataWithBaseURL(null, "网页加载失败", "text/html", "utf-8", null);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request, so a page whose certificate fails is not
                // shown.
                handler.cancel();
            }
        });
    }

    /**
     * Steps back through the WebView history first, and finishes the activity only when there is
     * no history left.
     */
    private void backAction() {
        if (null != mWebView && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is blanked, its history cleared, then removed from its parent before
        // destroy. The field is set to null so that the onPageFinished guard skips any late
        // callback.
        if (null != mWebView) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backAction();
    }
}

/*
 * Shows the companies for a country id passed in by intent, lets the user search them, and opens a
 * company detail screen when a row is tapped. initData reads the "rType" country id, the target
 * language and the language list from the intent, then asks CompanyPresenter for all companies.
 * The presenter reads back getCountryId and getSearchCompany and answers through
 * allCompanySuccess, searchCompanySuccess or onFailure. Both success paths update the shared mData
 * list and rebuild the adapter, and the row click indexes into that same list. Pressing the
 * keyboard search key searches with the trimmed text, and clearing the box reloads the full list.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.MoreCompanyAdapter;
import com.example.swp.suiyiliao.bean.AllCompanyBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.SearchCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCountryBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICompanyView;
import com.example.swp.suiyiliao.presenter.CompanyPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreCompanyActivity extends BaseAppCompatActivity implements ICompanyView {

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
    @Bind(R.id.lv_company)
    ListView mLvCompany;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.rlt)
    RelativeLayout mRlt;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    private CompanyPresenter mPresenter;
    /**
     * Holds -1 when the intent has no "rType" extra, so getCountryId then returns "-1".
     */
    private int mCountryId;
    /**
     * Stays null until the first search action and keeps the last searched text afterwards.
     */
    private String mSearchContent;
    private MoreCompanyAdapter mAdapter;
    /**
     * Backs the adapter and the row clicks, so a row position is also an index into this list; it
     * can be null if the full-list response carried no companies.
     */
    private List<AllCompanyBean.DataBean.CompanysBean> mData;
    private List<CountryVideoBean.DataBean.LangsBean> mLanguage;
    /**
     * Its name and id go into every detail screen opened from this list.
     */
    private CountryVideoBean.DataBean.NativeLangBean mTargetLanguage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_company;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_more_company));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // Each extra is read from mData at the tapped position, which lines up with the adapter
        // because both success paths build the adapter from mData.
        mLvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(MoreCompanyActivity.this, EnterpriseDisplayActivity.class);
                intent.putExtra("entUrl", mData.get(position).getCompMsg());
                intent.putExtra("entAccid", mData.get(position).getAccid());
                intent.putExtra("entIcon", mData.get(position).getFace());
                intent.putExtra("company_nickname", mData.get(position).getCompName());
                intent.putExtra("entLanguage", mTargetLanguage.getName());
                intent.putExtra("entToTid", String.valueOf(mTargetLanguage.getId()));
                // Tag ids and their display text go out as separate extras, "label_id" and
                // "label_name".
                intent.putExtra("label_id", mData.get(position).getTags());
                intent.putExtra("label_name", mData.get(position).getSbTag());
                // The language list read in initData is passed on unchanged; the cast lets it go
                // into putExtra as a Serializable.
                intent.putExtra("language", (Serializable) mLanguage);
                startActivity(intent);
            }
        });
        // Only IME_ACTION_SEARCH is handled and consumed; any other action returns false so the
        // editor keeps its default behaviour.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stores the trimmed query in the field that getSearchCompany returns before
                    // the presenter is called, so an input of "  abc " is stored as "abc".
                    mSearchContent = mEtSearch.getText().toString().trim();
                    mPresenter.searchCompany();
                    isSearch = true;
                }
                return isSearch;
            }
        });
        mEtSearch.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        // The presenter is created and attached before any request, because allCompany is called a
        // few lines later.
        mPresenter = new CompanyPresenter(this);
        mPresenter.attachView(this);
        mCountryId = getIntent().getIntExtra("rType", -1);
        // Both casts yield null when the extra is missing.
        mTargetLanguage = (CountryVideoBean.DataBean.NativeLangBean) getIntent().getSerializableExtra("target_language");
        mLanguage = (List<CountryVideoBean.DataBean.LangsBean>) getIntent().getSerializableExtra("language");
        // The mask shown here is dismissed in allCompanySuccess or onFailure.
        SVProgressHUD.showWithMaskType(MoreCompanyActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        mPresenter.allCompany();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field from this activity's view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    public String getCountryId() {
        return String.valueOf(mCountryId);
    }

    @Override
    public String getSearchCompany() {
        return mSearchContent;
    }

    /**
     * Country search is not used on this screen: this returns null and searchCountrySuccess does
     * nothing.
     */
    @Override
    public String getSearchCountry() {
        return null;
    }

    @Override
    public void searchCountrySuccess(SearchCountryBean result) {

    }

    /**
     * Code 0 means success. Each search hit is copied into an AllCompanyBean entry, so the adapter
     * and row click deal with one type; yx_accid maps to accid. With 3 hits, mData is cleared and
     * refilled with those 3 and a new adapter is set. With no hits, mData and the adapter are left
     * as they were, but the list is hidden and the empty text is shown. No progress mask is shown
     * for search, so none is dismissed here.
     */
    @Override
    public void searchCompanySuccess(SearchCompanyBean result) {
        if (result.getCode() == 0) {
            List<SearchCompanyBean.DataBean.CompanysBean> searchCompany = result.getData().getCompanys();
            if (searchCompany != null && searchCompany.size() > 0) {
                // mData is still null if the full-list response had no companies.
                if (mData == null) {
                    mData = new ArrayList<>();
                }
                // Clearing first stops earlier results from mixing with the new hits; when mData
                // came from allCompanySuccess, this also empties that response's list object.
                mData.clear();
                for (int i = 0; i < searchCompany.size(); i++) {
                    AllCompanyBean.DataBean.CompanysBean companysBean = new AllCompanyBean.DataBean.CompanysBean();
                    companysBean.setCompMsg(searchCompany.get(i).getCompMsg());
                    companysBean.setCompName(searchCompany.get(i).getCompName());
                    companysBean.setCompNameEn(searchCompany.get(i).getCompNameEn());
                    companysBean.setAccid(searchCompany.get(i).getYx_accid());
                    companysBean.setFace(searchCompany.get(i).getFace());
                    companysBean.setTags(searchCompany.get(i).getTags());
                    companysBean.setSbTag(searchCompany.get(i).getSbTag());
                    mData.add(companysBean);
                }
                // A new adapter is built on each result rather than refreshing the old one.
                mAdapter = new MoreCompanyAdapter(this, mData, R.layout.item_more_company);
                mLvCompany.setAdapter(mAdapter);
            }
            // The visibility switch is skipped when mTvEmpty is null.
            if (mTvEmpty != null) {
                if (searchCompany == null || searchCompany.isEmpty()) {
                    mLvCompany.setVisibility(View.GONE);
                    mTvEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLvCompany.setVisibility(View.VISIBLE);
                    mTvEmpty.setVisibility(View.GONE);
                }
            }
        } else {
            // A non-zero code shows the server's text in a short toast and leaves the list
            // unchanged.
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void allCompanySuccess(AllCompanyBean result) {
        // Dismissing before the code check closes the mask on both outcomes.
        SVProgressHUD.dismiss(MoreCompanyActivity.this);
        if (result.getCode() == 0) {
            // mData becomes the response's own list and may be null, which the checks below treat
            // as empty.
            mData = result.getData().getCompanys();
            if (mData != null && mData.size() > 0) {
                // When the list is empty or null, no adapter is set, so any adapter already
                // attached keeps showing its rows behind the hidden list view.
                mAdapter = new MoreCompanyAdapter(this, mData, R.layout.item_more_company);
                mLvCompany.setAdapter(mAdapter);
            }
            if (mTvEmpty != null) {
                if (mData == null || mData.isEmpty()) {
                    mLvCompany.setVisibility(View.GONE);
                    mTvEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLvCompany.setVisibility(View.VISIBLE);
                    mTvEmpty.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // The mask is always dismissed, but the log and the network notice are skipped once the
        // activity is finishing.
        SVProgressHUD.dismiss(MoreCompanyActivity.this);
        if (!isFinishing()) {
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(MoreCompanyActivity.this);
        }
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            L.e("s==" + s.toString());
            L.e("nei==" + mEtSearch.getText().toString().trim());
            // Clearing the search box reloads the full company list
            if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                // Any edit that leaves only whitespace triggers a reload with the mask shown. For
                // example, deleting the last letter of "a" starts one allCompany request, and so
                // does typing a lone space into an empty box.
                SVProgressHUD.showWithMaskType(MoreCompanyActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                mPresenter.allCompany();
            }

        }
    };

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Back closes this screen without returning a result.
        finish();
    }

}

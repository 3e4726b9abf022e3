/*
 * Shows country exchange areas in a grid, filtered by a search box, and opens a topic screen or a
 * national-area screen for the tapped cell. Every load goes through
 * CompanyPresenter.searchCountry, with the trimmed box text supplied by getSearchCountry. It runs
 * once in initData, on the keyboard's search action, and whenever the box becomes empty. Results
 * land in searchCountrySuccess, which replaces mCountryData as a whole, or in onFailure, and both
 * dismiss the progress HUD that the first load shows.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.ExchangeAreaAdapter;
import com.example.swp.suiyiliao.bean.AllCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCountryBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICompanyView;
import com.example.swp.suiyiliao.presenter.CompanyPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.WorldUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多交流区
 */
public class MoreExchangeActivity extends BaseAppCompatActivity implements ICompanyView, TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_exchange_name)
    TextView mTvExchangeName;
    @Bind(R.id.gv_exchange_area)
    GridView mGvExchangeArea;
    @Bind(R.id.activity_more_exchange)
    RelativeLayout mActivityMoreExchange;
    @Bind(R.id.et_search)
    EditText mEtSearch;

    /**
     * Rows behind the grid. The adapter is given this list, and searchCountrySuccess refills it in
     * place.
     */
    private List<SearchCountryBean.DataBean.DictsListBean> mCountryData;

    private ExchangeAreaAdapter mAdapter;

    private CompanyPresenter mCompanyPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_exchange;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvExchangeName.setText("交流区");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mCompanyPresenter = new CompanyPresenter(this);
        mCompanyPresenter.attachView(this);
        // The editor listener searches on the keyboard action, and the watcher reloads when the
        // text is cleared.
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.addTextChangedListener(mTextTitleWatcher);
        mCountryData = new ArrayList<>();
        mAdapter = new ExchangeAreaAdapter(this, mCountryData,
                R.layout.item_exchange_area);
        mGvExchangeArea.setAdapter(mAdapter);
        mGvExchangeArea.setOnItemClickListener(this);
        // The HUD appears only for this first load, and whichever result callback arrives
        // dismisses it.
        mCompanyPresenter.searchCountry();
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public String getSearchCountry() {
        // Trimmed, so text made only of spaces is reported as an empty query.
        return mEtSearch.getText().toString().trim();
    }

    @Override
    public void searchCountrySuccess(SearchCountryBean result) {
        // Later searches never show the HUD, so isShowing makes the dismiss a no-op for them.
        if (SVProgressHUD.isShowing(this)) {
            SVProgressHUD.dismiss(this);
        }
        if (result.getCode() == 0) {
            // Clear and then add, so a search that returns no rows empties the grid. When the code
            // is not 0, the grid keeps its previous rows and an error HUD shows the server text.
            mCountryData.clear();
            mCountryData.addAll(result.getData().getDictsList());
            mAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    // 软键盘控制
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_SEARCH is handled here. Other actions return false, so the editor's
        // default handling still runs.
        boolean dealt = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                mCompanyPresenter.searchCountry();
                dealt = true;
                break;
        }
        return dealt;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // The grid has no header row, so i indexes mCountryData directly. An isShow of 0 opens
        // NewestHottestTopicActivity. Any other value opens NationalAreaActivity and also passes
        // the Chinese or English name, chosen by WorldUtils.
        if (mCountryData.get(i).getIsShow() == 0) {
            intent.setClass(this, NewestHottestTopicActivity.class);
        } else {
            intent.setClass(this, NationalAreaActivity.class);
            if (WorldUtils.getInstance().isZh()) {
                intent.putExtra("name", mCountryData.get(i).getName());
            } else {
                intent.putExtra("name", mCountryData.get(i).getName_en());
            }
        }
        // Both target screens receive the area id as "rType".
        intent.putExtra("rType", mCountryData.get(i).getId());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public String getCountryId() {
        return null;
    }

    @Override
    public String getSearchCompany() {
        return null;
    }

    @Override
    public void searchCompanySuccess(SearchCompanyBean result) {

    }

    @Override
    public void allCompanySuccess(AllCompanyBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // The HUD is dismissed before the finishing check, so it is cleared even when the screen
        // is closing.
        if (SVProgressHUD.isShowing(this)) {
            SVProgressHUD.dismiss(this);
        }
        if (!isFinishing()) {
            L.e(failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    /**
     * Typing does not search by itself; only the keyboard action does. This watcher reloads only
     * when the text becomes empty, for example after the query is deleted.
     */
    private TextWatcher mTextTitleWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                mCompanyPresenter.searchCountry();
            }
        }
    };

    /**
     * Names the search box by id, and filterViewByIds names the same EditText as a view, for the
     * base activity's hooks.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.et_search};
        return ids;
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mEtSearch};
        return views;
    }
}

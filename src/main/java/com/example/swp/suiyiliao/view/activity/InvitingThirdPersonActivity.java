/*
 * Lets the user pick a platform user to invite and returns that user to the caller.
 * PlatformUserPresenter loads users page by page (allUser) or by query (searchUser). It reads the
 * page, page size and query through getIndex, getNumber and getContent, and reports back through
 * allUserSuccess, searchUserSuccess and onFailure. mIndex is the shared page counter: refresh and
 * search set it to 0, pull-up raises it, and failures roll it back. Tapping a row finishes with
 * RESULT_OK and the user's NIM id, avatar and nickname as extras.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AllUserAdapter;
import com.example.swp.suiyiliao.bean.AllUserBean;
import com.example.swp.suiyiliao.bean.SearchUserBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IPlatformUserView;
import com.example.swp.suiyiliao.presenter.PlatformUserPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class InvitingThirdPersonActivity extends BaseAppCompatActivity implements IPlatformUserView, PullToRefreshBase.OnRefreshListener2 {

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
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;
    @Bind(R.id.lv_person)
    PullToRefreshListView mLvPerson;
    /**
     * Zero-based page number sent as a string; mNumber is the fixed page size of 10.
     */
    private int mIndex = 0;
    private int mNumber = 10;
    private PlatformUserPresenter mPresenter;
    /**
     * Backs the adapter for both the paged list and search results, so item clicks read whichever
     * was loaded last.
     */
    private List<AllUserBean.DataBean.UserListBean> mData;
    private AllUserAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inviting_third_person;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_user));
    }

    @Override
    protected void initListeners() {
        mEtSearch.addTextChangedListener(mTextWatcher);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action restarts at page 0 and queries. Returning false
                // leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mIndex = 0;
                    mPresenter.searchUser();
                }
                return false;
            }
        });
        mLvPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                // PullToRefreshListView puts its loading header at position 0, so rows are offset
                // by one: tapping the first user gives position 1 and reads mData.get(0).
                intent.putExtra("YX_id", mData.get(position - 1).getYx_accid());
                intent.putExtra("header", mData.get(position - 1).getFace());
                intent.putExtra("invite_name", mData.get(position - 1).getNickName());
                L.e("第三方头像=" + mData.get(position - 1).getFace());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist and be attached before any refresh or search callback can call
        // it.
        mPresenter = new PlatformUserPresenter(this);
        mPresenter.attachView(this);
        // BOTH enables pull-down (reload page 0) and pull-up (next page).
        mLvPerson.setMode(PullToRefreshBase.Mode.BOTH);
        mLvPerson.setOnRefreshListener(this);
        mData = new ArrayList<>();
        // The first load waits 300 ms, then shows the refresh indicator and requests the first
        // page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLvPerson.setRefreshing();
                mPresenter.allUser();
            }
        }, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the query also hides the delete icon through the text watcher, and the
                // full list is requested again.
                mEtSearch.setText("");
                mLvPerson.setRefreshing();
                mPresenter.allUser();
                break;
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The delete icon is visible only while the search box has text.
            if (TextUtils.isEmpty(s)) {
                mIvDelete.setVisibility(View.GONE);
            } else {
                mIvDelete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public View[] filterViewByIds() {
        // Returns the search box to the base activity, the same view whose id
        // hideSoftByEditViewIds returns.
        View[] views = {mEtSearch};
        return views;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.et_search};
        return ids;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down drops any query and reloads from page 0, so a search result list is replaced
        // by the full list.
        mEtSearch.setText("");
        mIvDelete.setVisibility(View.GONE);
        mIndex = 0;
        mPresenter.allUser();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mEtSearch.setText("");
        mIvDelete.setVisibility(View.GONE);
        // Pull-up advances the page before loading; from 0, getIndex then returns "1" for the
        // second block of mNumber users.
        mIndex++;
        mPresenter.allUser();
    }

    @Override
    public String getIndex() {
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        return String.valueOf(mNumber);
    }

    @Override
    public String getContent() {
        // Returns the trimmed query, so "  ab " is sent as "ab" and whitespace only becomes "".
        return TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" :
                mEtSearch.getText().toString().trim();
    }

    @Override
    public void allUserSuccess(AllUserBean result) {
        // Ends the pull indicator whether or not the server reported success.
        if (mLvPerson != null && mLvPerson.isRefreshing()) {
            mLvPerson.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            // Page 0 replaces the list and later pages append; a new adapter is set on the list
            // each time.
            if (mIndex == 0) {
                mData.clear();
            }
            mData.addAll(result.getData().getUserList());
            mAdapter = new AllUserAdapter(this, mData, R.layout.item_all_user);
            mLvPerson.setAdapter(mAdapter);
        } else {
            // On an error code the pull-up increment is undone so the next pull asks for the same
            // page, e.g. 2 back to 1.
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void searchUserSuccess(SearchUserBean result) {
        // Each search hit is copied into a UserListBean so item clicks read the same fields as in
        // the paged list; an empty or null hit list leaves the list cleared.
        if (result.getCode() == 0) {
            mData.clear();
            if (result.getData().getUserInfo() != null && result.getData().getUserInfo().size() > 0) {
                for (int i = 0; i < result.getData().getUserInfo().size(); i++) {
                    AllUserBean.DataBean.UserListBean userListBean = new AllUserBean.DataBean.UserListBean();
                    userListBean.setAccount(result.getData().getUserInfo().get(i).getAccount());
                    userListBean.setFace(result.getData().getUserInfo().get(i).getFace());
                    userListBean.setId(result.getData().getUserInfo().get(i).getId());
                    userListBean.setNickName(result.getData().getUserInfo().get(i).getNickName());
                    userListBean.setYx_accid(result.getData().getUserInfo().get(i).getYx_accid());
                    userListBean.setYx_token(result.getData().getUserInfo().get(i).getYx_token());
                    mData.add(userListBean);
                }
            }
            // mAdapter is created here if no full-list load has succeeded before the search.
            if (mAdapter == null) {
                mAdapter = new AllUserAdapter(this, mData, R.layout.item_all_user);
                mLvPerson.setAdapter(mAdapter);
            }
            // The adapter already holds mData, so a notify is enough to show the replaced
            // contents.
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // The page is rolled back only when a refresh was showing, that is, for a failed list
        // load.
        if (mLvPerson.isRefreshing()) {
            if (mIndex > 0) {
                mIndex--;
            }
            mLvPerson.onRefreshComplete();
        }
        // No network prompt is shown once the screen is closing.
        if (!isFinishing()) {
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

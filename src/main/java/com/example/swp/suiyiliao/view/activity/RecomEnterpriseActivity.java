/*
 * Shows a pull-to-refresh list of recommended companies fetched through RecomPresenter and opens a
 * detail screen for the tapped one. initData wires up the list, an empty-state view and an adapter
 * over recomComps. After 300 ms it starts the first query and shows the refreshing indicator.
 * Pulling down calls queryRecom again. queryRecomSuccess or onFailure ends the refresh animation,
 * and a successful result replaces recomComps in place so the adapter sees the new rows.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.RecomAdapter;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.RecomBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IRecomView;
import com.example.swp.suiyiliao.presenter.RecomPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecomEnterpriseActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener,
        AdapterView.OnItemClickListener, IRecomView {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.ptlv_recom_enterprise)
    PullToRefreshListView mLvRecom;
    private RecomAdapter recomAdapter;
    /**
     * The adapter holds this same list; it is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<RecomBean.DataBean.RecomCompsBean> recomComps;
    /**
     * A reusable buffer of language copies, rebuilt on each click and sent to the detail screen.
     */
    private List<CountryVideoBean.DataBean.LangsBean> mLanguages;
    private RecomPresenter mRecomPresenter;
    private String mUserId;
    private EmptyLayout mEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recom_enterprise;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.app_recom_enter));
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mRecomPresenter = new RecomPresenter(this);
        mRecomPresenter.attachView(this);
        // Refresh is allowed only from the top; there is no load-more from the bottom.
        mLvRecom.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mLvRecom.setOnRefreshListener(this);
        mLvRecom.setOnItemClickListener(this);
        // The empty view is attached to the inner ListView and shown from the start until rows
        // arrive.
        mEmptyLayout = new EmptyLayout(this, mLvRecom.getRefreshableView());
        mEmptyLayout.setEmptyMessage(getString(R.string.app_recom_enter_list));
        mEmptyLayout.showEmpty();
        mLanguages = new ArrayList<>();
        recomComps = new ArrayList<>();
        recomAdapter = new RecomAdapter(this,recomComps, R.layout.item_enterprise_label);
        mLvRecom.setAdapter(recomAdapter);
        mUserId = SharedPreferencesHelper.getPrefString(this,"userID","");
        // Runs on the main thread after 300 ms, starting the first query and turning on the
        // refresh indicator that the result callbacks turn off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecomPresenter.queryRecom();
                mLvRecom.setRefreshing();
            }
        },300);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        mRecomPresenter.queryRecom();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(this,EnterpriseDisplayActivity.class);
        // Position counts one row before the first company, so position 1 maps to recomComps index
        // 0.
        intent.putExtra("entUrl",recomComps.get(position-1).getCompMsg());
        intent.putExtra("entAccid",recomComps.get(position-1).getYx_accid());
        intent.putExtra("entIcon",recomComps.get(position-1).getFace());
        intent.putExtra("company_nickname",recomComps.get(position-1).getCompName());
        intent.putExtra("entLanguage",recomComps.get(position-1).getNativeLang().getName());
        intent.putExtra("entToTid", String.valueOf(recomComps.get(position-1).getNativeLang().getId()));
        intent.putExtra("label_id", recomComps.get(position-1).getTags());
        intent.putExtra("label_name", recomComps.get(position-1).getTagsName());
        // Each entry of the company's language list is copied into the LangsBean type. The
        // resulting ArrayList, which is Serializable, is sent as the "language" extra.
        mLanguages.clear();
        for (int i=0;i<recomComps.get(position-1).getLangsList().size();i++){
            CountryVideoBean.DataBean.LangsBean dataBeans=new CountryVideoBean.DataBean.LangsBean();
            dataBeans.setName(recomComps.get(position-1).getLangsList().get(i).getName());
            dataBeans.setId(recomComps.get(position-1).getLangsList().get(i).getId());
            dataBeans.setIsShow(recomComps.get(position-1).getLangsList().get(i).getIsShow());
            dataBeans.setPid(recomComps.get(position-1).getLangsList().get(i).getPid());
            dataBeans.setSort(recomComps.get(position-1).getLangsList().get(i).getSort());
            dataBeans.setStatus(recomComps.get(position-1).getLangsList().get(i).getStatus());
            dataBeans.setTitle(recomComps.get(position-1).getLangsList().get(i).getTitle());
            dataBeans.setType(recomComps.get(position-1).getLangsList().get(i).getType());
            dataBeans.setValue(recomComps.get(position-1).getLangsList().get(i).getValue());
            mLanguages.add(dataBeans);
        }
        intent.putExtra("language",(Serializable)mLanguages);
        startActivity(intent);
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }
    /**
     * 查询推荐的企业或雇主成功
     * @param result
     */
    @Override
    public void queryRecomSuccess(RecomBean result) {
        // The refresh indicator is stopped before the result code is checked, so it ends on both
        // success and error.
        if(mLvRecom!=null ) {
            if (mLvRecom.isRefreshing()) {
                mLvRecom.onRefreshComplete();
            }
        }
        // Code 0 means success. Any other code shows the server text in the error HUD and leaves
        // the old rows in place.
        if(result.getCode()==0){
            recomComps.clear();
            recomComps.addAll(result.getData().getRecomComps());
            recomAdapter.notifyDataSetChanged();
        }else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }
    @Override
    public void onFailure(String failedMessage) {
        // The indicator is stopped even while finishing; only the logging and the network notice
        // are skipped then.
        if(mLvRecom!=null ) {
            if (mLvRecom.isRefreshing()) {
                mLvRecom.onRefreshComplete();
            }
        }
        if(!this.isFinishing()) {
            L.e(failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

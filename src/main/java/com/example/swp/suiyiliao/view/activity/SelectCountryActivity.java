/*
 * Screen that loads a list of countries through CommonPresenter and returns the chosen one to the
 * caller. initData builds an empty list, hands it to the adapter, shows a masking HUD and starts
 * the request. commonSuccess or onFailure closes the HUD, and on success the entries are appended
 * to the list and the adapter is refreshed. Tapping a row puts that row's id, name and province
 * flag into a RESULT_OK intent and finishes; the back arrow finishes without setting a result.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CountryAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryActivity extends BaseAppCompatActivity implements ICommonView {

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
    @Bind(R.id.lv_country)
    ListView mLvCountry;
    private CountryAdapter mAdapter;
    private List<CommonBean.DataBean.DictsListBean> mData;
    private CommonPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_select_country));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mLvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                // position is used directly as an index into mData, the list the adapter was
                // given.
                intent.putExtra("country_id", mData.get(position).getId());
                intent.putExtra("country_name", mData.get(position).getName());
                intent.putExtra("country_show_province", mData.get(position).getIsShowProvince());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new CommonPresenter(this);
        mPresenter.attachView(this);
        // The list and adapter exist before the request starts, so a reply has somewhere to land.
        mData = new ArrayList<>();
        mAdapter = new CountryAdapter(this, mData, R.layout.item_country);
        mLvCountry.setAdapter(mAdapter);
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        mPresenter.common();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public String getType() {
        return "7";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        if (SVProgressHUD.isShowing(this)) {
            SVProgressHUD.dismiss(this);
        }
        if (result.getCode() == 0) {
            // Each successful reply is appended rather than swapped in, so a second reply would
            // add its entries after the first.
            mData.addAll(result.getData().getDictsList());
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        if (SVProgressHUD.isShowing(this)) {
            SVProgressHUD.dismiss(this);
        }
        // The HUD is closed either way. The network prompt is skipped once the activity is
        // finishing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}

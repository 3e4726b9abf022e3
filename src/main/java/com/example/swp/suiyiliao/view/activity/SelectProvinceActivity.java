/*
 * Shows a grid of provinces loaded through CommonPresenter and returns the user's choice to the
 * calling activity. initData creates an empty list for the adapter and marks the caller's current
 * province id. It then starts the request and shows a masking progress HUD. commonSuccess fills
 * the list and refreshes the grid. A tap toggles or changes the selection, then the activity
 * finishes with RESULT_OK and the chosen id and name, where -2 is the value used when nothing is
 * selected.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.SelectProvinceAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceActivity extends BaseAppCompatActivity implements ICommonView, AdapterView.OnItemClickListener {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.flt_title)
    FrameLayout fltTitle;
    @Bind(R.id.lv_province)
    GridView lvProvince;

    private SelectProvinceAdapter mAdapter;

    private CommonPresenter mCommonPresenter;
    /**
     * commonSuccess refills this list in place rather than replacing it, then calls
     * notifyDataSetChanged on the adapter built over it.
     */
    private List<CommonBean.DataBean.DictsListBean> dictsListBean;

    /**
     * Set only when a province is picked. If the first tap deselects the caller's province, it is
     * still null, and null is returned as the name.
     */
    private String mProvinceName;
    /**
     * -2 means no selection: either the caller passed no "mProvinceId" extra, or the current
     * province was tapped again.
     */
    private int mProvinceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_province;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.app_select_province));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mCommonPresenter = new CommonPresenter(this);
        mCommonPresenter.attachView(this);


        dictsListBean = new ArrayList<>();

        mAdapter = new SelectProvinceAdapter(this, dictsListBean,R.layout.item_province);
        lvProvince.setAdapter(mAdapter);


        lvProvince.setOnItemClickListener(this);
        // A missing extra defaults to -2, the same value onItemClick treats as having no current
        // selection.
        mProvinceId = getIntent().getIntExtra("mProvinceId", -2);
        // The current id goes to the adapter class through a static call, not to the mAdapter
        // instance.
        SelectProvinceAdapter.setCurrPro(mProvinceId);

        mCommonPresenter.common();


        // commonSuccess dismisses the HUD only when the code is 0. Otherwise the error branch
        // replaces it with an error status.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();

    }

    @Override
    public String getType() {
        return "16";
    }

    @Override
    public void commonSuccess(CommonBean result) {

        // Skips UI updates once the activity is finishing, for example after back was pressed
        // while the request was still in flight.
        if (!isFinishing()) {


            // Only code 0 counts as success. Any other code shows result.getText() as an error and
            // leaves the grid as it was.
            if (result.getCode() == 0) {
                SVProgressHUD.dismiss(this);
                dictsListBean.clear();
                dictsListBean.addAll(result.getData().getDictsList());
                mAdapter.notifyDataSetChanged();


            } else {
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Same finishing guard as commonSuccess, so a late failure does not report on a closing
        // screen.
        if (!isFinishing()) {

            L.e(failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // With no selection, the tapped item becomes selected. Tapping the current province clears
        // it to -2, and tapping another item switches to that one. Example: opened with 5, tapping
        // id 5 returns -2, while tapping id 7 returns 7 with its name.
        if (mProvinceId == -2) {
            mProvinceId = dictsListBean.get(position).getId();
            mProvinceName = dictsListBean.get(position).getName();
        } else {
            if (mProvinceId == dictsListBean.get(position).getId()) {
                mProvinceId = -2;

            }else{
                mProvinceId = dictsListBean.get(position).getId();
                mProvinceName = dictsListBean.get(position).getName();
            }
        }

        // A result is sent in every branch, including deselection, so the caller receives -2 in
        // that case.
        Intent it = new Intent();
        it.putExtra("mProvinceId", mProvinceId);

        it.putExtra("mProvinceName", mProvinceName);
        setResult(RESULT_OK, it);
        finish();


    }
}

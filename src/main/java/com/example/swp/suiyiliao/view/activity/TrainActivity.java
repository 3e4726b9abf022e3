/*
 * Shows a titled list of dictionary entries loaded through CommonPresenter. initData builds an
 * empty backing list, wires it to TrainAdapter and the list view, then asks the presenter to load.
 * commonSuccess refills that same list in place and notifies the adapter, while onFailure reports
 * network trouble. The left title-bar button closes the screen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TrainAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TrainActivity extends BaseAppCompatActivity implements ICommonView, AdapterView.OnItemClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_train)
    ListView lvTrain;
    /**
     * Shared with mAdapter, so it is changed in place rather than reassigned, and the adapter
     * keeps seeing the same list.
     */
    private List<CommonBean.DataBean.DictsListBean> dictsListBeen;
    private TrainAdapter mAdapter;
    private CommonPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.create_room_education));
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
        // The presenter is attached before common() is called at the end of this method, so
        // results have a view to report to.
        mPresenter = new CommonPresenter(this);
        mPresenter.attachView(this);
        dictsListBeen = new ArrayList<>();
        mAdapter = new TrainAdapter(this, dictsListBeen, R.layout.item_train);
        lvTrain.setAdapter(mAdapter);
        lvTrain.setOnItemClickListener(this);
        mPresenter.common();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // Code 0 means success: old entries are dropped before the new ones are added, so repeated
        // loads never duplicate rows; any other code shows the server text in an error HUD.
        if (result.getCode() == 0) {
            dictsListBeen.clear();
            dictsListBeen.addAll(result.getData().getDictsList());
            mAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public String getType() {
        return "8";
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the network notice once the activity is finishing, so nothing is shown over a
        // closing screen.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

/*
 * Lets the user pick professional labels: initData reads the caller's current labels from the
 * "label_data" extra and asks CommonPresenter for the full list, and commonSuccess fills
 * mOriginalData, builds the adapter and pre-checks entries whose names match the incoming ones.
 * Taps on rows flip per-position selection flags in the adapter. The title bar's finish action
 * calls whichSuccess, which returns the checked labels under the same "label_data" key with
 * RESULT_OK, while the back arrow closes without a result. Both onItemClick and whichSuccess
 * depend on the adapter that commonSuccess creates.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.LableAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.yilinrun.library.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterLabelActivity extends BaseAppCompatActivity implements ICommonView, LableAdapter.OnItemClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_label)
    ListView mLvLabel;
    private LableAdapter mAdapter;
    private CommonPresenter mPresenter;
    /**
     * Labels from the latest successful load, and the adapter's selection positions index into
     * this list.
     */
    private List<CommonBean.DataBean.DictsListBean> mOriginalData;
    /**
     * Starts as the caller's list from the intent and is later cleared and refilled as the
     * returned result.
     */
    private List<CommonBean.DataBean.DictsListBean> mDeliveryData;
    /**
     * Set from the incoming list size and moved by one on each toggle, e.g. three incoming labels
     * give 2.
     */
    private int mNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_label;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.choose_professional_label));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterLabelActivity.this.finish();
            }
        });
        // The text action on the right of the title bar is the only path that returns a result.
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.finish)) {
            @Override
            public void performAction(View view) {
                whichSuccess();
            }
        });

    }

    /**
     * Once labels have loaded, the result list is rebuilt on every finish tap, so labels the user unselected
     * are dropped. Selection flags are keyed by position in mOriginalData, so both must come from
     * the same load.
     */
    private void whichSuccess() {
        if (mAdapter == null) {
            // Labels never loaded: no result is set, so the caller keeps its saved selection.
            finish();
            return;
        }
        // The caller's list object is reused, so clearing it drops its old entries; e.g. loaded
        // [A,B,C] with positions 0 and 2 checked returns [A,C].
        mDeliveryData.clear();
        for (int i = 0; i < mOriginalData.size(); i++) {
            if (mAdapter.getIsSelected().get(i)) {
                mDeliveryData.add(mOriginalData.get(i));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("label_data", (Serializable) mDeliveryData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        // The view must be attached before common() runs below, since the result comes back
        // through this activity's callbacks.
        mPresenter = new CommonPresenter(this);
        mPresenter.attachView(this);
        mOriginalData = new ArrayList<CommonBean.DataBean.DictsListBean>();
        // The caller has to pass a serializable list under "label_data"; an empty list means
        // nothing is preselected.
        mDeliveryData = (List<CommonBean.DataBean.DictsListBean>) getIntent()
                .getSerializableExtra("label_data");
        if (mDeliveryData.size() == 0) {
            mNumber = 0;
        } else {
            mNumber = mDeliveryData.size() - 1;
        }
        // The outcome arrives in commonSuccess or onFailure.
        mPresenter.common();
    }

    @Override
    public String getType() {
        return "2";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // Code 0 means success; any other code shows the server's text in an error HUD.
        if (result.getCode() == 0) {
            mOriginalData.clear();
            mOriginalData.addAll(result.getData().getDictsList());
            mAdapter = new LableAdapter(this, mOriginalData, R.layout.item_language);
            mAdapter.setListener(this);
            mLvLabel.setAdapter(mAdapter);
            L.e("mOriginalData=" + mOriginalData.size());
            L.e("mDeliveryData=" + mDeliveryData.size());
            // Labels are matched by name, not by object; e.g. incoming [B] against loaded [A,B,C]
            // checks position 1, and a repeated name in the loaded list checks every copy.
            for (int i = 0,j = 0; j < mOriginalData.size(); j++) {
                for ( i = 0;i < mDeliveryData.size();i++) {
                    if(mDeliveryData.get(i).getName().equals(mOriginalData.get(j).getName())){
                       mAdapter.getIsSelected().put(j,true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // The network dialog is skipped when the activity is already closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Flips the flag at the tapped position; the listener is set only in commonSuccess, so the
        // adapter exists here.
        if (mAdapter.getIsSelected().get(position)) {
            mAdapter.getIsSelected().put(position, false);
            mNumber--;

        } else {
            mAdapter.getIsSelected().put(position, true);
            mNumber++;

        }
        mAdapter.notifyDataSetChanged();
    }
}

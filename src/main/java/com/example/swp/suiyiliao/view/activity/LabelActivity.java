/*
 * Lets the user choose labels: two fixed options on checkboxes, plus at most two industry labels
 * picked from a list the presenter loads. initData reads the incoming label set and position from
 * the intent. It ticks the boxes whose names match the two fixed strings and keeps every other
 * label as the industry selection in mData. Tapping the industry row opens a list panel over
 * mOriginalData with the current picks marked; item taps edit mData, and commit or cancel close
 * the panel. The title bar's finish action returns the fixed labels followed by mData to the
 * caller.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AllLabelAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择标签
 */
public class LabelActivity extends BaseAppCompatActivity implements ICommonView ,AllLabelAdapter.OnItemClickListener{

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.cb_life_language)
    CheckBox mCbLifeLanguage;
    @Bind(R.id.cb_commerce_language)
    CheckBox mCbCommerceLanguage;
    @Bind(R.id.cb_industry_language)
    CheckBox mCbIndustryLanguage;
    @Bind(R.id.tv_good_label)
    TextView mTvGoodLabel;
    @Bind(R.id.rlt_industry)
    RelativeLayout mRltIndustry;
    @Bind(R.id.lv_label)
    ListView mLvLabel;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.btn_commit)
    TextView mBtnCommit;
    @Bind(R.id.llt)
    LinearLayout mLlt;
    @Bind(R.id.activity_label)
    RelativeLayout mActivityLabel;
    @Bind(R.id.llt_language)
    LinearLayout mLltLanguage;

    private CommonPresenter mPresenter;
    /**
     * Label set passed in under the "label_data" extra; its tags seed mDeliveryData in initData.
     */
    private UserDataBean.DataBean.UserInfoBean.UnitsBean mTags;


    //传入的标签
    private List<CommonBean.DataBean.DictsListBean> mDeliveryData;
    //专业标签原始数据
    private List<CommonBean.DataBean.DictsListBean> mOriginalData;
    //选中的行业标签
    private List<CommonBean.DataBean.DictsListBean> mData;
    //取消选中前的行业标签备份
    private List<CommonBean.DataBean.DictsListBean> mData1;
    private AllLabelAdapter mAdapter;
    /**
     * Position passed in by the caller, -1 when the extra is absent, and handed back unchanged in
     * the result.
     */
    private int mPosition;
    /**
     * These flags mirror the two fixed checkboxes; whichSuccess reads the flags, not the
     * checkboxes.
     */
    private boolean mIsLifeChecked;
    private boolean mIsCommerceChecked;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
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
            public void onClick(View view) {
                finish();
            }
        });
        // Only this action returns a result. The back arrow above finishes without calling
        // setResult, so the caller then receives RESULT_CANCELED.
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.finish)) {
            @Override
            public void performAction(View view) {
                whichSuccess();
            }
        });
        mCbLifeLanguage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    mIsLifeChecked = true;

                } else {
                    mIsLifeChecked = false;

                }
            }
        });
        mCbCommerceLanguage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    mIsCommerceChecked = true;

                } else {
                    mIsCommerceChecked = false;

                }
            }
        });
    }

    /**
     * 点击完成按钮
     */
    private void whichSuccess() {
        //设置回调的数据
        mDeliveryData.clear();
        // The result list is rebuilt from scratch: the fixed entries come first, with ids 1001 and
        // 1002, then the industry picks. For example, life ticked, commerce unticked and mData =
        // [A, B] returns [life (1001), A, B].
        if (mIsLifeChecked) {
            CommonBean.DataBean.DictsListBean dictsListBean = new CommonBean.DataBean.DictsListBean();
            dictsListBean.setName(getString(R.string.yufanyi_shenghuo));
            dictsListBean.setId(1001);
            mDeliveryData.add(dictsListBean);
        }
        if (mIsCommerceChecked) {
            CommonBean.DataBean.DictsListBean dictsListBean1 = new CommonBean.DataBean.DictsListBean();
            dictsListBean1.setName(getString(R.string.yufanyi_shanwu));
            dictsListBean1.setId(1002);
            mDeliveryData.add(dictsListBean1);
        }
        int i;
        for (i = 0; i < mData.size(); i++) {
            mDeliveryData.add(mData.get(i));
        }
        Intent data = new Intent();
        // mDeliveryData is the ArrayList created in initData, which is what lets this cast to
        // Serializable hold.
        data.putExtra("label_data", (Serializable) mDeliveryData);
        data.putExtra("position", mPosition);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void initData() {
        mPresenter = new CommonPresenter(this);
        mPresenter.attachView(this);

        mOriginalData = new ArrayList<>();
        mDeliveryData = new ArrayList<>();
        mData = new ArrayList<>();
        mData1 = new ArrayList<>();
        // The incoming tag ids are strings; Integer.parseInt throws NumberFormatException if one
        // is not a plain integer.
        mTags = (UserDataBean.DataBean.UserInfoBean.UnitsBean) getIntent().getSerializableExtra("label_data");
        int j;
        for (j = 0; j < mTags.getTags().size(); j++) {
            L.e("mTags=" + mTags.getTags().get(j).getValue());
            CommonBean.DataBean.DictsListBean dictsListBean = new CommonBean.DataBean.DictsListBean();
            dictsListBean.setId(Integer.parseInt(mTags.getTags().get(j).getId()));
            dictsListBean.setName(mTags.getTags().get(j).getValue());
            mDeliveryData.add(dictsListBean);
        }
        mPosition = getIntent().getIntExtra("position", -1);
        L.e("mPosition=" + mPosition);
        StringBuffer sb = new StringBuffer();
        // Each incoming label is sorted by name. The two fixed names tick their checkboxes; any
        // other name is an industry label, added to mData and to the summary text, each followed
        // by three spaces.
        for (j = 0; j < mDeliveryData.size(); j++) {
            if (mDeliveryData.get(j).getName().equals(getString(R.string.yufanyi_shenghuo))) {
                mCbLifeLanguage.setChecked(true);
                mIsLifeChecked = true;
            }
            if (mDeliveryData.get(j).getName().equals(getString(R.string.yufanyi_shanwu))) {
                mCbCommerceLanguage.setChecked(true);
                mIsCommerceChecked = true;
            }
            if (!mDeliveryData.get(j).getName().equals(getString(R.string.yufanyi_shenghuo)) && !mDeliveryData.get(j).getName().equals(getString(R.string.yufanyi_shanwu))) {
                sb.append(mDeliveryData.get(j).getName() + "   ");
                mData.add(mDeliveryData.get(j));

            }
        }
        mTvGoodLabel.setText(sb + "");
        // The industry checkbox starts ticked only if at least one industry label came in.
        if (mData.size() > 0) {
            mCbIndustryLanguage.setChecked(true);
        }
        // mOriginalData stays empty until commonSuccess fills it, so opening the panel before the
        // response arrives shows an empty list.
        mPresenter.common();
    }

    @Override
    public String getType() {
        // Fixed value returned for the ICommonView contract.
        return "2";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // On code 0 the list is replaced and, when it has more than two entries, its first two are
        // dropped: five entries leave three. Any other code shows the response text as an error.
        if (result.getCode() == 0) {
            mOriginalData.clear();
            mOriginalData.addAll(result.getData().getDictsList());
            if (mOriginalData != null && mOriginalData.size() > 2) {
                mOriginalData.remove(0);
                mOriginalData.remove(0);
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }
    @Override
    public void onFailure(String failedMessage) {
        // The network notice is skipped once the activity is finishing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    /**
     * listview item点击回调
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // position indexes both the adapter's selection flags and mOriginalData, because the
        // adapter is built over mOriginalData when the panel opens.
        L.e("mAdapter.getIsSelected().get(position)=" + mAdapter.getIsSelected().get(position));
        //表示该项已选中   要取消
        if (mAdapter.getIsSelected().get(position)) {
            // Deselecting removes the mData entry whose name matches the tapped label, then clears
            // that row's flag.
            String name = mOriginalData.get(position).getName();
            for (int i = 0; i < mData.size(); i++) {
                //要删除的数据
                if (mData.get(i).getName().equals(name)) {
                    mData.remove(i);
                }
            }
            mAdapter.getIsSelected().put(position, false);

            //表示该项没有选中  要选中
        } else if (mData.size() < 2) {
            // Selecting is allowed only while fewer than two industry labels are picked. With two
            // already picked, a third tap shows the limit toast and changes nothing.
            mData.add(mOriginalData.get(position));
            for (int i = 0; i < mData.size(); i++) {
                L.e("++++++++++===" + mData.get(i).getName());
            }
            mAdapter.getIsSelected().put(position, true);
        } else {
            ToastUtils.showShort(this, getString(R.string.the_number_of_industry_labels_has_reached_the_upper_limit));
        }
        mAdapter.notifyDataSetChanged();
    }
    @Override
        protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // ButterKnife resolves the bound ids in the activity's view hierarchy, so binding runs
        // after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.btn_commit, R.id.rlt_industry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel restores only when the selection is empty: mData is refilled from the
                // mData1 backup. A non-empty selection is kept as edited.
                if (mData == null || mData.size() < 1) {
                    for (int i = 0; i < mData1.size(); i++) {
                        mData.add(mData1.get(i));
                    }
                }
                // If the backup was empty too, the industry checkbox is unticked.
                if (mData == null || mData.size() < 1) {
                    mCbIndustryLanguage.setChecked(false);
                }
                mLltLanguage.setVisibility(View.GONE);
                mTvGoodLabel.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commit:
                // Commit rebuilds the summary from mData with the same three-space separator as
                // initData. An empty selection yields empty text and unticks the industry
                // checkbox.
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < mData.size(); j++) {
                    sb.append(mData.get(j).getName() + "   ");
                }
                mTvGoodLabel.setText(sb + "");
                if(TextUtils.isEmpty(sb+"")){
                    mCbIndustryLanguage.setChecked(false);
                }
                mLltLanguage.setVisibility(View.GONE);
                mTvGoodLabel.setVisibility(View.VISIBLE);
                break;
            case R.id.rlt_industry:
                mLltLanguage.setVisibility(View.VISIBLE);
                // Opening the panel ticks the industry checkbox whatever the current selection is.
                mCbIndustryLanguage.setChecked(true);
                mTvGoodLabel.setVisibility(View.GONE);
                // The selection is backed up as the panel opens, so cancel can restore it if the
                // list ends up empty.
                mData1.clear();
                mData1.addAll(mData);
                // A new adapter is built each time the panel opens. Its flags are set below by
                // comparing each original label's name with the picks; for example, mData = [B]
                // over mOriginalData = [A, B, C] marks position 1.
                mAdapter = new AllLabelAdapter(LabelActivity.this, mOriginalData, R.layout.item_label);
                mLvLabel.setAdapter(mAdapter);
                mAdapter.setListener(LabelActivity.this);
                for (int j = 0; j < mOriginalData.size(); j++) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getName().equals(mOriginalData.get(j).getName())) {
                            mAdapter.getIsSelected().put(j, true);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}

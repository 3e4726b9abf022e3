/*
 * Shows a list of ServicedTransBean entries fetched by SendTaskPresenter.remindTrans and returns
 * the tapped one to the calling screen. initData builds an empty list and its adapter, starts the
 * request and shows a masked progress HUD. remindTaskSuccess refills the list and switches the
 * empty label on or off, and onFailure shows the label only if nothing was loaded. onItemClick
 * returns the chosen entry under "TRANS_PERSION" with RESULT_OK and finishes.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.RemindAdapter;
import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ISendTaskView;
import com.example.swp.suiyiliao.presenter.SendTaskPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RemindActivity extends BaseAppCompatActivity implements ISendTaskView, AdapterView.OnItemClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_remind)
    ListView lvRemind;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private SendTaskPresenter mPresenter;
    private String mUserId;
    /**
     * The same list object is handed to RemindAdapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<ServicedTrans.DataBean.ServicedTransBean> mList;
    private RemindAdapter remindAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.remind_who_see));
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is attached before remindTrans is called so that its callbacks reach this
        // view.
        mPresenter = new SendTaskPresenter(this);
        mPresenter.attachView(this);
        // Falls back to an empty string when no user id is stored; getUserId_2 returns this value.
        mUserId = SharedPreferencesHelper.getPrefString( this, "userID", "");
        mList=new ArrayList<>();
        remindAdapter=new RemindAdapter(this,mList,R.layout.item_remind);
        lvRemind.setAdapter(remindAdapter);
        lvRemind.setOnItemClickListener(this);
        // The HUD is shown after the request starts and is dismissed only in the code-0 branch of
        // remindTaskSuccess.
        mPresenter.remindTrans();
        SVProgressHUD.showWithMaskType(this,SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind( this);
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    /**
     * The null-returning getters belong to ISendTaskView; this screen supplies only the user id.
     */
    @Override
    public List<String> getTaskImageFile() {
        return null;
    }

    @Override
    public String getPubId() {
        return null;
    }

    @Override
    public String getPubName() {
        return null;
    }

    @Override
    public String getPubTitle() {
        return null;
    }

    @Override
    public String getPubContent() {
        return null;
    }

    @Override
    public String getPubUrl() {
        return null;
    }

    @Override
    public String getPubUrlSlt() {
        return null;
    }

    @Override
    public String getPubPrice() {
        return null;
    }

    @Override
    public String getCompTime() {
        return null;
    }

    @Override
    public String getFromLangId() {
        return null;
    }

    @Override
    public String getToLangId() {
        return null;
    }

    @Override
    public void remindTaskSuccess(ServicedTrans result) {
        if(result.getCode()==0){
            SVProgressHUD.dismiss(this);
            // Replaces rather than appends, so reloading never duplicates entries.
            mList.clear();
            mList.addAll(result.getData().getServicedTrans());
            remindAdapter.notifyDataSetChanged();
            // Example: a reply with 0 entries shows tvEmpty; a reply with 3 entries hides it.
            if(mList.size()<1){
                tvEmpty.setVisibility(View.VISIBLE);
            }else {
                tvEmpty.setVisibility(View.GONE);
            }
        }else {
            // On a non-zero code, the error HUD takes the place of the progress HUD and the list
            // keeps its previous contents.
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    @Override
    public void uploadTaskImgSuccess(TaskImagesBean result) {

    }

    @Override
    public void uploadTaskMessageSuccess(TaskSendBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the UI updates once the activity is finishing.
        if(!isFinishing()){
            // Shows the empty label only when nothing has loaded; any entries already shown stay
            // visible.
            if(mList.size()<1){
                tvEmpty.setVisibility(View.VISIBLE);
            }
            L.e(failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent it=new Intent();
        // position indexes mList directly; the entry is passed back whole in the result intent.
        it.putExtra("TRANS_PERSION",mList.get(position));
        setResult(RESULT_OK,it);
        finish();
    }
}

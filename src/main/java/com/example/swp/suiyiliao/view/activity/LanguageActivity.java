package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AllLanguagesAdapter;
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
import java.util.Iterator;
import java.util.List;

public class LanguageActivity extends BaseAppCompatActivity implements ICommonView, AllLanguagesAdapter.OnItemClickListener {


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_language)
    ListView mLvLanguage;

    private AllLanguagesAdapter mAdapter;

    private List<CommonBean.DataBean.DictsListBean> mDeliveryData;
    private List<CommonBean.DataBean.DictsListBean> mOriginalData;

    private String languageWhich;

    private Boolean motherOrGood = false;

    private CommonPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.choose_languages));
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        if(!motherOrGood) {
            //这里去添加“完成”按钮
            mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.finish)) {
                @Override
                public void performAction(View view) {
                    whichSuccess();
                }
            });
        }
    }

    @Override
    protected void initData() {

        mPresenter = new CommonPresenter(this);
        mPresenter.attachView(this);

        mOriginalData = new ArrayList<>();
        mDeliveryData = new ArrayList<>();

        languageWhich = getIntent().getStringExtra("language_which");

        if(languageWhich.equals("mother")){
            motherOrGood = true;
            mDeliveryData = (List<CommonBean.DataBean.DictsListBean>) getIntent().getSerializableExtra("language_data");
        }else{
            List<UserDataBean.DataBean.UserInfoBean.UnitsBean> data = (List<UserDataBean.DataBean.UserInfoBean.UnitsBean>) getIntent().getSerializableExtra("language_data");
            for (int i = 0; i < data.size(); i++) {
                L.e("名字="+data.get(i).getGoodLangAndId());
                CommonBean.DataBean.DictsListBean dictsListBean = new CommonBean.DataBean.DictsListBean();
                dictsListBean.setName(data.get(i).getGoodLangAndId().substring(0,data.get(i).getGoodLangAndId().indexOf("/")));
                dictsListBean.setId(Integer.parseInt(data.get(i).getGoodLangAndId().substring(data.get(i).getGoodLangAndId().indexOf("/")+1,data.get(i).getGoodLangAndId().length())));
                mDeliveryData.add(dictsListBean);
            }
        }
        mPresenter.common();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onItemClick(View view, int position) {

        if(mAdapter.getIsSelected().get(position)){    //点击的item已选中：母语模式下取消选中，精通语种模式下保持选中并提示
            if(motherOrGood){
                mAdapter.getIsSelected().put(position,false);
            }else{
                mAdapter.getIsSelected().put(position,true);
                ToastUtils.showShort(this,"您已经选择过该语种了！");
            }

        }else{
            if(motherOrGood){
                for (int i = 0 ; i < mOriginalData.size(); i++) {
                    mAdapter.getIsSelected().put(i,false);
                }
            }
            mAdapter.getIsSelected().put(position,true);
            whichSuccess();
        }

        mAdapter.notifyDataSetChanged();   //刷新listView 他就会遍历一遍getView改变状态。
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        if (result.getCode() == 0) {
            //先清空列表，再将新加载的数据添加进去
            mOriginalData.clear();
            mOriginalData.addAll(result.getData().getDictsList());


            if(!motherOrGood){    //精通语种选择：从列表中去掉已经选过的语种
                for (int i = 0 ; i < mOriginalData.size(); i++) {
                    L.e("mOriginalData="+mOriginalData.get(i).getName());
                }
                for (int i = 0 ; i < mDeliveryData.size(); i++) {
                    L.e("mDeliveryData="+mDeliveryData.get(i).getName());
                }

                for (Iterator<CommonBean.DataBean.DictsListBean> stuIter = mOriginalData.iterator(); stuIter.hasNext();) {
                    CommonBean.DataBean.DictsListBean student = stuIter.next();
                    for (Iterator<CommonBean.DataBean.DictsListBean> stuIter1 = mDeliveryData.iterator(); stuIter1.hasNext();) {
                        CommonBean.DataBean.DictsListBean student1 = stuIter1.next();
                        if(student.getName().equals(student1.getName())){
                            stuIter.remove();
                        }
                    }
                }
            }

            mAdapter = new AllLanguagesAdapter(this, mOriginalData, R.layout.item_language);
            mAdapter.setListener(this);
            mLvLanguage.setAdapter(mAdapter);

            //按名称找出已选语种在列表中的位置，标记为选中
            for (int i = 0 ; i < mOriginalData.size(); i++) {
                for (int j = 0 ; j < mDeliveryData.size(); j++) {
                    if(mDeliveryData.get(j).getName().equals(mOriginalData.get(i).getName())){
                        mAdapter.getIsSelected().put(i,true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();

        } else {
            //回调过来的json为错误的状态
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        if(!isFinishing()){
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    private void whichSuccess() {
        mDeliveryData.clear();
        for (int i = 0; i < mOriginalData.size(); i++) {
            if(mAdapter.getIsSelected().get(i)){
                mDeliveryData.add(mOriginalData.get(i));
            }
        }

        Intent intent = new Intent();
        intent.putExtra("language_data",(Serializable)mDeliveryData);
        setResult(RESULT_OK,intent);
        finish();
    }
}

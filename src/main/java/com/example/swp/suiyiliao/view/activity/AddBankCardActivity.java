/*
 * Runs the screen for adding a bank card. It fills in the name, phone and dialing code from shared
 * preferences, guesses the bank as the card number is typed, and offers a province and city picker
 * built from data the bank presenter loads. It can also request an SMS code. The next button
 * checks the fields in order and then asks the code presenter to verify the code. If that
 * succeeds, checkVerificationCodeSuccess calls insertUserCard, and insertUserCardSuccess hands the
 * card back to the caller and closes the screen. Both presenters read their request values through
 * the getters here, which read the views at the moment they are called.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CheckPhoneBean;
import com.example.swp.suiyiliao.bean.CitysBean;
import com.example.swp.suiyiliao.bean.GlobalCodeBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.bean.VerificationCodeBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IUserBankView;
import com.example.swp.suiyiliao.iviews.IVerificationCodeView;
import com.example.swp.suiyiliao.presenter.UserBankPresenter;
import com.example.swp.suiyiliao.presenter.VerificationCodePresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.util.CountDownButtonHelper;
import com.yilinrun.library.util.GetBank;
import com.yilinrun.library.util.IDCardUtil;
import com.yilinrun.library.widget.AlignTextView;
import com.yilinrun.library.widget.ClearEditText;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;

/**
 * Acts as the view for both presenters, so it implements both callback interfaces;
 * checkPhoneSuccess, queryUserBankSuccess and withDrawalsSuccess have empty bodies here.
 */
public class AddBankCardActivity extends BaseAppCompatActivity implements IVerificationCodeView, IUserBankView {


    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int SELECT_GLOBAL_ROAMING = 1; //选择国际漫游

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_card_number)
    EditText etCardNumber;//卡号
    @Bind(R.id.et_card_bank)
    EditText etCardBank;//开户行
    @Bind(R.id.tv_card_name)
    TextView tvCardName; //姓名
    @Bind(R.id.et_card_id)
    EditText etCardId; //身份证号
    @Bind(R.id.tv_card_phone)
    EditText tvCardPhone;//手机号
    @Bind(R.id.atv_code)
    AlignTextView atvCode;
    @Bind(R.id.et_card_code)
    ClearEditText etCardCode;
    @Bind(R.id.btn_send_code)
    Button btnSendCode;//发送验证码
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.rlt_city_province)
    RelativeLayout lltCityProvince;
    @Bind(R.id.tv_card_city_province)
    TextView tvCardCityProvince;
    @Bind(R.id.iv_01)
    AlignTextView mIv01;
    @Bind(R.id.text)
    AlignTextView mText;
    @Bind(R.id.tv_global_roaming)
    TextView mTvGlobalRoaming;
    @Bind(R.id.rlt_global_roaming)
    RelativeLayout mRltGlobalRoaming;
    @Bind(R.id.view_01)
    View mView01;
    private IDCardUtil idCardUtil = new IDCardUtil();

    private UserBankPresenter mBankPresenter;

    private String userId;
    private String realName;
    private String userPhone;
    /**
     * Both stay null until a city is chosen in the picker callback, which sets them together with
     * tvCardCityProvince.
     */
    private String cardProvince;//选择的省份
    private String cardCity;//选择的城市

    private VerificationCodePresenter mCodePresenter;

    /**
     * Dialing code with no plus sign; the value 86 sends the domestic code request in
     * onViewClicked, and any other value sends the global one.
     */
    private String mGlobalRoaming;//国际区号
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(R.string.card_append_bank);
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
        // A missing key reads as an empty string, so the name and phone can show blank and userId
        // can be empty.
        userPhone = SharedPreferencesHelper.getPrefString(this,"userPhone","");
        realName = SharedPreferencesHelper.getPrefString(this,"realName","");
        userId = SharedPreferencesHelper.getPrefString(this,"userID","");

        // An empty or missing area code becomes 86, and the label shows it with a plus, as +86.
        mGlobalRoaming= SharedPreferencesHelper.getPrefString(getApplicationContext(),"area_code","");
        if(TextUtils.isEmpty(mGlobalRoaming)){
            mGlobalRoaming ="86";      //默认国内区号
        }
        mTvGlobalRoaming.setText("+"+mGlobalRoaming);

        tvCardName.setText(realName);
        tvCardPhone.setText(userPhone);

        etCardNumber.addTextChangedListener(mTextWatcher);

        // Views are attached first, then townCity is requested; its reply fills the picker lists
        // in townCitySuccess.
        mCodePresenter = new VerificationCodePresenter(this);
        mCodePresenter.attachView(this);

        mBankPresenter = new UserBankPresenter(this);
        mBankPresenter.attachView(this);
        mBankPresenter.townCity();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rlt_city_province, R.id.rlt_global_roaming,R.id.btn_send_code,
            R.id.btn_next})
    public void onViewClicked(View view) {
        // All four clickable views share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.rlt_city_province: //城市选择器
                ShowPickerView();
                break;
            case R.id.rlt_global_roaming:
                Intent intent = new Intent(this,SelectGlobalRoamingActivity.class);
                startActivityForResult(intent,SELECT_GLOBAL_ROAMING);
                break;
            case R.id.btn_send_code:  //发送验证码
                // A new helper is built on each tap and started before the request is sent, so the
                // countdown on btnSendCode runs even if the request then fails.
                final CountDownButtonHelper helper = new CountDownButtonHelper(btnSendCode, getString(R.string.count_down), 60, 1);
                helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                        // Any exception from resetting the text is printed and swallowed, so the
                        // end of the countdown cannot crash the screen.
                        try {
                            btnSendCode.setText(getString(R.string.try_again));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                helper.start();
                // The reply to the global request arrives in obtainGlobalCodeSuccess and the
                // domestic one in obtainVerificationCodeSuccess; each shows its text as a toast.
                if(mGlobalRoaming.equals("86")){
                    mCodePresenter.obtainVerificationCode();
                }else{
                    mCodePresenter.obtainGlobalCode();
                }
                break;
            case R.id.btn_next://下一步
                // On the first bad field this only shows an error; when every field passes, it
                // starts the code check.
                isEmpty();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply changes the code, so backing out of the chooser keeps the current
        // one.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case SELECT_GLOBAL_ROAMING:
                    // The chosen code comes back in the global_roaming extra and is shown with a
                    // leading plus.
                    mGlobalRoaming = data.getStringExtra("global_roaming");
                    mTvGlobalRoaming.setText("+"+mGlobalRoaming);
                    break;
            }
        }
    }
    // 检查卡号是否符合规则
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field leaves etCardBank as it is, while one to ten characters clear it.
            String cardId = editable.toString();
            if (!TextUtils.isEmpty(cardId)){
                if(cardId.length()>10){
                    // A bank is looked up only when checkBankCard accepts the number; if it fails
                    // or getname returns null, the earlier bank text stays.
                    if(GetBank.checkBankCard(cardId)){
                        String name = GetBank.getname(cardId);
                        if (name != null){
                            // The name is cut at the first 银行 and 银行 is added back, so anything
                            // after it is dropped; 浦东发展 first becomes 浦东发展银行 and then survives
                            // that cut unchanged.
                            if (name.equals("浦东发展")){
                                name = name + "银行";
                            }
                            if(name.contains("银行")){
                                String openName = name.substring(0, name.indexOf("银行"));
                                etCardBank.setText(openName+"银行");
                            }else{
                                // A name without 银行 is shown as is, and getname is called a second
                                // time with the same number.
                                etCardBank.setText(GetBank.getname(cardId));
                            }
                        }
                    }
                }else{
                    etCardBank.setText("");
                }
            }
        }
    };

    /**
     * Checks the fields in screen order and reports only the first problem: card number, bank,
     * city, ID number (first empty, then IDCardUtil.verify), phone, code. Only when all of them
     * pass does it request the code check and show a masked progress HUD, which
     * insertUserCardSuccess dismisses on success.
     */
    private void isEmpty(){

        // 卡号
        if (TextUtils.isEmpty(etCardNumber.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.card_number_not_empty_input));
        }
        // 开户行，银行
        else if (TextUtils.isEmpty(etCardBank.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.bank_not_empty_input));
        }
        // 所在城市
        else if (TextUtils.isEmpty(tvCardCityProvince.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.please_choose_city_province));
        }  // 身份证号
        else if (TextUtils.isEmpty(etCardId.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.certificate_not_empty_input));
        } else if (!idCardUtil.verify(etCardId.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.input_correct_id_card));
        }
        // 手机号
        else if (TextUtils.isEmpty(tvCardPhone.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.userphone_cannot_empty));
        } // 验证码
        else if (TextUtils.isEmpty(etCardCode.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.verification_Code_cannot_empty));
        } else {
            mCodePresenter.checkVerificationCode();
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        }
    }
    @Override
    public String getFlags() {
        return "00";  //标识  00 绑卡
    }

    @Override
    public String getPhone() {
        // Reads the editable phone field, so a number changed after the pre-fill is the one that
        // gets the code and the check.
        return tvCardPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etCardCode.getText().toString().trim();
    }

    @Override
    public String getTempCode() {
        return "SMS_TMP_CHECK";
        //短信模板代码
        //SMS_TMP_CHECK验证手机号码短信通知
    }

    @Override
    public String getGlobalRoaming() {
        // Returns the code without the plus that the label shows.
        return mGlobalRoaming;
    }

    @Override
    public void obtainGlobalCodeSuccess(GlobalCodeBean result) {
        ToastUtils.showShort(AddBankCardActivity.this, result.getText());
    }

    @Override
    public void onFailure(String failedMessage) {
        // Nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(AddBankCardActivity.this);
        }
    }

    @Override
    public void checkPhoneSuccess(CheckPhoneBean result) {

    }

    @Override
    public void obtainVerificationCodeSuccess(VerificationCodeBean result) {
        ToastUtils.showShort(AddBankCardActivity.this, result.getText());
    }

    @Override
    public void checkVerificationCodeSuccess(VerificationCodeBean result) {
        // A code of 0 means the SMS code passed, and only then is the card inserted, so the two
        // requests run one after the other; any other code shows the result text as an error.
        if (result.getCode() == 0) {
            mBankPresenter.insertUserCard();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void queryUserBankSuccess(UserBankBean result) {

    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getRealNames() {
        return realName;
    }

    @Override
    public String getIdCard() {
        return etCardId.getText().toString().trim();
    }

    @Override
    public String getCardNo() {
        return etCardNumber.getText().toString().trim();
    }

    @Override
    public String getProv() {
        return cardProvince;
    }

    @Override
    public String getCity() {
        return cardCity;
    }

    @Override
    public String getOpenBank() {
        return etCardBank.getText().toString().trim();
    }


    @Override
    public View[] filterViewByIds()
    {
        // The same five input fields, in the same order, as the ids in hideSoftByEditViewIds; keep
        // the two lists in step.
        View[] views =
                {etCardNumber, etCardBank,etCardId,tvCardPhone,etCardCode};
        return views;
    }

    @Override
    public int[] hideSoftByEditViewIds()
    {
        return new int[]{R.id.et_card_number, R.id.et_card_bank,R.id.et_card_id,R.id.tv_card_phone,R.id.et_card_code};
    }

    @Override
    public String getJsonProvince() {
        return "province.json";
    }

    //展示选择城市的Picker
    private ArrayList<CitysBean.DataBean> options1Items = new ArrayList<>();
    /**
     * Index i in options2Items holds the city names of province i in options1Items; options3Items
     * holds area lists for each city, but the picker here uses only two levels.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * A new picker is built on every call from the current lists; before townCitySuccess has
     * filled them, options1Items is empty and a selection is ignored.
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddBankCardActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是各级别的选中位置
                if (options1Items.isEmpty()) {
                    return;
                }
                // For example, picking province index 2 and city index 0 shows that province's
                // name, a dash and its first city, while the two parts are kept apart for getProv
                // and getCity.
                String tx =
                        options1Items.get(options1).getPickerViewText()
                                + "-"
                                + options2Items.get(options1).get(options2);
                cardProvince = options1Items.get(options1).getPickerViewText();//省
                cardCity = options2Items.get(options1).get(options2);//市
                tvCardCityProvince.setText(tx);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    @Override
    public void townCitySuccess(CitysBean result) {
        // For each province i, this builds a city-name list and a per-city area list at index i,
        // so both stay aligned with options1Items.
        options1Items = (ArrayList<CitysBean.DataBean>) result.getData();
        for (int i = 0; i < result.getData().size(); i++){ //Province
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < result.getData().get(i).getCity().size(); c++){//对该省城市历遍
                String CityName = result.getData().get(i).getCity().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A city whose area list is null or empty still gets a single empty-string entry,
                // so each city has at least one third-level item.
                if(result.getData().get(i).getCity().get(c).getArea() != null ){
                    //该城市对应地区所有数据
                    if(result.getData().get(i).getCity().get(c).getArea().size() != 0){
                        for (int d = 0; d < result.getData().get(i).getCity().get(c).getArea().size(); d++){
                            String AreaName = result.getData().get(i).getCity().get(c).getArea().get(d);
                            City_AreaList.add(AreaName);

                        }
                    }else {
                        City_AreaList.add("");
                    }
                }else{
                    City_AreaList.add("");
                }
                Province_AreaList.add(City_AreaList);

            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    @Override
    public void withDrawalsSuccess(ResultBean result) {

    }

    @Override
    public void insertUserCardSuccess(ResultBean result) { // 添加卡回调
        // On code 0 the HUD is dismissed, and the card number, bank, province, city and ID number
        // go back to the caller with RESULT_OK; other codes show the result text as an error.
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
            UserBankBean.DataBean.UserBankCardInfoBean userBankBean = new UserBankBean.DataBean.UserBankCardInfoBean();
            userBankBean.setCardNo(etCardNumber.getText().toString().trim());
            userBankBean.setOpenBank(etCardBank.getText().toString().trim());
            userBankBean.setProv(cardProvince);
            userBankBean.setCity(cardCity);
            userBankBean.setIdCard(etCardId.getText().toString().trim());
            Intent it = new Intent();
            // putExtra accepts this bean only if it is Serializable or Parcelable.
            it.putExtra("userBankBean", userBankBean);
            setResult(RESULT_OK, it);
            finish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public String getMoneyType() {
        // Returns null, since this screen supplies no money type or amount.
        return null;
    }

    @Override
    public String GetTransAmt() {
        return null;
    }
}

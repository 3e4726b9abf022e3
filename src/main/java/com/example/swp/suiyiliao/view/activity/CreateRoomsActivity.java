/*
 * Collects a new room's name, member limit, country or province, and invitees, then creates the
 * room on the server and in the NetEase AVChat SDK. SelectCountryActivity, SelectProvinceActivity
 * and InvitationActivity return their picks through onActivityResult. These fill mCountryId, which
 * is exposed as the room type, and mRoomTags, which is exposed as the ids. On submit, createRoom
 * checks the form and calls ShowPresenter.createRoom, which reads the form through the IShowView
 * getters. The server reply arrives in createRoomSuccess, which creates the AVChat room under the
 * same name and moves on to ShowRoomsActivity. A busy HUD is shown on submit and dismissed in each
 * callback that ends that flow.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IShowView;
import com.example.swp.suiyiliao.iviews.IUserExitView;
import com.example.swp.suiyiliao.presenter.ShowPresenter;
import com.example.swp.suiyiliao.presenter.UserExitPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

/**
 * Acts as the view for two presenters: ShowPresenter drives room creation, and UserExitPresenter
 * is used here only to call cleanRoom after a duplicate-name failure.
 */
public class CreateRoomsActivity extends BaseAppCompatActivity implements IShowView, IUserExitView {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_room_name)
    EditText mEtRoomName;
    @Bind(R.id.et_room_count)
    EditText mEtRoomCount;
    @Bind(R.id.tv_country)
    TextView mTvCountry;
    @Bind(R.id.llt_country)
    LinearLayout mLltCountry;
    @Bind(R.id.llt_province)
    LinearLayout mlltProvince;
    @Bind(R.id.tv_province)
    TextView mTvProvince;
    @Bind(R.id.tv_yaoqing_name)
    TextView mTvYaoqingName;
    @Bind(R.id.iv_tu)
    ImageView mIvTu;
    @Bind(R.id.rlt_who_watch)
    RelativeLayout mRltWhoWatch;
    @Bind(R.id.btn_success)
    Button mBtnSuccess;
    @Bind(R.id.activity_create_room2)
    RelativeLayout mActivityCreateRoom2;
    /**
     * Created and attached in initData, so it is null before initData runs.
     */
    private ShowPresenter mPresenter;

    /**
     * mCountryId is what getRoomType returns. It starts as the "rType" extra, becomes the picked
     * country id, and becomes the province id when a province is picked. mCountryIdOld keeps the
     * last picked country, so clearing the province can restore it.
     */
    private String mCountryId,mCountryIdOld;//国家id
    /**
     * Holds the "country_show_province" flag from the country picker; "1" makes the province row
     * visible.
     */
    private String mTvShowProvince;
    /**
     * Holds PROVINCE_CODE while no province is chosen. Its value is handed to
     * SelectProvinceActivity so the picker knows the current choice.
     */
    private int mProvinceId;

    private String mUserId;
    private static final int SHOW_INVITAION = 10;//邀请观看
    /**
     * Filled only from the invitation result; stays null if nobody is invited, and getIds returns
     * it as is.
     */
    private String mRoomTags;
    private UserExitPresenter mExitPresenter;
    private String mRoomNickName;
    private String mHeader;
    private String mNickName;
    /**
     * Marks "no province"; used as the initial value, as the default when reading the extra, and
     * as the cleared result.
     */
    public static final int PROVINCE_CODE = -2;
    private static final int SELECT_COUNTRY = 1;
    private static final int SELECT_PROVINCE = 2;

    /**
     * "rType" becomes the initial room type, and a "type" of "1" hides the country row. For
     * example, start(ctx, "3", "1") creates under type "3" with no country choice offered.
     */
    public static void start(Context context, String tType, String type) {
        Intent intent = new Intent();
        intent.putExtra("rType", tType);
        intent.putExtra("type", type);
        intent.setClass(context, CreateRoomsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_rooms;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.create_room_new));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Wires the back arrow, the three pickers and the submit button; each picker reports back
     * through onActivityResult with its own request code.
     */
    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRltWhoWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateRoomsActivity.this, InvitationActivity.class);
                startActivityForResult(intent, SHOW_INVITAION);
            }
        });

        mBtnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRoom();
            }
        });

        mLltCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //国家
                Intent intent = new Intent(CreateRoomsActivity.this, SelectCountryActivity.class);
                startActivityForResult(intent, SELECT_COUNTRY);
            }
        });

        mlltProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //省份
                Intent intent = new Intent(CreateRoomsActivity.this, SelectProvinceActivity.class);
                // Passes the current choice, which is PROVINCE_CODE if none has been made.
                intent.putExtra("mProvinceId", mProvinceId);
                startActivityForResult(intent, SELECT_PROVINCE);
            }
        });
    }

    /**
     * @param requestCode 获取返回码
     * @param resultCode  获到的结果码
     * @param data        获取回传的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave every field unchanged; on RESULT_OK the code reads data without
        // a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_COUNTRY:
                    mTvCountry.setText(data.getStringExtra("country_name"));
                    mTvShowProvince = data.getStringExtra("country_show_province");
                    // A missing "country_id" gives the string "-1", so after any country pick
                    // mCountryId is never empty. Both fields get the same value, which drops any
                    // province previously placed in mCountryId.
                    mCountryIdOld = mCountryId = String.valueOf(data.getIntExtra("country_id", -1));
                    if (mTvShowProvince.equals("1")) {
                        mlltProvince.setVisibility(View.VISIBLE);
                    } else {
                        mlltProvince.setVisibility(View.GONE);
                    }
                    break;
                case SELECT_PROVINCE:
                    // For example, if the picker returns PROVINCE_CODE (-2), the room type falls
                    // back to the saved country id and the label is cleared. If it returns 35, the
                    // room type becomes "35".
                    if (data.getIntExtra("mProvinceId", PROVINCE_CODE)==PROVINCE_CODE){
                        mProvinceId = PROVINCE_CODE;
                        mCountryId = mCountryIdOld;
                        mTvProvince.setText("");
                    }else{
                        mProvinceId = data.getIntExtra("mProvinceId", PROVINCE_CODE);
                        mCountryId = String.valueOf(mProvinceId);
                        mTvProvince.setText(data.getStringExtra("mProvinceName"));
                    }
                    break;
                // The returned nickname text is only displayed; the tags are what gets sent.
                case SHOW_INVITAION:
                    mRoomTags = data.getStringExtra("show_rtags");
                    mRoomNickName = data.getStringExtra("show_nickname");
                    mTvYaoqingName.setText(mRoomNickName);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        mPresenter = new ShowPresenter(this);
        mPresenter.attachView(this);
        mExitPresenter = new UserExitPresenter(this);
        mExitPresenter.attachView(this);
        mHeader = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userface", "");
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        mNickName = SharedPreferencesHelper.getPrefString(getApplicationContext(), "nickName", "");
        mProvinceId = PROVINCE_CODE;
        mCountryId = getIntent().getStringExtra("rType");
        if (getIntent().getStringExtra("type").equals("1")) {
            mLltCountry.setVisibility(View.GONE);
        } else {
            mLltCountry.setVisibility(View.VISIBLE);
        }
        mEtRoomName.addTextChangedListener(mTextNumberWatcher);
        mEtRoomCount.addTextChangedListener(mTextatcher);
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own error. The checks
     * are: empty name, empty count, a count of exactly "1", and an empty room type. A count of "0"
     * cannot arrive here because the count watcher clears it.
     */
    private void createRoom() {
        if (TextUtils.isEmpty(mEtRoomName.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(CreateRoomsActivity.this, getString(R.string.please_input_room_name));
        } else if (TextUtils.isEmpty(mEtRoomCount.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(CreateRoomsActivity.this, getString(R.string.please_input_limit_number));
        } else if (mEtRoomCount.getText().toString().trim().equals("1")) {
            SVProgressHUD.showErrorWithStatus(CreateRoomsActivity.this, getString(R.string.please_input_least_two_person));
        } else if (TextUtils.isEmpty(mCountryId)) {
            SVProgressHUD.showErrorWithStatus(CreateRoomsActivity.this, getString(R.string.app_selector_country));
        }else {
            // The Clear mask blocks touches until the HUD is dismissed in createRoomSuccess's
            // callbacks or in onFailure.
            SVProgressHUD.showWithMaskType(CreateRoomsActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
            mPresenter.createRoom();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound after the base onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * The getters that return null have no input on this screen.
     */
    @Override
    public String getAreaId() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * Returns "" if no user id was saved in preferences.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getIsOnLine() {
        return null;
    }

    @Override
    public String getRoomName() {
        return mEtRoomName.getText().toString().trim();
    }

    @Override
    public String getIds() {
        return mRoomTags;
    }

    /**
     * Returns either a country id or a province id, depending on the last pick.
     */
    @Override
    public String getRoomType() {
        return mCountryId;
    }

    @Override
    public String getRoomInfo() {
        return null;
    }

    @Override
    public String getBackground() {
        // Fixed value; this screen offers no background choice.
        return "1";
    }

    @Override
    public String getRoomCount() {
        return mEtRoomCount.getText().toString().trim();
    }

    @Override
    public void createRoomSuccess(final CreateRoomBean result) {
        // A code of 0 means the server accepted the room. Any other code shows the server's text
        // and leaves the form open for another try.
        if (result.getCode() == 0) {
            //创建房间
            AVChatManager.getInstance().createRoom(mEtRoomName.getText().toString().trim(), "后续加入房间的用户会收到这个扩展字段", new AVChatCallback<AVChatChannelInfo>() {
                @Override
                public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                    SVProgressHUD.dismiss(CreateRoomsActivity.this);
                    // Opens the room with the server's room id and owner id, a start value of 0L,
                    // and the local avatar and nickname. The activity finishes so that going back
                    // skips the form.
                    ShowRoomsActivity.start(CreateRoomsActivity.this, "1", String.valueOf(result.getData().getRoomId()),
                            mEtRoomName.getText().toString().trim(), 0L, mHeader, mNickName, String.valueOf(result.getData().getRoom().getUserId()));
                    finish();
                }

                @Override
                public void onFailed(int i) {
                    SVProgressHUD.dismiss(CreateRoomsActivity.this);
                    L.e("创建房间onFailed" + i);
                    // Only code 417 is explained to the user, as a duplicate room name, and it
                    // triggers cleanRoom. Any other code is only logged after the HUD is
                    // dismissed.
                    if (i == 417) {
                        ToastUtils.showShort(CreateRoomsActivity.this, "当前房间名重复不可用，请更改并创建");
                        mExitPresenter.cleanRoom();
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                    SVProgressHUD.dismiss(CreateRoomsActivity.this);
                    L.e("创建房间onException" + throwable);
                }
            });
        } else {
            SVProgressHUD.showErrorWithStatus(CreateRoomsActivity.this, result.getText());
        }
    }

    @Override
    public void queryRoomSuccess(QueryRoomBean result) {

    }

    @Override
    public void showSuccess(ShowBean result) {

    }

    @Override
    public void carouselPictureSuccess(CarouselPictureBean result) {

    }

    @Override
    public void countryVideoSuccess(CountryVideoBean result) {

    }

    @Override
    public void countryCourseSuccess(CountryCourseBean result) {

    }

    @Override
    public void allCourseSuccess(AllCourseBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Dismisses the submit HUD, and shows the network notice only while the activity is not
        // closing.
        SVProgressHUD.dismiss(CreateRoomsActivity.this);
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    public void serviceStatusSuccess(ResultBean result) {

    }

    @Override
    public void exitLoginSuccess(ResultBean result) {

    }

    @Override
    public void cleanRoomSuccess(ResultBean result) {
        if (result.getCode() == 0) {

        }

    }

    /**
     * edittext监听
     */
    private TextWatcher mTextNumberWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only notifies, once the length is exactly 20; this watcher neither blocks nor trims
            // longer text.
            if (s.toString().length() == 20) {
                SVProgressHUD.showInfoWithStatus(CreateRoomsActivity.this, getString(R.string.words_reach_max_limit));
            }
        }
    };
    /**
     * Keeps the member count within 1 to 20.
     */
    private TextWatcher mTextatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {//处理房间人数
                String text = s.toString();
                // Clearing "0" stops a leading zero. Empty text makes parseInt throw, which the
                // catch below absorbs.
                if (text.equals("0")) {
                    s.clear();
                } else {
                    int riCount = Integer.parseInt(text);
                    if (riCount > 20) {
                        // Typing "25" becomes "20" with the cursor at the end. The setText call
                        // runs this watcher again with "20", which is not above 20, so it stops
                        // there.
                        mEtRoomCount.setText("20");
                        mEtRoomCount.setSelection(mEtRoomCount.getText().length());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };

    @Override
    public View[] filterViewByIds() {
        // Lists the same two inputs, as views, that hideSoftByEditViewIds lists by id.
        return new View[]{mEtRoomName, mEtRoomCount};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{
                R.id.et_room_name, R.id.et_room_count
        };
    }
}

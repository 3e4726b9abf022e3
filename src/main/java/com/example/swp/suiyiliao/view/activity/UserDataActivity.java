package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.home.HomeActivity;
import com.example.swp.suiyiliao.activity.home.HomeEnterpriseTranslateActivity;
import com.example.swp.suiyiliao.activity.home.HomeInterpreterActivity;
import com.example.swp.suiyiliao.adapter.ExpertLanguageAdapter;
import com.example.swp.suiyiliao.bean.CertificateBean;
import com.example.swp.suiyiliao.bean.CheckPhoneBean;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.GlobalCodeBean;
import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.bean.VerificationCodeBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.customview.MyListView;
import com.example.swp.suiyiliao.iviews.IDataEditingView;
import com.example.swp.suiyiliao.iviews.IUserInfoView;
import com.example.swp.suiyiliao.iviews.IVerificationCodeView;
import com.example.swp.suiyiliao.library.util.OwnDialog;
import com.example.swp.suiyiliao.presenter.DataEditingPresenter;
import com.example.swp.suiyiliao.presenter.UserInfoPresenter;
import com.example.swp.suiyiliao.presenter.VerificationCodePresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.CutPictureUtil;
import com.example.swp.suiyiliao.utils.EdittextUtils;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UpdateUserInfoUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.netease.nim.uikit.NoticeUpdata;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.util.IDCardUtil;
import com.yilinrun.library.widget.ActivityManagerUtils;
import com.yilinrun.library.widget.IMMHelper;
import com.yilinrun.library.widget.TitleBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the view for the user-info, verification-code and data-editing presenters at once, so
 * the getters here supply request fields and the callbacks receive every result the screen acts
 * on.
 */
public class UserDataActivity extends BaseAppCompatActivity implements IUserInfoView, IVerificationCodeView, IDataEditingView {
    @Bind(R.id.activity_personal_translate)
    RelativeLayout mActivityPersonalTranslate;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.lv_good_language)
    MyListView mLvGoodLanguage;
    @Bind(R.id.et_nick_name)
    EditText mEtNickName;
    @Bind(R.id.rb_man)
    RadioButton mRbMan;
    @Bind(R.id.rb_woman)
    RadioButton mRbWoman;
    @Bind(R.id.rg_sex)
    RadioGroup mRgSex;
    @Bind(R.id.et_real_name)
    EditText mEtRealName;
    @Bind(R.id.tv_certificate_type)
    TextView mTvCertificateType;
    @Bind(R.id.et_certificate_number)
    EditText mEtCertificateNumber;
    @Bind(R.id.et_nationality)
    EditText mEtNationality;
    @Bind(R.id.tv_mother_tongue)
    TextView mTvMotherTongue;
    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.llt_good_language)
    LinearLayout mLltGoodLanguage;
    @Bind(R.id.llt_mother_language)
    LinearLayout mLltMotherLanguage;
    @Bind(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @Bind(R.id.tv_agreement)
    TextView mTvAgreement;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    /**
     * Built anew on each showPopWindow call; the three item listeners dismiss whichever instance
     * is current.
     */
    private PopupWindow popupWindow;
    private TextView tvIdentity, tvPassport, tvOfficer;

    /**
     * Request codes that onActivityResult switches on: 10 for the multi picker, 20 for preview, 9
     * for the area-code picker; the literals 1, 1111 and 2222 are handled there too.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final int SELECT_GLOBAL_ROAMING = 9;
    /**
     * Local or cached paths of the chosen certificate images, rebuilt from scratch on each picker
     * or preview result.
     */
    private ArrayList<String> imagePaths;
    /**
     * Copy of imagePaths handed to the picker or preview so the launched screen receives a list
     * separate from imagePaths.
     */
    private ArrayList<String> pictureList;
    private IndustryReceiver mIndustryReceiver;
    /**
     * The binding dialog and its phone, code and button views are only assigned inside showDialog,
     * so anything that reads them needs that dialog to have been built first.
     */
    private AlertDialog mDialog;
    private EditText mEtPhone, mEtCode;
    private Button mBtnCode;
    /**
     * Stays empty unless the binding dialog captured a number; modifyUserInfo saves it to
     * preferences only when non-empty.
     */
    private String newPhone = "";
    /**
     * Created in initData with a 60000 ms span and 1000 ms ticks, and started only after
     * checkPhoneSuccess sees an unregistered number.
     */
    private TimeCount mTimeCount;
    private VerificationCodePresenter mVerificationCodePresenter;
    private DataEditingPresenter mDataEditingPresenter;
    /**
     * Row index sent back with a 2222 result; updateCertificateSuccess uses it to pick both the
     * row and its image slot.
     */
    private int mPos;
    public static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * Crop output path from result code 1; stays null until a crop result arrives.
     */
    private String mPhotoPath;
    /**
     * The EXTRA_DATA string; compared with "1", "mFrom" and "mJump" and passed to
     * AppUMS.isUserRole to pick the role.
     */
    private String mComeFrom;
    private static final int REQUEST_CAMERA_FACE = 2;  //头像
    private static final int MOTHER_LANGUAGE = 3; //母语
    private static final int GOOD_AT_LANGUAGE = 4; //擅长语种
    private UserInfoPresenter mPresenter;
    private String mUserId;
    private String mUserPhone;
    /**
     * Mother-tongue selection; only element 0 is ever read for display or for getMotherTongue.
     */
    private List<CommonBean.DataBean.DictsListBean> mOwnLanguageData;
    /**
     * Good-at-language rows, capped at three by the add button; setUserInfo swaps in the server's
     * list object.
     */
    private List<UserDataBean.DataBean.UserInfoBean.UnitsBean> mData;
    private ExpertLanguageAdapter mAdapter;
    /**
     * Label slots start null while image slots start empty; each holds ids ending in a comma, e.g.
     * tags 3 and 8 give "3,8,".
     */
    private String mLabelAttrs1, mLabelAttrs2, mLabelAttrs3;
    private String mImageAttrs1 = "", mImageAttrs2 = "", mImageAttrs3 = "";
    /**
     * Last value built by getCertificateUrl; editTransSuccess stores it under the "url"
     * preference.
     */
    private String imageAttrs;
    /**
     * Read from the "threeLogin" preference; when true it forces a server fetch, opens the binding
     * dialog if no phone is stored, and lets getGlobalRoaming return the area code.
     */
    private boolean threeHasPhone;
    private UserDataBean.DataBean.UserInfoBean userInfoBean;
    /**
     * Images chosen for one row by a 2222 result; getImageFile returns them to the upload and
     * updateCertificateSuccess appends them to that row.
     */
    private ArrayList<String> mImages;
    /**
     * Single reused list returned by getImageFaceFile.
     */
    private List<String> images = new ArrayList<>(1);
    /**
     * Starts as the "userface" preference, is replaced by a successful upload, and is written back
     * to preferences only after modifyUserInfo succeeds.
     */
    private String userFaceUrl;


    /**
     * Launches without a result; mType becomes mComeFrom and drives role, title and where a
     * successful save leads.
     */
    public static void start(Context context, String mType) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, mType);
        intent.setClass(context, UserDataActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, because it is cast before startActivityForResult is called
     * on it; a plain Context would throw ClassCastException.
     */
    public static void startActivityForResult(Context context, String mType, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, mType);
        intent.setClass(context, UserDataActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    protected int getLayoutId() {
        return R.layout.activity_personal_translate;
    }

    /**
     * Four text fields get the EdittextUtils filter; the certificate number is instead
     * length-capped by mNumberWatcher attached in initListeners.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        EdittextUtils.setEtFilter(this, mEtNickName);
        EdittextUtils.setEtFilter(this, mEtRealName);
        EdittextUtils.setEtFilter(this, mEtNationality);
        EdittextUtils.setEtFilter(this, mEtEmail);

    }

    /**
     * The base-class hook is left empty because the title depends on mComeFrom, which is only read
     * later in initData; the private overload below does the work.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Role "1" and role "2" each get their own title; any other role value leaves the title bar as
     * laid out.
     */
    private void initToolbar() {
        switch (AppUMS.isUserRole(this, mComeFrom)) {
            case "1":
                mTitleBar.setTitle(getString(R.string.app_personal_user));
                break;

            case "2":
                mTitleBar.setTitle(getString(R.string.app_individual_trans));

                break;
        }
    }

    /**
     * Order matters here: the presenters and lists must exist before initGoodLanguage binds the
     * adapter, and mComeFrom must be read before the role-based steps initToolbar, initHide and
     * requestInfo run.
     */
    @Override
    protected void initData() {
        mPresenter = new UserInfoPresenter(this);
        mPresenter.attachView(this);
        mVerificationCodePresenter = new VerificationCodePresenter(this);
        mVerificationCodePresenter.attachView(this);
        mDataEditingPresenter = new DataEditingPresenter(this);
        mDataEditingPresenter.attachView(this);
        // A stored phone may be empty or the literal text "null"; both count as missing below.
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        mUserPhone = SharedPreferencesHelper.getPrefString(this, "userPhone", "");
        userFaceUrl = SharedPreferencesHelper.getPrefString(this, "userface", "");
        registerBroadCast();
        mOwnLanguageData = new ArrayList<>();
        imagePaths = new ArrayList<>();
        pictureList = new ArrayList<>();
        // 60 seconds in 1-second ticks, so the code button counts down from about 60 to 1 before
        // re-enabling.
        mTimeCount = new TimeCount(60000, 1000);
        mData = new ArrayList<>();
        initGoodLanguage();
        mComeFrom = getIntent().getStringExtra(EXTRA_DATA);
        UserPhotoUtil.setUserPhoto(this, mCivHeader, mComeFrom);
        threeHasPhone = SharedPreferencesHelper.getPrefBoolean(this, "threeLogin", false);
        // The dialog opens only for a threeLogin user whose stored phone is empty or "null"; with
        // a stored phone no binding is requested.
        if ((threeHasPhone && TextUtils.isEmpty(mUserPhone)) || (threeHasPhone && mUserPhone.equals("null"))) {
            showDialog();
        }
        initToolbar();
        initHide();
        requestInfo();
    }

    //擅长语种
    private void initGoodLanguage() {
        // Binds a fresh adapter to whatever list mData refers to now; setUserInfo calls this again
        // after replacing mData so the list view is built over the new list.
        mAdapter = new ExpertLanguageAdapter(this, mData, R.layout.item_expert_language);
        mLvGoodLanguage.setAdapter(mAdapter);
        mAdapter.setListener(new ExpertLanguageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Later rows move up one place, so their attribute slots move up too.
                        if (position == 0) {
                            // Example: rows A, B, C with slots a, b, c; deleting index 0 leaves
                            // rows B, C with slots b, c in positions one and two, while slot three
                            // keeps c until an add overwrites it.
                            mImageAttrs1 = mImageAttrs2;
                            mLabelAttrs1 = mLabelAttrs2;
                        }
                        if (position <= 1) {
                            mImageAttrs2 = mImageAttrs3;
                            mLabelAttrs2 = mLabelAttrs3;
                        }
                        // The row is removed only after the slots have shifted, so both stay
                        // indexed the same way; deleting the last row shifts nothing.
                        mData.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Role "1" hides both language sections and role "2" shows them; validation in isEmpty also
     * checks languages only for role "2".
     */
    private void initHide() {
        switch (AppUMS.isUserRole(this, mComeFrom)) {
            case "1":
                mLltMotherLanguage.setVisibility(View.GONE);
                mLltGoodLanguage.setVisibility(View.GONE);
                break;

            case "2":
                mLltMotherLanguage.setVisibility(View.VISIBLE);
                mLltGoodLanguage.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A server fetch runs when mComeFrom is "mFrom" or "mJump" or for a threeLogin user; its HUD
     * is dismissed in userInfoSuccess on code 0 or in onFailure. Otherwise the form is prefilled
     * from preferences only.
     */
    private void requestInfo() {
        if (isNeed() || threeHasPhone) {
            mPresenter.userInfo();
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        } else {
            String mNickname = SharedPreferencesHelper.getPrefString(this, "nickName", "");
            if (mNickname != null) {
                // A nickname equal to the stored phone is not copied into the field, so the user
                // must type one.
                if (!mUserPhone.equals(mNickname)) {
                    mEtNickName.setText(mNickname);
                }
            }
            // The avatar comes from the stored URL with role-specific loader options; role values
            // other than "1" and "2" show nothing.
            switch (AppUMS.isUserRole(this, mComeFrom)) {
                case "1":
                    ImageLoader.getInstance().displayImage(userFaceUrl, mCivHeader, UserPhotoUtil.mUserImageGGOptions);
                    break;

                case "2":
                    ImageLoader.getInstance().displayImage(userFaceUrl, mCivHeader, UserPhotoUtil.mTransImageGGOptions);
                    break;

            }

        }
    }

    @Override
    protected void initListeners() {
        // The title bar back action just finishes, dropping unsaved edits.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both watchers cap length as the user types: 8 characters for the nickname, 20 for the
        // certificate number.
        mEtNickName.addTextChangedListener(mNickNameWatcher);
        mEtCertificateNumber.addTextChangedListener(mNumberWatcher);

    }

    @OnClick({R.id.btn_next, R.id.civ_header, R.id.tv_agreement, R.id.tv_certificate_type, R.id.tv_mother_tongue, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Validates the whole form in order and submits through modifyUserInfo only when
                // every check passes.
                isEmpty();
                break;
            case R.id.civ_header:
                // The avatar flow starts with a permission request; the picker opens only from the
                // granted callback.
                rPermissionsFace();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, TranslatorAgreementActivity.class));
                break;
            case R.id.tv_certificate_type:
                showPopWindow(view);
                // Hides the keyboard so it does not cover the type popup.
                IMMHelper.setIMM(this, mTvCertificateType, false);
                break;
            case R.id.tv_mother_tongue:
                Intent intent = new Intent(this, LanguageActivity.class);
                intent.putExtra("language_which", "mother");
                // The current mother-tongue list is sent so the picker can show the present
                // choice; it is cast to Serializable to fit the extra.
                intent.putExtra("language_data", (Serializable) mOwnLanguageData);
                startActivityForResult(intent, MOTHER_LANGUAGE);
                break;
            case R.id.iv_add:
                // Before the picker opens, slots shift down one place because the result handler
                // inserts the new row at index 0. Example: rows A, B with slots a, b become slots
                // "", a, b once new row N is inserted, matching rows N, A, B.
                if (mData.size() < 3) {
                    if (mData.size() == 0) {
                        // With no rows there is nothing to shift, so slot one is just cleared.
                        mImageAttrs1 = "";
                        mLabelAttrs1 = "";
                    } else if (mData.size() == 1) {
                        mImageAttrs2 = mImageAttrs1;
                        mLabelAttrs2 = mLabelAttrs1;
                    } else if (mData.size() == 2) {
                        mImageAttrs3 = mImageAttrs2;
                        mLabelAttrs3 = mLabelAttrs2;
                        mImageAttrs2 = mImageAttrs1;
                        mLabelAttrs2 = mLabelAttrs1;

                    }

                    Intent mIntent = new Intent(this, LanguageActivity.class);
                    mIntent.putExtra("language_which", "good_language");
                    // The current rows go along so the picker knows what is already chosen.
                    mIntent.putExtra("language_data", (Serializable) mData);
                    startActivityForResult(mIntent, GOOD_AT_LANGUAGE);
                } else {
                    // A fourth row is refused with a toast and the picker is not opened.
                    ToastUtils.showShort(this, "最多只能选择3种擅长语种！");
                }
                break;
        }
    }


    /**
     * Matches the MPermission request to the annotated grant and deny callbacks below.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 101;

    private void rPermissionsFace() {
        // Asks for camera and storage together; the outcome reaches onBasicPermissionSuccess or
        // onBasicPermissionFailed through onRequestPermissionsResult.
        MPermission.with(this).setRequestCode(BASIC_PERMISSION_REQUEST_CODE).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the platform result to MPermission, which dispatches to the methods annotated with
        // the same request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(UserDataActivity.this);
        photoPickerIntent.setSelectModel(SelectModel.SINGLE);
        photoPickerIntent.setShowCarema(true);
        startActivityForResult(photoPickerIntent, REQUEST_CAMERA_FACE);
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        ToastUtils.showShort(this, getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
    }

    /**
     * Requests camera and storage through RxPermissions; when both are granted, the clicked item
     * "MINE_GIVEN" opens a multi-select picker preloaded with the current paths, and any other
     * item opens a preview at its position.
     */
    private void rPermissionsCertificate(final AdapterView<?> parent, final int position) {
        try {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                /* 图片点击事件 */
                                String imgs = (String) parent.getItemAtPosition(position);
                                // A shallow copy, so the picker and preview get their own list
                                // while imagePaths is rebuilt later from their results.
                                pictureList = (ArrayList<String>) imagePaths.clone();
                                if ("MINE_GIVEN".equals(imgs)) {
                                    PhotoPickerIntent intent = new PhotoPickerIntent(UserDataActivity.this);
                                    intent.setSelectModel(SelectModel.MULTI);
                                    intent.setShowCarema(true);
                                    intent.setSelectedPaths(pictureList);
                                    // The multi picker reply is handled under REQUEST_CAMERA_CODE,
                                    // which replaces imagePaths.
                                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                                } else {
                                    PhotoPreviewIntent intent = new PhotoPreviewIntent(UserDataActivity.this);
                                    intent.setCurrentItem(position);
                                    intent.setPhotoPaths(pictureList);
                                    // The preview reply is handled under REQUEST_PREVIEW_CODE,
                                    // which also replaces imagePaths.
                                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                                }
                            } else {
                                Toast.makeText(UserDataActivity.this, getString(R.string.you_are_not_authorize_you_need_go_to_authorize), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            // A failure in the permission request is only printed; no picker opens and the user
            // sees no message.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //调用系统相机返回剪切图
                case 1:
                    // Code 1 is treated as the crop reply; the cropped path is kept for
                    // getImageFaceFile before the upload starts, and its HUD is dismissed in
                    // uploadFaceImageSuccess or onFailure.
                    mPhotoPath = CutPictureUtil.getCropPicturePath(this, data);
                    SVProgressHUD.showWithStatus(this, getString(R.string.data_submission));
                    mDataEditingPresenter.uploadFaceImage();
                    break;
                //我的相册返回
                case 2:
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    // The picker ran in single-select mode, so only the first path is used.
                    String picturePath = pathList.get(0);
                    final File tempFile = new File(picturePath);
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri contentUri = FileProvider.getUriForFile(this, "com.example.swp.suiyiliao.fileProvider", tempFile);
                        CutPictureUtil.cropImage(this, contentUri, true);
                    } else {
                        CutPictureUtil.cropImage(this, Uri.fromFile(tempFile), true);
                    }
                    break;
                // 母语
                case MOTHER_LANGUAGE:
                    // The whole mother-tongue list is replaced; the first entry's Chinese or
                    // English name is shown depending on WorldUtils, and an empty reply clears the
                    // field.
                    mOwnLanguageData = (List<CommonBean.DataBean.DictsListBean>) data.getSerializableExtra("language_data");
                    if (mOwnLanguageData.size() > 0) {
                        if (WorldUtils.getInstance().isZh()) {
                            mTvMotherTongue.setText(mOwnLanguageData.get(0).getName());
                        } else {
                            mTvMotherTongue.setText(mOwnLanguageData.get(0).getName_en());
                        }

                    } else {
                        mTvMotherTongue.setText("");
                    }
                    break;
                //擅长语种
                case GOOD_AT_LANGUAGE:
                    // Each returned language becomes a new row at index 0 with empty tag and
                    // certificate lists, and slot one is cleared for it.
                    List<CommonBean.DataBean.DictsListBean> mLanguageReturnData = (List<CommonBean.DataBean.DictsListBean>) data.getSerializableExtra("language_data");
                    for (int i = 0; i < mLanguageReturnData.size(); i++) {
                        UserDataBean.DataBean.UserInfoBean.UnitsBean unitsBean = new UserDataBean.DataBean.UserInfoBean.UnitsBean();
                        // Rows store "name/id", e.g. "English/12"; getCertificateUrl later takes
                        // only the part after the first slash.
                        unitsBean.setGoodLangAndId(mLanguageReturnData.get(i).getName() + "/" + mLanguageReturnData.get(i).getId());
                        List<UserDataBean.DataBean.UserInfoBean.UnitsBean.TagsBean> tagsBeans = new ArrayList<>();
                        unitsBean.setTags(tagsBeans);
                        List<String> url = new ArrayList<>();
                        unitsBean.setUrl(url);
                        mImageAttrs1 = "";
                        mLabelAttrs1 = "";
                        mData.add(0, unitsBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case SELECT_GLOBAL_ROAMING:
                    // The chosen area code is kept without the plus sign and shown with it;
                    // checkPhoneSuccess picks the domestic or global code request by comparing it
                    // with "86".
                    mGlobalRoaming = data.getStringExtra("global_roaming");
                    mTvGlobalRoaming.setText("+" + mGlobalRoaming);
                    break;
                //多图选择器返回图片
                case REQUEST_CAMERA_CODE:
                    // The selection rebuilds imagePaths entirely; remote URLs are swapped for
                    // their disk-cache file path when cached and kept as URLs otherwise.
                    ArrayList<String> pList = data.getStringArrayListExtra("select_result");
                    imagePaths.clear();
                    for (int i = 0; i < pList.size(); i++) {
                        String str = pList.get(i);
                        if (str.contains("http://") || str.contains("https://")) {
                            if (ImageLoader.getInstance().getDiskCache().get(str) == null) {
                                imagePaths.add(str);
                            } else {
                                imagePaths.add(ImageLoader.getInstance().getDiskCache().get(str).getPath());
                            }
                        } else {
                            imagePaths.add(str);
                        }
                    }
                    break;
                // 图片预览返回
                case REQUEST_PREVIEW_CODE:
                    // Same rebuild as the picker branch, but from the preview's result list, so
                    // images removed in preview drop out.
                    ArrayList<String> showListPhoto = data.getStringArrayListExtra("preview_result");
                    imagePaths.clear();
                    for (int i = 0; i < showListPhoto.size(); i++) {
                        String str = showListPhoto.get(i);
                        if (str.contains("http://") || str.contains("https://")) {
                            if (ImageLoader.getInstance().getDiskCache().get(str) == null) {
                                imagePaths.add(str);
                            } else {
                                imagePaths.add(ImageLoader.getInstance().getDiskCache().get(str).getPath());
                            }
                        } else {
                            imagePaths.add(str);
                        }
                    }
                    break;
                case 1111:
                    // Replaces the tags of one row with the returned labels and rebuilds that
                    // row's label slot; the position extra must name an existing row.
                    List<CommonBean.DataBean.DictsListBean> dictsLists = (List<CommonBean.DataBean.DictsListBean>) data.getSerializableExtra("label_data");
                    int position = data.getIntExtra("position", -1);
                    L.e("position=====" + position);
                    mData.get(position).getTags().clear();
                    for (int i = 0; i < dictsLists.size(); i++) {
                        L.e("dictsLists====" + dictsLists.get(i).getName());
                        UserDataBean.DataBean.UserInfoBean.UnitsBean.TagsBean tagsBean = new UserDataBean.DataBean.UserInfoBean.UnitsBean.TagsBean();
                        tagsBean.setId(String.valueOf(dictsLists.get(i).getId()));
                        tagsBean.setValue(dictsLists.get(i).getName());
                        mData.get(position).getTags().add(tagsBean);
                    }

                    // Example: labels with ids 3 and 8 produce "3,8,", stored in the slot matching
                    // the row index.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < mData.get(position).getTags().size(); i++) {
                        sb.append(mData.get(position).getTags().get(i).getId() + ",");
                    }
                    if (position == 0) {
                        mLabelAttrs1 = String.valueOf(sb);
                    } else if (position == 1) {
                        mLabelAttrs2 = String.valueOf(sb);
                    } else if (position == 2) {
                        mLabelAttrs3 = String.valueOf(sb);
                    }
                    L.e("mLabelAttrs1=" + mLabelAttrs1);
                    L.e("mLabelAttrs2=" + mLabelAttrs2);
                    L.e("mLabelAttrs3=" + mLabelAttrs3);

                    mAdapter.notifyDataSetChanged();
                    break;
                case 2222:
                    // Keeps the chosen images and row index for getImageFile and
                    // updateCertificateSuccess, then starts the certificate upload with a HUD.
                    mImages = data.getStringArrayListExtra("select_result");
                    mPos = data.getIntExtra("position", -1);
                    SVProgressHUD.showWithStatus(this, getString(R.string.data_submission));
                    mPresenter.updateCertificate();
                    break;

            }
        }
    }

    //提交
    private void isEmpty() {
        if (TextUtils.isEmpty(mEtNickName.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.username_not_empty));
        } else if (TextUtils.isEmpty(mEtRealName.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.realname_not_empty));
        } else if (TextUtils.isEmpty(mTvCertificateType.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.document_not_empty));
        } else if (TextUtils.isEmpty(mEtCertificateNumber.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.document_number_not_empty));
        } else {
            // A number containing "*" is the masked server value from setUserInfo, e.g.
            // "1234****5678", so format checks are skipped and the user only has to retype it
            // after changing the document type.
            if (!mEtCertificateNumber.getText().toString().trim().contains("*")) {
                // The shown type is compared with localized resource strings, so each format rule
                // applies only when the popup text equals one of them.
                if (mTvCertificateType.getText().toString().trim().equals(getString(R.string.identity_id))) {
                    if (TextUtils.isEmpty(mEtCertificateNumber.getText().toString().trim())) {
                        SVProgressHUD.showErrorWithStatus(this, getString(R.string.document_number_not_empty));
                        return;
                    }
                    // Identity numbers must pass IDCardUtil.verify; passport and officer numbers
                    // only need at least 5 characters.
                    if (!IDCardUtil.getInstance().verify(mEtCertificateNumber.getText().toString().trim())) {
                        SVProgressHUD.showErrorWithStatus(this, getString(R.string.input_correct_id_card));
                        return;
                    }
                }
                if (mTvCertificateType.getText().toString().trim().equals(getString(R.string.app_passport))) {
                    if (mEtCertificateNumber.getText().toString().trim().length() < 5) {
                        SVProgressHUD.showErrorWithStatus(this, getString(R.string.input_min_five));
                        return;
                    }
                    if (TextUtils.isEmpty(mEtCertificateNumber.getText().toString().trim())) {
                        SVProgressHUD.showErrorWithStatus(this, getString(R.string.input_passport_card));
                        return;
                    }
                }
                if (mTvCertificateType.getText().toString().trim().equals(getString(R.string.app_certificate_officers))) {
                    if (TextUtils.isEmpty(mEtCertificateNumber.getText().toString().trim())) {
                        SVProgressHUD.showErrorWithStatus(this, getString(R.string.input_certificate_officers_card));
                        return;
                    }
                    if (mEtCertificateNumber.getText().toString().trim().length() < 5) {
                        SVProgressHUD.showErrorWithStatus(this, getString(R.string.input_min_five));
                        return;
                    }
                }
            }
            if (TextUtils.isEmpty(mEtNationality.getText().toString().trim())) {
                SVProgressHUD.showErrorWithStatus(this, getString(R.string.nationality_not_empty));
            } else if (AppUMS.isUserRole(this, mComeFrom).equals("2") && TextUtils.isEmpty(mTvMotherTongue.getText().toString().trim())) {
                SVProgressHUD.showErrorWithStatus(this, getString(R.string.mother_tongue_not_empty));
            } else if (TextUtils.isEmpty(mEtEmail.getText().toString().trim())) {
                SVProgressHUD.showErrorWithStatus(this, getString(R.string.mailbox_not_empty));
            } else if (!IDCardUtil.getInstance().checkEmail(mEtEmail.getText().toString().trim())) {
                SVProgressHUD.showErrorWithStatus(this, getString(R.string.input_correct_email));
            } else {
                if (AppUMS.isUserRole(this, mComeFrom).equals("2")) {
                    // Role "2" needs one to three rows, and each row in turn must have at least
                    // one tag and then at least one certificate URL; the first row failing either
                    // check stops submission.
                    if (mData == null || mData.size() < 1) {
                        SVProgressHUD.showErrorWithStatus(this, getString(R.string.good_language_not_empty));
                        return;
                    }
                    if (mData.size() == 1) {
                        if (mData.get(0).getTags() == null || mData.get(0).getTags().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.label_not_empty));
                            return;
                        } else if (mData.get(0).getUrl() == null || mData.get(0).getUrl().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.certificate_not_empty));
                            return;
                        }
                    } else if (mData.size() == 2) {
                        if (mData.get(0).getTags() == null || mData.get(0).getTags().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.label_not_empty));
                            return;
                        } else if (mData.get(0).getUrl() == null || mData.get(0).getUrl().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.certificate_not_empty));
                            return;
                        } else if (mData.get(1).getTags() == null || mData.get(1).getTags().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.label_not_empty));
                            return;
                        } else if (mData.get(1).getUrl() == null || mData.get(1).getUrl().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.certificate_not_empty));
                            return;
                        }
                    } else if (mData.size() == 3) {
                        if (mData.get(0).getTags() == null || mData.get(0).getTags().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.label_not_empty));
                            return;
                        } else if (mData.get(0).getUrl() == null || mData.get(0).getUrl().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.certificate_not_empty));
                            return;
                        } else if (mData.get(1).getTags() == null || mData.get(1).getTags().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.label_not_empty));
                            return;
                        } else if (mData.get(1).getUrl() == null || mData.get(1).getUrl().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.certificate_not_empty));
                            return;
                        } else if (mData.get(2).getTags() == null || mData.get(2).getTags().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.label_not_empty));
                            return;
                        } else if (mData.get(2).getUrl() == null || mData.get(2).getUrl().size() < 1) {
                            SVProgressHUD.showErrorWithStatus(this, getString(R.string.certificate_not_empty));
                            return;
                        }
                    }
                }
                // Only role "2" must tick the agreement; role "1" goes straight to submission.
                if (AppUMS.isUserRole(this, mComeFrom).equals("2") && !mCbAgreement.isChecked()) {
                    SVProgressHUD.showErrorWithStatus(this, getString(R.string.register_agreement_not_empty));
                } else {
                    SVProgressHUD.showWithStatus(this, getString(R.string.data_submission));
                    // The HUD is dismissed in modifyUserInfo or onFailure.
                    mPresenter.modifyUserInfo();
                }
            }
        }

    }

    @Override
    public String getUserId_2() {
        // User id read from the "userID" preference in initData.
        return mUserId;
    }

    @Override
    public String getAudio() {
        return null;
    }

    @Override
    public String getPType() {
        return null;
    }

    /**
     * Each call replaces the list contents with the latest crop path.
     */
    @Override
    public List<String> getImageFaceFile() {
        images.clear();
        images.add(mPhotoPath);
        return images;
    }

    @Override
    public String getUserType() {
        // Same role value that drives title, hidden sections and validation.
        return AppUMS.isUserRole(this, mComeFrom);
    }

    @Override
    public String getUserDescription() {
        return null;
    }

    @Override
    public String getNickName() {
        return mEtNickName.getText().toString().trim();
    }

    @Override
    public String getSex() {
        // Returns the text of the first checked child of the sex group, or "" when none is
        // checked; every child is cast to RadioButton.
        for (int i = 0; i < mRgSex.getChildCount(); i++) {
            RadioButton rb = (RadioButton) mRgSex.getChildAt(i); //获得每个单选项
            if (rb.isChecked()) {  //判断radioButton是否被选中
                return rb.getText().toString();
            }
        }
        return "";
    }

    @Override
    public String getCountry() {
        return mEtNationality.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return mEtEmail.getText().toString().trim();
    }

    @Override
    public String getMotherTongue() {
        // The id of the first mother tongue as a string, or "" when none is chosen.
        return mOwnLanguageData.size() > 0 ? mOwnLanguageData.get(0).getId() + "" : "";
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getHeader() {
        // Either the stored avatar URL or the one from the latest successful upload.
        return userFaceUrl;
    }

    @Override
    public StringBuilder getLabel() {
        return null;
    }

    @Override
    public String getCertificateUrl() {
        if (mData.size() == 1) {
            // The substring after the first "/" of "name/id" is the language id.
            imageAttrs = mImageAttrs1 + "@" + mData.get(0).getGoodLangAndId().substring(mData.get(0).getGoodLangAndId().indexOf("/") + 1, mData.get(0).getGoodLangAndId().length())
                    + "@" + mLabelAttrs1;
        } else if (mData.size() == 2) {
            imageAttrs = mImageAttrs1 + "@" + mData.get(0).getGoodLangAndId().substring(mData.get(0).getGoodLangAndId().indexOf("/") + 1, mData.get(0).getGoodLangAndId().length())
                    + "@" + mLabelAttrs1 + ";"
                    + mImageAttrs2 + "@" + mData.get(1).getGoodLangAndId().substring(mData.get(1).getGoodLangAndId().indexOf("/") + 1, mData.get(1).getGoodLangAndId().length())
                    + "@" + mLabelAttrs2;
        } else if (mData.size() == 3) {
            imageAttrs = mImageAttrs1 + "@" + mData.get(0).getGoodLangAndId().substring(mData.get(0).getGoodLangAndId().indexOf("/") + 1, mData.get(0).getGoodLangAndId().length())
                    + "@" + mLabelAttrs1 + ";"
                    + mImageAttrs2 + "@" + mData.get(1).getGoodLangAndId().substring(mData.get(1).getGoodLangAndId().indexOf("/") + 1, mData.get(1).getGoodLangAndId().length())
                    + "@" + mLabelAttrs2 + ";"
                    + mImageAttrs3 + "@" + mData.get(2).getGoodLangAndId().substring(mData.get(2).getGoodLangAndId().indexOf("/") + 1, mData.get(2).getGoodLangAndId().length())
                    + "@" + mLabelAttrs3;
        }
        L.e("imageAttrs=" + imageAttrs);
        return imageAttrs;
    }

    @Override
    public String getRealName() {
        return mEtRealName.getText().toString().trim();
    }

    @Override
    public String getCardType() {
        return mTvCertificateType.getText().toString().trim();
    }

    @Override
    public String getCardNumber() {
        return mEtCertificateNumber.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        // The number typed into the binding dialog, or "" when no dialog was used.
        return newPhone;
    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public String getCompName() {
        return null;
    }

    @Override
    public String getCode() {
        // Reads the dialog's code field, so this getter needs showDialog to have run.
        return mEtCode.getText().toString().trim();
    }

    @Override
    public String getTempCode() {
        // Fixed template name sent with the verification code calls.
        return "SMS_TMP_CHECK";
    }

    @Override
    public String getGlobalRoaming() {
        // The area code is sent only for threeLogin users; everyone else gets "".
        return threeHasPhone ? mGlobalRoaming : "";
    }

    @Override
    public String getCompNameEn() {
        return null;
    }

    @Override
    public void obtainGlobalCodeSuccess(GlobalCodeBean result) {
        // Shows the server text whatever the code, unless the activity is finishing.
        if (!isFinishing())
            ToastUtils.showShort(this, result.getText());
    }

    @Override
    public void uploadFaceImageSuccess(UserFaceBean result) {
        // On code 0 the new URL replaces userFaceUrl and is shown with role options; preferences
        // are updated only after a successful profile save.
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            userFaceUrl = result.getData().getUrl();
            switch (AppUMS.isUserRole(this, mComeFrom)) {
                case "1":
                    ImageLoader.getInstance().displayImage(userFaceUrl, mCivHeader, UserPhotoUtil.mUserImageGGOptions);
                    break;

                case "2":
                    ImageLoader.getInstance().displayImage(userFaceUrl, mCivHeader, UserPhotoUtil.mTransImageGGOptions);
                    break;

            }

        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void uploadAudioSuccess(UserFaceBean result) {

    }

    @Override
    public void downloadH5Success(H5ShareBean result) {

    }

    @Override
    public void obtainVerificationCodeSuccess(VerificationCodeBean result) {
        // A finishing activity ignores the reply; code 0 shows a sent message and anything else
        // shows the server text.
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                ToastUtils.showShort(this, getString(R.string.send_verification_code));
            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    @Override
    public void checkVerificationCodeSuccess(VerificationCodeBean result) {
        // On code 0 the area code is saved and the dialog closes, leaving newPhone set for the
        // later profile save; other codes show the server text and keep the dialog open.
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                SharedPreferencesHelper.setPrefString(getApplicationContext(), "area_code", mGlobalRoaming);
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    @Override
    public void checkPhoneSuccess(CheckPhoneBean result) {
        // Only a number the server reports as not registered, isRegist 0, starts the 60 s
        // countdown and requests a code, domestic for "86" and global otherwise.
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                if (result.getData().getIsRegist() == 0) {
                    mTimeCount.start();
                    if (mGlobalRoaming.equals("86")) {
                        mVerificationCodePresenter.obtainVerificationCode();
                    } else {
                        mVerificationCodePresenter.obtainGlobalCode();
                    }
                } else {
                    ToastUtils.showShort(this, getString(R.string.the_number_has_been_registered));
                }
            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    @Override
    public List<String> getImageFile() {
        // The images kept from the last 2222 result, or null before any arrived.
        return mImages;
    }

    @Override
    public void userInfoSuccess(UserDataBean result) {
        // The HUD is dismissed only on code 0; an error code replaces it with an error HUD
        // instead.
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                SVProgressHUD.dismiss(this);
                userInfoBean = result.getData().getUserInfo();
                setUserInfo();
            } else {
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        }

    }

    @Override
    public void modifyUserInfo(ResultBean result) {
        // On success nickname and real name are saved, the avatar only when non-empty and not
        // "null", and the phone only when the dialog set one; the role then picks which success
        // path runs.
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            if (result.getCode() == 0) {
                SharedPreferencesHelper.setPrefString(this, "nickName", mEtNickName.getText().toString().trim());
                SharedPreferencesHelper.setPrefString(this, "realName", mEtRealName.getText().toString().trim());
                if (!TextUtils.isEmpty(userFaceUrl) && !userFaceUrl.equals("null")) {
                    SharedPreferencesHelper.setPrefString(this, "userface", userFaceUrl);
                }
                if (!TextUtils.isEmpty(newPhone)) {
                    SharedPreferencesHelper.setPrefString(this, "userPhone", newPhone);
                }
                // Passes the saved nickname and avatar URL on to UpdateUserInfoUtil.
                UpdateUserInfoUtil.updateUserInfo(mEtNickName.getText().toString().trim(), userFaceUrl);
                if (AppUMS.isUserRole(this, mComeFrom).equals("1")) {
                    editUserSuccess(result.getText());
                } else {
                    editTransSuccess();
                }
            } else {
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        }
    }

    /**
     * Marks the user as type "1". When mComeFrom is "1" the home screens are closed and
     * HomeActivity is started fresh; otherwise the caller gets RESULT_OK. Either way this activity
     * finishes.
     */
    private void editUserSuccess(String text) {
        SharedPreferencesHelper.setPrefString(this, "userType", "1");
        if (mComeFrom.equals("1")) {
            ToastUtils.showShort(this, getString(R.string.congratulations_register_success));
            ActivityManagerUtils.getInstance().finishActivityclass(HomeActivity.class);
            ActivityManagerUtils.getInstance().finishActivityclass(HomeEnterpriseTranslateActivity.class);
            ActivityManagerUtils.getInstance().finishActivityclass(HomeInterpreterActivity.class);
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            ToastUtils.showShort(this, text);
            Intent it = new Intent();
            setResult(RESULT_OK, it);
        }
        finish();
    }

    /**
     * Marks the user as type "2" with status "2", saves the last certificate string under "url",
     * and shows a non-cancelable confirmation whose title and button action depend on jumpTo.
     */
    private void editTransSuccess() {
        SharedPreferencesHelper.setPrefString(this, "userType", "2");
        SharedPreferencesHelper.setPrefString(this, "status", "2");
        NoticeUpdata.getInstance().setmStatus("2");
        SharedPreferencesHelper.setPrefString(this, "url", imageAttrs);
        final OwnDialog ownDialog = new OwnDialog(this);
        ownDialog.setSure(getString(R.string.app_ok));
        ownDialog.dialog.setCancelable(false);
        if (jumpTo()) {
            ownDialog.setTitle(getString(R.string.congratulations_edit_success));
        } else {
            ownDialog.setTitle(getString(R.string.congratulations_register_success));
        }
        ownDialog.setContent(getString(R.string.edit_success));
        ownDialog.setContentAnother(getString(R.string.edit_exhibition));
        ownDialog.setMyDialogOnClick(new OwnDialog.MyDialogOnClick() {
            @Override
            public void onSuccess() {
                // For "mFrom" callers the result is returned to them; every other mComeFrom closes
                // the home screens and starts HomeInterpreterActivity.
                if (jumpTo()) {
                    Intent it = new Intent();
                    setResult(RESULT_OK, it);
                    finish();
                } else {
                    ActivityManagerUtils.getInstance().finishActivityclass(HomeActivity.class);
                    ActivityManagerUtils.getInstance().finishActivityclass(HomeEnterpriseTranslateActivity.class);
                    ActivityManagerUtils.getInstance().finishActivityclass(HomeInterpreterActivity.class);
                    startActivity(new Intent(UserDataActivity.this, HomeInterpreterActivity.class));
                    finish();
                }

            }
        });
        ownDialog.dialog.show();
    }

    @Override
    public void updateCertificateSuccess(CertificateBean result) {
        // On code 0 the chosen local images are appended to the row's URL list and the server's
        // image value is appended to that row's slot with a trailing comma, e.g. "a," plus "b"
        // gives "a,b,".
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            if (result.getCode() == 0) {
                for (int i = 0; i < mImages.size(); i++) {
                    mData.get(mPos).getUrl().add(mImages.get(i));
                }
                mAdapter.notifyDataSetChanged();
                String imageUrl = result.getData().getImageAttrs();
                // mPos 0 and 1 pick slots one and two; any other value reads slot three, but only
                // mPos 2 writes the result back.
                StringBuffer sb = new StringBuffer(mPos == 0 ? mImageAttrs1 : mPos == 1 ? mImageAttrs2 : mImageAttrs3);
                sb.append(imageUrl + ",");
                if (mPos == 0) {
                    mImageAttrs1 = String.valueOf(sb);
                } else if (mPos == 1) {
                    mImageAttrs2 = String.valueOf(sb);
                } else if (mPos == 2) {
                    mImageAttrs3 = String.valueOf(sb);
                }
                L.e("imageAttrs1=" + mImageAttrs1);
                L.e("imageAttrs2=" + mImageAttrs2);
                L.e("imageAttrs3=" + mImageAttrs3);
            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    /**
     * Fills the form from the fetched profile, then replaces mData with the server rows and
     * rebuilds all image and label slots from them.
     */
    private void setUserInfo() {
        switch (AppUMS.isUserRole(this, mComeFrom)) {
            case "1":
                ImageLoader.getInstance().displayImage(userInfoBean.getFace(), mCivHeader, UserPhotoUtil.mUserImageGGOptions);
                break;

            case "2":
                ImageLoader.getInstance().displayImage(userInfoBean.getFace(), mCivHeader, UserPhotoUtil.mTransImageGGOptions);
                break;

        }
        // The number is masked before display: ten characters "ABCD12GH34" show as "ABCD****GH34",
        // and anything under 7 characters, e.g. "12345", shows as "****5".
        if (!TextUtils.isEmpty(userInfoBean.getIdCardNumber()) && !userInfoBean.getIdCardNumber().equals("null")) {
            String mCertificalCard = userInfoBean.getIdCardNumber();
            if (mCertificalCard.length() < 7) {
                mEtCertificateNumber.setText("****" + mCertificalCard.substring(mCertificalCard.length() - 1, mCertificalCard.length()));
            } else {
                mEtCertificateNumber.setText(mCertificalCard.substring(0, 4) + "****" + mCertificalCard.substring(mCertificalCard.length() - 4, mCertificalCard.length()));
            }
        }
        if (userInfoBean.getNickName() != null)
            mEtNickName.setText(userInfoBean.getNickName());
        if (userInfoBean.getRealName() != null)
            mEtRealName.setText(userInfoBean.getRealName());
        if (userInfoBean.getIdCardType() != null) {
            mTvCertificateType.setText(userInfoBean.getIdCardType());
        }
        if (userInfoBean.getCountry() != null)
            mEtNationality.setText(userInfoBean.getCountry());
        if (userInfoBean.getEmail() != null)
            mEtEmail.setText(userInfoBean.getEmail());
        if (userInfoBean.getSex() != null) {
            // Only the value meaning woman checks the woman button; any other value leaves the
            // layout's default checked.
            if (userInfoBean.getSex().equals("女")) {
                mRbMan.setChecked(false);
                mRbWoman.setChecked(true);
            }
        }
        // The mother-tongue list is cleared first so a missing lang leaves no selection; lang must
        // parse as an integer or Integer.valueOf throws NumberFormatException.
        mOwnLanguageData.clear();
        if (userInfoBean.getLang() != null) {
            CommonBean.DataBean.DictsListBean motherTongue = new CommonBean.DataBean.DictsListBean();
            motherTongue.setId(Integer.valueOf(userInfoBean.getLang()));
            motherTongue.setName(userInfoBean.getSbLang2());
            mTvMotherTongue.setText(userInfoBean.getSbLang2());
            mOwnLanguageData.add(motherTongue);
        }
        if (userInfoBean.getUnits() != null) {
            // The adapter is rebuilt over the server list, and each of the first three rows then
            // sets its slots from its URLs and tag ids, each item followed by a comma.
            mData = userInfoBean.getUnits();
            initGoodLanguage();
            if (mData.size() == 1) {
                StringBuffer sb = new StringBuffer();
                // Example: URLs u1 and u2 give image slot "u1,u2,", and tags 3 and 8 give label
                // slot "3,8,".
                for (int i = 0; i < mData.get(0).getUrl().size(); i++) {
                    sb.append(mData.get(0).getUrl().get(i) + ",");
                }
                mImageAttrs1 = String.valueOf(sb);
                StringBuffer sbLabel = new StringBuffer();
                for (int i = 0; i < mData.get(0).getTags().size(); i++) {
                    sbLabel.append(mData.get(0).getTags().get(i).getId() + ",");
                }
                mLabelAttrs1 = String.valueOf(sbLabel);
            } else if (mData.size() == 2) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mData.get(0).getUrl().size(); i++) {
                    sb.append(mData.get(0).getUrl().get(i) + ",");
                }
                mImageAttrs1 = String.valueOf(sb);
                StringBuffer sb1 = new StringBuffer();
                for (int i = 0; i < mData.get(1).getUrl().size(); i++) {
                    sb1.append(mData.get(1).getUrl().get(i) + ",");
                }
                mImageAttrs2 = String.valueOf(sb1);


                StringBuffer sbLabel = new StringBuffer();
                for (int i = 0; i < mData.get(0).getTags().size(); i++) {
                    sbLabel.append(mData.get(0).getTags().get(i).getId() + ",");
                }
                mLabelAttrs1 = String.valueOf(sbLabel);
                StringBuffer sbLabel1 = new StringBuffer();
                for (int i = 0; i < mData.get(1).getTags().size(); i++) {
                    sbLabel1.append(mData.get(1).getTags().get(i).getId() + ",");
                }
                mLabelAttrs2 = String.valueOf(sbLabel1);
            } else if (mData.size() == 3) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mData.get(0).getUrl().size(); i++) {
                    sb.append(mData.get(0).getUrl().get(i) + ",");
                }
                mImageAttrs1 = String.valueOf(sb);
                StringBuffer sb1 = new StringBuffer();
                for (int i = 0; i < mData.get(1).getUrl().size(); i++) {
                    sb1.append(mData.get(1).getUrl().get(i) + ",");
                }
                mImageAttrs2 = String.valueOf(sb1);
                StringBuffer sb2 = new StringBuffer();
                for (int i = 0; i < mData.get(2).getUrl().size(); i++) {
                    sb2.append(mData.get(2).getUrl().get(i) + ",");
                }
                mImageAttrs3 = String.valueOf(sb2);


                StringBuffer sbLabel = new StringBuffer();
                for (int i = 0; i < mData.get(0).getTags().size(); i++) {
                    sbLabel.append(mData.get(0).getTags().get(i).getId() + ",");
                }
                mLabelAttrs1 = String.valueOf(sbLabel);
                StringBuffer sbLabel1 = new StringBuffer();
                for (int i = 0; i < mData.get(1).getTags().size(); i++) {
                    sbLabel1.append(mData.get(1).getTags().get(i).getId() + ",");
                }
                mLabelAttrs2 = String.valueOf(sbLabel1);
                StringBuffer sbLabel2 = new StringBuffer();
                for (int i = 0; i < mData.get(2).getTags().size(); i++) {
                    sbLabel2.append(mData.get(2).getTags().get(i).getId() + ",");
                }
                mLabelAttrs3 = String.valueOf(sbLabel2);
            }
        }

        L.e("imageAttrs1====" + mImageAttrs1);
        L.e("imageAttrs2====" + mImageAttrs2);
        L.e("imageAttrs3====" + mImageAttrs3);
        L.e("mLabelAttrs1====" + mLabelAttrs1);
        L.e("mLabelAttrs2====" + mLabelAttrs2);
        L.e("mLabelAttrs3====" + mLabelAttrs3);

    }

    @Override
    public void onFailure(String failedMessage) {
        // Network failures dismiss any HUD and leave the message to NetWorkLinstener; a finishing
        // activity ignores them.
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside touches; only a verified code closes it
     * and keeps the activity, while the close action also finishes the activity.
     */
    private void showDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.item_userverification, null);
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.setView(layout);
        mDialog.setCancelable(false);
        mDialog.show();
        mEtPhone = (EditText) layout.findViewById(R.id.et_phone);
        mEtCode = (EditText) layout.findViewById(R.id.et_code);
        mBtnCode = (Button) layout.findViewById(R.id.btn_code);
        TextView tvCommit = (TextView) layout.findViewById(R.id.tv_commit);
        TextView tvClose = (TextView) layout.findViewById(R.id.tv_close);
        mTvGlobalRoaming = (TextView) layout.findViewById(R.id.tv_global_roaming);
        mBtnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newPhone is captured before checkPhone runs so getPhone returns the typed number
                // to the presenter.
                newPhone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showShort(UserDataActivity.this, getString(R.string.please_input_phone));
                } else {
                    mVerificationCodePresenter.checkPhone();
                }
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newPhone = mEtPhone.getText().toString().trim();
                // Phone and code must both be filled before the code check runs; the result
                // arrives in checkVerificationCodeSuccess.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtils.showShort(UserDataActivity.this, getString(R.string.please_input_phone));
                } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    ToastUtils.showShort(UserDataActivity.this, getString(R.string.please_write_code));
                } else {
                    mVerificationCodePresenter.checkVerificationCode();
                }
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });
        mTvGlobalRoaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserDataActivity.this, SelectGlobalRoamingActivity.class);
                // The picked code comes back under SELECT_GLOBAL_ROAMING and updates
                // mGlobalRoaming and this label.
                startActivityForResult(intent, SELECT_GLOBAL_ROAMING);
            }
        });
    }

    /**
     * Shows a drop-down of three document types as wide as the tapped view; picking one clears the
     * number field and copies the item text into the type view.
     */
    private void showPopWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_identity_type, null);
        tvIdentity = (TextView) contentView.findViewById(R.id.tv_identity);
        tvPassport = (TextView) contentView.findViewById(R.id.tv_passport);
        tvOfficer = (TextView) contentView.findViewById(R.id.tv_officer);
        tvIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the number also removes any masked value, so the new number gets
                // validated in full.
                mEtCertificateNumber.setText("");
                mTvCertificateType.setText(tvIdentity.getText().toString());
                popupWindow.dismiss();
            }
        });
        tvPassport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getString(R.string.filter_vcode);
                mEtCertificateNumber.setText("");
                mTvCertificateType.setText(tvPassport.getText().toString());
                popupWindow.dismiss();
            }
        });
        tvOfficer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtCertificateNumber.setText("");
                getString(R.string.filter_vcode);
                mTvCertificateType.setText(tvOfficer.getText().toString());
                popupWindow.dismiss();
            }
        });


        // Focusable is true so the popup takes touches and can be dismissed from outside.
        popupWindow = new PopupWindow(contentView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        //自定义颜色
        ColorDrawable dw = new ColorDrawable(Color.rgb(242, 242, 242));
        // A background drawable is set, which lets outside touches dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.showAsDropDown(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Ids of the five form edit texts, handed to the base class.
        return new int[]{R.id.et_nick_name, R.id.et_real_name, R.id.et_certificate_number, R.id.et_nationality, R.id.et_email};
    }

    @Override
    public View[] filterViewByIds() {
        // The same five fields as view objects.
        View[] views = {mEtNickName, mEtRealName, mEtCertificateNumber, mEtNationality, mEtEmail};
        return views;
    }

    /**
     * Handles two broadcasts that delete one tag or one certificate of a row. Extras: position is
     * the row index, tags the item count the sender saw, delete_position the 1-based item to drop;
     * the slot string is rebuilt without that entry and the matching list item is removed.
     */
    private class IndustryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.syl.delete_label".equals(intent.getAction())) {
                int tags = intent.getIntExtra("tags", -1);
                int position = intent.getIntExtra("position", -1);
                int deletePosition = intent.getIntExtra("delete_position", -1);
                L.e("tags=" + tags + "position=" + position + "deletePosition=" + deletePosition);
                // Rows outside 0 to mData.size() minus one are ignored, including the -1 default.
                if (position < 0 || position >= mData.size()) {
                    return;
                }
                // Picks the label slot that belongs to the targeted row.
                String labelAttrs = position == 0 ? mLabelAttrs1 : position == 1 ? mLabelAttrs2 : mLabelAttrs3;
                // Stops before any split or remove when the indexes do not fit the row's list and
                // slot.
                if (!isDeleteInRange(tags, deletePosition, labelAttrs, mData.get(position).getTags())) {
                    return;
                }
                if (position == 0) {
                    if (tags == 1) {
                        // A row with one tag just empties both the slot and the list.
                        mLabelAttrs1 = "";
                        mData.get(0).getTags().clear();
                        mAdapter.notifyDataSetChanged();
                    } else if (tags == 2) {
                        // Example: slot "3,8," with delete_position 1 becomes "8," and tag 0 is
                        // removed.
                        String[] labels = mLabelAttrs1.split(",");
                        if (deletePosition == 1) {
                            mLabelAttrs1 = labels[1] + ",";
                            mData.get(0).getTags().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mLabelAttrs1 = labels[0] + ",";
                            mData.get(0).getTags().remove(1);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (tags == 3) {
                        // With three tags, the two entries other than the deleted one are kept in
                        // order; "3,8,9," minus position 2 gives "3,9,".
                        String[] labels = mLabelAttrs1.split(",");
                        if (deletePosition == 1) {
                            mLabelAttrs1 = labels[1] + "," + labels[2] + ",";
                            mData.get(0).getTags().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mLabelAttrs1 = labels[0] + "," + labels[2] + ",";
                            mData.get(0).getTags().remove(1);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 3) {
                            mLabelAttrs1 = labels[0] + "," + labels[1] + ",";
                            mData.get(0).getTags().remove(2);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (tags == 4) {
                        String[] labels = mLabelAttrs1.split(",");
                        if (deletePosition == 1) {
                            // Four tags follow the same pattern; "3,8,9,4," minus position 1 gives
                            // "8,9,4,".
                            mLabelAttrs1 = labels[1] + "," + labels[2] + "," + labels[3] + ",";
                            mData.get(0).getTags().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mLabelAttrs1 = labels[0] + "," + labels[2] + "," + labels[3] + ",";
                            mData.get(0).getTags().remove(1);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 3) {
                            mLabelAttrs1 = labels[0] + "," + labels[1] + "," + labels[3] + ",";
                            mData.get(0).getTags().remove(2);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 4) {
                            mLabelAttrs1 = labels[0] + "," + labels[1] + "," + labels[2] + ",";
                            mData.get(0).getTags().remove(3);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (position == 1) {
                    // Row index 1 repeats the same steps against mLabelAttrs2 and the second row's
                    // tags.
                    if (tags == 1) {
                        mLabelAttrs2 = "";
                        mData.get(1).getTags().clear();
                        mAdapter.notifyDataSetChanged();
                    } else if (tags == 2) {
                        String[] labels = mLabelAttrs2.split(",");
                        if (deletePosition == 1) {
                            mLabelAttrs2 = labels[1] + ",";
                            mData.get(1).getTags().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mLabelAttrs2 = labels[0] + ",";
                            mData.get(1).getTags().remove(1);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (tags == 3) {
                        String[] labels = mLabelAttrs2.split(",");
                        if (deletePosition == 1) {
                            mLabelAttrs2 = labels[1] + "," + labels[2] + ",";
                            mData.get(1).getTags().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mLabelAttrs2 = labels[0] + "," + labels[2] + ",";
                            mData.get(1).getTags().remove(1);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 3) {
                            mLabelAttrs2 = labels[0] + "," + labels[1] + ",";
                            mData.get(1).getTags().remove(2);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (tags == 4) {
                        String[] labels = mLabelAttrs2.split(",");
                        if (deletePosition == 1) {
                            mLabelAttrs2 = labels[1] + "," + labels[2] + "," + labels[3] + ",";
                            mData.get(1).getTags().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mLabelAttrs2 = labels[0] + "," + labels[2] + "," + labels[3] + ",";
                            mData.get(1).getTags().remove(1);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 3) {
                            mLabelAttrs2 = labels[0] + "," + labels[1] + "," + labels[3] + ",";
                            mData.get(1).getTags().remove(2);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 4) {
                            mLabelAttrs2 = labels[0] + "," + labels[1] + "," + labels[2] + ",";
                            mData.get(1).getTags().remove(3);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (position == 2) {
                    // Row index 2 repeats them against mLabelAttrs3 and the third row's tags.
                    if (tags == 1) {
                        mLabelAttrs3 = "";
                        mData.get(2).getTags().clear();
                        mAdapter.notifyDataSetChanged();
                    } else if (tags == 2) {
                        String[] labels = mLabelAttrs3.split(",");
                        if (deletePosition == 1) {
                            mLabelAttrs3 = labels[1] + ",";
                            mData.get(2).getTags().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mLabelAttrs3 = labels[0] + ",";
                            mData.get(2).getTags().remove(1);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (tags == 3) {
                        String[] labels = mLabelAttrs3.split(",");
                        if (deletePosition == 1) {
                            mLabelAttrs3 = labels[1] + "," + labels[2] + ",";
                            mData.get(2).getTags().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mLabelAttrs3 = labels[0] + "," + labels[2] + ",";
                            mData.get(2).getTags().remove(1);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 3) {
                            mLabelAttrs3 = labels[0] + "," + labels[1] + ",";
                            mData.get(2).getTags().remove(2);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (tags == 4) {
                        String[] labels = mLabelAttrs3.split(",");
                        if (deletePosition == 1) {
                            mLabelAttrs3 = labels[1] + "," + labels[2] + "," + labels[3] + ",";
                            mData.get(2).getTags().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mLabelAttrs3 = labels[0] + "," + labels[2] + "," + labels[3] + ",";
                            mData.get(2).getTags().remove(1);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 3) {
                            mLabelAttrs3 = labels[0] + "," + labels[1] + "," + labels[3] + ",";
                            mData.get(2).getTags().remove(2);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 4) {
                            mLabelAttrs3 = labels[0] + "," + labels[1] + "," + labels[2] + ",";
                            mData.get(2).getTags().remove(3);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if ("com.syl.delete_certificate".equals(intent.getAction())) {
                // Certificate deletions use the same extras and checks as labels but work on image
                // slots and URL lists, for up to three items.
                int tags = intent.getIntExtra("tags", -1);
                int position = intent.getIntExtra("position", -1);
                int deletePosition = intent.getIntExtra("delete_position", -1);
                L.e("tags=" + tags + "position=" + position + "deletePosition=" + deletePosition);
                if (position < 0 || position >= mData.size()) {
                    return;
                }
                // Picks the image slot belonging to the targeted row; the name shadows the
                // imageAttrs field only inside this branch.
                String imageAttrs = position == 0 ? mImageAttrs1 : position == 1 ? mImageAttrs2 : mImageAttrs3;
                if (!isDeleteInRange(tags, deletePosition, imageAttrs, mData.get(position).getUrl())) {
                    return;
                }
                if (position == 0) {
                    if (tags == 1) {
                        mImageAttrs1 = "";
                        mData.get(0).getUrl().clear();
                        mAdapter.notifyDataSetChanged();
                    } else if (tags == 2) {
                        String[] urls = mImageAttrs1.split(",");
                        if (deletePosition == 1) {
                            // Example: slot "u1,u2," with delete_position 1 becomes "u2," and URL
                            // 0 is removed.
                            mImageAttrs1 = urls[1] + ",";
                            mData.get(0).getUrl().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mImageAttrs1 = urls[0] + ",";
                            mData.get(0).getUrl().remove(1);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (tags == 3) {
                        String[] urls = mImageAttrs1.split(",");
                        if (deletePosition == 1) {
                            // "u1,u2,u3," minus position 2 gives "u1,u3,"; removing index 1 keeps
                            // the list in the same order.
                            mImageAttrs1 = urls[1] + "," + urls[2] + ",";
                            mData.get(0).getUrl().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mImageAttrs1 = urls[0] + "," + urls[2] + ",";
                            mData.get(0).getUrl().remove(1);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 3) {
                            mImageAttrs1 = urls[0] + "," + urls[1] + ",";
                            mData.get(0).getUrl().remove(2);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (position == 1) {
                    // Row index 1 repeats these steps against mImageAttrs2.
                    if (tags == 1) {
                        mImageAttrs2 = "";
                        mData.get(1).getUrl().clear();
                        mAdapter.notifyDataSetChanged();
                    } else if (tags == 2) {
                        String[] urls = mImageAttrs2.split(",");
                        if (deletePosition == 1) {
                            mImageAttrs2 = urls[1] + ",";
                            mData.get(1).getUrl().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mImageAttrs2 = urls[0] + ",";
                            mData.get(1).getUrl().remove(1);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (tags == 3) {
                        String[] urls = mImageAttrs2.split(",");
                        if (deletePosition == 1) {
                            mImageAttrs2 = urls[1] + "," + urls[2] + ",";
                            mData.get(1).getUrl().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mImageAttrs2 = urls[0] + "," + urls[2] + ",";
                            mData.get(1).getUrl().remove(1);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 3) {
                            mImageAttrs2 = urls[0] + "," + urls[1] + ",";
                            mData.get(1).getUrl().remove(2);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (position == 2) {
                    // Row index 2 repeats these steps against mImageAttrs3.
                    if (tags == 1) {
                        mImageAttrs3 = "";
                        mData.get(2).getUrl().clear();
                        mAdapter.notifyDataSetChanged();
                    } else if (tags == 2) {
                        String[] urls = mImageAttrs3.split(",");
                        if (deletePosition == 1) {
                            mImageAttrs3 = urls[1] + ",";
                            mData.get(2).getUrl().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mImageAttrs3 = urls[0] + ",";
                            mData.get(2).getUrl().remove(1);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (tags == 3) {
                        String[] urls = mImageAttrs3.split(",");
                        if (deletePosition == 1) {
                            mImageAttrs3 = urls[1] + "," + urls[2] + ",";
                            mData.get(2).getUrl().remove(0);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 2) {
                            mImageAttrs3 = urls[0] + "," + urls[2] + ",";
                            mData.get(2).getUrl().remove(1);
                            mAdapter.notifyDataSetChanged();
                        } else if (deletePosition == 3) {
                            mImageAttrs3 = urls[0] + "," + urls[1] + ",";
                            mData.get(2).getUrl().remove(2);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs tags of at least 1 and a list holding at least that many items; a single item is
     * always deletable because the whole row is cleared. Otherwise delete_position must lie in 1
     * to tags and the slot must split into at least tags entries; "3,8," splits into two because
     * String.split drops the trailing empty part.
     */
    private boolean isDeleteInRange(int tags, int deletePosition, String attrs, List<?> items) {
        if (tags < 1 || items == null || items.size() < tags) {
            return false;
        }
        if (tags == 1) {
            return true;
        }
        return deletePosition >= 1 && deletePosition <= tags && attrs != null && attrs.split(",").length >= tags;
    }

    /**
     * Listens for both deletion actions for the whole activity lifetime; onDestroy unregisters the
     * same receiver.
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syl.delete_label");
        filter.addAction("com.syl.delete_certificate");
        mIndustryReceiver = new IndustryReceiver();
        registerReceiver(mIndustryReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadCast in initData; without it the receiver would leak past the
        // activity.
        unregisterReceiver(mIndustryReceiver);
    }
    /**
     * Locks the code button while counting and shows whole seconds left, e.g. 45500 ms shows 45;
     * on finish it unlocks with retry text. Both steps are skipped once the activity is finishing.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                mBtnCode.setText(getString(R.string.try_again));
                mBtnCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                mBtnCode.setClickable(false);
                mBtnCode.setText(getString(R.string.count_down) + "（" + millisUntilFinished / 1000 + "）");
            }
        }
    }

    /**
     * Works out to true only for "mFrom": "mJump" makes isNeed true but hits the false branch, and
     * any other value makes isNeed false.
     */
    private boolean jumpTo() {
        return isNeed() ? (mComeFrom.equals("mJump") ? false : isNeed()) : isNeed();
    }

    /**
     * True only when mComeFrom is "mFrom" or "mJump"; mComeFrom must not be null or equals throws.
     */
    private boolean isNeed() {
        return mComeFrom.equals("mFrom") ? true : mComeFrom.equals("mJump") ? true : false;
    }

    /**
     * Assigned only in showDialog; the area-code reply writes to it.
     */
    private TextView mTvGlobalRoaming;
    /**
     * Defaults to "86", which checkPhoneSuccess treats as domestic.
     */
    private String mGlobalRoaming = "86";

    private TextWatcher mNickNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text over 8 characters is cut to the first 8 with the cursor at the end; setText
            // fires this watcher again with 8 characters, which passes the check, so it does not
            // loop.
            if (s.length() > 8) {
                mEtNickName.setText(s.toString().substring(0, 8));
                mEtNickName.setSelection(8);
                SVProgressHUD.showErrorWithStatus(UserDataActivity.this, getString(R.string.app_enter_max_length));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher mNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same capping at 20 characters, followed by a toast instead of an error HUD.
            if (s.length() > 20) {
                mEtCertificateNumber.setText(s.toString().substring(0, 20));
                mEtCertificateNumber.setSelection(20);
                ToastUtils.showShort(UserDataActivity.this, getString(R.string.app_enter_max_teo_length));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}

/*
 * Lets an enterprise-type account edit its basic profile (avatar, a company name and its English
 * form, certificate images and, for role "3", interest labels) and then submit it. Two presenters
 * do the network work and call back into this class, which also answers their getters with form
 * values. Submission runs in a fixed chain: btn_next validates the form and calls
 * updateCertificate, whose success stores imageAttrs and triggers modifyUserInfo, whose success
 * saves preferences and moves on. The avatar follows its own chain of permission, single picker,
 * crop and upload. The grids share two lists: imagePaths, which shows a "MINE_GIVEN" placeholder
 * when empty, and mLabelData, which ends with a "888888" entry that opens the label editor.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.home.HomeEnterpriseTranslateActivity;
import com.example.swp.suiyiliao.activity.home.HomeInterpreterActivity;
import com.example.swp.suiyiliao.adapter.LableShowAdapter;
import com.example.swp.suiyiliao.adapter.PictureTakeAdapter;
import com.example.swp.suiyiliao.bean.CertificateBean;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.iviews.IDataEditingView;
import com.example.swp.suiyiliao.iviews.IUserInfoView;
import com.example.swp.suiyiliao.library.util.MyGridView;
import com.example.swp.suiyiliao.presenter.DataEditingPresenter;
import com.example.swp.suiyiliao.presenter.UserInfoPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.CutPictureUtil;
import com.example.swp.suiyiliao.utils.EdittextUtils;
import com.example.swp.suiyiliao.utils.KeyBoardUtils;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UpdateUserInfoUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *企业用户--基本信息
 */

public class EnterpriseDataActivity extends BaseAppCompatActivity implements IUserInfoView, LableShowAdapter.LanguageDeleteClickListener, PictureTakeAdapter.ItemDeleteClickListener, IDataEditingView {
    /**
     * Intent extra key carrying the caller's type string, read into mComeFrom in initData.
     */
    private static final String EXTRA_DATA = "EXTRA_DATA";
    private static final int REQUEST_CAMERA_CODE = 10;//照片选择
    private static final int REQUEST_PREVIEW_CODE = 20;//照片预览
    /**
     * Request code for EnterLabelActivity, whose result replaces mLabelData.
     */
    private static final int LABEL_TYPE = 6;
    /**
     * Request code for the single-photo avatar picker; the crop that follows comes back under code
     * 1 in onActivityResult.
     */
    private static final int REQUEST_CAMERA_FACE = 2;

    private int cerPosition;//当前url在证书集合中的位置
    private String defaultImg;//默认添加证书图标的标识

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.et_nick_name)
    EditText mEtNickName;
    @Bind(R.id.et_nick_name_en)
    EditText mEtNickNameEn;
    @Bind(R.id.gv_certificate)
    MyGridView mGvCertificate;
    @Bind(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.gv_label)
    MyGridView mGvLabel;
    @Bind(R.id.llt_user_trans)
    LinearLayout lltUserTrans;
    @Bind(R.id.llt_lable)
    LinearLayout lltLable;

    private ArrayList<String> imagePaths;//证书图片集合
    /**
     * Scratch copy of imagePaths with the placeholder removed; it is rebuilt from imagePaths
     * before each use rather than kept in step with it.
     */
    private ArrayList<String> picutreList;
    private PictureTakeAdapter mPictureAdapter;//证书图标适配器
    private LableShowAdapter mLabelAdapter;//标签适配器
    /**
     * Raw type extra. "mFrom" means load the profile from the server, while "3" or "4" choose
     * where modifyUserInfo navigates. AppUMS.isUserRole maps it to the role code used for titles,
     * visibility and validation.
     */
    private String mComeFrom;
    private List<CommonBean.DataBean.DictsListBean> mLabelData;//标签集合
    private DataEditingPresenter mDataEditingPresenter;
    private UserInfoPresenter mPresenter;
    private String mUserId, mUserPhone;
    /**
     * Avatar URL: it starts from the saved preference, is replaced by a successful upload, and is
     * returned by getHeader for the profile update.
     */
    private String userFaceUrl;
    /**
     * Local path of the cropped avatar, set just before uploadFaceImage and returned by
     * getImageFaceFile.
     */
    private String mPhotoPath;
    private UserDataBean.DataBean.UserInfoBean userInfoBean;//用户信息
    /**
     * Certificate reference returned by updateCertificate and handed out by getCertificateUrl.
     */
    private String imageAttrs;


    private static final int BASIC_PERMISSION_REQUEST_CODE = 101;
    /**
     * Each click sets this before rPermissions, so the shared permission callback knows which
     * picker to open.
     */
    private Boolean whose = false;//false 为修改头像  true 证书


    /**
     * @param mType   传递企业类型
     */
    public static void start(Context context, String mType) {
        // Launches without expecting a result; the type string becomes mComeFrom and decides the
        // role, the data source and where a successful save goes.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, mType);
        intent.setClass(context, EnterpriseDataActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity because it is cast to start for a result; the caller gets
     * RESULT_OK only when modifyUserInfo takes its default branch.
     */
    public static void startActivityForResult(Context context, String mType, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, mType);
        intent.setClass(context, EnterpriseDataActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_data;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        EdittextUtils.setEtFilter(this, mEtNickName);
        EdittextUtils.setEtFilter(this, mEtNickNameEn);
    }

    private void initToolbar() {
        // Roles other than "3" and "4" leave the title as the layout set it.
        switch (AppUMS.isUserRole(this, mComeFrom)) {
            case "3":
                mTitleBar.setTitle(getString(R.string.user_tag3));
                break;
            case "4":
                mTitleBar.setTitle(getString(R.string.user_tag4));
                break;
        }
    }

    @Override
    protected void initData() {
        // Both presenters are attached before requestInfo, which may call userInfo at the end of
        // this method.
        mPresenter = new UserInfoPresenter(this);
        mPresenter.attachView(this);
        mDataEditingPresenter = new DataEditingPresenter(this);
        mDataEditingPresenter.attachView(this);
        mLabelData = new ArrayList<>();
        imagePaths = new ArrayList<>();
        picutreList = new ArrayList<>();
        // mComeFrom must be read before any AppUMS.isUserRole call below, since every role switch
        // depends on it.
        mComeFrom = getIntent().getStringExtra(EXTRA_DATA);
        UserPhotoUtil.setUserPhoto(this, mCivHeader, mComeFrom);
        // Screen width in pixels over dots per inch gives whole inches of width, which is used as
        // the certificate column count. For example, 1080 px at 480 dpi gives 2 columns, and
        // screens narrower than an inch clamp to 1.
        int cols = this.getResources().getDisplayMetrics().widthPixels / this.getResources().getDisplayMetrics().densityDpi;
        cols = cols < 1 ? 1 : cols;
        mGvCertificate.setNumColumns(cols);

        mLabelAdapter = new LableShowAdapter(this, mLabelData, R.layout.item_languages);
        mGvLabel.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemListener(this);
        // Seeds the marker label and the placeholder image before any data arrives, so both grids
        // stay usable even if nothing is loaded.
        initLabel();
        initImagePath(imagePaths);
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        userFaceUrl = SharedPreferencesHelper.getPrefString(this, "userface", "");
        mUserPhone = SharedPreferencesHelper.getPrefString(this, "userPhone", "");
        initToolbar();
        initHide();
        // Runs last because it reads mUserPhone and userFaceUrl, which are loaded just above.
        requestInfo();
    }

    private void initHide() {
        // Other roles leave both sections as the layout set them.
        switch (AppUMS.isUserRole(this, mComeFrom)) {
            case "3":
                lltUserTrans.setVisibility(View.GONE);
                lltLable.setVisibility(View.VISIBLE);
                break;
            case "4":
                lltUserTrans.setVisibility(View.VISIBLE);
                lltLable.setVisibility(View.GONE);
                break;
        }
    }

    private void requestInfo() {
        // "mFrom" fetches the saved profile and shows a blocking HUD that userInfoSuccess or
        // onFailure dismisses; any other value fills the form from local preferences.
        if (mComeFrom.equals("mFrom")) {
            mPresenter.userInfo();
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        } else {
            String mNickname = SharedPreferencesHelper.getPrefString(this, "nickName", "");
            // A nickname equal to the phone number is not shown, which leaves the field empty.
            if (mNickname != null && !mUserPhone.equals(mNickname)) {
                mEtNickName.setText(mNickname);
            }
            switch (AppUMS.isUserRole(this, mComeFrom)) {
                case "3":
                    ImageLoader.getInstance().displayImage(userFaceUrl, mCivHeader, UserPhotoUtil.mUserEnterpriseImageOptions);
                    break;
                case "4":
                    ImageLoader.getInstance().displayImage(userFaceUrl, mCivHeader, UserPhotoUtil.mTransEnterpriseImageOptions);
                    break;
            }
        }
    }

    @Override
    protected void initListeners() {
        // The back arrow only finishes, so unsaved edits are dropped and no result is set.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择，新增证书
        mGvCertificate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Flags a certificate action and remembers the tapped cell; defaultImg tells the
                // permission callback whether the placeholder or a real image was tapped.
                whose = true;
                cerPosition = position;
                defaultImg = (String) adapterView.getItemAtPosition(position);
                rPermissions();
            }
        });
        mGvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the marker entry opens EnterLabelActivity, and the whole list, marker
                // included, is passed along. Taps on real labels do nothing here; their removal
                // comes through itemDeleteClick.
                if (mLabelData.get(position).getName().equals("888888")) {
                    Intent intent = new Intent(EnterpriseDataActivity.this, EnterLabelActivity.class);
                    intent.putExtra("label_data", (Serializable) mLabelData);
                    startActivityForResult(intent, LABEL_TYPE);
                }
            }
        });
        mEtNickName.addTextChangedListener(mNickNameWatcher);
        mEtNickNameEn.addTextChangedListener(mNickNameWatcherEn);
    }

    @OnClick({R.id.civ_header, R.id.tv_agreement, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_header:
                whose = false;
                rPermissions();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, TranslatorAgreementActivity.class));
                break;
            case R.id.btn_next:
                isEmpty();
                break;
        }
    }

    @Override
    public void itemDeleteClick(int position) {
        // The position maps directly into mLabelData because the label adapter was built on this
        // list.
        mLabelData.remove(position);
        mLabelAdapter.notifyDataSetChanged();
    }

    /**
     * 删除证书图标 点击监听
     */
    @Override
    public void ItemDeleteClickListener(int position) {
        // Rebuilding through initImagePath re-adds the placeholder when the last certificate is
        // deleted.
        imagePaths.remove(position);
        initImagePath(imagePaths);
    }

    private void rPermissions() {
        // Camera and storage are requested for either picker; the outcome reaches the granted or
        // denied method tagged with this request code.
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to MPermission, which dispatches to the annotated methods below
        // that carry the matching request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        if (whose) {
            // Works on a copy so the placeholder can be stripped without changing what the grid
            // shows.
            picutreList = (ArrayList) imagePaths.clone();
            cleanDefault(picutreList);
            // Tapping the placeholder opens a multi-select picker capped at 1 picture and
            // pre-marked with the current list. Tapping a real certificate previews the list from
            // that position. cerPosition can index the stripped copy because the placeholder only
            // exists when no real image does.
            if ("MINE_GIVEN".equals(defaultImg)) {
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true); // 是否显示拍照
                intent.setMaxTotal(1); // 最多选择照片数量
                intent.setSelectedPaths(picutreList); // 已选中的照片地址， 用于回显选中状态
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            } else {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
                intent.setCurrentItem(cerPosition);
                intent.setPhotoPaths(picutreList); // 已选中的照片地址， 用于回显选中状态
                startActivityForResult(intent, REQUEST_PREVIEW_CODE);
            }
        } else {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(true); // 是否显示拍照
            startActivityForResult(intent, REQUEST_CAMERA_FACE);
        }
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        ToastUtils.showShort(this, getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the form keeps its previous state.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 1 carries the cropped avatar; its path is stored before the upload starts,
                // and getImageFaceFile returns it.
                case 1:
                    mPhotoPath = CutPictureUtil.getCropPicturePath(this, data);
                    SVProgressHUD.showWithStatus(this, getString(R.string.data_submission));
                    mDataEditingPresenter.uploadFaceImage();
                    break;
                case REQUEST_CAMERA_FACE:
                    ArrayList<String> mPathList2 = data.getStringArrayListExtra("select_result");
                    // Only the first path is used, since the picker was opened in single mode.
                    String picturePath = mPathList2.get(0);
                    File userIcon = new File(picturePath);
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri photoUri = FileProvider.getUriForFile(this, "com.example.swp.suiyiliao.fileProvider", userIcon);
                        CutPictureUtil.cropImage(this, photoUri, true);
                    } else {
                        CutPictureUtil.cropImage(this, Uri.fromFile(userIcon), true);
                    }
                    break;
                case LABEL_TYPE:
                    // The editor's list replaces the current one, and initLabel then appends a
                    // fresh marker entry.
                    mLabelData.clear();
                    List<CommonBean.DataBean.DictsListBean> mLabelReturnData = (List<CommonBean.DataBean.DictsListBean>) data.getSerializableExtra("label_data");
                    mLabelData.addAll(mLabelReturnData);
                    initLabel();
                    break;
                case REQUEST_CAMERA_CODE://从相册选择证书
                    // Remote URLs are swapped for their disk-cache file when cached, so
                    // getImageFile can later work with a local file; uncached URLs are kept as
                    // they are.
                    ArrayList<String> pList = data.getStringArrayListExtra("select_result");
                    imagePaths.clear();
                    for (int i = 0; i < pList.size(); i++) {
                        String path = pList.get(i);
                        if (path.contains("http://") || path.contains("https://")) {
                            if (ImageLoader.getInstance().getDiskCache().get(path) == null) {
                                imagePaths.add(path);
                            } else {
                                imagePaths.add(ImageLoader.getInstance().getDiskCache().get(path).getPath());
                            }
                        } else {
                            imagePaths.add(path);
                        }
                    }
                    initImagePath(imagePaths);
                    break;
                case REQUEST_PREVIEW_CODE://证书预览
                    // Same conversion as above, applied to the list the preview screen returns
                    // under its own key.
                    ArrayList<String> showListPhoto = data.getStringArrayListExtra("preview_result");
                    imagePaths.clear();
                    for (int i = 0; i < showListPhoto.size(); i++) {
                        String path = showListPhoto.get(i);
                        if (path.contains("http://") || path.contains("https://")) {
                            if (ImageLoader.getInstance().getDiskCache().get(path) == null) {
                                imagePaths.add(path);
                            } else {
                                imagePaths.add(ImageLoader.getInstance().getDiskCache().get(path).getPath());
                            }
                        } else {
                            imagePaths.add(path);
                        }
                    }
                    initImagePath(imagePaths);
                    break;
            }
        }
    }

    private void initLabel() {
        // The marker's name and id are never sent, because getLabel skips names containing it, and
        // isEmpty counts it when requiring at least one real label.
        CommonBean.DataBean.DictsListBean dictsListBean = new CommonBean.DataBean.DictsListBean();
        dictsListBean.setName("888888");
        dictsListBean.setId(888888);
        mLabelData.add(dictsListBean);
        mLabelAdapter.notifyDataSetChanged();
    }

    private void initImagePath(List<String> imagePaths) {
        // Strips any old placeholder first so it never appears twice, then adds one only when the
        // list is empty. For example, [] becomes [MINE_GIVEN], while [a, MINE_GIVEN] becomes [a].
        cleanDefault(imagePaths);
        if (imagePaths.size() < 1) {
            imagePaths.add("MINE_GIVEN");
        }
        // A new adapter is built on each call on the same list object, so the delete listener has
        // to be set again every time.
        mPictureAdapter = new PictureTakeAdapter(this, imagePaths, R.layout.item_picture_license);
        mGvCertificate.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnItemDeleteClickListener(this);
    }

    /**
     * 清理默认图标
     */
    private void cleanDefault(List<String> imagePaths) {
        // Removing through the iterator lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<String> stuIter = imagePaths.iterator();
        while (stuIter.hasNext()) {
            if (stuIter.next().equals("MINE_GIVEN")) {
                stuIter.remove();
            }
        }
    }

    /**
     * 判断编辑之前是否为空
     */
    private void isEmpty() {
        // Checks run in order and stop at the first failure: the name, then at least one real
        // certificate, then for role "3" at least one label besides the marker (hence size <= 1),
        // then the agreement box. Only a fully valid form starts updateCertificate.
        if (TextUtils.isEmpty(mEtNickName.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.username_not_empty));
        } else {
            picutreList = (ArrayList) imagePaths.clone();
            cleanDefault(picutreList);
            if (picutreList.size() < 1) {
                SVProgressHUD.showErrorWithStatus(this, getString(R.string.certificate_not_empty));
            } else if (AppUMS.isUserRole(this, mComeFrom).equals("3") && mLabelData.size() <= 1) {
                SVProgressHUD.showErrorWithStatus(this, getString(R.string.interested_not_empty));
            } else if (!mCbAgreement.isChecked()) {
                SVProgressHUD.showErrorWithStatus(this, getString(R.string.register_agreement_not_empty));
            } else {
                mPresenter.updateCertificate();
            }
        }
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public void uploadFaceImageSuccess(UserFaceBean result) {
        // The HUD shown before the upload is dismissed whatever the code, and the server text is
        // shown in both cases.
        SVProgressHUD.dismiss(this);
        // Only a zero code replaces userFaceUrl, so a failed upload keeps the old avatar for
        // getHeader.
        if (result.getCode() == 0) {
            userFaceUrl = result.getData().getUrl();
            switch (AppUMS.isUserRole(this, mComeFrom)) {
                case "3":
                    ImageLoader.getInstance().displayImage(userFaceUrl, mCivHeader, UserPhotoUtil.mUserEnterpriseImageOptions);
                    break;
                case "4":
                    ImageLoader.getInstance().displayImage(userFaceUrl, mCivHeader, UserPhotoUtil.mTransEnterpriseImageOptions);
                    break;
            }
        }
        ToastUtils.showShort(this, result.getText());
    }

    @Override
    public String getUserType() {
        return AppUMS.isUserRole(this, mComeFrom);
    }

    /**
     * The profile fields this screen does not edit return null.
     */
    @Override
    public String getUserDescription() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getHeader() {
        return userFaceUrl;
    }

    @Override
    public String getRealName() {
        return null;
    }

    @Override
    public String getCardType() {
        return null;
    }

    @Override
    public String getCardNumber() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public StringBuilder getLabel() {
        // Joins the ids of real labels with commas, skipping any name that contains the marker,
        // and leaves out the comma only at index 0. For example, ids 5 and 7 followed by the
        // marker give "5,7".
        StringBuilder sbLabel = new StringBuilder();
        String label;
        for (int i = 0; i < mLabelData.size(); i++) {
            if (!mLabelData.get(i).getName().contains("888888")) {
                if (i == 0) {
                    label = mLabelData.get(i).getId() + "";
                } else {
                    label = "," + mLabelData.get(i).getId();
                }
                sbLabel.append(label);
            }
        }
        return sbLabel;
    }

    @Override
    public String getSex() {
        return null;
    }

    @Override
    public String getCountry() {
        return null;
    }

    @Override
    public String getCertificateUrl() {
        return imageAttrs;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getMotherTongue() {
        return null;
    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public String getCompName() {
        return mEtNickName.getText().toString().trim();
    }

    @Override
    public String getGlobalRoaming() {
        return null;
    }

    @Override
    public String getAudio() {
        return null;
    }

    @Override
    public String getCompNameEn() {
        return mEtNickNameEn.getText().toString().trim();
    }

    @Override
    public String getPType() {
        return null;
    }

    private ArrayList<String> images = new ArrayList<>(1);

    /**
     * images is a field and is cleared on each call, so it holds only the latest cropped path.
     */
    @Override
    public List<String> getImageFaceFile() {
        images.clear();
        images.add(mPhotoPath);
        return images;
    }

    @Override
    public List<String> getImageFile() {
        // Builds the upload list from a placeholder-free copy, replacing each remote URL with its
        // disk-cache file path. The submission HUD is shown only when every path resolves. If any
        // step throws, for example a remote URL with no cache entry, the HUD is dismissed, a toast
        // asks the user to check the file, and the paths gathered before the failure are returned.
        ArrayList<String> image = new ArrayList<>();
        try {
            picutreList = (ArrayList) imagePaths.clone();
            cleanDefault(picutreList);
            image.clear();
            for (int i = 0; i < picutreList.size(); i++) {
                String urlMnt;
                if (picutreList.get(i).contains("http://") || picutreList.get(i).contains("https://")) {
                    urlMnt = ImageLoader.getInstance().getDiskCache().get(picutreList.get(i)).getPath();
                } else {
                    urlMnt = picutreList.get(i);
                }
                image.add(urlMnt);
            }
            SVProgressHUD.showWithStatus(this, getString(R.string.data_submission));
        } catch (Exception e) {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, getString(R.string.please_check_to_see_if_it_exists));
        }
        return image;
    }

    @Override
    public void userInfoSuccess(UserDataBean result) {
        // Both branches dismiss the HUD from requestInfo; only a zero code copies the server
        // profile into the form.
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            userInfoBean = result.getData().getUserInfo();
            setUserInfo();
        } else {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void uploadAudioSuccess(UserFaceBean result) {

    }

    @Override
    public void modifyUserInfo(ResultBean result) {
        // On success the name is stored both as nickname and company name. The avatar is stored
        // only when it is neither empty nor the literal "null".
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            SharedPreferencesHelper.setPrefString(this, "nickName", mEtNickName.getText().toString().trim());
            SharedPreferencesHelper.setPrefString(this, "compName", mEtNickName.getText().toString().trim());
            if (!TextUtils.isEmpty(userFaceUrl) && !userFaceUrl.equals("null")) {
                SharedPreferencesHelper.setPrefString(this, "userface", userFaceUrl);
            }
            UpdateUserInfoUtil.updateUserInfo(mEtNickName.getText().toString().trim(), userFaceUrl);
            // The "3" and "4" flows also store the user type and open their home screen, while any
            // other caller gets a local broadcast and RESULT_OK. Every success path then finishes
            // this screen.
            if (mComeFrom.equals("3")) {
                SharedPreferencesHelper.setPrefString(this, "userType", "3");
                ToastUtils.showShort(this, getString(R.string.congratulations_register_success));
                Intent intent = new Intent(this, HomeEnterpriseTranslateActivity.class);
                intent.putExtra("editSuccess", true);
                startActivity(intent);
            } else if (mComeFrom.equals("4")) {
                SharedPreferencesHelper.setPrefString(this, "userType", "4");
                ToastUtils.showShort(this, getString(R.string.congratulations_register_success));
                startActivity(new Intent(this, HomeInterpreterActivity.class));
            } else {
                sendBroadCast();
                ToastUtils.showShort(this, result.getText());
                Intent it = new Intent();
                setResult(RESULT_OK, it);
            }
            finish();
        } else {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void downloadH5Success(H5ShareBean result) {

    }

    /**
     * 发送广播
     */
    private void sendBroadCast() {
        Intent intent = new Intent();
        // Sent through LocalBroadcastManager, so only receivers registered in this process for
        // this action get it.
        intent.setAction("com.syl.recommend.enterprise");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void updateCertificateSuccess(CertificateBean result) {
        if (result.getCode() == 0) {
            // imageAttrs must be stored before modifyUserInfo, since getCertificateUrl returns it
            // during that call.
            imageAttrs = result.getData().getImageAttrs();
            mPresenter.modifyUserInfo();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    /**
     * 设置各种值
     */
    private void setUserInfo() {
        // Roles other than "3" and "4" leave the avatar view untouched.
        if (AppUMS.isUserRole(this, mComeFrom).equals("3")) {
            ImageLoader.getInstance().displayImage(userInfoBean.getFace(), mCivHeader, UserPhotoUtil.mUserEnterpriseImageOptions);
        } else if (AppUMS.isUserRole(this, mComeFrom).equals("4")) {
            ImageLoader.getInstance().displayImage(userInfoBean.getFace(), mCivHeader, UserPhotoUtil.mTransEnterpriseImageOptions);
        }
        if (userInfoBean.getNickName() != null && !userInfoBean.getNickName().equals("null")) {
            mEtNickName.setText(userInfoBean.getNickName());
        }
        if (userInfoBean.getCompNameEn() != null && !userInfoBean.getCompNameEn().equals("null")) {
            mEtNickNameEn.setText(userInfoBean.getCompNameEn());
        }
        mLabelData.clear();
        // Tag names and ids are split and paired by index. The loop runs over the name count, so
        // the id string needs at least as many entries. Pairs where either side is empty or the
        // literal "null" are skipped; for example, names "A,,C" with ids "1,2,3" give A=1 and C=3.
        if (userInfoBean.getTags() != null && !TextUtils.isEmpty(userInfoBean.getTags())) {
            //sbTag必须保证与tag一一对应
            String[] lableArray = userInfoBean.getSbTag().split(",");
            String[] lableIdStrArray = userInfoBean.getTags().split(",");
            for (int i = 0; i < lableArray.length; i++) {
                String purl = lableArray[i];
                String purlId = lableIdStrArray[i];
                if (!purl.equals("") && !purl.equals("null") && !purlId.equals("") && !purlId.equals("null")) {
                    CommonBean.DataBean.DictsListBean lable = new CommonBean.DataBean.DictsListBean();
                    lable.setName(purl);
                    lable.setId(Integer.valueOf(purlId));
                    mLabelData.add(lable);
                }
            }
        }
        imagePaths.clear();
        if (userInfoBean.getUrl() != null) {
            // Certificate URLs come as one comma-separated string; empty parts are dropped, and
            // initImagePath below adds the placeholder if none remain.
            String[] certificateStrArray = userInfoBean.getUrl().split(",");
            for (int i = 0; i < certificateStrArray.length; i++) {
                String purl = certificateStrArray[i];
                if (!purl.equals("")) {
                    imagePaths.add(purl);
                }
            }
        }
        // The marker is appended after the server labels, so it is always last.
        initLabel();
        initImagePath(imagePaths);
        mLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        // The HUD is always dismissed, but no toast is shown for a screen that is already closing.
        if (!isFinishing()) {
            L.e(failedMessage);
            ToastUtils.showShort(this, getString(R.string.no_network_or_lang_time));
        }
    }

    /**
     * Caps the name at 50 characters. before is the length prior to the edit and insertCur the
     * edit start, so insertCur + 50 - before is where the allowed part of the insertion ends. For
     * example, with 48 characters and 5 pasted at position 48, the text reaches 53, and characters
     * from 48 + 50 - 48 = 50 up to the cursor at 53 are deleted, leaving 50.
     */
    private TextWatcher mNickNameWatcher = new TextWatcher() {
        private int editEnd;
        private int insertCur;
        private CharSequence temp;
        private int before;

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            before = mEtNickName.getText().toString().length();
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
            insertCur = i;
        }

        public void afterTextChanged(Editable editable) {
            editEnd = mEtNickName.getSelectionEnd();
            if (temp.length() > 50) {
                editable.delete(insertCur + 50 - before, editEnd);
                mEtNickName.setTextKeepState(editable);
            }
            int len = editable.toString().length();
            // Reaching the cap, whether by typing or by the trim above, shows a notice and hides
            // the keyboard.
            if (len >= 50) {
                ToastUtils.showShort(EnterpriseDataActivity.this, EnterpriseDataActivity.this.getString(R.string.app_enter_company_max_length));
                KeyBoardUtils.hideInputForce(EnterpriseDataActivity.this);
            }
        }
    };
    /**
     * Same 50-character cap and notice as mNickNameWatcher, applied to the English name field.
     */
    private TextWatcher mNickNameWatcherEn = new TextWatcher() {
        private int editEnd;
        private int insertCur;
        private CharSequence temp;
        private int before;

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            before = mEtNickNameEn.getText().toString().length();
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
            insertCur = i;
        }

        public void afterTextChanged(Editable editable) {
            editEnd = mEtNickNameEn.getSelectionEnd();
            if (temp.length() > 50) {
                editable.delete(insertCur + 50 - before, editEnd);
                mEtNickNameEn.setTextKeepState(editable);
            }
            int len = editable.toString().length();
            if (len >= 50) {
                ToastUtils.showShort(EnterpriseDataActivity.this, EnterpriseDataActivity.this.getString(R.string.app_enter_company_max_length));
                KeyBoardUtils.hideInputForce(EnterpriseDataActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // This method and filterViewByIds name the same two fields, once by id and once as views,
        // so they should be changed together.
        int[] ids = new int[]{R.id.et_nick_name, R.id.et_nick_name_en};
        return ids;
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = new View[]{mEtNickName, mEtNickNameEn};
        return views;
    }
}

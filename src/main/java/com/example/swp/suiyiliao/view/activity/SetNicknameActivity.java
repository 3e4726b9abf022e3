/*
 * Lets the user choose an avatar and a nickname, or skip straight to the home screen. Tapping the
 * avatar requests camera and storage permissions and opens a single-photo picker. The chosen file
 * goes to a cropper, and the cropped file is uploaded through DataEditingPresenter, whose success
 * callback keeps the returned URL in mFace and shows it. Commit calls UpdateNicknamePresenter; on
 * a success code the nickname and face URL are saved to preferences and the home screen opens. The
 * getters of the two view interfaces supply the presenters' inputs, and the callbacks carry back
 * their results.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.activity.home.HomeActivity;
import com.example.swp.suiyiliao.bean.H5ShareBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserFaceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.iviews.IDataEditingView;
import com.example.swp.suiyiliao.iviews.IUpdateNicknameView;
import com.example.swp.suiyiliao.presenter.DataEditingPresenter;
import com.example.swp.suiyiliao.presenter.UpdateNicknamePresenter;
import com.example.swp.suiyiliao.utils.CutPictureUtil;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UpdateUserInfoUtil;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 设置昵称
 */
public class SetNicknameActivity extends BaseAppCompatActivity implements IDataEditingView, IUpdateNicknameView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.et_nickname)
    EditText mEtNickname;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Path of the cropped avatar, set only when a crop result arrives; commit is refused while it
     * is empty.
     */
    private String mPhotoPath;
    private DataEditingPresenter mEditingPresenter;
    private UpdateNicknamePresenter mPresenter;
    /**
     * Request code for the photo picker; the crop result is matched as request code 1 in
     * onActivityResult, so this value must stay different from 1.
     */
    private static final int REQUEST_CAMERA_FACE = 2;
    /**
     * mFace holds the URL returned by the avatar upload; mUserId is read from the "userID"
     * preference and is "" when that key is absent.
     */
    private String mFace, mUserId;
    /**
     * Reused list that getImageFaceFile refills on each call.
     */
    private List<String> images=new ArrayList<>(1);
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Hides the title and turns the right-hand text into a gray skip action on a transparent
        // bar.
        mTvTitle.setVisibility(View.GONE);
        mLltTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.app_skip));
        mTvRight.setTextColor(getResources().getColor(R.color.color_gray_91abcb));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Both presenters get this activity as context and as their view; commit and the crop
        // result call them, so they must exist before either can happen.
        mPresenter=new UpdateNicknamePresenter(this);
        mPresenter.attachView(this);
        mEditingPresenter=new DataEditingPresenter(this);
        mEditingPresenter.attachView(this);
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        // From here on, every edit passes through the 8-character cap in mNicknameWatcher.
        mEtNickname.addTextChangedListener(mNicknameWatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are null until this call fills them from the content view.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.civ_header, R.id.iv_back, R.id.btn_commit,R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_header://头像
                rPermissionsFace();
                break;
            case R.id.iv_back://返回
                this.finish();
                break;
            case R.id.btn_commit://提交
                // The avatar is checked before the nickname. A nickname of "  " trims to empty and
                // is rejected.
                if (TextUtils.isEmpty(mPhotoPath)) {
                    ToastUtils.showShort(this, getString(R.string.app_choice_header));
                    return;
                }
                if (TextUtils.isEmpty(mEtNickname.getText().toString().trim())) {
                    ToastUtils.showShort(this,getString(R.string.username_not_empty));
                    return;
                }
                // The HUD stays up until updateNicknameSuccess or onFailure dismisses it or
                // replaces it with an error.
                SVProgressHUD.showWithStatus(this,getString(R.string.data_submission));
                mPresenter.updateNickname();
                break;
             case R.id.tv_right://跳过
                 // Skip saves nothing and removes this screen from the back stack.
                 startActivity(new Intent(this, HomeActivity.class));
                 this.finish();
                 break;
        }
    }

    private void rPermissionsFace() {
        try {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits one combined boolean for both permissions, true only when both
            // are granted.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                PhotoPickerIntent intent = new PhotoPickerIntent(SetNicknameActivity.this);
                                // Single-select mode with a camera option, so the result list is
                                // expected to hold one path.
                                intent.setSelectModel(SelectModel.SINGLE);
                                intent.setShowCarema(true);
                                startActivityForResult(intent, REQUEST_CAMERA_FACE);
                            } else {
                                ToastUtils.showShort(SetNicknameActivity.this,getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
                            }
                        }
                    });
        } catch (Exception e) {
            // Any failure while requesting permissions is only logged; the picker does not open.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker or crop, are ignored.
        switch (resultCode){
            case Activity.RESULT_OK:
                switch (requestCode){
                    case REQUEST_CAMERA_FACE://头像
                        List<String> photos = data.getStringArrayListExtra("select_result");
                        final File file = new File(photos.get(0));
                        if (Build.VERSION.SDK_INT >= 24) {
                            Uri uri = FileProvider.getUriForFile(this, "com.example.swp.suiyiliao.fileProvider", file);
                            CutPictureUtil.cropImage(this, uri, true);
                        } else {
                            Uri uri = Uri.fromFile(file);
                            CutPictureUtil.cropImage(this, uri, true);
                        }
                        break;
                    // Request code 1 is handled as the finished crop.
                    case 1://裁切完成
                        mPhotoPath = CutPictureUtil.getCropPicturePath(this, data);
                        SVProgressHUD.showWithStatus(this,getString(R.string.data_submission));
                        // The upload reads mPhotoPath through getImageFaceFile, which is why the
                        // path is stored before this call.
                        mEditingPresenter.uploadFaceImage();
                        break;
                }
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_nickname};
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mEtNickname};
    }

    @Override
    public String getUserId_2() {
        // Supplies the user id read from preferences in initData.
        return mUserId;
    }

    @Override
    public String getAudio() {
        // This screen uploads no audio and sets no type, so these two getters return null.
        return null;
    }

    @Override
    public String getPType() {
        return null;
    }

    @Override
    public List<String> getImageFaceFile() {
        // Clearing first keeps exactly one entry. After two crops, the list holds only the second
        // path.
        images.clear();
        images.add(mPhotoPath);
        return images;
    }

    @Override
    public void uploadFaceImageSuccess(UserFaceBean result) {
        SVProgressHUD.dismiss(this);
        // Code 0 means success, and the URL is kept for commit. Any other code shows the server
        // text and leaves mFace unchanged.
        if (result.getCode()==0){
            mFace=result.getData().getUrl();
            ImageLoader.getInstance().
                    displayImage(mFace,mCivHeader,UserPhotoUtil.mUserImageGGOptions);
        }else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    @Override
    public void uploadAudioSuccess(UserFaceBean result) {

    }

    @Override
    public void downloadH5Success(H5ShareBean result) {

    }

    private TextWatcher mNicknameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Typing "abcdefghi" sets the text to "abcdefgh", puts the cursor at 8 and shows the
            // limit error. The setText call runs this method again with length 8, so it does not
            // recurse further.
            if (charSequence.length()>8){
                mEtNickname.setText(charSequence.toString().substring(0,8));
                mEtNickname.setSelection(8);
                SVProgressHUD.showErrorWithStatus(SetNicknameActivity.this,getString(R.string.app_max_nickname));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public String getNickname() {
        return mEtNickname.getText().toString().trim();
    }

    @Override
    public String getFace() {
        return mFace;
    }

    @Override
    public void updateNicknameSuccess(ResultBean result) {
        // On code 0, the face URL and trimmed nickname are stored under "userface" and "nickName"
        // and passed to UpdateUserInfoUtil before home opens. Otherwise the HUD shows the server's
        // error text.
        if (result.getCode()==0){
            SVProgressHUD.dismiss(this);
            SharedPreferencesHelper.setPrefString(this,"userface",mFace);
            SharedPreferencesHelper.setPrefString(this,"nickName",mEtNickname.getText().toString().trim());
            UpdateUserInfoUtil.updateUserInfo(mEtNickname.getText().toString().trim(),mFace);
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // The HUD and the network notice are skipped once the activity is finishing.
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

/*
 * Runs a feedback screen where the user picks a feedback type from a popup, types up to 300
 * characters and attaches up to three photos shown in a grid, then submits. A HelpPresenter,
 * created in initData, loads the list of common problems shown on the page and sends the report.
 * It answers through commonProblemSuccess, reportUploadImageSuccess, reportSuccess or onFailure.
 * On submit, any attached photos are uploaded first, and the returned URLs are stored so the
 * following report call can read them through getUrl and getUrlSLT. imagePaths holds the picked
 * paths plus a marker entry "000000"; tapping that entry opens the picker, and it is dropped once
 * three photos are chosen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.FeedBackAdapter;
import com.example.swp.suiyiliao.adapter.HelpFeedAdapter;
import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IHelpView;
import com.example.swp.suiyiliao.presenter.HelpPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 *反馈系
 */
public class FeedbackActivity extends BaseAppCompatActivity implements IHelpView {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.ll_type)
    LinearLayout mLlType;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_content_number)
    TextView mTvContentNumber;
    @Bind(R.id.gv_image)
    GridView mGvImage;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * adapter
     **/
    private FeedBackAdapter photoAdapter;
    /**
     * Created and attached in initData, so its callbacks can only arrive after that point.
     */
    private HelpPresenter mPresenter;
    //上传的图片URL及缩略图URL
    private String url, urlSLT,userId;
    /**
     * Passed to the grid adapter, to the picker as the already selected paths, and to the preview.
     * Every change to it is followed by notifyDataSetChanged or a new adapter so the grid shows
     * it.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * 拍照返回RequestCode
     **/
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * 图片预览返回RequestCode
     **/
    private static final int REQUEST_PREVIEW_CODE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated view binder and wires the @OnClick handler
        // for the type row and commit button.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle("我要反馈");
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
        mGvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                requestPermissions(parent,position);

            }
        });
        // The marker is kept only while there is room for another photo. With more than three
        // entries it is dropped; otherwise it is appended as the grid's last item.
        if (imagePaths.size() > 3 && imagePaths.contains("000000")) {
            imagePaths.remove("000000");
        } else {
            imagePaths.add("000000");
        }
        photoAdapter = new FeedBackAdapter(this, imagePaths, R.layout.item_task_certificate);
        mGvImage.setAdapter(photoAdapter);
        photoAdapter.setListener(new FeedBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        imagePaths.remove(position);
                        // Deleting from a full set of three photos leaves two and no marker, so
                        // the marker is re-added. Example: 3 photos → remove one → 2 → marker
                        // appended → 3 items, the last one reopening the picker.
                        if (imagePaths.size() == 2 && !imagePaths.contains("000000")) {
                            imagePaths.add("000000");
                        }
                        photoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mEtContent.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        mPresenter = new HelpPresenter(this);
        mPresenter.attachView(this);
        // Integer division of pixel width by dpi gives the whole number of inches across the
        // screen. Example: 1080 px / 480 dpi = 2, which is raised to the minimum of 3.
        int numColmuns=getResources().getDisplayMetrics().widthPixels /getResources().getDisplayMetrics().densityDpi;
        if (numColmuns<3){
            numColmuns=3;
        }
        mGvImage.setNumColumns(numColmuns);
        // Empty string when no user id has been stored.
        userId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        // The result arrives in commonProblemSuccess, which fills the common problem list.
        mPresenter.commonProblem();
    }

    @OnClick({R.id.ll_type, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                showPopupWindow(mLlType);
                break;
            case R.id.btn_commit:
                // Only the trimmed text is checked; an unselected type does not block submission.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtils.showShort(FeedbackActivity.this, "请您描述下你遇到的问题！");
                } else {
                    // The progress overlay is shown before either request and covers the whole
                    // upload-then-report chain.
                    SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                    // A size above 1 means at least one real photo. The marker alone gives size 1,
                    // and three photos with the marker removed give size 3, which still uploads.
                    if (imagePaths != null && imagePaths.size() > 1) {
                        mPresenter.reportUploadImage();
                    } else {
                        mPresenter.report();
                    }

                }
                break;
        }
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mEtContent};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content};
    }

    /**
     * 内容输入的监听
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;//当前文本
        private int max =10;
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        private int insertCur;
        private int before;
        private int end;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Reads the length before the edit into the field, which afterTextChanged uses; the
            // onTextChanged parameter of the same name is a different variable.
            before = mEtContent.getText().toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The counter shows the raw length, so it can briefly read above 300 before
            // afterTextChanged trims the text.
            mTvContentNumber.setText(s.length() + "/300");
            temp = s;
            end= start+count-1;
            // Start offset of the inserted text, used as the base for trimming.
            insertCur=start;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtContent.getSelectionStart();
            editEnd = mEtContent.getSelectionEnd();
            if (temp.length() > 300) {
                // 记录删除位置
                int position = mEtContent.getSelectionEnd();
                // Keeps only as many inserted characters as fit within 300 and deletes the rest up
                // to the cursor. Example: length 298, five characters pasted at offset 10, giving
                // length 303 with the cursor at 15; the code deletes from 10+300-298=12 to 15,
                // leaving 300.
                s.delete(insertCur+300-before, editEnd);
                // setTextKeepState rewrites the text without resetting the cursor and selection.
                mEtContent.setTextKeepState(s);
            }
        }
    };
    /**
     * 选择反馈类型的弹窗
     */
    private void showPopupWindow(View v) {
        View popView = View.inflate(this, R.layout.feed_back_popup_window, null);
        final TextView tvPersonalUser = (TextView) popView.findViewById(R.id.tv_personal_user);
        final TextView tvPersonalTranslationUser = (TextView) popView.findViewById(R.id.tv_personal_translation_user);
        final TextView tvEnterpriseUser = (TextView) popView.findViewById(R.id.tv_enterprise_user);
        final TextView tvEnterpriseTranslationUser = (TextView) popView.findViewById(R.id.tv_enterprise_translation_user);
        final TextView tvOther = (TextView) popView.findViewById(R.id.tv_other);
        // Full screen width, height of its content.
        final PopupWindow popWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes touch and key input and closes on back or an outside tap
        // instead of passing them to the activity.
        popWindow.setFocusable(true);
        tvPersonalUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option copies its own label into mTvType, which getType later sends as the
                // feedback type.
                mTvType.setText(tvPersonalUser.getText().toString().toString());
                popWindow.dismiss();
            }
        });
        tvPersonalTranslationUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvType.setText(tvPersonalTranslationUser.getText().toString().trim());
                popWindow.dismiss();
            }
        });
        tvEnterpriseUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvType.setText(tvEnterpriseUser.getText().toString().trim());
                popWindow.dismiss();
            }
        });
        tvEnterpriseTranslationUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvType.setText(tvEnterpriseTranslationUser.getText().toString().trim());
                popWindow.dismiss();
            }
        });
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvType.setText(tvOther.getText().toString().trim());
                popWindow.dismiss();
            }
        });
        ColorDrawable dw = new ColorDrawable(Color.rgb(242, 242, 242));
        popWindow.setBackgroundDrawable(dw);
        // Anchored directly below the tapped type row.
        popWindow.showAsDropDown(v);
    }

    //请求拍照和存储权限后选择或预览照片
    private void requestPermissions(final AdapterView<?> parent,final int position) {
        try {
            RxPermissions rxPermissions = new RxPermissions(this);
            // Both permissions are requested together; RxPermissions emits true only when all of
            // them are granted.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        String imgs = (String) parent.getItemAtPosition(position);
                        // The marker entry opens the multi-select picker; any other entry opens a
                        // preview of the photos starting at the tapped one.
                        if (("000000").equals(imgs)) {
                            PhotoPickerIntent intent = new PhotoPickerIntent(FeedbackActivity.this);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(true); // 是否显示拍照
                            // Caps the selection at three photos, matching the grid's three-photo
                            // limit.
                            intent.setMaxTotal(3); // 最多选择照片数量
                            intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                            startActivityForResult(intent, REQUEST_CAMERA_CODE);
                        } else {
                            PhotoPreviewIntent intent = new PhotoPreviewIntent(FeedbackActivity.this);
                            intent.setCurrentItem(position);
                            intent.setPhotoPaths(imagePaths);
                            // The preview returns the list as it stands after the preview, under
                            // "preview_result".
                            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                        }
                    } else {
                        Toast.makeText(FeedbackActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves imagePaths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    loadAdapter(data.getStringArrayListExtra("select_result"));
                    break;
                case REQUEST_PREVIEW_CODE:
                    loadAdapter(data.getStringArrayListExtra("preview_result"));
                    break;
            }
        }
    }

    private void loadAdapter(ArrayList<String> paths) {
        // Rebuilds imagePaths from the returned list rather than merging, so photos removed in the
        // picker or preview disappear from the grid.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // Strips a marker passed back from the picker, because imagePaths, marker included, was
        // given as the selected paths.
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        if (paths.contains("null")) {
            paths.remove("null");
        }
        // The marker always goes last, so the add entry stays at the end of the grid.
        paths.add("000000");
        imagePaths.addAll(paths);
        //imagePaths只能添加3个图片，多加隐藏
        if (imagePaths.size() > 3 && imagePaths.contains("000000")) {
            imagePaths.remove("000000");
        }
        // A new adapter is built on the rebuilt list, and its delete listener is registered again
        // with the same rule as in initListeners.
        photoAdapter = new FeedBackAdapter(FeedbackActivity.this, imagePaths, R.layout.item_task_certificate);
        mGvImage.setAdapter(photoAdapter);
        photoAdapter.setListener(new FeedBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        imagePaths.remove(position);
                        if (imagePaths.size() == 2 && !imagePaths.contains("000000")) {
                            imagePaths.add("000000");
                        }
                        photoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public String getKeyWord() {
        // Fixed values handed to the presenter through IHelpView.
        return "";
    }

    @Override
    public String getIndex() {
        return "0";
    }

    @Override
    public String getNumber() {
        return "20";
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getType() {
        // Empty until a type is chosen from the popup.
        return mTvType.getText().toString().trim();
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public String getUrl() {
        // Returns "" instead of null when no upload has stored a URL, as when the report is sent
        // without photos.
        return TextUtils.isEmpty(url)?"":url;
    }

    @Override
    public String getUrlSLT() {
        return TextUtils.isEmpty(urlSLT)?"":urlSLT;
    }

    @Override
    public List<String> getImageFile() {
        // This removes the marker from a copy, not from imagePaths itself. The grid's list keeps
        // its marker after the call.
        ArrayList<String> files = new ArrayList<>(imagePaths);
        if (files.contains("000000")) {
            files.remove("000000");
        }
        return files;
    }

    @Override
    public void reportUploadImageSuccess(ReportUploadBean result) {

        if (result.getCode()==0){
            // Stores the uploaded image and thumbnail URLs before report is called, because report
            // reads them through getUrl and getUrlSLT.
            url=result.getData().getUrl();
            urlSLT=result.getData().getUrl_slt();
            mPresenter.report();
        }else {
            // A non-zero code shows the same network message as a failed request, and no report is
            // sent.
            NetWorkLinstener.noWorkOrlangTime(FeedbackActivity.this);
        }
    }

    @Override
    public void commonProblemSuccess(final HelpBean result) {
        if (result.getCode() == 0) {
            //常见问题列表，点击查看详情
            ListView lvProblem = (ListView) findViewById(R.id.lv_problem);
            lvProblem.setAdapter(new HelpFeedAdapter(this, result.getData().getHelpList(), R.layout.item_help_feed));
            lvProblem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(FeedbackActivity.this, CommonProblemActivity.class);
                    // Passes the tapped help entry to CommonProblemActivity under the key
                    // "feed_back".
                    intent.putExtra("feed_back", result.getData().getHelpList().get(position));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void reportSuccess(ResultBean result) {
        if (result.getCode()==0){
            final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
            // The dialog is shown before its window content is replaced, because AlertDialog sets
            // up its own content when it is first shown.
            mDialog.show();
            Window window = mDialog.getWindow();
            window.setContentView(R.layout.report_dialog);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            TextView tvClose = (TextView) window.findViewById(R.id.tv_close);
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    // Closing the success dialog also closes the feedback screen.
                    finish();
                }
            });
        }else {
            // Shows the server's text in place of the progress overlay.
            SVProgressHUD.showErrorWithStatus(FeedbackActivity.this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Network failures from any presenter request end with the same generic message.
        NetWorkLinstener.noWorkOrlangTime(FeedbackActivity.this);
    }
}

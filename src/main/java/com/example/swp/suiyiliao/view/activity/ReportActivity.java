/*
 * Screen where the user writes a report of up to 300 characters about a task and submits it
 * through ReportPresenter. initData creates and attaches the presenter, reads the user id from
 * shared preferences and the task id from the launching intent, and hooks up the text watcher. A
 * button click hides the keyboard and rejects blank text, then starts the request under a masking
 * HUD. The presenter answers through taskReportSuccess or onFailure, and the getters supply the
 * ids and the trimmed text through IReportView.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IReportView;
import com.example.swp.suiyiliao.presenter.ReportPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.IMMHelper;
import com.yilinrun.library.widget.TitleBar;

public class ReportActivity extends BaseAppCompatActivity implements IReportView {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_report)
    EditText etReport;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.btn_report)
    Button btnReport;
    @Bind(R.id.view_report)
    View viewReport;
    private ReportPresenter mPresenter;
    private String userId;
    private String taskId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.task_report));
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
        mPresenter = new ReportPresenter(this);
        mPresenter.attachView(this);
        // The counter starts at 0, and the watcher rewrites it on every edit.
        tvNumber.setText("(" + 0 + "/300" + getString(R.string.word) + ")");
        etReport.addTextChangedListener(mTextWatcher);
        // Falls back to an empty string when no user id has been saved. taskId is null if the
        // intent lacks the extra.
        userId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        taskId = getIntent().getStringExtra("taskId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // Limits the report text to 300 characters and updates the counter and button colour
    private TextWatcher mTextWatcher = new TextWatcher() {

        private CharSequence temp;
        private int before;
        private int editEnd;
        private int insertCur;//光标的位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Length before the edit. afterTextChanged uses it to work out how many of the new
            // characters still fit.
            before = etReport.getText().toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The parameter named before hides the field, so the field keeps the value set in
            // beforeTextChanged.
            tvNumber.setText("(" + s.length() + "/300" + getString(R.string.word) + ")");
            temp = s;
            insertCur = start;

        }

        @Override
        public void afterTextChanged(Editable s) {
            editEnd = etReport.getSelectionEnd();
            if (temp.length() > 300) {
                // Keeps only the characters that fit. For example, with 298 characters and 5
                // pasted at position 10, the cut runs from 10+300-298=12 to the cursor at 15,
                // leaving 300. The delete fires this watcher again, so the counter shows the
                // trimmed length.
                s.delete(insertCur + 300 - before, editEnd);
                etReport.setTextKeepState(s);
            }
            // temp still holds the pre-trim text here. The colour only shows whether anything was
            // typed; the button itself stays enabled.
            if (temp.length() > 0) {
                btnReport.setBackgroundResource(R.color.orange);
            } else {
                btnReport.setBackgroundResource(R.color.price_pop);
            }
        }
    };

    @OnClick(R.id.btn_report)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_report:
                IMMHelper.setIMM(this, etReport, false);
                isEmpty();
                break;
        }
    }

    /**
     * Trimmed, so whitespace-only text counts as empty and no request is sent.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(etReport.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.context_not_empty));
        } else {
            mPresenter.taskReport();
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        }
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getMyTaskId() {
        return taskId;
    }

    @Override
    public String getContent() {
        return etReport.getText().toString().trim();
    }

    @Override
    public void taskReportSuccess(ResultBean result) {
        // Code 0 is success: the HUD is closed, the server text is toasted and the screen closes.
        // Any other code replaces the HUD with an error showing the server text.
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
            this.finish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the network prompt if the activity is already closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CultureBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.imodel.ICultureHistoryModel;
import com.example.swp.suiyiliao.imodel.Impl.CultureHistoryModelImpl;
import com.example.swp.suiyiliao.iviews.ICultureHistoryView;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yilinrun.library.widget.TitleBar;

/**
 * 国家地区的文化历史（type "0"）或语言（type "1"）介绍。extras：tagName（国家名，也是查询条件）、type、
 * share_url（分享链接）、share_content（分享文字，仅文化历史有）
 */
public class CultureHistoryActivity extends BaseAppCompatActivity implements ICultureHistoryView {

    private TitleBar mTitleBar;
    private TextView mTvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_culture_history;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        // The title string is formatted with the tagName, which is also the query key.
        mTitleBar.setTitle(getString("0".equals(getType()) ? R.string.screens_culture_history : R.string.screens_language_intro, getCultureId()));
        mTvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addAction(new TitleBar.ImageAction(R.mipmap.share) {
            @Override
            public void performAction(View view) {
                String content = getIntent().getStringExtra("share_content");
                // Language intros send no share_content, so the tagName is shared as the text
                // instead.
                new ShareAction(CultureHistoryActivity.this).withText(TextUtils.isEmpty(content) ? getCultureId() : content)
                        .withTargetUrl(getIntent().getStringExtra("share_url")).withTitle(getCultureId())
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .open();
            }
        });
    }

    @Override
    protected void initData() {
        SVProgressHUD.showWithStatus(this, getString(R.string.screens_loading));
        // Both tagName and type go to the server; type "0" asks for culture history, "1" for the
        // language intro.
        new CultureHistoryModelImpl().cultureHistory(getCultureId(), getType(), new ICultureHistoryModel.OnCultureHistory() {
            @Override
            public void onCultureHistorySuccess(CultureBean cultureBean) {
                cultureHistorySuccess(cultureBean);
            }

            @Override
            public void onCultureHistoryFailed(Exception e) {
                // The message is not shown; onFailure only closes the HUD and shows the generic
                // network prompt.
                onFailure("文化历史失败" + e.toString());
            }
        });
    }

    @Override
    public String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    public String getCultureId() {
        return getIntent().getStringExtra("tagName");
    }

    @Override
    public void cultureHistorySuccess(CultureBean result) {
        // Code 0 is success; any other code turns the HUD into an error showing the server text
        // instead of dismissing it.
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            mTvContent.setText(result.getData().getContent());
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String msg) {
        // The callback can arrive after the screen is closing; the HUD and prompt are skipped
        // then.
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

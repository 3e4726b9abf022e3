package com.example.swp.suiyiliao.view.activity;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;

/**
 * 企业翻译通话：与 CallActivity 相同的 extras（type 1 主叫、2 被邀请人、3 企业翻译官，RoomF、user_Old、translate_Old、
 * yx_accid、yx_TransAccid）；主叫方另带 face、company_nickname，在企业位显示所呼叫的企业
 */
public class AnsweringActivity extends CallActivity {

    @Override
    protected void initData() {
        super.initData();
        String companyName = getIntent().getStringExtra("company_nickname");
        // Runs after super.initData, so for a caller with a company name these values replace what
        // CallActivity showed.
        if ("1".equals(getIntent().getStringExtra("type")) && companyName != null) {
            mTvCompanyName.setText(companyName);
            Glide.with(this).load(getIntent().getStringExtra("face")).placeholder(R.mipmap.fanyi).error(R.mipmap.fanyi).into(mCivCompanyHeader);
        }
    }
}

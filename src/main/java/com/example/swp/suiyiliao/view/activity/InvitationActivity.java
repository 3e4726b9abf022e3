package com.example.swp.suiyiliao.view.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.ViewPagerFragmentAdapter;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.NavitationLayout;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.view.fragment.FanFragment;
import com.example.swp.suiyiliao.view.fragment.FollowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请关注或粉丝观看该直播
 */
public class InvitationActivity extends BaseAppCompatActivity implements FollowFragment.SelectedCallBack, FanFragment.SelectedCallBack {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;//右边图片
    @Bind(R.id.tv_right)
    TextView mTvRight;//右边文字
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.title_bar)
    NavitationLayout mTitleBar;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.activity_invitation)
    RelativeLayout mActivityInvitation;
    private List<Fragment> mFragments;
    /**
     * Tab labels in pager order. Index 0 must stay the follow tab, because onPageSelected treats
     * position 0 as follow.
     */
    private String[] title = {"关注", "粉丝"};
    private ViewPagerFragmentAdapter mAdapter;//关注和粉丝的数据适配器
    /**
     * Set only by the title bar's page listener. It picks which tab the select-all broadcast is
     * meant for.
     */
    private boolean isFollow = true;//true为关注  false为粉丝
    /**
     * One flag for both tabs. Switching tabs does not reset it, so the next tap toggles from the
     * state left by the other tab.
     */
    private boolean isAllSelected = false;//全部选中  true为已经全选   false为没有全选
    /**
     * Replaced by the fragment callbacks. Both start empty, so confirming before any selection
     * returns empty strings.
     */
    private List<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> myAttentionListNoPageBeen;
    private List<FanListNoPageBean.DataBean.MyFansListNoPageBean> myFansListNoPageBeen;
    private StringBuilder sbNickName;
    private StringBuilder sbInvitation;

    /**
     * Reused for every toggle. setAction and the is_follow_fan extra overwrite the previous values
     * each time.
     */
    private Intent mIntent;//全选/取消全选时发送的广播

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.app_invitation_see);//加载头标题
        mTvRight.setVisibility(View.VISIBLE);//加载头右边文字
        mTvRight.setText(R.string.app_all_selected);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setOnNaPageChangeListener(new NavitationLayout.OnNaPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    isFollow = true;
                } else {
                    isFollow = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        myAttentionListNoPageBeen = new ArrayList<>();
        myFansListNoPageBeen = new ArrayList<>();

        // Order must match title: FollowFragment at 0, FanFragment at 1.
        mFragments = new ArrayList<>();
        mFragments.add(FollowFragment.newInstance());//关注
        mFragments.add(FanFragment.newInstance());//粉丝
        mAdapter = new ViewPagerFragmentAdapter(getFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mTitleBar.setViewPager(this, title, mViewPager, R.color.price_pop, R.color.color_mine, 16, 16, 0, 40, true, R.color.red, 0.5f, 9.5f, 8);
        mTitleBar.setBgLine(this, 1, R.color.white);
        mTitleBar.setNavLine(this, 2, R.color.summer_camp_text_color, 0);

        mIntent = new Intent();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                this.finish();
                break;
            case R.id.btn_confirm://去邀请
                // Builds two parallel comma-separated strings, ids and nicknames, follows first
                // and then fans. E.g. follows a, b and fan c give "a,b,c".
                sbInvitation = new StringBuilder();
                sbNickName = new StringBuilder();

                String goodLanguage;//参数
                String goodNickName;

                //拼装关注的id和nick
                for (int i = 0; i < myAttentionListNoPageBeen.size(); i++) {
                    if (i == 0) {
                        // String concatenation writes a null id or nickname as the text null.
                        goodLanguage = "" + myAttentionListNoPageBeen.get(i).getAttention();
                        goodNickName = "" + myAttentionListNoPageBeen.get(i).getNickNameAttention();
                    } else {
                        goodLanguage = "," + myAttentionListNoPageBeen.get(i).getAttention();
                        goodNickName = "," + myAttentionListNoPageBeen.get(i).getNickNameAttention();
                    }
                    sbInvitation.append(goodLanguage);
                    sbNickName.append(goodNickName);
                }

                //拼装粉丝的id和nick
                for (int i = 0; i < myFansListNoPageBeen.size(); i++) {
                    if (i == 0) {
                        // The first fan gets a leading comma only if follow entries were already
                        // written, so the string never starts with a comma.
                        if (myAttentionListNoPageBeen.size() > 0) {
                            goodLanguage = "," + myFansListNoPageBeen.get(i).getFans();
                            goodNickName = "," + myFansListNoPageBeen.get(i).getNickNameFans();
                        } else {
                            goodLanguage = "" + myFansListNoPageBeen.get(i).getFans();
                            goodNickName = "" + myFansListNoPageBeen.get(i).getNickNameFans();
                        }
                    } else {
                        goodLanguage = "," + myFansListNoPageBeen.get(i).getFans();
                        goodNickName = "," + myFansListNoPageBeen.get(i).getNickNameFans();
                    }
                    sbInvitation.append(goodLanguage);
                    sbNickName.append(goodNickName);
                }

                // Both extras list entries in the same order. Both are "" when nothing is
                // selected.
                Intent intent = new Intent();
                intent.putExtra("show_rtags", sbInvitation.toString());
                intent.putExtra("show_nickname", sbNickName.toString());
                setResult(RESULT_OK, intent);//返回给上一个页面
                this.finish();
                break;
            case R.id.tv_right://全选/取消
                // is_follow_fan codes: 1 unselect follows, 2 unselect fans, 3 select follows, 4
                // select fans.
                if (isAllSelected) {//已全选，取消全选
                    mIntent.setAction("com.syl.create.room.all.unselected");
                    mTvRight.setText(R.string.app_all_selected);
                    if (isFollow) {//关注
                        mIntent.putExtra("is_follow_fan", "1");
                    } else {//粉丝
                        mIntent.putExtra("is_follow_fan", "2");
                    }
                } else {//未全选，全部选中
                    mIntent.setAction("com.syl.create.room.all.selected");
                    mTvRight.setText(R.string.qiehuan_quxiao);
                    if (isFollow) {//关注
                        mIntent.putExtra("is_follow_fan", "3");
                    } else {//粉丝
                        mIntent.putExtra("is_follow_fan", "4");
                    }
                }
                // Flipped before sending, so the flag always matches the action just broadcast.
                isAllSelected = !isAllSelected;
                sendBroadcast(mIntent);
                break;
        }
    }

    @Override
    public void selectedFan(List<FanListNoPageBean.DataBean.MyFansListNoPageBean> data) {//回调粉丝选中的数据
        // Keeps the list object passed in, not a copy, so later changes the fragment makes to it
        // reach the result.
        myFansListNoPageBeen = data;
        for (int i = 0; i < data.size(); i++) {
            L.e("粉丝选中的是=" + data.get(i).getNickNameFans());
        }
    }

    @Override
    public void selectedFollow(List<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> data) {//回调关注选中的数据
        // Same as selectedFan: the passed list itself is kept.
        myAttentionListNoPageBeen = data;
        for (int i = 0; i < data.size(); i++) {
            L.e("关注选中的是=" + data.get(i).getNickNameAttention());
        }
    }

}

package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.GroupUserAdapter;
import com.example.swp.suiyiliao.bean.AddAdminBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.library.util.PinYinKit;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yilinrun.library.widget.TitleBar;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 群成员：GroupDataActivity 传入 teamId，按昵称拼音首字母分组列出（群主、管理员带标记）
 */
public class GroupUserActivity extends BaseAppCompatActivity {

    private TitleBar mTitleBar;
    private ListView mLvMember;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_user;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.screens_group_members);
        mLvMember = (ListView) findViewById(R.id.lv_member);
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
    }

    @Override
    protected void initData() {
        TeamDataCache.getInstance().fetchTeamMemberList(getIntent().getStringExtra("teamId"), new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> members) {
                // A failed or null fetch leaves the list empty and shows no error.
                if (success && members != null) {
                    showMembers(members);
                }
            }
        });
    }

    private void showMembers(List<TeamMember> members) {
        ArrayList<AddAdminBean> list = new ArrayList<>();
        for (TeamMember tm : members) {
            AddAdminBean bean = new AddAdminBean();
            bean.setTeamMember(tm);
            // A local lookup that can return null for an uncached user, and then the account id is
            // shown as the name.
            NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(tm.getAccount());
            bean.setName(user != null ? user.getName() : tm.getAccount());
            bean.setSelfAdmin(tm.getType() == TeamMemberType.Owner);
            bean.setSelfManager(tm.getType() == TeamMemberType.Manager);
            String letter = "#";
            try {
                // An empty pinyin makes substring throw IndexOutOfBoundsException, which is caught
                // and leaves "#".
                letter = PinYinKit.getPingYin(bean.getName()).substring(0, 1).toUpperCase();
            } catch (BadHanyuPinyinOutputFormatCombination | IndexOutOfBoundsException e) {
                // 无法取拼音的昵称归入 "#"
            }
            // Digits, symbols and other non A–Z initials also go under "#".
            bean.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
            list.add(bean);
        }
        // 同一字母相邻，"#" 排在最后
        Collections.sort(list, new Comparator<AddAdminBean>() {
            @Override
            public int compare(AddAdminBean a, AddAdminBean b) {
                // '[' is the character right after 'Z', so "#" mapped to it sorts after every
                // letter; the sort is stable, so fetch order holds within a letter.
                return a.getSortLetters().replace('#', '[').compareTo(b.getSortLetters().replace('#', '['));
            }
        });
        mLvMember.setAdapter(new GroupUserAdapter(this, list, R.layout.item_group_user));
    }
}

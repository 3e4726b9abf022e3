/*
 * Manages a team's admins using the NIM SDK. initData reads the team id, adds a header row showing
 * the team creator from TeamDataCache, then fetches the member list. addTeamMembers keeps only
 * Manager members in managerLists, which feeds the adapter, and updates the count label. A swipe
 * on a row offers a cancel-manager action that calls TeamService.removeManagers and refetches on
 * success. The add button opens AddAdminActivity and refetches when it returns RESULT_OK.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.SetAdminAdapter;
import com.example.swp.suiyiliao.bean.GroupUserBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yilinrun.library.swipemenulistview.SwipeMenu;
import com.yilinrun.library.swipemenulistview.SwipeMenuCreator;
import com.yilinrun.library.swipemenulistview.SwipeMenuItem;
import com.yilinrun.library.swipemenulistview.SwipeMenuListView;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置管理员界面
 */
public class SetAdminActivity extends BaseAppCompatActivity {
    /**
     * Request code for AddAdminActivity. onActivityResult refetches only for this code combined
     * with RESULT_OK.
     */
    private static final int ADMIN_ADD_SUCCESS = 100;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.smlv_listview)
    SwipeMenuListView smlvListview;
    @Bind(R.id.btn_add_admin)
    Button btnAddAdmin;

    private SetAdminAdapter mAdapter;
    /**
     * Holds only Manager members. It is cleared and refilled on every fetch, and removeManagers
     * indexes into it by swipe position.
     */
    private List<GroupUserBean> managerLists;
    private String teamId;
    @Bind(R.id.tv_manager_number)
    TextView tvManagerNumber;


    /**
     * Each row gets exactly one menu item, so index 0 in the menu click listener is this
     * cancel-manager action.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {

            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(
                    getApplicationContext());
            // set item background
            openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.color_red_e35450)));
            // set item width
            openItem.setWidth(dp2px(85));
            // set item title
            openItem.setTitle(getString(R.string.app_cancel_manager));//标题
            // set item title fontsize
            openItem.setTitleSize(16);
            // set item title font color
            openItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(openItem);

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_admin;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(R.string.app_set_manager);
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
        // Null if the caller passes no "teamId". initTitle, the member fetch, removal and
        // AddAdminActivity all use this value.
        teamId = getIntent().getStringExtra("teamId");
        managerLists = new ArrayList<>();
        //创建HeadView
        View userMine = LayoutInflater.from(this).inflate(R.layout.item_set_admin, null);

        // The header uses the same item layout as manager rows. It is filled once here with the
        // creator and is not updated on later refetches.
        initTitle(userMine);
        // Added before setAdapter, as older ListView versions require for header views.
        smlvListview.addHeaderView(userMine);
        //获取群成员
        requestMembers();
        // Built over managerLists, which addTeamMembers clears and refills before calling
        // notifyDataSetChanged.
        mAdapter = new SetAdminAdapter(this, managerLists, R.layout.item_set_admin);
        smlvListview.setAdapter(mAdapter);

        smlvListview.setMenuCreator(creator);

        // The HUD is shown right after the removal request is issued. The success, failure and
        // exception callbacks in removeManagers all dismiss it.
        smlvListview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:

                        removeManagers(position);
                        SVProgressHUD.showWithStatus(SetAdminActivity.this, getString(R.string.app_manager_cancel));

                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void initTitle(View userMine) {
        // The header alone sets the admin sign icon, R.mipmap.sign_admin, and makes it visible.
        ImageView imageView = (ImageView) userMine.findViewById(R.id.iv_sign_admin);
        imageView.setImageResource(R.mipmap.sign_admin);
        imageView.setVisibility(View.VISIBLE);

        TextView textView = (TextView) userMine.findViewById(R.id.tv_nickname);
        HeadImageView headImageView = (HeadImageView) userMine.findViewById(R.id.hiv_head);

        //拿到群信息
        Team t = TeamDataCache.getInstance().getTeamById(teamId);
        // The team or the creator's user info may not be cached yet; the header then stays
        // empty or falls back to the creator's account.
        if (t == null) {
            return;
        }
        NimUserInfo user = (NimUserInfo) NIMClient.getService(UserService.class).getUserInfo(t.getCreator());
        // The avatar is loaded by the creator's account even when the user info lookup above
        // returned null.
        headImageView.loadBuddyAvatar(t.getCreator());
        textView.setText(user != null ? user.getName() : t.getCreator());
    }

    private void requestMembers() {
        TeamDataCache.getInstance().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> members) {
                // Failed, null or empty results are ignored, which leaves the previous list and
                // count on screen.
                if (success && members != null && !members.isEmpty()) {
                    addTeamMembers(members);
                }
            }
        });
    }

    /**
     * 从团队成员中筛选出管理员，并通知列表数据变更。
     * @param m 团队成员列表
     */
    private void addTeamMembers(List<TeamMember> m) {
        // Cleared first so a refetch after an add or remove replaces the list instead of appending
        // to it.
        managerLists.clear();
        for (TeamMember tm : m) {
            if (tm != null) {
                NimUserInfo user = (NimUserInfo) NIMClient.getService(UserService.class).getUserInfo(tm.getAccount());
                GroupUserBean groupUserBean = new GroupUserBean();
                groupUserBean.setTeamMember(tm);//群成员
                // Falls back to the account when the member's user info is not cached.
                groupUserBean.setName(user != null ? user.getName() : tm.getAccount());//名字
                // Members of every other type are wrapped but dropped here, so only managers reach
                // the adapter.
                if (tm.getType() == TeamMemberType.Manager) {
                    managerLists.add(groupUserBean);
                }
            }
        }
        // Counts the listed managers plus one, matching the creator row in the header. Example:
        // two managers give "(3 / 3)".
        tvManagerNumber.setText("管理员（" + (managerLists.size() + 1) + " / 3）");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除管理员
     * @param position 管理员在列表中的位置
     */
    private void removeManagers(int position) {
        ArrayList<String> accountList = new ArrayList<>();
        // The position indexes managerLists directly. Concatenating with "" turns a null account
        // into the string "null".
        accountList.add(managerLists.get(position).getTeamMember().getAccount() + "");//添加要删除用户的id
        // Asynchronous: the result arrives in the callback below, after the menu listener has
        // shown its HUD.
        NIMClient.getService(TeamService.class).removeManagers(teamId, accountList).setCallback(new RequestCallback<List<TeamMember>>() {

            @Override
            public void onSuccess(List<TeamMember> members) {
                SVProgressHUD.dismiss(SetAdminActivity.this);

                ToastUtils.showShort(SetAdminActivity.this, getString(R.string.app_manager_cancel_success));
                //重新请求获取群成员的数据
                requestMembers();

            }

            @Override
            public void onFailed(int code) {
                // update_failed is used as the String.format pattern with the numeric error code
                // as its argument.
                SVProgressHUD.dismiss(SetAdminActivity.this);

                ToastUtils.showShort(
                        SetAdminActivity.this,
                        String.format(getString(R.string.update_failed), code));
            }

            @Override
            public void onException(Throwable exception) {
                // On an exception the HUD is only dismissed: no message is shown and the list is
                // not refetched.
                SVProgressHUD.dismiss(SetAdminActivity.this);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_add_admin})
    public void onViewClicked(View view) {
        // Only btn_add_admin is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_add_admin:

                Intent intent = new Intent(this, AddAdminActivity.class);
                intent.putExtra("teamId", teamId);
                // The team id is passed on so AddAdminActivity works on the same team. Its result
                // comes back under ADMIN_ADD_SUCCESS.
                startActivityForResult(intent, ADMIN_ADD_SUCCESS);


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK leaves the current list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADMIN_ADD_SUCCESS:

                    requestMembers();//重新刷新界面
                    break;
            }
        }
    }

    /**
     * Scales dp by the screen density and truncates the result to an int. For example, 85 dp at
     * density 2.0 gives 170 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

}

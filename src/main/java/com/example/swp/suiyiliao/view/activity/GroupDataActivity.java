/*
 * Shows a chat team's profile (name, icon with a blurred backdrop, latest announcement and the
 * first members in a grid) and lets the user edit the announcement, open the admin or member
 * screens, open a tapped member's home page, or quit the team. initData registers team cache
 * observers, reads the team id from the intent and starts two independent loads: loadTeamInfo
 * fills the header and announcement, and requestMembers builds the sorted member list. Both loads
 * and the observers write the shared role flags isSelfAdmin and isSelfManager, which gate the
 * admin and edit actions. Announcement edits pass through a bottom dialog, a 40-character watcher
 * and requestAnnounceData before reaching TeamService.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.GroupPartAdapter;
import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.GroupUserBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.FastBlur;
import com.example.swp.suiyiliao.iviews.ITeacherView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.TeacherPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.team.model.Announcement;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.NoScrollTouchGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the grid's item listener and the ITeacherView of its own TeacherPresenter. Of the
 * view callbacks, only getUserAccId, isTeacherSuccess and onFailure carry behavior; the rest
 * return null or do nothing.
 */
public class GroupDataActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener,ITeacherView {
    @Bind(R.id.iv_background)
    ImageView ivBackground;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rlt_picutre)
    RelativeLayout rltPicutre;
    @Bind(R.id.tv_group_name)
    TextView tvGroupName;
    @Bind(R.id.rlt_user_info)
    RelativeLayout rltUserInfo;
    @Bind(R.id.tlt_set_admin)
    RelativeLayout tltSetAdmin;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.iv_group_picture)
    ImageView ivGroupPicture;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.rlt_edit)
    RelativeLayout rltEdit;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_group_content)
    TextView tvGroupContent;
    @Bind(R.id.nstgv_user_head)
    NoScrollTouchGridView mGridView;
    @Bind(R.id.rlt_group_people)
    RelativeLayout rltGroupPeople;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_group_user_number)
    TextView tvGroupUserNumber;
    @Bind(R.id.btn_exit_group)
    Button btnExitGroup;

    /**
     * Last team applied by updateTeamInfo. It stays null until the first load succeeds, and until
     * then teamDataChangedObserver ignores updates.
     */
    private Team team;
    /**
     * Creator account from the team. addTeamMembers overwrites it with the own account when the
     * own entry is an Owner.
     */
    private String creator;
    /**
     * Becomes true once the own account appears as Manager in a member load or update. Nothing in
     * this class sets it back to false.
     */
    private boolean isSelfManager;
    /**
     * updateTeamInfo sets it from the creator comparison, and addTeamMembers only ever sets it to
     * true. A later updateTeamInfo can therefore reset it to false after a member load has set it.
     */
    private boolean isSelfAdmin;
    private String teamId;
    private Dialog mDialog;
    private EditText mEtContent;
    /**
     * Raw announcement of the team, read just before an edit; updateAnnounce builds the new value
     * from it.
     */
    private String announce;
    private TextView tvContentNumber;
    /**
     * Every member as a GroupUserBean, sorted by rank. mOneLineList is the adapter's backing list
     * and holds only the leading part of it.
     */
    private List<GroupUserBean> mListAll;
    private List<GroupUserBean> mOneLineList;
    private GroupPartAdapter mAdapter;
    /**
     * Own account id from preferences; tapped accounts are compared against it.
     */
    private String mYxAccid;
    private TeacherPresenter mTeacherPresenter;
    /**
     * Account of the last tapped grid member, handed out through getUserAccId.
     */
    private String yxAccid;
    private Boolean isMine;
    private MyDialog myDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_data;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy, which removes the same observer instances.
        registerTeamUpdateObserver(true);
        mTeacherPresenter=new TeacherPresenter(this);
        mTeacherPresenter.attachView(this);
        mListAll = new ArrayList<>();
        mOneLineList=new ArrayList<>();
        // The adapter keeps a reference to mOneLineList. initOneLine clears and refills that list
        // in place, so notifyDataSetChanged is enough to refresh the grid.
        mAdapter = new GroupPartAdapter(this, mOneLineList, R.layout.item_group_part);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
        // Defaults to an empty string when no account is stored.
        mYxAccid= SharedPreferencesHelper.getPrefString(this,"yx_accid","");
        // Every cache and service call below uses this id. The two loads that follow do not wait
        // for each other, so either can finish first.
        teamId = getIntent().getStringExtra("teamId");

        loadTeamInfo();
        requestMembers();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerTeamUpdateObserver(false);
    }

    /**
     * Uses the cached team when there is one and otherwise fetches it asynchronously. A failed or
     * empty fetch closes the screen through onGetTeamInfoFailed.
     */
    private void loadTeamInfo() {
        Team t = TeamDataCache.getInstance().getTeamById(teamId);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            TeamDataCache.getInstance().fetchTeamById(teamId, new SimpleCallback<Team>() {

                @Override
                public void onResult(boolean success, Team result) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onGetTeamInfoFailed();
                    }
                }
            });
        }
    }

    private void onGetTeamInfoFailed() {
        ToastUtils.showShort(this, getString(R.string.team_not_exist));
        finish();
    }

    /**
     * Applies a team to the header: role check against the creator, name, icon, announcement and
     * member count. The count shows whatever mListAll holds at that moment, e.g. "(0)" if members
     * have not arrived yet; addTeamMembers rewrites it later.
     */
    private void updateTeamInfo(Team t) {
        team = t;
        if (team == null) {
            ToastUtils.showShort(this, getString(R.string.team_not_exist));
            finish();
        } else {
            creator = team.getCreator();
            // The exit button is hidden only when the current account is the creator.
            if (creator.equals(NimUIKit.getAccount())) {
                isSelfAdmin = true;
                btnExitGroup.setVisibility(View.GONE);
            } else {
                isSelfAdmin = false;
                btnExitGroup.setVisibility(View.VISIBLE);
            }

            tvGroupContent.setText(team.getName());
            // The same icon url is loaded twice: through the FastBlur transform (90.0F) into
            // ivBackground, and unchanged into ivGroupPicture.
            loadImageSimpleTarget(team.getIcon());
            setAnnouncement(team.getAnnouncement());
            tvGroupUserNumber.setText(String.format("(%d)", mListAll.size()));
        }
    }

    private void loadImageSimpleTarget(String url) {
        Glide.with(this).load(url).transform(new FastBlur(this, 90.0F)).into(ivBackground);
        Glide.with(this).load(url).into(ivGroupPicture);
    }

    /**
     * A failed or empty member result is ignored, so any list shown earlier stays in place.
     */
    private void requestMembers() {
        TeamDataCache.getInstance().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> members) {
                if (success && members != null && !members.isEmpty()) {
                    addTeamMembers(members, true);
                }
            }
        });
    }

    /**
     * With clear set, the whole list is rebuilt from m. Otherwise only entries whose account is
     * already in mListAll and whose team id equals teamId are replaced, and unknown accounts are
     * skipped. In both cases the list is re-sorted, the grid subset refilled and the count label
     * updated.
     */
    private void addTeamMembers(List<TeamMember> m, Boolean clear) {
        if (clear) {
            mListAll.clear();
            for (TeamMember tm : m) {
                if (tm != null) {
                    // The display name falls back to the account when the user service returns no
                    // info for it.
                    NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(tm.getAccount());
                    GroupUserBean groupUserBean = new GroupUserBean();
                    groupUserBean.setTeamMember(tm);
                    groupUserBean.setName(user != null ? user.getName() : tm.getAccount());
                    if (tm.getType() == TeamMemberType.Manager) {
                        groupUserBean.setSelfManager(true);
                    } else {
                        groupUserBean.setSelfManager(false);
                    }
                    if (tm.getType() == TeamMemberType.Owner) {
                        groupUserBean.setSelfAdmin(true);
                    } else {
                        groupUserBean.setSelfAdmin(false);
                    }
                    // Only the current account's own entry updates the activity-wide role flags.
                    if (tm.getAccount().equals(NimUIKit.getAccount())) {
                        if (tm.getType() == TeamMemberType.Manager) {
                            isSelfManager = true;
                        } else if (tm.getType() == TeamMemberType.Owner) {
                            isSelfAdmin = true;
                            creator = NimUIKit.getAccount();
                        }
                    }

                    mListAll.add(groupUserBean);
                }
            }
        } else {
            for (TeamMember mm : m) {
                for (GroupUserBean member : mListAll) {
                    if (teamId.equals(mm.getTid()) && mm.getAccount().equals(member.getTeamMember().getAccount())) {
                        GroupUserBean userBean = new GroupUserBean();
                        userBean.setTeamMember(mm);

                        if (mm.getType() == TeamMemberType.Manager) {
                            userBean.setSelfManager(true);
                        } else {
                            userBean.setSelfManager(false);
                        }
                        if (mm.getType() == TeamMemberType.Owner) {
                            userBean.setSelfAdmin(true);
                        } else {
                            userBean.setSelfAdmin(false);
                        }
                        if (mm.getAccount().equals(NimUIKit.getAccount())) {
                            if (mm.getType() == TeamMemberType.Manager) {
                                isSelfManager = true;
                            } else if (mm.getType() == TeamMemberType.Owner) {
                                isSelfAdmin = true;
                                creator = NimUIKit.getAccount();
                            }
                        }
                        // indexOf locates the matched bean so its slot can be overwritten. The
                        // break ends the search for this account after the first match.
                        mListAll.set(mListAll.indexOf(member), userBean);
                        break;
                    }
                }
            }
        }
        // Owner first, then managers, normal members and applicants
        final Map<TeamMemberType, Integer> teamMemberLevelMap = new HashMap<TeamMemberType, Integer>(4);
        // Example: an Owner (0) compared with a Normal member (2) gives -2, so the owner sorts
        // first. Collections.sort is stable, so members of equal rank keep their incoming order.
        teamMemberLevelMap.put(TeamMemberType.Owner, 0);
        teamMemberLevelMap.put(TeamMemberType.Manager, 1);
        teamMemberLevelMap.put(TeamMemberType.Normal, 2);
        teamMemberLevelMap.put(TeamMemberType.Apply, 3);

        Comparator<GroupUserBean> teamMemberComparator = new Comparator<GroupUserBean>() {
            @Override
            public int compare(GroupUserBean l, GroupUserBean r) {
                // Null beans are pushed to the end.
                return l == null ? 1 : (r == null ? -1 : teamMemberLevelMap.get(l.getTeamMember().getType()) - teamMemberLevelMap.get(r.getTeamMember().getType()));
            }
        };
        Collections.sort(mListAll, teamMemberComparator);
        initOneLine(mListAll);
        mAdapter.notifyDataSetChanged();
        tvGroupUserNumber.setText(String.format("(%d)", mListAll.size()));
    }

    // The grid shows at most the first 12 members
    private List<GroupUserBean> initOneLine(List<GroupUserBean> mListAll) {
        // Refills in place because the adapter holds this same list. For example, 15 sorted
        // members put entries 0 to 11 into the grid, while 5 members put all 5.
        mOneLineList.clear();
        if (mListAll.size()>12) {
            for (int i=0;i<12;i++){
                mOneLineList.add(mListAll.get(i));
            }
        }else {
            mOneLineList.addAll(mListAll);
        }
        return mOneLineList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call returns.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tlt_set_admin, R.id.rlt_edit, R.id.rlt_group_people, R.id.btn_exit_group})
    public void onViewClicked(View view) {
        // Admin settings need isSelfAdmin, and editing the announcement accepts either role. The
        // member list and the exit dialog are open to everyone.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tlt_set_admin:
                if (isSelfAdmin) {
                    Intent intent=new Intent(this,SetAdminActivity.class);
                    intent.putExtra("teamId",teamId);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort(this,getString(R.string.app_can_set_with_admin_manager));
                }

                break;
            case R.id.rlt_edit:
                if (isSelfManager||isSelfAdmin) {
                    showMoodDialog();
                } else {
                    ToastUtils.showShort(this,getString(R.string.app_can_edit_notice_with_manager));
                }
                break;
            case R.id.rlt_group_people:
                Intent intent1=new Intent(this,GroupUserActivity.class);
                intent1.putExtra("teamId",teamId);
                startActivity(intent1);
                break;
            case R.id.btn_exit_group:
                showExitDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before quitting. ok shows a clear-mask progress HUD, starts quitTeam
     * and closes the dialog without waiting for the result; the HUD stays until a quitTeam
     * callback dismisses it.
     */
    private void showExitDialog() {
        myDialog=new MyDialog(this);
        myDialog.setCancel(getResources().getString(R.string.cancel));
        myDialog.setSure(getResources().getString(R.string.app_ok));
        myDialog.setMessage("确定退出该群?");
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                SVProgressHUD.showWithMaskType(GroupDataActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                quitTeam();
                myDialog.dialog.dismiss();
            }
        });
        // This overload takes the cancel listener, which only closes the dialog.
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }

    /**
     * true registers both observers and false removes the same two instances, so the observer
     * fields must keep their values in between.
     */
    private void registerTeamUpdateObserver(boolean register) {
        if (register) {
            TeamDataCache.getInstance().registerTeamDataChangedObserver(teamDataChangedObserver);
            TeamDataCache.getInstance().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver);
        } else {
            TeamDataCache.getInstance().unregisterTeamDataChangedObserver(teamDataChangedObserver);
            TeamDataCache.getInstance().unregisterTeamMemberDataChangedObserver(teamMemberDataChangedObserver);
        }
    }

    /**
     * Member updates take the clear=false path, which replaces only members already listed.
     * Removals do nothing here.
     */
    TeamDataCache.TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamDataCache.TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            addTeamMembers(members, false);
        }

        @Override
        public void onRemoveTeamMember(TeamMember member) {

        }
    };
    TeamDataCache.TeamDataChangedObserver teamDataChangedObserver = new TeamDataCache.TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // Updates that arrive before the first load are ignored. After that, only the team
            // with the same id is applied.
            if (team==null){
                return;
            }
            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {

        }
    };

    /**
     * Builds a bottom-anchored dialog for editing the announcement. Each call creates a new dialog
     * and EditText, reassigns mEtContent and attaches the shared mAnnouncementWatcher to the new
     * field.
     */
    private void showMoodDialog() {
        mDialog = new Dialog(this, R.style.dialogstyle);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_record_mood, null);
        mEtContent = (EditText) linearLayout.findViewById(R.id.et_content);
        tvContentNumber = (TextView) linearLayout.findViewById(R.id.tv_announcement_number);
        tvContentNumber.setVisibility(View.VISIBLE);
        mEtContent.addTextChangedListener(mAnnouncementWatcher);
        mEtContent.setHint("请输入群公告内容(限40字)");
        // Prefills the editor with the current announcement, unless the label shows the no-content
        // placeholder.
        if (!TextUtils.isEmpty(tvContent.getText().toString().trim()) && !tvContent.getText().toString().trim().equals(getString(R.string.without_content))) {
            mEtContent.setText(tvContent.getText().toString().trim());
        }
        final Button btnCommit = (Button) linearLayout.findViewById(R.id.btn_commit);
        mDialog.setContentView(linearLayout);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupWindowAnimBottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // This watcher only tracks emptiness: non-empty text gives the button its active
        // background and sets changeNotice. It is attached after the prefill, so the prefill alone
        // does not set changeNotice.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    btnCommit.setBackgroundResource(R.drawable.button_task);
                    changeNotice = true;
                } else {
                    btnCommit.setBackgroundResource(R.drawable.button_gray);
                    changeNotice = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //对发布按钮的监听事件
        btnCommit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestAnnounceData(mEtContent.getText().toString().trim());
                    }
                }
        );
        // The dialog spans the screen width. measure(0, 0) passes UNSPECIFIED specs, so the layout
        // reports its natural height, which becomes the window height.
        layoutParams.x = 0;
        layoutParams.y = -20;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        linearLayout.measure(0, 0);
        layoutParams.height = linearLayout.getMeasuredHeight();
        layoutParams.alpha = 9f;
        window.setAttributes(layoutParams);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * Set only by the emptiness watcher in showMoodDialog and checked by requestAnnounceData. It
     * is a field, so its value carries over between dialogs.
     */
    private boolean changeNotice = false;
    // Keeps the announcement at no more than 40 characters
    private TextWatcher mAnnouncementWatcher = new TextWatcher() {
        // The field before holds the full text length prior to the edit. The parameter of the same
        // name in onTextChanged shadows it and is a different value.
        private CharSequence temp;
        private int editEnd;
        private int before;
        private int insertCur;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            before = mEtContent.getText().toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the length after each change. A cut made in afterTextChanged fires the watcher
            // again, which corrects the counter.
            tvContentNumber.setText("(" + s.length() + "/40字)");
            temp = s;
            insertCur = start;

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Past 40 characters, the tail of the text just inserted is cut. With 38 characters
            // before and 5 pasted at position 10, the text reaches 43; deleting from 10 + 40 - 38
            // = 12 to the cursor at 15 keeps 2 of the pasted characters, leaving 40.
            // setTextKeepState reapplies the text and keeps the selection.
            editEnd = mEtContent.getSelectionEnd();
            if (temp.length() > 40) {
                s.delete(insertCur + 40 - before, editEnd);
                mEtContent.setTextKeepState(s);
            }
        }
    };

    /**
     * Does nothing without a network. Otherwise it needs changeNotice and non-empty trimmed
     * content, then reads the team's current announcement (from the cache or a fetch) before
     * sending the update. A failed fetch ends silently.
     */
    private void requestAnnounceData(final String content) {
        if (NetWorkLinstener.isHasNetWork(this)) {
            if (!changeNotice) {
                ToastUtils.showShort(this, getString(R.string.app_change_notice));
            } else {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(this, R.string.team_announce_notice);
                } else {
                    Team t = TeamDataCache.getInstance().getTeamById(teamId);
                    if (t != null) {
                        updateTeamData(t);
                        updateAnnounce(content);
                    } else {
                        TeamDataCache.getInstance().fetchTeamById(teamId, new SimpleCallback<Team>() {

                            @Override
                            public void onResult(boolean success, Team result) {
                                if (success && result != null) {
                                    updateTeamData(result);
                                    updateAnnounce(content);
                                }
                            }
                        });
                    }

                }
            }
        }
    }

    /**
     * Only captures the raw announcement into announce; a null team closes the screen instead.
     */
    private void updateTeamData(Team team) {
        if (team == null) {
            Toast.makeText(this, getString(R.string.team_not_exist), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            announce = team.getAnnouncement();
        }
    }

    private void updateAnnounce(final String content) {
        // AnnouncementHelper builds the new announcement value from the stored announce and
        // content, passing content for both of its text arguments.
        String announcement = AnnouncementHelper.updataAnnounceJson(announce, content, content);
        // On success the label shows the new text and the dialog closes. On failure the error code
        // is formatted into update_failed and the dialog stays open.
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Announcement, announcement).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastUtils.showShort(GroupDataActivity.this, R.string.update_success);
                tvContent.setText(content);
                mDialog.dismiss();
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.showShort(GroupDataActivity.this, String.format(getString(R.string.update_failed), code));
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    private void setAnnouncement(String announcement) {
        // With no announcement found, the placeholder is shown and the time label is cleared.
        Announcement a = AnnouncementHelper.getLastAnnouncement(teamId, announcement);
        if (a == null) {
            tvContent.setText(R.string.without_content);
            tvTime.setText("");
        } else {
            tvContent.setText(a.getContent());
            tvTime.setText("----"+ TimeUtil.getTimeShowString(a.getTime() * 1000, false));
        }
    }

    /**
     * Every callback dismisses the HUD opened in showExitDialog, and only success closes the
     * screen.
     */
    private void quitTeam() {
        NIMClient.getService(TeamService.class).quitTeam(teamId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                SVProgressHUD.dismiss(GroupDataActivity.this);
                ToastUtils.showShort(GroupDataActivity.this, R.string.quit_team_success);
                finish();
            }

            @Override
            public void onFailed(int code) {
                SVProgressHUD.dismiss(GroupDataActivity.this);
                ToastUtils.showShort(GroupDataActivity.this, R.string.quit_team_failed);
            }

            @Override
            public void onException(Throwable exception) {
                SVProgressHUD.dismiss(GroupDataActivity.this);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes mOneLineList, the same list the adapter shows. isTeacher takes no
        // argument, and getUserAccId returns the account stored here.
        yxAccid = mOneLineList.get(position).getTeamMember().getAccount();
        mTeacherPresenter.isTeacher();
    }

    @Override
    public String getUserId_2() {
        return null;
    }

    @Override
    public String getUserAccId() {
        return yxAccid;
    }

    @Override
    public String getCourseId() {
        return null;
    }

    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getComment() {
        return null;
    }

    @Override
    public String getStar() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void shareCourseSuccess(ResultBean result) {

    }

    @Override
    public void homepageSuccess(UserHomePageBean result) {

    }

    @Override
    public void addCourseCountSuccess(AddCourseCountBean result) {

    }

    /**
     * Code 0 means success. isMine is true when the tapped account differs from the own account
     * read in initData. An isTeacher value of "-1" opens MyHomePageActivity and any other value
     * opens TeacherHomePageActivity, each with the same two extras.
     */
    @Override
    public void isTeacherSuccess(CheckTeacherBean result) {
        if (result.getCode() == 0) {
            isMine=!yxAccid.equals(mYxAccid);
            if (result.getData().getIsTeacher().equals("-1")) {
                Intent intent=new Intent(this,MyHomePageActivity.class);
                intent.putExtra("yx_accid",yxAccid);
                intent.putExtra("is_mine",isMine);
                startActivity(intent);
            }else {
                Intent intent=new Intent(this,TeacherHomePageActivity.class);
                intent.putExtra("yx_accid",yxAccid);
                intent.putExtra("is_mine",isMine);
                startActivity(intent);
            }
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void teacherInfoSuccess(TeacherInfoBean result) {

    }

    @Override
    public void commentListSuccess(CommentListBean result) {

    }

    @Override
    public void singleCourseSuccess(SingleCourseBean result) {

    }

    @Override
    public void cancelSubscribeSuccess(ResultBean result) {

    }

    @Override
    public void subscribeSuccess(ResultBean result) {

    }

    @Override
    public void writeCommentSuccess(ResultBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // The network message is skipped once the activity is finishing.
        if (!isFinishing()){
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

}

/*
 * Lets the user pick which members of a team are managers. initData reads teamId and fetches the
 * member list, turning each non-owner into a GroupUserBean, with current managers preselected. The
 * adapter shows mDeliveryData, a filtered list holding the same beans as mListAll. Taps toggle
 * selection under a limit tracked by mNumber, and the search text narrows the rows by substring or
 * pinyin prefix. The confirm button diffs the selection against the original managers, removes
 * those deselected, then adds the new ones through TeamService.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AllAdminAdapter;
import com.example.swp.suiyiliao.bean.GroupUserBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.library.util.PinYinKit;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yilinrun.library.widget.IMMHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 新增管理员
 */

public class AddAdminActivity extends BaseAppCompatActivity implements AllAdminAdapter.OnItemClickListener, AbsListView.OnScrollListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.llt_shearch)
    LinearLayout lltShearch;
    @Bind(R.id.smlv_listview)
    ListView mListView;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Members whose type was Manager when the list was loaded; maxManagers compares the final
     * selection against it.
     */
    private ArrayList<GroupUserBean> managerLists;
    private AllAdminAdapter mAdapter;
    private TextWatcher textWatcher;
    /**
     * The rows the adapter shows, either all of mListAll or those matching the search; it holds
     * the same bean objects, so toggling a row also changes mListAll.
     */
    private ArrayList<GroupUserBean> mDeliveryData;
    /**
     * Every loaded member except the owner, so the owner can never be picked here.
     */
    private ArrayList<GroupUserBean> mListAll;
    private String teamId;
    /**
     * Number of selected rows, starting at the count of existing managers and moved by each toggle
     * in onItemClick.
     */
    private int mNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_administrator;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(R.string.app_add_manager);
    }

    @Override
    protected void initListeners() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Runs on every keystroke; a pinyin error is only printed, and the adapter is
                    // then not refreshed.
                    filerData(s.toString());
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        mListAll = new ArrayList<>();
        mDeliveryData = new ArrayList<>();
        managerLists = new ArrayList<>();
        teamId = getIntent().getStringExtra("teamId");
        requestMembers();

    }

    private void requestMembers() {


        // Asynchronous; on failure or an empty result nothing is built and the list never gets an
        // adapter.
        TeamDataCache.getInstance().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> members) {

                if (success && members != null && !members.isEmpty()) {
                    addTeamMembers(members);
                }
            }
        });


    }

    /**
     * For members owner O, manager M and normal N this yields managerLists [M], mNumber 1 and
     * mListAll [M, N] with M preselected.
     */
    private void addTeamMembers(List<TeamMember> members) {
        mNumber = 0;
        for (TeamMember tm : members) {
            if (tm != null) {
                // Takes user info from the local cache; when it is not cached the account is used as the name.
                NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(tm.getAccount());
                GroupUserBean groupUserBean = new GroupUserBean();
                groupUserBean.setTeamMember(tm);
                groupUserBean.setName(user != null ? user.getName() : tm.getAccount());
                if (tm.getType() == TeamMemberType.Manager) {
                    managerLists.add(groupUserBean);
                    groupUserBean.setSelected(true);
                    mNumber++;
                } else {
                    groupUserBean.setSelected(false);
                }
                if (tm.getType() != TeamMemberType.Owner) {
                    mListAll.add(groupUserBean);
                }
            }
        }
        // ArrayList.clone is shallow: a new list over the same beans.
        mDeliveryData = (ArrayList<GroupUserBean>) mListAll.clone();

        mAdapter = new AllAdminAdapter(this, mDeliveryData, R.layout.item_add_admin);
        mAdapter.setListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_delete, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires the watcher with an empty string, which restores the
                // full list and hides this icon.
                etSearch.setText("");
                break;
            case R.id.btn_sure:
                maxManagers();
                break;
        }
    }

    /**
     * Reads selections from mListAll, not the filtered rows, so members hidden by the search still
     * count; more than 3 selected only shows the limit toast.
     */
    private void maxManagers() {
        ArrayList<String> accountList = new ArrayList<>();
        ArrayList<GroupUserBean> currentCuoose = new ArrayList<>();
        for (GroupUserBean gu : mListAll) {

            if (gu.getSelected()) {
                currentCuoose.add(gu);
                accountList.add(gu.getTeamMember().getAccount());
            }
        }
        if (accountList.size() > 3) {

            ToastUtils.showShort(this, R.string.app_manager_number_two_limit);
        } else {
            ArrayList<GroupUserBean> addLists = (ArrayList<GroupUserBean>) currentCuoose.clone();
            ArrayList<GroupUserBean> deleteLists = (ArrayList<GroupUserBean>) managerLists.clone();
            ArrayList<GroupUserBean> publicList = new ArrayList<>();

            // Strips accounts present in both lists: with old managers [A, B] and selection [B,
            // C], B is dropped from both, leaving addLists [C] and deleteLists [A].
            Iterator<GroupUserBean> addIterator = addLists.iterator();
            Iterator<GroupUserBean> deleteIterator;
            while (addIterator.hasNext()) {
                GroupUserBean add = addIterator.next();
                deleteIterator = deleteLists.iterator();
                while (deleteIterator.hasNext()) {
                    GroupUserBean delete = deleteIterator.next();
                    if (add.getTeamMember().getAccount().equals(delete.getTeamMember().getAccount())) {
                        addIterator.remove();
                        deleteIterator.remove();
                        publicList.add(add);
                    }
                }
            }
            // Removals go first, and additions start only from their success callback, so a failed
            // removal adds nobody; with nothing to change the screen just closes.
            if (deleteLists.size() > 0) {
                removeManagers(deleteLists, addLists);
            } else {
                if (addLists.size() > 0) {
                    addManagers(addLists);
                } else {


                    finish();
                }
            }

        }
    }

    private void addManagers(ArrayList<GroupUserBean> addList) {
        ArrayList<String> accountList = new ArrayList<>();
        for (GroupUserBean gu : addList) {
            accountList.add(gu.getTeamMember().getAccount());
        }
        NIMClient.getService(TeamService.class).addManagers(teamId, accountList)
                .setCallback(new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> managers) {
                        SVProgressHUD.dismiss(AddAdminActivity.this);
                        ToastUtils.showShort(AddAdminActivity.this, R.string.update_success);
                        Intent it = new Intent();
                        // Only successful additions set RESULT_OK; the remove-only path finishes
                        // without a result.
                        setResult(Activity.RESULT_OK, it);
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        SVProgressHUD.dismiss(AddAdminActivity.this);
                        // The failure string is a format that receives the SDK error code.
                        ToastUtils.showShort(AddAdminActivity.this, String.format(getString(R.string.update_failed), code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        SVProgressHUD.dismiss(AddAdminActivity.this);
                    }
                });
    }

    private void removeManagers(ArrayList<GroupUserBean> deleteList, final ArrayList<GroupUserBean> addList) {
        ArrayList<String> accountList = new ArrayList<>();
        for (GroupUserBean gu : deleteList) {
            accountList.add(gu.getTeamMember().getAccount());
        }
        NIMClient.getService(TeamService.class).removeManagers(teamId, accountList)
                .setCallback(new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> members) {
                        if (addList.size() > 0) {
                            addManagers(addList);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        SVProgressHUD.dismiss(AddAdminActivity.this);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        SVProgressHUD.dismiss(AddAdminActivity.this);
                    }
                });
    }


    @Override
    public void onItemClick(View view, int position) {
        // Once 2 rows are selected only deselection is allowed: with A and B selected, tapping C
        // shows the limit toast, while tapping A clears it and drops mNumber to 1.
        if (mNumber >= 2) {
            if (mDeliveryData.get(position).getSelected()) {
                mDeliveryData.get(position).setSelected(false);
                mNumber--;
            } else {
                ToastUtils.showShort(this, R.string.app_manager_number_two_limit);
            }
        } else if (mDeliveryData.get(position).getSelected()) {
            mDeliveryData.get(position).setSelected(false);
            mNumber--;
        } else {
            mDeliveryData.get(position).setSelected(true);
            mNumber++;
        }
        initList();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the selection of the first mDeliveryData row found in mListAll, then stops; since
     * both lists share beans, the toggle is already visible in mListAll anyway.
     */
    private void initList() {

        for (int i = 0; i < mDeliveryData.size(); i++) {
            for (int j = 0; j < mListAll.size(); j++) {
                if (mDeliveryData.get(i).getTeamMember().getAccount().equals(mListAll.get(j).getTeamMember().getAccount())) {
                    mListAll.get(j).setSelected(mDeliveryData.get(i).getSelected());
                    return;
                }
            }
        }
    }

    // 模糊查询
    private void filerData(String str) throws BadHanyuPinyinOutputFormatCombination {
        if (TextUtils.isEmpty(str)) {
            ivDelete.setVisibility(View.GONE);
            mDeliveryData.clear();
            mDeliveryData.addAll(mListAll);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            mDeliveryData.clear();
            for (GroupUserBean adminBean : mListAll) {
                String name = adminBean.getName();
                // Matches when the name contains the text, or when the name's pinyin starts with
                // the text as typed or upper-cased.
                if (name.indexOf(str.toString()) != -1
                        || PinYinKit.getPingYin(name).startsWith(str.toString())
                        || PinYinKit.getPingYin(name).startsWith(
                        str.toUpperCase().toString())
                        || name.contains(str)) {
                    mDeliveryData.add(adminBean);
                }
            }
        }
        // Text can change before the members arrive, when no adapter exists yet.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // 1 is AbsListView's touch-scroll state, so the keyboard hides as soon as the user drags
        // the list.
        if (1 == scrollState) {
            IMMHelper.hideSoftInput(mListView);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }
}

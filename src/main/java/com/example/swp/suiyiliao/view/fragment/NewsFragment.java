package com.example.swp.suiyiliao.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.NewsAdapter;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.MessageShearchBean;
import com.example.swp.suiyiliao.bean.TransRecordBean;
import com.example.swp.suiyiliao.bean.UserCountBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.imother.session.SessionHelper;
import com.example.swp.suiyiliao.iviews.IUserCountView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.library.util.PinYinKit;
import com.example.swp.suiyiliao.presenter.UserCountPresenter;
import com.example.swp.suiyiliao.utils.BuiltInMessageUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.example.swp.suiyiliao.view.activity.MainActivity;
import com.example.swp.suiyiliao.view.activity.TransRecordActivity;
import com.netease.nim.uikit.NoticeUpdata;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.IMMHelper;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chat list screen. It shows a header with the system conversation and the latest translation
 * record, then the recent chat conversations, which can be filtered by name or pinyin.
 */
public class NewsFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener, IUserCountView {

    @Bind(R.id.ptrlv_news)
    PullToRefreshListView mListView;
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
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.et_keyword)
    EditText etKeyword;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.llt_title)
    LinearLayout lltTitle;
    @Bind(R.id.rlt_shearch)
    RelativeLayout rltShearch;

    /**
     * Passed unchanged to startTeamSession2. It stays empty because nothing in this class fills
     * it.
     */
    private List<CountryVideoBean.DataBean.LangsBean> mData;
    private List<MessageShearchBean> mChatMessage;

    private String userId;
    private TextView tvRedPrompt;
    private List<MessageShearchBean> mSystemMessage;
    private int unreadNum = 0;
    private String yx_accid = "";
    private List<MessageShearchBean> mSearchMessage;
    private NewsAdapter newsAdapter;
    private MyDialog myDialog;
    private UserCountPresenter mPresenter;
    private TextView tvCurrentNews;
    private RelativeLayout relSystem;
    public static TextView tvTransRecordNews;
    private RelativeLayout relTransRecord;
    private View view01;
    private String inputText = "";

    /**
     * The layout id is set before the base onCreateView runs. ButterKnife binds the fields to the
     * view that call returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_news);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        mTvTitle.setText(getString(R.string.message));
        mIvBack.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        etKeyword.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        mPresenter = new UserCountPresenter(getActivity());
        mPresenter.attachView(this);
        mSystemMessage = new ArrayList<>();
        mChatMessage = new ArrayList<>();
        mSearchMessage = new ArrayList<>();
        mData = new ArrayList<>();

        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setOnScrollListener(this);

        // A conversation with this account id is dropped from the list in initSessionData.
        yx_accid = SharedPreferencesHelper.getPrefString(getActivity(), "yx_accid", "");

        View systemNews = LayoutInflater.from(getActivity()).inflate(R.layout.item_head_system_news, null);
        mListView.getRefreshableView().addHeaderView(systemNews);

        initTitle(systemNews);

        // The adapter is backed by mSearchMessage, the filtered copy of mChatMessage. All list
        // changes must go through that list.
        newsAdapter = new NewsAdapter(getActivity(), mSearchMessage, R.layout.item_news);
        mListView.setAdapter(newsAdapter);
        initSessionData();

        mPresenter.transRecord();
    }

    /**
     * Wires the header rows. These fields must be set before initHide or unreadNumber runs,
     * because both touch them without null checks.
     */
    private void initTitle(View systemNews) {
        tvCurrentNews = (TextView) systemNews.findViewById(R.id.tv_current_news);
        tvRedPrompt = (TextView) systemNews.findViewById(R.id.tv_red_prompt);
        view01 = systemNews.findViewById(R.id.view_01);
        relSystem = (RelativeLayout) systemNews.findViewById(R.id.rel_system);
        relSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users of type "2", "3" or "4" pass their stored status on. Types "1" and "0"
                // always pass "1". Any other type leaves NoticeUpdata as it was.
                String userType = SharedPreferencesHelper.getPrefString(getActivity(), "userType", "");
                unreadNum = 0;
                if (mSystemMessage.size() > 0) {
                    String status = SharedPreferencesHelper.getPrefString(getActivity(), "status", "");
                    if (userType.equals("2") || userType.equals("3") || userType.equals("4")) {
                        NoticeUpdata.getInstance().setmStatus(status);
                    } else if (userType.equals("1") || userType.equals("0")) {
                        NoticeUpdata.getInstance().setmStatus("1");
                    }

                    // Opens only the first system entry. Nothing happens while no system
                    // conversation has been loaded.
                    SessionHelper.startP2PSession(getActivity(), mSystemMessage.get(0).getRecentContact().getContactId(), true, false);
                }
            }
        });
        tvTransRecordNews = (TextView) systemNews.findViewById(R.id.tv_trans_record_news);
        relTransRecord = (RelativeLayout) systemNews.findViewById(R.id.rel_trans_record);
        relTransRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TransRecordActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both ids are re-read on each resume, so a login or logout made elsewhere is picked up
        // here.
        userId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        yx_accid = SharedPreferencesHelper.getPrefString(getActivity(), "yx_accid", "");
        if (!TextUtils.isEmpty(userId)) {
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserverr, true);
        } else {
            // With no user id stored, the header shows the no-message text and the chat list is
            // emptied.
            tvCurrentNews.setText(getString(R.string.no_message));
            tvRedPrompt.setVisibility(View.GONE);
            if (mChatMessage.size() > 0) {
                mChatMessage.clear();
            }
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the recent-contact callbacks registered in onResume.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserverr, false);
    }

    /**
     * 最近会话监听器
     */
    Observer<List<RecentContact>> messageObserverr = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            initSessionData();
        }
    };

    /**
     * Rebuilds all three lists from the recent contacts. The callback can arrive after
     * onDestroyView, which is why the bound views are null-checked below.
     */
    private void initSessionData() {
        try {
            NIMClient.getService(MsgService.class).
                    queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                @Override
                public void onResult(int code, List<RecentContact> recents, Throwable e) {
                    // 200 is the success code. On any other result only the refresh spinner is
                    // stopped, and the old lists stay as they were.
                    if (code == 200 && recents != null) {
                        // unreadNumber adds to this field, so it must start from 0 on every
                        // reload. Otherwise the counts would pile up.
                        unreadNum = 0;
                        if (mChatMessage.size() > 0) {
                            mChatMessage.clear();
                        }
                        if (mSystemMessage.size() > 0) {
                            mSystemMessage.clear();
                        }
                        if (mSearchMessage.size() > 0) {
                            mSearchMessage.clear();
                        }
                        if (recents != null) {
                            for (int i = 0; i < recents.size(); i++) {
                                RecentContact recentContact = recents.get(i);
                                MessageShearchBean shearchBean = new MessageShearchBean();
                                shearchBean.setName(UserInfoHelper.getUserTitleName(recentContact.getContactId(), recentContact.getSessionType()));
                                shearchBean.setRecentContact(recentContact);

                                // The first matching branch wins. "administrator" goes to the
                                // system header. Entries that are "administrator_2", have empty
                                // content, are this account, are a team the user does not belong
                                // to, or match one of the two fixed phrases are passed to
                                // deleteMessage2. Everything else is a chat entry.
                                if (recentContact.getContactId().toString().equals("administrator")) {
                                    mSystemMessage.add(shearchBean);
                                } else if (recentContact.getContactId().toString().equals("administrator_2")) {
                                    BuiltInMessageUtil.deleteMessage2(recentContact);
                                } else if (TextUtils.isEmpty(recentContact.getContent())) {
                                    BuiltInMessageUtil.deleteMessage2(recentContact);
                                } else if (yx_accid != null && !TextUtils.isEmpty(yx_accid) && recentContact.getContactId().equals(yx_accid)) {
                                    BuiltInMessageUtil.deleteMessage2(recentContact);
                                } else if (TeamDataCache.getInstance().getTeamById(recentContact.getContactId()) != null && !TeamDataCache.getInstance().getTeamById(recentContact.getContactId()).isMyTeam()) {
                                    BuiltInMessageUtil.deleteMessage2(recentContact);
                                } else if(!recentContact.getContent().equals("很高兴为您服务！")&&!recentContact.getContent().equals("谢谢您的服务！")) {
                                    mChatMessage.add(shearchBean);
                                }else {
                                    BuiltInMessageUtil.deleteMessage2(recentContact);
                                }
                            }
                        }

                        // Reapplying the current search text keeps an active filter after a
                        // refresh, instead of showing the full list.
                        mSearchMessage.addAll(mChatMessage);
                        initHide(inputText);
                        unreadNumber();
                        newsAdapter.notifyDataSetChanged();

                        if (tvMessage != null && mChatMessage != null) {
                            if (mChatMessage.size() < 1) {
                                tvMessage.setVisibility(View.VISIBLE);
                            } else {
                                tvMessage.setVisibility(View.GONE);
                            }
                        }

                        if (mListView != null && mListView.isRefreshing()) {
                            mListView.onRefreshComplete();
                        }
                    } else {
                        if (mListView != null && mListView.isRefreshing()) {
                            mListView.onRefreshComplete();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //计算未读消息
    private void unreadNumber() {
        // The header shows the content of the last system entry. When there is none, the previous
        // text stays.
        if (mSystemMessage.size() > 0) {
            tvRedPrompt.setVisibility(View.VISIBLE);
            tvCurrentNews.setText(mSystemMessage.get(mSystemMessage.size() - 1).getRecentContact().getContent());
        }
        for (MessageShearchBean item : mSystemMessage) {
            // Example: two system entries with 3 and 2 unread give a badge of "5".
            unreadNum = unreadNum + item.getRecentContact().getUnreadCount();
        }
        if (unreadNum > 0) {
            tvRedPrompt.setVisibility(View.VISIBLE);
            tvRedPrompt.setText(String.valueOf(unreadNum));
        } else {
            tvRedPrompt.setVisibility(View.GONE);
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initRedMessage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //会话列表点击事件
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The first two list positions are header rows, so chat entry i sits at position i + 2.
        // Position 2 opens mSearchMessage.get(0).
        Boolean isNormal = false;
        if (position - 2 >= 0) {
            switch (mSearchMessage.get(position - 2).getRecentContact().getSessionType()) {
                case P2P:
                    //进入单聊页面
                    if (mSearchMessage.get(position - 2).getRecentContact().getContactId().toString().equals("administrator_3")) {
                        // Only the "administrator_3" contact opens with the last flag set to true.
                        isNormal = true;
                    }
                    SessionHelper.startP2PSession(getActivity(), mSearchMessage.get(position - 2).getRecentContact().getContactId(), false, isNormal);
                    break;
                case Team:
                    //进入群聊页面
                    Team team = TeamDataCache.getInstance().getTeamById(mSearchMessage.get(position - 2).getRecentContact().getContactId());
                    // Normal teams open through startTeamSession2. Every other team type uses
                    // startTeamSession.
                    if (team.getType() == TeamTypeEnum.Normal) {
                        SessionHelper.startTeamSession2(getActivity(), mSearchMessage.get(position - 2).getRecentContact().getContactId(), false, mData, "", "", "", "", "", "", -1L, false, false);
                    } else {
                        SessionHelper.startTeamSession(getActivity(), mSearchMessage.get(position - 2).getRecentContact().getContactId());
                    }
                    break;
            }
        }
    }

    /**
     * Returning true consumes the long press, so onItemClick does not also fire. The same position
     * - 2 offset applies here.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position - 2 >= 0) {
            showDialog(position - 2);
        }
        return true;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        IMMHelper.hideSoftInput(mListView);
        initSessionData();
        mPresenter.transRecord();
    }

    /**
     * 删除会话的Dialog
     */
    private void showDialog(final int position) {
        myDialog = new MyDialog(getActivity());
        myDialog.setMessage(getString(R.string.is_delete_chat_information));
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                // Deletes the recent contact and its chat history, then reloads the lists.
                NIMClient.getService(MsgService.class).deleteRecentContact(mSearchMessage.get(position).getRecentContact());
                NIMClient.getService(MsgService.class).clearChattingHistory(mSearchMessage.get(position).getRecentContact().getContactId(), mSearchMessage.get(position).getRecentContact().getSessionType());
                initSessionData();
                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }

    //文本搜索
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            inputText = s.toString();
            // A single character equal to must_span is cleared. clear() re-enters this watcher
            // with empty text and resets inputText, so the initHide call below also gets "".
            if (inputText.length() == 1) {
                if (inputText.equals(getString(R.string.must_span))) {
                    s.clear();
                }
            }
            initHide(inputText);
        }
    };

    /**
     * Any search text hides the system row, the translation row and their divider, so only
     * matching chats remain. Empty text shows them again.
     */
    private void initHide(String inputText) {
        if (inputText.length() > 0) {
            if (ivDelete != null) {
                ivDelete.setVisibility(View.VISIBLE);
            }
            relSystem.setVisibility(View.GONE);
            relTransRecord.setVisibility(View.GONE);
            view01.setVisibility(View.GONE);
        } else {
            if (ivDelete != null) {
                ivDelete.setVisibility(View.GONE);
            }
            if (relSystem != null) {
                relSystem.setVisibility(View.VISIBLE);
                relTransRecord.setVisibility(View.VISIBLE);
                view01.setVisibility(View.VISIBLE);
            }
        }

        try {
            filerData(inputText.toString());
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty filter restores the full chat list. Otherwise a chat is kept when its name contains
     * the text, or when the name's pinyin starts with the text as typed or upper-cased. For
     * example, typing "z" also tests the prefix "Z".
     */
    private void filerData(String str) throws BadHanyuPinyinOutputFormatCombination {
        if (TextUtils.isEmpty(str)) {
            mSearchMessage.clear();
            mSearchMessage.addAll(mChatMessage);
        } else {
            mSearchMessage.clear();
            for (MessageShearchBean ms : mChatMessage) {
                String name = (ms.getName());
                if (name.indexOf(str.toString()) != -1 ||
                        PinYinKit.getPingYin(name).startsWith(str.toString()) ||
                        PinYinKit.getPingYin(name).startsWith(str.toUpperCase().toString()) ||
                        name.contains(str)) {
                    mSearchMessage.add(ms);
                }
            }
        }
        newsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etKeyword.setText("");
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The keyboard is hidden as soon as the user starts dragging the list.
        if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            IMMHelper.hideSoftInput(mListView);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }

    @Override
    public String getBeginIndex() {
        return "0";
    }

    @Override
    public String getNumber() {
        return "1";
    }

    @Override
    public void userCountSuccess(UserCountBean result) {

    }

    @Override
    public void transRecordSuccess(TransRecordBean result) {
        // Only code 0 with at least one record updates the header. It then shows the first record,
        // in Chinese or English depending on the locale.
        if (result.getCode() == 0) {
            if (result.getData().getTransRecords().size() > 0) {
                if (WorldUtils.getInstance().isZh()) {
                    tvTransRecordNews.setText(result.getData().getTransRecords().get(0).getTransMsgCN());
                } else {
                    tvTransRecordNews.setText(result.getData().getTransRecords().get(0).getTransMsgEN());
                }
            }
        }
        L.e("约翻译记录查询" + result.getText());
    }

    @Override
    public void onFailure(String failedMessage) {

    }
}

/*
 * Shows the public translation-task list with paging and three filters: keyword, price sort, and a
 * pair of languages. Filter state lives in taskSearchBean, and the page number lives in index.
 * Each user action updates these fields, resets index to 0 for a new search, and calls
 * mPresenter.queryTask() with no arguments. The current page and filters are exposed through the
 * ITaskView getters. Results come back in queryTaskSuccess or onFailure. Price and language
 * choices open PopupWindows whose views also report to this fragment's onClick. The language list
 * itself is loaded on demand through mCommonPresenter.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TransLanguageAdapter;
import com.example.swp.suiyiliao.adapter.TransTaskAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.bean.TaskSearchBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.ITaskView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.TaskPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.view.activity.CurrentTasksActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.IMMHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters and as the listener for pull-to-refresh, list rows, the
 * adapter's receive clicks, buttons, the keyboard search key and list scrolling.
 */
public class TransTaskFragment extends BaseFragment implements ITaskView, PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, TransTaskAdapter.OnItemClickListener, View.OnClickListener,ICommonView,
        TextView.OnEditorActionListener, AbsListView.OnScrollListener {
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
    @Bind(R.id.et_keyword)
    EditText etKeyword;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.rlt_shearch_all)
    RelativeLayout rltShearchAll;
    @Bind(R.id.tv_task_price)
    TextView tvTaskPrice;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.rlt_shearch_price)
    RelativeLayout rltShearchPrice;
    @Bind(R.id.tv_task_language)
    TextView tvTaskLanguage;
    @Bind(R.id.iv_language)
    ImageView ivLanguage;
    @Bind(R.id.rlt_shearch_language)
    RelativeLayout rltShearchLanguage;
    @Bind(R.id.ptlv_trans)
    PullToRefreshListView mListView;
    @Bind(R.id.rlt_shearch)
    RelativeLayout rltShearch;
    @Bind(R.id.view_popwindow_bg)
    View viewPopBg;
    /**
     * These popup widgets are created anew each time a popup is shown, so they are null until the
     * first showPopPrice or showPopupLanguage call.
     */
    private TextView tvLowToHeight, tvHeightToLow;
    private Button btnReset, btnSure;
    private ListView lvLanguage;
    private PopupWindow popPrice, popLanguage;
    /**
     * Backing list shared with transTaskAdapter; it is cleared for page 0 and appended to for
     * later pages.
     */
    private List<TaskBarBean.DataBean.TasksListBean> taskBarBeen;
    private List<CommonBean.DataBean.DictsListBean> mLanguageList;
    /**
     * Holds the active keyword, price sort ("asc", "desc" or empty) and from/to language ids; an
     * empty string means no filter.
     */
    private TaskSearchBean taskSearchBean;
    private TaskPresenter mPresenter;
    private TransTaskAdapter transTaskAdapter;
    /**
     * Zero-based page number sent with each query; the page size is fixed at 10 by getNumber.
     */
    private int index;
    /**
     * Row whose task is being received; it is set in the confirm dialog and read by getMyTaskId
     * and receiveTaskSuccess.
     */
    private int currentPosition;
    private String userId;
    private CommonPresenter mCommonPresenter;
    private TransLanguageAdapter mLanguageAdapter;
    /**
     * Count of languages currently marked selected in mLanguageList; the item click handler keeps
     * it between 0 and 2.
     */
    private int numLanguage;
    private EmptyLayout mEmptyLayout;//空白页面
    private MyDialog myDialog;
    //是否要停在顶部
    private boolean scrollTop = false;
    /**
     * allTask sets this flag before clearing the edit text, so the text watcher skips its own
     * query once and resets the flag.
     */
    private boolean allClick = false;  // 是否点击了全部

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both super.onCreateView calls must see this layout id, so it is set first.
        setRootView(R.layout.fragment_trans_task);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        mTvTitle.setText(getString(R.string.tab_task_bar));
        mIvBack.setVisibility(View.GONE);
        mTvRight.setText(getString(R.string.my_home_tase_card));
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // The header bar views are wired here, and the popups rebind the same ids to their own
        // copies.
        rltShearchAll.setOnClickListener(this);
        rltShearchPrice.setOnClickListener(this);
        rltShearchLanguage.setOnClickListener(this);
        tvSearchKeyword.setOnClickListener(this);
        // The right title button asks for the user's in-progress task; the answer arrives in
        // queryCurrentTaskSuccess.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查询当前进行中的任务
                mPresenter.queryCurrentTask();
            }
        });
    }
    //编辑框实时监听

    private TextWatcher mTextTitleWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Runs on every edit, so each keystroke starts a fresh page-0 search unless allTask caused
        // the change.
        public void afterTextChanged(Editable s) {
            int len = s.toString().length();
            String text = s.toString();
            // A single-character entry equal to the must_span string is cleared.
            if (len == 1 && text.equals(getString(R.string.must_span))) {
                //如果输入的第一个为空格，清空
                s.clear();
            }
            //输入框是否有字符串
            if (len > 0) {
                // Here allClick means the text change came from allTask, which runs its own query,
                // so only the flag is reset.
                if (allClick) {  //点击了全部
                    allClick = false;
                } else {
                    // A non-empty keyword shows the search button, stores the keyword and reloads
                    // from page 0; the else branch below does the same with an empty keyword and
                    // hides the button.
                    scrollTop = true;
                    tvSearchKeyword.setVisibility(View.VISIBLE);
                    taskSearchBean.setKeyWords(text);   //获取输入框的内容   关键字  **
                    index = 0;
                    mPresenter.queryTask();
                }
            } else {
                if (allClick) { //点击了全部
                    allClick = false;
                } else {
                    scrollTop = true;
                    tvSearchKeyword.setVisibility(View.GONE);
                    taskSearchBean.setKeyWords("");  //清空关键字
                    index = 0;
                    mPresenter.queryTask();
                }
            }
        }
    };

    @Override
    protected void initData() {
        // Both presenters report back to this fragment through attachView, so they must be created
        // before the delayed first query below.
        mPresenter = new TaskPresenter(getActivity());
        mPresenter.attachView(this);

        mCommonPresenter = new CommonPresenter(getActivity());
        mCommonPresenter.attachView(this);

        // The adapters take these list instances, so later updates change the lists in place and
        // call notifyDataSetChanged instead of replacing them.
        taskBarBeen = new ArrayList<TaskBarBean.DataBean.TasksListBean>();
        mLanguageList = new ArrayList<CommonBean.DataBean.DictsListBean>();
        taskSearchBean = new TaskSearchBean();
        //键盘中搜索
        etKeyword.setOnEditorActionListener(this);
        //监听输入框的变化
        etKeyword.addTextChangedListener(mTextTitleWatcher);
        //任务对象，公用布局
        transTaskAdapter = new TransTaskAdapter(getActivity(), taskBarBeen, R.layout.item_trans_tasks);
        // transTaskAdapter reports a row's receive click through setListener to onItemClick(View,
        // int).
        mListView.setAdapter(transTaskAdapter);

        transTaskAdapter.setListener(this);

        // 语言对象，公用布局
        mLanguageAdapter = new TransLanguageAdapter(getActivity(), mLanguageList, R.layout.item_trans_language);

        //获取用户ID
        userId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");

        // BOTH enables pull-down (reload page 0) and pull-up (next page).
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        // 设置自己的emptyView
        mEmptyLayout = new EmptyLayout(getActivity(), mListView.getRefreshableView());
        // The empty view is shown at start; queryTaskSuccess and onFailure show it again if the
        // list is still empty.
        mEmptyLayout.setEmptyMessage(getString(R.string.no_task_has_been_released_yet));
        mEmptyLayout.showEmpty();

        // The first load runs 300 ms later, showing the refresh indicator and querying page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the view was destroyed within the delay, unbind has set mListView to null,
                // and the load is skipped.
                if (mListView == null) {
                    return;
                }
                index = 0;
                mListView.setRefreshing();
                mPresenter.queryTask();
            }
        }, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why later callbacks check mListView or getActivity
        // before using views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves both the header views and the popup views, because each popup
        // registers this fragment as its click listener for the same ids.
        switch (v.getId()) {
            case R.id.btn_sure:
                sureLanguage();     //    选中语言后点击确定
                break;
            case R.id.tv_search_keyword:
                searchTask();
                break;
            case R.id.rlt_shearch_all: //全部
                allTask();
                break;
            case R.id.rlt_shearch_price:
                priceTask();
                break;
            case R.id.rlt_shearch_language:
                langageTask();
                break;
            case R.id.btn_reset:
                resetLanguage();
                break;
            case R.id.tv_low_to_height:
                priceLowToHeight();
                break;
            case R.id.tv_height_to_low:
                priceHeightToLow();
                break;
            default:
                break;
        }
    }

    /**
     * 升序
     */
    private void priceLowToHeight() {
        // Marks the ascending choice in orange and the other in the normal popup color, stores
        // "asc", closes the popup and reloads from page 0 with a jump to the top.
        scrollTop = true;
        tvLowToHeight.setTextColor(getResources().getColor(R.color.orange));
        tvHeightToLow.setTextColor(getResources().getColor(R.color.price_pop));
        taskSearchBean.setPriceSort("asc");   //  升序  **
        popPrice.dismiss();
        index = 0;
        mPresenter.queryTask();
    }

    /**
     * 降序
     */
    private void priceHeightToLow() {
        scrollTop = true;
        tvHeightToLow.setTextColor(getResources().getColor(R.color.orange));
        tvLowToHeight.setTextColor(getResources().getColor(R.color.price_pop));
        taskSearchBean.setPriceSort("desc");   //降序   **
        popPrice.dismiss();
        index = 0;
        mPresenter.queryTask();
    }


    /**
     * 价格
     */
    private void priceTask() {
        // Hides the soft keyboard before any popup opens.
        IMMHelper.setIMM(getActivity(),etKeyword, false);

        // Tapping the price bar toggles its popup, and if the language popup is open it is closed
        // first, so at most one filter popup shows at a time.
        if (popPrice != null && popPrice.isShowing()) {
            popPrice.dismiss();
            ivPrice.setImageResource(R.mipmap.buttom_bg);
        } else if (popLanguage != null && popLanguage.isShowing()) {
            popLanguage.dismiss();
            viewPopBg.setVisibility(View.VISIBLE);
            ivLanguage.setImageResource(R.mipmap.buttom_bg);

            ivPrice.setImageResource(R.mipmap.top_bg);
            showPopPrice();
        } else {
            showPopPrice();
            ivPrice.setImageResource(R.mipmap.top_bg);
        }
    }

    /**
     * 全部
     */
    private void allTask() {
        // Resets every filter: it clears the keyword, sort and both language ids, zeroes
        // numLanguage and the selected flags, then reloads page 0.
        scrollTop = true;
        allClick = true;   // 确定按了全部
        IMMHelper.setIMM(getActivity(),etKeyword, false);

        if (popLanguage != null && popLanguage.isShowing()) {
            popLanguage.dismiss();
            ivLanguage.setImageResource(R.mipmap.buttom_bg);
        }
        if (popPrice != null && popPrice.isShowing()) {
            popPrice.dismiss();
            ivPrice.setImageResource(R.mipmap.buttom_bg);
        }
        // setText fires the text watcher, and because allClick is set the watcher skips its own
        // query here.
        etKeyword.setText("");
        taskSearchBean.setKeyWords("");
        taskSearchBean.setPriceSort("");
        taskSearchBean.setFromLangId("");
        taskSearchBean.setToLangId("");
        index = 0;
        numLanguage = 0;
        for (int i = 0; i < mLanguageList.size(); i++) {
            if (mLanguageList.get(i).getSelected()) {
                mLanguageList.get(i).setSelected(false);
            }
        }
        mPresenter.queryTask();
    }

    /**
     * 语言类别
     */
    private void langageTask() {
        // Mirrors priceTask: it toggles the language popup and closes the price popup before
        // opening this one.
        IMMHelper.setIMM(getActivity(),etKeyword, false);

        if (popLanguage != null && popLanguage.isShowing()) {
            popLanguage.dismiss();
            viewPopBg.setVisibility(View.GONE);
            ivLanguage.setImageResource(R.mipmap.buttom_bg);
        } else if (popPrice != null && popPrice.isShowing()) {
            popPrice.dismiss();
            viewPopBg.setVisibility(View.GONE);
            ivPrice.setImageResource(R.mipmap.buttom_bg);
            showPopupLanguage();
            ivLanguage.setImageResource(R.mipmap.top_bg);
        } else {
            showPopupLanguage();
            ivLanguage.setImageResource(R.mipmap.top_bg);
        }
    }

    /**
     * 重置语言
     */
    private void resetLanguage() {
        // Clears only the selection marks in the open popup; the stored language filter is
        // unchanged until the sure button is pressed.
        numLanguage = 0;
        for (int i = 0; i < mLanguageList.size(); i++) {
            if (mLanguageList.get(i).getSelected()) {
                mLanguageList.get(i).setSelected(false);
            }
        }
        mLanguageAdapter.notifyDataSetChanged();
    }

    /**
     * 选中语言后点击确定
     */
    private void sureLanguage() {
        // Applies the selection: 0 languages clears the language filter and queries, 1 only shows
        // a hint, and 2 fills from and to.
        int number = 0;   //  已遍历到的选中语言数
        if (numLanguage == 0) {   // 0 个选中的语言
            scrollTop = true;
            taskSearchBean.setFromLangId("");  // 所有  **
            taskSearchBean.setToLangId("");  //所有 **
            popLanguage.dismiss();
            index = 0;
            mPresenter.queryTask();   // 0 种就查询
        } else if (numLanguage == 1) {
            ToastUtils.showShort(getActivity(), getString(R.string.choose_at_least_tow_languages));
        } else {
            // Languages are taken in list order, not click order; for example, with rows 3 and 7
            // selected, row 3's id becomes from and row 7's id becomes to. The query runs once the
            // second one is found.
            for (int i = 0; i < mLanguageList.size(); i++) {
                if (mLanguageList.get(i).getSelected()) {
                    number++;
                    if (number == 1) {
                        taskSearchBean.setFromLangId(String.valueOf(mLanguageList.get(i).getId()));   // 第一种语言  **
                    } else if (number == 2) {
                        scrollTop = true;
                        taskSearchBean.setToLangId(String.valueOf(mLanguageList.get(i).getId()));  //第二种语言  **
                        popLanguage.dismiss();
                        index = 0;
                        mPresenter.queryTask();   //两种就查询
                    }
                }
            }
        }
    }

    /**
     * 搜索框按钮
     */
    private void searchTask() {
        scrollTop = true;
        IMMHelper.setIMM(getActivity(),etKeyword, false);

        // The keyword is trimmed here, unlike the raw text the watcher stores.
        taskSearchBean.setKeyWords(etKeyword.getText().toString().trim());   //输入框的关键字
        index = 0;
        mPresenter.queryTask();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchTask();
            return true;
        }
        return false;
    }

    /**
     * popwindow 价格搜索
     */
    private void showPopPrice() {
        viewPopBg.setVisibility(View.VISIBLE);
        // A fresh popup view is inflated on each call, so its text colors start at the layout
        // defaults before the current sort is marked below.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_price, null);
        tvLowToHeight = (TextView) contentView.findViewById(R.id.tv_low_to_height);
        tvHeightToLow = (TextView) contentView.findViewById(R.id.tv_height_to_low);

        // The header fields now point at the popup's copies of these views, and those copies get
        // this fragment as listener so taps inside the popup work like the header bar.
        rltShearchAll = (RelativeLayout) contentView.findViewById(R.id.rlt_shearch_all);
        rltShearchPrice = (RelativeLayout) contentView.findViewById(R.id.rlt_shearch_price);
        rltShearchLanguage = (RelativeLayout) contentView.findViewById(R.id.rlt_shearch_language);
        tvLowToHeight.setOnClickListener(this);    // 升序  ， 降序，全部，价格，语言种类
        tvHeightToLow.setOnClickListener(this);
        rltShearchAll.setOnClickListener(this);
        rltShearchPrice.setOnClickListener(this);
        rltShearchLanguage.setOnClickListener(this);
        if (!TextUtils.isEmpty(taskSearchBean.getPriceSort()) && taskSearchBean.getPriceSort().equals("asc")) {   //asc  or desc 判断
            tvLowToHeight.setTextColor(getResources().getColor(R.color.orange));
        } else if (!TextUtils.isEmpty(taskSearchBean.getPriceSort()) && taskSearchBean.getPriceSort().equals("desc")) {
            tvHeightToLow.setTextColor(getResources().getColor(R.color.orange));
        }

        // Passing focusable true lets a tap outside close the popup, and the background drawable
        // set below allows that tap to reach it.
        popPrice = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);//true：点击窗口外可以取消
        popPrice.setTouchable(true);
        popPrice.setFocusable(true);

        popPrice.setAnimationStyle(R.style.AnimBottom);//窗口进入和退出的动画
        // Returning false consumes no touches, so they go on to the popup's normal handling.
        popPrice.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        popPrice.setBackgroundDrawable(dw);

        /**
         * 关闭PopupWindow时所要做的动作
         */
        popPrice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Each way of closing the popup, by button or by an outside tap, hides the dim overlay
            // and resets the price arrow here.
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                ivPrice.setImageResource(R.mipmap.buttom_bg);
            }
        });

        // The popup opens directly below the filter bar rltShearch.
        popPrice.showAsDropDown(rltShearch);
    }

    /**
     * popwindow  语言搜索，语言可多选
     */
    private void showPopupLanguage() {
        viewPopBg.setVisibility(View.VISIBLE);
        // Languages are fetched only while the list is empty; the result fills mLanguageList
        // through commonSuccess after the popup is already showing.
        if (mLanguageList.size() <= 0) {
            mCommonPresenter.common();
        }

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_language, null);
        rltShearchAll = (RelativeLayout) contentView.findViewById(R.id.rlt_shearch_all);
        rltShearchPrice = (RelativeLayout) contentView.findViewById(R.id.rlt_shearch_price);
        rltShearchLanguage = (RelativeLayout) contentView.findViewById(R.id.rlt_shearch_language);
        btnReset = (Button) contentView.findViewById(R.id.btn_reset);
        btnSure = (Button) contentView.findViewById(R.id.btn_sure);
        lvLanguage = (ListView) contentView.findViewById(R.id.lv_language);
        btnReset.setOnClickListener(this);  //重置
        btnSure.setOnClickListener(this);    // 确定
        rltShearchAll.setOnClickListener(this);
        rltShearchPrice.setOnClickListener(this);
        rltShearchLanguage.setOnClickListener(this);

        lvLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                L.e("position=" + position);
                // A tap toggles the language; a third selection is refused with a limit message,
                // so numLanguage stays at 2 or below.
                if (mLanguageList.get(position).getSelected()) {  // 已被选择
                    mLanguageList.get(position).setSelected(false);
                    numLanguage--;
                    mLanguageAdapter.notifyDataSetChanged();
                } else {    //  没被选择
                    if (numLanguage >= 2) {   //已超过选择数目2
                        ToastUtils.showShort(getActivity(), getString(R.string.choose_languages_achieve_limit));
                    } else {
                        mLanguageList.get(position).setSelected(true);
                        numLanguage++;
                        mLanguageAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        lvLanguage.setAdapter(mLanguageAdapter);

        // Unlike popPrice, focusable is passed only through the constructor here.
        popLanguage = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popLanguage.setTouchable(true);
        popLanguage.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popLanguage.setAnimationStyle(R.style.AnimBottom);//窗口进入和退出的动画
        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        popLanguage.setBackgroundDrawable(dw);

        /**
         * 关闭PopupWindow时所要做的动作
         */
        popLanguage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewPopBg.setVisibility(View.GONE);
                ivLanguage.setImageResource(R.mipmap.buttom_bg);
            }
        });

        // On API level 24 only, the position is computed by hand: x is 0 and y is the bar's screen
        // top plus its height, for example 300 + 96 = 396. Every other level uses showAsDropDown.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            rltShearch.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];

            L.e(getClass().getSimpleName(), "x : " + x + ", y : " + y);

            popLanguage.showAtLocation(rltShearch, Gravity.NO_GRAVITY, +0, location[1] + rltShearch.getHeight());
        } else {
            popLanguage.showAsDropDown(rltShearch);
        }
    }

    @Override
    public String getIndex() {
        // The page number is sent as a decimal string, so page 0 becomes "0".
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        // Page size is fixed at 10 rows.
        return String.valueOf(10);
    }

    @Override
    public String getKeyWords() {
        return taskSearchBean.getKeyWords();
    }

    @Override
    public String getPriceSort() {
        return taskSearchBean.getPriceSort();
    }

    @Override
    public String getFromLangId() {
        return taskSearchBean.getFromLangId();
    }

    @Override
    public String getToLangId() {
        return taskSearchBean.getToLangId();
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getMyTaskId() {
        // Reads the task at currentPosition, so this call is valid only after the confirm dialog
        // has set that row.
        return String.valueOf(taskBarBeen.get(currentPosition).getTId());
    }

    @Override
    public void queryTaskSuccess(TaskBarBean result) {
        // A reply that arrives after onDestroyView finds mListView null and is dropped.
        if (mListView == null) {
            return;
        }
        if (mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        // On a code-0 reply, page 0 replaces the list and later pages append to it.
        if (result.getCode() == 0) {
            if (index == 0) {   //第一页，清空列表
                taskBarBeen.clear();
            }
            taskBarBeen.addAll(result.getData().getTasksList());   //任务    请求
            transTaskAdapter.notifyDataSetChanged();

            if (scrollTop) {   //滑动到顶部
                scrollTop = false;
                scrollTop();
            }
        } else {
            // On an error code, index steps back one page so the next pull-up asks for the same
            // page again; page 0 is never decremented below zero.
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        // The empty view is shown again when no rows remain, whether the reply succeeded or not.
        if (taskBarBeen.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void receiveTaskSuccess(ResultBean result) {
        if (result.getCode() == 0) {

            SVProgressHUD.dismiss(getActivity());

            ToastUtils.showShort(getActivity(), result.getText());
            // Only the local row changes to status "2", so the list reflects the receive without a
            // reload.
            taskBarBeen.get(currentPosition).setStatus("2");  // 接收任务   状态改变
            transTaskAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void queryCurrentTaskSuccess(CurrentTasksBean result) {
        IMMHelper.setIMM(getActivity(),etKeyword, false);

        if (result.getCode() == 0) {
            // A null current task means none is in progress, so the user gets a message instead of
            // an activity.
            if (result.getData().getCurrentTask() != null) {
                Intent intent = new Intent(new Intent(getActivity(), CurrentTasksActivity.class));
                intent.putExtra("currentTask", result.getData().getCurrentTask());
                startActivity(intent);
            } else {
                ToastUtils.showShort(getActivity(), getString(R.string.no_ongoing_task_at_present));
            }
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void onTransFinTaskSuccess(ResultBean result) {
    }

    @Override
    public void onFailure(String failedMessage) {
        // Views are touched only while the hosting activity is alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mListView != null && mListView.isRefreshing()) {
                // The page step-back and refresh stop only happen while a refresh is shown, which
                // is when a pull or the initial load is in progress.
                if (index > 0) {
                    index--;
                }
                mListView.onRefreshComplete();
            }
            if (taskBarBeen.size() < 1) {
                mEmptyLayout.showEmpty();
            }
            L.e("TransTaskFragment failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(getActivity());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        IMMHelper.hideSoftInput(mListView);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pulling down restarts from page 0, and queryTaskSuccess then clears the list.
        index = 0;
        mPresenter.queryTask();   // 下拉刷新
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pulling up asks for the next page; onFailure or an error code steps index back.
        index++;
        mPresenter.queryTask();    //上拉加载
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Users cannot receive their own tasks. Only status "1" opens the confirm dialog; any
        // other status shows the already-taken message.
        if (taskBarBeen.get(position).getPubId() != Integer.valueOf(userId)) {
            //判断任务状态
            if (taskBarBeen.get(position).getStatus().equals("1")) {
                IMMHelper.setIMM(getActivity(),etKeyword, false);

                myDialog = new MyDialog(getActivity());     //   是否接收此任务
                myDialog.setMessage(getString(R.string.is_sure_receive_task));
                myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        // currentPosition is set before receiveTask so getMyTaskId and
                        // receiveTaskSuccess refer to this row.
                        currentPosition = position;
                        mPresenter.receiveTask();   // 接收任务
                        SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
                        myDialog.dialog.dismiss();
                    }
                });

                myDialog.dialog.show();
            } else {
                SVProgressHUD.showInfoWithStatus(getActivity(), getString(R.string.the_task_has_been_collected));
            }
        } else {
            SVProgressHUD.showInfoWithStatus(getActivity(), getString(R.string.can_not_receive_own_task));
        }
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // Replaces the language list and marks as selected any language whose id matches the
        // stored from or to filter, so the popup shows the active choice.
        if (result.getCode() == 0) {
            mLanguageList.clear();
            mLanguageList.addAll(result.getData().getDictsList());
            //给选中的语言 附default值
            for (int i = 0; i < mLanguageList.size(); i++) {
                if (String.valueOf(mLanguageList.get(i).getId()).equals(taskSearchBean.getFromLangId())
                        || String.valueOf(mLanguageList.get(i).getId()).equals(taskSearchBean.getToLangId())) {
                    mLanguageList.get(i).setSelected(true);
                }
            }
            mLanguageAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The keyboard is hidden as soon as the user starts dragging the list.
        if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {     //滑动状态改变
            IMMHelper.hideSoftInput(mListView);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only logs at the top or bottom edge; the top case needs the first child's top at 0, and
        // the bottom case needs the last child's bottom equal to the list height.
        if (firstVisibleItem == 0) {
            View firstVisibleItemView = mListView.getChildAt(0);
            if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                L.e("ListView", "##### 滚动到顶部 #####");
            }
        } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
            View lastVisibleItemView = mListView.getChildAt(mListView.getChildCount() - 1);
            if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == mListView.getHeight()) {
                L.e("ListView", "##### 滚动到底部 ######");
            }
        }
    }

    /**
     * 滚动到顶部
     */
    private void scrollTop() {
        // Turning stack-from-bottom on and then off makes the ListView reset its layout, which
        // leaves it showing the first rows.
        if (!mListView.getRefreshableView().isStackFromBottom()) {
            mListView.getRefreshableView().setStackFromBottom(true);
        }
        mListView.getRefreshableView().setStackFromBottom(false);
    }
}

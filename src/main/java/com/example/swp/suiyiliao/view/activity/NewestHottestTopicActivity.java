/*
 * Shows a paged, searchable list of rooms for one area, taken from the rType intent extra, and
 * keeps each row's elapsed-time display ticking. The ShowPresenter created in initData is asked
 * for rooms on the first delayed load, on pull-down, on pull-up and on every search edit. This
 * activity supplies the query values through getAreaId, getContent, getIndex and getNumber, and
 * handles answers in queryRoomSuccess and onFailure. mIndex is the shared page counter: it is
 * reset to 0 for a fresh list, raised for the next page and stepped back when a page fails. A
 * background thread posts a message each second to handlerTimeCurrent, which advances timeCurrent
 * and passes it to the adapter.
 */
package com.example.swp.suiyiliao.view.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.CompereAdapter;
import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IShowView;
import com.example.swp.suiyiliao.presenter.ShowPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新最热话题
 */
public class NewestHottestTopicActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2, IShowView {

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
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.flt)
    FrameLayout mFlt;
    @Bind(R.id.lv_room)
    PullToRefreshListView mLvRoom;
    @Bind(R.id.activity_newest_hottest_topic)
    RelativeLayout mActivityNewestHottestTopic;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Area id as text, read from the int extra rType; a missing extra gives "-1".
     */
    private String mExchangeAreaId;
    /**
     * Row list shared with mAdapter. It is changed in place and followed by notifyDataSetChanged,
     * so it must not be replaced by a new list.
     */
    private List<QueryRoomBean.DataBean.RoomListBean> mData;
    private CompereAdapter mAdapter;
    /**
     * Milliseconds counted since the tick thread started, grown by 1000 per tick; after three
     * ticks it is 3000.
     */
    private long timeCurrent = 0;
    private ShowPresenter mPresenter;
    private Thread mTickThread;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. Each message advances timeCurrent and hands the new total to the adapter.
     */
    private Handler handlerTimeCurrent = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            timeCurrent = timeCurrent + 1000;
            mAdapter.updateListView(NewestHottestTopicActivity.this, timeCurrent);
        }
    };
    /**
     * Zero-based page index sent with each query. getNumber fixes the page size at 10, so mIndex 2
     * asks for the third page of ten.
     */
    private int mIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newest_hottest_topic;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLltTitle.setBackgroundColor(Color.TRANSPARENT);
        mTvTitle.setText(getString(R.string.app_newest_hottest_topic));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.app_want_speak));
        mTvRight.setBackground(getResources().getDrawable(R.drawable.speak_background));
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; without this the microphone icon would not show.
        Drawable nav_up = getResources().getDrawable(R.mipmap.ic_microphone);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mTvRight.setCompoundDrawables(null, null, nav_up, null);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mLvRoom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count one row ahead of mData, so position - 1 picks the room. A room
                // opens only while its member count is below its total: 4 of 5 opens, but 5 of 5
                // shows the room-full toast.
                if (mData.get(position - 1).getNumber() < mData.get(position - 1).getTotalNumber()) {
                    ShowRoomsActivity.start(NewestHottestTopicActivity.this
                            , "2"
                            , String.valueOf(mData.get(position - 1).getRId())
                            , mData.get(position - 1).getRName()
                            , mData.get(position - 1).getCreateTime()
                            , mData.get(position - 1).getFace()
                            , mData.get(position - 1).getNickName()
                            , String.valueOf(mData.get(position - 1).getUserId()));
                } else {
                    ToastUtils.showShort(NewestHottestTopicActivity.this
                            , getString(R.string.room_is_full));
                }
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the box holds text.
                if (TextUtils.isEmpty(s)) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing through iv_clear, restarts from the first page
                // and queries again with the current text.
                mIndex = 0;
                mPresenter.queryRoom();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new ShowPresenter(this);
        mPresenter.attachView(this);
        // BOTH enables pull-down to reload and pull-up to load the next page, and both are routed
        // to this activity.
        mLvRoom.setMode(PullToRefreshBase.Mode.BOTH);
        mLvRoom.setOnRefreshListener(this);
        mExchangeAreaId = String.valueOf(getIntent().getIntExtra("rType", -1));
        // The tick thread starts here and runs until onDestroy interrupts it.
        mTickThread = new Thread(mRunnable);
        mTickThread.start();
        // The list is created before the adapter so that both share the same instance.
        mData = new ArrayList<>();
        mAdapter = new CompereAdapter(this, mData, R.layout.item_hot_rooms);
        mLvRoom.setAdapter(mAdapter);
        // The first load runs 300 ms later on this thread's looper; it shows the refresh indicator
        // before sending the query.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLvRoom.setRefreshing();
                mPresenter.queryRoom();
            }
        }, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the activity's views, so the layout must already be set when
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Interrupting ends the tick loop. Removing pending messages then stops any tick already
        // queued from updating the adapter after destroy.
        if (mTickThread != null) {
            mTickThread.interrupt();
        }
        handlerTimeCurrent.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Ticks once per second so the list can refresh its elapsed-time display
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Loops until the thread is interrupted, which ends it.
            while (true) {
                // An interrupt during sleep ends the thread through the catch. One arriving just
                // after sleep leaves the interrupt flag set, so the next sleep throws at once.
                try {
                    Thread.sleep(1000L);
                    handlerTimeCurrent.sendMessage(handlerTimeCurrent.obtainMessage());
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    };

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        // A pull-down always reloads from page 0, which makes queryRoomSuccess replace the rows.
        mIndex = 0;
        mPresenter.queryRoom();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Asks for the next page. If it fails, queryRoomSuccess or onFailure steps the index back,
        // so the next pull-up asks for the same page again.
        mIndex++;
        mPresenter.queryRoom();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens room creation for this screen's area, passing "1" as the last argument.
                CreateRoomsActivity.start(NewestHottestTopicActivity.this, String.valueOf(mExchangeAreaId), "1");
                break;
            case R.id.iv_clear:
                // Clearing the text fires the text watcher, which hides the clear button and
                // reloads page 0 with no search text.
                mEtSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public String getAreaId() {
        return mExchangeAreaId;
    }

    @Override
    public String getContent() {
        // Trims the search text, so whitespace-only input is sent as an empty string.
        return TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString().trim();
    }

    @Override
    public String getIndex() {
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        return String.valueOf(10);
    }

    @Override
    public String getType() {
        // This screen gives no value for the remaining query fields and returns null for each.
        return null;
    }

    @Override
    public String getUserId_2() {
        return null;
    }

    @Override
    public String getRoomName() {
        return null;
    }

    @Override
    public String getIds() {
        return null;
    }

    @Override
    public String getRoomType() {
        return null;
    }

    @Override
    public String getRoomInfo() {
        return null;
    }

    @Override
    public String getBackground() {
        return null;
    }

    @Override
    public String getRoomCount() {
        return null;
    }

    @Override
    public void createRoomSuccess(CreateRoomBean result) {

    }

    @Override
    public void queryRoomSuccess(QueryRoomBean result) {
        // Skips all view work once the activity is finishing.
        if (!isFinishing()) {

            // Stops the pull indicator, whichever end started it.
            if (mLvRoom != null && mLvRoom.isRefreshing()) {
                mLvRoom.onRefreshComplete();
            }
            if (result.getCode() == 0) {
                // Page 0 replaces the rows and later pages append: ten rows plus a second page of
                // ten makes twenty.
                if (mIndex == 0) {
                    mData.clear();
                }
                mData.addAll(result.getData().getRoomList());
                mAdapter.notifyDataSetChanged();
            } else {
                // On a non-zero code the current rows are left unchanged, a pull-up's index is
                // stepped back and the message is shown.
                if (mIndex > 0) {
                    mIndex--;
                }
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
            // Shows the empty label whenever no rows remain after the update, whatever the result
            // code was.
            if (mTvEmpty != null) {
                if (mData == null || mData.size() < 1) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                } else {
                    mTvEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showSuccess(ShowBean result) {

    }

    @Override
    public void carouselPictureSuccess(CarouselPictureBean result) {

    }

    @Override
    public void countryVideoSuccess(CountryVideoBean result) {

    }

    @Override
    public void countryCourseSuccess(CountryCourseBean result) {

    }

    @Override
    public void allCourseSuccess(AllCourseBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Failures stop the refresh indicator, step a pull-up's index back and report the
        // problem; mData stays as it is.
        if (!isFinishing()) {

            if (mLvRoom != null && mLvRoom.isRefreshing()) {
                mLvRoom.onRefreshComplete();
            }
            if (mIndex > 0) {
                mIndex--;
            }
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

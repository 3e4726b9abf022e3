/*
 * Lists the courses for an area id given by the "rType" intent extra and opens a single-course
 * screen when a row is tapped. initData creates and attaches a ShowPresenter, shows a progress
 * mask and requests countryCourse; the presenter reads getAreaId and replies through
 * countryCourseSuccess or onFailure. The remaining IShowView getters return null, and the other
 * success callbacks are empty on this screen. mData, set by the course response, is shared with
 * the row click, which reads a course id by position.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.MoreCountryCourseAdapter;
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

import java.util.List;

public class MoreCountryCourseActivity extends BaseAppCompatActivity implements IShowView {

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
    @Bind(R.id.lv_teacher)
    ListView mLvTeacher;
    private ShowPresenter mPresenter;
    /**
     * Holds -1 when the intent has no "rType" extra, which getAreaId reports as "-1".
     */
    private int mExchangeAreaId;
    private MoreCountryCourseAdapter mAdapter;
    /**
     * Backs the adapter, so a row position indexes straight into this list.
     */
    private List<CountryCourseBean.DataBean.CoursesBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_course;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_famous_classroom));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mLvTeacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MoreCountryCourseActivity.this, SingleCourseActivity.class);
                // Only the course id is passed; SingleCourseActivity receives it as "course_id".
                intent.putExtra("course_id", mData.get(i).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new ShowPresenter(this);
        // The presenter is attached before countryCourse is requested below.
        mPresenter.attachView(this);
        mExchangeAreaId = getIntent().getIntExtra("rType", -1);
        // The mask is dismissed in countryCourseSuccess or onFailure.
        SVProgressHUD.showWithMaskType(MoreCountryCourseActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        mPresenter.countryCourse();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public String getAreaId() {
        return String.valueOf(mExchangeAreaId);
    }

    /**
     * None of the following getters is used by this screen, so each returns null.
     */
    @Override
    public String getContent() {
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
    public String getType() {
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

    /**
     * Room, show, carousel, video and all-course responses are not handled here; these callbacks
     * do nothing.
     */
    @Override
    public void createRoomSuccess(CreateRoomBean result) {

    }

    @Override
    public void queryRoomSuccess(QueryRoomBean result) {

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
        // Dismissing first closes the mask whether the code is 0 or not.
        SVProgressHUD.dismiss(MoreCountryCourseActivity.this);
        if (result.getCode() == 0) {
            // When the course list is null or empty, no adapter is set and the list stays blank,
            // because this screen has no empty-state view.
            mData = result.getData().getCourses();
            if (mData != null && mData.size() > 0) {
                mAdapter = new MoreCountryCourseAdapter(this, mData, R.layout.item_more_course);
                mLvTeacher.setAdapter(mAdapter);
            }
        } else {
            // A non-zero code shows the server's message as a short toast.
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void allCourseSuccess(AllCourseBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(MoreCountryCourseActivity.this);
        // Once the activity is finishing, the log and the network notice are skipped, though the
        // mask is still dismissed.
        if (!isFinishing()) {
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(MoreCountryCourseActivity.this);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Back closes this screen.
        finish();
    }
}

/*
 * Serves the show area. Each public method reads its request values, if any, from the attached
 * view and calls one method on the presenter's own ShowModelImpl. It forwards the typed result to
 * the matching view success method, or a prefixed error string to onFailure. Courses, show data,
 * area videos, carousel pictures, room query, room creation and area courses are separate requests
 * with no shared state beyond the view and model, so they may be called in any order.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IShowModel;
import com.example.swp.suiyiliao.imodel.Impl.ShowModelImpl;
import com.example.swp.suiyiliao.iviews.IShowView;

/**
 * 秀场相关逻辑
 */
public class ShowPresenter extends BasePresenter<IShowView>{
    private Context mContext;
    private Handler mHandler;
    private ShowModelImpl mShowModel = new ShowModelImpl();
    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so this
     * presenter must be built on a thread that has one.
     */
    public ShowPresenter(Context context) {
        this.mContext = context;
        this.mHandler = new Handler();
    }

    //请求所有课程
    public void allCourse() {
        // Index and number are paging values taken from the view and passed through unchanged.
        mShowModel.allCourse(mMvpView.getIndex(), mMvpView.getNumber(), new IShowModel.OnAllCourse() {
            @Override
            public void onAllCourseSuccess(AllCourseBean result) {
                mMvpView.allCourseSuccess(result);
            }

            @Override
            public void onAllCourseFailed(Exception e) {
                mMvpView.onFailure("查询所有课程失败"+e.toString());
            }
        });
    }

    //获取秀场数据
    public void show() {
        // No view values are read before the request; the view is only used once a callback fires.
        mShowModel.show(new IShowModel.OnShow() {
            @Override
            public void onShowSuccess(ShowBean result) {
                mMvpView.showSuccess(result);
            }

            @Override
            public void onShowFailed(Exception e) {
                mMvpView.onFailure("秀场数据获取失败"+e.toString());
            }
        });
    }

    //获取交流区视频
    public void countryVideo() {
        mShowModel.countryVideo(mMvpView.getAreaId(), new IShowModel.OnCountryVideo() {
            @Override
            public void onCountryVideoSuccess(CountryVideoBean result) {
                mMvpView.countryVideoSuccess(result);
            }

            @Override
            public void onCountryVideoFailed(Exception e) {
                // Here the exception is joined directly rather than through toString(). String
                // concatenation produces the same text, and yields "null" instead of throwing if e
                // is null.
                mMvpView.onFailure("交流区视频获取失败"+e);
            }
        });
    }

    //获取轮播图
    public void carouselPicture() {
        mShowModel.carouselPicture(mMvpView.getType(),  new IShowModel.OnCarouselPicture() {
            @Override
            public void onCarouselPictureSuccess(CarouselPictureBean result) {
                mMvpView.carouselPictureSuccess(result);
            }

            @Override
            public void onCarouselPictureFailed(Exception e) {
                mMvpView.onFailure("获取轮播图失败"+e.toString());
            }
        });
    }

    //查询房间
    public void queryRoom() {
        // The same index and number getters used by allCourse feed this query, alongside the area
        // id and search content, so both requests share the view's paging state.
        mShowModel.queryRoom(mMvpView.getAreaId(), mMvpView.getContent(), mMvpView.getIndex(), mMvpView.getNumber(), new IShowModel.OnQueryRoom() {
            @Override
            public void onQueryRoomSuccess(QueryRoomBean result) {
                mMvpView.queryRoomSuccess(result);
            }

            @Override
            public void onQueryRoomFailed(Exception e) {
                mMvpView.onFailure("查询房间失败"+e.toString());
            }
        });
    }

    //创建房间
    public void createRoom() {
        // The seven room fields are read from the view in argument order at call time and passed
        // unchanged to the model.
        mShowModel.createRoom(mMvpView.getUserId_2(), mMvpView.getRoomName(), mMvpView.getRoomType(), mMvpView.getIds(), mMvpView.getRoomInfo(), mMvpView.getBackground(), mMvpView.getRoomCount(), new IShowModel.OnCreateRoom() {
            @Override
            public void onCreateRoomSuccess(CreateRoomBean result) {
                mMvpView.createRoomSuccess(result);
            }

            @Override
            public void onCreateRoomFailed(Exception e) {
                mMvpView.onFailure("创建房间失败"+e.toString());
            }
        });
    }

    //查询该国家所有课程
    public void countryCourse() {
        // Shares getAreaId with countryVideo and queryRoom, so changing the view's area affects
        // all three requests.
        mShowModel.countryCourse(mMvpView.getAreaId(), new IShowModel.OnCountryCourse() {
            @Override
            public void onCountryCourseSuccess(CountryCourseBean result) {
                mMvpView.countryCourseSuccess(result);
            }

            @Override
            public void onCountryCourseFailed(Exception e) {
                mMvpView.onFailure("查询该国家所有课程失败"+e.toString());
            }
        });
    }

}

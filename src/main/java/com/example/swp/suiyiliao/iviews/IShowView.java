/*
 * Feeds the live and course home screens: room creation, carousel images, per-country live videos
 * and courses, rooms by level, room lists and all courses. The view supplies twelve String inputs,
 * and each of the seven callbacks has its own bean type.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//直播和课程的接口
public interface IShowView extends MvpView {
    String getUserId_2();
    String getAreaId();
    String getRoomType();
    String getRoomName();
    String getRoomCount();
    String getRoomInfo();
    String getBackground();
    String getNumber();
    String getContent();
    String getIndex();
    String getType();
    /**
     * Several ids are passed in a single String, and how they are joined is not fixed here.
     */
    String getIds();

    //创建直播间成功
    void createRoomSuccess(CreateRoomBean createRoomBean);

    //轮播图信息成功
    void carouselPictureSuccess(CarouselPictureBean carouselPictureBean);

    //所有国家的名人直播成功
    void countryVideoSuccess(CountryVideoBean countryVideoBean);

    //所有国家的课程列表成功
    void countryCourseSuccess(CountryCourseBean countryCourseBean);

    //全部对应level id的直播间成功
    void queryRoomSuccess(QueryRoomBean queryRoomBean);

    //获得直播间成功
    void showSuccess(ShowBean showBean);

    //所有国家所有的课程成功
    void allCourseSuccess(AllCourseBean allCourseBean);
}

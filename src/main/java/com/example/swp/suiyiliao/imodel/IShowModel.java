package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ShowBean;

/**
 * Declares requests for the show content, carousel pictures, a paged course list, per-country
 * courses and videos, and creating and querying rooms. Every operation pairs its parameters with a
 * dedicated listener. The listener's success method receives a bean specific to that operation,
 * and its failure method receives an Exception. Callers implement only the listeners for the calls
 * they make.
 */
public interface IShowModel {
    /**
     * Takes no parameters, unlike the other operations here, so no user or filter can be passed.
     */
    void show(OnShow onShow);
    interface OnShow{
        void onShowSuccess(ShowBean showBean);
        void onShowFailed(Exception e);
    }

    void carouselPicture(String userId, OnCarouselPicture onCarouselPicture);
    interface OnCarouselPicture{
        void onCarouselPictureSuccess(CarouselPictureBean carouselPictureBean);
        void onCarouselPictureFailed(Exception e);
    }

    /**
     * The page number is a String, as are all numeric-looking values in this interface, such as
     * maxMember, so the interface itself does no conversion or range checking.
     */
    void allCourse(String type, String page,OnAllCourse onAllCourse);
    interface OnAllCourse{
        void onAllCourseSuccess(AllCourseBean allCourseBean);
        void onAllCourseFailed(Exception e);
    }

    void countryCourse(String courseId, OnCountryCourse onCountryCourse);
    interface OnCountryCourse{
        void onCountryCourseSuccess(CountryCourseBean countryCourseBean);
        void onCountryCourseFailed(Exception e);
    }

    void createRoom(String userId, String roomName, String roomType, String notice, String password, String cover,
                    String maxMember, OnCreateRoom onCreateRoom);
    interface OnCreateRoom{
        void onCreateRoomSuccess(CreateRoomBean createRoomBean);
        void onCreateRoomFailed(Exception e);
    }

    void queryRoom(String userId, String roomId, String queryMode, String searchKey, OnQueryRoom onQueryRoom);
    interface OnQueryRoom{
        void onQueryRoomSuccess(QueryRoomBean queryRoomBean);
        void onQueryRoomFailed(Exception e);
    }

    void countryVideo(String countryId, OnCountryVideo onCountryVideo);
    interface OnCountryVideo{
        void onCountryVideoSuccess(CountryVideoBean countryVideoBean);
        void onCountryVideoFailed(Exception e);
    }
}

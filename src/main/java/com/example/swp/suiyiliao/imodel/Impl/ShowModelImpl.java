/*
 * Sends the home-screen requests to the server and hands each parsed reply back through a
 * listener. Every public method posts form fields to a URL from Constant and executes it with an
 * anonymous subclass of one of the inner abstract callbacks. That inner callback reads the body as
 * text, logs it through L.e and turns it into the matching bean with Gson. The anonymous subclass
 * then routes the bean to the listener's success method, or the exception to its failed method.
 * The class keeps no fields, so calls are independent and may run in any order.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.text.TextUtils;

import com.example.swp.suiyiliao.bean.AllCourseBean;
import com.example.swp.suiyiliao.bean.CarouselPictureBean;
import com.example.swp.suiyiliao.bean.CountryCourseBean;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.bean.CreateRoomBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean;
import com.example.swp.suiyiliao.bean.ShowBean;
import com.example.swp.suiyiliao.imodel.IShowModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Has no fields or constructor arguments, so one instance can serve many requests at once: each
 * call builds its own request and callback.
 */
public class ShowModelImpl implements IShowModel {
    /**
     * 获取轮播图
     *
     * @param type
     * @param onCarouselPicture
     */
    @Override
    public void carouselPicture(String type, final OnCarouselPicture onCarouselPicture) {
        // The type value is sent unchanged as the only form field. The reply arrives later, so
        // this method returns before the listener is called.
        OkHttpUtils
                .post()
                .url(Constant.SHOW_CAROUSEL_PICTURE)
                .addParams("type", type)
                .build()
                .execute(new CarouselPicture() {
                    // With this library, onError receives connection failures, non-successful HTTP
                    // statuses and exceptions thrown in parseNetworkResponse. A malformed JSON
                    // reply therefore ends up in onCarouselPictureFailed instead of escaping as a
                    // crash.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onCarouselPicture.onCarouselPictureFailed(e);
                    }

                    @Override
                    public void onResponse(CarouselPictureBean response, int id) {
                        onCarouselPicture.onCarouselPictureSuccess(response);
                    }
                });
    }

    /**
     * Abstract so that each call site supplies onError and onResponse while sharing this parsing
     * step. parseNetworkResponse runs before onResponse is reached.
     */
    abstract class CarouselPicture extends Callback<CarouselPictureBean> {

        @Override
        public CarouselPictureBean parseNetworkResponse(Response response, int id) throws Exception {
            // string() reads the whole body into memory and can be done only once per response, so
            // the text is kept in result for both the log and Gson.
            String result = response.body().string();
            L.e("CarouselPicture=" + result);
            Gson gson = new Gson();
            // Gson fills the bean by matching JSON keys to its field names. Keys with no matching
            // field are ignored.
            CarouselPictureBean bean = gson.fromJson(result, CarouselPictureBean.class);
            return bean;
        }
    }

    /**
     * 获取首页内容
     *
     * @param onShow
     */
    @Override
    public void show(final OnShow onShow) {
        // Posts with no form fields at all, so the reply depends only on the URL.
        OkHttpUtils
                .post()
                .url(Constant.SHOW)
                .build()
                .execute(new Show() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onShow.onShowFailed(e);
                    }

                    @Override
                    public void onResponse(ShowBean response, int id) {
                        onShow.onShowSuccess(response);
                    }
                });
    }

    /**
     * Same read, log and parse steps as CarouselPicture, with ShowBean as the target type and Show
     * as the log tag.
     */
    abstract class Show extends Callback<ShowBean> {

        @Override
        public ShowBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("Show=" + result);

            Gson gson = new Gson();
            ShowBean bean = gson.fromJson(result, ShowBean.class);
            return bean;
        }
    }

    /**
     * 播放国家介绍视频
     *
     * @param areaId
     * @param onCountryVideo
     */
    @Override
    public void countryVideo(String areaId, final OnCountryVideo onCountryVideo) {
        // rType carries the areaId. isNew is always sent with the literal text isNew as its value,
        // whatever the caller passes.
        OkHttpUtils
                .post()
                .url(Constant.COUNTRY_INTRO_DUCTION)
                .addParams("rType", areaId)
                .addParams("isNew", "isNew")
                .build()
                .execute(new CountryVideo() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onCountryVideo.onCountryVideoFailed(e);
                    }

                    @Override
                    public void onResponse(CountryVideoBean response, int id) {
                        onCountryVideo.onCountryVideoSuccess(response);
                    }
                });
    }

    abstract class CountryVideo extends Callback<CountryVideoBean> {

        @Override
        public CountryVideoBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("CountryVideo=" + result);

            Gson gson = new Gson();
            CountryVideoBean bean = gson.fromJson(result, CountryVideoBean.class);
            return bean;
        }
    }

    /**
     * 获取国家课程
     *
     * @param areaId
     * @param onCountryCourse
     */
    @Override
    public void countryCourse(String areaId, final OnCountryCourse onCountryCourse) {
        // Uses Constant.ALL_COURSE with only rType, unlike allCourse below, which uses
        // Constant.ALL_COURSES with paging fields.
        OkHttpUtils
                .post()
                .url(Constant.ALL_COURSE)
                .addParams("rType", areaId)
                .build()
                .execute(new CountryCourse() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onCountryCourse.onCountryCourseFailed(e);
                    }

                    @Override
                    public void onResponse(CountryCourseBean response, int id) {
                        onCountryCourse.onCountryCourseSuccess(response);
                    }
                });
    }

    abstract class CountryCourse extends Callback<CountryCourseBean> {

        @Override
        public CountryCourseBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("CountryCourse=" + result);

            Gson gson = new Gson();
            CountryCourseBean bean = gson.fromJson(result, CountryCourseBean.class);
            return bean;
        }
    }

    /**
     * 全部课程
     *
     * @param index
     * @param number
     * @param onAllCourse
     */
    @Override
    public void allCourse(String index, String number, final OnAllCourse onAllCourse) {
        // index and number are passed as strings without checks: index "0" and number "10" become
        // BeginIndex=0 and Number=10 in the form body. Working out the next page is left to the
        // caller.
        OkHttpUtils
                .post()
                .url(Constant.ALL_COURSES)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new AllCourse() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onAllCourse.onAllCourseFailed(e);
                    }

                    @Override
                    public void onResponse(AllCourseBean response, int id) {
                        onAllCourse.onAllCourseSuccess(response);
                    }
                });
    }

    abstract class AllCourse extends Callback<AllCourseBean> {

        @Override
        public AllCourseBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("AllCourse=" + result);

            Gson gson = new Gson();
            AllCourseBean bean = gson.fromJson(result, AllCourseBean.class);
            return bean;
        }
    }

    /**
     * 分页查房间
     *
     * @param areaId
     * @param content
     * @param index
     * @param number
     * @param onQueryRoom
     */
    @Override
    public void queryRoom(String areaId, String content, String index, String number, final OnQueryRoom onQueryRoom) {

        // Logs the four inputs before the request is built, so the values that were sent show up
        // in the log even when the request fails.
        L.e("areaId=" + areaId);
        L.e("content=" + content);
        L.e("index=" + index);
        L.e("number=" + number);

        // The search text goes in keyWords next to the area in rType and the same BeginIndex and
        // Number paging fields as allCourse.
        OkHttpUtils
                .post()
                .url(Constant.QUERY_ROOM)
                .addParams("rType", areaId)
                .addParams("keyWords", content)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new QueryRoom() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQueryRoom.onQueryRoomFailed(e);
                    }

                    @Override
                    public void onResponse(QueryRoomBean response, int id) {
                        onQueryRoom.onQueryRoomSuccess(response);
                    }
                });
    }

    abstract class QueryRoom extends Callback<QueryRoomBean> {

        @Override
        public QueryRoomBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("QueryRoom=" + result);

            Gson gson = new Gson();
            QueryRoomBean bean = gson.fromJson(result, QueryRoomBean.class);
            return bean;
        }
    }

    /**
     * 创建房间
     *
     * @param userId
     * @param roomName
     * @param roomType
     * @param ids
     * @param roomInfo
     * @param background
     * @param roomCount
     * @param onCreateRoom
     */
    @Override
    public void createRoom(String userId, String roomName, String roomType, String ids, String roomInfo, String background, String roomCount, final OnCreateRoom onCreateRoom) {
        // Builds the form in a map because three fields are optional. userId, rName, rType and
        // totalNumber are added on every call.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("rName", roomName);
        params.put("rType", roomType);
        // TextUtils.isEmpty treats null and "" alike, so ids is left out in both cases.
        if (!TextUtils.isEmpty(ids)) {//身份有选择的时候传值
            params.put("ids", ids);
        }
        // Only null leaves rDesc out; an empty roomInfo is still sent as an empty field.
        if (roomInfo != null) {
            params.put("rDesc", roomInfo);
        }
        // background must not be null, since equals is called on it. "0" means no background field
        // is sent; any other value gets the bg prefix, so "3" is sent as background=bg3.
        if (!background.equals("0")) {

            params.put("background", "bg" + background);

        }
        params.put("totalNumber", roomCount);

        // params(map) adds every map entry as a form field in one call, so only the keys put above
        // are posted.
        PostFormBuilder postFormBuilder = (PostFormBuilder) OkHttpUtils.post().url(Constant.CREATE_ROOM);
        postFormBuilder.params(params).build().execute(new CreateRoom() {


            @Override
            public void onError(Call call, Exception e, int id) {
                onCreateRoom.onCreateRoomFailed(e);
            }

            @Override
            public void onResponse(CreateRoomBean response, int id) {
                onCreateRoom.onCreateRoomSuccess(response);
            }
        });

    }

    /**
     * Parses the create reply with the same steps as the other callbacks; the resulting bean is
     * what onCreateRoomSuccess receives.
     */
    abstract class CreateRoom extends Callback<CreateRoomBean> {

        @Override
        public CreateRoomBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("CreateRoom=" + result);

            Gson gson = new Gson();
            CreateRoomBean bean = gson.fromJson(result, CreateRoomBean.class);
            return bean;
        }
    }

}

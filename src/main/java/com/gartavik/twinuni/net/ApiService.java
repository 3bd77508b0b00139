/*
 * Retrofit interface for the app's HTTP API: every method takes its endpoint as a @Url argument,
 * so the caller picks the path, which is resolved against the base URL of the client that
 * ServiceFactory builds. Most methods return an RxJava Observable of ApiResponse wrapping the
 * parsed body type. GET methods pass their parameters through a query map, and POST methods send a
 * prebuilt RequestBody, apart from one form-encoded call.
 */
package com.gartavik.twinuni.net;

import com.gartavik.twinuni.bean.BannerBean;
import com.gartavik.twinuni.bean.FaceVerifyBean;
import com.gartavik.twinuni.bean.GetRoleBean;
import com.gartavik.twinuni.bean.ImageProgressBean;
import com.gartavik.twinuni.bean.InitBean;
import com.gartavik.twinuni.bean.MainImageBean;
import com.gartavik.twinuni.bean.PayBean;
import com.gartavik.twinuni.bean.PayRuleBean;
import com.gartavik.twinuni.bean.PhotoBean;
import com.gartavik.twinuni.bean.PhotoListBean;
import com.gartavik.twinuni.bean.PromptsBean;
import com.gartavik.twinuni.bean.RoleTypeBean;
import com.gartavik.twinuni.bean.SaveImgBean;
import com.gartavik.twinuni.bean.TaskBean;
import com.gartavik.twinuni.bean.UniverseBean;
import com.gartavik.twinuni.bean.UpImageBean;
import com.gartavik.twinuni.bean.UpdateBean;
import com.gartavik.twinuni.bean.UserBean;
import com.gartavik.twinuni.bean.WelcomeBannerBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import response.ApiResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * As in the other GET methods, the map's entries become query parameters, and url may be
     * relative to the base URL or absolute, in which case it replaces the base.
     */
    @GET
    Observable<ApiResponse<List<PayRuleBean>>> getPayRules(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<List<PromptsBean>>> getPrompts(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<List<PhotoBean>>> getPhotos(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<List<SaveImgBean>>> getSaveImgs(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<UpdateBean>> getUpdate(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Returns an unexecuted Call of the raw body instead of an Observable, so the caller runs it
     * and parses the bytes itself, without the ApiResponse wrapper.
     */
    @GET
    Call<ResponseBody> getRawResponse(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The RequestBody goes out unchanged as the POST body, so its media type and content are set
     * by whoever builds it.
     */
    @POST
    Observable<ApiResponse<PayBean>> postPay(@Url() String url, @Body RequestBody requestBody);

    @GET
    Observable<ApiResponse<FaceVerifyBean>> getFaceVerify(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<ApiResponse<UserBean>> postUser(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<ApiResponse<List<RoleTypeBean>>> getRoleTypes(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<List<UniverseBean>>> getUniverses(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<TaskBean>> getTask(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<MainImageBean>> getMainImage(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<PromptsBean>> getPrompt(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<UserBean>> getUser(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<ImageProgressBean>> getImageProgress(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<List<BannerBean>>> getBanners(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<InitBean>> getInit(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<List<PhotoListBean>>> getPhotoList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<GetRoleBean>> getRole(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<UpImageBean>> getUpImage(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Wraps a payload typed as String, while methods typed Object, like getRaw below, leave the
     * payload's shape for callers to inspect or cast.
     */
    @GET()
    Observable<ApiResponse<String>> getStringResult(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<List<WelcomeBannerBean>>> getWelcomeBanners(@Url() String url, @QueryMap() Map<String, String> params);

    @POST
    Observable<ApiResponse<List<Boolean>>> postBooleanList(@Url() String url, @Body RequestBody requestBody);

    /**
     * The payload type is left as Object, so callers inspect or cast the result themselves.
     */
    @GET()
    Observable<ApiResponse<Object>> getRaw(@Url String url, @QueryMap Map<String, String> params);

    @POST()
    Observable<ApiResponse<Object>> postRaw(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<ApiResponse<List<String>>> getStringList(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<UserBean>> getUserInfo(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<UpImageBean>> putFile(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<Object>> updateTask(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<List<RoleTypeBean>>> getRoleTypeList(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<ApiResponse<Object>> createVip(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<ApiResponse<List<PromptsBean>>> getVipDemo(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<PromptsBean>> getPopular(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The only form-encoded call: each map entry becomes a URL-encoded field in the POST body
     * rather than a query parameter, and the reply is read as InitBean.
     */
    @FormUrlEncoded
    @POST
    Observable<ApiResponse<InitBean>> post(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same signature and payload type as postPay, so only the url passed by the caller tells the
     * two apart.
     */
    @POST
    Observable<ApiResponse<PayBean>> createPay(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<ApiResponse<List<BannerBean>>> getVipImages(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Posts a caller-built body and keeps the reply's payload as Object.
     */
    @POST
    Observable<ApiResponse<Object>> googleNotify(@Url String url, @Body RequestBody requestBody);

    /**
     * Same signature and payload type as getFaceVerify, so the url passed is what selects the
     * endpoint.
     */
    @GET
    Observable<ApiResponse<FaceVerifyBean>> faceVerify(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<Object>> getFaceResult(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<ApiResponse<List<WelcomeBannerBean>>> getExampleList(@Url String url, @QueryMap Map<String, String> params);
}

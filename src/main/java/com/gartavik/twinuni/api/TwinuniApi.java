/*
 * Static helpers that each build a ResultObserver, call one endpoint on ServiceFactory's default
 * API with a URL and parameters taken from the same path string, and run the request on the io
 * scheduler with delivery on the Android main thread. fetchUserInfo stores the result in
 * UserManager, uploadImage forwards every outcome to the caller's EventCallback, and updateTask
 * sends a task id without reporting back.
 */
package com.gartavik.twinuni.api;

import com.gartavik.twinuni.bean.UpImageBean;
import com.gartavik.twinuni.bean.UserBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.ResultObserver;
import com.gartavik.twinuni.net.ServiceFactory;
import event.callback.EventCallback;
import response.ApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import manager.UserManager;

public class TwinuniApi {


    /**
     * The caller gets no result; on success the fetched UserBean replaces the user held by
     * UserManager, and code errors go to ResultObserver's default handling.
     */
    public static void fetchUserInfo() {
        ResultObserver<UserBean> observer = new ResultObserver<UserBean>() {
            @Override
            protected void onSuccess(UserBean data) throws Exception {
                UserManager.getInstance().setUser(data);
            }

            @Override
            protected void onCodeError(ApiResponse<UserBean> response) throws Exception {
                super.onCodeError(response);
            }

            // A transport error leaves whatever user UserManager already holds unchanged.
            @Override
            protected void onFailure(Throwable error) throws Exception {

            }
        };
        ServiceFactory.getDefaultApi().getUserInfo(
                ApiUrls.getUrl("user/get_info"),
                ApiUrls.getParams("user/get_info"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 上传图片
     */
    public static void uploadImage(EventCallback callback) {

        ResultObserver<UpImageBean> observer = new ResultObserver<UpImageBean>() {
            @Override
            protected void onSuccess(UpImageBean data) throws Exception {
                // The callback receives the single UpImageBean as a one-element list.
                ArrayList list = new ArrayList<>();
                list.add(data);
                callback.complete(list);
            }

            @Override
            protected void onCodeError(ApiResponse<UpImageBean> response) throws Exception {
                // super runs first, so ResultObserver's default code-error handling happens before
                // the caller hears the code and message.
                super.onCodeError(response);
                callback.codeError(response.getCode(), response.getMsg());
            }

            @Override
            protected void onFailure(Throwable error) throws Exception {
                // Only the throwable's message is forwarded, and it can be null for exceptions
                // created without one.
                callback.fail(error.getMessage());
            }
        };
        ServiceFactory.getDefaultApi().putFile(
                ApiUrls.getUrl("system/put_file"),
                ApiUrls.getParams("system/put_file"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 更新任务状态
     */
    public static void updateTask(String task_id) {
        // The id is sent under the key "task_id" through signGetParams.
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", task_id);

        // onCodeError is not overridden here, so code errors use ResultObserver's default handling
        // while success and transport failure do nothing.
        ResultObserver<Object> observer = new ResultObserver<Object>() {
            @Override
            protected void onSuccess(Object data) throws Exception {
            }

            @Override
            protected void onFailure(Throwable error) throws Exception {

            }
        };
        // Unlike the other two calls, which use getParams, this passes the task id map together
        // with the path to signGetParams.
        ServiceFactory.getDefaultApi().updateTask(
                ApiUrls.getUrl("universe/update_task"),
                ApiUrls.signGetParams(map, "universe/update_task"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 埋点上报，当前为空实现
     */
    public static void putEvent(String eventName, String eventParams) {
    }
}

/*
 * Drives face verification against two signed backend endpoints: one starts verification from a
 * name and ID card number, the other reports the id of a finished verification. Responses reach
 * the UserVerifyView on the main thread. Network failures are dropped, while server error codes on
 * the start request are forwarded.
 */
package com.gartavik.twinuni.presenter;

import androidx.annotation.NonNull;

import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.FaceVerifyBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.ResultObserver;
import com.gartavik.twinuni.net.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import response.ApiResponse;

import view.UserVerifyView;

public class UserVerifyPresenter extends BasePresenter<UserVerifyView> {

    /**
     * Sends real_name as "name" and id_card as "card". On success the returned FaceVerifyBean goes
     * to showFaceVerify; a non-success code from the server goes to onVerifyError instead.
     */
    public void getVerifySign(String real_name,String id_card){
        HashMap<String,String> map = new HashMap<>();
        map.put("name",real_name);
        map.put("card",id_card);
        String url = ApiUrls.getUrl("tripartite/face");
        ServiceFactory.getDefaultApi().faceVerify(url, ApiUrls.signGetParams(map, "tripartite/face"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<FaceVerifyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(FaceVerifyBean data) throws Exception {
                        getBaseIView().showFaceVerify(data);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }

                    @Override
                    protected void onCodeError(ApiResponse<FaceVerifyBean> response) throws Exception {
                        // The base handling runs first, and only then does the view receive the
                        // response's code and message.
                        super.onCodeError(response);
                        getBaseIView().onVerifyError(response.getCode(),response.getMsg());
                    }
                });
    }

    /**
     * Forwards bizId as "order_no" and passes the untyped result straight to onResultUpdated.
     * Error codes fall back to ResultObserver's default onCodeError.
     */
    public void updateVerifyResult(String bizId){
        HashMap<String,String> map = new HashMap<>();
        map.put("order_no",bizId);
        String url = ApiUrls.getUrl("tripartite/getFaceResult");
        ServiceFactory.getDefaultApi().getFaceResult(url, ApiUrls.signGetParams(map, "tripartite/getFaceResult"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Object data) throws Exception {
                        getBaseIView().onResultUpdated(data);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}

/*
 * Backs the create-photo screen with three requests: create posts a job to universe/vip_create,
 * getPrompts reads examples from universe/get_vip_demo, and getRecommend reads one popular item
 * from universe/get_pop. Each runs on the io scheduler and reports to the CreatePhotoView on the
 * main thread. Network failures are ignored, and only create tells the view about server error
 * codes.
 */
package com.gartavik.twinuni.presenter;

import androidx.annotation.NonNull;

import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.twinuni.bean.PromptsBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.ResultObserver;
import com.gartavik.twinuni.net.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import response.ApiResponse;

import view.CreatePhotoView;

public class CreatePhotoPresenter extends BasePresenter<CreatePhotoView> {

    public void create(int resType, String prompt, int model, String roleId, int isVip) {
        HashMap<String, String> params = new HashMap<>();
        params.put("prompt", prompt);
        params.put("role_id", roleId);
        // All numbers are sent as strings; for example, resType 2, model 4 and isVip 1 become
        // resolution "2", len "4" and type "1".
        params.put("resolution", String.valueOf(resType));
        params.put("len", String.valueOf(model));
        params.put("type", String.valueOf(isVip));
        // This uses the same createVip call as ChooseStylePresenter.commit but a different path,
        // universe/vip_create, with its own parameter set.
        ServiceFactory.getDefaultApi().createVip(ApiUrls.buildUrl("universe/vip_create"), ApiUrls.signPostParams(params, "universe/vip_create"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Object result) throws Exception {
                        getBaseIView().onCreateSuccess();
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                    }

                    @Override
                    protected void onCodeError(ApiResponse<Object> result) throws Exception {
                        // super runs first, so a 1001 code still returns to MainActivity; then the
                        // code and message go to the view, so for 1001 both happen.
                        super.onCodeError(result);
                        getBaseIView().onCreateError(result.getCode(), result.getMsg());
                    }
                });
    }

    public void getPrompts(String roleId) {
        HashMap<String, String> params = new HashMap<>();
        // This is the endpoint ChooseStylePresenter.getStyles uses, but only role_id is sent, and
        // it is dropped when empty.
        if (!CollectionUtils.isEmpty(roleId)) {
            params.put("role_id", roleId);
        }
        ServiceFactory.getDefaultApi().getVipDemo(ApiUrls.buildUrl("universe/get_vip_demo"), ApiUrls.signGetParams(params, "universe/get_vip_demo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<PromptsBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(List<PromptsBean> result) throws Exception {
                        getBaseIView().showPrompts(result);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                    }
                });
    }

    public void getRecommend() {
        ServiceFactory.getDefaultApi().getPopular(ApiUrls.buildUrl("universe/get_pop"), ApiUrls.getParams("universe/get_pop"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PromptsBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(PromptsBean result) throws Exception {
                        // The endpoint yields a single PromptsBean rather than a list, and it is
                        // passed to the view unchecked.
                        getBaseIView().showRecommend(result);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                    }
                });
    }
}

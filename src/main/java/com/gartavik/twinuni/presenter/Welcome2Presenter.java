/*
 * Fetches the example list from universe/get_example_list with unsigned parameters and hands it
 * unchanged to the Welcome2View's showBanner on the main thread. Network failures produce no
 * callback.
 */
package com.gartavik.twinuni.presenter;

import androidx.annotation.NonNull;

import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.WelcomeBannerBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.ResultObserver;
import com.gartavik.twinuni.net.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import view.Welcome2View;

public class Welcome2Presenter extends BasePresenter<Welcome2View> {

    /**
     * Like the other presenters' requests, the Disposable goes to addDispose. The list may be
     * empty and is passed on as it is.
     */
    public void getBanner(){
        String url = ApiUrls.getUrl("universe/get_example_list");
        ServiceFactory.getDefaultApi().getExampleList(url, ApiUrls.getParams("universe/get_example_list"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<WelcomeBannerBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(List<WelcomeBannerBean> data) throws Exception {
                        getBaseIView().showBanner(data);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}

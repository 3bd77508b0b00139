/*
 * Asks the server for the current universe task through the ServiceFactory API using RxJava. The
 * request runs on the io scheduler, and a successful TaskBean is passed to
 * UniverseWaitingView.showCurrentTask on the main thread.
 */
package com.gartavik.twinuni.presenter;

import androidx.annotation.NonNull;

import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.TaskBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.ResultObserver;
import com.gartavik.twinuni.net.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import view.UniverseWaitingView;
import response.ApiResponse;

public class UniverseWaitingPresenter extends BasePresenter<UniverseWaitingView> {
    /**
     * Built with getParams rather than the signGetParams used by init. The result is
     * delivered on the main thread, and a failure gives the view no call at all.
     */
    public void getCurrentTask() {
        Observable<ApiResponse<TaskBean>> register = ServiceFactory
                .getDefaultApi()
                .getTask(ApiUrls.buildUrl("universe/get_task"), ApiUrls.getParams("universe/get_task"));
        register.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<TaskBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable goes to the BasePresenter through addDispose, so it is
                        // held there rather than by this method.
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(TaskBean response) throws Exception {
                        // Only the ResultObserver success path reaches the view, so
                        // showCurrentTask is called at most once per getCurrentTask call.
                        getBaseIView().showCurrentTask(response);
                    }

                    @Override
                    protected void onFailure(Throwable ex) throws Exception {

                    }

                });
    }
}

/*
 * Loads the role types from universe/get_type and passes them to the ChooseRoleTypeView on the
 * main thread. The request takes no caller arguments: its parameters come wholly from
 * ApiUrls.getParams for that path. On failure the view gets no callback.
 */
package com.gartavik.twinuni.presenter;

import androidx.annotation.NonNull;

import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.bean.RoleTypeBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.ResultObserver;
import com.gartavik.twinuni.net.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import view.ChooseRoleTypeView;

public class ChooseRoleTypePresenter extends BasePresenter<ChooseRoleTypeView> {

    public void getRoleTypeList() {
        ServiceFactory.getDefaultApi().getRoleTypeList(ApiUrls.buildUrl("universe/get_type"), ApiUrls.getParams("universe/get_type"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<RoleTypeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable goes to addDispose, like in the other presenters, so the
                        // request is held by the presenter.
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(List<RoleTypeBean> result) throws Exception {
                        // The list is passed on as received, with no null or empty check here.
                        getBaseIView().showRoleTypes(result);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                    }
                });
    }
}

/*
 * Checks for an app update for the about screen. The request runs on the RxJava io scheduler, and
 * ResultObserver delivers the result on the main thread, calling onSuccess only for response code
 * 0. The view then gets either showUpdateDialog or onLatestVersion.
 */
package com.gartavik.twinuni.presenter;

import androidx.annotation.NonNull;

import com.gartavik.base.base.BaseApplication;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.AppUtils;
import com.gartavik.twinuni.bean.UpdateBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.ResultObserver;
import com.gartavik.twinuni.net.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import view.AboutView;

public class AboutPresenter extends BasePresenter<AboutView> {

    /**
     * Asks the server for the latest version, sending this build's version code. A newer version
     * comes back as an UpdateBean and goes to showUpdateDialog; none means this is the latest.
     */
    public void getUpdateVersion() {
        HashMap<String, String> map = new HashMap<>();
        // version_code is the only entry in the map, and it is signed under the same path string
        // that builds the URL.
        map.put("version_code", String.valueOf(AppUtils.getVersionCode(BaseApplication.instance)));
        String url = ApiUrls.getUrl("app/data/api/update");
        ServiceFactory.getDefaultApi().getUpdate(url, ApiUrls.signGetParams(map, "app/data/api/update"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<UpdateBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is handed to the presenter's addDispose rather than
                        // kept here.
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(UpdateBean data) throws Exception {
                        if (data != null) {
                            getBaseIView().showUpdateDialog(data);
                        } else {
                            getBaseIView().onLatestVersion();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {

                    }
                });
    }
}

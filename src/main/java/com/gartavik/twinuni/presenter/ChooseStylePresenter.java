/*
 * Drives the style choice screen: getStyles fetches sample styles from universe/get_vip_demo, and
 * commit submits the chosen ones to universe/vip_new_create. Both build a string map, sign it
 * under the same path as the URL, run on the io scheduler and report to the ChooseStyleView on the
 * main thread, and only on success. Both derive vip_type the same way: "2" for face, "1"
 * otherwise.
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

import view.ChooseStyleView;

public class ChooseStylePresenter extends BasePresenter<ChooseStyleView> {

    public void commit(String roleId, HashMap<Integer, String> selectedStyles, String customStyle, String roleType, boolean isFace) {
        // 构造参数
        StringBuilder selStyleBuilder = new StringBuilder();
        // The selected values are joined in the map's iteration order, which for a HashMap need
        // not follow selection order. For example, values "a" and "b" give "a,b,", and the replace
        // below cuts the last character to give "a,b".
        for (String s : selectedStyles.values()) {
            selStyleBuilder.append(s)
                    .append(",");
        }

        // The map needs at least one entry, since with none the replace would start at index -1.
        selStyleBuilder.replace(selStyleBuilder.length() - 1,
                selStyleBuilder.length(),
                "");

        HashMap<String, String> params = new HashMap<>();
        params.put("role_id", roleId);
        params.put("role_type", roleType);
        params.put("style", selStyleBuilder.toString());
        // prompt is sent only for a non-empty custom style; otherwise the key is absent.
        if (!CollectionUtils.isEmpty(customStyle)) {
            params.put("prompt", customStyle);
        }
        params.put("vip_type", isFace ? "2" : "1");
        ServiceFactory.getDefaultApi().createVip(ApiUrls.buildUrl("universe/vip_new_create"), ApiUrls.signPostParams(params, "universe/vip_new_create"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(Object result) throws Exception {
                        getBaseIView().onVipCreated();
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                    }
                });
    }

    public void getStyles(String roleId, String roleType, boolean isFace, boolean isAllType) {
        HashMap<String, String> params = new HashMap<>();
        // role_id is left out when empty, so the request then carries only role_type, vip_type and
        // is_all.
        if (!CollectionUtils.isEmpty(roleId)) {
            params.put("role_id", roleId);
        }
        params.put("role_type", roleType);
        params.put("vip_type", isFace ? "2" : "1");
        // is_all is "1" when all types are wanted and "2" otherwise.
        params.put("is_all", isAllType ? "1" : "2");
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
                        getBaseIView().showStyles(result);
                    }

                    @Override
                    protected void onFailure(Throwable e) throws Exception {
                    }
                });
    }
}

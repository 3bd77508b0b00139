/*
 * Runs the startup requests: it fetches login screen media and agreement links into preferences,
 * and it calls system/init to store the init configuration. getLoginResources uses xUtils with an
 * encrypted body and only a "time" header. init uses the Retrofit-style ServiceFactory API through
 * RxJava, with parameters signed by ApiUrls.signGetParams. Neither path calls the SplashView.
 * Results reach the rest of the app through PreferenceUtils, an EventBus message, SettingsManager
 * and SpUtils.
 */
package com.gartavik.twinuni.presenter;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.gartavik.base.base.BaseApplication;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.AppUtils;
import com.gartavik.base.util.ChannelUtils;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.base.util.SpUtils;
import com.gartavik.twinuni.bean.InitBean;
import com.gartavik.twinuni.bean.SettingBean;
import com.gartavik.twinuni.constant.ApiConstant;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.ResultObserver;
import com.gartavik.twinuni.net.ServiceFactory;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.peldelor.blind.library.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import view.SplashView;
import common.SettingsManager;
import response.ApiResponse;

public class SplashPresenter extends BasePresenter<SplashView> {

    // 初始化登录页素材
    public void getLoginResources() {
        // Unlike the other presenters, this request does not go through RequestSigner. It carries
        // only the "time" header set below and the encrypted platform and channel as "body".
        RequestParams params = new RequestParams(ApiUrls.buildUrl("app/data/api/setting"));
        String timeStamp = String.valueOf(System.currentTimeMillis());
        try {
            // 业务数据明文参数
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("platform", "android");
            jsonParams.put("channel", ChannelUtils.getChannel(BaseApplication.instance)); // 加密参数

            params.addHeader("time", timeStamp);

            String jsonString = jsonParams.toString();
            String encryptedParams = CryptoUtils.encrypt(jsonString);
            params.addBodyParameter("body", encryptedParams);

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // 提取状态码
                        int resultCode = jsonObject.getInt("code");

                        // 如果状态码是200，则解码并分析数据字段
                        if (resultCode == 200) {
                            String data = jsonObject.getString("data");
                            byte[] decodedBytes = Base64.decode(data, Base64.DEFAULT);
                            String decryptedJson = CryptoUtils.decrypt(decodedBytes);
                            // If decryption gives null or empty text, Gson returns null and the
                            // next getter throws into the catch, so nothing is stored and no event
                            // is posted.
                            SettingBean setting = new Gson().fromJson(decryptedJson, SettingBean.class);

                            if (StringUtils.isNotEmptyText(setting.getLoginVideo())) {
                                PreferenceUtils.putString("login_video", setting.getLoginVideo());
                            } else {
                                // An empty login_video is stored as "". Every other key in this
                                // block keeps its previous stored value when the server sends an
                                // empty one.
                                PreferenceUtils.putString("login_video", "");
                            }
                            if (StringUtils.isNotEmptyText(setting.getLoginCover())) {
                                PreferenceUtils.putString("login_cover", setting.getLoginCover());
                            }

                            // The event is posted after the login video and cover are written, but
                            // before the agreement links are stored.
                            EventBus.getDefault().post(new EventMessage<String>().setCode(6));
                            if (StringUtils.isNotEmptyText(setting.getAgreementPrivacy())){
                                PreferenceUtils.putString("agreement_privacy", setting.getAgreementPrivacy());
                            }
                            if (StringUtils.isNotEmptyText(setting.getAgreementUser())){
                                PreferenceUtils.putString("agreement_user", setting.getAgreementUser());
                            }
                            if (StringUtils.isNotEmptyText(setting.getCnAgreementPrivacy())){
                                PreferenceUtils.putString("cn_agreement_privacy", setting.getCnAgreementPrivacy());
                            }
                            if (StringUtils.isNotEmptyText(setting.getCnAgreementUser())){
                                PreferenceUtils.putString("cn_agreement_user", setting.getCnAgreementUser());
                            }
                            if (StringUtils.isNotEmptyText(setting.getCnAgreementPrivacyHuawei())){
                                PreferenceUtils.putString("cn_agreement_privacy_huawei", setting.getCnAgreementPrivacyHuawei());
                            }
                            if (StringUtils.isNotEmptyText(setting.getCnAgreementUserHuawei())){
                                PreferenceUtils.putString("cn_agreement_user_huawei", setting.getCnAgreementUserHuawei());
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The request map is built in layers: version_id and the package channel come first. The json
     * can then replace channel, if its value is non-empty, and add callback and taskid. Last,
     * putAll lets the caller's params override any of these. For example, json
     * {"channel":"a","callback":"c","taskid":"t"} with params {"channel":"b"} sends channel "b",
     * callback "c" and taskid "t".
     */
    public void init(HashMap<String, String> params, String json) {
        HashMap<String, String> initParams = new HashMap<>();
        initParams.put("version_id", AppUtils.getVersionCode(BaseApplication.instance) + "");
        // 默认采用本业务包渠道
        initParams.put("channel", ChannelUtils.getChannel(BaseApplication.instance));
        if (!CollectionUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                // All three getString calls run before any put. A missing key throws before
                // anything is applied, leaving the default channel and no callback or taskid.
                String channel = object.getString("channel");
                String callback = object.getString("callback");
                String taskid = object.getString("taskid");
                if (!CollectionUtils.isEmpty(channel)) {
                    initParams.put("channel", channel);
                }
                initParams.put("callback", callback);
                initParams.put("taskid", taskid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        initParams.putAll(params);
        Observable<ApiResponse<InitBean>> init = ServiceFactory
                .getDefaultApi()
                .post(ApiConstant.BASE_URL + "system/init", ApiUrls.signGetParams(initParams, "system/init"));
        init.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<InitBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is handed to the BasePresenter through addDispose
                        // instead of being kept here.
                        addDispose(d);
                    }

                    @Override
                    protected void onSuccess(InitBean response) throws Exception {
                        // On success the bean is set in the SettingsManager singleton, the
                        // "huawei_channel_info" flag is written as "1", and response.toString() is
                        // saved in the "sp_init_bean" file. The failure callback does nothing, so
                        // none of these keys change when init fails.
                        SettingsManager.getInstance().setInitBean(response);
                        SpUtils.putString(BaseApplication.instance, "huawei_channel_info", "1");
                        SpUtils.putStringInFile(BaseApplication.instance, "sp_init_bean", "sp_init_bean", response.toString());
                    }

                    @Override
                    protected void onFailure(Throwable ex) throws Exception {

                    }

                });
    }
}

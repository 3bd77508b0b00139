/*
 * Sends analytics events to the server as signed, encrypted POST requests whose replies are
 * ignored. The public constants supply event names, event types (view or click), entry sources and
 * payment values. Each helper packs its arguments into an event_params JSON object and passes it,
 * with a fixed name and type, to sendEvent. sendEvent adds the app version name and a stored
 * fingerprint, signs the plain body and sends it encrypted. sendSpecialEvent does the same against
 * a second endpoint, with payment fields at the top of the body instead of inside event_params.
 */
package com.gartavik.twinuni.net;

import android.text.TextUtils;

import com.gartavik.base.base.BaseApplication;
import com.gartavik.twinuni.util.AppHelper;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.peldelor.blind.library.util.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class EventReporter {

    // 支付方式
    public static final String GOOGLE_PAY = "googlePay";
    /**
     * YES, NO and NO_PAY are values for the Payment_judgment fields; sendRecharBackClick always
     * sends NO_PAY, while vipPaymentBackClicked sends a boolean instead.
     */
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String NO_PAY = "NoPay";

    // 事件类型
    public static final String VIEW = "view";// 查看
    public static final String CLICK = "click";// 点击

    // 进入方式
    public static final String LAUNCH = "Lanuch";// 页面启动
    public static final String PHOTO_GUIDE_PAGE ="Photo_GuidePage";

    // 事件名
    public static final String VIP_PAYMENT_VIEWED ="Vip_payment_viewed";// 高描付费窗口查看事件
    public static final String VIP_PAYMENT_CLICKED="Vip_payment_clicked";// 高清付费窗口点击事件
    public static final String VIP_PAYMENT_BACK_CLICKED="Vip_payment_back_clicked";//高清付费窗口点击返回事件
    public static final String PERSON_PAYMENT_VIEWED="Person_payment_viewed"; //绘图支付窗口查看事件
    public static final String PERSON_PAYMENT_CLICKED="Person_payment_clicked";//绘图支付窗口点击事件
    public static final String USER_CONTENT_VIEWED="UserContent_viewed";//用户协议查看事件
    public static final String OTHER_STYLE_VIEWED="OtherStyle_viewed";//其他风格查看事件
    public static final String OTHER_STYLE_LOW_BUTTON_CLICKED = "OtherStyle_lowbutton_clicked";// 其他风格底按钮点击事件
    public static final String VIP_SALE_WINDOW_VIEWED = "VipSale_Window_viewed";//高清优惠券事件查看事
    public static final String VIP_SALE_BUTTON_CLICKED = "VipSale_button_clicked";//高清优惠券按钮点击事件
    public static final String STYLE_CHOOSE_BANNER_CLICK = "StyleChoose_Banner_click";//风格选择页的头像事件
    public static final String WINDOW_PAYMENT_CLICK = "Window_payment_click";//全窗口支付入口点击
    public static final String SAVE_WINDOW_PAYMENT_VIEWED = "Save_Window_payment_viewed";//全窗口支付弹窗事件
    public static final String SAVE_WINDOW_PAYBUTTON_CLICKED  = "Save_Window_paybutton_clicked";//去支付按钮点击事件

    public static final String HOME_VIEWED = "Home_Viewed";//首页
    public static final String STYLE_LIST_VIEWED="StyleList_Viewed";
    public static final String HOME_ALL_BUTTON = "Home_all_button";
    public static final String HOME_BANNER_LIST_CASE_BUTTON = "HomeBanner_List_Case_button";
    public static final String HOME_BANNER_CASE_BUTTON = "HomeBanner_Case_button";

    // list_type
    public static final String AVATAR = "Avatar";//  头像成果列表
    public static final String PHOTO = "Photo";//人物图成果列表
    public static final String CASE_VIEWED = "Case_Viewed";//样例页面
    public static final String HOME_CASE_BUTTON = "Home_Case_button";//首页列表点击事件
    public static final String LIST_CASE_BUTTON = "List_Case_button";//列表成果点击事件
    public static final String MY_UNI_VIEWED = "MyUni_Viewed";//成果页面查看事件
    public static final String HOME_MY_UNI_BUTTON = "Home_MyUni_Button";
    public static final String PAYMENT_VIEWED = "Payment_Viewed";//次数充值页面查看事件
    public static final String HOME_ALL_LIST_CASE_BUTTON= "HomeAll_List_Case_button";//列表成果点击事件

    public static final String MY_UNI_LOW_BUTTON = "MyUni_Low_Button";//我的UNI页面底部的成果点击事件
    public static final String MY_UNI_BANNER ="MyUni_banner";//我的UNI界面的上面的头像
    public static final String MYCONTENT_BANNER = "Mycontent_banner";//我的作品界面的头像
    public static final String DISCOUNT_CARD = "Discount_card";//优惠卡
    public static final String PAYMENT_CLICKED="Payment_Clicked";//次数充值页面点击事件
    public static final String PAYMENT_BACK_CLICKED="Payment_Back_Clicked";//三方支付页面关闭事件
    public static final String ALIPAY = "AiliPay";// 阿里支付
    public static final String WECHAT_PAY = "WechatPay";// 微信支付

    /**
     * Payment method and judgment go inside event_params here, whereas sendSpecialEvent puts the
     * same kind of fields at the top level of the body.
     */
    public static void VipSaleButtonClicked(String enterFrom, String paymentMethod, String paymentJudgment){
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put("Payment_method", paymentMethod);
            eventParams.put("Payment_judgment", paymentJudgment);
            sendEvent(EventReporter.VIP_SALE_BUTTON_CLICKED, EventReporter.CLICK, enterFrom, eventParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void vipSaleWindowViewed(String enterFrom){
        // View helpers that take only enterFrom pass an empty JSONObject, so the body still
        // carries event_params, just as an empty object.
        sendEvent(EventReporter.VIP_SALE_WINDOW_VIEWED,EventReporter.VIEW,enterFrom,new JSONObject());
    }
    public static void otherStyleViewed(String enterFrom) {
        sendEvent(EventReporter.OTHER_STYLE_VIEWED, EventReporter.VIEW, enterFrom, new JSONObject());
    }

    public static void personPaymentViewed(String enterFrom) {
        sendEvent(EventReporter.PERSON_PAYMENT_VIEWED, EventReporter.VIEW, enterFrom, new JSONObject());
    }

    /**
     * enterFrom 为空时使用 HomeBanner_Case_button
     * Style_ID 图片的ID
     */
    public static void caseViewed(String enterFrom, String caseType, String styleId) {
        try {
            JSONObject eventParams = new JSONObject();
            // With org.json, putting a null value removes the key, so a null caseType or styleId
            // is left out of event_params rather than sent as null.
            eventParams.put("case_type", caseType);
            eventParams.put("Style_ID", styleId);
            sendEvent(EventReporter.CASE_VIEWED, EventReporter.VIEW, StringUtils.isNullOrEmptyText(enterFrom) ? EventReporter.HOME_BANNER_CASE_BUTTON : enterFrom, eventParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void homeViewed() {
        // The home view is always attributed to LAUNCH as its entry source, whichever screen led
        // there.
        sendEvent(EventReporter.HOME_VIEWED, EventReporter.VIEW, EventReporter.LAUNCH, new JSONObject());
    }

    public static void myUniViewed() {
        // The entry source is fixed to HOME_MY_UNI_BUTTON, so every call is counted as coming from
        // that button.
        sendEvent(EventReporter.MY_UNI_VIEWED, EventReporter.VIEW, EventReporter.HOME_MY_UNI_BUTTON, new JSONObject());
    }

    public static void paymentViewed(String enterFrom) {
        sendEvent(EventReporter.PAYMENT_VIEWED, EventReporter.VIEW, enterFrom, new JSONObject());
    }

    public static void styleListViewed(String enterFrom, String styleType, String styleId) {
        try {
            JSONObject eventParams = new JSONObject();
            // A styleType of "face" is reported as list_type Avatar and any other value falls to
            // Photo; the literals are the same strings as the AVATAR and PHOTO constants.
            if (StringUtils.equalsSafely(styleType, "face")) {
                eventParams.put("list_type", "Avatar");
            } else {
                eventParams.put("list_type", "Photo");
            }
            eventParams.put("Style_ID", styleId);
            sendEvent(EventReporter.STYLE_LIST_VIEWED, EventReporter.VIEW, enterFrom, eventParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's eventParams is nested whole under event_params rather than merged into the
     * body, so its keys sit one level below event_name and enter_from.
     */
    public static void sendEvent(String eventName, String eventType, String enterFrom, JSONObject eventParams) {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("app/data/api/event"));
        // The timestamp is read once here and given to the signer together with the body.
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject body = new JSONObject();
        try {
            body.put("ver_name", String.valueOf(AppHelper.getVersionName(BaseApplication.instance)));
            // The fingerprint falls back to an empty string when nothing is stored under
            // fingerPrint.
            body.put("fingerprint", PreferenceUtils.getString("fingerPrint", ""));
            body.put("event_name", eventName);
            body.put("event_type", eventType);
            body.put("enter_from", enterFrom);
            body.put("event_params", eventParams);
            // The signer receives the JSON object before encryption; only after signing is the
            // body turned into the encrypted string sent as the body parameter.
            params = RequestSigner.signRequest(params, body, timestamp);
            params.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All four callbacks are empty, so the result is never read and a failed post is neither
        // retried nor logged here.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Unlike sendEvent, this posts to event_special, adds platform "android", sends no enter_from
     * or event_params, and puts the payment fields at the top level of the body.
     */
    public static void sendSpecialEvent(String eventName, String eventType, String paymentMethod, String paymentJudgment) {
        RequestParams params = new RequestParams(ApiUrls.buildUrl("app/data/api/event_special"));
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject body = new JSONObject();
        try {
            body.put("platform", "android");
            body.put("ver_name", String.valueOf(AppHelper.getVersionName(BaseApplication.instance)));
            body.put("fingerprint", PreferenceUtils.getString("fingerPrint", ""));
            body.put("event_name", eventName);
            body.put("event_type", eventType);
            // TextUtils.isEmpty is true for null and for "", so either payment field is left out
            // of the body rather than sent empty.
            if (!TextUtils.isEmpty(paymentMethod)) {
                body.put("payment_method", paymentMethod);
            }
            if (!TextUtils.isEmpty(paymentJudgment)){
                body.put("payment_judgment", paymentJudgment);
            }
            params = RequestSigner.signRequest(params, body, timestamp);
            // Same order as in sendEvent: sign the plain JSON first, then add the encrypted body.
            params.addBodyParameter("body", CryptoUtils.encrypt(body.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static void userContentViewed(String enterFrom) {
        sendEvent(EventReporter.USER_CONTENT_VIEWED, EventReporter.VIEW, enterFrom, new JSONObject());
    }

    public static void vipPaymentViewed(String enterFrom){
        sendEvent(EventReporter.VIP_PAYMENT_VIEWED,EventReporter.VIEW,enterFrom,new JSONObject());
    }

    /**
     * The style ids go out as a JSON array, for example ["12","15"], while GearID stays a single
     * string.
     */
    public static void otherStyleLowbuttonClicked(String enterFrom, String gearId, List<String> styleId) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put("GearID", gearId);
            eventParams.put("Style_ID", new JSONArray(styleId));
            sendEvent(EventReporter.OTHER_STYLE_LOW_BUTTON_CLICKED, EventReporter.CLICK, enterFrom, eventParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument order puts paymentJudgment before paymentMethod, the reverse of
     * sendRecharPayClick and VipSaleButtonClicked, so callers must match each signature.
     */
    public static void personPaymentClicked(String enterFrom, String gearId, String paymentJudgment,String paymentMethod){
        try {
            JSONObject eventParams=new JSONObject();
            eventParams.put("PaymentGear_ID",gearId);
            eventParams.put("Payment_judgment",paymentJudgment);
            eventParams.put("Payment_method",paymentMethod);
            sendEvent(EventReporter.PERSON_PAYMENT_CLICKED,EventReporter.CLICK,enterFrom,eventParams);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void  sendRecharBackClick(String enterFrom){
        try {
            JSONObject eventParams=new JSONObject();
            // Backing out of the recharge page always reports Payment_judgment as NO_PAY, whatever
            // the caller knows.
            eventParams.put("Payment_judgment",NO_PAY);
            sendEvent(EventReporter.PAYMENT_BACK_CLICKED,EventReporter.CLICK,enterFrom,eventParams);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields as personPaymentClicked but sent as PAYMENT_CLICKED, with paymentMethod before
     * paymentJudgment in the argument list.
     */
    public static void sendRecharPayClick(String enterFrom, String gearId, String paymentMethod, String paymentJudgment){
        try {
            JSONObject eventParams=new JSONObject();
            eventParams.put("PaymentGear_ID",gearId);
            eventParams.put("Payment_method",paymentMethod);
            eventParams.put("Payment_judgment",paymentJudgment);
            sendEvent(EventReporter.PAYMENT_CLICKED,EventReporter.CLICK,enterFrom,eventParams);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 高清付费画面 --  关闭窗口和支付
    public static void vipPaymentBackClicked(String enterFrom, boolean usersPaymentJudgment){
        try {
            JSONObject eventParams= new JSONObject();
            // The judgment goes out as a JSON true or false under UsersPayment_judgment, not as
            // the YES or NO strings the other events send under Payment_judgment.
            eventParams.put("UsersPayment_judgment",usersPaymentJudgment);
            sendEvent(EventReporter.VIP_PAYMENT_BACK_CLICKED,EventReporter.CLICK,enterFrom,eventParams);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //高清付费窗口点击事件
    public static void vipPaymentClicked(String enterFrom, String gearId, String paymentJudgment, String paymentMethod){
        try {
            JSONObject eventParams=new JSONObject();
            // The gear id key is VipGear_ID here, against PaymentGear_ID in the person and
            // recharge payment events.
            eventParams.put("VipGear_ID",gearId);
            eventParams.put("Payment_judgment",paymentJudgment);
            eventParams.put("Payment_method",paymentMethod);
            sendEvent(EventReporter.VIP_PAYMENT_CLICKED,EventReporter.CLICK,enterFrom,eventParams);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

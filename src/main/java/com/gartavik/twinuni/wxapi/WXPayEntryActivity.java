package com.gartavik.twinuni.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

/**
 * WeChat Pay's result: paid is posted as EventMessage code 3, failed or cancelled as code 4 (the
 * pay screens count every code but 3 as not paid). The activity closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final int CODE_PAID = 3;
    public static final int CODE_NOT_PAID = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatApi.getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatApi.getApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = resp.errCode == BaseResp.ErrCode.ERR_OK ? CODE_PAID : CODE_NOT_PAID;
            EventBus.getDefault().post(new EventMessage<Object>().setCode(code));
        }
    }
}

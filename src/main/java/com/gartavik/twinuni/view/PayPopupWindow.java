/*
 * A full-width payment chooser popup with two rows, one for each payment channel. The constructor
 * inflates the layout, sizes and styles the window, then wires both rows to onClick. onClick
 * forwards the tap to the registered callback and then closes the popup. The callback may be set
 * at any time before a tap; without one, a tap only dismisses.
 */
package com.gartavik.twinuni.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartavik.twinuni.R;

import listener.PayCallback;

public class PayPopupWindow extends PopupWindow implements View.OnClickListener {
    private View window;
    private ConstraintLayout clWechat;
    private ConstraintLayout clAli;
    private Context context;
    private PayCallback payCallBack;

    public PayPopupWindow(Context context) {
        this.context = context;
        window = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        setContentView(window);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popup_show_style);
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        initView();
    }

    public void initView() {
        clWechat = window.findViewById(R.id.cl_wechat);
        clAli = window.findViewById(R.id.cl_alipay);
        clWechat.setOnClickListener(this);
        clAli.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_wechat:
                if (payCallBack != null){
                    payCallBack.onWechatClick();
                }
                break;
            case R.id.cl_alipay:
                if (payCallBack != null){
                    payCallBack.onAlipayClick();
                }
                break;
            default:
                break;
        }
        // This runs after every click, whether or not a callback is set, so the popup closes after
        // either choice.
        dismiss();
    }


    public void setPayCallBack(PayCallback payCallBack) {
        this.payCallBack = payCallBack;
    }
}

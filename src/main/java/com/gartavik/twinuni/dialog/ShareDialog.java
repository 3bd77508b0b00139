/*
 * Offers a choice of WeChat, QQ or ByteDance; each button reports its SHARE_MEDIA constant through
 * callback.complete and then dismisses, so the actual sharing is done by the callback's owner.
 * newInstance stores the url in the arguments, and initData restores it before binding the
 * listeners. Activity results reaching this fragment are passed on to the Umeng share API. The
 * height is set from a dimension resource.
 */
package com.gartavik.twinuni.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gartavik.base.base.BaseDialogFragment;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.ui.binding.ShareDialogBinding;
import event.callback.EventCallback;

public class ShareDialog extends BaseDialogFragment<ShareDialogBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    private EventCallback callback;
    private String url;

    private void bindListeners() {
        binding.ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // With no callback set, a tap only dismisses.
                    callback.complete(SHARE_MEDIA.WEIXIN);
                }
                dismiss();
            }
        });
        binding.ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.complete(SHARE_MEDIA.QQ);
                }
                dismiss();
            }
        });

        binding.ivTiktok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.complete(SHARE_MEDIA.BYTEDANCE);
                }
                dismiss();
            }
        });
    }

    public static ShareDialog newInstance(String url) {
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    protected void initView() {

    }

    @Override
    public int getHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_106);
    }

    public ShareDialog setCallback(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void initData() {
        // Null arguments, as with the bare constructor, leave url null.
        if (getArguments() != null){
            url = getArguments().getString("url");
        }
        bindListeners();
    }

    @Override
    protected BaseIView createBaseIView() {
        return null;
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then UMShareAPI receives the same request code, result code and data.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }

}

/*
 * Shows a web page inside the app. start passes the URL as the url extra. initData builds a
 * WebView at run time, adds it to the layout's relativeLayout and loads that URL. The screen uses
 * no presenter or view interface.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.twinuni.R;

import app.ui.binding.WebActivityBinding;

public class WebViewActivity extends AppUIActivity<WebActivityBinding, BaseIView, BasePresenter<BaseIView>> {
    /**
     * Started from the caller's context; initData reads the url extra back.
     */
    public static void start(Context context,String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private String url;
    WebView webView;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // Created in code and sized to fill its parent rather than declared in the layout.
        webView = new WebView(getSelf());
        webView.setLayoutParams(params);
        binding.relativeLayout.addView(webView);
        // 设置 WebViewClient 处理页面加载事件
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在WebView中打开所有链接
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // 加载你想要显示的 URL
        webView.loadUrl(url);
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected BaseIView createBaseIView() {
        return null;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }
}

/*
 * Lets the user pick one of four styles (man, woman, cat or dog) for a role, then checks that
 * style with the server before moving on. Each style has an image and a create button, and both
 * call requestTaskParams with the same style string. That method builds a JSON body of the role id
 * and style, signs it, sends it encrypted in a POST, and opens UploadNewActrivity only when the
 * reply code is 200. The role id comes from the "role_id" extra set by start(). Back and the title
 * bar's left button both go to MyUniverseActivity and close this screen.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hjq.bar.TitleBar;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.RequestSigner;
import com.gartavik.twinuni.util.ClickUtils;

import app.ui.binding.ActivityUploadBinding;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UploadActivity extends AppUIActivity<ActivityUploadBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    /**
     * Read in initData; sent as task_id and forwarded to the next screen.
     */
    private String roleId;

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        // No presenter; the network call is made directly in requestTaskParams.
        return null;
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        roleId = getIntent().getStringExtra("role_id");
        setupClickListeners();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    private void setupClickListeners() {
        // Eight listeners in total, two per style, so tapping either the picture or the button has
        // the same effect.
        binding.manImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTaskParams("man");
            }
        });
        binding.manCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTaskParams("man");
            }
        });
        binding.womanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTaskParams("woman");
            }
        });
        binding.womanCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTaskParams("woman");
            }
        });
        binding.catImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTaskParams("cat");
            }
        });
        binding.catCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTaskParams("cat");
            }
        });
        binding.dogImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTaskParams("dog");
            }
        });
        binding.dogCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTaskParams("dog");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Opens MyUniverseActivity explicitly and finishes, rather than just returning to whatever
        // screen was below.
        ActivityJumpUtils.startActivity(getSelf(), MyUniverseActivity.class);
        finish();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The title bar's back arrow takes the same route as the system back key.
        onBackPressed();
    }

    private void startUploadNew(String style) {
        Intent intent = new Intent();
        // roleId and the chosen style reach the next screen through its EXTRA_ROLE_TYPE_ID and
        // EXTRA_ROLE_TYPE keys.
        intent.putExtra(UploadNewActrivity.EXTRA_ROLE_TYPE_ID, roleId);
        intent.putExtra(UploadNewActrivity.EXTRA_ROLE_TYPE, style);
        ActivityJumpUtils.startWithIntent(this, UploadNewActrivity.class, intent);
    }

    private void requestTaskParams(String style) {
        // When doPreventDoubleClick returns false the tap is dropped and no request is sent.
        if (!ClickUtils.doPreventDoubleClick()) {
            return;
        }
        String url = ApiUrls.buildUrl("order/task/u/task_parameters");
        RequestParams params = new RequestParams(url);
        // The same timestamp string goes to the signer along with the JSON body.
        String timestamp = String.valueOf(System.currentTimeMillis());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("task_id", roleId);
            jsonObject.put("task_style", style);
            // signRequest returns the params to use from here on; the encrypted body is added to
            // those returned params after signing.
            params = RequestSigner.signRequest(params, jsonObject, timestamp);
            params.addBodyParameter("body", CryptoUtils.encrypt(jsonObject.toString()));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // Only code 200 moves on; any other code, a parse failure or a network
                        // error just prints a stack trace and leaves the user on this screen.
                        int code = json.getInt("code");
                        if (code == 200) {
                            startUploadNew(style);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Entry point: the role id passed here becomes the "role_id" extra read in initData.
     */
    public static void start(Context context, String roleId) {
        Intent intent = new Intent(context, UploadActivity.class);
        intent.putExtra("role_id", roleId);
        context.startActivity(intent);
    }
}

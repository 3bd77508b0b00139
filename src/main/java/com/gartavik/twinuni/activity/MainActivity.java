/*
 * Runs the home screen: it fetches the home images, builds two tabbed lists from them and requests
 * a fingerprint login when no token is stored. initData wires the click, tab and scroll listeners
 * and registers for EventBus messages, and initView sends the presenter requests. The presenter
 * answers through showImages, which fills the banner and creates both MainTabFragment instances
 * before switchFragment places one, and through onFingerPrintLoginSuccess, which stores the
 * credentials in preferences. A purchased status or event code 8 hides the subscribe button.
 */
package com.gartavik.twinuni.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gartavik.base.adapter.SpanSizeItem;
import com.gartavik.base.base.ActivityStackManager;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.base.util.ChannelUtils;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.adapter.EmptyAdapter;
import com.gartavik.twinuni.bean.FingerPrintLoginBean;
import com.gartavik.twinuni.bean.MainImageBean;
import com.gartavik.twinuni.bean.MainTypeBean;
import com.gartavik.twinuni.fragment.MainTabFragment;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.presenter.MainPresenter;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.MainActivityBinding;
import event.EventMessage;
import listener.BannerShowListener;
import view.MainView;

public class MainActivity extends AppUIActivity<MainActivityBinding, MainView, MainPresenter> implements MainView {

    private HashMap<Integer, Integer> idMap = new HashMap<Integer, Integer>();


    /**
     * Built by bindTypes from the first and second type entries, so both stay null until
     * showImages runs.
     */
    private MainTabFragment photoFragment;
    private MainTabFragment pictureFragment;

    private EmptyAdapter adapter;
    /**
     * Parses the login JSON in onFingerPrintLoginSuccess, so it must exist before that callback
     * arrives.
     */
    private Gson gson;

    private int[] offsetPair=new int[2];

    private void prepareItem(int position,boolean left){
        if(idMap.containsKey(position)){

            if(left){
                SpanSizeItem item=adapter.getData(position);
            }
        }
    }

    private void initListeners() {

        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.startActivity(getSelf(), MyUniverseActivity.class);
            }
        });

        // Visible only on the two channels checked in initData.
        binding.freeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, FreeActivity.class);
                startActivity(intent);
            }
        });

        // Each tab change swaps the fragment in ll_container through switchFragment.
        binding.typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchFragment(checkedId);
            }
        });

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when fully expanded down to minus the total scroll
                // range, so the ratio grows from 0 to 1 as the app bar collapses and the toolbar
                // fades in. With a range of 200 and an offset of -50 the ratio is 0.25, and an
                // opaque black gets alpha 63.
                binding.toolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.black), Math.abs(verticalOffset*1.0f)/appBarLayout.getTotalScrollRange()));

            }
        });



        // The eventFrom extra tells SubscribeActivity which entry opened it.
        binding.plusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, SubscribeActivity.class);
                intent.putExtra("eventFrom", "VIP_Home_Top_Button");
                startActivity(intent);

            }
        });

    }

    /**
     * This must run after bindTypes, because it places the fragments built there. The chosen
     * button is raised to Z 5 over the other's 4 so it draws on top. Any other id commits an empty
     * transaction. The images may arrive after the state is saved (the app in the background), so
     * the commit allows state loss; a restored screen asks for the images again.
     */
    private void switchFragment(int checkedID){
        FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
        if(checkedID == R.id.rb_photo){
            transaction.replace(R.id.ll_container, photoFragment);
            binding.photoRadioButton.setTranslationZ(5f);
            binding.pictureRadioButton.setTranslationZ(4f);
        }else if(checkedID == R.id.rb_picture){
            transaction.replace(R.id.ll_container, pictureFragment);
            binding.photoRadioButton.setTranslationZ(4f);
            binding.pictureRadioButton.setTranslationZ(5f);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * Expects at least two entries: the first names and feeds the photo tab, the second the
     * picture tab. A shorter list throws IndexOutOfBoundsException, and extra entries are ignored.
     * Each call makes new fragments.
     */
    private void bindTypes(List<MainTypeBean> list){
        binding.typeRadioGroup.setVisibility(View.VISIBLE);
        binding.photoRadioButton.setText(list.get(0).getTitle());
        binding.pictureRadioButton.setText(list.get(1).getTitle());

        photoFragment = new MainTabFragment(list.get(0));
        pictureFragment = new MainTabFragment(list.get(1));
    }

    @Override
    protected void initView() {

        // The stored token defaults to an empty string. A successful fingerprint login stores a
        // token, so later starts skip this request.
        if(CollectionUtils.isEmpty(PreferenceUtils.getString("token", ""))){
            presenter.fingerPrintLogin();
        }

        presenter.toSubscribe();

        presenter.getImages();
    }

    @Override
    protected void initData() {

        adapter = new EmptyAdapter();
        gson = new Gson();
        initListeners();

        EventReporter.homeViewed();




        // For every other channel value the free entry is removed from the layout.
        if (TextUtils.equals(ChannelUtils.getChannel(this),"10012") || TextUtils.equals(ChannelUtils.getChannel(this),"10015")) {
            binding.freeImage.setVisibility(View.VISIBLE);
        }else {
            binding.freeImage.setVisibility(View.GONE);
        }

        // Balanced by the unregister in onDestroy. Without it onEvent receives nothing.
        EventBus.getDefault().register(this);
    }





    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @Override
    public void openSubscribeFromLaunch() {
        Intent intent = new Intent();
        intent.setClass(this, SubscribeActivity.class);
        intent.putExtra("eventFrom", "Launch");
        startActivity(intent);
    }




    /**
     * Keeps the red, green and blue and scales only the alpha by ratio, truncating toward zero:
     * alpha 255 with ratio 0.5 gives 127, and ratio 0 gives a fully transparent colour.
     */
    public int blendColor(int color, float ratio) {
        // 获取原始颜色的RGB值
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        int newAlpha = (int) (Color.alpha(color) * ratio);

        // 创建带有新的alpha值的颜色
        return Color.argb(newAlpha, red, green, blue);
    }


    @Override
    protected BasePresenter<MainView> createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    /**
     * The default image fills the banner's place whenever the banner reports it is not showing.
     * After each result the photo tab is shown first, and the subscribe button stays visible only
     * while purchaseStatus is false.
     */
    @Override
    public void showImages(MainImageBean data) {


        binding.banner.setOnBannerShowListener(new BannerShowListener() {
            @Override
            public void onBannerShow(boolean isShow) {
                if (isShow){
                    binding.defaultImage.setVisibility(View.GONE);
                }else {
                    binding.defaultImage.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.banner.setBannerData(data.getSlider());

        bindTypes(data.getList());

        switchFragment(R.id.rb_photo);

        if (data.isPurchaseStatus()) {
            binding.plusImage.setVisibility(View.GONE);
        }else {
            binding.plusImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        // Only a press that ClickUtils counts as a double click exits, and a single press shows
        // the exit hint. Exiting moves the task back and runs super at once. After 300 ms it
        // finishes every activity the stack manager tracks and ends the process.
        if (ClickUtils.isOnDoubleClick()) {
            moveTaskToBack(true);
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityStackManager.getInstance().finishAllActivities();
                    System.exit(0);
                }
            },300);
            super.onBackPressed();
        }else {
            ToastUtils.s(MainActivity.this, getString(R.string.home_exit_hint));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.banner.setVideoRelease();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> message) {

        // Runs on the main thread because it changes a view.
        if (message.getCode() == 8) {

            binding.plusImage.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets an already running instance start the fingerprint login again. A missing needFinger
        // extra defaults to false.
        if (intent.getBooleanExtra("needFinger",false)){
            presenter.fingerPrintLogin();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void onFingerPrintLoginSuccess(String json) {

        // Expects a token object holding both token and secret. Without it getToken() returns null
        // and the next line throws NullPointerException.
        FingerPrintLoginBean loginBean = gson.fromJson(json, FingerPrintLoginBean.class);

        PreferenceUtils.putString("token", loginBean.getToken().getToken());

        PreferenceUtils.putString("secret", loginBean.getToken().getSecret());

        PreferenceUtils.putInt("loginType", LoginActivity.LOGIN_TYPE_DEVICE);
    }




}

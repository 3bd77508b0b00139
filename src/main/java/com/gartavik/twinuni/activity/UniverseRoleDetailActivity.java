/*
 * Shows one universe's generated role images in a two-column grid, grouped by style, with a status
 * tip and buttons that lead to subscription or style selection. start() packs the UniverseBean and
 * an event source into the intent. initData reads the bean, builds the grid, wires listeners,
 * shows a one-time pay prompt, registers for EventBus and measures the tip height. initView
 * depends on the bean read in initData, so initData must run first; initView then asks the
 * presenter for the images and status. The presenter answers through onImgsLoaded, which fills the
 * grid, and showMyImgs, whose stored result gates the add-style button and the tip scrolling.
 * Activity results and EventBus code 5 both trigger a fresh getMyImgs call.
 */
package com.gartavik.twinuni.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gartavik.base.adapter.BaseViewHolder;
import com.gartavik.base.adapter.SpanSizeItem;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.adapter.EmptyAdapter;
import com.gartavik.twinuni.bean.ImageProgressBean;
import com.gartavik.twinuni.bean.ImgsBean;
import com.gartavik.twinuni.bean.MainSliderBean;
import com.gartavik.twinuni.bean.MyImgsBean;
import com.gartavik.twinuni.bean.RoleDetailBean;
import com.gartavik.twinuni.bean.UniverseBean;
import com.gartavik.twinuni.dialog.PayPromptDialog;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.presenter.MyPresenter;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.solvimex.lib_glide.GlideImageLoader;
import com.peldelor.blind.library.recycler.EdgeSpacingDecoration;
import com.peldelor.blind.library.recycler.Orientation;
import com.peldelor.blind.library.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.UniverseNotVipDetailBinding;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.UniverseRoleDetailView;

public class UniverseRoleDetailActivity extends AppUIActivity<UniverseNotVipDetailBinding, UniverseRoleDetailView, MyPresenter> implements UniverseRoleDetailView {

    /**
     * Request code for SubSelectStyleActivity; onActivityResult refreshes the images when a
     * RESULT_OK comes back with this code.
     */
    private static final int REQUEST_SUB_STYLE = 150;
    private static final int DELAY_MILLIS = 5000;
    /**
     * Read from the "UniverseBean" extra in initData; its id keys every getMyImgs call and its
     * task name becomes the title.
     */
    private UniverseBean universeBean;
    private EmptyAdapter adapter;
    private PayPromptDialog promptDialog;
    /**
     * Set by the presenter through setSource and passed on to PhotoDetailActivity when a photo is
     * tapped; stays null until then.
     */
    private String source;
    private String eventFrom;
    /**
     * Latest status from showMyImgs; null until the first load, and both the add-style click and
     * the scroll listener return early while it is null.
     */
    private MyImgsBean myImgs;
    /**
     * Running negative of the vertical scroll, starting at 0, used directly as the tip's top
     * margin so the tip moves up with the list.
     */
    private int scrollOffset;
    /**
     * Height of the tip view, taken at the first draw where it is nonzero; 0 before that.
     */
    private int headerHeight;

    public static void start(Context context, UniverseBean universeBean, String eventFrom) {
        Intent intent = new Intent(context, UniverseRoleDetailActivity.class);
        intent.putExtra("UniverseBean", universeBean);
        intent.putExtra("eventFrom", eventFrom);
        context.startActivity(intent);
    }

    private void setupListeners() {
        binding.clAddStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myImgs == null) {
                    return;
                }
                // A valid status opens style selection and expects a result; otherwise the user is
                // sent to the subscription page.
                if (myImgs.isValidity()) {
                    Intent intent = new Intent();
                    intent.setClass(UniverseRoleDetailActivity.this, SubSelectStyleActivity.class);
                    intent.putExtra("eventFrom", "OtherStyle_Button");
                    intent.putExtra("taskId", universeBean.getId());
                    startActivityForResult(intent, REQUEST_SUB_STYLE);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(UniverseRoleDetailActivity.this, SubscribeActivity.class);
                    intent.putExtra("eventFrom", "UserContent_low_Button");
                    startActivity(intent);
                }
            }
        });
        //滑动监听，提示随列表上移，超出高度后隐藏
        binding.recyclerViewMatch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (myImgs == null) {
                    return;
                }
                // The tip follows the scroll only for append status "5"; for other statuses
                // scrollOffset is not updated at all.
                if (TextUtils.equals("5", myImgs.getAppendStatus())) {
                    // Example with headerHeight 60: scrolling the content up by 40 gives -40,
                    // still above -60, so the tip's top margin becomes -40; after 70 more it is
                    // -110, below -60, and the tip is hidden. Once GONE it stays hidden, because
                    // both branches require it to be visible.
                    scrollOffset -= dy;
                    if (scrollOffset > -headerHeight &&
                            binding.tvShowTip.getVisibility() == View.VISIBLE) {
                        LinearLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.tvShowTip.getLayoutParams();
                        params.topMargin = scrollOffset;
                        binding.tvShowTip.setLayoutParams(params);
                    } else if (scrollOffset < -headerHeight &&
                            binding.tvShowTip.getVisibility() == View.VISIBLE) {
                        binding.tvShowTip.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The top banner always goes to the subscription page, whatever the status.
        binding.clLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(UniverseRoleDetailActivity.this, SubscribeActivity.class);
                intent.putExtra("eventFrom", "UserContent_top_Button");
                startActivity(intent);
            }
        });
    }

    private void showDialog() {
        // Avoids adding the same dialog a second time while it is already on screen.
        if (!isDialogShowing(promptDialog)) {
            promptDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    protected void initData() {
        // Loading stays up until onImgsLoaded dismisses it.
        showLoading();
        universeBean = (UniverseBean) getIntent().getSerializableExtra("UniverseBean");
        promptDialog = new PayPromptDialog();
        adapter = new EmptyAdapter();
        // Two columns: title items span 2 to fill a whole row.
        binding.recyclerViewMatch.setLayoutManager(new GridLayoutManager(getSelf(), 2));
        binding.recyclerViewMatch.setAdapter(adapter);
        binding.recyclerViewMatch.addItemDecoration(new EdgeSpacingDecoration(
                Orientation.VERTICAL, 0,
                ViewUtils.dpToPxInt(getSelf(), 100)));
        getTitleBar().setTitle(universeBean.getTaskName());
        setupListeners();
        // One-time prompt: the "isShowDialog" flag is set before showing, so only the first visit
        // sees the dialog.
        if (!PreferenceUtils.getBoolean("isShowDialog", false)) {
            PreferenceUtils.putBoolean("isShowDialog", true);
            showDialog();
        }
        // Needed for onEvent to receive messages; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        //获取控件高度
        binding.tvShowTip.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {

            @Override
            public void onDraw() {
                // The draw listener fires on every draw; this guard keeps the first nonzero
                // height. While the tip is GONE its height is 0, so the check repeats.
                if (headerHeight == 0) {
                    headerHeight = binding.tvShowTip.getHeight();
                }
            }
        });
    }

    @Override
    public void onImgsLoaded(boolean isSuccess, List<ImgsBean> imgs, String msg) {
        // Each ImgsBean becomes a title row followed by its photos; two styles with 3 and 2 photos
        // give 7 items. An empty or null list shows tipsText and leaves the adapter untouched.
        if (CollectionUtils.isNotEmpty(imgs)) {
            binding.tipsText.setVisibility(View.GONE);
            List<SpanSizeItem> datas = new ArrayList<>();
            for (ImgsBean item : imgs) {
                datas.add(new RoleTitleItem(item.getStyleName()));
                for (RoleDetailBean photo : item.getList()) {
                    datas.add(new RolePhotoItem(photo));
                }
            }
            adapter.setData(datas);
        } else {
            binding.tipsText.setVisibility(View.VISIBLE);
        }
        // Dismissed in both branches so loading never stays on screen after a response.
        dismissLoading();
    }

    @Override
    public void showMyImgs(MyImgsBean myImgs) {
        this.myImgs = myImgs;
        // Status values other than "1", "3" and "5" leave the tip as it already is.
        switch (myImgs.getAppendStatus()) {
            case "1":
                binding.tvShowTip.setVisibility(View.GONE);
                break;
            case "3":
                binding.tvShowTip.setText(myImgs.getAppendMsg());
                binding.tvShowTip.setVisibility(View.VISIBLE);
                Drawable drawable = getDrawable(R.drawable.icon_generating);
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.tvShowTip.setCompoundDrawables(drawable, null, null, null);
                break;
            case "5":
                binding.tvShowTip.setText(myImgs.getAppendMsg());
                binding.tvShowTip.setVisibility(View.VISIBLE);
                Drawable drawable2 = getDrawable(R.drawable.icon_loading_finish);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                binding.tvShowTip.setCompoundDrawables(drawable2, null, null, null);
                break;
        }
    }

    /**
     * Null-safe: true only when the fragment exists, has created its Dialog, and that Dialog is on
     * screen.
     */
    public boolean isDialogShowing(DialogFragment dialog) {
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK &&
                (requestCode == 100 || requestCode == REQUEST_SUB_STYLE)) {
            // Reloads the status, which can change the add-style path and the tip.
            presenter.getMyImgs(universeBean.getId());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> event) {
        // Only code 5 triggers a reload; other event codes are ignored.
        if (5 == event.getCode()) {
            presenter.getMyImgs(universeBean.getId());
        }
    }

    /**
     * Empty: the view interface requires these callbacks, and this screen has no slider, progress
     * or no-data display.
     */
    @Override
    public void onSliderLoaded(List<MainSliderBean> carouselList) {

    }

    @Override
    public void onImageProgress(ImageProgressBean imageProgressBean) {

    }


    @Override
    public void onNoData() {

    }

    @Override
    protected BasePresenter<UniverseRoleDetailView> createPresenter() {
        return new MyPresenter();
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    @Override
    protected void initView() {
        // universeBean must already be set by initData here.
        presenter.getMyImgs(universeBean.getId());
        eventFrom = getIntent().getStringExtra("eventFrom");
        // Reports the view with the source that start() put in the intent.
        EventReporter.userContentViewed(eventFrom);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Full-width style heading in the grid.
     */
    class RoleTitleItem implements SpanSizeItem {

        private String title;

        public RoleTitleItem(String title) {
            this.title = title;
        }

        @Override
        public void bindView(BaseViewHolder holder, int position) {
            holder.setText(R.id.tv_title, title);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_universe_role_title;
        }

        @Override
        public int getSpanSize() {
            return 2;
        }
    }

    /**
     * One photo cell in the grid.
     */
    class RolePhotoItem implements SpanSizeItem {

        private RoleDetailBean photo;

        public RolePhotoItem(RoleDetailBean photo) {
            this.photo = photo;
        }

        @Override
        public void bindView(BaseViewHolder holder, int position) {
            ImageView iv = holder.getView(R.id.iv);
            // Loads the photo's getMin image with all corners rounded by the qb_px_8 dimension.
            GlideImageLoader.getInstance().loadRoundedCornersAll(getSelf(), iv, photo.getMin(), getResources().getDimensionPixelOffset(R.dimen.qb_px_8));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoDetailActivity.start(getSelf(), photo, source);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_photo_list;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }
    }
}

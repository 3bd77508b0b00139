/*
 * Lists the user's universe tasks and opens the screen that fits each task's status and the user's
 * purchase state. Every load goes through presenter.getMyUniverseList(page, append), and results
 * come back through renderList, refreshList and onLoginRequired. renderList keeps the latest
 * response in universeData, which the buttons, bindStatusTag and every row read for the purchase
 * state. It then turns each task into one of four row classes and either replaces or extends the
 * adapter's data. Back always returns to MainActivity.
 */
package com.gartavik.twinuni.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.gartavik.base.adapter.BaseViewHolder;
import com.gartavik.base.adapter.LoadMoreListener;
import com.gartavik.base.adapter.SpanSizeItem;
import com.gartavik.base.base.BaseIView;
import com.gartavik.base.base.BasePresenter;
import com.gartavik.base.util.ActivityJumpUtils;
import com.gartavik.base.util.CollectionUtils;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.adapter.EmptyAdapter;
import com.gartavik.twinuni.bean.MyUniverseBean;
import com.gartavik.twinuni.bean.UniverseBean;
import com.gartavik.twinuni.presenter.MyUniversePresenter;
import com.gartavik.twinuni.util.AgreementUtils;
import com.gartavik.twinuni.util.ClickUtils;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.peldelor.blind.library.recycler.EdgeSpacingDecoration;
import com.peldelor.blind.library.recycler.Orientation;
import com.peldelor.blind.library.recycler.StartSpacingDecoration;
import com.peldelor.blind.library.util.ViewUtils;
import com.solvimex.lib_glide.RoundedCornersTransformation;
import com.solvimex.lib_glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActivityVipMyUniverseBinding;
import event.EventMessage;
import listener.BannerShowListener;
import view.MyUniverseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gartavik.twinuni.net.EventReporter;

/**
 * Shows the user's universe tasks as a paged list. Page 0 is reloaded on resume, on
 * pull-to-refresh, on event code 7 and after a retry. Later pages are appended by load-more.
 */
public class MyUniverseActivity extends AppUIActivity<ActivityVipMyUniverseBinding, MyUniverseView, MyUniversePresenter> implements MyUniverseView {
    /**
     * Index of the last page requested. It is reset to 0 before each full reload and raised by one
     * before each load-more, so after two load-mores on a fresh list it is 2.
     */
    private int page;
    private EmptyAdapter adapter;

    /**
     * Null until the first renderList. The button handlers check it, while rows and bindStatusTag
     * read it unchecked. That holds because rows are only created inside renderList after it is
     * set.
     */
    private MyUniverseBean universeData;


    private void initListeners(){
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The spinner stops at once, and the page 0 result replaces the list when it
                // arrives.
                binding.swipeRefresh.setRefreshing(false);
                page = 0;
                presenter.getMyUniverseList(page, false);

            }
        });

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh works only while the app bar is fully expanded at offset 0. Any
                // collapse makes the offset negative and disables it.
                if (verticalOffset >= 0){
                    binding.swipeRefresh.setEnabled(true);
                }else {
                    binding.swipeRefresh.setEnabled(false);
                }
            }
        });

        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, so the first load-more on a fresh list asks for page
                // 1.
                page++;
                presenter.getMyUniverseList(page, true);
            }
        });

        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the first list has loaded, since the customer service value comes
                // from that response.
                if (universeData != null) {
                    Intent intent = new Intent();
                    intent.putExtra("customer_service", universeData.getCustomerService());
                    ActivityJumpUtils.startWithIntent(MyUniverseActivity.this, AboutActivity.class, intent);
                }
            }
        });
        binding.courseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (universeData != null) {
                    WebViewActivity.start(MyUniverseActivity.this.getSelf(), AgreementUtils.getCourseAgreementUrl(MyUniverseActivity.this));
                }
            }
        });

        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs doPreventDoubleClick to pass and data to be loaded. Purchased users go to
                // PayActivity, others to SubscribeActivity, both with the same source tag.
                if (ClickUtils.doPreventDoubleClick() && universeData != null) {
                    Intent intent = new Intent();
                    if (universeData.isPurchased()) {
                        intent.setClass(MyUniverseActivity.this, PayActivity.class);
                        intent.putExtra("eventFrom","MyUni_Low_Button");
                    } else {
                        intent.setClass(MyUniverseActivity.this, SubscribeActivity.class);
                        intent.putExtra("eventFrom","MyUni_Low_Button");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reads universeData, not the row's task, so every row shows the same tag. Purchased users get
     * the validity days formatted into expire_time_text in color_FF9709, others get
     * overdue_time_text in color_B4B7BC.
     */
    private void bindStatusTag(TextView tv) {
        if (universeData.isPurchased()) {
            tv.setText(String.format(getString(R.string.expire_time_text), universeData.getValidityDay()));
            tv.setTextColor(getResources().getColor(R.color.color_FF9709));
        } else {
            tv.setText(getString(R.string.overdue_time_text));
            tv.setTextColor(getResources().getColor(R.color.color_B4B7BC));
        }
    }




    @Override
    protected int getTitleBarId() {

        return 0;
    }

    @Override
    protected void initView() {

        presenter.getMyUniverseList(page, false);
    }

    @Override
    protected void initData() {
        adapter = new EmptyAdapter();
        // With no item animator, replacing or appending rows plays no change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        binding.recyclerView.addItemDecoration(new StartSpacingDecoration(Orientation.VERTICAL, ViewUtils.dpToPxInt(getSelf(), 16)));
        binding.recyclerView.addItemDecoration(new EdgeSpacingDecoration(Orientation.VERTICAL, 0, ViewUtils.dpToPxInt(getSelf(), 100)));
        binding.recyclerView.setAdapter(adapter);

        // The adapter must exist first, because initListeners attaches the load-more listener to
        // it.
        initListeners();

        EventReporter.myUniViewed();

        EventBus.getDefault().register(this);

    }


    @Override
    public void onLoginRequired() {
        ActivityJumpUtils.startActivity(getSelf(), LoginActivity.class);
        this.finish();
    }


    @Override
    public void refreshList() {
        // Reloads page 0 without appending, as on resume, so the adapter then holds the first
        // page's rows.
        page = 0;
        presenter.getMyUniverseList(page, false);
    }

    @Override
    public void renderList(MyUniverseBean bean, boolean append) {
        // Stored first so the handlers and the rows bound afterwards see this response.
        universeData = bean;
        // The course link (courseText) opens the URL stored here.
        PreferenceUtils.putString(AgreementUtils.KEY_COURSE_URL, bean.getCourseUrl());


        // An empty first page shows the empty layout. An empty later page (load-more past the
        // last task) leaves the list as it is. Neither touches the adapter data.
        if (bean.getList().size() > 0) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            List<SpanSizeItem> itemList = new ArrayList<>();
            for (UniverseBean universeBean : bean.getList()) {
                // Statuses 1 to 3 all become ContinueItem rows, which choose the next screen by
                // status on tap. Status 4 becomes a waiting row, 5 a completed row and 6 a failed
                // row. Any other status adds no row, so statuses 1, 4, 9, 5 give three rows.
                if (universeBean.getStatus() == 1) {
                    itemList.add(new ContinueItem(universeBean));

                } else if (universeBean.getStatus() == 2) {
                    itemList.add(new ContinueItem(universeBean));
                } else if (universeBean.getStatus() == 3) {
                    itemList.add(new ContinueItem(universeBean));

                } else if (universeBean.getStatus() == 4) {

                    itemList.add(new WaitingItem(universeBean));

                } else if (universeBean.getStatus() == 5) {
                    itemList.add(new CompletedItem(universeBean));
                } else if (universeBean.getStatus() == 6) {
                    itemList.add(new FailedItem(universeBean));
                }
            }
            // Load-more adds rows after the current ones, and any other load replaces all rows.
            if (append){
                adapter.addDataList(itemList);
            }else {
                adapter.setData(itemList);
            }
        } else if (!append) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
        // An empty slider list leaves the banner's earlier content and listener as they were.
        if (CollectionUtils.isNotEmpty(bean.getSlider())) {
            binding.topBanner.setOnBannerShowListener(new BannerShowListener() {
                @Override
                public void onBannerShow(boolean isShow) {
                    if (isShow){
                        binding.defaultImage.setVisibility(View.GONE);
                    }else {
                        binding.defaultImage.setVisibility(View.VISIBLE);
                    }
                }
            });
            binding.topBanner.setBannerData(bean.getSlider());
        }

        // memberLevel must not be null, because a switch on a null String throws
        // NullPointerException. A level outside these four changes neither the banner nor the
        // margin.
        switch (bean.getMemberLevel()) {
            case "none":
            case "month":
            case "week":
                binding.topBanner.setVisibility(View.VISIBLE);
                binding.defaultImage.setVisibility(View.VISIBLE);
                break;
            case "year":
                binding.topBanner.setVisibility(View.GONE);
                binding.defaultImage.setVisibility(View.GONE);
                // The cast requires the list to sit in a CoordinatorLayout. The margin is 16 raw
                // pixels.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                params.topMargin = 16;
                binding.recyclerView.setLayoutParams(params);
                break;
        }
    }

    @Override
    protected BasePresenter<MyUniverseView> createPresenter() {
        return new MyUniversePresenter();
    }

    @Override
    protected BaseIView createBaseIView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back opens MainActivity instead of finishing this screen. The
        // title bar's left click takes the same path.
        ActivityJumpUtils.startActivity(getSelf(), MainActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.topBanner.setVideoRelease();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> message) {
        if (message.getCode() == 7) {
            page = 0;
            presenter.getMyUniverseList(page, false);
        }
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }


    @Override
    public void onLeftClick(TitleBar titleBar) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 0, so changes made in screens opened from
        // here show without a manual refresh.
        page = 0;
        presenter.getMyUniverseList(page, false);
    }

    /**
     * Row for statuses 1 to 3. Unpurchased users see a lock and an unlock button, and any tap
     * sends them to SubscribeActivity. Purchased users go to an upload or style screen by status.
     */
    class ContinueItem implements SpanSizeItem {

        UniverseBean bean;

        public ContinueItem(UniverseBean bean) {
            this.bean = bean;
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_universe_list_continue;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        @Override
        public void bindView(BaseViewHolder holder, int position) {

            TextView titleText = holder.getTextView(R.id.tv_title);
            TextView numTv = holder.getTextView(R.id.numtv);
            TextView btnUnlock = holder.getTextView(R.id.btn_unlock);
            if (!universeData.isPurchased()) {
                // setCompoundDrawables draws only within the bounds given, so they are set to the
                // icon's minimum size first. The purchased branch clears the icon and hides the
                // button, so a reused row view keeps no lock from an earlier bind.
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.lock_icon, null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                titleText.setCompoundDrawables(drawable, null, null, null);
                btnUnlock.setVisibility(View.VISIBLE);
            } else {
                titleText.setCompoundDrawables(null, null, null, null);
                btnUnlock.setVisibility(View.GONE);

            }
            numTv.setText(bean.getOutImgStyle());
            TextView tag = holder.getTextView(R.id.tv_tag);
            bindStatusTag(tag);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so it uses the latest response rather than the one
                    // present at bind time.
                    if (!universeData.isPurchased()) {
                        Intent intent = new Intent();
                        intent.setClass(MyUniverseActivity.this, SubscribeActivity.class);
                        intent.putExtra("eventFrom","MyUni_Card_Button");
                        startActivity(intent);
                        return;
                    }
                    // Status 1 opens UploadActivity, 2 opens UploadNewActrivity with the id and
                    // speciType extras, and 3 opens SelectStyleActivity, each with the task id.
                    if (bean.getStatus() == 1) {
                        UploadActivity.start(getSelf(), bean.getId());
                    } else if (bean.getStatus() == 2) {
                        Intent intent = new Intent();
                        intent.putExtra(UploadNewActrivity.EXTRA_ROLE_TYPE_ID, bean.getId());
                        intent.putExtra(UploadNewActrivity.EXTRA_ROLE_TYPE, bean.getSpeciType());
                        ActivityJumpUtils.startWithIntent(MyUniverseActivity.this, UploadNewActrivity.class, intent);
                    } else if (bean.getStatus() == 3) {
                        SelectStyleActivity.start(MyUniverseActivity.this, bean.getId());
                    }
                }
            });

        }
    }

    /**
     * Row for status 4, showing the task name, the wait time text and the shared tag. It sets no
     * tap handler.
     */
    class WaitingItem implements SpanSizeItem {

        UniverseBean bean;

        public WaitingItem(UniverseBean bean) {
            this.bean = bean;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_universe_list_waiting;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        @Override
        public void bindView(BaseViewHolder holder, int position) {
            holder.setText(R.id.tv_name, bean.getTaskName());
            TextView tv_progress = holder.getTextView(R.id.tv_progress);
            tv_progress.setText(bean.getWaitTime());

            TextView tag = holder.getTextView(R.id.tv_tag);
            bindStatusTag(tag);
        }
    }

    /**
     * Row for status 5 with up to four cover images. A tap opens the role detail screen with the
     * source tag MyUni_Card.
     */
    class CompletedItem implements SpanSizeItem {

        UniverseBean bean;

        public CompletedItem(UniverseBean bean) {
            this.bean = bean;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_universe_list;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        @Override
        public void bindView(BaseViewHolder holder, int position) {
            TextView tv_name = holder.getTextView(R.id.tv_name);
            ImageView ivPhoto1 = holder.getImageView(R.id.iv_photo_1);
            ImageView ivPhoto2 = holder.getImageView(R.id.iv_photo_2);
            ImageView ivPhoto3 = holder.getImageView(R.id.iv_photo_3);
            ImageView ivPhoto4 = holder.getImageView(R.id.iv_photo_4);
            TextView tag = holder.getTextView(R.id.tv_tag);
            bindStatusTag(tag);

            holder.setText(R.id.tv_name, bean.getName());
            // Each image view is loaded only when the cover array reaches its index, so with two
            // covers the last two views are left untouched. The first three round only their left
            // corners and the fourth rounds all corners, each with the qb_px_8 radius.
            if (bean.getResultImgCover().length > 0) {
                GlideImageLoader.getInstance().loadRoundedCornersByType(MyUniverseActivity.this.getSelf(), ivPhoto1, bean.getResultImgCover()[0], getResources().getDimensionPixelOffset(R.dimen.qb_px_8), RoundedCornersTransformation.CornerType.LEFT);
            }
            if (bean.getResultImgCover().length >= 2) {
                GlideImageLoader.getInstance().loadRoundedCornersByType(MyUniverseActivity.this.getSelf(), ivPhoto2, bean.getResultImgCover()[1], getResources().getDimensionPixelOffset(R.dimen.qb_px_8), RoundedCornersTransformation.CornerType.LEFT);
            }
            if (bean.getResultImgCover().length >= 3) {
                GlideImageLoader.getInstance().loadRoundedCornersByType(MyUniverseActivity.this.getSelf(), ivPhoto3, bean.getResultImgCover()[2], getResources().getDimensionPixelOffset(R.dimen.qb_px_8), RoundedCornersTransformation.CornerType.LEFT);
            }
            if (bean.getResultImgCover().length >= 4) {
                GlideImageLoader.getInstance().loadRoundedCornersByType(MyUniverseActivity.this.getSelf(), ivPhoto4, bean.getResultImgCover()[3], getResources().getDimensionPixelOffset(R.dimen.qb_px_8), RoundedCornersTransformation.CornerType.ALL);
            }


            // Sets the same view as the getName() call above, so the row ends up showing the task
            // name.
            tv_name.setText(bean.getTaskName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UniverseRoleDetailActivity.start(getSelf(), bean, "MyUni_Card");

                }
            });
        }
    }


    /**
     * Row for status 6. Its retry text asks the presenter to retry this task by id.
     */
    class FailedItem implements SpanSizeItem {

        UniverseBean bean;

        public FailedItem(UniverseBean bean) {
            this.bean = bean;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_universe_list_fail;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        @Override
        public void bindView(BaseViewHolder holder, int position) {
            holder.setText(R.id.tv_name, bean.getName());
            TextView retryText = holder.getTextView(R.id.retry_tv);
            TextView tag = holder.getTextView(R.id.tv_tag);
            bindStatusTag(tag);
            retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.retry(bean.getId());
                }
            });
        }
    }


}

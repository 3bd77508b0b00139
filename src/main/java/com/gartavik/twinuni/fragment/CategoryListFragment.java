/*
 * Shows one category's items in a two-column grid and highlights one randomly chosen, fully
 * visible item after each load and each time scrolling stops. onFindView takes title, category and
 * speci from the arguments. onVisibilityChanged puts them and the current page into a body, signs
 * it, encrypts it and posts it with xUtils. The reply's Base64 data field is then decrypted, its
 * list is parsed with Gson, and the items are appended to the adapter. Pull-to-refresh resets to
 * page 1 and clears the items first, load-more moves to the next page, and a tap opens the face or
 * photo screen and reports a view event.
 */
package com.gartavik.twinuni.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.activity.FaceActivity;
import com.gartavik.twinuni.activity.PhotoActivity;
import com.gartavik.twinuni.adapter.CategoryAdapter;
import com.gartavik.twinuni.bean.MainCategoryBean;
import com.gartavik.twinuni.net.ApiUrls;
import com.gartavik.twinuni.net.CryptoUtils;
import com.gartavik.twinuni.net.EventReporter;
import com.gartavik.twinuni.net.RequestSigner;
import com.peldelor.blind.library.base.BaseLoadingFragment;
import com.peldelor.blind.library.recycler.GridLayoutManager;
import com.peldelor.blind.library.recycler.GridOffsetDecoration;
import com.peldelor.blind.library.recycler.GridSpacingDecoration;
import com.peldelor.blind.library.recycler.OnItemClickListener;
import com.peldelor.blind.library.recycler.OnLoadMoreListener;
import com.peldelor.blind.library.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CategoryListFragment extends BaseLoadingFragment {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    private String title;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    private String category;
    private String specialty;
    /**
     * Adapter position of the highlighted item, or -1 when there is none. randomInRange also
     * yields -1 when no item is completely visible.
     */
    private int selectedPosition = -1;

    private int[] visibleRange = new int[2];

    private void refreshSelectedItem() {
        // Sends true as the change payload, the counterpart of the false that deselectItem sends.
        adapter.notifyItemChanged(selectedPosition, true);
    }



    /**
     * Clears the old highlight before picking a new one, so at most one position gets the true
     * payload per pass.
     */
    private void refreshVisibleItem() {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (selectedPosition != -1) {
            deselectItem(selectedPosition);
        }



        selectedPosition = pickRandomVisibleItem(layoutManager);

        refreshSelectedItem();
    }

    /**
     * Picks between the first and last completely visible positions, so positions 2 to 7 give one
     * of six values.
     */
    private int pickRandomVisibleItem(GridLayoutManager layoutManager) {
        int start = layoutManager.findFirstCompletelyVisibleItemPosition();
        int end = layoutManager.findLastCompletelyVisibleItemPosition();
        return randomInRange(start, end);
    }

    private void deselectItem(int selectedPosition) {
        System.out.println("我要的：？"+selectedPosition);
        adapter.notifyItemChanged(selectedPosition, false);
    }

    @Override
    protected void onFirstLoad() {
        // onInitView and onSetListener both use this adapter, so it has to exist before they run.
        adapter = new CategoryAdapter(context);
        // Once, before the first request: a view built again later sends no request.
        showLoading();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // Refresh and load-more call this method directly to request the current page.
        RequestParams params = new RequestParams(ApiUrls.buildUrl("img/entry/api/get_list_page"));
        // Passed to the signer together with the body fields.
        String timestamp = String.valueOf(System.currentTimeMillis());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category",category);
            jsonObject.put("speci",specialty);
            jsonObject.put("page", page);

            // 请求签名
            params = RequestSigner.signRequest(params, jsonObject, timestamp);

            String originJson = jsonObject.toString();
            // Only the encrypted text is sent, in the body parameter.
            String data = CryptoUtils.encrypt(originJson);
            params.addBodyParameter("body", data);
        } catch (JSONException e) {
            // If the JSON build fails, the request is still posted, possibly without the body
            // parameter.
            e.printStackTrace();
        }

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any other code leaves the list unchanged.
                    if (jsonObject.getInt("code") == 200) {
                        String data = jsonObject.getString("data");
                        // data holds Base64 of the ciphertext. It is decoded to bytes here and
                        // then decrypted to JSON text that holds list.
                        String decodeData = CryptoUtils.decrypt(Base64.decode(data, Base64.DEFAULT));

                        JSONObject jsonObject1 = new JSONObject(decodeData);
                        JSONArray array = jsonObject1.getJSONArray("list");
                        // TypeToken keeps the generic element type, so Gson builds CategoryBean
                        // objects rather than maps.
                        Type type = new TypeToken<ArrayList<MainCategoryBean.CategoryBean>>() {
                        }.getType();

                        List<MainCategoryBean.CategoryBean> items = new Gson().fromJson(array.toString(), type);
                        if (items != null && items.size() > 0) {
                            for (MainCategoryBean.CategoryBean item : items) {
                                adapter.addItem(item);
                            }
                            // Items are appended one by one and then redrawn once.
                            adapter.notifyDataSetChanged();

                            adapter.setNoMore(true);
                            // The 600 ms delay lets the grid lay out the new items, so the visible
                            // positions read inside belong to the new layout.
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    visibleRange[0] = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                                    visibleRange[1] = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                                    refreshVisibleItem();
                                }
                            },600);
                        }
                        // Reached only for code 200 without an exception. Otherwise onFinished
                        // ends the loading view.
                        dismissLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Also ends the spinner after a reply that carried no page.
                dismissLoading();

            }
        });
    }

    /**
     * Returns a uniform random int between the two bounds, inclusive, given in either order. For
     * example, 5 and 2 give 2 + floor(r * 4), one of 2 to 5. A negative bound returns -1; the
     * layout manager reports -1 when no item is completely visible.
     */
    public int randomInRange(int min, int max) {
        if (min < 0 || max < 0) {
            return -1;
        }
        // 获取最大值和最小值
        int maxVal = Math.max(min, max);
        int minVal = Math.min(min, max);
        return (int) (Math.random() * (maxVal - minVal + 1)) + minVal;
    }


    @Override
    protected void onFindView(@NonNull View parent) {
        refreshLayout = parent.findViewById(R.id.refresh);
        recyclerView = parent.findViewById(R.id.recycler_view);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            category = args.getString("category");
            specialty = args.getString("speci");
        }
    }

    @Override
    protected void onInitView(@NonNull View view) {
        recyclerView.setItemAnimator(null);
        // Two columns, and the decorations below add 16 dp offsets and spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new GridOffsetDecoration(1,2, ViewUtils.dpToPxInt(context, 16)));
        recyclerView.addItemDecoration(new GridSpacingDecoration(1,2, ViewUtils.dpToPxInt(context, 16),ViewUtils.dpToPxInt(context, 16)));
        recyclerView.setAdapter(adapter);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Picks the highlight again once scrolling stops, from the items fully in view at
                // that moment.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//闲置状态
                    visibleRange[0] = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    visibleRange[1] = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    refreshVisibleItem();
                }
            }
        });
    }

    @Override
    protected void onSetListener(@NonNull View view) {
        adapter.setOnItemClickListener(recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(int type, View view, int position) {
                // The position indexes the adapter's own list, which holds the items appended in
                // onSuccess.
                MainCategoryBean.CategoryBean bean = adapter.getItems().get(position);
                // Only the model "face" opens the face screen. An empty, null or any other model
                // opens the photo screen.
                if (!TextUtils.isEmpty(bean.getModel())&&bean.getModel().equals("face")){
                    ImageView imageView = view.findViewById(R.id.image);
                    Bitmap bitmap = imageView.getDrawingCache(true);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bitmap", bitmap);
                    bundle.putString("cover1",bean.getCover1());
                    FaceActivity.start(getActivity(),bean.getId(),title,bean.getCover1(),bean.getVideo2(),"HomeAll_List_Case_button");
                    // [EVENT] 案例查看
                    EventReporter.caseViewed("List_Case_button", "Avatar", bean.getId());
                }else{
                    PhotoActivity.start(getActivity(),bean.getId(),title,bean.getCover1(),bean.getVideo2(),"HomeAll_List_Case_button");
                    // [EVENT] 案例查看
                    EventReporter.caseViewed("List_Case_button", "Photo", bean.getId());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page goes back to 1 and the list is emptied before the request, so the reply
                // does not append to the old items.
                page = 1;
                adapter.clearItems();
                adapter.notifyDataSetChanged();
                onVisibilityChanged(true);
                // Stops the swipe spinner at once, without waiting for the reply.
                refreshLayout.setRefreshing(false);
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the call, so the request fetches the next page.
                page++;
                onVisibilityChanged(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loot_item;
    }
}

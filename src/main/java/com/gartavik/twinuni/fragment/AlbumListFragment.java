/*
 * Shows a two-column grid of album entries for one category and specialty, loaded from the server
 * one page at a time. onFindView reads the arguments, and onVisibilityChanged uses them to build a
 * JSON body. That body is signed with a timestamp, encrypted and posted. The Base64 "data" reply
 * is decrypted and its "list" items are appended to the adapter. Swipe-to-refresh sets page back
 * to 1 and empties the adapter before requesting again, while load-more raises page first. After a
 * page arrives, and whenever scrolling stops, one fully visible cell is chosen at random and
 * highlighted, and the previous one is cleared.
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
import com.gartavik.twinuni.bean.MainCategoryBean.CategoryBean;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AlbumListFragment extends BaseLoadingFragment {
    /**
     * Filled from the "title", "category" and "speci" arguments; category and specialty go into
     * the request body, and title is handed to the screen a tap opens.
     */
    private String title, category,specialty;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;
    /**
     * Highlighted position in grid.
     */
    private int highlightedIndex = -1;

    /**
     * Holds the first and last completely visible adapter positions, refreshed when scrolling
     * stops and after a page has been laid out.
     */
    private int[] visibleRange = new int[2];

    private void highlightCurrent() {
        // Passing true as the change payload reaches the adapter's partial bind for this one
        // position instead of a full rebind.
        adapter.notifyItemChanged(highlightedIndex, true);
    }

    private void unhighlight(int index) {
        // Tell adapter to remove highlight.
        adapter.notifyItemChanged(index, false);
    }


    /**
     * Uses only completely visible cells, so a half-shown cell is never chosen; for positions 2 to
     * 5 the result is one of 2, 3, 4 or 5, and with no fully visible cell both bounds are -1, so
     * -1 comes back.
     */
    private int pickRandomVisible(GridLayoutManager layoutManager) {
        int start = layoutManager.findFirstCompletelyVisibleItemPosition();
        int end = layoutManager.findLastCompletelyVisibleItemPosition();
        return randomIndexInRange(start, end);
    }


    /**
     * The old index must be cleared before highlightedIndex is overwritten, otherwise the earlier
     * cell would stay highlighted alongside the new one.
     */
    private void updateHighlight() {

        // Get layout manager.
        GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();

        // Unhighlight current.
        if (highlightedIndex != -1)
            unhighlight(highlightedIndex);

        // Make new highlight.
        highlightedIndex = pickRandomVisible(lm);
        highlightCurrent();
    }


    /**
     * One-based page number sent as "page"; refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    private int page = 1;

    private CategoryAdapter adapter;

    @Override
    protected void onFirstLoad() {
        // onInitView and onSetListener both dereference adapter, so it has to exist before they
        // run.
        adapter = new CategoryAdapter(context);
        // The spinner is shown once, before the first request; a view built again later sends no
        // request. dismissLoading is called when the request finishes, whatever its reply.
        showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loot_item;
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // The body carries category, speci and page, so each call fetches whichever page the field
        // currently names.
        RequestParams params = new RequestParams(ApiUrls.buildUrl("img/album/api/get_page_list"));
        String ts = String.valueOf(System.currentTimeMillis());
        JSONObject object = new JSONObject();
        try {
            object.put("category", category);
            object.put("speci", specialty);
            object.put("page", page);
            // The signer receives the same JSON and timestamp as the payload, and the encrypted
            // body is added to the params it returns.
            params = RequestSigner.signRequest(params, object, ts);
            String encryptedData = CryptoUtils.encrypt(object.toString());
            params.addBodyParameter("body", encryptedData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // Any other code adds nothing to the grid, and the spinner is then closed by
                    // onFinished.
                    if (code == 200) {
                        String data = jsonObject.getString("data");
                        // The reply's "data" is Base64 text; the decoded bytes decrypt to a JSON
                        // object whose "list" array holds the entries.
                        byte[] rawData = Base64.decode(data, Base64.DEFAULT);
                        String content = CryptoUtils.decrypt(rawData);

                        // A null decrypt result throws here and is caught below, so the grid is
                        // left unchanged.
                        JSONObject listObj = new JSONObject(Objects.requireNonNull(content));
                        JSONArray array = listObj.getJSONArray("list");
                        Type type = new TypeToken<ArrayList<CategoryBean>>() {
                        }.getType();
                        List<CategoryBean> items = new Gson().fromJson(array.toString(), type);
                        // An empty or missing list appends nothing and schedules no highlight.
                        if (items != null && items.size() > 0) {
                            for (CategoryBean item : items) {
                                adapter.addItem(item);
                            }
                            // Posting the refresh to the view's queue runs it on the UI thread
                            // after the items have been added.
                            recyclerView.post(() -> {
                                adapter.notifyDataSetChanged();
                                adapter.setNoMore(true);
                            });
                            // The 600 ms delay lets the grid lay out the new cells before the
                            // visible positions are read; read earlier, they could still be -1.
                            recyclerView.postDelayed(new Runnable() {
                                public void run() {
                                    visibleRange[0] = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                                    visibleRange[1] = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                                    updateHighlight();
                                }
                            }, 600);
                        }
                        dismissLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Closes the spinner when the request fails.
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
     * Pick a random integer within a range, or -1 if either bound is negative.
     */
    public int randomIndexInRange(int min, int max) {
        // RecyclerView reports -1 when no cell is fully visible, and that case is passed straight
        // through.
        if (min < 0 || max < 0)
            return -1;
        int mx = Math.max(min, max);
        int mn = Math.min(min, max);
        // Bounds are inclusive and may come in either order: for 3 and 6, Math.random() times 4
        // truncates to 0 through 3, giving 3 through 6.
        return mn + (int) (Math.random() * ((mx - mn) + 1));
    }


    @Override
    protected void onFindView(@NonNull View root) {
        refreshLayout = root.findViewById(R.id.refresh);
        recyclerView = root.findViewById(R.id.recycler_view);

        // Without arguments the three fields stay null, and org.json's put with a null value
        // leaves that key out of the request body.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            category = args.getString("category");
            specialty = args.getString("speci");
        }
    }

    @Override
    protected void onInitView(@NonNull View root) {
        recyclerView.setItemAnimator(null);
        // Two columns, with 16 dp offsets and spacing added by the two decorations.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new GridOffsetDecoration(1, 2, ViewUtils.dpToPxInt(context, 16)));
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, 2, ViewUtils.dpToPxInt(context, 16), ViewUtils.dpToPxInt(context, 16)));
        // add a scroll handle
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Highlighting only on the idle state avoids reshuffling the highlight on every
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Get layout manager.
                    visibleRange[0] = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    visibleRange[1] = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    updateHighlight();
                }
            }
        });
    }

    @Override
    protected void onSetListener(@NonNull View root) {
        adapter.setOnItemClickListener(recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(int type, View v, int pos) {
                // pos indexes the adapter's own list, which holds every page appended so far.
                CategoryBean item = adapter.getItems().get(pos);

                // Items whose model is "face" open the face screen and report "Avatar"; every
                // other model opens the photo screen and reports "Photo".
                if (!TextUtils.isEmpty(item.getModel()) && item.getModel().equals("face")){
                    ImageView imageView = v.findViewById(R.id.image);
                    Bitmap bitmap = imageView.getDrawingCache(true);
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("bitmap", bitmap);
                    bundle.putString("cover1",item.getCover1());

                    FaceActivity.start(getActivity(), item.getId(), title, item.getCover1(), item.getVideo2(),"HomeAll_List_Case_button");
                    EventReporter.caseViewed("List_Case_button", "Avatar",item.getId());
                }else {
                    PhotoActivity.start(getActivity(), item.getId(), title, item.getCover1(), item.getVideo2(),"HomeAll_List_Case_button");
                    EventReporter.caseViewed("List_Case_button", "Photo",item.getId());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and emptying the adapter before the request keeps the first page
                // from being appended after stale rows.
                page = 1;
                adapter.clearItems();
                adapter.notifyDataSetChanged();
                onVisibilityChanged(true);
                // The pull indicator is dropped as soon as the request is sent; the reply arrives
                // later through the callback.
                refreshLayout.setRefreshing(false);
            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request so that it asks for the next page.
                page++;
                onVisibilityChanged(false);

            }
        });
    }

}

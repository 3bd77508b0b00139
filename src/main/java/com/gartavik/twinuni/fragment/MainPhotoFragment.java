/*
 * Shows a two-column grid of photo entries for one model and category. The constructor stores
 * those values as arguments, and onFirstLoad reads them back before creating Gson and a
 * model-aware adapter. Every visibility change calls loadPhotos, which signs and encrypts a JSON
 * body, posts it, and decrypts the Base64 reply into a MainPhotoBean whose list replaces the
 * adapter contents. A random fully visible cell is highlighted after loading and whenever
 * scrolling stops. A tap looks the item up in the last reply and opens the face or photo screen
 * according to the fragment's model.
 */
package com.gartavik.twinuni.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gartavik.twinuni.R;
import com.gartavik.twinuni.activity.FaceActivity;
import com.gartavik.twinuni.activity.PhotoActivity;
import com.gartavik.twinuni.adapter.PhotoAdapter;
import com.gartavik.twinuni.bean.MainPhotoBean;
import com.gartavik.twinuni.bean.MainPhotoItem;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainPhotoFragment extends BaseLoadingFragment {
    /**
     * 图片赛道、类目、标题
     */
    private String model, category, title;

    /**
     * Created in onFirstLoad and used to turn each decrypted reply into a MainPhotoBean.
     */
    private Gson gson;
    /**
     * 图片列表
     */
    private RecyclerView photoList;

    /**
     * Holds the most recent reply; the click handler indexes its list, which matches the adapter
     * because the adapter is filled from that same list.
     */
    private MainPhotoBean photoBean;

    private PhotoAdapter adapter;

    /**
     * Highlighted position in grid.
     */
    private int highlightedIndex = -1;

    private int[] visibleRange = new int[2];

    /**
     * The system re-creates the fragment with this constructor and sets the saved arguments, from
     * which onFirstLoad takes the model, category and title.
     */
    public MainPhotoFragment() {
    }

    /**
     * Writing the values into arguments as well as fields lets onFirstLoad restore them when the
     * system re-creates the fragment through the empty constructor.
     */
    public MainPhotoFragment(String model, String category, String title) {
        this.category = category;
        this.model = model;
        this.title = title;
        Bundle args = new Bundle();
        args.putString("model", model);
        args.putString("category", category);
        args.putString("title", title);
        setArguments(args);
    }

    private void highlightCurrent() {
        adapter.notifyItemChanged(highlightedIndex, true);
    }

    private void unhighlight(int index) {
        // Tell adapter to remove highlight.
        adapter.notifyItemChanged(index, false);
    }

    /**
     * Only completely visible cells count, so positions 4 to 7 yield one of 4, 5, 6 or 7, and no
     * fully visible cell yields -1.
     */
    private int pickRandomVisible(GridLayoutManager layoutManager) {
        int start = layoutManager.findFirstCompletelyVisibleItemPosition();
        int end = layoutManager.findLastCompletelyVisibleItemPosition();
        return randomIndexInRange(start, end);
    }

    /**
     * Clearing the previous index before replacing it ensures that at most one cell carries the
     * highlight.
     */
    private void updateHighlight() {

        // Get layout manager.
        GridLayoutManager lm = (GridLayoutManager) photoList.getLayoutManager();

        // Unhighlight current.
        if (highlightedIndex != -1)
            unhighlight(highlightedIndex);

        // Make new highlight.
        highlightedIndex = pickRandomVisible(lm);
        highlightCurrent();
    }

    private void loadPhotos() {

        // The body sends model, category and page, so the server returns the entries for this
        // model and category on the current page.
        RequestParams params = new RequestParams(ApiUrls.buildUrl("img/entry/api/get_list_page"));
        String ts = String.valueOf(System.currentTimeMillis());
        JSONObject object = new JSONObject();
        try {
            object.put("model", model);
            object.put("category", category);
            object.put("page", page);
            // The signer sees the same JSON and timestamp, and the encrypted copy is attached to
            // the params it returns.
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
                    // Replies with any other code leave the grid as it is.
                    if (code == 200) {
                        String data = jsonObject.getString("data");
                        byte[] rawData = Base64.decode(data, Base64.DEFAULT);
                        String content = CryptoUtils.decrypt(rawData);

                        // The decrypted text is parsed whole; a null result makes getList throw
                        // below, and the catch leaves the grid unchanged.
                        photoBean = gson.fromJson(content, MainPhotoBean.class);
                        // Clearing before adding means each reply replaces the grid rather than
                        // extending it.
                        adapter.clearItems();
                        adapter.addItemCollection(photoBean.getList());
                        adapter.notifyDataSetChanged();
                        // Highlight a random visible item after 600ms.
                        photoList.postDelayed(new Runnable() {
                            public void run() {
                                visibleRange[0] = ((GridLayoutManager) photoList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                                visibleRange[1] = ((GridLayoutManager) photoList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                                updateHighlight();
                            }
                        }, 600);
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

            }
        });
    }

    /**
     * Sent as "page"; load-more increments it before requesting again.
     */
    private int page = 1;

    @Override
    protected void onFirstLoad() {
        // requireArguments throws if no arguments were set, so the fragment must be created
        // through the three-argument constructor or restored by the system with saved arguments.
        Bundle args = requireArguments();
        model = args.getString("model");
        category = args.getString("category");
        title = args.getString("title");
        gson = new Gson();
        // The adapter is given the model so it can depend on it when binding cells.
        adapter = new PhotoAdapter(getContext(), model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_photo;
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Every visibility change sends a fresh request using the current page.
        loadPhotos();
    }

    /**
     * Pick a random integer within a range, or -1 if either bound is negative.
     */
    public int randomIndexInRange(int min, int max) {
        if (min < 0 || max < 0)
            return -1;
        int mx = Math.max(min, max);
        int mn = Math.min(min, max);
        // Inclusive range in either order: for 2 and 5, Math.random() times 4 truncates to 0
        // through 3, giving 2 through 5.
        return mn + (int) (Math.random() * ((mx - mn) + 1));
    }

    @Override
    protected void onFindView(@NonNull View root) {
        photoList = root.findViewById(R.id.rv_photo);
    }

    @Override
    protected void onInitView(@NonNull View root) {
        photoList.setItemAnimator(null);
        // Two columns, with 16 dp offsets and spacing from the two decorations.
        photoList.setLayoutManager(new GridLayoutManager(context, 2));
        photoList.addItemDecoration(new GridOffsetDecoration(1, 2, ViewUtils.dpToPxInt(context, 16)));
        photoList.addItemDecoration(new GridSpacingDecoration(1, 2, ViewUtils.dpToPxInt(context, 16), ViewUtils.dpToPxInt(context, 16)));
        // add a scroll handle
        photoList.setAdapter(adapter);
        photoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Picks a new highlight only once scrolling has settled.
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
        adapter.setOnItemClickListener(photoList, new OnItemClickListener() {
            @Override
            public void onItemClick(int type, View v, int pos) {
                // pos indexes photoBean's list, which holds the same items as the adapter.
                MainPhotoItem item = photoBean.getList().get(pos);
                // The screen is chosen by the fragment's model rather than the item's, so every
                // cell in this grid opens the same kind of screen.
                if (model.equals("face")) {
                    FaceActivity.start(getContext(), item.getId(), title, item.getCover1(), item.getVideo2(), "Home_Case_button");
                    EventReporter.caseViewed("Home_Case_button", "Avatar", item.getId());
                } else {
                    PhotoActivity.start(getContext(), item.getId(), title, item.getCover1(), item.getVideo2(), "Home_Case_button");
                    EventReporter.caseViewed("Home_Case_button", "Photo", item.getId());
                }

            }
        });

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raises page, then requests it, and the reply replaces the current items.
                page++;
                onVisibilityChanged(false);
            }
        });
    }


}

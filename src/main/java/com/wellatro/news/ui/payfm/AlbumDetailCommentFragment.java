/*
 * Loads and shows up to five comments for the item whose global id comes in the fragment
 * arguments. onCreateView runs initData, initWidgets and then requestData. The id must be read
 * first, and the views and adapter must exist before the request's callback touches them. On a
 * successful call with a non-empty list, updateList shows the content and hands the list to the
 * adapter. On a successful call with an empty or null list, only the empty view is shown. On a
 * failed call nothing changes. onResume repaints the root background from the night-mode setting.
 */
package com.wellatro.news.ui.payfm;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.api.doc.GetDocCommentListApi;
import com.wellatro.news.data.Comment;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.List;

public class AlbumDetailCommentFragment extends Fragment {
    private NestedScrollView rootView;
    private View fragmentView;
    private List<Comment> mComments;
    /**
     * Stays null when the arguments lack the key, and is passed to the request as is.
     */
    private String global_id;
    /**
     * 显示5条评论
     */
    private static final int FETCH_COMMENT_COUNT = 5;
    private View contentView;
    private View emptyView;
    private RecyclerView recyclerView;
    private AlbumDetailCommentAdapter adapter;
    public static final String KEY_BUNDLE_GLOBALID = "key_bundle_globalid";

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_album_detail_comment, container, false);
        initData();
        initWidgets();
        // The request is dispatched last because its callback writes to emptyView, contentView and
        // the adapter set up just above.
        requestData();
        return fragmentView;
    }

    @Override
    public void onResume() {
        // The background is chosen again on every resume, so a night-mode change made while the
        // fragment was paused is shown when it returns.
        NightModeConfig config = NightModeConfig.getInstance();
        if (config.getNightMode()) {
            rootView.setBackgroundColor(getResources().getColor(R.color.cpl35));
        } else {
            rootView.setBackgroundColor(getResources().getColor(R.color.cpl34));
        }
        super.onResume();
    }

    private void requestData() {
        GetDocCommentListApi api =
                new GetDocCommentListApi(
                        new BaseTaskListener() {
                            @Override
                            public void onAllFinish(BaseTask task) {
                                GetDocCommentListApi api = (GetDocCommentListApi) task;
                                // Both the task result and the API result must report success.
                                // Otherwise the views stay as initWidgets left them: the empty
                                // view is hidden and the content view is unchanged.
                                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                                    mComments = api.getCommentList();
                                    if (mComments != null && !mComments.isEmpty()) {
                                        updateList();
                                    } else {
                                        // A successful response with no comments swaps the content
                                        // area for the empty view.
                                        emptyView.setVisibility(View.VISIBLE);
                                        contentView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
        // The query sends the global id, an empty string and a count of 5.
        api.setQueryParameters(global_id, "", FETCH_COMMENT_COUNT);
        api.dispatch();
    }

    /**
     * Shows the content area, hides the empty view and passes the fetched list to the adapter,
     * which redraws.
     */
    private void updateList() {
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        adapter.setComments(mComments);
    }

    private void initWidgets() {
        rootView = fragmentView.findViewById(R.id.album_detail_root_view);
        contentView = fragmentView.findViewById(R.id.content_view);
        emptyView = fragmentView.findViewById(R.id.empty_view);
        recyclerView = fragmentView.findViewById(R.id.rv_comment_list);
        adapter = new AlbumDetailCommentAdapter(getActivity());
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The empty view starts hidden, so it only appears once a successful response comes back
        // empty.
        emptyView.setVisibility(View.GONE);
        // Nested scrolling is turned on for both the empty view and the list so they scroll
        // together with the NestedScrollView root.
        ViewCompat.setNestedScrollingEnabled(emptyView, true);
        ViewCompat.setNestedScrollingEnabled(recyclerView, true);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // The id is read only when both the arguments and the key exist; a missing key leaves
        // global_id null.
        if (bundle != null && bundle.containsKey(KEY_BUNDLE_GLOBALID)) {
            global_id = bundle.getString(KEY_BUNDLE_GLOBALID, "");
        }
    }
}

/*
 * Lays out the publish menu as a four-column grid of PublishItemViewHolder tiles. setData pulls
 * the entries from the PublishItemDataManager singleton and hands them to the nested adapter,
 * together with the page id used for reporting. A callback set with setItemClickListener runs
 * after a tile's action. Holders receive the manager's activity ID when they are created, not when
 * they are bound.
 */
package com.wellatro.news.ui.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.publish.data.PublishItemData;
import com.wellatro.news.ui.publish.data.PublishItemDataManager;
import com.wellatro.nightmode.widget.YdConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class PublishDialogView extends YdConstraintLayout {

    public RecyclerView grid;
    public NavigateProfileGroupViewAdapter navigateProfileGroupViewAdapter;

    public PublishDialogView(Context context) {
        super(context);
        init(context);
    }

    public PublishDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PublishDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the grid and the adapter exist before setData or
     * setItemClickListener can be used.
     */
    public final void init(Context context) {
        inflate(getContext(), 2131560031, this);

        grid = (RecyclerView) findViewById(2131363712);
        navigateProfileGroupViewAdapter = new NavigateProfileGroupViewAdapter(context);

        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        grid.setFocusableInTouchMode(false);
        grid.setAdapter(navigateProfileGroupViewAdapter);
    }

    public void setData(boolean isFromWeb, int pageId) {
        if (navigateProfileGroupViewAdapter == null) {
            return;
        }
        navigateProfileGroupViewAdapter.setData(PublishItemDataManager.getInstance().getPublishItemDataList(isFromWeb), pageId);
    }

    public void setItemClickListener(Callback listener) {
        navigateProfileGroupViewAdapter.setCallback(listener);
    }

    public interface Callback {
        void onItemClick();
    }

    /**
     * Binds PublishItemData entries to tiles and passes the shared callback into every bind.
     */
    public static class NavigateProfileGroupViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<PublishItemData> publishItemDataList = new ArrayList<>();
        public Callback callback;
        public Context mContext;
        public int pageId;

        public NavigateProfileGroupViewAdapter(Context context) {
            mContext = context;
        }

        /**
         * An empty list falls back to the manager's freshly rebuilt account entries, so the grid
         * is not left blank. A non-empty list is kept by reference, not copied.
         */
        public void setData(List<PublishItemData> data, int pageId) {
            this.pageId = pageId;
            publishItemDataList.clear();
            if (data.size() == 0) {
                publishItemDataList = PublishItemDataManager.getInstance().getPublishItemDataList(false);
            } else {
                publishItemDataList = data;
            }

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PublishItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The manager's ID and pageId are read when the holder is built, so a recycled holder
            // keeps the values from that moment.
            return new PublishItemViewHolder(parent, PublishItemDataManager.getInstance().getID(), pageId);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((PublishItemViewHolder) holder).onBindData(publishItemDataList.get(position), mContext, callback);
        }

        @Override
        public int getItemCount() {
            return publishItemDataList.size();
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }
}

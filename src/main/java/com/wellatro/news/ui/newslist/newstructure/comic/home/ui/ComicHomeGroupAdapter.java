/*
 * Adapter for the horizontal row of comic album covers inside one group card. updateDataList diffs
 * the old and new album lists, swaps the contents in place and dispatches only the changes found.
 * It also stores the group header and the action data that holders use. The row's own position in
 * the outer list is kept in layoutPos and handed to each item holder, so a click can report both
 * indices.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.home.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.DefaultDiffCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 漫画 - 横滑 adapter
 */
public class ComicHomeGroupAdapter extends RecyclerView.Adapter<ComicHomeGroupItemViewHolder> {

    public List<ComicAlbum> mDataList = new ArrayList<>();
    public ActionHelperRelatedData relatedData;
    public int layoutPos;
    public String groupHeader;

    public void updateDataList(List<ComicAlbum> albumList, String groupHeader,
                               ActionHelperRelatedData relatedData) {
        this.relatedData = relatedData;
        // calculateDiff runs synchronously against the current contents, which is why it comes
        // before clear(); after clearing, every item would look newly inserted.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DefaultDiffCallBack<>(mDataList, albumList));
        this.mDataList.clear();
        this.mDataList.addAll(albumList);
        // The header reaches holders only through onCreateViewHolder, so recycled holders keep the
        // title they were given when they were created.
        this.groupHeader = groupHeader;
        result.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public ComicHomeGroupItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders take layoutPos when made and again at each bind, so call setLayoutPosition
        // before updateDataList.
        ComicHomeGroupItemViewHolder itemViewHolder = new ComicHomeGroupItemViewHolder(parent, layoutPos);
        itemViewHolder.setGroupTitle(groupHeader);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ComicHomeGroupItemViewHolder holder, int position) {
        holder.layoutPos = layoutPos;
        holder.onBindViewHolder(getDataAt(position), relatedData);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holder is bound.
        return mDataList == null ? 0 : mDataList.size();
    }

    public final ComicAlbum getDataAt(int pos) {
        // Positions out of range, including negative ones, give null rather than throwing.
        if (pos >= 0 && pos < getItemCount()) {
            return mDataList != null ? mDataList.get(pos) : null;
        }
        return null;
    }

    public void setLayoutPosition(int layoutPos){
        this.layoutPos = layoutPos;
    }
}

/*
 * RecyclerView adapter for reading-history cards, built on RefreshDiffRecyclerViewAdapter and
 * exposed through INewsAdapter. getUserItemViewType maps each card's displayType to one of three
 * view types, and onCreateUserViewHolder builds the matching holder. onBindUserViewHolder then
 * hands the card and the injected ReadingHistoryCardActionHelper to that holder. Reads go through
 * the inherited dataList, and resetList replaces the contents through updateData.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.BaseReadingHistoryViewHolder;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistoryCardActionHelper;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistoryNoImageViewHolder;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistorySingleImageViewHolder;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistorySmallVideoViewHolder;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ReadingHistoryAdapter extends RefreshDiffRecyclerViewAdapter<Card> implements INewsAdapter {

    /**
     * Passed to every bound holder, so card actions from any row go through this one helper
     * instance.
     */
    public final ReadingHistoryCardActionHelper actionHelper;

    @Inject
    public ReadingHistoryAdapter(ReadingHistoryCardActionHelper actionHelper) {
        this.actionHelper = actionHelper;
    }

    // view types: 0 = text only, 1 = single image, 2 = small video
    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0, 1 or 2 falls back to the single-image holder, so an
        // unexpected value still produces a row.
        switch (viewType) {
            case 0:
                return new ReadingHistoryNoImageViewHolder(parent);
            case 1:
                return new ReadingHistorySingleImageViewHolder(parent);
            case 2:
                return new ReadingHistorySmallVideoViewHolder(parent);
            default:
                return new ReadingHistorySingleImageViewHolder(parent);
        }
    }


    @Override
    public int getUserItemViewType(int position) {
        Card item = getNewsItem(position);
        // When ImageUtil.shouldDownloadImage() is false, every card is shown text-only whatever
        // its displayType. Otherwise displayType picks the layout: for example, displayType 21
        // gives view type 2 (small video), and an unlisted value such as 5 gives view type 1.
        if (ImageUtil.shouldDownloadImage()) {
            switch (item.displayType) {
                case 0:
                case 10:
                    return 0;
                case 20:
                case 21:
                case 23:
                case 22:
                    return 2;
                default:
                    return 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        Card card = dataList.get(position);
        // The card is read first, then the bind is skipped for any holder that is not a
        // BaseReadingHistoryViewHolder, leaving that row as it was.
        if (!(holder instanceof BaseReadingHistoryViewHolder)) {
            return;
        }
        ((BaseReadingHistoryViewHolder) holder).onBindViewHolder(card, actionHelper);
    }

    @Override
    public void resetList(List<Card> list, boolean fromCache) {
        // The new list goes to updateData with a null second argument whatever the value of
        // fromCache.
        this.updateData(list, null);
    }

    @Override
    public boolean isEmpty() {
        return this.dataList.isEmpty();
    }

    @Override
    public void removeRow(View view) {

    }

    @Override
    public Card getNewsItem(int position) {
        // No bounds check: position must lie between 0 and getNewsCount()-1, otherwise List.get
        // throws IndexOutOfBoundsException.
        return dataList.get(position);
    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }


    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public IChannelPresenter getPresenter() {
        return null;
    }

    @Override
    public INewsListV2 getNewsList() {
        return null;
    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {

    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {

    }


}

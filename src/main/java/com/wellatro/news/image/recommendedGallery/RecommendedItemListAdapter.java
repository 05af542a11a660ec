/*
 * Feeds the recommended-items RecyclerView: each list entry becomes a gallery row or an ad row,
 * and one footer row always follows the list. getItemViewType maps galleries to code 1, ads to 10
 * and the footer to 8. onCreateViewHolder inflates the matching layout and holder and wires in the
 * shared action handlers. onBindViewHolder fills the row from its entry, and onViewRecycled lets
 * holders drop image requests and listeners.
 */
package com.wellatro.news.image.recommendedGallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.recommendedGallery.holder.RecommendedAdVH;
import com.wellatro.news.image.recommendedGallery.holder.RecommendedFooterVH;
import com.wellatro.news.image.recommendedGallery.holder.RecommendedGalleryVH;
import com.wellatro.news.image.recommendedGallery.recommendedItems.RecommendedAd;
import com.wellatro.news.image.recommendedGallery.recommendedItems.RecommendedGallery;
import com.wellatro.news.image.recommendedGallery.recommendedItems.RecommendedItemBase;
import com.wellatro.news.ui.comment.data.BaseHolder;

import java.util.ArrayList;

public class RecommendedItemListAdapter extends RecyclerView.Adapter<BaseHolder> {
    public ArrayList<RecommendedItemBase> mRecommendItemList = new ArrayList<>();
    public final RecommendedItemActionHandler mRecommendedItemActionHandler;
    public final RecommendedAdActionHandler mRecommendedAdActionHandler;

    public RecommendedItemListAdapter(ArrayList<RecommendedItemBase> recommendItemList, RecommendedItemActionHandler itemHandler,
                                      RecommendedAdActionHandler adHandler) {
        // The caller's list is kept by reference, so changes the caller makes to it show up once
        // the adapter is notified.
        mRecommendItemList = recommendItemList;
        mRecommendedItemActionHandler = itemHandler;
        mRecommendedAdActionHandler = adHandler;
        // Ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        BaseHolder holder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // These codes must match the ones getItemViewType returns.
        switch (viewType) {
            case 1: {
                view = inflater.inflate(2131559440, parent, false);
                holder = new RecommendedGalleryVH(view, mRecommendedItemActionHandler);
            }
            break;
            case 10: {
                view = inflater.inflate(2131559438, parent, false);
                holder = new RecommendedAdVH(view, mRecommendedAdActionHandler);
            }
            break;
            case 8: {
                view = inflater.inflate(2131559439, parent, false);
                holder = new RecommendedFooterVH(view);
            }
            break;
            default:
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int pos) {
        // The footer sits at index size(), which the list does not hold, so get(pos) would throw
        // there.
        if (pos == mRecommendItemList.size()){
            // the footer has nothing to bind
            return;
        }

        final RecommendedItemBase item = mRecommendItemList.get(pos);
        if (item instanceof RecommendedGallery) {
            ((RecommendedGalleryVH)holder).displayRecommendItem((RecommendedGallery)mRecommendItemList.get(pos));
        } else if (item instanceof RecommendedAd) {
            ((RecommendedAdVH)holder).displayAdItem((RecommendedAd)item);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: three entries give four rows, with the footer at position
        // 3.
        return mRecommendItemList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mRecommendItemList.size()) {
            return 8;
        }

        RecommendedItemBase item = mRecommendItemList.get(position);
        if (item instanceof RecommendedGallery) {
            return 1;
        } else if (item instanceof RecommendedAd) {
            return 10;
        } else {
            return 0;
        }
    }

    @Override
    public void onViewRecycled(BaseHolder holder) {
        super.onViewRecycled(holder);
        // Releasing cancels image loads, and for ads also detaches the scroll listener, so a
        // recycled row does not keep reporting or loading for its old entry.
        if (holder instanceof RecommendedGalleryVH) {
            ((RecommendedGalleryVH) holder).release();
        } else if (holder instanceof RecommendedAdVH) {
            ((RecommendedAdVH) holder).release();
        }
    }

    /**
     * Position serves as the id, so with stable ids an id belongs to a row slot rather than to a
     * particular entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

/*
 * Presents one ad card as a row of items and chooses the layout from the card's template. Every
 * position reports the card template as its view type, so all items of one card use the same
 * holder kind. Template 80 uses AdImageItemViewHolder80, with the count taken from multiClickType.
 * Any other template uses MultiAdImageItemViewHolder, with one item per image URL.
 */
package com.wellatro.ad.ui.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.ui.comment.data.BaseHolder;

public class MultiAdImageAdapter extends RecyclerView.Adapter<BaseHolder> {
    public AdvertisementCard mAdCard;
    public IAdCardAction adCardAction;
    public int mPicWidth;
    public int mPicHeight;
    /**
     * Leaves adCardAction null and both picture sizes 0; MultiAdImageItemViewHolder.onBind calls
     * adCardAction, so that holder needs the four-argument constructor.
     */
    public MultiAdImageAdapter(AdvertisementCard advertisementCard) {
        mAdCard = advertisementCard;
    }

    public MultiAdImageAdapter(IAdCardAction adCardAction, AdvertisementCard advertisementCard,
                                        int picWidth, int picHeight){
        this.adCardAction =adCardAction;
        mAdCard = advertisementCard;
        mPicWidth = picWidth;
        mPicHeight = picHeight;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the card, not the position.
        return mAdCard.getTemplate();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any template other than 80 falls through to the multi-image layout.
        if (viewType == 80) {
            return new AdImageItemViewHolder80(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_news_list_template_80_item, parent, false));
        } else {
            return new MultiAdImageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_news_list_template_39_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (holder instanceof AdImageItemViewHolder80) {
            ((AdImageItemViewHolder80) holder).onBind(mAdCard, position);
        } else if (holder instanceof MultiAdImageItemViewHolder){
            ((MultiAdImageItemViewHolder) holder).onBind(adCardAction, mAdCard,position,mPicWidth,mPicHeight);
        }
    }


    @Override
    public int getItemCount() {
        // The count must match what each holder indexes: template 80 counts multiClickType
        // entries, and others count image_urls, which MultiAdImageItemViewHolder reads by
        // position.
        if (mAdCard.getTemplate() == 80) {
            return mAdCard.multiClickType.size();
        }
        return mAdCard.image_urls.length;
    }
}

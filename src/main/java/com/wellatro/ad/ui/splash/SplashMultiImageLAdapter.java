/*
 * RecyclerView adapter for the outer splash pager of a multi-image card, holding at most two
 * pages. Page 0 is a single SplashImageViewHolder, and page 1 is a SplashMultiImageLViewHolder
 * that carries the scrollable image list. Attach and detach events are forwarded to the holders.
 * The card must be supplied through the two-argument constructor before items are counted.
 */
package com.wellatro.ad.ui.splash;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.SplashScreenConfig;

public class SplashMultiImageLAdapter extends RecyclerView.Adapter<ISplashViewHolder> {

    public SplashScreenPresenter presenter;
    public SplashScreenConfig mAdCard;
    /**
     * Left at its default of 0, so any position other than 1 gets the single-image type.
     */
    public static int TYPE_IMAGE;
    public static int TYPE_IMAGE_LIST = 1;

    public SplashMultiImageLAdapter(SplashScreenPresenter presenter, SplashScreenConfig adCard) {
        this.presenter = presenter;
        this.mAdCard = adCard;
    }

    public SplashMultiImageLAdapter() {
    }


    @NonNull
    @Override
    public ISplashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE_LIST) {
            return new SplashMultiImageLViewHolder(parent);
        } else {
            return new SplashImageViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ISplashViewHolder holder, int position) {
        if (holder instanceof SplashImageViewHolder) {
            ((SplashImageViewHolder) holder).onBind(presenter, mAdCard, position);
        } else if (holder instanceof SplashMultiImageLViewHolder) {
            ((SplashMultiImageLViewHolder) holder).onBind(presenter, mAdCard);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ISplashViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Forwards detachment so each holder's onDetach runs when its page leaves the window.
        holder.onDetach();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ISplashViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwards attachment so each holder's onAttach runs when its page enters the window.
        holder.onAttach();
    }

    @Override
    public int getItemCount() {
        // Caps the page count at 2: 0 URLs give 0 pages, 1 gives 1, and 5 give 2.
        return mAdCard.image_urls.length >= 2 ? 2 : mAdCard.image_urls.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return TYPE_IMAGE_LIST;
        }
        return TYPE_IMAGE;
    }

}

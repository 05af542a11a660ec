/*
 * Supplies the pages of a multi-page splash ad, all bound from one shared config. The config's
 * template number decides both how many pages there are and which holder each page uses. Template
 * 86 pages use video holders and are counted by the multi-click entries. Template 85 pages use mix
 * holders, or image holders when the local video path is empty, and are counted by the mix length.
 * Any other template shows one image page per image URL. Attach and detach callbacks are forwarded
 * to the holders.
 */
package com.wellatro.ad.ui.splash;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.SplashScreenConfig;

public class SplashMultiViewAdapter extends RecyclerView.Adapter<ISplashViewHolder> {

    public static int TYPE_VIDEO = 1;
    public static int TYPE_IMAGE = 0;
    public static int TYPE_MIX = 2;

    public SplashScreenPresenter presenter;

    public SplashScreenConfig mAdCard;

    public SplashMultiViewAdapter(SplashScreenPresenter presenter, SplashScreenConfig item) {
        this.presenter = presenter;
        this.mAdCard = item;
    }

    @NonNull
    @Override
    public ISplashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type, including TYPE_IMAGE, falls back to an image holder.
        if (viewType == TYPE_VIDEO) {
            return new SplashVideoViewHolder(parent);
        } else if (viewType == TYPE_MIX) {
            return new SplashMixViewHolder(parent);
        }
        return new SplashImageViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ISplashViewHolder holder, int position) {
        // Every page gets the same presenter and config. Only the position tells a holder which
        // entry it shows.
        if (holder instanceof SplashVideoViewHolder) {
            ((SplashVideoViewHolder) holder).onBind(presenter, mAdCard, position);
        } else if (holder instanceof SplashImageViewHolder) {
            ((SplashImageViewHolder) holder).onBind(presenter, mAdCard, position);
        } else if (holder instanceof SplashMixViewHolder) {
            ((SplashMixViewHolder) holder).onBind(presenter, mAdCard, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ISplashViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetach();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ISplashViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttach();
    }

    // template 86: multi video, template 85: multi mix
    @Override
    public int getItemCount() {
        if (mAdCard.getTemplate() == 86) {
            return mAdCard.multiClickType.size();
        } else if (mAdCard.getTemplate() == 85) {
            return mAdCard.getMixLocalLength();
        }
        // For any other template the page count is the length of the image URL array, so that
        // array must be non-null.
        return mAdCard.image_urls.length;
    }

    @Override
    public int getItemViewType(final int position) {
        if (mAdCard.getTemplate() == 85) {
            // For template 85, an empty local video path makes every page an image page instead of
            // a mix page.
            if (TextUtils.isEmpty(mAdCard.getVideoLocalPath())) {
                return TYPE_IMAGE;
            }
            return TYPE_MIX;
        } else if (mAdCard.getTemplate() == 86) {
            return TYPE_VIDEO;
        }
        return TYPE_IMAGE;
    }
}

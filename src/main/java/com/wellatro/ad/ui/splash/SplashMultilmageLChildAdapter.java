/*
 * Feeds a list of image holders from the config's image URLs. setmAdCard maps the URLs to local
 * paths, and each position binds one holder with its own path. setPresenter and setmAdCard should
 * both run before the list binds, because every bind passes the presenter and config along.
 */
package com.wellatro.ad.ui.splash;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.SplashScreenConfig;

import java.util.ArrayList;
import java.util.List;

public class SplashMultilmageLChildAdapter extends RecyclerView.Adapter<ISplashViewHolder> {

    public static int TYPE_IMAGE = 0;
    /**
     * Holds local paths, not remote URLs. The item count and each bound path come from this list.
     */
    public List<String> imageUrl = new ArrayList<>();

    public SplashScreenPresenter presenter;

    public SplashScreenConfig mAdCard;

    public SplashMultilmageLChildAdapter() {
    }

    @NonNull
    @Override
    public ISplashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SplashImageLViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ISplashViewHolder holder, int position) {
        ((SplashImageLViewHolder) holder).onBind(presenter, mAdCard, position, imageUrl.get(position));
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

    @Override
    public int getItemCount() {
        return imageUrl.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return TYPE_IMAGE;
    }

    public void setmAdCard(SplashScreenConfig adCard) {
        // The loop starts at index 1, so the first URL is not included. For example, four URLs
        // append entries for indices 1 to 3. Each entry is the value that multiImageLocalPath
        // holds for that URL, and entries are appended to whatever the list already contains.
        for (int i = 1; i < adCard.image_urls.length; i++) {
            imageUrl.add(adCard.multiImageLocalPath.get(adCard.image_urls[i]));
        }
        this.mAdCard = adCard;
    }

    public void setPresenter(SplashScreenPresenter presenter) {
        this.presenter = presenter;
    }
}

package com.wellatro.news.ui.skin.presentation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.skin.SkinLoaderUIUtil;

import java.util.List;

/**
 * Pager form of the skin picker: one preview image per skin, in the order of skinIds.
 */
public class SkinScaleAdapter extends PagerAdapter {
    public final List<String> skinIds;

    public SkinScaleAdapter(List<String> skinIds) {
        this.skinIds = skinIds;
    }

    @Override
    public int getCount() {
        return skinIds == null ? 0 : skinIds.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        YdNetworkImageView imageView = new YdNetworkImageView(container.getContext());
        imageView.setImageUrl(SkinLoaderUIUtil.getSKinUIStrategy(skinIds.get(position)).getSkinResUrl(), 0, true);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

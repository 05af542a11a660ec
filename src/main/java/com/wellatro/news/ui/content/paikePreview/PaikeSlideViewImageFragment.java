/*
 * Shows one preview image as a pager page. newInstance stores the whole preview entry in the
 * fragment arguments. onViewCreated reads the entry back, wraps its url in a slide item with 3dp
 * side padding, and puts that item into the layout's container. The loading placeholder is turned
 * off. The loading indicator is hidden and the image view made visible only when the image-loaded
 * callback fires.
 */
package com.wellatro.news.ui.content.paikePreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.content.SampleSlideViewItem;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;
import com.wellatro.news.ui.pinch2zoom.YdNetworkSampledScaleView;
import com.wellatro.news.ui.pinch2zoom.YdSampledScaleImageView;

public class PaikeSlideViewImageFragment extends BaseFragment {

    private static String KEY_IMAGE_URL = "imageUrl";

    public static PaikeSlideViewImageFragment newInstance(PaikePreViewData data) {
        PaikeSlideViewImageFragment fragment = new PaikeSlideViewImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_IMAGE_URL, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131559986, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key carries the image url name but holds the whole parcelled entry. If the entry
            // is missing, nothing is added to the view.
            PaikePreViewData data = bundle.getParcelable(KEY_IMAGE_URL);
            if (data == null) {
                return;
            }
            SampleSlideViewItem slideViewItem = new SampleSlideViewItem(getActivity(), 1);
            slideViewItem.setImageUrl(data.url);
            slideViewItem.setPadding(dp2px(3), 0, dp2px(3), 0);
            final YdNetworkSampledScaleView imageView = slideViewItem.getImageView();
            imageView.setShowLoadPlaceHolder(false);
            imageView.setExtCallback(new YdSampledScaleImageView.ExternalCallback() {
                @Override
                public void onImageLoaded() {
                    imageView.hideLoading();
                    imageView.setVisibility(View.VISIBLE);
                }
            });
            ViewGroup container = (ViewGroup)view.findViewById(R.id.container);
            // Clearing first stops a recreated view from holding two slide items.
            container.removeAllViews();
            container.addView(slideViewItem);
        }
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest value. For example, 3dp at density 2.75
     * gives 8.25 + 0.5 = 8.75, which truncates to 8.
     */
    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }
}

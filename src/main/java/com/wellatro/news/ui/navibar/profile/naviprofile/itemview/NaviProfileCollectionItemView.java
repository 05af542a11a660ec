/*
 * Custom constraint-layout cell for a collection entry, showing a cover image, a title and a
 * removed-state overlay. Every constructor calls init, which inflates the layout and caches four
 * child views as public fields, so onBind works on any instance however it was created. onBind
 * sizes the cover from the item type through getCoverWidth, loads the image and toggles the
 * overlay.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;

public class NaviProfileCollectionItemView extends YdConstraintLayout {

    public YdNetworkImageView vCover;
    public TextView vTitle;
    public ImageView vRemovedBg;
    public TextView vRemovedText;

    public NaviProfileCollectionItemView(Context context) {
        super(context);
        init();
    }

    public NaviProfileCollectionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NaviProfileCollectionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the attached root makes the layout's children descendants of this
     * view, so the findViewById calls below resolve against it.
     */
    public final void init() {
        inflate(getContext(), 2131559877, this);
        vCover = findViewById(R.id.vCover);
        vTitle = findViewById(R.id.title);
        vRemovedBg = findViewById(R.id.removed_bg);
        vRemovedText = findViewById(R.id.removed_text);
    }

    /**
     * The cover height is fixed at 75dp and only the width depends on item. The layout params are
     * changed in place and then set again so the new size is applied.
     */
    public void onBind(String title, String url, String item, boolean isTakedown) {
        int height = DensityUtil.dp2px(75.0F);
        int width = getCoverWidth(item);
        ViewGroup.LayoutParams params = vCover.getLayoutParams();
        params.height = height;
        params.width = width;
        vCover.setLayoutParams(params);

        vTitle.setText(title);
        // The direct-URL flag is always false here. The customized image size repeats the width
        // and height just set on the layout params.
        vCover.withImageUrl(url)
                .withDirectUrl(false)
                .withImageSize(5)
                .withCustomizedImageSize(getCoverWidth(item), DensityUtil.dp2px(75.0F))
                .build();
        // Both overlay views are set in each branch, so rebinding a reused cell always replaces
        // the previous taken-down state.
        if (isTakedown) {
            vRemovedText.setVisibility(VISIBLE);
            vRemovedBg.setVisibility(VISIBLE);
        } else {
            vRemovedText.setVisibility(GONE);
            vRemovedBg.setVisibility(GONE);
        }
    }

    /**
     * This is a string switch: "comic", "movie" and "novel" give 50dp, and any other type gives
     * 75dp. A null type throws NullPointerException.
     */
    public static int getCoverWidth(String type) {
        switch (type) {
            case "comic":
            case "movie":
            case "novel":
                return DensityUtil.dp2px(50);
            default:
                return DensityUtil.dp2px(75);
        }
    }
}

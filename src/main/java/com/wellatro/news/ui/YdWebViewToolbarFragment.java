/*
 * A web view fragment that uses a translucent bar and a custom toolbar layout, and tints the back
 * and share icons white after the parent class inflates the view. The inflated root is kept in
 * mRootView, so setBackgroundImage and setToolbarTitle depend on onCreateView having run first.
 * setBackgroundImage inserts a 360dp colored view and a network image at the bottom of the root
 * layout.
 */
package com.wellatro.news.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import com.wellatro.news.util.DisplayUtils;
import com.wellatro.news.util.LogUtils;

public class YdWebViewToolbarFragment extends YdWebViewFragment {
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        ImageView ivBack = mRootView.findViewById(R.id.backBtn);
        ImageView ivShare = mRootView.findViewById(R.id.share_btn);
        // mutate gives this view its own drawable state, so tinting it does not change other views
        // that share the same drawable resource.
        Drawable backDr = ivBack.getDrawable().mutate();
        DrawableCompat.setTint(DrawableCompat.wrap(backDr),
                getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
        ivBack.setImageDrawable(backDr);
        Drawable shareDr = ivShare.getDrawable().mutate();
        DrawableCompat.setTint(DrawableCompat.wrap(shareDr),
                getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
        ivShare.setImageDrawable(shareDr);
        return mRootView;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.layout_ydwebview_toolbar;
    }

    @Override
    public void setBackgroundImage(String url) {
        /**
         * 插入到索引 0，使背景位于其他内容下面，以免遮挡
         */
        if (!(mRootView instanceof ViewGroup)) {
            return;
        }
        // A null root also fails the instanceof check above, so nothing is added then. After both
        // inserts, the network image sits at index 0 and this color view at index 1, ahead of the
        // original children.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(getResources().getColor(R.color.card_bg_color));
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(360.0F)));
        ((ViewGroup) mRootView).addView(imageView, 0);

        YdNetworkImageView backgroundImage = new YdNetworkImageView(getContext());
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        try {
            // decode turns escapes such as %2F back into / and + into a space. If UTF-8 is
            // unsupported, the color view stays but no image is added.
            backgroundImage.withImageUrl(URLDecoder.decode(url, "UTF-8"))
                    .withRadius(24, 3)
                    .setmScaleType(ImageView.ScaleType.FIT_XY)
                    .withPlaceHolderImage(0)
                    .build();
            backgroundImage.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DisplayUtils.dpToPx(360.0F)));

            ((ViewGroup) mRootView).addView(backgroundImage, 0);
        } catch (UnsupportedEncodingException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        // The title is looked up on each call; layouts without a toolbar_title view are skipped,
        // and the title stays hidden.
        TextView toolbar_title = mRootView.findViewById(R.id.toolbar_title);
        if (toolbar_title != null) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText(title);
        }
    }
}

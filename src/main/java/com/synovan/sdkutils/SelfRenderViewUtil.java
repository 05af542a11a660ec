package com.synovan.sdkutils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrenor.sdk.api.format.SDMNativeAd;

import java.util.ArrayList;

/**
 * Fills the shared self-render container with a native ad's image, title and description, and
 * returns the views that take clicks.
 */
public final class SelfRenderViewUtil {

    private SelfRenderViewUtil() {
    }

    public static ArrayList<View> bindSelfRenderView(Activity activity, SDMNativeAd nativeAd, View selfRenderView) {
        ArrayList<View> clickViews = new ArrayList<>();
        if (activity == null || nativeAd == null || !(selfRenderView instanceof ViewGroup)) {
            return clickViews;
        }
        ViewGroup container = (ViewGroup) selfRenderView;
        container.removeAllViews();

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);

        String imageUrl = nativeAd.getMainImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = nativeAd.getIconImageUrl();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            NetworkImageView image = new NetworkImageView(activity);
            image.setAdjustViewBounds(true);
            image.setImageUrl(imageUrl);
            content.addView(image, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            clickViews.add(image);
        }
        TextView title = addText(activity, content, nativeAd.getTitle(), 16);
        if (title != null) {
            clickViews.add(title);
        }
        TextView desc = addText(activity, content, nativeAd.getDescription(), 13);
        if (desc != null) {
            clickViews.add(desc);
        }
        container.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clickViews.add(container);
        return clickViews;
    }

    private static TextView addText(Activity activity, LinearLayout parent, String text, int sizeSp) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        parent.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}

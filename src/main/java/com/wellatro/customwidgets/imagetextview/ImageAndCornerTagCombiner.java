/*
 * Stacks an image and a corner-tag image in one FrameLayout, so callers place the pair by handling
 * only that container. The image fills the container and the tag sits at its bottom-right corner.
 * combine can run again to swap the image, reusing and refilling the same container.
 */
package com.wellatro.customwidgets.imagetextview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 将图片和图片角标组合在一块，返回一个组合视图，后期需要调整位置等经管取组合视图操作
 */
public class ImageAndCornerTagCombiner {
    public FrameLayout imageViewContainer;

    /**
     * The image's params must be MarginLayoutParams, as ImageViewHelper sets them. The container
     * takes those params and the image keeps its margins inside it. A right margin of 10 therefore
     * leaves a 10px strip at the right edge, under the bottom-right tag.
     */
    public void combine(ImageView imageView, ImageView imageViewCornerTag) {
        if (imageViewContainer == null) {
            imageViewContainer = new FrameLayout(imageView.getContext());
        } else {
            // Both old children must be detached before they are re-added below, because addView
            // throws for a view that already has a parent.
            imageViewContainer.removeAllViews();
        }
        imageViewContainer.setLayoutParams(imageView.getLayoutParams());
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) imageView.getLayoutParams());
        imageLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        imageLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        imageViewContainer.addView(imageView, imageLayoutParams);
        FrameLayout.LayoutParams imageCornerTagLayoutParams = new FrameLayout.LayoutParams(imageViewCornerTag.getLayoutParams());
        imageCornerTagLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        imageViewCornerTag.setLayoutParams(imageCornerTagLayoutParams);
        imageViewContainer.addView(imageViewCornerTag, imageCornerTagLayoutParams);
    }

    public View getImageViewContainer() {
        return imageViewContainer;
    }
}

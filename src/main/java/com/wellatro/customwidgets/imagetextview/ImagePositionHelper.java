/*
 * Lays out two child views, one image view and one text container, in a LinearLayout that is
 * centred inside a host FrameLayout. The image position picks the orientation and the child order,
 * and imagePadding becomes the image margin on the side facing the text. The constructor builds
 * the LinearLayout and lays it out once. Each setter stores its value and reruns updatePosition,
 * which clears the LinearLayout and rebuilds it from the current fields.
 */
package com.wellatro.customwidgets.imagetextview;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 处理二级View（图片，主标题，副标题3个节点）的位置关系
 */
public class ImagePositionHelper {

    public View imageView;
    public final View textContainer;

    public LinearLayout linearContainer;
    public ImagePosition imagePosition;
    public int imagePadding;

    /**
     * Fields are assigned before addLinearContainer and updatePosition because updatePosition
     * reads all of them. The LinearLayout must exist before the first updatePosition clears and
     * fills it.
     */
    public ImagePositionHelper(FrameLayout container,
                               View imageView,
                               View textContainer,
                               ImagePosition imagePosition,
                               int imagePadding
    ) {
        this.imageView = imageView;
        this.textContainer = textContainer;
        this.imagePosition = imagePosition;
        this.imagePadding = imagePadding;
        addLinearContainer(container);
        updatePosition();
    }

    /**
     * The LinearLayout wraps its content and has CENTER gravity in the host. The whole
     * image-and-text group therefore sits in the host's middle, whatever the host's size.
     */
    public final void addLinearContainer(FrameLayout container) {
        linearContainer = new LinearLayout(container.getContext());
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.gravity = Gravity.CENTER;
        container.addView(linearContainer, linearLayoutParams);
    }

    /**
     * The new view replaces the stored one, and updatePosition then detaches and re-adds both
     * children. The same container object may be passed again after it is refilled.
     */
    public void replaceImageView(View imageView) {
        this.imageView = imageView;
        updatePosition();
    }

    public void setImagePosition(ImagePosition imagePosition) {
        this.imagePosition = imagePosition;
        updatePosition();
    }

    public void setImagePadding(int imagePadding) {
        this.imagePadding = imagePadding;
        updatePosition();
    }

    /**
     * 更新各个节点的位置
     */
    public final void updatePosition() {
        // Clearing first is required: both views are re-added on every call, and addView throws
        // for a child that still has a parent.
        linearContainer.removeAllViews();
        // The fresh params copy the views' current width and height. Each case below sets all four
        // image margins, so only the side facing the text gets imagePadding. For example, TOP with
        // padding 8 stacks the image over the text with an 8px gap under the image.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imageView.getLayoutParams());
        LinearLayout.LayoutParams textContainerLayoutParams = new LinearLayout.LayoutParams(textContainer.getLayoutParams());
        // imagePosition must be non-null for the switch. The default branch lays out exactly as
        // LEFT does.
        switch (imagePosition) {
            case LEFT:
                setOrientation(LinearLayout.HORIZONTAL);
                addView(imageView);
                addView(textContainer);
                imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                textContainerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                imageLayoutParams.topMargin = 0;
                imageLayoutParams.bottomMargin = 0;
                imageLayoutParams.rightMargin = imagePadding;
                imageLayoutParams.leftMargin = 0;
                break;
            case RIGHT:
                setOrientation(LinearLayout.HORIZONTAL);
                addView(textContainer);
                addView(imageView);
                imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                textContainerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                imageLayoutParams.topMargin = 0;
                imageLayoutParams.bottomMargin = 0;
                imageLayoutParams.rightMargin = 0;
                imageLayoutParams.leftMargin = imagePadding;
                break;
            case TOP:
                setOrientation(LinearLayout.VERTICAL);
                addView(imageView);
                addView(textContainer);
                imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                textContainerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageLayoutParams.topMargin = 0;
                imageLayoutParams.bottomMargin = imagePadding;
                imageLayoutParams.rightMargin = 0;
                imageLayoutParams.leftMargin = 0;
                break;
            case BOTTOM:
                setOrientation(LinearLayout.VERTICAL);
                addView(textContainer);
                addView(imageView);
                imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                textContainerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageLayoutParams.topMargin = imagePadding;
                imageLayoutParams.bottomMargin = 0;
                imageLayoutParams.rightMargin = 0;
                imageLayoutParams.leftMargin = 0;
                break;
            default:
                setOrientation(LinearLayout.HORIZONTAL);
                addView(imageView);
                addView(textContainer);
                imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                textContainerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                imageLayoutParams.topMargin = 0;
                imageLayoutParams.bottomMargin = 0;
                imageLayoutParams.rightMargin = imagePadding;
                imageLayoutParams.leftMargin = 0;
                break;
        }
        // The views are added first with their old params, and these rebuilt params then replace
        // them so the gravity and margins take effect.
        imageView.setLayoutParams(imageLayoutParams);
        textContainer.setLayoutParams(textContainerLayoutParams);
    }

    public final void setOrientation(int orientation) {
        linearContainer.setOrientation(orientation);
    }

    public final void addView(View view) {
        linearContainer.addView(view);
    }
}

/*
 * Places text tags over a gallery image slide at coordinates given in the source picture's pixel
 * space. On each layout pass, once the image's real size and the tag info's picture size are
 * known, it works out how the picture maps onto the view. It then inflates a left- or right-facing
 * tag view for each entry, keeps those that fit inside the shown image and adds them to the
 * layout. Each kept tag's circle runs a looping pulse animation, which is cleared on detach and
 * restarted on attach. Tag info set through setGalleryTagsInfo is read only at layout time.
 */
package com.wellatro.ad.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.AdGalleryTagInfo;
import com.wellatro.news.ui.content.SlideViewItem;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TagSlideItem extends SlideViewItem {

    /**
     * The geometry fields from here down are written by calcCommonParams and read by attachToPic;
     * they hold zero or stale values until it has returned true.
     */
    public int real_width;
    public int real_height;
    /**
     * Tag views that passed placement, in entry order; cleared at the start of each addTags run.
     */
    public List<View> mTagViews;
    public int topMarginPic;
    public int leftMarginPic;
    public double ratio_y;
    public double ratio_x;
    public AdGalleryTagInfo info;
    public int heightSpec;
    public int widthSpec;
    /** count of invalid tags, which are not added to the UI */
    public int invalidTagCount;
    public int radius;
    public int shownWidth;
    public int shownHeight;

    public TagSlideItem(Context context) {
        super(context);
        init_2();
    }

    public TagSlideItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_2();
    }

    public TagSlideItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_2();
    }

    /**
     * Shared by all constructors; it disables zoom so the image stays at the scale the tag
     * positions are computed for.
     */
    private void init_2() {
        if (mTagViews == null) {
            mTagViews = new ArrayList<>();
        } else {
            mTagViews.clear();
        }
        imageView.setZoomEnabled(false);
    }

    /**
     * Only stores the reference; tags are built on the next layout pass in which hasAddedTags is
     * false.
     */
    public void setGalleryTagsInfo(@NonNull AdGalleryTagInfo adGalleryTagInfo) {
        info = adGalleryTagInfo;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!hasAddedTags() && calcCommonParams()) {
            addTags();
        }
    }

    /**
     * Returns false until the image and picture sizes are known, which avoids division by zero.
     * Example: a 400x300 image in an 800x1000 view gives shownHeight 600 and topMarginPic 200.
     * With picWidth 400, ratio_x is 2.0.
     */
    public final boolean calcCommonParams() {
        real_width = imageView.getRealImageWidth();
        real_height = imageView.getRealImageHeight();
        if (real_width == 0 || info.picWidth == 0 || info.picHeight == 0) {
            return false;
        }
        shownWidth = imageView.getMeasuredWidth();
        // Fits the image to the full measured width while keeping its aspect ratio; integer
        // division truncates the height.
        shownHeight = real_height * shownWidth / real_width;

        leftMarginPic = 0;
        topMarginPic = (imageView.getMeasuredHeight() - shownHeight) / 2;

        // AT_MOST specs cap each tag view's measured size at the image's real pixel size.
        heightSpec = MeasureSpec.makeMeasureSpec(real_height, MeasureSpec.AT_MOST);
        ratio_x = shownWidth * 1.0 / info.picWidth;
        ratio_y = shownHeight * 1.0 / info.picHeight;
        // Horizontal offset between the tag point and the tag view's edge, 10 dp in pixels, used
        // by attachToPic for every tag.
        radius = DensityUtil.dp2px(10.0f);
        widthSpec = MeasureSpec.makeMeasureSpec(real_width, MeasureSpec.AT_MOST);
        return true;
    }

    public final void addTags() {
        mTagViews.clear();
        invalidTagCount = 0;
        // Each entry is inflated and measured in turn, but only views that pass placement reach
        // mTagViews.
        for (AdvertisementCard.ImageTagEntity imageTagEntity : info.tags) {
            // Only the exact direction "right" picks the right-facing layout; any other value,
            // including null, falls through to the left-facing one.
            if ("right".equals(imageTagEntity.direction)) {
                View v = inflater.inflate(R.layout.ad_tag_right, null);
                if (v != null) {
                    TextView label = (TextView) v.findViewById(R.id.txt_adtag_content);
                    String content = imageTagEntity.content;
                    // Labels over 10 characters keep the first 10 plus "...", so "Summer dress
                    // sale" becomes "Summer dre..."; null content passes through and is rejected
                    // in attachToPic.
                    if (content != null && content.length() > 10) {
                        content = content.substring(0, 10) + "...";
                    }
                    label.setText(content);
                    attachToPic(v, imageTagEntity, false);
                }
            } else {
                View v = inflater.inflate(R.layout.ad_tag_left, null);
                if (v != null) {
                    TextView label = (TextView) v.findViewById(R.id.txt_adtag_content);
                    String content = imageTagEntity.content;
                    if (content != null && content.length() > 10) {
                        content = content.substring(0, 10) + "...";
                    }
                    label.setText(content);
                    attachToPic(v, imageTagEntity, true);
                }
            }
        }
        // Views are added only after every entry has been placed, and each one starts its pulse as
        // soon as it is added.
        if (!mTagViews.isEmpty()) {
            for (View v : mTagViews) {
                addView(v);
                playAnim(v);
            }
        }
    }

    /**
     * Loops on the view's circle child. A 700 ms fade from opaque to invisible runs first; when it
     * ends, a 500 ms set fades the circle to half alpha while doubling its size about its centre.
     * The end of the set restarts the same first fade, which builds a fresh set again, so the loop
     * has no end of its own.
     */
    public static void playAnim(final View v) {
        final View circle = v.findViewById(R.id.view_anim_circle);
        final AlphaAnimation firstAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
        firstAlphaAnim.setRepeatMode(Animation.RESTART);
        firstAlphaAnim.setDuration(700);
        firstAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationSet paomaAnim = new AnimationSet(true);
                AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.5f);
                alphaAnim.setDuration(500);
                paomaAnim.addAnimation(alphaAnim);
                ScaleAnimation scaleAnim = new ScaleAnimation(1f, 2f, 1f, 2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scaleAnim.setDuration(500);
                paomaAnim.addAnimation(scaleAnim);
                paomaAnim.setRepeatMode(Animation.RESTART);
                paomaAnim.setRepeatCount(2);
                paomaAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        LogUtils.i("anim", "repeat");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        circle.startAnimation(firstAlphaAnim);
                    }
                });
                circle.startAnimation(paomaAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        circle.startAnimation(firstAlphaAnim);
    }

    @Override
    public void onDetachedFromWindow() {
        if (mTagViews != null && !mTagViews.isEmpty()) {
            for (View v : mTagViews) {
                View circleView = v.findViewById(R.id.view_anim_circle);
                if (circleView.getAnimation() != null) {
                    circleView.clearAnimation();
                }
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        // Restarts the pulse for tags already kept, because addTags is not run again once
        // hasAddedTags is true.
        if (mTagViews != null && !mTagViews.isEmpty()) {
            for (View v : mTagViews) {
                playAnim(v);
            }
        }
        super.onAttachedToWindow();
    }

    /**
     * The tag point is scaled into view pixels, e.g. ratio_x 2.0 and tag.x 100 give tagX 200. A
     * left tag ends radius past that point and a right tag starts radius before it. Both are
     * centred vertically on tagY. Any edge outside the displayed image width or height rejects
     * the tag.
     */
    public final void attachToPic(View view, AdvertisementCard.ImageTagEntity tag, boolean isLeft) {
        // Measuring first gives the size needed to offset the view from the tag point.
        view.measure(widthSpec, heightSpec);
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        int tagX = (int) (ratio_x * tag.x);
        int tagY = (int) (ratio_y * tag.y);
        int viewX;
        int viewY;
        boolean flag = true;
        if (isLeft) {
            // Example: tagX 200, radius 30 and a view 150 pixels wide give viewX 80, so the view's
            // right edge lands at 230.
            viewX = tagX + radius - viewWidth;
            viewY = tagY - viewHeight / 2;
            if (viewX < 0 || viewY < 0) {
                flag = false;
            }
            if (tagX + radius > shownWidth) {
                flag = false;
            }
            if (tagY + viewHeight / 2 > shownHeight) {
                flag = false;
            }
        } else {
            // Example: tagX 200 and radius 30 give viewX 170, and the view extends rightward from
            // there.
            viewX = tagX - radius;
            viewY = tagY - viewHeight / 2;
            if (viewX < 0 || viewY < 0) {
                flag = false;
            }
            if (tagX - radius + viewWidth > shownWidth) {
                flag = false;
            }
            if (tagY + viewHeight / 2 > shownHeight) {
                flag = false;
            }
        }
        // Rejected tags, including those with null or empty text, are only counted, so
        // hasAddedTags can still match the entry total.
        if (!flag || TextUtils.isEmpty(tag.content)) {
            invalidTagCount++;
            LogUtils.i("AdGalleryTag", "Invalid tag info: x = " + tag.x + ", y = " + tag.y);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The margins add the image's offset inside the view; topMarginPic centres the shown
            // image vertically.
            layoutParams.leftMargin = viewX + leftMarginPic;
            layoutParams.topMargin = viewY + topMarginPic;
            view.setLayoutParams(layoutParams);
            mTagViews.add(view);
        }
    }

    public final boolean hasAddedTags() {
        // True when there is nothing to add, or when placed plus invalid tags equal the entry
        // count, such as 3 placed and 2 invalid out of 5. If every tag is rejected, mTagViews
        // stays empty and the result is false, so each later layout builds the tags again.
        return info == null || info.tags == null || info.tags.isEmpty()
                || (!mTagViews.isEmpty() && mTagViews.size() + invalidTagCount == info.tags.size());
    }

    /**
     * Zooms the picture back out to its whole view, as when its page leaves the gallery.
     */
    public void resetToOriginScale() {
        getImageView().resetScaleAndCenter();
    }

}

/*
 * Draws a row of overlapping round avatars, one OutlinedRoundImageView per source URL, and rotates
 * them one step left with a half-second animation. setImageSources computes the avatar side,
 * cancels any running rotation, rebuilds the children and gives each a horizontal translation, and
 * onMeasure then sizes the layout from the first child. animateOneLeft replays one shared
 * ValueAnimator: its update listener slides and fades the children, and its end listener snaps
 * them to their resting places and moves the front child to the bottom of the stack.
 * setNeedOutline and setCircularEnabled are read only by setImageSources, so they must be called
 * before it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.wellatro.news.util.DensityUtil;

public class CircularAvatarLayout extends FrameLayout {
    /**
     * Full width of one avatar: twice the radius plus both outline widths when outlines are on.
     * setImageSources sets it.
     */
    public float mSide;
    /**
     * Overlap between neighbours. Each avatar sits mSide - mOffset to the right of the one in
     * front, so a side of 26 and an offset of 5 give a step of 21.
     */
    public float mOffset = DensityUtil.dp2px(5f);
    public final int mOutlineWidth = DensityUtil.dp2px(1.5f);
    /**
     * Private copy of the sources. It stays null until the first setImageSources, and
     * animateOneLeft and both animator listeners read its length.
     */
    public String[] mSources;
    public ValueAnimator mValueAnimator;
    /**
     * Horizontal shift added to every animated position. The non-circular layout for two or three
     * sources leaves it out when first built.
     */
    public float mExtra;
    public boolean mNeedOutline;
    /**
     * When true, two or three sources get one extra hidden child so the rotation can wrap around.
     */
    public boolean mCircularEnabled;

    public CircularAvatarLayout(Context context) {
        super(context);
        init();
    }

    public CircularAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularAvatarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public float getAvatarSide() {
        return mSide;
    }

    /**
     * Called from every constructor. Children are stacked so the last child is the front avatar,
     * leftmost and drawn on top.
     */
    public final void init() {
        mValueAnimator = ValueAnimator.ofFloat(0, 1f);
        mValueAnimator.setDuration(500);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // With more than three sources only the last three children are visible. The rest
                // sit hidden under the third one at the rightmost slot.
                if (mSources.length > 3) {
                    for (int i = getChildCount() - 1; i >= 0; i--) {
                        OutlinedRoundImageView view = (OutlinedRoundImageView) getChildAt(i);
                        if (i >= getChildCount() - 3) {
                            // The child at depth d = count - i - 1 moves from mExtra + d*step to
                            // mExtra + (d-1)*step as value goes from 0 to 1. With step 21 the
                            // front goes from 0 to -21 and the second from 21 to 0.
                            view.setTranslationX(mExtra + (getChildCount() - i - 1 - value) * (mSide - mOffset));
                        }
                        // The front avatar fades out while the one behind it gains the outline it
                        // will need as the new front.
                        if (i == getChildCount() - 1) {
                            view.setImageAlpha(1 - value);
                            view.setOutlineAlpha(1 - value);
                        }
                        if (i == getChildCount() - 2) {
                            view.setOutlineAlpha(value);
                        }
                    }
                } else if (mSources.length > 1) {
                    for (int i = getChildCount() - 1; i >= 0; i--) {
                        OutlinedRoundImageView view = (OutlinedRoundImageView) getChildAt(i);
                        view.setTranslationX(mExtra + (getChildCount() - i - 1 - value) * (mSide - mOffset));
                        if (i == getChildCount() - 1) {
                            view.setImageAlpha(1 - value);
                            view.setOutlineAlpha(1 - value);
                        }
                        if (i == getChildCount() - 2) {
                            view.setOutlineAlpha(value);
                        }
                        if (i == 0) {
                            view.setImageAlpha(value);
                        }
                    }
                }
            }
        });
        // Fires both on natural end and on cancel, so either way it snaps the children to their
        // final state and rotates the stack.
        mValueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                if (mSources.length > 3) {
                    for (int i = getChildCount() - 1; i >= 0; i--) {
                        OutlinedRoundImageView view = (OutlinedRoundImageView) getChildAt(i);
                        if (i >= getChildCount() - 3) {
                            // Same formula as the update listener at value 1: mExtra + (count - 2
                            // - i)*step.
                            view.setTranslationX(mExtra + (getChildCount() - 2 - i) * (mSide - mOffset));
                        }
                        if (i == getChildCount() - 1) {
                            view.setImageAlpha(0);
                            view.setOutlineAlpha(0);
                        }
                        if (i == getChildCount() - 2) {
                            view.setOutlineAlpha(1);
                        }
                    }
                    // move the leftmost avatar to the back of the queue
                    OutlinedRoundImageView view = (OutlinedRoundImageView) getChildAt(getChildCount() - 1);
                    // Re-adding at index 0 puts it at the bottom of the drawing order, behind the
                    // hidden pile at mExtra + 2*step. Its outline stays at 0 until it becomes
                    // second again.
                    removeView(view);
                    addView(view, 0);
                    view.setImageAlpha(1);
                    view.setTranslationX(mExtra + (mSide - mOffset) * 2);
                } else if (mSources.length > 1) {
                    for (int i = getChildCount() - 1; i >= 0; i--) {
                        OutlinedRoundImageView view = (OutlinedRoundImageView) getChildAt(i);
                        view.setTranslationX(mExtra + (getChildCount() - 2 - i) * (mSide - mOffset));
                        if (i == getChildCount() - 1) {
                            view.setImageAlpha(0);
                            view.setOutlineAlpha(0);
                        }
                        if (i == getChildCount() - 2) {
                            view.setOutlineAlpha(1);
                        }
                        if (i == 0) {
                            view.setImageAlpha(1);
                        }
                    }
                    // recycle the leftmost view as the hidden trailing copy of the new first avatar
                    OutlinedRoundImageView view = (OutlinedRoundImageView) getChildAt(getChildCount() - 1);
                    removeView(view);
                    addView(view, 0);
                    view.setImageAlpha(0);
                    // After the move the last child is the new front, so the hidden copy takes its
                    // URL. Sources A and B go from children [A hidden, B, A front] to [B hidden,
                    // A, B front].
                    view.setImageUrl(((OutlinedRoundImageView) getChildAt(getChildCount() - 1)).getImageUrl());
                    view.setTranslationX(mExtra + mSources.length * (mSide - mOffset));
                }
            }
        });
    }

    public void setExtra(float extra) {
        mExtra = extra;
    }

    public void setNeedOutline(boolean needOutline) {
        mNeedOutline = needOutline;
    }

    public void setCircularEnabled(boolean circularEnabled) {
        mCircularEnabled = circularEnabled;
    }

    public void setOffset(float offset) {
        mOffset = offset;
    }

    public void setImageSources(String[] sources, final int radius) {
        // With radius 10, outlines on and mOutlineWidth 3, mSide is 20 + 6 = 26.
        this.mSide = radius * 2 + (mNeedOutline ? (mOutlineWidth << 1) : 0);
        // Cancelling fires the end listener, so it must run while the old children and mSources
        // are still in place.
        mValueAnimator.cancel();
        removeAllViews();

        // Null or empty input leaves no children and no sources.
        if (sources == null || sources.length == 0) {
            mSources = new String[0];
            return;
        }
        // Copied so later changes to the caller's array don't reach the listeners.
        mSources = sources.clone();
        if (mSources.length > 3) {
            // Children are added from the last source to the first, so the last child holds source
            // 0 and is the front. Sources from index 3 up all share the starting slot, and only
            // indices 2, 1 and 0 step left. With mExtra 0, step 21 and outline 3 the positions are
            // 39, ..., 39, 18, -3.
            float translationX = mExtra + 2 * (mSide - mOffset) - (mNeedOutline ? mOutlineWidth : 0);
            for (int i = mSources.length - 1; i >= 0; i--) {
                OutlinedRoundImageView image = new OutlinedRoundImageView(getContext());
                image.setNeedOutline(mNeedOutline);
                image.setRadius(radius);
                image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                image.setTranslationX(translationX);
                image.setImageUrl(mSources[i]);
                if (i < 3) {
                    translationX -= (mSide - mOffset);
                }
                if (i == 0) {
                    // Only the front avatar starts with a visible outline.
                    image.setOutlineAlpha(1);
                }
                addView(image);
            }
        } else if (mSources.length > 1) {
            // Circular mode starts one step further right, at mExtra + length*step, to hold the
            // hidden copy. Otherwise the rightmost avatar sits at (length-1)*step without mExtra.
            // With three sources, step 21, no outline and mExtra 0, circular gives 63, 42, 21, 0
            // and non-circular gives 42, 21, 0.
            float translationX = (mCircularEnabled ? mExtra + mSources.length * (mSide - mOffset) :
                    (mSources.length - 1) * (mSide - mOffset)) - (mNeedOutline ? mOutlineWidth : 0);
            // when circular, an extra hidden view holding the first source is added at the end
            for (int i = mSources.length; i >= 0; i--) {
                // i == length is the extra slot, and it is built only in circular mode.
                if (mCircularEnabled || i != mSources.length) {
                    final OutlinedRoundImageView image = new OutlinedRoundImageView(getContext());
                    image.setNeedOutline(mNeedOutline);
                    image.setRadius(radius);
                    image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    image.setTranslationX(translationX);
                    translationX -= (mSide - mOffset);
                    // The extra copy of source 0 is fully transparent until the rotation fades it
                    // in at the back.
                    if (i == mSources.length) {
                        image.setOutlineAlpha(0);
                        image.setImageAlpha(0);
                        image.setImageUrl(mSources[0]);
                    } else {
                        image.setImageUrl(mSources[i]);
                    }

                    if (i == 0) {
                        image.setOutlineAlpha(1);
                    }
                    addView(image);
                }
            }
        }
    }

    public void setImageSources(String[] sources) {
        // Uses a radius of 10 dp converted to pixels.
        setImageSources(sources, DensityUtil.dp2px(10f));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no sources the default FrameLayout measurement is used.
        if (mSources == null || mSources.length == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with AT_MOST, so it takes its wrap-content size within the
            // available space.
            measureChild(child, MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST));
        }
        int width = widthSize;
        int height = heightSize;
        // Child 0 is the bottom of the stack and sits furthest right, so its translation plus its
        // width covers the row. With more than three sources that is 39 + 26 = 65 plus padding. An
        // EXACTLY spec keeps the given size.
        if (getChildCount() > 0 && (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED)) {
            width = (int) (getChildAt(0).getTranslationX() + getChildAt(0).getMeasuredWidth()) + getPaddingLeft() + getPaddingRight();
        }
        if (getChildCount() > 0 && (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED)) {
            height = getChildAt(0).getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here also triggers the end listener, which leaves the children in their
        // rotated resting positions.
        mValueAnimator.cancel();
    }

    public void animateOneLeft() {
        // Ignored for a single avatar or while a step is running. With an empty array the animator
        // still runs, but both listener branches skip, so nothing moves.
        if (mSources.length == 1 || mValueAnimator.isRunning()) {
            return;
        }
        mValueAnimator.start();
    }
}

/*
 * Places an ad card's bottom panel either in the inner container beside the image or in the outer
 * container below it, depending on how tall the title measures against the image height. The
 * constructor captures the views and fixed sizes and starts with the inner container shown.
 * onBindData then creates or reuses the panel from the factory, and calBottomPanelPos measures the
 * title, rewrites ConstraintLayout constraints and moves the panel. isInInnerBottomPanelContainer
 * records where the panel currently is, and switchBottomPanelPosition depends on it still holding
 * the old position while it moves views. A draw listener reruns the placement for the last bound
 * card whenever the title's text size changes.
 */
package com.wellatro.ad.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.bottompanel.IAdBottomPanelFactory;
import com.wellatro.ad.ui.feed.AdFeedBackListener;
import com.wellatro.ad.ui.widget.IAdBottomPanelView;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TextViewHeightAndLineCountCalculator;

public class AdDynamicPanelHelper {
    public final Context context;

    public TextView newsTitle;
    public ImageView imageView;
    public final ViewGroup outerBottomPanelContainer;
    public final ViewGroup innerBottomPanelContainer;
    /**
     * True while the panel sits in the inner container. switchBottomPanelPosition compares against
     * it before moving views, so it must be updated only after each switch.
     */
    public boolean isInInnerBottomPanelContainer;

    public IAdBottomPanelFactory bottomPanelFactory;
    public IAdBottomPanelView bottomPanelView;

    /**
     * The smaller screen side, so the width used for the title is the same in either orientation.
     */
    public final int screenWidth;
    /**
     * Twice the left padding dimension, used as the card's total horizontal padding.
     */
    public final int cardViewPaddingHorizontal;
    public final int titlePaddingRight;
    /**
     * Fixed height taken from the inner container's layout params; changeInnerConstraint adds it
     * to the title height.
     */
    public final int innerBottomPanelHeight;
    /**
     * Set by calculateTitleWidth, together with imageWidth and imageHeight.
     */
    public int titleWidth;
    public int imageHeight;
    public int imageWidth;

    public AdDynamicPanelHelper(@NonNull View itemView) {
        this.context = itemView.getContext();
        imageView = itemView.findViewById(R.id.small_image);
        newsTitle = itemView.findViewById(R.id.title);
        outerBottomPanelContainer = itemView.findViewById(R.id.outer_bottom_panel);
        innerBottomPanelContainer = (ViewGroup) itemView.findViewById(R.id.inner_bottom_panel);
        isInInnerBottomPanelContainer = true;
        outerBottomPanelContainer.setVisibility(View.GONE);
        innerBottomPanelContainer.setVisibility(View.VISIBLE);

        cardViewPaddingHorizontal = (int) itemView.getResources().getDimension(R.dimen.news_list_padding_left_ns) * 2;
        screenWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        titlePaddingRight = newsTitle.getPaddingRight();
        innerBottomPanelHeight = innerBottomPanelContainer.getLayoutParams().height;

        // Posted, so listener setup runs after construction. The draw listener is added at once if
        // the title is attached, and the attach-state listener adds and removes it on every later
        // attach and detach, so it always sits on the current ViewTreeObserver.
        newsTitle.post(new Runnable() {
            @Override
            public void run() {
                final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
                    // Last text size seen; 0 means none has been recorded yet.
                    float titleSize;

                    @Override
                    public void onDraw() {
                        if (!newsTitle.isShown()) {
                            return;
                        }

                        float newSize = newsTitle.getTextSize();
                        // The first visible draw only records the baseline size and does not
                        // recompute anything.
                        if (titleSize == 0) {
                            titleSize = newSize;
                        }

                        // Only a real size change goes on to recompute; for example, a text size
                        // moving from 16 to 20 pixels re-places the panel for the last bound card.
                        if (Float.compare(titleSize, newSize) == 0) {
                            return;
                        }
                        titleSize = newSize;
                        // card is null until the first onBindData call.
                        if (card != null) {
                            calBottomPanelPos(card);
                        }

                    }
                };
                if (newsTitle.isAttachedToWindow()) {
                    newsTitle.getViewTreeObserver().addOnDrawListener(drawListener);
                }
                newsTitle.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.getViewTreeObserver().addOnDrawListener(drawListener);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        v.getViewTreeObserver().removeOnDrawListener(drawListener);
                    }
                });
            }
        });
    }

    public void setBottomPanelFactory(IAdBottomPanelFactory factory) {
        this.bottomPanelFactory = factory;
    }

    public IAdBottomPanelView getBottomPanelView() {
        return bottomPanelView;
    }

    /**
     * Last bound card, set at the end of onBindData and read by the draw listener.
     */
    public Card card;

    public void onBindData(AdvertisementCard adCard, AdFeedBackListener feedBackListener,
                           AdActionHelper adActionHelper) {

        // The factory may hand back the same instance. When it returns a different one, the
        // current container is cleared and the new panel is added to fill it.
        IAdBottomPanelView newPanel = bottomPanelFactory.createBottomPanel(context, adCard);
        if (bottomPanelView != newPanel) { // cool. We may reuse this view
            if (isInInnerBottomPanelContainer) {
                innerBottomPanelContainer.removeAllViews();
                innerBottomPanelContainer.addView(newPanel.getView(),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                outerBottomPanelContainer.removeAllViews();
                outerBottomPanelContainer.addView(newPanel.getView(),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            bottomPanelView = newPanel;
        }

        // Placement runs first, so isInInnerBottomPanelContainer is current when the title
        // constraint and the panel's flag are derived from it.
        calBottomPanelPos(adCard);
        changeTitleConstraintBottomToTop(isInInnerBottomPanelContainer);
        // The second argument is true when the panel sits in the outer container.
        bottomPanelView.onBindData(adCard, !isInInnerBottomPanelContainer);
        bottomPanelView.onBindActionHelper(feedBackListener, adActionHelper);
        this.card = adCard;

    }

    /**
     * The title counts as short when its height plus 10dp fits within the image height and it has
     * fewer than 3 lines. Example: with an image of 200px, a title of 150px, 2 lines and 10dp
     * equal to 30px, 180 is at most 200, so the panel goes inner. A 180px title gives 210, so it
     * goes outer.
     */
    public final void calBottomPanelPos(Card card) {
        // The width must be computed first, because the calculator wraps the text at titleWidth.
        calculateTitleWidth();
        // The results land in the calculator's static titleHeight and titleLineCount, which
        // getTitleRealHeight also reads, so this call must come before it.
        TextViewHeightAndLineCountCalculator.calculateTitleHeightAndCount(newsTitle, titleWidth);
        if (TextViewHeightAndLineCountCalculator.titleHeight + DensityUtil.dp2px(10f) <= imageHeight && TextViewHeightAndLineCountCalculator.titleLineCount < 3) {
            // now that we know the title is short, we need to adjust panel constraint to ensure title doesn't go behind panel
            changeInnerConstraint();
            // The switch reads the old flag to decide whether to move views, so the flag is
            // assigned after it.
            switchBottomPanelPosition(true);
            isInInnerBottomPanelContainer = true;
        } else {
            //The title is long
            changeOuterContainerConstraintTopToBottom();
            switchBottomPanelPosition(false);
            isInInnerBottomPanelContainer = false;
        }
    }



    /**
     * For a short title, the title's bottom is anchored to the spacer above the panel and the
     * image's bottom is aligned to the image frame. For a long title, only the title's bottom
     * constraint is released. The params are set back so the new constraints take effect.
     */
    public final void changeTitleConstraintBottomToTop(boolean shortTitle) {
        ConstraintLayout.LayoutParams constraint = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayout = (ConstraintLayout.LayoutParams) newsTitle.getLayoutParams();

        if (shortTitle) {
            constraintLayout.bottomToTop = R.id.space_between_title_and_panel;
            constraint.bottomToBottom = R.id.image_frame;
        } else {
            constraintLayout.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        }
        newsTitle.setLayoutParams(constraintLayout);
        imageView.setLayoutParams(constraint);
    }

    /**
     * The outer panel goes below the image frame when the visible title height fits within the
     * image height, and below the title otherwise, so it always sits under the taller of the two.
     */
    public final void changeOuterContainerConstraintTopToBottom() {
        ConstraintLayout.LayoutParams constraintLayout = (ConstraintLayout.LayoutParams) outerBottomPanelContainer.getLayoutParams();

        if (getTitleRealHeight() <= imageHeight) {
            constraintLayout.topToBottom = R.id.image_frame;
        } else {
            constraintLayout.topToBottom = R.id.title;
        }

        outerBottomPanelContainer.setLayoutParams(constraintLayout);
    }

    /**
     * When title plus panel is taller than the image, both are tied to the spacer; otherwise both
     * constraints are cleared. Example: with an image of 200px, a title of 120px and a panel of
     * 100px, the total of 220 exceeds 200, so both are tied to the spacer.
     */
    public final void changeInnerConstraint() {
        ConstraintLayout.LayoutParams constraint = (ConstraintLayout.LayoutParams) newsTitle.getLayoutParams();
        ConstraintLayout.LayoutParams constraint2 = (ConstraintLayout.LayoutParams) innerBottomPanelContainer.getLayoutParams();

        if (getTitleRealHeight() + innerBottomPanelHeight > imageHeight) { // title + panel is taller than the image
            constraint2.topToBottom = R.id.space_between_title_and_panel;
            constraint.bottomToTop = R.id.space_between_title_and_panel;
        } else {
            constraint.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            constraint2.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
    }

    /**
     * Works out the average line height as measured height divided by line count, then multiplies
     * it by the smaller of line count and maxLines. Example: 180px over 3 lines gives 60, and with
     * maxLines 2 the result is 120. Zero lines gives 0.
     */
    public final int getTitleRealHeight() {
        final int maxLines = newsTitle.getMaxLines();
        final int realLines = TextViewHeightAndLineCountCalculator.titleLineCount;
        final int lineHeight;
        if (realLines != 0) {
            lineHeight = TextViewHeightAndLineCountCalculator.titleHeight / realLines;
        } else {
            lineHeight = 0;
        }
        return lineHeight * (realLines < maxLines ? realLines : maxLines);
    }

    /**
     * Reads the image size from its layout params. Example: screen 1080, padding 96, image 360 and
     * right padding 24 give a title width of 600.
     */
    public final void calculateTitleWidth() {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        imageWidth = lp.width;
        imageHeight = lp.height;
        titleWidth = screenWidth - cardViewPaddingHorizontal - imageWidth - titlePaddingRight;
    }

    /**
     * Does nothing when the panel is already in the requested container. Otherwise it detaches the
     * panel from the old container, hides that container, and shows the new one with the panel in
     * it. Removing the view from both containers before addView avoids the platform's exception
     * for adding a view that already has a parent.
     */
    public final void switchBottomPanelPosition(boolean inner) {
        if (inner) {
            if (!isInInnerBottomPanelContainer) {
                outerBottomPanelContainer.removeView(bottomPanelView.getView());
                outerBottomPanelContainer.setVisibility(View.GONE);

                innerBottomPanelContainer.removeView(bottomPanelView.getView());
                innerBottomPanelContainer.addView(bottomPanelView.getView());
                innerBottomPanelContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (isInInnerBottomPanelContainer) {
                innerBottomPanelContainer.removeView(bottomPanelView.getView());
                innerBottomPanelContainer.setVisibility(View.GONE);

                outerBottomPanelContainer.removeView(bottomPanelView.getView());
                outerBottomPanelContainer.addView(bottomPanelView.getView());
                outerBottomPanelContainer.setVisibility(View.VISIBLE);
            }
        }

    }

}

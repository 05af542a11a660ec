/*
 * Places a news card's action panel either beside the thumbnail (inner container) or below the
 * card body (outer container), allowing room for an optional label view under the title.
 * onBindData gets a panel from the factory, inserts it into the current container and calls
 * calBottomPanelPos, which measures the title at the width left beside the image. Inner is chosen
 * only when title height, a 10dp gap and the label's height and margin together fit the image
 * height and the line count is below LIMIT_LINE_COUNT, which is 2 with a visible label and 3
 * without. isInInnerBottomPanelContainer tracks the current container, and a draw listener re-runs
 * placement when the title text size changes.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelFactory;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TextViewHeightAndLineCountCalculator;

public class SingleImageDynamicPositionBottomPanelHelperNew<GenericCard extends Card,
        DislikeHelper extends IDislikeHelper<GenericCard>,
        OpenDocHelper extends IOpenDocHelper<GenericCard>> {
    public final Context context;
    public ImageView imageView;
    public TextView newsTitle;
    public IBottomPanelFactory<GenericCard> bottomPanelFactory;
    public IBottomPanelView<GenericCard> bottomPanelView;

    public final ViewGroup outerBottomPanelContainer;
    public final ViewGroup innerBottomPanelContainer;
    public final View innerExpandFeedbackView;
    public final View outerExpandFeedbackView;
    /**
     * Optional label under the title; its visibility is read once in the constructor, so later
     * visibility changes do not alter the placement math.
     */
    public TextView labelTextView;
    /**
     * True while innerBottomPanelContainer hosts the panel; callers update it only after
     * switchBottomPanelPosition has compared against the old value.
     */
    public boolean isInInnerBottomPanelContainer;
    /**
     * Both horizontal card paddings: one dimension truncated to int and then doubled, so 12.5px
     * yields 24.
     */
    public final int cardViewPaddingHorizontal;
    /**
     * The smaller screen side, keeping title measurement at portrait width in either orientation.
     */
    public final int screenWidth;
    public final int titlePaddingRight;
    /**
     * Title must have fewer lines than this to stay inner; the constructor overwrites the initial
     * value.
     */
    public int LIMIT_LINE_COUNT = 3;
    /**
     * Label height plus a 5dp gap, or 0 when the label is not visible; added to the title height
     * in both fit tests.
     */
    public final int labelViewHeightAndMargin;

    /**
     * Inner container's fixed pixel height from its layout params.
     */
    public final int innerBottomPanelHeight;


    // Inner Card data
    public Card card;

    // Calculated data
    public int imageWidth;
    public int imageHeight;
    public int titleWidth;


    /**
     * Finds the card's views by id, starts in inner mode with the outer container and feedback
     * view hidden, and caches sizes for the placement tests.
     */
    public SingleImageDynamicPositionBottomPanelHelperNew(@NonNull View contentView) {
        this.context = contentView.getContext();
        this.imageView = contentView.findViewById(2131364915);
        this.newsTitle = contentView.findViewById(2131364933);
        this.outerBottomPanelContainer = contentView.findViewById(2131365080);
        this.innerBottomPanelContainer = contentView.findViewById(2131364048);
        this.innerExpandFeedbackView = contentView.findViewById(2131363425);
        this.outerExpandFeedbackView = contentView.findViewById(2131363426);
        this.labelTextView = contentView.findViewById(2131364357);
        this.isInInnerBottomPanelContainer = true;

        this.outerBottomPanelContainer.setVisibility(View.GONE);
        this.outerExpandFeedbackView.setVisibility(View.GONE);
        this.innerBottomPanelContainer.setVisibility(View.VISIBLE);

        cardViewPaddingHorizontal = (int) contentView.getResources().getDimension(2131166181) * 2;
        screenWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        titlePaddingRight = newsTitle.getPaddingRight();
        if(labelTextView.getVisibility() == View.VISIBLE) {
            // Example: label height 40px and 5dp at density 2 equal to 10px give 50, and the line
            // limit drops to 2.
            labelViewHeightAndMargin = labelTextView.getLayoutParams().height + DensityUtil.dp2px(5.0F);
            LIMIT_LINE_COUNT = 2;
        } else {
            labelViewHeightAndMargin = 0;
            LIMIT_LINE_COUNT = 3;
        }
        this.innerBottomPanelHeight = innerBottomPanelContainer.getLayoutParams().height;

        // Deferred with post so listener setup runs on the UI thread after construction.
        newsTitle.post(new Runnable() {
            @Override
            public void run() {
                final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
                    // Zero marks no size seen yet; the first shown draw records the size without
                    // re-placing.
                    float titleSize = 0;
                    @Override
                    public void onDraw() {
                        if (!newsTitle.isShown()) {
                            return;
                        }
                        float curSize = newsTitle.getTextSize();
                        if (titleSize == 0) {
                            titleSize = curSize;
                        }
                        // Exact comparison: only an actual size change, such as 16px to 18px,
                        // triggers re-placement with the stored card.
                        if (Float.compare(titleSize, curSize) == 0) {
                            return;
                        }
                        titleSize = curSize;
                        if (card != null) {
                            calBottomPanelPos(card);
                        }
                    }
                };
                // Registers immediately when already attached, since the attach callback covers
                // only later attachments.
                if (newsTitle.isAttachedToWindow()) {
                    newsTitle.getViewTreeObserver().addOnDrawListener(drawListener);
                }
                // Adds the draw listener on each attach and removes it on each detach, so it
                // follows the view's current window.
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

    public void setBottomPanelFactory(IBottomPanelFactory<GenericCard> bottomPanelFactory) {
        this.bottomPanelFactory = bottomPanelFactory;
    }

    public IBottomPanelView<GenericCard> getBottomPanelView() {
        return bottomPanelView;
    }

    /**
     * The factory must be set beforehand because it is dereferenced here. The panel goes into the
     * current container first, calBottomPanelPos may then move it, and the card is stored last for
     * the draw listener.
     */
    public void onBindData(GenericCard data, DislikeHelper dislikeHelper, OpenDocHelper openDocHelper) {
        IBottomPanelView<GenericCard> newBottomPanelView = bottomPanelFactory.createBottomPanel(context, data);
        // Reference comparison: the same instance returned again stays in place and is not
        // re-added.
        if (this.bottomPanelView != newBottomPanelView) {
            if (isInInnerBottomPanelContainer) {
                innerBottomPanelContainer.removeAllViews();
                innerBottomPanelContainer.addView(newBottomPanelView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                newBottomPanelView.setExpandAreaFeedbackView(innerExpandFeedbackView);
            } else {
                outerBottomPanelContainer.removeAllViews();
                outerBottomPanelContainer.addView(newBottomPanelView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                newBottomPanelView.setExpandAreaFeedbackView(outerExpandFeedbackView);
            }
            this.bottomPanelView = newBottomPanelView;
        }
        calBottomPanelPos(data);
        changeTitleConstraintBottomToTop(isInInnerBottomPanelContainer);
        // Second argument is true when the panel is in the outer container.
        bottomPanelView.onBindData(data, !isInInnerBottomPanelContainer);
        bottomPanelView.onBindActionHelper(dislikeHelper, openDocHelper);

        this.card = data;
    }

    /**
     * Example: image height 120px, title 2 lines at 60px, gap 20px and label 50px give 130 > 120,
     * so outer; without a label, 80 <= 120 with 2 < 3 keeps it inner.
     */
    public final void calBottomPanelPos(Card data) {

        if (ViewHolderImageUtil.isPictureGone(data)) {
            switchBottomPanelPosition(false);
            // Assigned after the switch call, which decides what to move by reading the previous
            // value.
            isInInnerBottomPanelContainer = false;
            changeOuterContainerConstraintTopToBottomForNoPic();
        } else {
            calculateTitleWidth();
            // Fills the calculator's static titleHeight and titleLineCount, which
            // getTitleRealHeight also reads, so placement depends on this call running first.
            TextViewHeightAndLineCountCalculator.calculateTitleHeightAndCount(newsTitle, titleWidth);
            if (TextViewHeightAndLineCountCalculator.titleHeight + DensityUtil.dp2px(10.0F) + labelViewHeightAndMargin <= imageHeight
                    && TextViewHeightAndLineCountCalculator.titleLineCount < LIMIT_LINE_COUNT) {
                changeInnerConstraint();
                switchBottomPanelPosition(true);
                isInInnerBottomPanelContainer = true;
            } else {
                changeOuterContainerConstraintTopToBottom();
                switchBottomPanelPosition(false);
                isInInnerBottomPanelContainer = false;
            }
        }
    }

    /**
     * Outer mode clears the title's bottom anchor; inner mode leaves the anchor chosen by
     * changeInnerConstraint.
     */
    public final void changeTitleConstraintBottomToTop(boolean innerView) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) newsTitle.getLayoutParams();
        if (!innerView) {
            lp.bottomToTop = ConstraintSet.UNSET;
        }
        newsTitle.setLayoutParams(lp);
    }

    public final void changeOuterContainerConstraintTopToBottomForNoPic() {
        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) outerBottomPanelContainer.getLayoutParams();
        // Anchors the outer container below the view whose id was used to find newsTitle.
        lp2.topToBottom = 2131364933;
        outerBottomPanelContainer.setLayoutParams(lp2);
    }

    public final void changeOuterContainerConstraintTopToBottom() {
        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) outerBottomPanelContainer.getLayoutParams();
        // Compares the title height capped at maxLines with the image height: if it fits, anchors
        // below another id, otherwise below the title.
        if (getTitleRealHeight() <= imageHeight) {
            lp2.topToBottom = 2131364919;
        } else {
            lp2.topToBottom = 2131364933;
        }
        outerBottomPanelContainer.setLayoutParams(lp2);
    }

    /**
     * When the capped title height, the inner panel height and the label space together exceed the
     * image height, the title bottom and the panel top share one anchor id; otherwise both anchors
     * are cleared.
     */
    public final void changeInnerConstraint() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) newsTitle.getLayoutParams();
        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) innerBottomPanelContainer.getLayoutParams();
        if (getTitleRealHeight() + innerBottomPanelHeight + labelViewHeightAndMargin > this.imageHeight) {
            lp.bottomToTop = 2131366221;
            lp2.topToBottom = 2131366221;
        } else {
            lp.bottomToTop = ConstraintSet.UNSET;
            lp2.topToBottom = ConstraintSet.UNSET;
        }
    }

    /**
     * Example: titleHeight 90 over 3 lines with maxLines 2 gives 30 per line times 2, so 60; zero
     * lines gives 0.
     */
    public final int getTitleRealHeight() {
        int maxLines = this.newsTitle.getMaxLines();
        int realLines = TextViewHeightAndLineCountCalculator.titleLineCount;
        int lineHeight = realLines != 0 ? TextViewHeightAndLineCountCalculator.titleHeight / realLines : 0;
        int finalLines = realLines < maxLines ? realLines : maxLines;
        return lineHeight * finalLines;
    }

    /**
     * Example: screenWidth 1080, padding 48, image width 300, title right padding 20 leave a title
     * width of 712.
     */
    public final void calculateTitleWidth() {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        imageWidth = params.width;
        imageHeight = params.height;
        titleWidth = screenWidth - cardViewPaddingHorizontal - imageWidth - titlePaddingRight;
    }

    /**
     * No-op when the panel is already in the requested container. The view is removed from both
     * containers before addView, so it has no parent when it is added.
     */
    public final void switchBottomPanelPosition(boolean isInner) {
        if (isInner) {
            if (!isInInnerBottomPanelContainer) {
                // switch to inner view
                outerBottomPanelContainer.removeView(bottomPanelView.getView());
                outerBottomPanelContainer.setVisibility(View.GONE);
                outerExpandFeedbackView.setVisibility(View.GONE);
                innerBottomPanelContainer.removeView(bottomPanelView.getView());
                innerBottomPanelContainer.addView(bottomPanelView.getView());
                innerBottomPanelContainer.setVisibility(View.VISIBLE);
                innerExpandFeedbackView.setVisibility(View.VISIBLE);
                bottomPanelView.setExpandAreaFeedbackView(innerExpandFeedbackView);
            }
        } else {
            if (isInInnerBottomPanelContainer) {
                // switch to outer view
                innerBottomPanelContainer.removeView(bottomPanelView.getView());
                innerBottomPanelContainer.setVisibility(View.GONE);
                innerExpandFeedbackView.setVisibility(View.GONE);
                outerBottomPanelContainer.removeView(bottomPanelView.getView());
                outerBottomPanelContainer.addView(bottomPanelView.getView());
                outerBottomPanelContainer.setVisibility(View.VISIBLE);
                outerExpandFeedbackView.setVisibility(View.VISIBLE);
                bottomPanelView.setExpandAreaFeedbackView(outerExpandFeedbackView);
            }
        }
    }
}

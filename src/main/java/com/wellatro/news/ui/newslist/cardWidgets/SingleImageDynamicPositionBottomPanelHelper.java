/*
 * Decides whether a news card's action panel sits beside the thumbnail (inner container) or below
 * the card body (outer container), and moves the one panel view between those two containers.
 * onBindData gets a panel from the factory, puts it into whichever container is current, then
 * calls calBottomPanelPos. That method measures the title at the width left beside the image and
 * picks inner only when the title plus a 10dp gap fits within the image height and the title has
 * fewer than 3 lines. The field isInInnerBottomPanelContainer records the current container; a
 * draw listener re-runs the placement for the last bound card whenever the title text size
 * changes.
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

public class SingleImageDynamicPositionBottomPanelHelper<GenericCard extends Card,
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
     * True while the panel view is hosted by innerBottomPanelContainer; starts true to match the
     * visibilities set in the constructor, and must only be updated after
     * switchBottomPanelPosition has read the old value.
     */
    public boolean isInInnerBottomPanelContainer;
    /**
     * Left plus right card padding: one dimension value, truncated to int before doubling, so
     * 12.5px becomes 12 and then 24.
     */
    public final int cardViewPaddingHorizontal;
    /**
     * The shorter screen side, so the width used for title measuring is the portrait width even
     * when the screen is landscape.
     */
    public final int screenWidth;
    public final int titlePaddingRight;
    /**
     * Fixed pixel height taken from the inner container's layout params; compared with the image
     * height to decide whether title and panel overlap.
     */
    public final int innerBottomPanelHeight;


    // Inner Card data
    public Card card;

    // Calculated data
    public int imageWidth;
    public int imageHeight;
    public int titleWidth;


    /**
     * Looks up the card's views by id, starts in inner mode with the outer container and its
     * feedback view hidden, and caches the sizes used by the placement math.
     */
    public SingleImageDynamicPositionBottomPanelHelper(@NonNull View contentView) {
        this.context = contentView.getContext();
        this.imageView = contentView.findViewById(2131364915);
        this.newsTitle = contentView.findViewById(2131364933);
        this.outerBottomPanelContainer = contentView.findViewById(2131365080);
        this.innerBottomPanelContainer = contentView.findViewById(2131364048);
        this.innerExpandFeedbackView = contentView.findViewById(2131363425);
        this.outerExpandFeedbackView = contentView.findViewById(2131363426);
        this.isInInnerBottomPanelContainer = true;

        this.outerBottomPanelContainer.setVisibility(View.GONE);
        this.outerExpandFeedbackView.setVisibility(View.GONE);
        this.innerBottomPanelContainer.setVisibility(View.VISIBLE);

        // Example: a dimension of 12.5px gives (int) 12, doubled to 24.
        cardViewPaddingHorizontal = (int) contentView.getResources().getDimension(2131166181) * 2;
        screenWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        titlePaddingRight = newsTitle.getPaddingRight();
        this.innerBottomPanelHeight = innerBottomPanelContainer.getLayoutParams().height;

        // Listener setup is deferred with post, so it runs on the UI thread after the constructor
        // returns.
        newsTitle.post(new Runnable() {
            @Override
            public void run() {
                final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
                    // Zero means no size seen yet; the first shown draw only records the size and
                    // does not recompute.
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
                        // Exact float comparison: an unchanged size returns early, while any
                        // change, such as 16px to 18px, records the new size and re-places the
                        // panel.
                        if (Float.compare(titleSize, curSize) == 0) {
                            return;
                        }
                        titleSize = curSize;
                        if (card != null) {
                            calBottomPanelPos(card);
                        }
                    }
                };
                // Registers at once if the view is already attached, because the attach callback
                // below fires only for later attachments.
                if (newsTitle.isAttachedToWindow()) {
                    newsTitle.getViewTreeObserver().addOnDrawListener(drawListener);
                }
                // Keeps the draw listener tied to the current window: added on every attach and
                // removed on every detach, so a detached view is not redrawn-checked.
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
     * setBottomPanelFactory must be called first, as the factory is dereferenced here. The panel
     * is inserted into the current container before calBottomPanelPos, which may then move it; the
     * card is stored last so the draw listener sees it only after binding completes.
     */
    public void onBindData(GenericCard data, DislikeHelper dislikeHelper, OpenDocHelper openDocHelper) {
        IBottomPanelView<GenericCard> newBottomPanelView = bottomPanelFactory.createBottomPanel(context, data);
        // Reference comparison: if the factory returns the same instance, it keeps its container
        // and is not re-added.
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
        // Second argument is true when the panel sits in the outer container.
        bottomPanelView.onBindData(data, !isInInnerBottomPanelContainer);
        bottomPanelView.onBindActionHelper(dislikeHelper, openDocHelper);

        this.card = data;
    }

    /**
     * Example: image height 100px, title 2 lines at 80px, and 10dp at density 2 equal to 20px give
     * 80 + 20 <= 100 with 2 < 3, so inner; a 3-line title goes outer however short it is.
     */
    public final void calBottomPanelPos (Card data){

        if (ViewHolderImageUtil.isPictureGone(data)) {
            switchBottomPanelPosition(false);
            // Set after switchBottomPanelPosition, which compares against the previous value to
            // decide whether to move the view.
            isInInnerBottomPanelContainer = false;
            changeOuterContainerConstraintTopToBottomForNoPic();
        } else {
            calculateTitleWidth();
            // Results land in the calculator's static titleHeight and titleLineCount, which
            // getTitleRealHeight also reads, so those fields must come from this call.
            TextViewHeightAndLineCountCalculator.calculateTitleHeightAndCount(newsTitle, titleWidth);
            if (TextViewHeightAndLineCountCalculator.titleHeight + DensityUtil.dp2px(10.0F) <= imageHeight
                    && TextViewHeightAndLineCountCalculator.titleLineCount < 3) {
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

    public boolean isInInnerBottomPanelContainer() {
        return isInInnerBottomPanelContainer;
    }

    /**
     * In outer mode clears the title's bottom anchor; in inner mode keeps whatever
     * changeInnerConstraint set.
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
        // Anchors the outer container below the view whose id the constructor used for newsTitle.
        lp2.topToBottom = 2131364933;
        outerBottomPanelContainer.setLayoutParams(lp2);
    }

    public final void changeOuterContainerConstraintTopToBottom() {
        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) outerBottomPanelContainer.getLayoutParams();
        // Uses the title height capped at maxLines; if that fits within the image height, the
        // container anchors below a different id, otherwise below the title.
        if (getTitleRealHeight() <= imageHeight) {
            lp2.topToBottom = 2131364919;
        } else {
            lp2.topToBottom = 2131364933;
        }
        outerBottomPanelContainer.setLayoutParams(lp2);
    }

    /**
     * If the capped title height plus the inner panel height exceed the image height, the title
     * bottom and the panel top both point at the same anchor id; otherwise both anchors are
     * cleared.
     */
    public final void changeInnerConstraint() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) newsTitle.getLayoutParams();
        ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) innerBottomPanelContainer.getLayoutParams();
        if (getTitleRealHeight() + innerBottomPanelHeight > this.imageHeight) {
            lp.bottomToTop = 2131366221;
            lp2.topToBottom = 2131366221;
        } else {
            lp.bottomToTop = ConstraintSet.UNSET;
            lp2.topToBottom = ConstraintSet.UNSET;
        }
    }

    /**
     * Example: titleHeight 90, 3 measured lines, maxLines 2 gives line height 30 and 2 lines, so
     * 60; zero measured lines gives 0.
     */
    public final int getTitleRealHeight() {
        int maxLines = this.newsTitle.getMaxLines();
        int realLines = TextViewHeightAndLineCountCalculator.titleLineCount;
        int lineHeight = realLines != 0 ? TextViewHeightAndLineCountCalculator.titleHeight / realLines : 0;
        int finalLines = realLines < maxLines ? realLines : maxLines;
        return lineHeight * finalLines;
    }

    /**
     * Example: screenWidth 1080, padding 48, image width 300, title right padding 20 gives
     * titleWidth 712.
     */
    public final void calculateTitleWidth() {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        imageWidth = params.width;
        imageHeight = params.height;
        titleWidth = screenWidth - cardViewPaddingHorizontal - imageWidth - titlePaddingRight;
    }

    /**
     * Does nothing when the panel is already in the requested container. The view is removed from
     * both containers before addView so it has no parent when added.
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

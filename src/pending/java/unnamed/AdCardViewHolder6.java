/*
 * Holds an ad card's views and decides whether the ad row sits inside the image area
 * (innerBottomPanel) or below it (outerBottomPanel), based on the measured title height. bind
 * obtains the ad view from adViewFactory, places it, runs updateCard, realigns the image, then
 * binds the ad data. updateCard measures the image and title, rewires constraints and moves the ad
 * view through moveFooter. The constructor also registers a draw listener that reruns updateCard
 * with the last bound card when the title's text size changes. inInnerPanel is the shared record
 * of which panel holds the ad view; setAdViewFactory must be called before bind.
 */
package unnamed;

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
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.DensityUtil;

/**
 * 广告卡片：根据标题占用的高度，把广告行放在图片内部或下方
 */
public class AdCardViewHolder6 {

    public final Context context;
    public final int horizontalPadding;
    /**
     * The shorter screen side, so the value is the same in portrait and landscape.
     */
    public final int maxWidth;
    public ImageView imageView;
    public AdViewFactory adViewFactory;
    public TextView titleView;
    public final int titlePaddingRight;
    public final ViewGroup outerBottomPanel;
    public final ViewGroup innerBottomPanel;
    /**
     * True while the ad view lives in innerBottomPanel. moveFooter reads the old value before
     * updateCard updates it.
     */
    public boolean inInnerPanel;
    /**
     * Taken from the declared layout height; if the layout uses MATCH_PARENT or WRAP_CONTENT, this
     * holds that negative constant rather than pixels.
     */
    public final int innerPanelHeight;
    public int titleWidth;
    public int imageHeight;
    public int imageWidth;
    /**
     * The last bound card, used by the draw listener. It is null until the first bind, so
     * text-size changes before then do nothing.
     */
    public Card card;
    public AdViewContract adView;

    public AdCardViewHolder6(@NonNull View itemView) {
        context = itemView.getContext();
        imageView = itemView.findViewById(R.id.small_image);
        titleView = itemView.findViewById(R.id.title);
        outerBottomPanel = itemView.findViewById(R.id.outer_bottom_panel);
        innerBottomPanel = itemView.findViewById(R.id.inner_bottom_panel);
        // 默认：在图片内部显示行内广告
        inInnerPanel = true;
        outerBottomPanel.setVisibility(View.GONE);
        innerBottomPanel.setVisibility(View.VISIBLE);

        // 计算可用于标题和图片宽度的最大宽度
        int contentWidth = (int) itemView.getResources().getDimension(R.dimen.news_list_padding_left_ns);
        horizontalPadding = contentWidth * 2;
        maxWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());

        // 标题的 paddingRight 也需要算上
        titlePaddingRight = titleView.getPaddingRight();

        // 行内广告的高度
        innerPanelHeight = innerBottomPanel.getLayoutParams().height;

        // Setup is deferred with post. The draw listener is added now if the title is attached,
        // added again on every later attach and removed on detach, so it follows the current
        // window's ViewTreeObserver.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
                    private float lastTextSize;

                    @Override
                    public void onDraw() {
                        if (!titleView.isShown()) {
                            return;
                        }
                        float textSize = titleView.getTextSize();
                        // The first non-zero size only seeds lastTextSize, so the first draw never
                        // triggers a relayout.
                        if (lastTextSize == 0) { // first time
                            lastTextSize = textSize;
                        }

                        // 如果字体大小没有改变，则无需更新布局
                        if (Float.compare(lastTextSize, textSize) == 0) {
                            return;
                        }

                        // Only an exact text-size change reaches here. updateCard may then move
                        // the ad view between panels, but layoutImage is not rerun.
                        lastTextSize = textSize;
                        if (card != null) {
                            updateCard(card);
                        }
                    }
                };
                if (titleView.isAttachedToWindow()) {
                    titleView.getViewTreeObserver().addOnDrawListener(drawListener);
                }
                titleView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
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

    public void bind(AdvertisementCard adCard, AdData2 adData, AdClickHandler2 adClickHandler) {
        // When the factory returns the current view again, it is kept in place. A new view
        // replaces the contents of whichever panel inInnerPanel currently names, filling it with
        // MATCH_PARENT.
        AdViewContract newAdView = adViewFactory.create(context, adCard);
        if (adView != newAdView) {
            // 这里需要区分行内和行下
            if (inInnerPanel) {
                innerBottomPanel.removeAllViews();
                innerBottomPanel.addView(newAdView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                outerBottomPanel.removeAllViews();
                outerBottomPanel.addView(newAdView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            adView = newAdView;
        }
        // Runs after adView is assigned, because moveFooter inside updateCard moves adView's view.
        updateCard(adCard);

        // 布局调整之后需要调整图片的位置
        layoutImage(inInnerPanel);

        // The second argument is true when the ad sits in the outer panel below the image.
        adView.bindAdCard(adCard, !inInnerPanel);
        adView.bindAdData(adData, adClickHandler);
        // Stored last, so the draw listener replays the card that is fully bound.
        card = adCard;
    }

    /**
     * When true, the title's bottom is tied to the spacer and the image's bottom to image_frame.
     * When false, only the title constraint is cleared and the image keeps its earlier bottom
     * constraint. setLayoutParams applies the mutated params.
     */
    public final void layoutImage(boolean imageAlignToItemView) {
        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        if (imageAlignToItemView) {
            titleLayoutParams.bottomToTop = R.id.space_between_title_and_panel;
            imageLayoutParams.bottomToBottom = R.id.image_frame;
        } else {
            titleLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        }
        titleView.setLayoutParams(titleLayoutParams);
        imageView.setLayoutParams(imageLayoutParams);
    }

    /**
     * The ad goes inside only when the title's total line height plus 10dp fits within the image
     * height and the title has fewer than 3 lines. Example at 3x density (10dp = 30px): image
     * 240px, lines total 150px, 2 lines gives 180 ≤ 240, so inner; a 3-line title goes outer
     * regardless.
     */
    public final void updateCard(Card card) {
        measureImage();

        // 测量计算标题需要占用的行高
        TextLayoutMeasurer.measureLayout(titleView, titleWidth);

        // 广告布局到图片内部的流程：
        // 假设个 padding 10dp
        // 如果 标题最后一行的低 + 10dp 小于图片的高度，把广告布局到标题的底部
        // 如果 标题最后一行的低 + 10dp 大于图片的高度，把广告布局到内容区底部
        if (TextLayoutMeasurer.lineHeight + DensityUtil.dp2px(10) <= imageHeight && TextLayoutMeasurer.lineCount < 3) {
            layoutTitleAbovePanel();
            // moveFooter is called before inInnerPanel is updated, because it compares the
            // requested panel with the current one.
            moveFooter(true);
            inInnerPanel = true;
        } else {
            layoutPanelBelowImage();
            moveFooter(false);
            inInnerPanel = false;
        }
    }

    /**
     * Uses declared layout sizes, not measured ones. Example: maxWidth 1080, padding 96, image
     * 360, title padding 24 gives titleWidth 600.
     */
    public final void measureImage() {
        // 图片宽高和可用标题区域
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        imageWidth = imageLayoutParams.width;
        imageHeight = imageLayoutParams.height;
        // 剩余给标题可用的宽度
        titleWidth = maxWidth - horizontalPadding - imageWidth - titlePaddingRight;
    }

    /**
     * If title plus inner panel is taller than the image, both are tied to the spacer so they
     * don't overlap; otherwise both constraints are cleared. Example: 120 + 60 > 160 picks the
     * spacer. The params are mutated without setLayoutParams; in bind the later layoutImage
     * reassigns the title's.
     */
    public final void layoutTitleAbovePanel() {
        ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        ConstraintLayout.LayoutParams panelBelowTitle = (ConstraintLayout.LayoutParams) innerBottomPanel.getLayoutParams();
        int titleHeight = computeTitleHeight();
        // 在标题和图片底部之间预留 一定的 空间，用于展示 广告行
        if (titleHeight + innerPanelHeight > imageHeight) {
            titleLayoutParams.bottomToTop = panelBelowTitle.topToBottom = R.id.space_between_title_and_panel;
        } else {
            titleLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            panelBelowTitle.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
    }

    /**
     * The outer panel goes under whichever is lower. Example: title 180px against image 160px
     * anchors it to the title; a tie anchors it to image_frame.
     */
    public final void layoutPanelBelowImage() {
        ConstraintLayout.LayoutParams panelBelowTitle = (ConstraintLayout.LayoutParams) outerBottomPanel.getLayoutParams();

        int titleHeight = computeTitleHeight();
        // 广告行放在图片或标题中较低者的下方
        if (titleHeight <= imageHeight) {
            panelBelowTitle.topToBottom = R.id.image_frame;
        } else {
            panelBelowTitle.topToBottom = R.id.title;
        }
        outerBottomPanel.setLayoutParams(panelBelowTitle);
    }

    /**
     * Per-line height is the total line height divided by lineCount, truncated, times the visible
     * lines capped at maxLines. Example: 300px over 5 lines with maxLines 3 gives 60 × 3 = 180.
     * Zero lines gives 0.
     */
    public final int computeTitleHeight() {
        int maxLines = titleView.getMaxLines();
        int lineCount = TextLayoutMeasurer.lineCount;
        int lineHeight = lineCount != 0 ? TextLayoutMeasurer.lineHeight / lineCount : 0;
        return (lineCount < maxLines ? lineCount : maxLines) * lineHeight;
    }

    /**
     * Does nothing when the view is already in the requested panel. The view is removed from both
     * panels before it is added, so it never has a parent at addView, which would otherwise throw
     * IllegalStateException.
     */
    public final void moveFooter(boolean inInnerPanel) {
        // 把广告视图在行内面板和行下面板之间移动
        if (inInnerPanel) {
            if (!this.inInnerPanel) {
                outerBottomPanel.removeView(adView.getView());
                outerBottomPanel.setVisibility(View.GONE);

                innerBottomPanel.removeView(adView.getView());
                innerBottomPanel.addView(adView.getView());
                innerBottomPanel.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.inInnerPanel) {
                innerBottomPanel.removeView(adView.getView());
                innerBottomPanel.setVisibility(View.GONE);

                outerBottomPanel.removeView(adView.getView());
                outerBottomPanel.addView(adView.getView());
                outerBottomPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    public AdViewContract getAdView() {
        return adView;
    }

    /**
     * Must be set before bind, which calls the factory.
     */
    public void setAdViewFactory(AdViewFactory adViewFactory) {
        this.adViewFactory = adViewFactory;
    }
}

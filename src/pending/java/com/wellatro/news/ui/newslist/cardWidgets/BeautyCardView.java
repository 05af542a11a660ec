/*
 * Shows an image card with an optional title for beauty and picture items, plus praise, trample,
 * comment and like actions inherited from ShortArticleCardView. Each constructor sets the display
 * style and card view type, computes the shared card width from the screen on first use and
 * registers with CardViewManager. initCardViews finds the image and title, hooks the card body
 * click and listens for font-size changes. bindCardData sizes the image to the card width and
 * decides whether the title shows. The action callbacks delegate to BeautyActionHelper, and the
 * counters update only when the helper reports success.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import androidx.annotation.Dimension;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.jalrelia.wellatro.ui.newslist.cardWidgets.ShortArticleCardView;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;

import unnamed.BeautyActionHelper;
import unnamed.BeautyItem;
import unnamed.CardViewManager;
import unnamed.DensityUtil;
import unnamed.FontSizeUtil;
import unnamed.LikeHelper;
import unnamed.ThumbUpViewUtil;

@NBSInstrumented
public class BeautyCardView extends ShortArticleCardView<BeautyItem> implements
        View.OnClickListener, CardViewManager.PicCardListener, FontSizeUtil.FontSizeListener {

    private TextView titleView;
    private YdNetworkImageView imageView;
    private BeautyActionHelper actionHelper;
    /**
     * Line limit for the card text; bindCardData sets it for some content types and otherwise
     * keeps the last value.
     */
    public int maxLines = 3 * 8;
    @Dimension(unit = Dimension.DP)
    private float textSize;
    /**
     * Shared by all instances and -1 until computeCardWidth first runs; the width is computed
     * once, from the first context that reaches initCard.
     */
    private static int cardWidth = -1;

    public BeautyCardView(Context context) {
        super("beauty", context);
        initCard();
    }

    public BeautyCardView(Context context, AttributeSet attrs) {
        super("beauty", context, attrs);
        initCard();
    }

    public BeautyCardView(Context context, AttributeSet attrs, int defStyle) {
        super("beauty", context, attrs, defStyle);
        initCard();
    }

    private void initCard() {
        displayStyle = 59;
        Context context = getContext();
        if (cardWidth == -1) {
            computeCardWidth(context);
        }
        cardViewType = 59;
        CardViewManager.getInstance().registerViewGroup(this);
    }

    public void setBeautyCardViewActionHelper(BeautyActionHelper actionHelper) {
        this.actionHelper = actionHelper;
    }

    @Override
    protected void bindCardData() {
        // 3 * 8 gives 24 lines for pictures, and 2 * 5 + 1 gives 11 for news with cardType 6; any
        // other item leaves maxLines as the previous binding set it.
        if ("picture".equals(item.contentType)) {
            maxLines = 3 * 8;
        } else if ("news".equals(item.contentType)
                && item.cardType == 6) {
            maxLines = 2 * 5 + 1;
        }

        if (TextUtils.isEmpty(item.imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView
                    .getLayoutParams();
            // Keeps the image's aspect ratio, or wraps content when imageWidth is zero. For example,
            // cardWidth 1000 with a 600x400 image gives 1000*400/600 = 666 (integer division).
            layoutParams.height = item.imageWidth == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT
                    : (cardWidth * item.imageHeight / item.imageWidth);
            // The width is set to cardWidth in both height cases, so only the height follows the
            // image's proportions.
            layoutParams.width = cardWidth;
            imageView.setLayoutParams(layoutParams);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageUrl(item.imageUrl, 7, false);
        }

        // The title is hidden when it is empty or when it begins with a fixed prefix. Zero-width
        // spaces (U+200B) are removed before the check, so an invisible character in front of the
        // prefix still counts as a match.
        boolean isFeaturedItem = false;
        if (!TextUtils.isEmpty(item.title)) {
            if (item.title != null
                    && item.title.replaceAll("\u200B", "").startsWith("一点精选")) {
                isFeaturedItem = true;
            }
        }
        if (!TextUtils.isEmpty(item.title) && !isFeaturedItem) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initCardViews() {
        imageView = (YdNetworkImageView) findViewById(R.id.imageView);
        titleView = (TextView) findViewById(R.id.title);
        findViewById(R.id.channel_beauty_item).setOnClickListener(this);

        // Registers for font-size changes and applies the current scale at once, so a newly built
        // card already uses the chosen size.
        FontSizeUtil.addListener(this);
        onFontSizeChange();
    }

    private static void computeCardWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenW;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            screenW = size.x;
        } else {
            screenW = display.getWidth();
        }
        // Screen width minus the beauty padding on both sides; for example, a 1080 px screen with
        // 24 px padding gives 1080 - 48 = 1032. Devices below API 13 use the older
        // Display.getWidth.
        cardWidth = (int) (screenW - 2 * context.getResources().getDimension(
                R.dimen.news_list_beauty_padding));
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.channel_beauty_item) {
            if (actionHelper != null) {
                actionHelper.openImage(item, imageView);
                actionHelper.logClick(item);
            }
        }
        // Every click, on the card body or on any other view using this listener, is then passed
        // to the parent class's handler.
        super.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

    public int getLayoutId() {
        return R.layout.card_beauty;
    }

    @Override
    public int getNewStyleId() {
        return R.layout.card_beauty_ns;
    }

    /**
     * The base size is read only while textSize is still zero, converted from pixels to dp. Later
     * calls scale that saved base, so repeated font changes do not compound.
     */
    @Override
    public void onFontSizeChange() {
        if (textSize == 0) {
            textSize = DensityUtil.pxToDp(titleView.getTextSize());
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                FontSizeUtil.getScaledSize(textSize));
    }

    @Override
    public void onPraiseClicked(View v) {
        boolean handled = false;
        if (actionHelper != null) {
            actionHelper.logPraise(item);
            handled = actionHelper.praise(item);
        }
        // The praise view and counter refresh only when the helper accepted the praise; a missing
        // helper or a false result leaves them unchanged.
        if (handled) {
            ThumbUpViewUtil.updatePraiseView(praiseLayout, item, 0, 0, 0, 0);
            praiseCountView.setCount(item.upCount, true);
        }
    }

    @Override
    public void onTrampleClicked(View v) {
        boolean handled = false;
        if (actionHelper != null) {
            actionHelper.logTrample(item);
            handled = actionHelper.trample(item);
        }
        if (handled) {
            ThumbUpViewUtil.updateTrampleView(trampleLayout, item);
            trampleCountView.setCount(item.downCount, true);
        }
    }

    @Override
    public void onCommentClicked(View v) {
        if (actionHelper != null) {
            actionHelper.openComment(item);
            actionHelper.logComment(item);
        }
    }

    @Override
    public void onLikeClicked(View v) {
        if (actionHelper == null) {
            return;
        }
        // The like state changes only in onSuccess; a failure leaves isLiked and likeCount
        // unchanged. Unlike decrements the count but never below zero, so a count of 0 stays 0.
        if (item.isLiked) {
            actionHelper.unlike(item, new LikeHelper.LikeCallback() {
                @Override
                public void onSuccess() {
                    item.isLiked = false;
                    item.likeCount--;
                    if (item.likeCount < 0) {
                        item.likeCount = 0;
                    }
                    ThumbUpViewUtil.updateLikeView(likeLayout, item);
                }

                @Override
                public void onFailure(int error) {
                }
            });
        } else {
            actionHelper.like(item, new LikeHelper.LikeCallback() {

                @Override
                public void onSuccess() {
                    item.isLiked = true;
                    item.likeCount++;
                    ThumbUpViewUtil.updateLikeView(likeLayout, item);
                }

                @Override
                public void onFailure(int error) {
                }
            });
        }
    }

    /**
     * A long press shows feedback for the item and logs it, or does nothing when no helper is set.
     */
    @Override
    protected void onCardLongClicked(View v) {
        if (actionHelper != null) {
            actionHelper.showFeedback(item);
            actionHelper.logLongClick(item);
        }
    }
}

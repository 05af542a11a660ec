/*
 * Text-only news card view. initWidgets looks up the title, divider, hot-flag image and custom tag
 * views once, and showItemData then fills them from the bound card. showItemData sets the divider,
 * then the highlighted title coloured by read state, then one badge: a non-empty label wins over
 * tag_icon, and when both views exist at most one badge is visible. Night mode is read once at
 * construction, clicks reach the base only while a card is bound, and padding adjustment is a
 * no-op.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

/**
 * A news card with no image, just text.
 */
public class NewsSmallFrontCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    /**
     * Image badge loaded from the card's tag_icon URL; hidden whenever a label is shown or there
     * is no icon.
     */
    public YdNetworkImageView hotFlag;
    public TextView customizedTag;

    /**
     * Night-mode flag captured once in init from NightModeConfig; later mode changes do not update
     * it on an existing view.
     */
    public boolean mbNightMode;
    /**
     * Helper handed in through setActionHelper; nothing in this class reads it.
     */
    public NewsBaseCardViewHelper mActionHelper;


    public NewsSmallFrontCardView(Context context) {
        this(context, null);
    }

    public NewsSmallFrontCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsSmallFrontCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        mbNightMode = NightModeConfig.getInstance().getNightMode();
    }

    @Override
    public void setActionHelper(NewsBaseCardViewHelper actionHelper) {
        this.mActionHelper = actionHelper;
    }

    /**
     * Drops totalItemCount and forwards to the base overload with false as its second argument, so
     * callers using the three-argument form get the same binding as the base path.
     */
    public void setItemData(ListViewItemData itemData, int docIndex, int totalItemCount) {
        setItemData(itemData, false, docIndex);
    }

    @Override
    public int getLayoutResId() {
        return 2131559048;
    }

    @Override
    public void initWidgets() {
        // The flag makes the view lookups run only once per view, even if initWidgets is called on
        // every bind.
        if (mbViewInited) {
            return;
        }
        middleDivider = findViewById(2131364706);
        mbViewInited = true;
        tvTitle = (TextView) findViewById(2131364933);
        hotFlag = (YdNetworkImageView) findViewById(2131363824);
        customizedTag = (TextView) findViewById(2131366200);
    }

    @Override
    public void showItemData() {
        if (mCard == null) {
            return;
        }
        // hideTopLine uses INVISIBLE rather than GONE, so the divider keeps its space and the
        // title does not shift.
        if (null != middleDivider) {
            if (mItemData.hideTopLine) {
                middleDivider.setVisibility(INVISIBLE);
            } else {
                middleDivider.setVisibility(VISIBLE);
            }
        }

        if (null != tvTitle) {
            tvTitle.setTextSize(FontUtil.getListTextSize());
            tvTitle.setText(SpanUtil.getHighlightString(mCard.title));
            // For a sticky card the read check uses getStickiedDocId() instead of id, so the title
            // colour follows the read state of that document.
            boolean hasRead = GlobalDataCache.getInstance().isDocAlreadyRead(mCard.isSticky() ?
                    mCard.getStickiedDocId() : mCard.id);
            setTitleColor(tvTitle, hasRead);
        }

        // Label branch: the tag gets the label text and a colour from ColorUtil.getIntColor with
        // the label's textColor and a fixed colour resource, the hot flag is hidden, and the early
        // return skips the tag_icon branch entirely.
        if (mCard != null && mCard.cardLabel != null && !TextUtils.isEmpty(mCard.cardLabel.text)) {
            if (customizedTag != null) {
                customizedTag.setVisibility(VISIBLE);
                customizedTag.setTextColor(ColorUtil.getIntColor(mCard.cardLabel.textColor, 2131101141));
                customizedTag.setText(mCard.cardLabel.text);
            }

            if (hotFlag != null) {
                hotFlag.setVisibility(GONE);
            }
            return;
        }
        // Reached only without label text: a non-empty tag_icon shows the image badge with a
        // default image while it loads, otherwise both badges are hidden so a recycled view shows
        // none from an earlier card.
        if (!TextUtils.isEmpty(mCard.tag_icon)) {
            if (hotFlag != null) {
                hotFlag.setVisibility(VISIBLE);
                hotFlag.setDefaultImageResId(2131232506);
                hotFlag.setImageUrl(mCard.tag_icon, 0, true);
            }
            if (customizedTag != null) {
                customizedTag.setVisibility(GONE);
            }
        } else {
            if (hotFlag != null) {
                hotFlag.setVisibility(GONE);
            }
            if (customizedTag != null) {
                customizedTag.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Without a bound card the click is ignored, so the base click handling never runs with a
        // null card.
        if (mCard != null) {
            super.onClick(view);
        }
    }

    /**
     * Left empty: this card applies no extra padding when FeedUiController requests an adjustment.
     */
    @Override
    public void adjustCardViewPadding() {
    }

}

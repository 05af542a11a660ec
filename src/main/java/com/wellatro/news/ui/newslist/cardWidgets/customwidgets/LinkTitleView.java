/*
 * Card title text view that, when the card carries hyperlinks, builds a spannable from an optional
 * rounded-background label followed by one colored, clickable span per link. Cards without
 * hyperlinks leave the current text untouched. Text size follows the global list font size through
 * a font-size listener registered at construction. A night-mode broadcast, registered only while
 * attached, rebuilds the text so links without their own color switch between the day and night
 * default colors.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardLabel;
import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.CustomUrlSpan;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RoundBackgroundSpan;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.HyperLinkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.widget.YdBaseTextView;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

import java.util.List;

public class LinkTitleView extends YdBaseTextView implements FontUtil.OnFontSizeChangeListener {
    /**
     * When false, updateTextSize never overrides the size from XML or code; read from styled
     * attribute index 0, default true.
     */
    public boolean useListTextSize = true;
    public boolean useTitleInCard = true;
    public String origContent = null;
    public boolean mHasHpyerLinks = false;

    public int dividerColor;
    public int dividerColorNight;
    /**
     * Card last bound; while null, updateText and updateTextSize both return at once.
     */
    public Card mCard;

    public LinkTitleView(Context context) {
        super(context);
        init();
    }

    public LinkTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initTypedArray reads these attributes by index, so the entry order in the
        // ReadStateTitleView styleable matters.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReadStateTitleView,
                0, 0);
        initTypedArray(a, attrs);
        a.recycle();
        init();
    }

    public LinkTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReadStateTitleView,
                defStyle, 0);
        initTypedArray(a, attrs);
        a.recycle();
        init();
    }


    public final void initTypedArray(TypedArray a, @Nullable AttributeSet attrs) {
        useListTextSize = a.getBoolean(0, true);
        useTitleInCard = a.getBoolean(1, true);
        dividerColor = ResourceUtil.getColor(2131101238);
        dividerColorNight = ResourceUtil.getColor(2131101239);
    }

    public final void init() {
        // mCard is still null here, so this call returns early; real sizing happens on bind and on
        // font changes.
        updateTextSize();
        FontUtil.addFontSizeChangeListener(this);
    }

    @Override
    public void onFontSizeChange() {
        updateTextSize();
    }

    /**
     * A null card is stored but the shown text is left as it was.
     */
    public void onBindData(@Nullable Card card) {
        this.mCard = card;
        if (card != null) {
            updateText();
            updateTextSize();
        }
    }

    public final void updateText() {
        if (mCard == null) {
            return;
        }

        if (cardHasHyperLinks(mCard)) {
            final List<HyperLink> linkCards = mCard.getHyperLinks();
            // Only reached if the second getHyperLinks call disagrees with the check above; then
            // the title is shown when non-empty.
            if (linkCards == null || linkCards.size() == 0) {
                if (!TextUtils.isEmpty(mCard.title)) {
                    setText(mCard.title);
                }
            } else {
                SpannableStringBuilder span = new SpannableStringBuilder();
                // The label span comes first, with its colors read from the card's strings and a
                // resource passed as the alternative, followed by one plain space.
                if (mCard.cardLabel != null && !TextUtils.isEmpty(mCard.cardLabel.text)) {
                    int bgColor = ColorUtil.getIntColor(mCard.cardLabel.bgColor,
                            2131101248);
                    int textColor = ColorUtil.getIntColor(mCard.cardLabel.textColor,
                            2131101351);
                    RoundBackgroundSpan roundBackgroundSpan = new RoundBackgroundSpan(
                            bgColor, textColor, DensityUtil.dp2px(12.0F), DensityUtil.dp2px(3.0F));
                    span.append(mCard.cardLabel.text, roundBackgroundSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.append(" ");
                }
                // Example: label "Hot" and links "A", "B" give "Hot A   B   "; EXCLUSIVE_EXCLUSIVE
                // keeps each span on its link text only, not on the trailing spaces.
                for (int i = 0; i < linkCards.size(); i++) {
                    final HyperLink link = linkCards.get(i);
                    int color = 0;
                    // An empty link color falls back to the day or night default, which is why the
                    // night-mode receiver must rebuild the text.
                    if (!TextUtils.isEmpty(link.color)) {
                        color = ColorUtil.getIntColor(link.color,
                                2131100079);
                    } else {
                        color = getDefaultColor();
                    }
                    CustomUrlSpan<HyperLink> customUrlSpan = new CustomUrlSpan<>(getContext(), link, color);
                    // The lambda reads the mCard field when clicked, so it uses the card bound at
                    // that time, while link is fixed per span.
                    customUrlSpan.setOnClickListener(clickedlink ->
                            HyperLinkUtil.clickHyperLink(getContext(), mCard, link, "", RefreshData.fromCard(mCard)));
                    span.append(link.text, customUrlSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.append("   ");
                }
                setText(span);
            }
        }
    }

    private int getDefaultColor() {
        // Checked at build time only; a mode change shows up once updateText runs again.
        if (NightModeConfig.getInstance().getNightMode()) {
            return dividerColorNight;
        }
        return dividerColor;
    }

    public final BroadcastReceiver nightmodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateText();
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Register on attach and unregister on detach so the receiver lives only while the view is
        // attached to a window.
        NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), nightmodeReceiver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), nightmodeReceiver);
    }

    public final void updateTextSize() {
        if (mCard == null || !useListTextSize) {
            return;
        }
        final float size = FontUtil.getListTextSize();
        // Skips setTextSize when the current size already compares equal, avoiding a redundant
        // relayout.
        if (Float.compare(getTextSize(), size) != 0) {
            setTextSize(size);
        }
    }

    public static boolean cardHasHyperLinks(Card card) {
        // True only for a non-null card whose hyperlink list is non-null and non-empty.
        return card != null && card.getHyperLinks() != null && card.getHyperLinks().size() != 0;
    }
}

/*
 * Header bar for theme special cards. It holds an optional icon, title, subtitle, a marquee line
 * with its own icon, a get-all link and a feedback button. init inflates the layout through the
 * feed UI controller and hides every part, so callers reveal only what they set through the
 * chained setters, each of which returns this. Several setters hide each other's views: marquee
 * text hides the subtitle, a subtitle hides the marquee text, and the get-all link and the
 * feedback button exclude each other, so the last call wins. A tap on the feedback button is
 * forwarded to the listener given to showFbButton.
 */
package com.wellatro.news.ui.newthememode.widget;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.wellatro.customwidgets.textview.MarqueeTextView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

/**
 * head header for all new special
 */

public class ThemeSepcialHeaderView extends YdRelativeLayout implements FeedUiController.ISupportPaddingAdjustment, View.OnClickListener {
    public YdNetworkImageView ivThemeIcon;
    public YdView vDividerBetweenIconAndTitle;
    public YdTextView news_title;
    public YdTextView tvSubTitle;
    public YdView vDividerBetweenTitleAndSubTitle;
    public MarqueeTextView marqueeTextView;
    public ImageView fbButton;
    public YdTextView tvGetAll;
    public YdNetworkImageView marqueeImageView;
    public Card mCard;
    public IFeedBackListener mFeedBackListener;

    public ThemeSepcialHeaderView(Context context) {
        super(context);
        init();
    }

    public ThemeSepcialHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeSepcialHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Views are looked up only after this inflation, so every findViewById below depends on
        // the inflated layout having these ids.
        FeedUiController.getInstance().inflateLayout(this);
        ivThemeIcon = findViewById(R.id.iv_theme_icon);
        vDividerBetweenIconAndTitle = findViewById(R.id.v_divider_between_icon_and_title);
        news_title = findViewById(R.id.news_title);
        vDividerBetweenTitleAndSubTitle = findViewById(R.id.v_divider_between_title_and_subtitle);
        tvSubTitle = findViewById(R.id.tv_subtitle);
        marqueeTextView = findViewById(R.id.marquee_textview);
        marqueeImageView = findViewById(R.id.marquee_image);
        tvGetAll = findViewById(R.id.tv_get_all);
        fbButton = findViewById(R.id.fbButton);
        fbButton.setOnClickListener(this);
        // Everything starts hidden. The marquee views use INVISIBLE rather than GONE, so they keep
        // their space in the layout.
        ivThemeIcon.setVisibility(View.GONE);
        vDividerBetweenIconAndTitle.setVisibility(View.GONE);
        news_title.setVisibility(View.GONE);
        tvSubTitle.setVisibility(View.GONE);
        marqueeTextView.setVisibility(View.INVISIBLE);
        marqueeImageView.setVisibility(View.INVISIBLE);
        vDividerBetweenTitleAndSubTitle.setVisibility(View.GONE);
        tvGetAll.setVisibility(View.GONE);
        fbButton.setVisibility(View.GONE);
        // After every layout pass, a marquee narrower than 50 dp is hidden along with its icon.
        // Nothing here shows it again when the width grows.
        marqueeTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (marqueeTextView.getWidth() < DensityUtil.dp2px(50f)) {
                    marqueeTextView.setVisibility(View.INVISIBLE);
                    marqueeImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_new_theme_head_feed_card;
    }

    @Override
    public void adjustCardViewPadding() {
    }

    /**
     * The size is applied even when the URL is empty. The divider after the icon appears only when
     * an icon is shown and the flag asks for it.
     */
    public ThemeSepcialHeaderView setThemeIcon(String url, int width, int height, boolean isShowDividerBetweenIconAndTitle) {
        ViewGroup.LayoutParams layoutParams = ivThemeIcon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        ivThemeIcon.setLayoutParams(layoutParams);

        if (TextUtils.isEmpty(url)) {
            ivThemeIcon.setVisibility(View.GONE);
            vDividerBetweenIconAndTitle.setVisibility(View.GONE);
        } else {
            ivThemeIcon.setImageUrl(url, 0, false);
            ivThemeIcon.setVisibility(View.VISIBLE);
            if (isShowDividerBetweenIconAndTitle) {
                vDividerBetweenIconAndTitle.setVisibility(View.VISIBLE);
            } else {
                vDividerBetweenIconAndTitle.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * The int goes to setBackgroundAttr, the same call the divider uses with R.attr.CONT_A1. The
     * icon is always made visible here.
     */
    public ThemeSepcialHeaderView setThemeIcon(int drawable, boolean isShowDividerBetweenIconAndTitle) {
        ivThemeIcon.setBackgroundAttr(drawable);
        ivThemeIcon.setVisibility(View.VISIBLE);
        if (isShowDividerBetweenIconAndTitle) {
            vDividerBetweenIconAndTitle.setBackgroundAttr(R.attr.CONT_A1);
            vDividerBetweenIconAndTitle.setVisibility(View.VISIBLE);
        } else {
            vDividerBetweenIconAndTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Unlike the String overload, the text is shown as given, with no highlight processing. An
     * empty builder hides the title and clears fake bold. A null builder is not accepted, because
     * length() is called on it.
     */
    public ThemeSepcialHeaderView setTitle(SpannableStringBuilder title, boolean isBold) {
        Paint textPaint = news_title.getPaint();
        if (title.length() == 0) {
            news_title.setVisibility(View.GONE);
            textPaint.setFakeBoldText(false);
        } else {
            news_title.setText(title);
            news_title.setVisibility(View.VISIBLE);
            textPaint.setFakeBoldText(isBold);
        }
        return this;
    }

    public ThemeSepcialHeaderView setTitle(String title, boolean isBold) {
        Paint textPaint = news_title.getPaint();
        if (TextUtils.isEmpty(title)) {
            news_title.setVisibility(View.GONE);
            textPaint.setFakeBoldText(false);
        } else {
            // SpanUtil converts any highlight markup in the string. Bold is drawn as fake bold on
            // the text paint, so the typeface itself stays the same.
            news_title.setText(SpanUtil.getHighlightString(title));
            news_title.setVisibility(View.VISIBLE);
            textPaint.setFakeBoldText(isBold);
        }
        return this;
    }

    /**
     * This overload sets a real bold typeface and a text size, which setTextSize reads as scaled
     * pixels. It leaves the paint's fake-bold flag as an earlier call set it.
     */
    public ThemeSepcialHeaderView setTitle(String title, boolean isBold, float textSize) {
        if (TextUtils.isEmpty(title)) {
            news_title.setVisibility(View.GONE);
        } else {
            news_title.setText(title);
            news_title.setTextSize(textSize);
            news_title.setVisibility(View.VISIBLE);
            news_title.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
        }
        return this;
    }

    /**
     * With content, the marquee is shown and made focusable, and the subtitle and its divider
     * become INVISIBLE. Empty content hides the marquee and its icon but leaves the subtitle as it
     * was.
     */
    public ThemeSepcialHeaderView setMarqueeTextView(String content, String icon_url) {
        if (marqueeTextView != null && marqueeImageView != null) {
            if (TextUtils.isEmpty(content)) {
                marqueeTextView.setVisibility(View.INVISIBLE);
                marqueeImageView.setVisibility(View.INVISIBLE);
            } else {
                marqueeTextView.setVisibility(View.VISIBLE);
                marqueeTextView.setText(content);
                marqueeTextView.setFocusable(true);
                if (TextUtils.isEmpty(icon_url)) {
                    marqueeImageView.setVisibility(View.INVISIBLE);
                } else {
                    marqueeImageView.setVisibility(View.VISIBLE);
                    marqueeImageView.setImageUrl(icon_url, 0, false);
                }
                tvSubTitle.setVisibility(View.INVISIBLE);
                vDividerBetweenTitleAndSubTitle.setVisibility(View.INVISIBLE);
            }

        }
        return this;
    }

    public ThemeSepcialHeaderView setSubTitle(String sub_title) {
        if (TextUtils.isEmpty(sub_title)) {
            tvSubTitle.setVisibility(View.GONE);
            vDividerBetweenTitleAndSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setText(sub_title);
            tvSubTitle.setVisibility(View.VISIBLE);
            vDividerBetweenTitleAndSubTitle.setVisibility(View.VISIBLE);
            // Only the marquee text is hidden here; its icon keeps whatever visibility
            // setMarqueeTextView gave it.
            marqueeTextView.setVisibility(View.INVISIBLE);
        }

        return this;
    }

    /**
     * The text is set even when the link is disabled. Enabling the link hides the feedback button,
     * while disabling it leaves the button as it was.
     */
    public ThemeSepcialHeaderView showMoreArrow(boolean isEnable, String text) {
        tvGetAll.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        tvGetAll.setText(text);
        if (isEnable) fbButton.setVisibility(View.GONE);
        return this;
    }

    /**
     * The card and listener are stored even when the button is hidden. Showing the button hides
     * the get-all link.
     */
    public ThemeSepcialHeaderView showFbButton(boolean isShow, IFeedBackListener listener, Card card) {
        mCard = card;
        mFeedBackListener = listener;
        fbButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) tvGetAll.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void onClick(View view) {
        // Taps reach the listener only once one has been supplied. The listener receives the
        // button view, not the stored card.
        if (view.getId() == R.id.fbButton && mFeedBackListener != null) {
            mFeedBackListener.onClickBadFeedback(fbButton);
        }
    }

    public interface IFeedBackListener {
        void onClickBadFeedback(View fbButton);
    }
}

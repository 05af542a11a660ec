/*
 * Renders one news-flash card in a list: a title, a date block or a dot, a time, a source label
 * and a summary that can be expanded or collapsed. Each bind parses the card's date into month,
 * day and time strings. It then looks back through earlier list items, and shows the date block
 * only when the previous content card is from a different day. The expanded or collapsed state
 * belongs to the action helper; taps on the item toggle it and animate the summary's height. Night
 * mode re-tints the switch arrow and recolors the suffix that is appended to the summary.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.KuaiXunActionHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KuaiXunCardViewHolder extends NewsBaseViewHolder<ContentCard, KuaiXunActionHelper> {

    public final ReadStateTitleView titleView;

    public final YdTextView tvMonth;
    public final YdTextView tvDay;
    public final YdTextView tvTime;
    public final YdTextView tvSummary;
    public final YdImageView ivDot;
    public final YdLinearLayout llDateLayout;
    public final YdTextView tvLabel;
    public final YdTextView tvSwitch;
    /**
     * Formatted pieces of the last date that parsed successfully; because the holder is reused, a
     * parse failure leaves the previous card's values in place.
     */
    public String month = "";
    public String day = "";
    public String time = "";
    /**
     * Cached full height of the summary in pixels, used as the animation's expanded end; 0 means
     * not measured yet, and every bind resets it so new text is measured again.
     */
    public int hTmp;
    public ValueAnimator animator;
    /**
     * The summary's height from the layout at construction, restored on every bind because the
     * animators overwrite layoutParams.height.
     */
    private final int summaryLayoutHeight;

    public KuaiXunCardViewHolder(ViewGroup parent) {
        super(parent, 2131558910, new KuaiXunActionHelper());
        titleView = (ReadStateTitleView) findViewById(2131364933);

        tvMonth = (YdTextView) findViewById(2131366794);
        tvDay = (YdTextView) findViewById(2131366784);
        ivDot = (YdImageView) findViewById(2131364175);
        llDateLayout = (YdLinearLayout) findViewById(2131364446);
        tvSummary = (YdTextView) findViewById(2131366809);
        tvSummary.setOnClickListener(this);
        summaryLayoutHeight = tvSummary.getLayoutParams().height;

        tvTime = (YdTextView) findViewById(2131366815);
        tvLabel = (YdTextView) findViewById(2131366793);
        tvSwitch = (YdTextView) findViewById(2131366810);
    }

    @Override
    public void onNightModeChanged(boolean isDayMode) {
        // The summary text is reset first because setSummarySuffix appends to whatever text is
        // current; without the reset, each mode change would add another suffix.
        if (card != null) {
            tvSummary.setText(card.summary);
        }
        checkNightMode();
    }

    public final void checkNightMode() {
        // The mode is read from the global config, not from the argument, so calls from bind and
        // from mode changes behave the same.
        boolean isDayMode = !NightModeConfig.getInstance().getNightMode();
        int arrowDrawableColor = getContext().getResources().getColor(isDayMode ? 2131099804 : 2131101202);
        ColorUtil.tintDrawables(tvSwitch, arrowDrawableColor);
        setSummarySuffix(!isDayMode);
    }

    @Override
    public void onBindViewHolder(ContentCard model, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(model, relatedData);
        titleView.onBindData(model);
        String dateStr = model.date;
        // The date is expected as yyyy-MM-dd HH:mm:ss. %tb gives the month name in the Chinese
        // locale, %td gives a two-digit day, and %tR gives 24-hour hours:minutes.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(dateStr);
            month = String.format(Locale.CHINA,"%tb", date);
            day = String.format("%td", date);
            time = String.format("%tR", date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The first 11 characters are the date plus the space that follows it. If they match the
        // nearest earlier content card, only the dot shows. For the first item the position is -1,
        // the lookup returns an empty string, and the date block shows.
        String lastDate = getLastItemDate(getAdapterPosition() - 1);
        if (!TextUtils.isEmpty(lastDate) && !TextUtils.isEmpty(model.date) && model.date.length() >= 11 && lastDate.equals(model.date.substring(0, 11))) {
            showDateOrLabel(false);
        } else {
            showDateOrLabel(true);
        }
        tvDay.setText(day);
        tvMonth.setText(month);
        tvTime.setText(time);
        // Cancelling also fires the end listener, so a pending collapse hides the summary before
        // the bind sets its visibility.
        if (animator != null) {
            animator.cancel();
        }
        tvSummary.getLayoutParams().height = summaryLayoutHeight;
        tvSummary.setText(model.summary);
        tvLabel.setText(model.source);
        // Runs after the fresh summary is set, so the suffix is appended exactly once.
        checkNightMode();
        showOrHideSummary(false);
        hTmp = 0;
    }

    // Returns the day prefix (first 11 characters of the date) of the nearest earlier content card.
    public final String getLastItemDate(int position) {
        // Walks backward and skips non-content cards and cards with a date shorter than 11
        // characters; if nothing qualifies, it returns an empty string.
        while (position >= 0) {
            Card last = actionHelper.accessOtherCardInList(position);
            if (last instanceof ContentCard) {
                if (!TextUtils.isEmpty(last.date) && last.date.length() >= 11) {
                    return last.date.substring(0, 11);
                }
            }
            position--;
        }
        return "";
    }

    public final void showDateOrLabel(boolean isShowDate) {
        if (isShowDate) {
            llDateLayout.setVisibility(View.VISIBLE);
            ivDot.setVisibility(View.GONE);
        } else {
            llDateLayout.setVisibility(View.GONE);
            ivDot.setVisibility(View.VISIBLE);
        }
    }

    public final void showOrHideSummary(boolean withAnimation) {
        Drawable arrowDrawable;
        // The helper holds the per-card state, so a recycled holder shows the state of the card it
        // is bound to.
        if (actionHelper.getCardViewSummaryState(card)) {
            tvSwitch.setText("收起");
            arrowDrawable = getResources().getDrawable(2131234264);
            if (withAnimation) {
                animateIn();
            } else {
                tvSummary.setVisibility(View.VISIBLE);
            }
        } else {
            tvSwitch.setText("展开");
            arrowDrawable = getResources().getDrawable(2131231878);
            if (withAnimation) {
                animateout();
            } else {
                tvSummary.setVisibility(View.GONE);
            }
        }
        // Bounds must be set because setCompoundDrawables draws with the drawable's current
        // bounds.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        tvSwitch.setCompoundDrawables(null, null, arrowDrawable, null);
    }

    public final void animateIn() {
        if (animator != null) {
            animator.cancel();
        }

        if (hTmp == 0) {
            View parent = (View) tvSummary.getParent();
            // Available width is the parent's width minus its padding and the summary's side
            // margins; for example, 1080 minus 30 and 30 of padding gives an AT_MOST width of
            // 1020. The unspecified height lets the text report its full wrapped height.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            if (tvSummary.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tvSummary.getLayoutParams();
                width -= lp.leftMargin + lp.rightMargin;
            }
            tvSummary.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            hTmp = tvSummary.getMeasuredHeight();
        }
        // Grows from 0 to the cached height over 300 ms; the view is made visible at the start so
        // the growth can be seen.
        animator = ValueAnimator.ofInt(0, hTmp).setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                tvSummary.setVisibility(View.VISIBLE);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvSummary.getLayoutParams().height = (int) animation.getAnimatedValue();
                tvSummary.requestLayout();
            }
        });
        animator.start();
    }

    public final void animateout() {
        if (animator != null) {
            animator.cancel();
        }

        if (hTmp == 0) {
            // If nothing has been measured yet, the height from the last layout pass is used as
            // the starting point.
            hTmp = tvSummary.getMeasuredHeight();
        }
        animator = ValueAnimator.ofInt(hTmp, 0).setDuration(300);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden only at the end, so the shrinking stays visible. A cancel
                // also reaches this listener.
                tvSummary.setVisibility(View.GONE);
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvSummary.getLayoutParams().height = (int) animation.getAnimatedValue();
                tvSummary.requestLayout();
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        if (v == itemView) {
            // The summary animates only when the helper reports that the state actually changed.
            if (actionHelper.collapseOrExtendSummary(card)) {
                showOrHideSummary(true);
            }
        } else if (v.getId() == 2131366809) {
            titleView.changeReadState(true);
            super.onClick(v);
        }
    }

    // Appends the suffix text to the summary and colors its first four characters.
    public final void setSummarySuffix(boolean isNightMode){
        // Appends a string resource to the current summary text and colors the 4 characters
        // starting at the old length; a 20-character summary gets the span over 20 to 24.
        // EXCLUSIVE_INCLUSIVE extends the span to text inserted at its end.
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(tvSummary.getText() + getResources().getString(2131886569));
        int color = getResources().getColor(isNightMode ? 2131101096 : 2131101095);
        spanTxt.setSpan(new ForegroundColorSpan(color),
                tvSummary.getText().toString().length(),
                tvSummary.getText().toString().length() + 4,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvSummary.setText(spanTxt);
    }
}

/*
 * Shows one entry of a timeline of short news flashes: a date header or a dot, the time, a source
 * label, and a summary that can be collapsed or expanded. setItemData binds a ContentCard, parses
 * its timestamp and compares its day with the nearest earlier content card in the list to decide
 * between header and dot. Whether the summary is shown is held by the action helper per card; this
 * view only reads that state and animates the summary height between zero and its measured height.
 * Night mode changes recolor the expand arrow and the source suffix appended to the summary.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.wellatro.news.R;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.KuaiXunActionHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KuaiXunCardView extends NewsBaseCardView {

    public final Context mContext;

    public YdImageView ivDot;
    public YdLinearLayout llDateLayout;
    public YdLinearLayout llContentLayout;

    public YdTextView tvDay;
    public YdTextView tvMonth;
    public YdTextView tvSummary;
    public YdTextView tvTime;
    public YdTextView tvLabel;
    public YdTextView tvSwitch;
    public YdView divideLine;
    /**
     * Last parsed month, day and time strings; a failed parse leaves the previous values in place.
     */
    public String month = "";
    public String day = "";
    public String time = "";

    public ValueAnimator animator;

    /**
     * Cached full summary height used as the animation end point; zero means it must be measured
     * again, and setItemData resets it on each bind.
     */
    public int hTmp;
    /**
     * Optional; while it is null, card taps do nothing, the summary stays collapsed and every card
     * shows its date header.
     */
    public KuaiXunActionHelper mKuaixunActionHelper;

    public KuaiXunCardView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public final void initView() {
        View.inflate(mContext, R.layout.kuaixun_card_view_item, this);
        ivDot = (YdImageView) findViewById(R.id.imgDot);
        llDateLayout = (YdLinearLayout) findViewById(R.id.llDate);
        llContentLayout = (YdLinearLayout) findViewById(R.id.llContent);
        tvDay = (YdTextView) findViewById(R.id.tvDay);
        tvMonth = (YdTextView) findViewById(R.id.tvMonth);
        tvSummary = (YdTextView) findViewById(R.id.tvSummary);
        tvSummary.setOnClickListener(this);
        tvTime = (YdTextView) findViewById(R.id.tvTime);
        tvLabel = (YdTextView) findViewById(R.id.tvLabel);
        tvSwitch = (YdTextView) findViewById(R.id.tvSwitch);
        divideLine = (YdView) findViewById(R.id.divider);
    }

    public void setKuaiXunActionHelper(KuaiXunActionHelper helper) {
        mKuaixunActionHelper = helper;
    }

    @Override
    public void onNightModeChanged(boolean isNightMode) {
        // The suffix is appended to the shown text, so the plain summary is set back first.
        if (mCard != null) {
            tvSummary.setText(mCard.summary);
        }
        checkNightMode();
    }

    public final void checkNightMode() {
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        // Tints the arrow drawables on tvSwitch with a color chosen for the current mode.
        int colorId = (isNightMode ? R.color.textfont_11 : R.color.gray_8);
        ColorUtil.tintDrawables(tvSwitch, getContext().getResources().getColor(colorId));
        setSummarySuffix(isNightMode);
    }

    public void setItemData(ListViewItemData cardlistItemData, boolean enableShowFeedback, int cardPos, int viewPos) {
        setItemData(cardlistItemData, enableShowFeedback, cardPos);
        setPosition(viewPos);
        ContentCard c = mCard = (ContentCard) cardlistItemData.data;
        String date = c.date;
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = mFormat.parse(date);
            // Month is the abbreviated month name for the China locale, day is two digits, and
            // time is 24-hour hours and minutes, so a clock part of 09:05:00 yields "09:05".
            month = String.format(Locale.CHINA, "%tb", date1);
            day = String.format("%td", date1);
            time = String.format("%tR", date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first 11 characters are the date part plus the following space; if the nearest
        // earlier content card has the same prefix only a dot is shown, otherwise the date header.
        // A missing earlier date, or a date on this card shorter than 11 characters, always shows
        // the header.
        String lastDate = getLastItemDate(viewPos - 1);
        if (TextUtils.isEmpty(lastDate) || TextUtils.isEmpty(mCard.date) || mCard.date.length() < 11) {
            showDateOrLabel(true);
        } else {
            if (lastDate.equals(mCard.date.substring(0, 11))) {
                showDateOrLabel(false);
            } else {
                showDateOrLabel(true);
            }
        }
        tvDay.setText(day);
        tvMonth.setText(month);
        tvTime.setText(time);
        tvSummary.setText(c.summary);
        tvLabel.setText(mCard.source);
        // Runs after the summary text is set because it appends the source suffix to whatever the
        // summary holds.
        checkNightMode();

        // Binding snaps to the stored state without animation, and hTmp is cleared so the next
        // toggle measures this card's summary.
        showOrHideSummary(false);
        hTmp = 0;
    }

    /**
     * Walks back from position to index 0 and returns the 11-character date prefix of the first
     * content card with a usable date, skipping other card types and empty or short dates. Returns
     * an empty string when there is no helper or no such card.
     */
    public final String getLastItemDate(int position) {
        if (mKuaixunActionHelper == null) return "";
        for (int i = position; i >= 0; i--) {
            Card card = mKuaixunActionHelper.accessOtherCardInList(i);
            if (card instanceof ContentCard) {
                String date = card.date;
                if (TextUtils.isEmpty(date) || date.length() < 11) {
                    continue;
                }
                return card.date.substring(0, 11);
            }
        }
        return "";
    }

    public final void showDateOrLabel(boolean isDate) {
        if (isDate) {
            llDateLayout.setVisibility(VISIBLE);
            ivDot.setVisibility(GONE);
        } else {
            llDateLayout.setVisibility(GONE);
            ivDot.setVisibility(VISIBLE);
        }
    }

    public final void showOrHideSummary(boolean isWithAnimator) {
        // A missing helper counts as collapsed.
        boolean isShowSummary = mKuaixunActionHelper != null && mKuaixunActionHelper.getCardViewSummaryState(mCard);
        final Drawable drawable;
        if (isShowSummary) {
            // The label and arrow describe the state: the top arrow while the summary is shown,
            // the bottom arrow while it is hidden.
            tvSwitch.setText("收起");
            drawable = mContext.getResources().getDrawable(R.drawable.detail_arrow_top);
            if (isWithAnimator) {
                animateIn();
            } else {
                tvSummary.setVisibility(View.VISIBLE);
            }
        } else {
            tvSwitch.setText("展开");
            drawable = mContext.getResources().getDrawable(R.drawable.detail_arrow_bottom);
            if (isWithAnimator) {
                animateout();
            } else {
                tvSummary.setVisibility(View.GONE);
            }
        }
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSwitch.setCompoundDrawables(null, null, drawable, null);
    }

    public final void animateIn() {
        // Cancelling any running animation first keeps two animators from writing the summary
        // height at once.
        if (animator != null) {
            animator.cancel();
        }
        // Measured once per bind and reused for both directions, so the expand target equals the
        // height a collapse starts from.
        if (hTmp == 0)
            hTmp = tvSummary.getMeasuredHeight();
        animator = ValueAnimator.ofInt(0, hTmp).setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible as the animation starts so the growing height is drawn; animateout
                // hides the view only once it reaches zero.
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
        if (hTmp == 0)
            hTmp = tvSummary.getMeasuredHeight();
        animator = ValueAnimator.ofInt(hTmp, 0).setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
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
        if (v == this) {
            // A tap on the card flips the stored state through the helper, and the view re-renders
            // with animation only when the helper returns true.
            if (mKuaixunActionHelper != null && mKuaixunActionHelper.collapseOrExtendSummary(mCard)) {
                showOrHideSummary(true);
            }
        } else if (v.getId() == R.id.tvSummary) {
            // Summary taps run the base handling first, then open the document and record the
            // open.
            super.onClick(v);
            if (mKuaixunActionHelper != null) {
                mKuaixunActionHelper.openDoc(mCard);
                mKuaixunActionHelper.reportOpenDoc(mCard);
            }
        }
    }

    private void setSummarySuffix(boolean isNightMode) {
        // Appends the source suffix string resource to the current summary text and colors it by
        // mode.
        SpannableStringBuilder builder = new SpannableStringBuilder(tvSummary.getText() + mContext.getResources().getString(R.string.source_kuaixun));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(isNightMode ? R.color.textfont_2 : R.color.textfont_1));
        // The color span covers the four characters right after the original text, so for a
        // 20-character summary it spans indices 20 to 24.
        builder.setSpan(colorSpan, tvSummary.getText().toString().length(),
                tvSummary.getText().toString().length() + 4,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvSummary.setText(builder);
    }
}

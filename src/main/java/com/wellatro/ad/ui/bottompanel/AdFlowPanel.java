/*
 * Draws the bottom strip for feed ads that are not content templates. It inflates its own layout,
 * which callers reach through getView. onBindActionHelper supplies the feedback listener, and
 * onBindData binds a card, wires the share button and refreshes the views. Source text, tag and
 * count are filled at once. The date waits for a layout pass, because whether it fits depends on
 * the measured widths of the panel, tag and source. Picking a dislike reason asks the listener to
 * remove the ad, releases the video view and reports the reasons.
 */
package com.wellatro.ad.ui.bottompanel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.feed.AdBottomPanelHelper;
import com.wellatro.ad.ui.feed.AdFeedBackListener;
import com.wellatro.ad.ui.feed.badfeedback.AdBadFeedbackHelper;
import com.wellatro.ad.ui.feed.badfeedback.AdBadFeedbackReason;
import com.wellatro.ad.ui.widget.IAdBottomPanelView;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.video.VideoManager;

public class AdFlowPanel extends YdLinearLayout implements IAdBottomPanelView {

    public TextView mTag;
    public TextView txtSource;
    public TextView txtCount;
    public TextView mDate;
    public ImageView mThirdAdLogo;

    /**
     * Null until onBindActionHelper runs; the share click, the feedback button visibility and the
     * removal callback all check it first.
     */
    public AdFeedBackListener mFeedBackListener;

    public View mShareBtn;
    public View fbButton;
    public AdvertisementCard mAdCard;
    public View rootView;
    public View panel;

    public AdFlowPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdFlowPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdFlowPanel(Context context, AdvertisementCard card) {
        super(context);
        this.mAdCard = card;
        initWidget();
    }

    @Override
    public View getView() {
        // Returns the inflated layout rather than this object, so the caller must place this view
        // to show the strip.
        return rootView;
    }

    public final void initWidget() {

        // Chosen from the card, so the card constructor assigns mAdCard before calling initWidget.
        rootView = AdBottomPanelHelper.getPanelLayout(getContext(), mAdCard);
        panel = rootView.findViewById(R.id.bottom_ad_panel);
        mShareBtn = rootView.findViewById(R.id.shareBtn);
        mTag = (TextView) rootView.findViewById(R.id.tag);
        txtSource = (TextView) rootView.findViewById(R.id.source);
        txtCount = (TextView) rootView.findViewById(R.id.txtCount);
        mDate = (TextView) rootView.findViewById(R.id.date);
        fbButton = rootView.findViewById(R.id.btnToggle);
        if (fbButton != null) {
            fbButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    handleShowFeedbackView(rootView, fbButton);
                }
            });
        }
    }

    @Override
    public void onBindData(AdvertisementCard adCard, boolean needDefaultPadding) {
        this.mAdCard = adCard;
        if (mShareBtn != null) {
            // The click reads mAdCard when it fires, so it shares whichever card was bound last.
            mShareBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFeedBackListener != null)
                        mFeedBackListener.onClickAdCardShare(mAdCard);
                }
            });
        }

        if (fbButton != null && mFeedBackListener != null) {
            // Applied only when a listener is already set, so onBindActionHelper must come before
            // onBindData. INVISIBLE keeps the button's space, unlike GONE.
            fbButton.setVisibility(mFeedBackListener.allowBadFeedback() ? VISIBLE : INVISIBLE);
        }
        setCommonData();
    }

    public void setCommonData() {
        // One size shared by the source, the date and the tag text (the tag drops to 9 on the old
        // theme).
        final float bottomPanelSize = FontUtil.getAdjustFixedFontSize(12);

        if (txtSource != null) {
            txtSource.setTextSize(bottomPanelSize);
            // Video-channel type-2 cards keep the layout's own source color and also skip the
            // whole tag block below.
            if (!AdBottomPanelHelper.useVideoChannel2Type(mAdCard)) {
                txtSource.setTextColor(getResources().getColor(R.color.ad_tag_text_ns));
            }
            txtSource.setText("");
            if (!TextUtils.isEmpty(mAdCard.getSource()) && !TextUtils.isEmpty(mAdCard.getSource().trim())) {
                txtSource.setText(mAdCard.getSource());
            }
        }

        if (panel != null) {
            // Deferred because hideDateView compares against view widths, which are 0 until the
            // first layout pass. Each setCommonData call adds a new listener.
            panel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mDate != null) {
                        mDate.setTextSize(bottomPanelSize);
                        if (hideDateView()) {
                            mDate.setVisibility(GONE);
                        } else {
                            mDate.setVisibility(VISIBLE);
                            mDate.setText(TimeUtil.convertNewsListTime(mAdCard.date, getContext(), 0L));
                        }
                    }

                    // The listener removes itself after its first run, so the date check happens
                    // once per bind; the removal method was renamed in API 16.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        panel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        panel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

        if (!AdBottomPanelHelper.useVideoChannel2Type(mAdCard)) {
            if (mTag != null) {
                if (mAdCard.noAdTag) {
                    mTag.setVisibility(GONE);
                    if (txtSource != null)
                        txtSource.setPadding(0, txtSource.getPaddingTop(), txtSource.getPaddingRight(), txtSource.getPaddingBottom());
                } else {
                    mTag.setVisibility(VISIBLE);
                    if (txtSource != null)
                        txtSource.setPadding(((int) (9 * DensityUtil.getScaledDensity())), txtSource.getPaddingTop(), txtSource.getPaddingRight(), txtSource.getPaddingBottom());
                    // The default tag text is stored back into the card, so it is non-empty on
                    // later binds.
                    mAdCard.adTag = TextUtils.isEmpty(mAdCard.adTag) ? getResources().getString(R.string.ad_default_tag) : mAdCard.adTag;
                    mTag.setText(mAdCard.adTag);
                    mTag.setTextSize(bottomPanelSize);
                    mTag.setTextColor(getTagColor());

                    if (AdExperimentConfig.useNewUiTheme()) {
                        mTag.setPadding(0, 0, 0, 0);
                        ViewGroup.LayoutParams params = mTag.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        mTag.setLayoutParams(params);
                    } else {
                        // On the old theme this replaces the shared size set just above.
                        mTag.setTextSize(FontUtil.getAdjustFixedFontSize(9));
                    }

                    setTagBackground();
                }
            }
        }

        if (txtCount != null) {
            // mutuallyCount wins when non-empty; otherwise actionDescription is used, and if both
            // are empty the view is removed with GONE.
            String countText = !TextUtils.isEmpty(mAdCard.mutuallyCount) ? mAdCard.mutuallyCount : mAdCard.actionDescription;
            if (!TextUtils.isEmpty(countText)) {
                txtCount.setText(countText);
                txtCount.setVisibility(VISIBLE);
            } else {
                txtCount.setVisibility(GONE);
            }
        }

        //如果广告是腾讯广告
        if (ThirdAdData.isTencentAd(mAdCard) && mThirdAdLogo != null) {
            mThirdAdLogo.setVisibility(VISIBLE);
            mThirdAdLogo.setImageResource(R.drawable.ad_tencent_logo);
        } else if (ThirdAdData.isBaiDuAd(mAdCard) && mThirdAdLogo != null) {
            mThirdAdLogo.setVisibility(VISIBLE);
            mThirdAdLogo.setImageResource(R.drawable.ad_baidu_logo);
        } else if (mThirdAdLogo != null) {
            mThirdAdLogo.setVisibility(GONE);
        }
    }

    public void setTagBackground() {
        Drawable tagDrawable = getResources().getDrawable(R.drawable.ad_dynamic_tag).mutate();
        GradientDrawable tagDynamiv = (GradientDrawable) tagDrawable;
        if (AdExperimentConfig.useNewUiTheme()) {
            //端内设置无背景
            tagDynamiv = null;
        } else {
            tagDynamiv.setStroke(1, getTagColor());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mTag.setBackground(tagDynamiv);
        } else {
            mTag.setBackgroundDrawable(tagDynamiv);
        }
    }

    /**
     * Hides the date when the card has none, or when the formatted text plus a 10 dp margin is
     * wider than the space left. Example: density 2 and glyph widths summing to 60 px give 80 px;
     * a 300 px panel minus a 40 px tag and a 200 px source leaves 60, so the date is hidden.
     */
    public boolean hideDateView() {
        if (TextUtils.isEmpty(mAdCard.date)) {
            return true;
        }

        boolean empty = true;
        String date = TimeUtil.convertNewsListTime(mAdCard.date, getContext(), 0L);
        // If the formatted date comes back null or empty, empty stays true and the date is hidden.
        if (date != null && !date.isEmpty()) {
            float dateWidth = DensityUtil.getDensity() * 10;//10dp margin
            Paint paint = mDate.getPaint();
            float[] widths = new float[date.length()];
            paint.getTextWidths(date, widths);
            for (int i = 0; i < date.length(); i++) {
                dateWidth = dateWidth + widths[i];
            }
            empty = dateWidth > getDateRestWidth();
        }
        return empty;
    }

    /**
     * Panel width minus the tag and source widths. It is 0 with no panel, so any date with a
     * positive width is then hidden.
     */
    public float getDateRestWidth() {
        if (panel == null) {
            return 0;
        }

        float temp = panel.getWidth();
        if (mTag != null) {
            temp -= mTag.getWidth();
        }
        if (txtSource != null) {
            temp -= txtSource.getWidth();
        }
        return temp;
    }

    @SuppressWarnings("deprecation")
    public int getTagColor() {
        int color;

        if (NightModeConfig.getInstance().getNightMode()) {
            color = getResources().getColor(R.color.ad_other_text_nt);
        } else {
            color = getResources().getColor(R.color.ad_other_text);
        }
        if (!TextUtils.isEmpty(mAdCard.flagColor)) {
            try {
                color = Color.parseColor(mAdCard.flagColor);
            } catch (Exception e) {
                Log.e("AdvertisementLog", "Can't parse color : " + mAdCard.flagColor + " for AdCard " + mAdCard);
            }
        }
        return color;
    }

    @Override
    public void onBindActionHelper(AdFeedBackListener mFeedBackListener, AdActionHelper mActionHelper) {
        this.mFeedBackListener = mFeedBackListener;
    }

    /**
     * originView is the inflated rootView, so the listener receives the same view that getView
     * hands out.
     */
    public void handleShowFeedbackView(final View originView, View btnToggle) {
        new AdBadFeedbackHelper()
                .showBadFeedbackWindow(getContext(), mAdCard, btnToggle, new OnBadFeedbackReasonListener<AdBadFeedbackReason>() {
                    @Override
                    public void onReason(AdBadFeedbackReason reason) {
                        if (mFeedBackListener != null) {
                            mFeedBackListener.removeAd(originView, mAdCard);
                        }
                        // Runs for every chosen reason, even when no listener removed the ad.
                        VideoManager.getInstance().hideAndReleaseVideoView();
                        if (reason.isReasonGiven()) {
                            AdvertisementUtil.reportDislikeEvent(mAdCard, reason.getSelectedReasons(), reason.getSelectedReasonsCode());
                        }
                    }
                });
    }

}

/*
 * Draws the bottom strip of a content-template ad. The card constructor stores the card and then
 * inflates the layout. onBindData swaps in a new card and refreshes every child view through
 * setCommonData: source text, action description, ad tag, third-party logo and feedback button.
 * The tag's color comes from the card's flagColor or a night-mode-aware resource. Tapping the
 * feedback button opens a dislike window; a chosen reason marks the ad deleted, posts a
 * ContentAdFeedbackEvent and reports the reasons when any were given.
 */
package com.wellatro.ad.ui.bottompanel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.ui.event.ContentAdFeedbackEvent;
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
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;

import org.greenrobot.eventbus.EventBus;

public class AdContentPanel extends YdLinearLayout implements IAdBottomPanelView {

    /**
     * Looked up in initWidget. Any of these stays null when the inflated layout lacks that id,
     * which is why setCommonData checks each one before use.
     */
    public TextView mTag;
    public TextView txtSource;
    public TextView txtCount;
    public TextView mDate;
    public ImageView mThirdAdLogo;


    public View mShareBtn;
    public View fbButton;
    /**
     * Replaced on every onBindData. setCommonData, getTagColor and the feedback callback read it
     * without a null check, so a card must be bound before they run.
     */
    public AdvertisementCard mAdCard;
    public View rootView;
    public View panel;

    public AdContentPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdContentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdContentPanel(Context context, AdvertisementCard card) {
        super(context);
        this.mAdCard = card;
        // Must come after mAdCard is assigned, because the layout is chosen from the card.
        initWidget();
    }

    public final void initWidget() {

        rootView = AdBottomPanelHelper.getContentPanelLayout(getContext(), this, mAdCard);
        panel = rootView.findViewById(R.id.bottom_ad_panel);
        mShareBtn = rootView.findViewById(R.id.shareBtn);
        mTag = (TextView) rootView.findViewById(R.id.tag);
        txtSource = (TextView) rootView.findViewById(R.id.source);
        txtCount = (TextView) rootView.findViewById(R.id.txtCount);
        mThirdAdLogo = (ImageView) rootView.findViewById(R.id.third_ad_logo);
        mDate = (TextView) rootView.findViewById(R.id.date);
        fbButton = rootView.findViewById(R.id.btnToggle);
        // The click handler reads mAdCard when it runs, so it always acts on the most recently
        // bound card.
        if (fbButton != null) {
            fbButton.setOnClickListener(new OnClickListener() {
                public void onClick(View arg0) {
                    handleShowFeedbackView(fbButton);
                }
            });
        }
    }

    @Override
    public void onBindData(AdvertisementCard adCard, boolean needDefaultPadding) {
        this.mAdCard = adCard;
        setCommonData();
    }

    /**
     * Returns true only for the listed template codes; with no card the template is -1, which
     * matches none. For example, 104 gives true and 105 gives false.
     */
    public final boolean supportFeedback() {
        int template = mAdCard == null ? -1 : mAdCard.getTemplate();
        return template == 103
                || template == 104
                || template == 121
                || template == 122
                || template == 124
                || template == 125
                || template == 126
                || template == 131
                || template == 140;
    }

    @Override
    public void onBindActionHelper(AdFeedBackListener mFeedBackListener, AdActionHelper mActionHelper) {

    }

    /**
     * Resets and refills each present child view from mAdCard, so a reused panel does not keep
     * values from a previous card.
     */
    public void setCommonData() {
        if (fbButton != null) {
            if (supportFeedback()) {
                fbButton.setVisibility(VISIBLE);
            } else {
                fbButton.setVisibility(GONE);//not support feedback
            }
        }


        if (txtSource != null) {
            txtSource.setTextSize(FontUtil.getAdjustFixedFontSize(11));
            // Cleared first; a source made only of whitespace, such as "  ", trims to empty and
            // leaves the view blank.
            txtSource.setText("");
            if (!TextUtils.isEmpty(mAdCard.getSource()) && !TextUtils.isEmpty(mAdCard.getSource().trim())) {
                txtSource.setText(mAdCard.getSource());
            }
        }

        if (txtCount != null) {
            if (!TextUtils.isEmpty(mAdCard.actionDescription)) {
                String actionDescription = mAdCard.actionDescription;
                txtCount.setText(actionDescription);
                txtCount.setVisibility(VISIBLE);
            } else {
                // Only the text is cleared here, so the view keeps whatever visibility it had
                // before.
                txtCount.setText("");
            }
        }

        if (mTag != null) {
            if (mAdCard.noAdTag) {
                mTag.setVisibility(GONE);
                // With the tag hidden, the source starts flush left; otherwise it gets 9
                // scaled-density units, e.g. 27 px at a scaled density of 3.
                if (txtSource != null)
                    txtSource.setPadding(0, txtSource.getPaddingTop(), txtSource.getPaddingRight(), txtSource.getPaddingBottom());
            } else {
                mTag.setVisibility(VISIBLE);
                if (txtSource != null)
                    txtSource.setPadding(((int) (9 * DensityUtil.getScaledDensity())), txtSource.getPaddingTop(), txtSource.getPaddingRight(), txtSource.getPaddingBottom());
                // The default tag text is written back into the card, so later binds of the same
                // card see a non-empty adTag.
                mAdCard.adTag = TextUtils.isEmpty(mAdCard.adTag) ? rootView.getResources().getString(R.string.ad_default_tag) : mAdCard.adTag;
                mTag.setText(mAdCard.adTag);
                // Under the new UI theme the tag is 11-size text with no padding, wrapping its
                // width and filling the strip's height; otherwise it uses size 9.
                if (AdExperimentConfig.useNewUiTheme()) {
                    mTag.setTextSize(FontUtil.getAdjustFixedFontSize(11));
                    mTag.setPadding(0, 0, 0, 0);
                    ViewGroup.LayoutParams params = mTag.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mTag.setLayoutParams(params);
                } else {
                    mTag.setTextSize(FontUtil.getAdjustFixedFontSize(9));
                }
                setTagBackground();

                // -1 is opaque white as an ARGB int, so a tag color of exactly white leaves the
                // current text color in place.
                if (getTagColor() != -1) {
                    mTag.setTextColor(getTagColor());
                }
            }
        }
        //如果广告是腾讯广告
        if (ThirdAdData.isTencentAd(mAdCard) && mThirdAdLogo != null) {
            // The Tencent check runs first, so the Baidu branch is reached only when the Tencent
            // check fails; if neither matches, the logo is hidden.
            mThirdAdLogo.setVisibility(VISIBLE);
            mThirdAdLogo.setImageResource(R.drawable.ad_tencent_logo);
        } else if (ThirdAdData.isBaiDuAd(mAdCard) && mThirdAdLogo != null) {
            mThirdAdLogo.setVisibility(VISIBLE);
            mThirdAdLogo.setImageResource(R.drawable.ad_baidu_logo);
        } else if (mThirdAdLogo != null) {
            mThirdAdLogo.setVisibility(GONE);
        }
    }

    /**
     * mutate() gives this view its own drawable state, so setting the stroke does not change other
     * users of the same resource. Under the new theme the background is removed by setting it to
     * null.
     */
    public void setTagBackground() {
        Drawable tagDrawable = getResources().getDrawable(R.drawable.ad_dynamic_tag).mutate();
        // The cast assumes the resource is a shape that inflates to a GradientDrawable; any other
        // drawable type would throw here.
        GradientDrawable tagDynamiv = (GradientDrawable) tagDrawable;
        if (AdExperimentConfig.useNewUiTheme()) {
            //端内设置无背景
            tagDynamiv = null;
        } else {
            tagDynamiv.setStroke(1, getTagColor());
        }

        // setBackground exists from API 16; older devices need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mTag.setBackground(tagDynamiv);
        } else {
            mTag.setBackgroundDrawable(tagDynamiv);
        }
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

    /**
     * The window is anchored to the tapped button. The callback fires once the user picks a
     * reason.
     */
    public void handleShowFeedbackView(View btnToggle) {
        new AdBadFeedbackHelper()
                .showBadFeedbackWindow(btnToggle.getContext(), mAdCard, btnToggle, new OnBadFeedbackReasonListener<AdBadFeedbackReason>() {
                    @Override
                    public void onReason(AdBadFeedbackReason reason) {
                        // Adds the ad's id to the impression manager's deleted list and posts the
                        // event for whoever removes the card. The dislike report goes out only
                        // when the user actually gave a reason.
                        AdImpressionManager.getInstance().addToDeletedAdList(Long.valueOf(mAdCard.getAid()));
                        EventBus.getDefault().post(new ContentAdFeedbackEvent(mAdCard));
                        if (reason.isReasonGiven()) {
                            AdvertisementUtil.reportDislikeEvent(mAdCard, reason.getSelectedReasons(), reason.getSelectedReasonsCode());
                        }

                    }
                });
    }
}

/*
 * Binds feed ad cards to their item views: title, source, tag, date, count badge and ad-network
 * logo come from the AdvertisementCard, and subclasses fill in type-specific content through
 * displayAdsData. The constructor runs init, which looks up views, sets up the optional click mask
 * and registers for font-size changes. Attach registers with EventBus and adds two view-tree
 * listeners, one for exposure reporting and one for deferred download-button binding; detach
 * removes them through destroy. onTouch records touch coordinates and times, and onClick reports
 * the view and then opens the landing page with that data through one reused AdActionHelper.
 */
package com.wellatro.ad.ui.feed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.umsdk.UmSdkManager;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.terra.BaseViewHolderWithExtraData;
import com.wellatro.video.VideoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdBaseViewHolder extends BaseViewHolderWithExtraData<AdvertisementCard, AdFeedBackListener> implements View.OnClickListener, View.OnTouchListener, IAdCardAction, FontUtil.OnFontSizeChangeListener {


    /**
     * Read once in init; it stays false in edit mode.
     */
    public boolean mbNightMode;

    public TextView mTitle;
    public TextView mDate;
    public TextView mTag;
    public View panel;
    /**
     * Null until the first onBindViewHolder. setCommonData, hideDateView and getTagColor
     * dereference it without checks, so they must only run after a bind.
     */
    public AdvertisementCard mAdCard;
    public TextView txtSource;
    public View middleDivider;

    public View mBottomContainer;
    /**
     * Panel type now inflated in mBottomContainer. Each bind compares it with the card's type, so
     * the panel is rebuilt only when the type changes.
     */
    public int mPanelType = AdBottomPanelHelper.PANEL_DEFAULT;

    public View mShareBtn;
    public TextView txtCount;
    public AdDownloadBtnWrapper mAdDownloadBtn;

    public boolean isImmersive;
    public ImageView mThirdAdLogo;

    /**
     * Positions are in pixels relative to the view that got the touch. They keep -999 until a down
     * or up event is seen, and getClickData passes them on unchanged.
     */
    public int downX = -999, downY = -999, upX = -999, upY = -999;
    /**
     * Wall-clock milliseconds of the last down and up events.
     */
    public long startTime, endTime;

    /**
     * When true, setCommonData sets only the tag's text and visibility and keeps its size, color
     * and background from the layout.
     */
    public boolean mKeepDefaultTag;

    /**
     * Makes the download button bind at most once between destroy calls. showItemData or the
     * scroll listener sets it, and destroy clears it.
     */
    public boolean mBindDownloadData;

    /**
     * Default used in edit mode, where init does not read the scaled density.
     */
    public float mDisplayDensity = 2f;
    public View mAdViewMask;
    public View.OnClickListener outClickListener;
    /**
     * Holds the requested noMask value when _active runs before the item has a height; the global
     * layout listener replays it through active.
     */
    public boolean maskActive;
    /**
     * Gate for active(boolean); only active(boolean, boolean) changes it.
     */
    public boolean maskEnable;
    public AdActionHelper mActionHelper;
    public AdFeedBackListener mFeedBackListener;

    /**
     * Stored as a view tag under R.id.ad_view_report so code holding only itemView can reach it.
     * It holds the bound card and sends its view and exposure reports.
     */
    public ViewReportManager viewReportManager;

    public AdBaseViewHolder(ViewGroup parent, int layoutID) {
        super(parent, layoutID);
        init();
    }

    public final void init() {
        viewReportManager = new ViewReportManager();
        itemView.setTag(R.id.ad_view_report, viewReportManager);
        // Edit mode (layout preview) skips the global config lookups and keeps the field defaults.
        if (!itemView.isInEditMode()) {
            mbNightMode = NightModeConfig.getInstance().getNightMode();
            mDisplayDensity = DensityUtil.getScaledDensity();
        }

        // Hidden whatever the layout says.
        middleDivider = findViewById(R.id.middleDivider);
        if (middleDivider != null) {
            middleDivider.setVisibility(View.GONE);
        }

        mAdViewMask = findViewById(R.id.ad_mask);
        if (mAdViewMask != null) {
            // A mask click makes the card active with noMask true, which hides the mask once laid
            // out. It then forwards the click to any outside listener.
            mAdViewMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    active(true);
                    if (outClickListener != null) {
                        outClickListener.onClick(view);
                    }
                }
            });
        }
        mTitle = (TextView) findViewById(R.id.title);
        mThirdAdLogo = (ImageView) findViewById(R.id.third_ad_logo);
        mBottomContainer = findViewById(R.id.bottom_ad_panel);
        // These widgets are looked up here and again after each panel swap, because the swap
        // replaces the views the fields point at.
        initBottomPanelWidgets();
        // -1: no padding adjustment, 2: sub view padding, otherwise card view padding
        int adjustPaddingType = getAdjustPaddingType();
        // Subclasses choose the mode by overriding getAdjustPaddingType; the base returns 1, which
        // takes the card-padding branch.
        if (adjustPaddingType == 2) {
            AdFeedUiController.getInstance().adjustCardSubViewPadding(itemView);
        } else if (adjustPaddingType != -1) {
            AdFeedUiController.getInstance().adjustCardViewPadding(itemView);
        }
        // After this, font-size changes resize only the title.
        FontUtil.addFontSizeChangeListener(this);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The check avoids registering twice. Registering also delivers any pending sticky
        // IBaseAdEvent to onEventMainThread at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both listeners are re-added on every attach. Each removes itself after its first
        // qualifying callback, and destroy removes them on detach.
        itemView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        itemView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        destroy();
    }

    public void destroy() {
        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        // Reset so the next bind after reattach binds the download button again.
        mBindDownloadData = false;
        // Cancels pending delayed view reports so they do not fire for a detached item.
        viewReportManager.cancelAllAdViewEvent();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mActionHelper != null) {
            mActionHelper.destroy();
        }
    }

    public boolean canAutoPlay() {
        // The network type string is compared case-insensitively with "wifi".
        boolean isWifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
        // True only when a card is bound and asks for autoplay, no other ad is autoplaying, and
        // the device is on Wi-Fi or playback without Wi-Fi is allowed.
        return mAdCard != null
                && mAdCard.videoAutoPlay
                && !VideoManager.getInstance().isAdAutoPlayingForAd()
                && (isWifi || VideoManager.getInstance().isListenVideoEvenNoWifi());
    }

    @Override
    @CallSuper
    public void onBindViewHolder(AdvertisementCard card, AdFeedBackListener listener) {
        // On the first bind the comparison is against PANEL_DEFAULT, so a card with a different
        // panel type builds its panel here.
        if (mPanelType != AdBottomPanelHelper.getPanelType(card)) {
            addPanelViewToContainer(card);
        }
        // When a reused holder gets a different ad (by aid), pending view events for the old ad
        // are cancelled. The first bind skips this because mAdCard is still null.
        if (mAdCard != null && mAdCard.getAid() != card.getAid()) {
            viewReportManager.cancelAllAdViewEvent();
        }

        mAdCard = card;
        mFeedBackListener = listener;
        // The card replaces any plain tag on itemView; the ViewReportManager stays under its own
        // key.
        itemView.setTag(card);
        viewReportManager.setAdCard(mAdCard);
        // Reset on every bind, so a value from an earlier showing does not carry over.
        mAdCard.startAppStoreStatus = -1;

        // Must run after mAdCard is assigned. showItemData then binds the download button and
        // calls the subclass's displayAdsData.
        setCommonData();
        showItemData();

        if (mShareBtn != null) {
            // The listener reads mAdCard when clicked, so it always shares the card bound at that
            // moment.
            mShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFeedBackListener != null) {
                        mFeedBackListener.onClickAdCardShare(mAdCard);
                    }
                }
            });
        }

        // onTouch returns false, so after the coordinates are recorded the click still reaches
        // onClick.
        itemView.setOnClickListener(this);
        itemView.setOnTouchListener(this);
        UmSdkManager.umDisplayImp(itemView, mAdCard);
    }

    public final void addPanelViewToContainer(AdvertisementCard card) {
        // Only a FrameLayout container gets its content replaced. Otherwise the method just
        // records the type and looks up the widgets again.
        if (mBottomContainer instanceof FrameLayout) {
            ((FrameLayout) mBottomContainer).removeAllViews();
            View panelView = AdBottomPanelHelper.getPanelLayout(getContext(), card);
            ((FrameLayout) mBottomContainer).addView(panelView);
            // Panel taps also go through onTouch and onClick, so their coordinates are relative to
            // the panel view, not itemView.
            mBottomContainer.setOnClickListener(this);
            mBottomContainer.setOnTouchListener(this);
        }
        mPanelType = AdBottomPanelHelper.getPanelType(card);
        // The old panel's widgets were removed, so the fields are pointed at the new panel's
        // views.
        initBottomPanelWidgets();
    }

    public void initBottomPanelWidgets() {
        // Any of these may be null when the current layout lacks the id, so each user checks for
        // null.
        panel = findViewById(R.id.bottom_ad_panel);

        mShareBtn = findViewById(R.id.shareBtn);
        mTag = (TextView) findViewById(R.id.tag);
        txtSource = (TextView) findViewById(R.id.source);
        txtCount = (TextView) findViewById(R.id.txtCount);
        mDate = (TextView) findViewById(R.id.date);
    }

    @Override
    public void onFontSizeChange() {
        if (mTitle != null) {
            mTitle.setTextSize(FontUtil.getListTextSize());
        }
    }

    public void active(boolean noMask) {
        if (maskEnable) {
            _active(noMask);
        }
    }

    /**
     * Sets the gate and then always applies the state, even when enable is false.
     */
    public void active(boolean noMask, boolean enable) {
        maskEnable = enable;
        _active(noMask);
    }

    public void setImmersive() {
        isImmersive = true;
    }

    /**
     * Switches the title and source to fixed colors, then shows or hides the mask.
     */
    public final void _active(boolean noMask) {

        if (mTitle instanceof YdTextView) {
            ((YdTextView) mTitle).addStableAttrs(2L);
            mTitle.setTextColor(getResources().getColor(R.color.ad_title_nt));
        }
        if (txtSource instanceof YdTextView) {
            ((YdTextView) txtSource).addStableAttrs(2L);
            txtSource.setTextColor(getResources().getColor(R.color.ad_tag_text_ns));
        }

        // The mask is created or shown only after the item has a nonzero height, because a created
        // mask takes that height. Before that, the request is stored in maskActive for the layout
        // listener.
        if (itemView != null && itemView.getHeight() != 0) {
            // A mask is built here only when the layout has none and the root is a
            // ConstraintLayout; with any other root no mask appears.
            if (mAdViewMask == null && itemView instanceof ConstraintLayout) {
                mAdViewMask = new View(getContext());
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemView.getHeight());
                mAdViewMask.setLayoutParams(params);
                mAdViewMask.setBackgroundColor(getResources().getColor(R.color.transparent));
                mAdViewMask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        active(true);
                        if (outClickListener != null) {
                            outClickListener.onClick(view);
                        }
                    }
                });
                ((ConstraintLayout) itemView).addView(mAdViewMask);
            }
            // noMask true hides the mask; false shows it over the card.
            showMask(!noMask);
        } else {
            maskActive = noMask;
        }
    }

    public void showMask(boolean show) {
        if (mAdViewMask == null) {
            return;
        }
        if (show) {
            mAdViewMask.setVisibility(View.VISIBLE);
        } else {
            mAdViewMask.setVisibility(View.GONE);
        }
    }


    public void addOutClickListener(View.OnClickListener listener) {
        this.outClickListener = listener;
    }

    public void setCommonData() {
        // Base size of 12, scaled by the user's font setting. It is final so the deferred layout
        // listener can use it.
        final float bottomPanelSize = FontUtil.getAdjustFixedFontSize(12.0f);
        if (mTitle != null) {
            mTitle.setTextSize(FontUtil.getListTextSize());
            // The title falls back to the summary; if both are empty, the title view is hidden.
            if (!TextUtils.isEmpty(((Card) mAdCard).title)) {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(((Card) mAdCard).title);
            } else if (!TextUtils.isEmpty(mAdCard.summary)) {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(mAdCard.summary);
            } else {
                mTitle.setVisibility(View.GONE);
            }
        }

        if (txtSource != null) {
            txtSource.setTextSize(getSourceTextSize());
            if (isVideoChannelView() && !AdBottomPanelHelper.useVideoChannel2Type(mAdCard)) {
                txtSource.setTextColor(getResources().getColor(R.color.ad_tag_text_ns));
            }
            // Cleared first so a reused holder does not keep the previous card's source. A
            // whitespace-only source stays blank.
            txtSource.setText("");
            if (!TextUtils.isEmpty(mAdCard.getSource()) && !TextUtils.isEmpty(mAdCard.getSource().trim())) {
                txtSource.setText(mAdCard.getSource());
            }
        }
        if (panel != null) {
            // Date handling waits for layout because hideDateView measures the panel, tag and
            // source widths, which are zero before layout. The listener removes itself after one
            // run.
            panel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mDate != null) {
                        mDate.setTextSize(bottomPanelSize);
                        if (isVideoChannelView()) {
                            mDate.setTextColor(getResources().getColor(R.color.ad_tag_text_ns));
                        }
                        if (hideDateView()) {
                            mDate.setVisibility(View.GONE);
                        } else {
                            mDate.setVisibility(View.VISIBLE);
                            mDate.setText(TimeUtil.convertNewsListTime(mAdCard.date, getContext(), 0));
                        }
                    }
                    // The older removal method is the only one available before API 16.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        panel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        panel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }


        // Tag handling is skipped for video-channel-2 panels.
        if (!AdBottomPanelHelper.useVideoChannel2Type(mAdCard) && mTag != null) {
            if (mAdCard.noAdTag) {
                mTag.setVisibility(View.GONE);
                if (txtSource != null) {
                    // With no tag, the source starts flush left. With a tag it gets a gap of 9
                    // times the scaled density, for example 27 px at density 3.
                    txtSource.setPadding(0, txtSource.getPaddingTop(), txtSource.getPaddingRight(), txtSource.getPaddingBottom());
                }
            } else {
                mTag.setVisibility(View.VISIBLE);
                if (txtSource != null) {
                    int leftPadding = (int) (9.0f * DensityUtil.getScaledDensity());
                    txtSource.setPadding(leftPadding, txtSource.getPaddingTop(), txtSource.getPaddingRight(), txtSource.getPaddingBottom());
                }
                if (TextUtils.isEmpty(mAdCard.adTag)) {
                    // The default text is written back into the card, so later binds of the same
                    // card see it as set.
                    mAdCard.adTag = getResources().getString(R.string.ad_default_tag);
                }
                mTag.setText(mAdCard.adTag);
                if (!mKeepDefaultTag) {
                    mTag.setTextSize(bottomPanelSize);
                    mTag.setTextColor(getTagColor());

                    // In the new UI theme the tag fills the panel height with no padding, and
                    // setTagBackground clears its border. Otherwise it uses a size based on 9 and
                    // a stroked background.
                    if (AdExperimentConfig.useNewUiTheme()) {
                        mTag.setPadding(0, 0, 0, 0);
                        ViewGroup.LayoutParams lp = mTag.getLayoutParams();
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        mTag.setLayoutParams(lp);
                    } else {
                        mTag.setTextSize(FontUtil.getAdjustFixedFontSize(9));
                    }
                    setTagBackground();
                }
            }
        }

        if (txtCount != null) {
            // mutuallyCount wins over actionDescription; with neither set, the badge is hidden.
            String badge = "";
            if (!TextUtils.isEmpty(mAdCard.mutuallyCount)) {
                badge = mAdCard.mutuallyCount;
            } else if (!TextUtils.isEmpty(mAdCard.actionDescription)) {
                badge = mAdCard.actionDescription;
            }
            if (!TextUtils.isEmpty(badge)) {
                txtCount.setText(badge);
                txtCount.setVisibility(View.VISIBLE);
            } else {
                txtCount.setVisibility(View.GONE);
            }
        }

        // Show Third Ad Logo
        if (ThirdAdData.isTencentAd(mAdCard) && mThirdAdLogo != null) {
            mThirdAdLogo.setVisibility(View.VISIBLE);
            mThirdAdLogo.setImageResource(R.drawable.ad_tencent_logo);
        } else if (ThirdAdData.isBaiDuAd(mAdCard) && mThirdAdLogo != null) {
            mThirdAdLogo.setVisibility(View.VISIBLE);
            mThirdAdLogo.setImageResource(R.drawable.ad_baidu_logo);
        } else if (mThirdAdLogo != null) {
            mThirdAdLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the date when it is empty, formats to empty, or does not fit. It also hides a date
     * that fits when isVideoChannelView is true.
     */
    public boolean hideDateView() {
        if (TextUtils.isEmpty(mAdCard.date)) {
            return true;
        }
        boolean hideView = true;
        String dateStr = TimeUtil.convertNewsListTime(mAdCard.date, getContext(), 0);
        if (dateStr != null && !dateStr.isEmpty()) {
            // 10 dp of slack is added to the measured width. At density 2 a date whose glyphs
            // measure 80 px needs at least 100 px of room.
            float len = DensityUtil.getDensity() * 10.0f;
            Paint paint = mDate.getPaint();
            float[] measuredWidth = new float[dateStr.length()];
            paint.getTextWidths(dateStr, measuredWidth);
            for (int i = 0; i < dateStr.length(); i++) {
                len += measuredWidth[i];
            }
            // The room is the panel width minus the tag and source widths, from getDateRestWidth.
            hideView = len > getDateRestWidth();
            if (!hideView) {
                hideView = isVideoChannelView();
            }
        }
        return hideView;
    }

    public float getSourceTextSize() {
        boolean fitForward = AdBottomPanelHelper.useVideoChannel2Type(mAdCard);
        // Video-channel-2 panels use 14, others 12, both scaled by the user's font setting.
        float baseSize = fitForward ? 14 : 12.0f;
        return FontUtil.getAdjustFixedFontSize(baseSize);
    }

    public boolean isVideoChannelView() {
        // Subclasses return true to switch source, date and tag colors and always hide the date.
        return false;
    }

    public int getAdjustPaddingType() {
        // Return value is read once in init: -1 skips padding, 2 adjusts sub-view padding,
        // anything else adjusts card padding.
        return 1;
    }

    public float getDateRestWidth() {
        // With no panel the room is 0, so any non-empty date is hidden.
        if (panel == null) {
            return 0.0f;
        }

        float rest = panel.getWidth();
        rest = (mTag != null ? (rest - mTag.getWidth()) : rest);
        return (txtSource != null ? (rest - txtSource.getWidth()) : rest);
    }

    public void setTagBackground() {
        final Resources resources = getResources();
        // mutate() gives this tag its own drawable state, so changing the stroke color does not
        // affect other views using the same resource.
        GradientDrawable background = (GradientDrawable) resources
                .getDrawable(R.drawable.ad_dynamic_tag).mutate();
        if (AdExperimentConfig.useNewUiTheme()) {
            background = null;
        } else {
            // 1-pixel border in the tag color.
            background.setStroke(1, getTagColor());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mTag.setBackground(background);
        } else {
            mTag.setBackgroundDrawable(background);
        }
    }

    public int getTagColor() {
        // Order of precedence: day or night color, then the video-channel color, then the card's
        // flagColor when it parses. For example, "#FF0000" gives red.
        int color = NightModeConfig.getInstance().getNightMode() ? getResources()
                .getColor(R.color.ad_other_text_nt) : getResources().getColor(
                R.color.ad_other_text);
        if (isVideoChannelView()) {
            color = getResources().getColor(R.color.ad_tag_text_ns);
        }

        if (!TextUtils.isEmpty(mAdCard.flagColor)) {
            try {
                color = Color.parseColor(mAdCard.flagColor);
            } catch (Exception e) {
                // On a parse failure the error is logged and the color chosen earlier is kept.
                Log.e("AdvertisementLog", "Can't parse color : " + mAdCard.flagColor
                        + " for AdCard " + mAdCard);
            }
        }

        return color;
    }

    public void showItemData() {
        // This and the scroll listener are the two places that bind the button, each at most once
        // per flag reset. Only this path sets the page to "feed".
        if (mAdDownloadBtn != null && mAdCard != null && !mBindDownloadData) {
            mAdDownloadBtn.bindData(mAdCard, viewReportManager);
            mAdDownloadBtn.setPage("feed");
            mBindDownloadData = true;
        }

        // Runs on every bind, after the common fields are filled.
        displayAdsData();
    }

    @Override
    public void onClick(View v) {
        // The view is reported before launch, so a click records exposure even if the layout
        // listener did not.
        doViewNSReport();
        launchActivity();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                startTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                endTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
        // The touch is not consumed, so normal click handling still takes place.
        return false;
    }

    @Override
    public void doViewNSReport() {
        // Runs four reports on the shared manager, in this order.
        viewReportManager.reportAdViewEvent();
        viewReportManager.reportThirdAdViewEvent();
        viewReportManager.doViewReport();
        viewReportManager.doTencentViewReport();
    }

    @Override
    public void launchActivity() {
        // Does nothing before a card is bound. Third-party ads open through an interceptor built
        // from the same click data; other ads open the regular landing page.
        if (mAdCard != null) {
            if (ThirdAdData.isThirdAd(mAdCard)) {
                getActionHelper(mAdCard).openThirdAdLandingPage(getContext(), ThirdAdInterceptorFactory.getThirdAdInterceptor(getContext(), mAdCard, getClickData()));
            } else {

                getActionHelper(mAdCard).openLandingPage(getContext(), null, getClickData());
            }
        }
    }

    public AllClickParamData getClickData() {
        // Snapshot of the last touch positions and times plus the current itemView size.
        return new AllClickParamData().setDownX(downX).setDownY(downY).setUpX(upX).
                setUpY(upY).setWidth(itemView.getWidth()).setHeight(itemView.getHeight()).
                setStartTime(startTime).setEndTime(endTime);
    }

    @Override
    public AdActionHelper getActionHelper(AdvertisementCard ad) {
        // One helper per holder is reused across binds by swapping its card; destroy releases it
        // on detach.
        if (mActionHelper == null) {
            mActionHelper = AdActionHelper.newInstance(ad);
        } else {
            mActionHelper.setAdCard(ad);
        }
        return mActionHelper;
    }

    public void initImage(YdNetworkImageView thumbnail, String url, int fitSize) {
        // Delegates loading and fitting to the shared image utility.
        AdViewHolderImageUtil.setImageUrl(thumbnail, url, fitSize);
    }

    public void onReceiveDownloadEvent(DownloadEvent event) {
        // The shared helper updates the download button from the event for the bound card.
        AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, mAdDownloadBtn, event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event != null) {
            if (event instanceof DownloadEvent) {
                onReceiveDownloadEvent((DownloadEvent) event);
                // 结束下载事件的生命周期
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    /**
     * Hook for type-specific content, called at the end of each showItemData.
     */
    public abstract void displayAdsData();


    public final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Once the item's top edge is above the bottom of the screen, the download button is
            // bound if not yet done. For example, at screen height 1920 a top of 2000 waits and a
            // top of 1500 binds.
            int listUseFullHeight = DensityUtil.getScreenHeight();
            int[] position = new int[2];
            itemView.getLocationOnScreen(position);
            if (position[1] < listUseFullHeight) {
                if (mAdDownloadBtn != null && mAdCard != null && !mBindDownloadData) {
                    mAdDownloadBtn.bindData(mAdCard, viewReportManager);
                    mBindDownloadData = true;
                }
                // Removed after the first time the item is on screen, so the check does not run on
                // every scroll.
                itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            }
        }
    };

    public final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int[] position = new int[2];
            itemView.getLocationOnScreen(position);

            // Removed at once, so exposure is checked only on the first layout after each attach.
            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            //如果viewReportManager为空，直接返回
            if (viewReportManager == null) {
                return;
            }
            Rect r = new Rect();
            boolean visible = itemView.getGlobalVisibleRect(r);
            // Visible share of the item's height. For example, 120 of 300 px gives 40%, which
            // triggers the delayed view report and events but not the 1000 ms report, which needs
            // more than 50%.
            double viewVisibleHeight = visible ? r.height() : 0;
            double viewTotalHeight = itemView.getMeasuredHeight();
            double percentage = 0;
            if (viewTotalHeight != 0) {
                percentage = (viewVisibleHeight / viewTotalHeight) * 100;
            }

            //超过50%时延迟上报给腾讯
            if (percentage > 50) {
                viewReportManager.doTencentViewDelayReport(1000);
            }

            if (percentage > 0) {
                // The configured expose time is in seconds and is converted to milliseconds here.
                viewReportManager.doViewDelayReport(AdExperimentConfig.getInstance().getViewExposeTime() * 1000);
                viewReportManager.reportAdViewEvent();
                viewReportManager.reportThirdAdViewEvent();
            }
            // Replays a mask request made before layout; active applies it only when maskEnable is
            // set.
            active(maskActive);
        }
    };
}

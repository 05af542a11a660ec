/*
 * Shows, swaps and removes a floating ad view in the bottom-right corner of a host screen, and
 * routes its clicks, closes and view reports. Ad cards arrive through the manager callbacks
 * (showAd, closeAd, changeStatus) or are pulled in startToWork and refreshUI. A JiLi icon card is
 * preferred over the regular buoy card unless its display position is forbidden for the current
 * screen. All paths converge on showAdFromBeginning to build and attach the view, and on
 * closeAd(card, bool) to detach it. The instance state mBuoyAd and mCurrentAdCard, plus three
 * static flags shared across instances, decide whether a new card may appear.
 */
package com.wellatro.ad.buoy;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.ad.JiLi.JiLiIconAd;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.GenericAdActionHelper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.webapp.util.MD5;
import com.wellatro.report.Report;

/**
 * Subclasses supply the container id and the Context; the Context must be an Activity that holds a
 * FrameLayout with that id, or nothing is shown.
 */
public abstract class BuoyAdEntry
implements BuoyAdManager.Callback,
BuoyAd.BuoyAdAction {
    /**
     * Non-null exactly while a view is attached; closeAd(card, bool) resets it, and
     * showAdFromBeginning refuses to run while it is set.
     */
    public BuoyAd mBuoyAd;
    /**
     * The card on screen, used by allowToShow to reject a repeat of the same aid and by replaceAd;
     * closeAd clears it before any other check.
     */
    public AdvertisementCard mCurrentAdCard;
    /**
     * Created on the first non-hongbao click and then reused, with the card swapped in each time.
     */
    public GenericAdActionHelper mAdActionHelper;
    /**
     * Looked up once from the Activity and cached; after that it is only reused.
     */
    public FrameLayout rootLayout;
    /**
     * Static and volatile, so all entries and threads see one value; while set, allowToShow
     * rejects every card and home screens show nothing.
     */
    public static volatile boolean isAudioWorking = false;
    /**
     * Set after showAd accepts a card and cleared when closeAd(card, bool) detaches a view.
     */
    public static volatile boolean isBuoyAdWorking = false;
    /**
     * While set, allowToShow rejects every card and showAdFromBeginning returns on any screen.
     */
    public static volatile boolean isVideoFullWorking = false;

    /**
     * Id of the FrameLayout looked up in the Activity; the view is added to it with bottom-right
     * gravity.
     */
    public abstract int getInsertedFrameLayoutResourceId();

    /**
     * May return null, in which case showAdFromBeginning quietly does nothing.
     */
    public abstract Context getContext();
    /**
     * Ensures the JiLi icon request in startToWork fires only on the first home start of this
     * instance.
     */
    public boolean homeFirstRequest = true;

    /**
     * True whenever a view object exists, which is also the guard every close path checks first.
     */
    public boolean isShow() {
        return this.mBuoyAd != null;
    }

    /**
     * Callback entry that may come off the UI thread, so the work is posted and mBuoyAd is checked
     * again once it runs there.
     */
    @Override
    public void closeAd(final AdvertisementCard advertisementCard) {
        if (this.mBuoyAd == null) {
            return;
        }
        ThreadUtils.post2UI(new Runnable() 

        {
            public void run() {
                if (BuoyAdEntry.this.mBuoyAd == null) {
                    return;
                }
                // Read before closing, because closeAd(card, bool) sets mBuoyAd to null and the
                // home flag would be lost.
                boolean isHome = BuoyAdEntry.this.mBuoyAd.isHome();
                BuoyAdEntry.this.closeAd(advertisementCard, true);
                // Once a JiLi card is dismissed, its manager is cleared and startToWork runs
                // again, so refreshUI can fall back to the regular buoy card.
                if (advertisementCard instanceof JiLiAdCard) {
                    JiLiAdManager.getInstance().clear();
                    BuoyAdEntry.this.startToWork(isHome);
                }
            }
        });
    }

    /**
     * Picks the same card refreshUI would for a home screen, then shows or hides it. Only cards
     * marked hide-on-first react.
     */
    @Override
    public void changeStatus(boolean bl) {
        AdvertisementCard jiliIconCard = JiLiAdManager.getInstance().getIconJiLiAd();
        if (jiliIconCard == null || this.showAdForbiddenPosition(jiliIconCard, true)) {
            jiliIconCard = BuoyAdManager.getInstance().getCurrentAdCard();
        }
        if (jiliIconCard == null) {
            return;
        }
        // The non-short-circuit & evaluates both sides; the result is true only when bl is true
        // and the first-screen pop flag is off.
        boolean show = bl & !AdImpressionManager.getInstance().isPopFirstScreen();
        if (!jiliIconCard.getHideOnFirst()) {
            return;
        }
        this.refreshUI(show, true);
    }

    /**
     * The order matters: shut-down cards are closed and their manager cleared, and audio-triggered
     * cards are closed, all before allowToShow runs. A card is therefore never shown when its own
     * source has shut it down.
     */
    @Override
    public void showAd(AdvertisementCard advertisementCard) {
        boolean isJiLiCard = advertisementCard instanceof JiLiAdCard;
        if (isJiLiCard && JiLiAdManager.isShutDown(advertisementCard)) {
            this.closeAd(advertisementCard, true);
            JiLiAdManager.getInstance().clear();
            return;
        }
        if (!isJiLiCard && BuoyAdManager.isShutDown(advertisementCard)) {
            this.closeAd(advertisementCard, true);
            BuoyAdManager.getInstance().clear();
            return;
        }
        if (BuoyAdEntry.isTriggeredByAudio(advertisementCard)) {
            this.closeAd(advertisementCard, true);
            return;
        }
        // A hide-on-first card waits while the first-screen pop is active, even when allowToShow
        // accepts it.
        boolean hideOnFirst = advertisementCard.getHideOnFirst() && AdImpressionManager.getInstance().isPopFirstScreen();
        if (this.allowToShow(advertisementCard) && !hideOnFirst) {
            // With nothing on screen the card is shown as a home card. Otherwise replaceAd
            // animates the old one out first.
            if (this.mCurrentAdCard == null) {
                this.showAdFromBeginning(advertisementCard, true, true);
            } else {
                this.replaceAd(this.mCurrentAdCard, advertisementCard);
            }
            isBuoyAdWorking = true;
        }
    }

    /**
     * A card whose aid equals this fixed value is closed by showAd instead of shown.
     */
    public static boolean isTriggeredByAudio(AdvertisementCard advertisementCard) {
        return advertisementCard.getAid() == 8080808080L;
    }

    /**
     * Rejects, in order: null; a repeat of the current card (for JiLi cards the aid and tid must
     * both match, for others the aid alone); a hongbao card with an empty did; any card while
     * audio or full-screen video is active; and a regular card while a JiLi card is on screen.
     * After that, JiLi cards always pass and regular cards pass only if the impression manager
     * allows a buoy ad.
     */
    public final boolean allowToShow(AdvertisementCard advertisementCard) {
        boolean isJiLiCard = advertisementCard instanceof JiLiAdCard;
        boolean isHongBaoCard = false;
        if (advertisementCard == null) {
            return false;
        }
        if (isJiLiCard) {
            // getTid() is called on the current card, so a JiLi current card is expected to carry
            // a non-null tid.
            if (this.mCurrentAdCard != null && advertisementCard.getAid() == this.mCurrentAdCard.getAid() && this.mCurrentAdCard.getTid().equals(advertisementCard.getTid())) {
                return false;
            }
        } else if (this.mCurrentAdCard != null && advertisementCard.getAid() == this.mCurrentAdCard.getAid()) {
            return false;
        }
        if (BuoyAdManager.isHongbaoFakedAdvertisementCard(advertisementCard) && TextUtils.isEmpty(CommonBusinessModule.getInstance().getShuzlimDid())) {
            return false;
        }
        if (isAudioWorking) {
            return false;
        }
        if (isVideoFullWorking) {
            return false;
        }
        // A JiLi card can replace a regular one, but not the reverse.
        if (this.mCurrentAdCard instanceof JiLiAdCard && !isJiLiCard) {
            return false;
        }
        if (isJiLiCard) {
            isHongBaoCard = true;
        } else if (AdImpressionManager.getInstance().isAllowShowBuoyAd(advertisementCard)) {
            isHongBaoCard = true;
        }
        return isHongBaoCard;
    }

    /**
     * Registers with both managers before refreshing, so later updates reach showAd and closeAd.
     * Calling it twice registers again, and whether that duplicates depends on the managers.
     */
    public void startToWork(boolean home) {
        BuoyAdManager.getInstance().registerCallback(this);
        JiLiAdManager.getInstance().registerCallback(this);
        // The JiLi icon ad is requested only on the first home start; later starts reuse whatever
        // the manager already holds.
        if (this.homeFirstRequest && home) {
            this.homeFirstRequest = false;
            JiLiAdManager.getInstance().requestJiLiIconAd(false, null);
        }
        this.refreshUI(true, home);
    }

    /**
     * Unregisters first so no callback can reattach the view, then refreshUI(false, …) removes it
     * without animation.
     */
    public void stopWork(boolean isHome) {
        BuoyAdManager.getInstance().unRegisterCallback(this);
        JiLiAdManager.getInstance().unRegisterCallback(this);
        this.refreshUI(false, isHome);
    }

    /**
     * Card choice: the JiLi icon card unless absent or forbidden here, else the buoy manager's
     * current card. With a card, it is shown on start unless hide-on-first applies on home,
     * otherwise closed. With no card, any leftover view is removed.
     */
    public final void refreshUI(boolean isStartToWork, boolean isHome) {
        AdvertisementCard jiliIconCard = JiLiAdManager.getInstance().getIconJiLiAd();
        if (jiliIconCard == null || this.showAdForbiddenPosition(jiliIconCard, isHome)) {
            jiliIconCard = BuoyAdManager.getInstance().getCurrentAdCard();
        }
        if (jiliIconCard != null) {
            boolean hideOnFirst = isHome && jiliIconCard.getHideOnFirst() && AdImpressionManager.getInstance().isPopFirstScreen();
            if (isStartToWork && !hideOnFirst) {
                this.showAdFromBeginning(jiliIconCard, true, isHome);
            } else {
                this.closeAd(jiliIconCard, false);
            }
        } else if (this.mBuoyAd != null) {
            this.closeAd(null, false);
        }
    }

    /**
     * Position 2 is barred on home and position 1 off home; any other value, or a null card, is
     * allowed. Example: a card with position 1 on home gives false and may show.
     */
    public final boolean showAdForbiddenPosition(AdvertisementCard advertisementCard, boolean isHome) {
        if (advertisementCard != null) {
            if (isHome && advertisementCard.getDisplayPosition() == 2) {
                return true;
            }
            if (!isHome && advertisementCard.getDisplayPosition() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized so two callers cannot both pass the mBuoyAd null check and attach two views.
     * Every failed check returns quietly and leaves mCurrentAdCard untouched.
     */
    public final synchronized void showAdFromBeginning(AdvertisementCard advertisementCard, boolean bl, boolean isHome) {
        if (this.showAdForbiddenPosition(advertisementCard, isHome)) {
            return;
        }
        if (!(advertisementCard instanceof JiLiAdCard) && !AdImpressionManager.getInstance().isAllowShowBuoyAd(advertisementCard)) {
            return;
        }
        if (isHome) {
            // On home the view appears only when the current group id equals "g181", ignoring
            // case.
            if (!"g181".equalsIgnoreCase(CommonBusinessModule.getInstance().currentGroupFromId)) {
                return;
            }
            if (isAudioWorking) {
                return;
            }
        }
        if (isVideoFullWorking) {
            return;
        }
        if (this.mBuoyAd != null) {
            return;
        }
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        // A context that is not an Activity makes the cast throw; the exception is caught, the
        // root stays null and the call returns.
        if (this.rootLayout == null) {
            try {
                this.rootLayout = (FrameLayout)((Activity)context).findViewById(this.getInsertedFrameLayoutResourceId());
            }
            catch (Exception exception) {
                this.rootLayout = null;
                return;
            }
        }
        if (this.rootLayout == null) {
            return;
        }
        // JiLiIconAd is created for JiLi cards and BuoyAd for all others; the ad receives this
        // entry as its action handler for clicks and closes.
        if (this.mBuoyAd == null) {
            if (advertisementCard instanceof JiLiAdCard) {
                this.mBuoyAd = new JiLiIconAd(context, (JiLiAdCard)advertisementCard, this, isHome);
            } else {
                this.mBuoyAd = new BuoyAd(context, advertisementCard, this, isHome);
            }
        }
        // A view that failed to build is dropped at once, so isShow stays false and a later call
        // can try again.
        if (this.mBuoyAd.getView() == null) {
            this.mBuoyAd = null;
            return;
        }
        DisplayMetrics dm = AdvertisementModule.getApplicationContext().getResources().getDisplayMetrics();
        // The right margin follows font scale: 14 at scaledDensity 3.0 gives 42 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.rightMargin = (int)(dm.scaledDensity * 14.0f);
        // The bottom margin uses the DensityUtil dp conversion instead of the font scale used for
        // the right margin.
        layoutParams.bottomMargin = DensityUtil.dp2px(9.0f);
        // The grow-in animation from 10% to full size runs only for non-JiLi views, only on home,
        // only when bl is set, and never for template 38.
        if (!(this.mBuoyAd instanceof JiLiIconAd) && advertisementCard.getTemplate() != 38 && bl && isHome) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
            scaleAnimation.setAnimationListener(new Animation.AnimationListener(){

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setDuration(300L);
            this.mBuoyAd.getView().setAnimation(animationSet);
        }
        this.rootLayout.addView(this.mBuoyAd.getView(), layoutParams);
        // Only regular cards record a buoy impression with the impression manager; JiLi cards are
        // tracked by the hasReportView flag below.
        if (!(advertisementCard instanceof JiLiAdCard)) {
            AdImpressionManager.getInstance().setShowBuyoAd();
        }
        // A JiLi card reports its view once for its lifetime through hasReportView. Regular cards
        // report only while the static allowToSendViewEvent is true, and the report clears that
        // flag.
        if (advertisementCard instanceof JiLiAdCard) {
            if (!((JiLiAdCard)advertisementCard).hasReportView) {
                ((JiLiAdCard)advertisementCard).hasReportView = true;
                this.displayAd(advertisementCard);
                new Report.Builder(2501).card(6619).submit();
            }
        } else if (BuoyAdManager.allowToSendViewEvent) {
            this.displayAd(advertisementCard);
            BuoyAdManager.allowToSendViewEvent = false;
        }
        // Set only after the view is attached, so a rejected card never becomes current.
        this.mCurrentAdCard = advertisementCard;
    }

    /**
     * Clears mCurrentAdCard even when no view exists, so allowToShow no longer treats the old card
     * as a repeat. The view is detached only when both it and the root exist.
     */
    public final void closeAd(AdvertisementCard advertisementCard, boolean bl) {
        this.mCurrentAdCard = null;
        if (this.mBuoyAd == null) {
            return;
        }
        if (this.rootLayout == null || this.mBuoyAd.getView() == null) {
            return;
        }
        // The shrink animation starts, and in the same step the view is hidden and removed from
        // the root.
        if (bl) {
            // Shrinks to nothing about the view's center over 300 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
            scaleAnimation.setAnimationListener(new Animation.AnimationListener(){

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setDuration(300L);
            this.mBuoyAd.getView().startAnimation(animationSet);
            this.mBuoyAd.getView().setVisibility(View.GONE);
            this.rootLayout.removeView(this.mBuoyAd.getView());
        } else {
            this.mBuoyAd.getView().setVisibility(View.GONE);
            this.rootLayout.removeView(this.mBuoyAd.getView());
        }
        // Reached only after a removal; a view-less mBuoyAd left by an early return above stays
        // set and keeps blocking showAdFromBeginning.
        this.mBuoyAd = null;
        isBuoyAdWorking = false;
    }

    /**
     * The forbidden check uses the home flag of the ad being replaced, but the new card is always
     * shown as a home card.
     */
    public final void replaceAd(AdvertisementCard advertisementCard, AdvertisementCard advertisementCard2) {
        if (this.mBuoyAd != null && this.showAdForbiddenPosition(advertisementCard2, this.mBuoyAd.isHome())) {
            return;
        }
        this.closeAd(this.mCurrentAdCard, true);
        this.showAdFromBeginning(advertisementCard2, true, true);
    }

    /**
     * Hongbao cards open the ad web view with a signed URL. Every other card goes through
     * GenericAdActionHelper and notifies the module's status listener.
     */
    @Override
    public void clickAd(AdvertisementCard advertisementCard) {
        if (advertisementCard == null) {
            return;
        }
        // An empty generated URL or a missing root aborts the click, because no navigation context
        // exists.
        if (BuoyAdManager.isHongbaoFakedAdvertisementCard(advertisementCard)) {
            String string = HongBaoUrlGenerator.generate(advertisementCard);
            if (TextUtils.isEmpty(string)) {
                return;
            }
            if (this.rootLayout == null) {
                return;
            }
            Context context = this.rootLayout.getContext();
            ARouterWrapper.getInstance().build("/m/adwebview").withString("url", string).withString("webview_toolbar_type", "bottom").navigation(context);
        } else {
            // One helper per entry: the first click creates it, and later clicks only swap the
            // card.
            if (this.mAdActionHelper == null) {
                this.mAdActionHelper = new GenericAdActionHelper(advertisementCard);
            } else {
                this.mAdActionHelper.setAdCard(advertisementCard);
            }
            if (this.rootLayout != null) {
                Context context = this.rootLayout.getContext();
                // JiLi clicks submit the 2502 report and mark the icon ad clicked before opening
                // the JiLi page; regular cards open their landing page.
                if (advertisementCard instanceof JiLiAdCard) {
                    new Report.Builder(2502).card(6619).submit();
                    JiLiAdManager.getInstance().setIconJiLiAdClicked((JiLiAdCard)advertisementCard, 1, ((JiLiAdCard)advertisementCard).toastEntities);
                    this.mAdActionHelper.openJiLiPage(context, 1);
                } else {
                    this.mAdActionHelper.openLandingPage(context);
                }
            }
            // The listener is notified even when rootLayout is null and no page was opened.
            IBuoyAdStatusListener iBuoyAdStatusListener = AdvertisementModule.getInstance().getBuoyStatusListener();
            if (iBuoyAdStatusListener != null) {
                iBuoyAdStatusListener.clickBuyoAd(advertisementCard);
            }
        }
    }

    /**
     * User-initiated close: removes the view with animation, then clears the owning manager. A
     * JiLi close restarts work so the buoy card can take its place; a regular close records the
     * close time with the impression manager.
     */
    @Override
    public void clickClose(AdvertisementCard advertisementCard) {
        if (this.mBuoyAd == null) {
            return;
        }
        // Captured before closeAd nulls mBuoyAd, for the restart below.
        boolean isHome = this.mBuoyAd.isHome();
        this.closeAd(advertisementCard, true);
        boolean isJiLiCard = advertisementCard instanceof JiLiAdCard;
        if (isJiLiCard) {
            JiLiAdManager.getInstance().clear();
            this.startToWork(isHome);
        }
        if (!isJiLiCard) {
            BuoyAdManager.getInstance().clear();
            AdImpressionManager.getInstance().setCloseBuoyAdTs(advertisementCard);
        }
        // Debug builds show a prompt. Only non-hongbao cards send the "close" event through
        // AdvertisementUtil.
        if (BuoyAdManager.isHongbaoFakedAdvertisementCard(advertisementCard)) {
            if (CommonBusinessModule.getInstance().isDebugBuild()) {
                CustomizedToastUtil.showPrompt("\u53d1\u9001\u7ea2\u5305\u7684\u5173\u95ed\u4e8b\u4ef6", true);
            }
        } else {
            if (CommonBusinessModule.getInstance().isDebugBuild()) {
                CustomizedToastUtil.showPrompt("\u53d1\u9001\u5e7f\u544a\u7684\u5173\u95ed\u4e8b\u4ef6", true);
            }
            AdvertisementUtil.reportEvent(advertisementCard, "close", true);
        }
        IBuoyAdStatusListener iBuoyAdStatusListener = AdvertisementModule.getInstance().getBuoyStatusListener();
        if (iBuoyAdStatusListener != null) {
            iBuoyAdStatusListener.closeBuyoAd(advertisementCard);
        }
    }

    /**
     * Called from showAdFromBeginning once the view is attached. Hongbao cards skip the view
     * report and raise only the debug prompt and the listener.
     */
    public void displayAd(AdvertisementCard advertisementCard) {
        if (BuoyAdManager.isHongbaoFakedAdvertisementCard(advertisementCard)) {
            if (CommonBusinessModule.getInstance().isDebugBuild()) {
                CustomizedToastUtil.showPrompt("\u53d1\u9001\u7ea2\u5305\u7684\u5c55\u793a\u4e8b\u4ef6", true);
            }
        } else {
            if (CommonBusinessModule.getInstance().isDebugBuild()) {
                CustomizedToastUtil.showPrompt("\u53d1\u9001\u5e7f\u544a\u7684\u5c55\u793a\u4e8b\u4ef6", true);
            }
            AdvertisementUtil.reportViewEvent(advertisementCard);
        }
        IBuoyAdStatusListener iBuoyAdStatusListener = AdvertisementModule.getInstance().getBuoyStatusListener();
        if (iBuoyAdStatusListener != null) {
            iBuoyAdStatusListener.displayBuyoAd(advertisementCard);
        }
    }

    /**
     * Builds the hongbao landing URL from the card's click URL, with device, location and account
     * values plus an MD5 signature over them.
     */
    public static class HongBaoUrlGenerator {

        @Nullable
        public static String generate(AdvertisementCard advertisementCard) {
            // A null card or an empty click URL yields null, which clickAd treats as "do nothing".
            if (advertisementCard != null && !TextUtils.isEmpty(advertisementCard.getClickUrl())) {
                Uri.Builder builder = Uri.parse(advertisementCard.getClickUrl()).buildUpon();
                if (builder == null) {
                    return null;
                }
                // Assumes an active account exists; its utk is added only when non-empty.
                String userId = GlobalDataCache.getInstance().getActiveAccount().utk;
                String androidId = DeviceInfoUtil.getAndroidId();
                String imeId = DeviceInfoUtil.getRealIMEI();
                String macId = DeviceInfoUtil.getMacAddress();
                String distribution = ReportVersionUtil.getChannelName();
                double longitude = LocationUtils.getLongitude();
                double latitude = LocationUtils.getLatitude();
                // Built from the two doubles, so it is never empty. For example, longitude 116.4
                // and latitude 39.9 give "116.4,39.9".
                String lbs = String.valueOf(longitude) + "," + String.valueOf(latitude);
                String timestamp = String.valueOf(TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()));
                String did = CommonBusinessModule.getInstance().getShuzlimDid();
                // The signed string concatenates, without separators, in a fixed order: android
                // id, did, distribution, imei, lbs, mac, "1", timestamp, utk. Empty values are
                // skipped, so both sides must follow the same order.
                StringBuilder builderSign = new StringBuilder();
                if (!TextUtils.isEmpty(androidId)) {
                    builderSign.append(androidId);
                }
                if (!TextUtils.isEmpty(did)) {
                    builderSign.append(did);
                }
                if (!TextUtils.isEmpty(distribution)) {
                    builderSign.append(distribution);
                }
                if (!TextUtils.isEmpty(imeId)) {
                    builderSign.append(imeId);
                }
                if (!TextUtils.isEmpty(lbs)) {
                    builderSign.append(lbs);
                }
                if (!TextUtils.isEmpty(macId)) {
                    builderSign.append(macId);
                }
                // The literal "1" matches the platform query parameter and is always signed, as is
                // the timestamp.
                builderSign.append("1");
                builderSign.append(timestamp);
                if (!TextUtils.isEmpty(userId)) {
                    builderSign.append(userId);
                }
                // Query parameters go in a different order from the signed string, so the
                // signature depends on that concatenation order, not on the order of the query.
                if (!TextUtils.isEmpty(userId)) {
                    builder.appendQueryParameter("utk", userId);
                }
                builder.appendQueryParameter("platform", "1");
                if (!TextUtils.isEmpty(androidId)) {
                    builder.appendQueryParameter("android_id", androidId);
                }
                if (!TextUtils.isEmpty(imeId)) {
                    builder.appendQueryParameter("imei", imeId);
                }
                if (!TextUtils.isEmpty(macId)) {
                    builder.appendQueryParameter("mac_id", macId);
                }
                if (!TextUtils.isEmpty(distribution)) {
                    builder.appendQueryParameter("distribution", distribution);
                }
                if (!TextUtils.isEmpty(lbs)) {
                    builder.appendQueryParameter("lbs", lbs);
                }
                builder.appendQueryParameter("ts", timestamp);
                if (!TextUtils.isEmpty(did)) {
                    builder.appendQueryParameter("did", did);
                }
                // Hashes the UTF-8 bytes of the default charset and appends the result as the
                // signature, the last parameter.
                MD5 md5 = new MD5();
                byte[] finalBytes = builderSign.toString().getBytes();
                md5.write(finalBytes, finalBytes.length);
                String sign = md5.calculateHash();
                builder.appendQueryParameter("signature", sign);
                String result = builder.build().toString();
                builder.build().toString();
                return result;
            }
            return null;
        }
    }

}

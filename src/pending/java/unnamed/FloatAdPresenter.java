/*
 * Shows one floating ad view at the bottom-right of a host activity's container, choosing between
 * a reward (JiLi) card from JiLiAdManager and the best card from AdCardManager. It listens to both
 * managers between onAttach and onDetach; their updates pass through shouldShow and
 * matchesPosition before showAdView builds a FloatAdView or JiLiFloatAdView and adds it, while
 * removeAdView takes it down. floatView and currentCard hold the shown view and card, and the
 * static flags are shared by every presenter. Clicks, closes and exposures are reported to the
 * managers, AdEventReporter and the splash loader, and placeholder cards open a signed click URL
 * in a web view.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.wellatro.ad.buoy.IBuoyAdStatusListener;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.news.util.DeviceInfoUtil;

public abstract class FloatAdPresenter implements AdCardManager.AdCardListener, FloatAdView.FloatAdListener {
    /**
     * Card now on screen; set at the end of showAdView, cleared first thing in removeAdView, and
     * compared against by shouldShow to stop the same card showing twice.
     */
    public AdvertisementCard currentCard;
    /**
     * Cleared by the first onAttach with animation, so reward cards are requested only once per
     * presenter.
     */
    public boolean firstLaunch = true;
    /**
     * Null means nothing is shown; isShowing reads this, and showAdView refuses to add a second
     * view while it is set.
     */
    public FloatAdView floatView;

    /**
     * Static, so one presenter's setting affects all. Suspended blocks first-launch shows and
     * shouldShow; blocked stops every show.
     */
    public static volatile boolean sAdsSuspended = false;
    public static volatile boolean sAdsBlocked = false;
    /**
     * Set after onAdUpdated shows or replaces a card and cleared by removeAdView.
     */
    public static volatile boolean isFloatShown = false;

    /**
     * Looked up once from the host activity through getContainerId and then kept.
     */
    public FrameLayout adContainer;
    /**
     * Reused across clicks; setAdCard points it at the newest card.
     */
    public AdCardClickHandler cardView;

    @Override
    public void onAdLoaded(AdvertisementCard data) {
        // floatView is checked here and again inside the posted task because it can be cleared
        // before the task runs on the UI thread.
        if (floatView == null) return;
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                if (floatView == null) return;
                // Read before removeAdView, which sets floatView to null, and used to re-attach
                // for a JiLi card in the same launch state.
                boolean first = floatView.isFirstLaunch();
                removeAdView(data, true);
                if (data instanceof JiLiAdCard) {
                    JiLiAdManager.getInstance().clearCard();
                    // onAttach registers the listeners again and calls refreshAd, which may show
                    // the next card.
                    onAttach(first);
                }
            }
        });

    }

    @Override
    public void onAdShow(AdvertisementCard data) {
        if (data == null) {
            return;
        }
        // Placeholder cards have no click handler; they open the signed click URL in the in-app
        // web view and skip the loader callback. A card with no click URL yields an empty URL and
        // does nothing.
        if (AdCardManager.isPlaceholderCard(data)) {
            String url = AdUrlBuilder.buildClickUrl(data);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (adContainer != null) {
                Context context = adContainer.getContext();
                Router.getInstance().build("/m/adwebview")
                        .withString("url", url)
                        .withString("webview_toolbar_type", "bottom").navigate(context);
            }
            return;
        }

        if (cardView == null) {
            cardView = new AdCardClickHandler(data);
        } else {
            cardView.setAdCard(data);
        }
        // Reward cards log a click event and tell JiLiAdManager before the handler runs; both
        // branches need the container for a context and do nothing without it, though the loader
        // below is still told.
        if (adContainer != null) {
            Context context = adContainer.getContext();
            if (data instanceof JiLiAdCard) {
                new ActionLogger.EventBuilder(2502)
                        .setPage(6619)
                        .send();
                JiLiAdManager.getInstance().onCardClicked((JiLiAdCard) data, 1,
                        ((JiLiAdCard) data).toastEntities);
                cardView.handleJiLiClick(context, 1);
            } else {
                cardView.clickAd(context);
            }
        }

        IBuoyAdStatusListener loader = AdSplashManager.getInstance().getLoader();
        if (loader != null) {
            loader.clickBuyoAd(data);
        }
    }

    @Override
    public void onAdClosed(final AdvertisementCard data) {
        if (floatView == null) return;
        // Captured before removeAdView nulls floatView.
        final boolean first = floatView.isFirstLaunch();
        removeAdView(data, true);
        if (data instanceof JiLiAdCard) {
            JiLiAdManager.getInstance().clearCard();
            onAttach(first);
        }
        // JiliCard 关闭不会调用到FloatingManager
        if (!(data instanceof JiLiAdCard)) {
            // Other cards expire the card cache and notify FloatingAdManager.
            AdCardManager.getInstance().expireCards();
            FloatingAdManager.getInstance().onBuoyClosed(data);
        }

        // 广告打点上报
        if (AdCardManager.isPlaceholderCard(data)) {
            if (CommonModule.getInstance().isDebugEnv()) {
                ToastUtil.showToast("发送红包的关闭事件", true);
            }
        } else {
            if (CommonModule.getInstance().isDebugEnv()) {
                ToastUtil.showToast("发送广告的关闭事件", true);
            }
            // Only non-placeholder cards send a close event; placeholders get just the debug
            // toast.
            AdEventReporter.reportEventSimple(data, "close", true);
        }
        IBuoyAdStatusListener loader = AdSplashManager.getInstance().getLoader();
        if (loader != null) {
            loader.closeBuyoAd(data);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        AdvertisementCard bestCard;
        // The reward card wins unless its display position rules it out for first launch, in which
        // case the best regular card is used. Visibility is forced off while floating ads are
        // enabled, and only cards that hide on first launch are refreshed; for others visibility
        // changes are ignored.
        AdvertisementCard jiLiAdCard = JiLiAdManager.getInstance().getRewardCard();
        if (jiLiAdCard == null || matchesPosition(jiLiAdCard, true)) {
            bestCard = AdCardManager.getInstance().getBestCard();
        } else {
            bestCard = jiLiAdCard;
        }
        if (bestCard != null) {
            visibility &= !FloatingAdManager.getInstance().isFloatingEnabled();
            if (bestCard.getHideOnFirst()) {
                refreshAd(visibility, true);
            }
        }
    }

    @Override
    public void onAdUpdated(AdvertisementCard data) {
        // Removal cases come first: a reward card tagged as no-ad, a regular no-ad card, or the
        // test card each takes down the view without showing anything.
        if (data instanceof JiLiAdCard && JiLiAdManager.hasNoAdTag(data)) {
            removeAdView(data, true);
            JiLiAdManager.getInstance().clearCard();
            return;
        }
        if (!(data instanceof JiLiAdCard) && AdCardManager.isNoAd(data)) {
            // 通知移除
            removeAdView(data, true);
            AdCardManager.getInstance().expireCards();
            return;
        }
        // hard code 专门屏蔽测试广告
        if (isTestAd(data)) {
            removeAdView(data, true);
            return;
        }
        // Cards that hide on first launch are held back while floating ads are enabled.
        boolean isHideOnFirst = (data.getHideOnFirst() && FloatingAdManager.getInstance().isFloatingEnabled());
        if (!shouldShow(data) || isHideOnFirst) {
            return;
        }
        // With nothing shown the card is shown as a first launch; otherwise replaceAd swaps it in
        // after checking the current view's launch state.
        if (currentCard == null) {
            showAdView(data, true, true);
        } else {
            replaceAd(currentCard, data);
        }

        FloatAdPresenter.isFloatShown = true;
    }

    public static boolean isTestAd(AdvertisementCard data) {
        // Compares against one fixed aid only.
        return data.getAid() == 8080808080L;
    }

    public final boolean shouldShow(AdvertisementCard data) {
        if (data == null) {
            return false;
        }
        // 同一个卡片不能展示两次，但是极理需要比cardId和targetID同时判断
        boolean isJiliCard = data instanceof JiLiAdCard;
        // Regular cards count as repeats by aid alone; reward cards also need a matching tid, so a
        // reward ad with a new target can be shown again.
        if (isJiliCard) {
            if (currentCard != null && data.getAid() == currentCard.getAid()
                    && currentCard.getTid().equals(data.getTid())) {
                return false;
            }
        } else {
            if (currentCard != null && data.getAid() == currentCard.getAid()) {
                return false;
            }
        }

        // Placeholder cards need a scene tag, which buildClickUrl signs and sends as did.
        if (AdCardManager.isPlaceholderCard(data) && TextUtils.isEmpty(CommonModule.getInstance().getSceneTag())) {
            return false;
        }

        // 悬浮插件控制
        if (sAdsSuspended || sAdsBlocked) {
            return false;
        }
        // 极理下不能展示其他广告
        if (currentCard instanceof JiLiAdCard && !isJiliCard) {
            return false;
        }

        // Reward cards skip the FloatingAdManager buoy check that regular cards must pass.
        return isJiliCard || FloatingAdManager.getInstance().canShowBuoy(data);
    }

    public final void removeAdView(AdvertisementCard data, boolean isAnim) {
        // currentCard is cleared even when there is no view to remove, so a later update is not
        // treated as a repeat.
        currentCard = null;
        if (floatView == null) return;
        if (adContainer == null || floatView.getView() == null) return;
        // The animated path starts a 300 ms shrink toward the centre, then hides and removes the
        // view in the same call.
        if (isAnim) {
            Animation animation = new ScaleAnimation(
                    1, 0, 1, 0,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {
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
            animationSet.addAnimation(animation);
            animationSet.setDuration(300L);
            floatView.getView().startAnimation(animationSet);
            floatView.getView().setVisibility(View.GONE);
            adContainer.removeView(floatView.getView());
        } else {
            floatView.getView().setVisibility(View.GONE);
            adContainer.removeView(floatView.getView());
        }
        // Nulling floatView lets showAdView add a new view.
        floatView = null;
        isFloatShown = false;
    }

    public void reportExposure(AdvertisementCard data) {
        // 上报展示打点
        if (AdCardManager.isPlaceholderCard(data)) {
            if (CommonModule.getInstance().isDebugEnv()) {
                ToastUtil.showToast("发送红包的展示事件", true);
            }
        } else {
            if (CommonModule.getInstance().isDebugEnv()) {
                ToastUtil.showToast("发送广告的展示事件", true);
            }
            AdEventReporter.reportViewEvent(data);
        }

        IBuoyAdStatusListener loader = AdSplashManager.getInstance().getLoader();
        if (loader != null) {
            loader.displayBuyoAd(data);
        }

    }

    public boolean isShowing() {
        return floatView != null;
    }

    public abstract Context getHostContext();

    public abstract int getContainerId();

    public final void refreshAd(boolean visibility, boolean isFirst) {
        AdvertisementCard bestCard;
        // Picks a card the same way as onVisibilityChanged but with the given launch state.
        // Example: isFirst true and a reward card with display position 2 falls back to the best
        // regular card.
        AdvertisementCard rewardCard = JiLiAdManager.getInstance().getRewardCard();
        if (rewardCard == null || matchesPosition(rewardCard, isFirst)) {
            bestCard = AdCardManager.getInstance().getBestCard();
        } else {
            bestCard = rewardCard;
        }
        if (bestCard != null) {
            // Showing needs visibility and, on first launch, a card that is not hidden while
            // floating is enabled; otherwise the view is removed without animation.
            boolean isHideOnFirst = (isFirst && bestCard.getHideOnFirst() && FloatingAdManager.getInstance().isFloatingEnabled());
            if (visibility && !isHideOnFirst) {
                showAdView(bestCard, true, isFirst);
            } else {
                removeAdView(bestCard, false);
            }
            return;
        }

        // With no card at all, a leftover view is still cleared.
        if (floatView != null) {
            removeAdView(null, false);
        }
    }

    public final void replaceAd(AdvertisementCard oldCard, AdvertisementCard newCard) {
        // 状态相同的情况下，不应该替换旧广告
        if (floatView != null && matchesPosition(newCard, floatView.isFirstLaunch())) return;
        removeAdView(currentCard, true);
        showAdView(newCard, true, true);
        // showAdView already sets currentCard when it succeeds; this repeats it only when a view
        // exists.
        if (floatView != null) currentCard = newCard;
    }

    // 卡片的展示位置与当前场景不符时返回 true
    public final boolean matchesPosition(AdvertisementCard card, boolean isForFirst) {
        // Display position 2 conflicts with first launch and 1 with later launches; any other
        // value, or a null card, never conflicts. Example: position 1 with isForFirst false
        // returns true and showAdView stops.
        return card != null && ((isForFirst && (card.getDisplayPosition() == 2))
                || (!isForFirst && (card.getDisplayPosition() == 1)));
    }

    public final synchronized void showAdView(final AdvertisementCard data, boolean isAnim, boolean isForFirstLaunch) {
        // Guards run in this order: launch-state conflict, buoy permission for regular cards,
        // channel and suspension on first launch, the global block, then an already shown view.
        if (matchesPosition(data, isForFirstLaunch)) {
            return;
        }

        if (!(data instanceof JiLiAdCard)) {
            if (!FloatingAdManager.getInstance().canShowBuoy(data)) {
                return;
            }
        }
        if (isForFirstLaunch) {
            // First-launch shows require the channel id to equal one fixed value, ignoring case.
            if (!"g181".equalsIgnoreCase(CommonModule.getInstance().channelId)) {
                return;
            }
            if (sAdsSuspended) {
                return;
            }
        }
        if (sAdsBlocked) {
            return;
        }
        if (floatView != null) {
            return;
        }
        Context context = getHostContext();
        if (context == null) return;

        if (adContainer == null) {
            try {
                // The cast fails when the host context is not an Activity; the exception is caught
                // and the method returns without showing.
                adContainer = ((Activity) context).findViewById(getContainerId());
            } catch (Exception e) {
                adContainer = null;
            }
            if (adContainer == null) {
                return;
            }
        }
        // 广告图标
        if (floatView == null) {
            if (data instanceof JiLiAdCard) {
                floatView = new JiLiFloatAdView(context, (JiLiAdCard) data, this, isForFirstLaunch);
            } else {
                floatView = new FloatAdView(context, data, this, isForFirstLaunch);
            }
        }
        // A view that could not build its layout returns null here; floatView is reset so later
        // calls can try again.
        if (floatView.getView() == null) {
            floatView = null;
            return;
        }
        DisplayMetrics metric = AdSplashManager.getAppContext().getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // The right margin scales with font density, e.g. scaledDensity 3.0 gives 42 px, while the
        // bottom margin is 9 dp converted by ScreenUtil.
        params.rightMargin = (int) (14 * metric.scaledDensity);
        params.bottomMargin = ScreenUtil.dipToPx(9.0F);

        // The 0.1-to-1 grow-in runs only for regular views whose template is not 38, when
        // animation is requested on first launch.
        if (!(floatView instanceof JiLiFloatAdView) && data.getTemplate() != 38
                && isAnim && isForFirstLaunch) {
            // 卡片默认入场动画以缩放动画的形式
            Animation animation = new ScaleAnimation(
                    0.1f, 1, 0.1f, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {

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
            animationSet.addAnimation(animation);
            animationSet.setDuration(300L);
            floatView.getView().setAnimation(animationSet);
        }
        adContainer.addView(floatView.getView(), params);
        // Regular cards tell FloatingAdManager the buoy is up.
        if (!(data instanceof JiLiAdCard)) {
            FloatingAdManager.getInstance().showBuoy();
        }
        // report ad's event
        if (data instanceof JiLiAdCard) {
            // Reward cards report their exposure once per card object through hasReportView.
            if (!((JiLiAdCard) data).hasReportView) {
                ((JiLiAdCard) data).hasReportView = true;
                reportExposure(data);
                new ActionLogger.EventBuilder(2501)
                        .setPage(6619)
                        .send();
            }
        } else {
            // Regular cards report only while AdCardManager.enabled is set, and the flag is
            // cleared here, so one exposure is sent until something sets it again.
            if (AdCardManager.enabled) {
                reportExposure(data);
                AdCardManager.enabled = false;
            }
        }

        // Set last, so a show that returned early leaves currentCard unchanged.
        currentCard = data;
    }

    public void onAttach(boolean isAnim) {
        // 前置准备工作，包括注册事件监听
        AdCardManager.getInstance().registerListener(this);
        JiLiAdManager.getInstance().registerListener(this);
        if (firstLaunch) {
            if (isAnim) {
                firstLaunch = false;
                JiLiAdManager.getInstance().requestCards(false, null);
            }
        }
        refreshAd(true, isAnim);
    }

    public void onDetach(boolean isAnim) {
        // 资源清理
        AdCardManager.getInstance().unregisterListener(this);
        JiLiAdManager.getInstance().unregisterListener(this);
        refreshAd(false, isAnim);
    }

    public static class AdUrlBuilder {

        @Nullable
        public static String buildClickUrl(AdvertisementCard data) {
            // Returns null when the card or its click URL is missing. The signature input joins
            // the non-empty values with no separator in a fixed order: android id, scene, channel,
            // IMEI, location, MAC, the platform value 1, the timestamp and the token; changing
            // that order or skipping a value changes the signature.
            if (data == null || TextUtils.isEmpty(data.getClickUrl())) return null;
            Uri.Builder builder = Uri.parse(data.getClickUrl()).buildUpon();
            if (builder == null) {
                return null;
            }
            String token = DataCacheManager.getInstance().getAccount().utkToken;
            String androidId = DeviceInfoUtil.getAndroidId();
            String imei = DeviceInfoUtil.getRealIMEI();
            String macId = DeviceIdProvider3.getMacAddress();
            String distribution = ChannelProvider.getChannel();
            // Longitude and latitude joined by a comma, so this string always holds at least the
            // comma.
            String lbs = new StringBuilder().append(LocationUtils.getLongitude()).append(",").append(LocationUtils.getLatitude()).toString();
            // Timestamp in seconds, sent as ts and signed as the same string.
            long now = DateUtil.toSeconds(System.currentTimeMillis());
            String ts = now + "";
            String scene = CommonModule.getInstance().getSceneTag();
            StringBuilder signBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(androidId)) signBuilder.append(androidId);
            if (!TextUtils.isEmpty(scene)) signBuilder.append(scene);
            if (!TextUtils.isEmpty(distribution)) signBuilder.append(distribution);
            if (!TextUtils.isEmpty(imei)) signBuilder.append(imei);
            if (!TextUtils.isEmpty(lbs)) signBuilder.append(lbs);
            if (!TextUtils.isEmpty(macId)) signBuilder.append(macId);
            signBuilder.append("1").append(ts);
            if (!TextUtils.isEmpty(token)) signBuilder.append(token);
            if (!TextUtils.isEmpty(token)) builder.appendQueryParameter("utk", token);
            builder.appendQueryParameter("platform", "1");
            if (!TextUtils.isEmpty(androidId))
                builder.appendQueryParameter("android_id", androidId);
            if (!TextUtils.isEmpty(imei)) builder.appendQueryParameter("imei", imei);
            if (!TextUtils.isEmpty(macId)) builder.appendQueryParameter("mac_id", macId);
            if (!TextUtils.isEmpty(distribution))
                builder.appendQueryParameter("distribution", distribution);
            if (!TextUtils.isEmpty(lbs)) builder.appendQueryParameter("lbs", lbs);
            builder.appendQueryParameter("ts", ts);
            // The scene tag is sent under the name did.
            if (!TextUtils.isEmpty(scene)) builder.appendQueryParameter("did", scene);
            SignatureHelper signatureHelper = new SignatureHelper();
            byte[] data1 = signBuilder.toString().getBytes();
            signatureHelper.update(data1, data1.length);

            String signature = signatureHelper.sign();
            // Appended last, after every signed value is already in the query.
            builder.appendQueryParameter("signature", signature);

            builder.build().toString();
            return builder.build().toString();
        }
    }

}

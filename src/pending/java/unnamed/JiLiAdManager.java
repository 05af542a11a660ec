/*
 * Process-wide coordinator for a reward-ad flow. It fetches ad cards from the task-center API,
 * pushes the card to display to registered listeners on the main thread, and reports how long the
 * user stayed on an ad to claim a reward. A click goes through setRewardAndToast or
 * setPendingTask, which arm a pending flag. onDwellFinished later consumes that flag and calls
 * reportDwellTime, whose server result leads to a toast or a RewardResultEvent on the EventBus.
 * Card slots, flags, the toast list and the main-looper handler are shared state, and many methods
 * synchronize on the instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.network.QueryMap;
import com.wellatro.network.exception.ApiException;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;

public final class JiLiAdManager {
    /**
     * Listeners get onAdUpdated when the display card changes, and onAdLoaded after a granted
     * reward when no pending card is waiting. The set ignores duplicate registrations.
     */
    public Set<AdCardManager.AdCardListener> listeners = new ArraySet<>();
    /**
     * Bound to the main looper, so delayed toasts run on the UI thread, and each
     * removeCallbacksAndMessages(null) here drops all of them at once.
     */
    public Handler handler;
    /**
     * The card shown to listeners. setCard sets it together with rewardCard, and getDisplayCard
     * and notifyListeners prefer it over fallbackCard.
     */
    public JiLiAdCard primaryCard;
    /**
     * Second choice for display when primaryCard is null. The methods here read and clear it but
     * never assign it.
     */
    public JiLiAdCard fallbackCard;
    /**
     * Card whose dwell time is reported when no task is pending. setCard and setRewardAndToast set
     * it.
     */
    public JiLiAdCard rewardCard;
    /**
     * Most recent position-600 card fetched by loadRewardCard. It is held back while a reward is
     * pending and shown after the dwell report finishes.
     */
    public JiLiAdCard pendingCard;
    /**
     * Card from setPendingTask, which onDwellFinished uses instead of rewardCard while taskPending
     * is set.
     */
    public JiLiAdCard pendingTaskCard;
    public boolean rewardPending;
    /**
     * Must be true for onDwellFinished to report and for flushToasts to schedule. The methods here
     * only ever clear it.
     */
    public boolean active;
    public boolean taskPending;
    public boolean loading;

    public List<JiLiAdCard.ToastEntity> toastList;

    /**
     * Sent as request_source with the dwell report, and set by the last caller of
     * setRewardAndToast or setPendingTask.
     */
    public int requestSource;

    /**
     * Created lazily by getInstance with a double-checked lock, so one instance serves the whole
     * process.
     */
    public static JiLiAdManager instance;

    public JiLiAdManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static JiLiAdManager getInstance() {
        if (instance == null) {
            synchronized (JiLiAdManager.class) {
                if (instance == null) {
                    instance = new JiLiAdManager();
                }
            }
        }

        return instance;
    }

    public void addListener(AdCardManager.AdCardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AdCardManager.AdCardListener listener) {
        listeners.remove(listener);
    }

    /**
     * Null counts as having no tag, so setCard(null) stores null in both card slots and notifies
     * listeners with null.
     */
    public static boolean hasNoAdTag(AdvertisementCard card) {
        if (card == null) {
            return false;
        }

        return card.noAdTag;
    }

    /**
     * Runs on the main thread so that listeners are called there. A card flagged noAdTag wipes all
     * three card slots but is still passed to listeners, while any other card becomes both the
     * display card and the reward card.
     */
    public final void setCard(JiLiAdCard card) {
        CommonModule.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (hasNoAdTag(card)) {
                    clearCards();

                    for (AdCardManager.AdCardListener listener : listeners) {
                        listener.onAdUpdated(card);
                    }

                    return;
                }

                rewardCard = card;
                primaryCard = card;

                for (AdCardManager.AdCardListener listener : listeners) {
                    listener.onAdUpdated(card);
                }
            }
        });
    }

    /**
     * With placeholder set, listeners get a new AdvertisementCard carrying a fixed aid instead of
     * a real card. Otherwise they get primaryCard, else fallbackCard, and nothing when both are
     * null or no listener is registered.
     */
    public synchronized void notifyListeners(final boolean placeholder) {
        CommonModule.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (listeners.size() > 0) {
                    if (placeholder) {
                        AdvertisementCard card = new AdvertisementCard();
                        card.setAid(8080808080L);

                        for (AdCardManager.AdCardListener listener : listeners) {
                            listener.onAdUpdated(card);
                        }
                    } else {
                        if (primaryCard != null) {
                            for (AdCardManager.AdCardListener listener : listeners) {
                                listener.onAdUpdated(primaryCard);
                            }
                        } else if (fallbackCard != null) {
                            for (AdCardManager.AdCardListener listener : listeners) {
                                listener.onAdUpdated(fallbackCard);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears only the card slots, so pending cards, flags, toasts and scheduled callbacks remain,
     * unlike with reset.
     */
    public synchronized void clearCards() {
        primaryCard = null;
        fallbackCard = null;
        rewardCard = null;
    }

    public synchronized void reset() {
        primaryCard = null;
        fallbackCard = null;
        rewardCard = null;
        pendingCard = null;
        pendingTaskCard = null;

        rewardPending = false;
        active = false;
        taskPending = false;
        loading = false;

        toastList = null;

        // Also cancels any toast still scheduled by scheduleToasts.
        handler.removeCallbacksAndMessages(null);
    }

    public AdvertisementCard getDisplayCard() {
        if (primaryCard != null) {
            return primaryCard;
        }

        return fallbackCard;
    }

    public JiLiAdCard getRewardCard() {
        return rewardCard;
    }

    /**
     * Requests positions 611 through 620 in one call as a view action. The position parameter is
     * the array's bracketed text, such as "[611, 612, ...]", and the response's ads object is
     * keyed by each position as a string.
     */
    public synchronized void preloadAds() {
        final int[] positions = {611, 612, 613, 614, 615, 616, 617, 618, 619, 620};
        QueryMap map = new QueryMap();
        map.putSafety("position", Arrays.toString(positions));
        map.putSafety("action", "view");

        ServiceCache.getService(TaskCenterAdApi.class)
                .postAd(map, CommonModule.getInstance().getClientInfo())
                .compose(ResponseTransformers.checkResult())
                .subscribe(new DefaultSubscriber<JSONObject>() {
                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        if (response != null && response.has("ads")) {
                            JSONObject ads = response.optJSONObject("ads");
                            if (ads != null) {
                                for (int i = 0; i < positions.length; i++) {
                                    // Only non-null cards parsed from a position's entry are
                                    // reported as viewed.
                                    JiLiAdCard card = JiLiAdCard.fromJSON(ads.optJSONObject(String.valueOf(positions[i])));
                                    if (card != null) {
                                        AdEventReporter.reportViewEvent(card);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the position-600 card into pendingCard. With click true and a card, it also reports
     * the click with an id of aid_tid and a secret hashed from the user id followed by that id;
     * otherwise it sends a plain view action.
     */
    public synchronized void loadRewardCard(boolean click, final AdvertisementCard card) {
        final int[] positions = {600};
        QueryMap map = new QueryMap();
        map.putSafety("position", Arrays.toString(positions));
        if (click && card != null) {
            map.putSafety("action", "click");
            map.putSafety("id", card.getAid() + "_" + card.getTid());
            map.putSafety("secret", ExtraKeyParser.hash(String.valueOf(AccountManager2.getInstance().getAccount().userId) + card.getAid() + "_" + card.getTid()));
        } else {
            map.putSafety("action", "view");
        }

        ServiceCache.getService(TaskCenterAdApi.class)
                .postAd(map, CommonModule.getInstance().getClientInfo())
                .compose(ResponseTransformers.applySchedulers())
                .compose(ResponseTransformers.checkResult())
                .subscribe(new DefaultSubscriber<JSONObject>() {
                    @Override
                    public void onFail(Throwable e) {
                        // The old pendingCard is dropped on both outcomes, so a failed fetch
                        // leaves nothing to show later.
                        pendingCard = null;
                        super.onFail(e);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        pendingCard = null;

                        if (response != null && response.has("ads")) {
                            JSONObject ads = response.optJSONObject("ads");
                            if (ads != null) {
                                pendingCard = JiLiAdCard.fromJSON(ads.optJSONObject("600"));

                                // While a reward is pending the new card waits, and
                                // reportDwellTime shows it after the dwell result arrives.
                                if (!rewardPending) {
                                    showCardIfValid(pendingCard);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Ends the dwell period: the task card is chosen when taskPending is set, scheduled toasts are
     * cancelled, and each set flag is cleared. The first report clears active, so at most one
     * report goes out. With both flags and active set, only the task report runs, and it uses
     * pendingTaskCard.
     */
    public synchronized void onDwellFinished(long time) {
        JiLiAdCard card = taskPending ? pendingTaskCard : rewardCard;
        handler.removeCallbacksAndMessages(null);

        if (taskPending) {
            taskPending = false;

            if (active) {
                active = false;
                reportDwellTime(card, time, true);
            }
        }

        if (rewardPending) {
            rewardPending = false;

            if (active) {
                active = false;
                reportDwellTime(card, time, false);
            }
        }
    }

    /**
     * A null card does nothing. task picks the outcome channel: true posts a RewardResultEvent on
     * the EventBus, and false shows a toast and then offers pendingCard.
     */
    public synchronized void reportDwellTime(final JiLiAdCard card, final long time, final boolean task) {
        if (card == null) {
            return;
        }

        // The dwell must be strictly greater than getTaskFinish. With a finish of 30, a time of 30
        // fails and a time of 31 goes on to the server.
        final boolean result = time > card.getTaskFinish();
        if (!result) {
            // Status 0 is sent for a dwell that is too short, 1 on a failed claim, and 2 or 3 on
            // success.
            AdEventReporter.reportReward(card, 0, 0);

            if (!task) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showResult(false, "浏览时长不够哦\n再体验一次吧");
                    }
                });

                if (pendingCard != null) {
                    showCardIfValid(pendingCard);
                }
            } else {
                try {
                    JSONObject response = new JSONObject();
                    response.put("status", "failed");
                    response.put("aid", card.getAid());
                    response.put("tid", card.getTid());

                    EventBus.getDefault().post(new RewardResultEvent(true, response, true));
                } catch (Exception ex) {
                    LogUtils.printStackTrace(ex);
                }
            }

            return;
        }

        final int taskWatchTime = card.getTaskFinish();
        final int extraTaskWatchTime = card.getExtraReward();
        // The check code hashes the plain concatenation of the three numbers. For example, a
        // finish of 30, an extra reward of 60 and a time of 45 give the string "306045".
        String c = String.valueOf(taskWatchTime) + String.valueOf(extraTaskWatchTime) + String.valueOf(time);
        final String code = ExtraKeyParser.hash(c);

        QueryMap map = new QueryMap();
        map.putSafety("app_name", card.getAppName());
        map.putSafety("id", card.id);
        map.putSafety("task_finish", taskWatchTime);
        map.putSafety("extra_reward", extraTaskWatchTime);
        map.putSafety("dwell_time", time);
        map.putSafety("code", code);
        map.putSafety("request_source", requestSource);

        ServiceCache.getService(TaskCenterAdApi.class)
                .postAdPoint(map, CommonModule.getInstance().getClientInfo())
                .compose(ResponseTransformers.applySchedulers())
                .compose(ResponseTransformers.checkResult())
                .subscribe(new DefaultSubscriber<JSONObject>() {
                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);

                        // Only an ApiException carries a body. Its content is parsed as JSON,
                        // stamped with aid and tid, and posted as a RewardResultEvent for task and
                        // non-task claims alike.
                        if (e instanceof ApiException) {
                            try {
                                JSONObject response = new JSONObject(((ApiException) e).content);
                                response.put("aid", card.getAid());
                                response.put("tid", card.getTid());

                                EventBus.getDefault().post(new RewardResultEvent(true, response, task));
                            } catch (Exception ex) {
                                LogUtils.printStackTrace(ex);
                            }
                        }

                        AdEventReporter.reportReward(card, 1, 0);

                        if (!task) {
                            // Error code 31 picks the not-logged-in message, worded for cash when
                            // the reward type is 1 and for coins otherwise. Any other failure
                            // reuses the dwell-too-short message.
                            boolean needLogin = e instanceof ApiException && ((ApiException) e).errorCode == 31;
                            final String msg = needLogin ?
                                    (card.getRewardType() == 1 ? "尚未登录哦！现在登录立领现金～" : "尚未登录哦！现在登录立领金币～") :
                                    "浏览时长不够哦\n再体验一次吧";

                            ThreadUtils.post2UI(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showResult(false, msg);
                                }
                            });

                            if (pendingCard != null) {
                                showCardIfValid(pendingCard);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(final JSONObject response) {
                        int rewardStatus = 0;
                        double gain = 0;
                        double extraGain = 0;
                        if (response != null && response.has("ads")) {
                            try {
                                response.put("aid", card.getAid());
                                response.put("tid", card.getTid());
                            } catch (JSONException e) {
                                LogUtils.printStackTrace(e);
                            }

                            JSONObject obj = response.optJSONObject("ads");
                            if (obj != null) {
                                // A missing key counts as 0.
                                gain = obj.optDouble("point", 0);
                                extraGain = obj.optDouble("extra_point", 0);
                            }
                        }

                        // Status 3 needs an extra reward above zero and a time of at least that
                        // value. With an extra reward of 60, a time of 45 gives 2 and a time of 70
                        // gives 3, and an extra reward of 0 always gives 2.
                        if (time < card.getExtraReward() || card.getExtraReward() <= 0) {
                            rewardStatus = 2;
                        } else {
                            rewardStatus = 3;
                        }

                        double point = gain + extraGain;
                        // For reward type 1 the sum is reported times 100, so a point of 0.3 plus
                        // an extra point of 0.2 is sent as 50. Other types send the raw sum.
                        AdEventReporter.reportReward(card, rewardStatus, card.getRewardType() == 1 ? point * 100 : point);

                        // Task claims stop after posting the event, so they get no toast and never
                        // show pendingCard or call onAdLoaded.
                        if (task) {
                            EventBus.getDefault().post(new RewardResultEvent(true, response, true));
                            return;
                        }

                        final String msg;
                        // Type 1 prints the amounts as decimals such as 0.5, while other types
                        // truncate to whole numbers, so 12.9 shows as 12.
                        if (extraGain > 0) {
                            msg = card.getRewardType() == 1
                                    ? String.format("太棒了\n完成玩一玩任务，+%s元\n完成额外任务，+%s元", gain, extraGain)
                                    : String.format("太棒了\n完成玩一玩任务，+%s金币\n完成额外任务，+%s金币", (int) gain, (int) extraGain);
                        } else {
                            String desc = card.getRewardType() == 1 ? String.valueOf(gain) : String.valueOf((int) gain);
                            String title = card.getRewardType() == 1 ? "元" : "金币";
                            msg = String.format("恭喜完成任务\n%s%s已到账", desc, title);
                        }

                        ThreadUtils.post2UI(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showResult(true, msg);
                            }
                        });

                        // A card fetched during the dwell takes over the display. Only when there
                        // is none do listeners get onAdLoaded for the rewarded card.
                        if (pendingCard != null) {
                            showCardIfValid(pendingCard);
                        } else {
                            for (AdCardManager.AdCardListener listener : listeners) {
                                listener.onAdLoaded(card);
                            }
                        }
                    }
                });
    }

    /**
     * Arms the reward path. rewardCard and rewardPending are set before the click request, so
     * loadRewardCard holds back the card it fetches until the dwell ends.
     */
    public void setRewardAndToast(JiLiAdCard card, int requestSource, List<JiLiAdCard.ToastEntity> toastList) {
        this.requestSource = requestSource;
        this.toastList = toastList;

        rewardCard = card;
        rewardPending = true;
        loadRewardCard(true, card);
    }

    /**
     * Arms the task path without fetching a new card, so only the click is reported.
     */
    public void setPendingTask(JiLiAdCard card, int requestSource, List<JiLiAdCard.ToastEntity> toastList) {
        this.requestSource = requestSource;
        this.toastList = toastList;

        pendingTaskCard = card;
        taskPending = true;

        reportCard(card);
    }

    /**
     * Drops null cards, cards without an image URL and cards whose expire time is earlier than the
     * current time in milliseconds, then passes the rest to setCard.
     */
    public synchronized void showCardIfValid(JiLiAdCard card) {
        if (card == null
                || TextUtils.isEmpty(card.getImageUrl())
                || card.getExpireTime() < System.currentTimeMillis()) {
            return;
        }

        setCard(card);
    }

    /**
     * Schedules the saved toasts only while active. scheduleToasts clears the list, so a second
     * call before new toasts are set does nothing.
     */
    public synchronized void flushToasts() {
        if (active && toastList != null) {
            getInstance().scheduleToasts(toastList);
        }
    }

    public void scheduleToasts(final List<JiLiAdCard.ToastEntity> toastList) {
        int len = toastList.size();

        for (int i = 0; i < len; i++) {
            final int index = i;
            // Each entry's time is in seconds, and all delays count from this call rather than
            // from the previous toast: times 2 and 5 show toasts at 2000 and 5000 ms.
            int delay = toastList.get(index).time * 1000;
            final String text = toastList.get(index).message;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(text);
                }
            }, delay);
        }

        // Clears the stored list even when a different list was passed in.
        this.toastList = null;
    }

    /**
     * Removes every callback on the handler, which in this class only ever holds toast runnables.
     */
    public synchronized void cancelToasts() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reports a click with the same id and secret as loadRewardCard's click path. The result is
     * ignored, and a null card sends nothing.
     */
    public final void reportCard(JiLiAdCard card) {
        if (card == null) {
            return;
        }

        QueryMap map = new QueryMap();
        map.putSafety("id", card.getAid() + "_" + card.getTid());
        map.putSafety("secret", ExtraKeyParser.hash(String.valueOf(AccountManager2.getInstance().getAccount().userId) + card.getAid() + "_" + card.getTid()));

        ServiceCache.getService(TaskCenterAdApi.class)
                .fetchAdClick(map)
                .compose(ResponseTransformers.applySchedulers())
                .compose(ResponseTransformers.checkResult())
                .subscribe(new DefaultSubscriber<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {}

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                    }
                });
    }
}

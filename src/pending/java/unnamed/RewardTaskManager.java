/*
 * Drives reward tasks for two promotion modes that the constructor picks once as rewardType:
 * "love_reward" or "firecrackers". The request methods check the mode, login state, stored
 * per-task limits and the suppressed flag, then call submitReward with a SignedRequestParams whose
 * version selects the task (1 with a doc id, 2 with a video id, 3 and 4 without a suffix).
 * submitReward posts a signed map to a tacit-task or lottery endpoint according to rewardType,
 * then on the main thread records read items, shows a dialog or toast, and handles error codes.
 * The enabled flag, set by a delayed scheduleEnable timer, gates document tasks.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.news.util.SPUtils;
import com.wellatro.news.thread.ThreadUtils;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.HipuAccount;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ContextUtil;

public class RewardTaskManager {
    /**
     * Last video id given to requestTaskTwo; calling it again with the same id marks that call
     * suppressed.
     */
    public String lastSequence;
    /**
     * Created lazily by scheduleEnable and set back to null by cancelScheduled; its only pending
     * work is the runnable that sets enabled.
     */
    public Handler handler;
    public Context context;

    /**
     * Stays empty when neither mode is active; then submitReward posts nothing and requestDocTask
     * never runs.
     */
    public String rewardType = "";
    /**
     * Becomes true 8 seconds after a successful scheduleEnable; only requestDocTask reads it, and
     * nothing in this class sets it back to false.
     */
    public boolean enabled;
    /**
     * Blocks further submissions while true. It is set when a request is refused or submitted, and
     * cleared by a new video id in requestTaskTwo, by every failure callback, and by the success
     * paths of tasks 3 and 4.
     */
    public boolean suppressed;

    public RewardTaskManager(Context context) {
        this.context = context;
        if (TacitConfig.isActivityInTime() && TacitConfig.isTacitFull()) {
            rewardType = "love_reward";
        }
        // This check runs second, so when both promotions are active "firecrackers" overwrites
        // "love_reward".
        if (ConfigDispatcher.isActivityOn() && ConfigDispatcher.isFirecrackersOn()) {
            rewardType = "firecrackers";
        }
    }

    public final boolean isLoveRewardEnabled() {
        return TacitConfig.isActivityInTime() && TacitConfig.isTacitTaskOpen();
    }

    /**
     * Unlike the constructor, this check needs only the activity switch, not isFirecrackersOn.
     */
    public final boolean isFirecrackersEnabled() {
        return ConfigDispatcher.isActivityOn();
    }


    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * A missing account and an anonymous account both count as logged out.
     */
    public static boolean isLoggedIn() {
        HipuAccount account = DataCacheManager.getInstance().getAccount();
        return account != null && !account.isAnonymous();
    }

    public final boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Shows the text followed by "+count", with the highlight color spanning from the plus sign to
     * the end; e.g. ("抽炮机会", 2) shows 抽炮机会+2 with "+2" colored. The builder is created first, so
     * the span start is sequence.length().
     */
    public final void showToast(CharSequence sequence, int count) {
        try {
            // The inflated layout root is cast straight to TextView. Any exception while building
            // or showing the toast is swallowed, so nothing is shown.
            View mView = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.girls_act_get_scores_layout, null);
            TextView textview = (TextView) mView;
            SpannableStringBuilder builder = new SpannableStringBuilder(sequence + "+" + count);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFFB63F);
            builder.setSpan(redSpan, sequence.length(), builder.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textview.setText(builder);
            final Toast toast = new Toast(ContextUtil.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(mView);
            ToastUtil.show(toast);
        } catch (Exception ignoredException) {

        }

    }

    /**
     * The dialog appears only for an Activity that is alive and in portrait; other contexts, and
     * landscape, show nothing. The holder gets the result's height and width.
     */
    public final void showRewardDialog(Context context, final BoxMetrics result) {
        if (context instanceof Activity) {
            if (ActivityTaskHelper.isActivityAlive((Activity) context) && isPortrait((Activity) context)) {
                CheckInRewardHolder updateLoginHolder = new CheckInRewardHolder(context, result.getHeight(), result.getWidth());
                updateLoginHolder.show();
            }
        }
    }

    public final void submitReward(final SignedRequestParams params) {
        // Request map: "type" is the task version, "userid" comes from getAppVersion, "docid" is
        // added only for a non-empty suffix, and "sign" comes from params.sign().
        final Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(params.getVersion()));
        map.put("userid", params.getAppVersion());
        // fake_date is sent only with the debug switch on and a stored time set.
        if (DebugSwitch.isEnabled()
                && !TextUtils.isEmpty(GlobalPrefs.getInstance().getMyCurrentTime())) {
            map.put("fake_date", GlobalPrefs.getInstance().getMyCurrentTime());
        }
        if (!TextUtils.isEmpty(params.getSuffix())) {
            map.put("docid", params.getSuffix());
        }
        map.put("sign", params.sign());

        // Tacit-task branch. It runs only in love_reward mode; the map runs on an IO thread and
        // the callbacks run on the main thread.
        if (TextUtils.equals(rewardType, "love_reward")) {
            ServiceCache.getService(GirlsActivityApi.class).submitTacitTask(map)
                    .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry()).
                    map(new Function<JSONObject, BoxMetrics>() {
                        @Override
                        public BoxMetrics apply(JSONObject response) throws Exception {
                            BoxMetrics result = new BoxMetrics();
                            if (response != null) {
                                int retCode = response.optInt("code", -1);
                                result.setCode(retCode);
                                JSONObject jsonObject = response.optJSONObject("result");
                                if (jsonObject != null) {
                                    result.setTacit(jsonObject.optInt("tacit"));
                                    result.setSumTacit(jsonObject.optInt("sum_tacit"));
                                }
                            }
                            return result;
                        }
                    }).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new DefaultSubscriber<BoxMetrics>() {
                        @Override
                        public void onSuccess(final BoxMetrics response) {
                            super.onSuccess(response);

                            // Marking the doc or video id as read makes later requestDocTask or
                            // requestTaskTwo calls for the same id ineligible.
                            switch (params.getVersion()) {
                                case 1:
                                    TacitTaskStore.addDocRead(params.getSuffix());
                                    break;
                                case 2:
                                    TacitTaskStore.addVideoRead(params.getSuffix());
                                    break;
                                default:
                                    break;
                            }

                            // Posts FlagEvent(true) only when the returned height is positive.
                            if (response.getHeight() > 0) {
                                EventBus.getDefault().post(new FlagEvent(true));
                            }

                            // The doc and video dialogs each appear only the first time, guarded
                            // by stored shown flags, and these success paths leave suppressed set.
                            // Tasks 3 and 4 show the dialog after a 16 ms UI delay and clear
                            // suppressed when that runs.
                            switch (params.getVersion()) {
                                case 1:
                                    if (!TacitTaskStore.isDocToastShown()) {
                                        TacitTaskStore.markDocToast();
                                        showRewardDialog(context, response);
                                    }
                                    break;
                                case 2:
                                    if (!TacitTaskStore.isVideoToastShown()) {
                                        TacitTaskStore.markVideoToast();
                                        showRewardDialog(context, response);
                                    }
                                    break;
                                case 3:
                                    ThreadUtils.postDelayed2UI(new Runnable() {
                                        @Override
                                        public void run() {
                                            showRewardDialog(context, response);
                                            suppressed = false;
                                        }
                                    }, 16L);
                                    break;
                                case 4:
                                    ThreadUtils.postDelayed2UI(new Runnable() {
                                        @Override
                                        public void run() {
                                            showRewardDialog(context, response);
                                            suppressed = false;
                                        }
                                    }, 16L);
                                    break;
                            }

                        }

                        @Override
                        public void onFail(Throwable e) {
                            super.onFail(e);

                            // Only ApiException failures are inspected for codes; any other error
                            // goes straight to clearing suppressed.
                            if (e instanceof ApiException) {
                                int code = ((ApiException) e).errorCode;
                                // A failed task 3 posts a sticky PlainBaseEvent whatever the error
                                // code is.
                                if (params.getVersion() == 3) {
                                    EventBus.getDefault().postSticky(new PlainBaseEvent());
                                }
                                // Codes 939 and 947 mark a limit and show a prompt, 939 also
                                // posting FlagEvent(false); 937 and 938 only mark a limit; 934
                                // records the doc or video as read, like a success does.
                                switch (code) {
                                    case 939:
                                        TacitTaskStore.markShareReachLimit();
                                        CustomizedToastUtil.showPrompt(R.string.error_tacit_task_reach, true);
                                        EventBus.getDefault().post(new FlagEvent(false));
                                        break;
                                    case 947:
                                        TacitTaskStore.markCommentReachLimit();
                                        CustomizedToastUtil.showPrompt(ErrorMessages.getDefaultMessage(), true);
                                        break;
                                    case 937:
                                        TacitTaskStore.markDocReachLimit();
                                        break;
                                    case 938:
                                        TacitTaskStore.markVideoReachLimit();
                                        break;
                                    case 934:
                                        switch (params.getVersion()) {
                                            case 1:
                                                TacitTaskStore.addDocRead(params.getSuffix());
                                                break;
                                            case 2:
                                                TacitTaskStore.addVideoRead(params.getSuffix());
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }
                            // Every failure clears suppressed, so the next request can be
                            // attempted.
                            suppressed = false;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        }

        // Lottery branch. Besides the firecrackers mode, it needs the
        // "SpringFestivalFirstLoadedKey" preference in "web_sp_data" to equal "1"; otherwise
        // nothing is posted.
        if (TextUtils.equals(rewardType, "firecrackers") &&
                TextUtils.equals("1", SPUtils.getString("web_sp_data", context, "SpringFestivalFirstLoadedKey", ""))) {
            // One BoxMetrics is created per submitReward call and filled in by the map function,
            // so each reply writes into the same object.
            final BoxMetrics result = new BoxMetrics();
            ServiceCache.getService(GirlsActivityApi.class).submitLotteryTask(map)
                    .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry()).
                    map(new Function<JSONObject, BoxMetrics>() {

                        @Override
                        public BoxMetrics apply(JSONObject response) throws Exception {
                            if (response != null) {
                                int retCode = response.optInt("code", -1);
                                result.setCode(retCode);
                                JSONObject jsonObject = response.optJSONObject("result");
                                if (jsonObject != null) {
                                    result.setLotteryChance(jsonObject.optInt("setLottery"));
                                    result.setLottery(jsonObject.optInt("lottery"));
                                }
                            }
                            return result;
                        }
                    }).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new DefaultSubscriber<BoxMetrics>() {
                        /**
                         * 任务成功
                         *
                         * @param response API 返回结果
                         */
                        @Override
                        public void onSuccess(final BoxMetrics response) {
                            super.onSuccess(response);

                            switch (params.getVersion()) {
                                case 1:
                                    TacitTaskStore.addDocRead(params.getSuffix());
                                    break;
                                case 2:
                                    TacitTaskStore.addVideoRead(params.getSuffix());
                                    break;
                                default:
                                    break;
                            }

                            // Toast counts come from getMarginBottom(). Tasks 1 and 2 toast at
                            // once and leave suppressed set. Task 3 clears suppressed at once and
                            // toasts after 3 seconds, clearing it again then. Task 4 does nothing
                            // here.
                            switch (params.getVersion()) {
                                case 1:
                                    showToast("抽炮机会", response.getMarginBottom());
                                    break;
                                case 2:
                                    showToast("抽炮机会", response.getMarginBottom());
                                    break;
                                case 3:
                                    ThreadUtils.postDelayed2UI(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("抽炮机会", response.getMarginBottom());
                                            suppressed = false;
                                        }
                                    }, 3000L);
                                    suppressed = false;
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            super.onFail(e);
                            if (e instanceof ApiException) {
                                int code = ((ApiException) e).errorCode;
                                if (params.getVersion() == 3) {
                                    EventBus.getDefault().postSticky(new PlainBaseEvent());
                                }
                                // Same error-code handling as the tacit-task branch.
                                switch (code) {
                                    case 939:
                                        TacitTaskStore.markShareReachLimit();
                                        CustomizedToastUtil.showPrompt(R.string.error_tacit_task_reach, true);
                                        EventBus.getDefault().post(new FlagEvent(false));
                                        break;
                                    case 947:
                                        TacitTaskStore.markCommentReachLimit();
                                        CustomizedToastUtil.showPrompt(ErrorMessages.getDefaultMessage(), true);
                                        break;
                                    case 937:
                                        TacitTaskStore.markDocReachLimit();
                                        break;
                                    case 938:
                                        TacitTaskStore.markVideoReachLimit();
                                        break;
                                    case 934:
                                        switch (params.getVersion()) {
                                            case 1:
                                                TacitTaskStore.addDocRead(params.getSuffix());
                                                break;
                                            case 2:
                                                TacitTaskStore.addVideoRead(params.getSuffix());
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }
                            suppressed = false;
                        }


                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        }
    }

    /**
     * Returns early when the current mode is off, suppressed, doc-limited or logged out. With an
     * empty rewardType neither guard applies, so the timer always starts.
     */
    public void scheduleEnable() {
        if (TextUtils.equals(rewardType, "love_reward")
                && (!isLoveRewardEnabled() || suppressed || TacitTaskStore.isDocReachLimited() || !isLoggedIn())) {
            return;
        }

        if (TextUtils.equals(rewardType, "firecrackers")
                && (!isFirecrackersEnabled() || suppressed || TacitTaskStore.isDocReachLimited() || !isLoggedIn())) {
            return;
        }

        if (handler == null) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one.
            handler = new Handler();
        }
        // Clearing earlier callbacks means repeated calls restart the 8-second countdown instead
        // of stacking several runnables.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enabled = true;
            }
        }, 8000);
    }

    /**
     * Drops any pending enable and releases the handler; enabled keeps whatever value it already
     * had.
     */
    public void cancelScheduled() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Checks the love-reward settings and the comment limit whatever rewardType is. A refusal also
     * sets suppressed and returns false; true means the task was handed to submitReward.
     */
    public boolean requestTaskFour() {
        if (!isLoveRewardEnabled()
                || suppressed
                || TacitTaskStore.isCommentReachLimited()
                || !isLoggedIn()
                ) {
            suppressed = true;
            return false;
        }
        submitReward(new SignedRequestParams().setVersion(4).build());
        return true;
    }

    public void requestDocTask(String docId) {
        boolean run = false;
        // run stays false when rewardType is empty, so that case falls to the cancel branch below.
        if (TextUtils.equals(rewardType, "love_reward")) {
            run = isLoveRewardEnabled()
                    && isLoggedIn()
                    && !suppressed
                    && !TacitTaskStore.isDocRead(docId)
                    && !TacitTaskStore.isDocReachLimited();
        }
        if (TextUtils.equals(rewardType, "firecrackers")) {
            run = isFirecrackersEnabled()
                    && isLoggedIn()
                    && !suppressed
                    && !TacitTaskStore.isDocRead(docId)
                    && !TacitTaskStore.isDocReachLimited();
        }

        // Submits only after the scheduleEnable timer has set enabled. An eligible call that
        // arrives before then changes no state and can be retried.
        if (run && enabled) {
            suppressed = true;
            submitReward(new SignedRequestParams().
                    setVersion(1).
                    setSuffix(docId).
                    build());
            return;
        }

        // Ineligibility cancels the pending enable and sets suppressed, which also blocks later
        // scheduleEnable calls until something clears the flag.
        if (!run) {
            cancelScheduled();
            suppressed = true;
        }
    }

    public boolean requestTaskThree() {
        // Any mode other than love_reward, including an empty one, uses the firecrackers check.
        // The method returns false whether or not it submits.
        if (!(TextUtils.equals(rewardType, "love_reward") ? isLoveRewardEnabled()
                : isFirecrackersEnabled())
                || suppressed || TacitTaskStore.isShareReachLimited() || !isLoggedIn()) {
            suppressed = true;
            return false;
        }
        submitReward(new SignedRequestParams().
                setVersion(3).
                build());
        return false;
    }

    public void requestTaskTwo(String videoId) {
        // Trace for ids A, A, B: the first A clears suppressed and may submit; the second A sets
        // suppressed and is refused; B clears the flag again and may submit.
        if (!TextUtils.equals(lastSequence, videoId)) {
            lastSequence = videoId;
            suppressed = false;
        } else {
            suppressed = true;
        }


        boolean run = false;
        if (TextUtils.equals(rewardType, "love_reward")) {
            run = isLoveRewardEnabled()
                    && !suppressed && isLoggedIn()
                    && !TacitTaskStore.isVideoRead(videoId)
                    && !TacitTaskStore.isVideoReachLimited();
        } else {
            run = isFirecrackersEnabled()
                    && !suppressed && isLoggedIn()
                    && !TacitTaskStore.isVideoRead(videoId)
                    && !TacitTaskStore.isVideoReachLimited();
        }

        // suppressed ends true on both paths; only a different video id or a submitReward callback
        // clears it.
        if (run){
            suppressed = true;
            submitReward(new SignedRequestParams().
                    setVersion(2).
                    setSuffix(videoId).
                    build());
        } else {
            suppressed = true;
        }
    }
}

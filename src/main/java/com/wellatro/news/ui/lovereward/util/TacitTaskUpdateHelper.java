/*
 * Reports article, video, share and comment tasks to the server for whichever of two campaigns the
 * user qualifies for, and shows the resulting reward dialog or toast. The constructor picks the
 * campaign type once. Each try method checks eligibility, the daily limits in TacitTaskCache and
 * login, then calls sendTacitUpdateApi. That method posts to the campaign's endpoint and updates
 * the cache from the success or error code. Article reports also need startDocTimer to have run
 * for 8 seconds. The inProgress flag is shared by all paths and blocks new reports while set;
 * every failure callback clears it, as do some success paths.
 */
package com.wellatro.news.ui.lovereward.util;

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

import com.wellatro.apidatasource.api.lovereward.TacitApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.firecrackers.FirecrackersActivityInfoUtil;
import com.wellatro.news.ui.lovereward.constant.TacitTaskCache;
import com.wellatro.news.ui.lovereward.datasource.TacitUpdateRequest;
import com.wellatro.news.ui.lovereward.datasource.TacitUpdateResponse;
import com.wellatro.news.ui.lovereward.event.TacitDialogDismissEvent;
import com.wellatro.news.ui.lovereward.event.TacitUpdateEvent;
import com.wellatro.news.ui.lovereward.rewarddialog.LoveRewardSecondLevelTacitDialog;
import com.wellatro.news.ui.newslist.newstructure.comment.helper.CommentTipsUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * description：默契活动任务辅助类
 */
public class TacitTaskUpdateHelper {

    /**
     * Used to read shared preferences and as the host for reward dialogs; setContext replaces it.
     */
    public Context context;

    /**
     * Stays empty when neither campaign qualifies, and then sendTacitUpdateApi sends nothing.
     */
    public String type = ""; //默契活动类型
    /**
     * While true, the try methods skip reporting; it is set before some requests are sent and also
     * whenever a task turns out not to apply.
     */
    public boolean inProgress; //正在出现默契度弹框
    /**
     * Set by the 8-second timer in startDocTimer; tryGetTacitForDoc reports only once it is true,
     * and nothing in this class sets it back to false.
     */
    public boolean reachDocReadTime; // 是否达到文章阅读时间
    /**
     * Remembers the last video passed to tryGetTacitForVideo, so repeated calls for the same video
     * report at most once.
     */
    public String lastVideoDocId; // 最后一个视频docid
    public Handler handler;

    public TacitTaskUpdateHelper(Context context) {
        this.context = context;
        // The checks run in order, so when both campaigns qualify, the firecrackers type
        // overwrites the love reward type.
        if (LoveActivityInfoUtil.canJoinActivity() && LoveActivityInfoUtil.isAllow()) {
            type = "love_reward"; // 大爱加钱
        }
        if (FirecrackersActivityInfoUtil.canJoinActivity() && FirecrackersActivityInfoUtil.isAllow()) {
            type = "firecrackers"; // 新年鞭炮
        }
    }

    /**
     * 开始文档计时
     */
    public void startDocTimer() {

        // 未进入大爱加钱活动，未开启默契度，已经弹窗或者达到默契度上限，未登录，不开始计时;
        if (TextUtils.equals(type, "love_reward")
                && (!isLoveEnabled() || inProgress || TacitTaskCache.isDocReachLimitToday() || !isLogin())) {
            return;
        }

        // 未入Spring-festival-firecrackers活动，未开启默契度，已经弹窗或者达到默契度上限，未登录，不开始计时;
        if (TextUtils.equals(type, "firecrackers")
                && (!isFirecrackersEnabled() || inProgress || TacitTaskCache.isDocReachLimitToday() || !isLogin())) {
            return;
        }

        // A type other than the two campaigns passes both guards and still starts the timer.
        // Removing pending callbacks first means a new call restarts the full 8-second count
        // instead of adding a second timer.
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reachDocReadTime = true; // 成功达到文章阅读时间
            }
        }, 1000 * 8L); // 8秒
    }

    /**
     * Love reward tasks count only once the user can join and has reached the second stage.
     */
    public final boolean isLoveEnabled() {
        return (LoveActivityInfoUtil.canJoinActivity() && LoveActivityInfoUtil.isInSecondStageTask());
    }

    /**
     * Firecrackers tasks only need the user to be able to join.
     */
    public final boolean isFirecrackersEnabled() {
        return FirecrackersActivityInfoUtil.canJoinActivity();
    }

    /**
     * 停止文档计时
     */
    public void stopDocTimer() {
        // Dropping the handler lets the next startDocTimer create a new one; reachDocReadTime
        // keeps its value.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 尝试获得文章阅读默契度
     */
    public void tryGetTacitForDoc(String docId) {

        boolean enabled = false; //大爱加钱默契度开关
        // Each flag can be true only when the constructor chose its campaign, the user is logged
        // in, no report is in progress, this article is unread and today's article limit is not
        // reached.
        if (TextUtils.equals(type, "love_reward")) {

            if (isLoveEnabled()
                    && isLogin()
                    && !inProgress
                    && !TacitTaskCache.isDocRead(docId)
                    && !TacitTaskCache.isDocReachLimitToday()) {
                enabled = true;
            }
        }

        boolean springFestivalEnabled = false; //Spring-festival-firecrackers默契度开关
        if (TextUtils.equals(type, "firecrackers")) {

            if (isFirecrackersEnabled()
                    && isLogin()
                    && !inProgress
                    && !TacitTaskCache.isDocRead(docId)
                    && !TacitTaskCache.isDocReachLimitToday()) {
                springFestivalEnabled = true;
            }
        }

        // There are three outcomes: if eligible and timed for 8 seconds, a type 1 report is sent;
        // if eligible but not yet timed, nothing changes and a later call can still report; if not
        // eligible, the timer stops and inProgress is set, so further calls are skipped.
        if ((enabled || springFestivalEnabled) && reachDocReadTime) {
            inProgress = true;
            sendTacitUpdateApi(new TacitUpdateRequest().setType(1).setDocId(docId).build());
        } else {
            if (!enabled && !springFestivalEnabled) {
                stopDocTimer();
                inProgress = true;
            }
        }
    }

    /**
     * 尝试获得视频阅读默契度
     */
    public void tryGetTacitForVideo(String videoDocid) {
        // A new video id clears inProgress so it may report, while the same id sets it, so calling
        // twice for video A sends at most one request.
        if (!TextUtils.equals(lastVideoDocId, videoDocid)) {
            lastVideoDocId = videoDocid;
            inProgress = false;
        } else {
            inProgress = true;
        }
        boolean enabled = false; // 大爱加钱默契度开关
        if (TextUtils.equals(type, "love_reward")) {
            enabled = isLoveEnabled();
        }
        boolean springFestivalEnable = false; // Spring-festival-firecrackers默契度开关
        // The firecrackers check runs for any type other than love reward, including an empty
        // type.
        if (!TextUtils.equals(type, "love_reward")) {
            springFestivalEnable = isFirecrackersEnabled();
        }
        if (!enabled && !springFestivalEnable) {
            //未进入默契度活动，不开启任务
            inProgress = true;
            return;
        }
        // Login, unread status and today's video limit are checked only after the campaign check,
        // and inProgress is set before the type 2 request goes out.
        if (!inProgress
                && isLogin() // 已登录
                && !TacitTaskCache.isVideoRead(videoDocid) // 视频未读过
                && !TacitTaskCache.isVideoReachLimitToday()) {
            inProgress = true;
            sendTacitUpdateApi(new TacitUpdateRequest().setType(2).setDocId(videoDocid).build());
        } else {
            inProgress = true;
        }
    }

    /**
     * 尝试获得分享默契度
     */
    public boolean tryGetTacitForShare() {

        boolean enabled = false; //大爱加钱默契度开关
        if (TextUtils.equals(type, "love_reward")) {
            enabled = isLoveEnabled();
        }

        boolean springFestivalEnabled = false; //新年鞭炮默契度开关
        // As in tryGetTacitForVideo, any type other than love reward falls through to the
        // firecrackers check.
        if (!TextUtils.equals(type, "love_reward")) {
            springFestivalEnabled = isFirecrackersEnabled();
        }
        if (!enabled && !springFestivalEnabled) {//未进入默契度活动，不开启任务
            inProgress = true;
            return false;
        }
        // inProgress is not set before the type 3 request is sent, and every branch returns false,
        // so the result does not tell whether a report was sent.
        if (!inProgress
                && !TacitTaskCache.isShareReachLimitToday()
                && isLogin()) {
            sendTacitUpdateApi(new TacitUpdateRequest().setType(3).build());
            return false;
        } else {
            inProgress = true;
            return false;
        }
    }

    /**
     * 尝试获得评论默契度
     */
    public boolean tryGetTacitForComment() {
        // Only the love reward second-stage check applies here, whatever campaign type was chosen.
        if (!isLoveEnabled()) {
            inProgress = true;
            return false;
        }
        // Returns true only when the type 4 report is sent; inProgress is not set at that point.
        if (!inProgress
                && !TacitTaskCache.isCommentReachLimitToday()
                && isLogin()) {
            sendTacitUpdateApi(new TacitUpdateRequest().setType(4).build());
            return true;
        } else {
            inProgress = true;
            return false;
        }
    }

    public final void sendTacitUpdateApi(final TacitUpdateRequest request) {
        // The parameters are type, user id and sign every time, docid only when it is non-empty,
        // and fake_date only in the test UI when a custom time is set.
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(request.getType()));
        map.put("userid", request.getUserId());
        if (CommonModule.isTestUIEnabled() && !TextUtils.isEmpty(GlobalConfig.getInstance().isMyCurrentTime())) {
            map.put("fake_date", GlobalConfig.getInstance().isMyCurrentTime());
        }

        if (!TextUtils.isEmpty(request.getDocId())) {
            map.put("docid", request.getDocId());
        }
        map.put("sign", request.getSign());

        //大爱加钱
        if (TextUtils.equals(type, "love_reward")) {

            // Only one of the two branches can run because type holds a single value; any other
            // type sends nothing.
            ApiGenerator.createApi(TacitApi.class).taskReport(map)
                    .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                    .map(new Function<JSONObject, TacitUpdateResponse>() {
                        @Override
                        public TacitUpdateResponse apply(JSONObject jsonObject) throws Exception {
                            // Maps the JSON body into a response: code defaults to -1, and the
                            // added and total tacit values are not set when result is missing.
                            TacitUpdateResponse tacitResponse = new TacitUpdateResponse();
                            if (jsonObject != null) {
                                tacitResponse.setCode(jsonObject.optInt("code", -1));
                                JSONObject resultObj = jsonObject.optJSONObject("result");
                                if (resultObj != null) {
                                    tacitResponse.setAddAmount(resultObj.optInt("tacit"));
                                    tacitResponse.setCurrentAmount(resultObj.optInt("sum_tacit"));
                                }

                            }
                            return tacitResponse;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiListenerWrapper<TacitUpdateResponse>() {
                        @Override
                        public void onSuccess(final TacitUpdateResponse tacitResponse) {
                            super.onSuccess(tacitResponse);
                            // Articles and videos are marked read first so the same id is not
                            // reported again, then a positive added amount notifies listeners
                            // through TacitUpdateEvent.
                            switch (request.getType()) {
                                case 1:
                                    //文档阅读默契度
                                    TacitTaskCache.setDocRead(request.getDocId());
                                    break;
                                case 2:
                                    //视频阅读默契度
                                    TacitTaskCache.setVideoRead(request.getDocId());
                                    break;
                                case 3:
                                    break;
                            }

                            if (tacitResponse.getAddAmount() > 0) {
                                EventBus.getDefault().post(new TacitUpdateEvent(true));
                            }

                            // The article dialog and the video dialog each appear at most once per
                            // day, with the day marked before showing; share and comment results
                            // show the dialog after a 16 ms UI post, which also clears inProgress.
                            switch (request.getType()) {
                                case 1:
                                    //文档阅读默契度弹框
                                    if (!TacitTaskCache.isDocToastToday()) {
                                        TacitTaskCache.setDocToastToday();
                                        showTacitDialog(context, tacitResponse);
                                    }
                                    break;
                                case 2:
                                    //视频阅读默契度弹框
                                    if (!TacitTaskCache.isVideoToastToday()) {
                                        TacitTaskCache.setVideoToastToday();
                                        showTacitDialog(context, tacitResponse);
                                    }
                                    break;
                                case 3:
                                    // 分享：延迟展示弹框
                                case 4:
                                    // 评论：延迟展示弹框
                                    ThreadUtils.postDelayed2UI(new Runnable() {
                                        @Override
                                        public void run() {
                                            showTacitDialog(context, tacitResponse);
                                            inProgress = false;
                                        }
                                    }, 16);
                                    break;
                            }

                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            super.onFail(throwable);
                            // Only ApiException failures update the cache; a failed share also
                            // posts a sticky dismiss event, and error 934 marks the article or
                            // video read so it is not reported again.
                            if (throwable instanceof ApiException) {
                                ApiException apiException = (ApiException) throwable;
                                int errorCode = apiException.errorCode;
                                if (request.getType() == 3) {
                                    // dismiss消息发出去
                                    EventBus.getDefault().postSticky(new TacitDialogDismissEvent());
                                }
                                //成功触发不应该弹toast的请求，但是返回失败的错误码
                                if (errorCode == 934) {
                                    switch (request.getType()) {
                                        case 1:
                                            TacitTaskCache.setDocRead(request.getDocId());
                                            break;
                                        case 2:
                                            TacitTaskCache.setVideoRead(request.getDocId());
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    //其他次数，比如默契度时长达到上限
                                    switch (errorCode) {
                                        // Each limit code sets the matching daily flag that the
                                        // try methods check; 939 and 947 also show a prompt, and
                                        // 939 posts TacitUpdateEvent(false).
                                        case 937:
                                            //文档阅读默契度上限
                                            TacitTaskCache.setDocReachLimitToday();
                                            break;
                                        case 938:
                                            //视频阅读默契度上限
                                            TacitTaskCache.setVideoReachLimitToday();
                                            break;
                                        case 939:
                                            //分享默契度上限
                                            TacitTaskCache.setShareReachLimitToday();
                                            CustomizedToastUtil.showPrompt(2131887905, true);
                                            EventBus.getDefault().post(new TacitUpdateEvent(false));
                                            break;
                                        case 947:
                                            TacitTaskCache.setCommentReachLimitToday();
                                            // 无评化评论时，需要弹出文案
                                            CustomizedToastUtil.showPrompt(CommentTipsUtil.getCommentSuccessTips(), true);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            // Cleared for every failure, including errors that are not
                            // ApiException, so later tasks can report again.
                            inProgress = false;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                    });
        }

        // Spring-festival-firecrackers鞭炮红包返回
        if (TextUtils.equals(type, "firecrackers")) {
            // Firecrackers reports are sent only when this stored flag equals "1"; otherwise the
            // call does nothing.
            String status = SPUtils.getString("web_sp_data", context, "SpringFestivalFirstLoadedKey", "");
            if (TextUtils.equals("1", status)) {

                // Created once outside the mapper and filled in there, so the success callback
                // receives this same object.
                final TacitUpdateResponse tacitResponse = new TacitUpdateResponse();
                ApiGenerator.createApi(TacitApi.class).firecrackersTaskReport(map)
                        .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                        .map(new Function<JSONObject, TacitUpdateResponse>() {
                            @Override
                            public TacitUpdateResponse apply(JSONObject jsonObject) throws Exception {
                                if (jsonObject != null) {
                                    tacitResponse.setCode(jsonObject.optInt("code", -1));
                                    JSONObject resultObj = jsonObject.optJSONObject("result");
                                    if (resultObj != null) {
                                        tacitResponse.setSumLottery(resultObj.optInt("setLottery"));
                                        tacitResponse.setLottery(resultObj.optInt("lottery"));
                                    }
                                }
                                return tacitResponse;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiListenerWrapper<TacitUpdateResponse>() {
                            @Override
                            public void onSuccess(final TacitUpdateResponse tacitResponse) {
                                super.onSuccess(tacitResponse);
                                // Read marking works as in the love reward branch; for this
                                // campaign the reward is shown as a toast with the lottery count
                                // instead of a dialog.
                                switch (request.getType()) {
                                    case 1:
                                        //文档阅读默契度
                                        TacitTaskCache.setDocRead(request.getDocId());
                                        break;
                                    case 2:
                                        //视频阅读默契度
                                        TacitTaskCache.setVideoRead(request.getDocId());
                                        break;
                                    case 3:
                                        break;
                                }

                                switch (request.getType()) {
                                    case 1:
                                        // 文档阅读默契度弹框
                                        showFirecrackersToast("抽炮机会", tacitResponse.getLottery());
                                        break;
                                    case 2:
                                        //视频阅读默契度弹框
                                        showFirecrackersToast("抽炮机会", tacitResponse.getLottery());
                                        break;
                                    // The share toast appears after 3 seconds, but inProgress is
                                    // cleared at once, so a new report may start before the toast
                                    // shows.
                                    case 3:
                                        // 分享：延迟展示提示
                                        ThreadUtils.postDelayed2UI(new Runnable() {
                                            @Override
                                            public void run() {
                                                showFirecrackersToast("抽炮机会", tacitResponse.getLottery());
                                                inProgress = false;
                                            }
                                        }, 3000);
                                        inProgress = false;
                                        break;
                                }

                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                super.onFail(throwable);
                                // Failure handling mirrors the love reward branch: a failed share
                                // posts the sticky dismiss event, 934 marks the item read, and the
                                // limit codes set today's flags.
                                if (throwable instanceof ApiException) {
                                    ApiException apiException = (ApiException) throwable;
                                    int errorCode = apiException.errorCode;
                                    if (request.getType() == 3) {
                                        // dismiss消息发出去
                                        EventBus.getDefault().postSticky(new TacitDialogDismissEvent());
                                    }

                                    //成功触发不应该弹toast的请求，但是返回失败的错误码
                                    if (errorCode == 934) {
                                        switch (request.getType()) {
                                            case 1:
                                                TacitTaskCache.setDocRead(request.getDocId());
                                                break;
                                            case 2:
                                                TacitTaskCache.setVideoRead(request.getDocId());
                                                break;
                                            default:
                                                break;
                                        }
                                    } else {
                                        //其他次数，比如默契度时长达到上限
                                        switch (errorCode) {
                                            case 937:
                                                //文档阅读默契度上限
                                                TacitTaskCache.setDocReachLimitToday();
                                                break;
                                            case 938:
                                                //视频阅读默契度上限
                                                TacitTaskCache.setVideoReachLimitToday();
                                                break;
                                            case 939:
                                                //分享默契度上限
                                                TacitTaskCache.setShareReachLimitToday();
                                                CustomizedToastUtil.showPrompt(2131887905, true);
                                                EventBus.getDefault().post(new TacitUpdateEvent(false));
                                                break;
                                            case 947:
                                                TacitTaskCache.setCommentReachLimitToday();
                                                // 无评化评论时，需要弹出文案
                                                CustomizedToastUtil.showPrompt(CommentTipsUtil.getCommentSuccessTips(), true);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                inProgress = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
            }
        }

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public final void showTacitDialog(Context context, TacitUpdateResponse tacitResponse) {
        // The dialog shows only when the context is an Activity that is on top and in portrait;
        // otherwise the result is not shown.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (RunningTaskUtil.isTopClass(activity) && isPortrait(activity)) {
                new LoveRewardSecondLevelTacitDialog(context,
                        tacitResponse.getAddAmount(),
                        tacitResponse.getCurrentAmount()).show();
            }
        }
    }

    public final boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Logged in means an active account exists and is not a guest.
     */
    public static boolean isLogin() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        return account != null && !account.isGuestAccount();
    }

    public final void showFirecrackersToast(CharSequence text, int tacitCount) {
        // Any exception while building or showing the toast is caught and ignored, so no toast
        // appears.
        try {
            View toastView = LayoutInflater.from(ContextUtil.getContext()).inflate(2131559236, null);
            TextView ts = (TextView) toastView;
            // Joins the text and count with a plus sign and colors only the part after the text;
            // e.g. a 4-character text with count 3 gives a 6-character string with the span over
            // indexes 4 to 6.
            SpannableStringBuilder builder = new SpannableStringBuilder(text + "+" + tacitCount);
            // ForegroundColorSpan 为字体颜色，这里也可以增加其他效果
            ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFFB63F);
            builder.setSpan(redSpan, text.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ts.setText(builder);
            Toast toast = new Toast(ContextUtil.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            ToastUtils.showToast(toast);
        } catch (Exception e) {

        }
    }

}

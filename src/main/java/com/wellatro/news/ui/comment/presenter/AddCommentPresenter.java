/*
 * Backs the add-comment dialog. The constructor copies the fragment arguments into public fields
 * and, when the card allows it, asks for the gif emotion list to fill the panel. send checks and
 * trims the text and reports the attempt. Guest accounts (accountType 0) close the dialog and
 * enter a login flow, and other accounts post at once. realSendComment picks a use case and
 * attaches one shared observer. On success that observer clears the draft and hands a result
 * Intent to the fragment. On error it starts a mobile-bind flow or shows a failure tip. The login
 * and bind listeners call realSendComment again on success, or reopen the dialog on cancel.
 */
package com.wellatro.news.ui.comment.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.AddCommentFragment;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.emotion.Emotion;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.lovereward.util.TacitTaskUpdateHelper;
import com.wellatro.news.ui.newslist.newstructure.comment.helper.CommentTipsUtil;
import com.wellatro.news.ui.newslist.newstructure.domain.card.AddDocCommentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.NeedBindMobileException;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.AddCommentReplyUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.ui.settings.bindMobile.Bean.jg.JVerifyLaunchBindRequest;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddCommentPresenter {
    public final AddCommentFragment fragment;
    public FragmentActivity activity;

    public String comment;
    public Card card;
    public String docId;
    public String replyId;
    public String actionSrc;
    public String commentFrom;
    public String defaultComment;
    public String hint;

    public boolean isTopic;
    public String requestId;
    public boolean onlyForResult;

    public Emotion defaultEmotion;

    public final int leftCount = 360;

    public AddCommentPresenter(AddCommentFragment fragment) {
        this.fragment = fragment;
        // initData must run first, because shouldShowGifPanel reads the card that initData sets.
        initData();
        if (shouldShowGifPanel()) {
            GifEmotionUtil.requestGifEmotions(new GifEmotionUtil.EmotionUpdateListener() {
                @Override
                public void emotionUpdate(List<Emotion> emotions) {
                    fragment.updateGifPanel(emotions);
                }
            });
        }
    }

    /**
     * Without arguments every field keeps its default, including activity. Later instanceof and
     * null checks on activity then fail, and the handler-based callbacks would dereference a null
     * activity.
     */
    public final void initData() {
        Bundle args = fragment.getArguments();
        if (args == null) {
            return;
        }
        activity = fragment.getActivity();
        card = (Card) args.getSerializable("card");
        docId = args.getString("docId");
        // Only the id of the comment being answered is kept. Without a comment, replyId stays
        // null, so realSendComment posts a top-level comment unless isTopic is set.
        Comment comment = (Comment) args.getSerializable("comment");
        if (comment != null) {
            replyId = comment.id;
        }
        actionSrc = args.getString("actionSrc");
        commentFrom = args.getString("commentFrom");
        isTopic = args.getBoolean("isTopic");
        defaultComment = args.getString("default_comment");
        hint = args.getString("hint");
        requestId = args.getString("requestId");
        onlyForResult = args.getBoolean("onlyForResult", false);
        defaultEmotion = (Emotion) args.getSerializable("emotion");
    }

    public boolean shouldShowGifPanel() {
        return card != null && card.showGifEmotion;
    }

    /**
     * isGoveWemedia accounts never show the name. Other accounts use the stored flag in the
     * "comment" preferences, which is true until setShouldShowWemedia has stored a value.
     */
    public static boolean shouldShowWemedia(HipuAccount account) {
        if (account.isGoveWemedia()) {
            return false;
        }

        SharedPreferences sharedPreferences = ContextUtil.getSharedPreferences("comment");
        return sharedPreferences.getBoolean("should_show_wemedia_name", true);
    }

    /**
     * apply() writes to disk in the background, while the in-memory preferences show the new value
     * at once.
     */
    public static void setShouldShowWemedia(boolean visible) {
        ContextUtil.getSharedPreferences("comment").edit().putBoolean("should_show_wemedia_name", visible).apply();
    }

    public String getDefaultComment() {
        return defaultComment;
    }

    public Emotion getDefaultEmotion() {
        return defaultEmotion;
    }

    public String getHint() {
        return hint;
    }

    /**
     * The fields are updated so getDefaultComment and getDefaultEmotion return the draft. When the
     * host is a HipuBasedCommentActivity, the text is saved under requestId and the emotion under
     * requestId + "gif", for example "r1" and "r1gif".
     */
    public void saveDraft(String text, Emotion emotion) {
        defaultComment = text;
        defaultEmotion = emotion;
        if (activity instanceof HipuBasedCommentActivity) {
            ((HipuBasedCommentActivity) activity).saveComment(requestId, defaultComment);
            ((HipuBasedCommentActivity) activity).saveComment(requestId + "gif", defaultEmotion);
        }
    }

    /**
     * isGif only goes to the report call. The text is stored in this.comment, so a send after a
     * later login or bind still uses it.
     */
    public void send(String comment, int isGif) {
        this.comment = comment;
        if (!checkCommentIfValid()) {
            return;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("action_src", actionSrc);

        // Both branches report the same event. The sixth argument is 0 for a guest and 1
        // otherwise, and only the non-guest branch sends right away.
        if (GlobalDataCache.getInstance().getActiveAccount().accountType == 0) {
            YdReportHelper.reportCommentGif(27, 32, card, commentFrom, null, 0, contentValues, 0,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId,
                    isGif);
            // The dialog is closed before login starts. If login is cancelled, loginStateListener
            // reopens it.
            fragment.dismiss();
            JVerifyLaunchLoginRequest loginRequest = new JVerifyLaunchLoginRequest.Builder(fragment.getActivity(), NormalLoginPosition.COMMENT)
                    .loginStateListener(loginStateListener)
                    .usingMobileLogin(true)
                    .build();
            ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(loginRequest);
        } else {
            YdReportHelper.reportCommentGif(27, 32, card, commentFrom, null, 1, contentValues, 0,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId,
                    isGif);

            realSendComment();
        }
    }

    /**
     * Any of three cases shows the same prompt and returns false: null or empty text, text empty
     * after trimming, or text empty after turning carriage returns into spaces and trimming. As a
     * side effect the stored comment is trimmed, so "  hi \n" is sent as "hi".
     */
    public final boolean checkCommentIfValid() {
        if (TextUtils.isEmpty(comment)) {
            CustomizedToastUtil.showPrompt(2131886456, false);
            return false;
        }
        comment = comment.trim();

        if (comment.trim().length() < 1) {
            CustomizedToastUtil.showPrompt(2131886456, false);
            return false;
        }

        if (comment.replace("\r", " ").trim().length() < 1) {
            CustomizedToastUtil.showPrompt(2131886456, false);
            return false;
        }
        return true;
    }

    public final DefaultDisposableObserver<CommentResponse> getCommentObserver() {
        return new DefaultDisposableObserver<CommentResponse>() {
            @Override
            public void onNext(CommentResponse commentResponse) {
                // Both reward checks always run, since they are separate statements. The generic
                // success toast appears only when neither returns true.
                boolean tacitUpdate = new TacitTaskUpdateHelper(activity).tryGetTacitForComment();
                boolean coinUpdate = new CoinHelper().tryGetCoinForComment();
                if (!tacitUpdate && !coinUpdate) {
                    String successTips = CommentTipsUtil.getCommentSuccessTips();
                    CustomizedToastUtil.showPrompt(successTips, true);
                }
                // Only the text draft under requestId is cleared.
                if (activity instanceof HipuBasedCommentActivity) {
                    ((HipuBasedCommentActivity) activity).saveComment(requestId, "");
                }

                // The fragment gets request code 111 with RESULT_OK and the server's reply, the
                // request id and replyId. Both cases then dismiss the dialog.
                Intent data = new Intent();
                data.putExtra("comment", commentResponse.mReply);
                data.putExtra("web_requestId", requestId);
                data.putExtra("replyId", replyId);
                ContentValues contentValues = new ContentValues();
                contentValues.put("docid", docId);
                // The "sentCommSuccess" event is logged only for top-level comments, meaning an
                // empty replyId.
                if (TextUtils.isEmpty(replyId)) {
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "sentCommSuccess", actionSrc);
                }
                fragment.onSendFinish(111, Activity.RESULT_OK, data);
                fragment.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                // The progress indicator is hidden for every error. Errors that are neither
                // NeedBindMobileException nor ApiException show no message.
                fragment.showProgress(false);
                if (throwable instanceof NeedBindMobileException) {
                    new Report.Builder(3229).submit();
                    fragment.dismiss();
                    showBindMobileDialog();
                } else if (throwable instanceof ApiException) {
                    ApiException apiException = (ApiException) throwable;
                    String commentFailedTips = apiException.getMessage();
                    // The failure text falls back in order: the exception message, then the tip
                    // for errorCode, then the network-unavailable tip.
                    if (TextUtils.isEmpty(commentFailedTips)) {
                        commentFailedTips = CommentTipsUtil.getCommentFailedTips(apiException.errorCode);
                    }
                    if (TextUtils.isEmpty(commentFailedTips)) {
                        commentFailedTips = CommentTipsUtil.getNetworkNotAvaliableTips();
                    }
                    CustomizedToastUtil.showPrompt(commentFailedTips, false);
                }
            }
        };
    }

    public final void realSendComment() {
        // In result-only mode nothing is posted. The text is handed to fragment.onSend, and the
        // dismiss listener is cleared before dismissing, so that listener is not called for this
        // close.
        if (onlyForResult) {
            fragment.onSend();
            fragment.setDismissListener(null);
            fragment.dismiss();
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            // do nothing
        }
        // Progress is switched off again in onError. On success the dialog is dismissed instead.
        fragment.showProgress(true);
        // isTopic is checked first, so a topic comment always goes through the reply use case with
        // isTopic(true), even when replyId is null.
        if (isTopic) {
            AutoDisposalUseCase<CommentRequest, CommentResponse> addCommentUseCase =
                    new AddCommentReplyUseCase(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());

            Comment reply = new Comment();
            reply.id = replyId;
            CommentRequest.Builder builder = CommentRequest.newBuilder().card(card).
                    content(comment).reply(reply).showWededia(fragment.hasCheckWemedia()).isTopic(true);
            // Coordinates are added only when the user setting allows it, passed as longitude
            // first and then latitude.
            if (UserConfig.getInstance().isCommentSendLocation()) {
                double longitude = LocationUtils.getLongitude();
                double latitude = LocationUtils.getLatitude();
                builder.setLocation(longitude, latitude);
            }

            // Each use case works on the io scheduler and delivers to the observer on the main
            // thread, tied to the lifecycle owner below.
            addCommentUseCase.execute(builder.build(), getCommentObserver());

        } else if (TextUtils.isEmpty(replyId)) {
            // With no replyId and no topic flag, this is a plain comment on the document.
            AutoDisposalUseCase<CommentRequest, CommentResponse> addCommentUseCase =
                    new AddDocCommentUseCase(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());

            CommentRequest.Builder builder = CommentRequest.newBuilder().card(card).content(comment).showWededia(fragment.hasCheckWemedia());
            if (UserConfig.getInstance().isCommentSendLocation()) {
                double longitude = LocationUtils.getLongitude();
                double latitude = LocationUtils.getLatitude();
                builder.setLocation(longitude, latitude);
            }

            addCommentUseCase.execute(builder.build(), getCommentObserver());
        } else {

            // With a replyId present, this builds the same request as the topic branch but without
            // isTopic.
            AutoDisposalUseCase<CommentRequest, CommentResponse> addCommentUseCase =
                    new AddCommentReplyUseCase(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());

            Comment reply = new Comment();
            reply.id = replyId;
            CommentRequest.Builder builder1 = CommentRequest.newBuilder().card(card).content(comment).reply(reply).showWededia(fragment.hasCheckWemedia());
            if (UserConfig.getInstance().isCommentSendLocation()) {
                double longitude = LocationUtils.getLongitude();
                double latitude = LocationUtils.getLatitude();
                builder1.setLocation(longitude, latitude);
            }


            CommentRequest request = builder1.build();
            addCommentUseCase.execute(request, getCommentObserver());
        }
    }

    public final LifecycleOwner getLifecycleOwner() {
        // fragment is final and set in the constructor, so the activity is used only when the
        // presenter was built with a null fragment.
        LifecycleOwner lifecycleOwner = fragment == null ? activity : fragment;
        return lifecycleOwner;

    }


    /**
     * After a successful bind, the event is reported and the same stored comment is sent again. If
     * the user cancels, the dialog is reopened.
     */
    public final void showBindMobileDialog() {
        JVerifyLaunchBindRequest request = new JVerifyLaunchBindRequest.Builder(activity, NormalLoginPosition.COMMENT)
                .loginStateListener(new OnBindStateListener() {
                    @Override
                    public void onBindSuccess() {
                        Report.Builder eventBuilder = new Report.Builder(3231);
                        eventBuilder.submit();
                        realSendComment();
                    }

                    @Override
                    public void onBindCancel() {
                        // The Handler is created on the activity's main looper, so activity must
                        // be non-null at this point.
                        Handler handler = new Handler(activity.getMainLooper());
                        showSendCommentFragment(handler);
                    }
                })
                .build();
        ApiServiceManager.get(AccountApiService.class).authAndBindWithJiGuang(request);
    }

    /**
     * The checks on activity and handler happen at call time, and the dialog is shown 100 ms later
     * without checking again. With a null handler nothing is shown.
     */
    public final void showSendCommentFragment(final Handler handler) {
        if (activity != null && !activity.isFinishing()) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragment.show(activity.getSupportFragmentManager(), null);
                    }
                }, 100L);
            }
        }
    }

    /**
     * Login success sends the stored comment at once.
     */
    public final OnLoginStateListener loginStateListener = new OnLoginStateListener() {
        @Override
        public void onLoginSuccess(Intent data) {
            realSendComment();
        }

        @Override
        public void onLoginCancel() {
            // On cancel the dialog is reopened after 100 ms. At 500 ms the account type is checked
            // again, and if it is no longer 0 the comment is sent anyway.
            Handler handler = new Handler(activity.getMainLooper());

            showSendCommentFragment(handler);

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (GlobalDataCache.getInstance().getActiveAccount().accountType != 0) {
                        realSendComment();
                    }
                }
            }, 500L);
        }
    };
}

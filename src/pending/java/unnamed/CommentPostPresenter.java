/*
 * Runs the posting of a comment from an add-comment dialog fragment. The constructor copies the
 * fragment's arguments into fields and, if the card allows it, loads GIF emotions into the
 * fragment's panel. submit stores and checks the text, logs an event, and then either calls send
 * or, while the account's c value is zero, dismisses the dialog and starts a login whose callbacks
 * show it again and call send. send builds a card request for one of three paths and runs it with
 * the observer from createSendCallback, which returns the result to the fragment or shows an error
 * prompt.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.AddCommentFragment;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.emotion.Emotion;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.NeedBindMobileException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.util.ContextUtil;

public class CommentPostPresenter {
    public final AddCommentFragment fragment;
    public FragmentActivity activity;
    public Card card;
    public String docId;
    public String commentId;
    public String actionSrc;
    public String commentFrom;
    public boolean topicMode;
    public String content;
    public String defaultComment;
    public String hint;
    public String requestId;
    public final int maxLength = 360;
    public boolean onlyForResult;
    public Emotion emotion;

    /**
     * Login callbacks for submit's login request. After success the dialog is shown again after
     * 100 ms and, after 500 ms, the comment is sent only if the account's c value is no longer
     * zero; onLoginResult sends immediately. Both need activity, which readArguments sets.
     */
    public final LoginCallback2 loginListener = new LoginCallback2() {
        @Override
        public void onLoginSuccess() {
            Handler mHandler = new Handler(activity.getMainLooper());
            showDialog(mHandler);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (DataCacheManager.getInstance().getAccount().c != 0) {
                        send();
                    }
                }
            }, 500);
        }

        @Override
        public void onLoginResult(Intent data) {
            send();
        }
    };

    public CommentPostPresenter(AddCommentFragment fragment) {
        this.fragment = fragment;
        // Arguments must be read first, because shouldShowGifEmotion depends on the card they
        // supply.
        readArguments();
        if (shouldShowGifEmotion()) {
            GifLoader.load(new GifLoader.EmotionListener() {
                @Override
                public void onEmotionsLoaded(List<Emotion> emotions) {
                    fragment.updateGifPanel(emotions);
                }
            });
        }
    }

    /**
     * GIF emotions are loaded only when a card was passed and its showGifEmotion flag is set.
     */
    public boolean shouldShowGifEmotion() {
        return card != null && card.showGifEmotion;
    }

    public final void readArguments() {
        Bundle args = fragment.getArguments();
        // Without arguments every field, including activity, stays null or false.
        if (args == null) {
            return;
        }
        activity = fragment.getActivity();
        card = (Card) args.getSerializable("card");
        docId = args.getString("docId");
        // Only the comment's id is kept. A null comment leaves commentId null, which send treats
        // as a new comment.
        Comment comment = (Comment) args.getSerializable("comment");
        if (comment != null) {
            commentId = comment.id;
        }
        actionSrc = args.getString("actionSrc");
        commentFrom = args.getString("commentFrom");
        topicMode = args.getBoolean("isTopic");
        defaultComment = args.getString("default_comment");
        hint = args.getString("hint");
        requestId = args.getString("requestId");
        onlyForResult = args.getBoolean("onlyForResult", false);
        emotion = (Emotion) args.getSerializable("emotion");
    }

    /**
     * Check if the comment is valid
     */
    public final boolean isContentValid() {
        // Each failed check shows the same prompt and returns false.
        if (TextUtils.isEmpty(content)) {
            CustomizedToastUtil.showPrompt(R.string.need_enter_comment, false);
            return false;
        }
        // content is replaced by its trimmed form, so send posts the trimmed text; "  hi " is sent
        // as "hi".
        content = content.trim();
        if (content.trim().length() < 1) {
            CustomizedToastUtil.showPrompt(R.string.need_enter_comment, false);
            return false;
        }
        if (content.replace("\r", " ").trim().length() < 1) {
            CustomizedToastUtil.showPrompt(R.string.need_enter_comment, false);
            return false;
        }
        return true;
    }

    public final void send() {
        // In result-only mode the fragment handles the text itself. The dismiss listener is
        // cleared before dismissing, and no request is made.
        if (onlyForResult) {
            fragment.onSend();
            fragment.setDismissListener(null);
            fragment.dismiss();
            return;
        }

        if (activity != null) {
            if (!activity.isFinishing()) {
            }
        }
        // Progress stays visible until onError hides it or onNext dismisses the fragment.
        fragment.showProgress(true);

        // There are three paths. Topic mode sends through CommentSendTask with the comment id and
        // fromTopic set. No commentId posts a new comment through CardUpdateUseCase without a
        // Comment. Otherwise a reply goes through CommentSendTask. Every path adds location ratios
        // only while AppSession is available.
        if (topicMode) {
            LifecycleUseCase<CardRequest, RefreshParams> commentSendTask = new CommentSendTask(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
            Comment comment = new Comment();
            comment.id = commentId;
            CardRequest.Builder builder = CardRequest.builder()
                    .setCard(card)
                    .setContent(content)
                    .setComment(comment)
                    .setCheckWemedia(fragment.hasCheckWemedia())
                    .setFromTopic(true);
            if (AppSession.getInstance().isAvailable()) {
                builder.setLocation(SearchState.getPrimaryRatio(), SearchState.getSecondaryRatio());
            }
            commentSendTask.execute(builder.build(), createSendCallback());
        } else if (TextUtils.isEmpty(commentId)) { // 发评论(没有commentid)
            LifecycleUseCase<CardRequest, RefreshParams> cardUpdateUseCase = new CardUpdateUseCase(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
            CardRequest.Builder builder = CardRequest.builder()
                    .setCard(card)
                    .setContent(content)
                    .setCheckWemedia(fragment.hasCheckWemedia());
            if (AppSession.getInstance().isAvailable()) {
                builder.setLocation(SearchState.getPrimaryRatio(), SearchState.getSecondaryRatio());
            }
            cardUpdateUseCase.execute(builder.build(), createSendCallback());
        } else { // 回复评论（有commentid）
            Comment comment = new Comment();
            comment.id = commentId;

            CardRequest.Builder builder = CardRequest.builder()
                    .setCard(card)
                    .setContent(content)
                    .setComment(comment)
                    .setCheckWemedia(fragment.hasCheckWemedia());
            if (AppSession.getInstance().isAvailable()) {
                builder.setLocation(SearchState.getPrimaryRatio(), SearchState.getSecondaryRatio());
            }
            CardRequest cardRequest = builder.build();
            new CommentSendTask(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread()).execute(cardRequest, createSendCallback());
        }
    }

    public final DefaultDisposableObserver<RefreshParams> createSendCallback() {
        return new DefaultDisposableObserver<RefreshParams>() {
            @Override
            public void onNext(RefreshParams refreshParams) {
                // The default prompt shows only when requestTaskFour returns false and the user is
                // not logged in.
                boolean need_reward = new RewardTaskManager(activity).requestTaskFour();
                boolean isLogined = new ClientInfo().isLoggedIn();
                if (!need_reward && !isLogined) {
                    CustomizedToastUtil.showPrompt(ErrorMessages.getDefaultMessage(), true);
                }
                // Overwrites the text draft that saveDraft stored under requestId with an empty
                // string.
                if (activity instanceof HipuBasedCommentActivity) {
                    ((HipuBasedCommentActivity) activity).saveComment(requestId, "");
                }
                // The result carries the returned comment (refreshParams.second), the web request
                // id and the replied comment id. It goes to the fragment with request code 111 and
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("comment", refreshParams.second);
                intent.putExtra("web_requestId", requestId);
                intent.putExtra("replyId", commentId);
                ContentValues cv = new ContentValues();
                cv.put("docid", docId);
                // sentCommSuccess is reported only for new comments, not for replies.
                if (TextUtils.isEmpty(commentId)) {
                    ReportProxy.reportActionEvent(ContextUtil.getContext(), "sentCommSuccess", actionSrc);
                }
                fragment.onSendFinish(111, Activity.RESULT_OK, intent);
                fragment.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                fragment.showProgress(false);
                // A NeedBindMobileException closes the dialog and starts a phone login whose
                // callbacks resend. Other errors that are not ApiException only hide the progress.
                if (e instanceof NeedBindMobileException) {
                    new UserActionReporter.Builder(3229).send();
                    fragment.dismiss();
                    promptLogin();
                } else if (e instanceof ApiException) {
                    ApiException ex = ((ApiException) e);
                    String exception = ex.getMessage();
                    // Message fallback order: the exception's own message, then the one for its
                    // errorCode, then the generic network message.
                    if (TextUtils.isEmpty(exception)) {
                        exception = ErrorMessages.getMessage(ex.errorCode);
                    }
                    if (TextUtils.isEmpty(exception)) {
                        exception = ErrorMessages.getNetworkMessage();
                    }
                    CustomizedToastUtil.showPrompt(exception, false);
                }
            }
        };
    }

    public final LifecycleOwner getLifecycleOwner() {
        return (fragment != null) ? fragment : activity;
    }

    public String getDefaultComment() {
        return defaultComment;
    }

    public Emotion getEmotion() {
        return emotion;
    }

    public String getHint() {
        return hint;
    }

    public void submit(String content, int gifEntry) {
        this.content = content;
        // Invalid text returns before any event is logged.
        if (!isContentValid()) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put("action_src", actionSrc);
        // A zero c value on the account takes the login path. The event is logged with 0 instead
        // of 1, the dialog is dismissed, and a login request with loginListener and auto login
        // replaces sending.
        if (DataCacheManager.getInstance().getAccount().c == 0) {
            EventLogger.reportBuiltEventWithGif(27, 32, card, commentFrom, null, 0, values, 0, CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId, gifEntry);
            fragment.dismiss();
            LoginRequest request = new LoginRequest.LoginRequestBuilder(fragment.getActivity(), NormalLoginPosition.COMMENT)
                    .setCallback(loginListener)
                    .setAutoLogin(true)
                    .build();
            ServiceLocator.get(AccountManager.class).setAccountCallback(request);
        } else {
            EventLogger.reportBuiltEventWithGif(27, 32, card, commentFrom, null, 1, values, 0, CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId, gifEntry);
            send();
        }
    }

    public final void promptLogin() {
        // Phone login listener: onResume logs 3231 and sends again, and onPause re-shows the
        // dialog after 100 ms.
        LoginResultListener loginCallback = new LoginResultListener.PhoneLoginRequestBuilder(activity, NormalLoginPosition.COMMENT)
                .setListener(new ResumePauseListener() {
                    @Override
                    public void onResume() {
                        new UserActionReporter.Builder(3231).send();
                        send();
                    }

                    @Override
                    public void onPause() {
                        Handler handler = new Handler(activity.getMainLooper());
                        showDialog(handler);
                    }
                })
                .build();

        ServiceLocator.get(AccountManager.class).addLoginCallback(loginCallback);
    }

    public final void showDialog(Handler mHandler) {
        // The fragment is re-shown after 100 ms only while the activity exists and is not
        // finishing and a handler is given; otherwise nothing happens.
        if (activity != null && !activity.isFinishing()) {
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragment.show(activity.getSupportFragmentManager(), null);
                    }
                }, 100);
            }
        }
    }

    public void saveDraft(String text, Emotion emotion) {
        // The draft is kept in fields, so getDefaultComment and getEmotion return it. It is also
        // saved under requestId and requestId + "gif" when the activity is a
        // HipuBasedCommentActivity.
        this.defaultComment = text;
        this.emotion = emotion;
        if (activity instanceof HipuBasedCommentActivity) {
            ((HipuBasedCommentActivity) activity).saveComment(requestId, text);
            ((HipuBasedCommentActivity) activity).saveComment(requestId + "gif", this.emotion);
        }
    }

    public static void setShouldShowWemediaName(boolean shouldShow) {
        // Stored in the comment preferences file; shouldShowWemediaName reads it with a default of
        // true.
        AppContext.getPreferences("comment")
                .edit()
                .putBoolean("should_show_wemedia_name", shouldShow)
                .apply();
    }

    public static boolean shouldShowWemediaName(HipuAccount account) {
        // When n() returns true, the result is false regardless of the stored preference.
        boolean adult = account.n();
        if (adult) {
            return false;
        }
        return AppContext.getPreferences("comment")
                .getBoolean("should_show_wemedia_name", true);
    }

}

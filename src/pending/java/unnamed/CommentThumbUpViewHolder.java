/*
 * Runs a comment's thumb-up button. bind reads the liked state from the local database to set the
 * animation progress and thumbedUp, takes a lifecycle owner from the adapter's presenter and
 * refreshes the count label. onClick passes a chain of guards, sets submitting, and executes a new
 * LikeRequestTask with a CardRequest for the comment, adding the root comment for replies. Both
 * the success and the error callback run applyThumbUp and then clear submitting. applyThumbUp
 * raises the count, restarts the animation, refreshes the label, notifies completeListener and
 * sets thumbedUp.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.Comment;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.profile.viewholder.userinteraction.ProfileCommentUserInteractionPanel;
import com.wellatro.thor.presentation.IRefreshAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.util.ResourceUtil;

/**
 * Comment UpVote View Holder.
 */
public class CommentThumbUpViewHolder extends CommentViewHolderBase implements View.OnClickListener {

    public final LottieAnimationView likeAnimation;
    public final TextWithLeftLottieImageView thumbUpView;
    /**
     * True when bind found the like in the database or after applyThumbUp; onClick ignores taps
     * while it is set.
     */
    public boolean thumbedUp;
    public LikeRequestTask thumbUpUseCase;
    /**
     * Set in onClick before the request and cleared by both observer callbacks, so a second tap
     * during a pending request is ignored.
     */
    public boolean submitting;
    /**
     * Created anew on each bind, and only when useClickGuard is true; onClick consults it before
     * any other check.
     */
    public SuperLikeTouchHelper clickGuard;
    public ProfileCommentUserInteractionPanel.OnThumbUpClickListener interactionListener;
    public ProfileCommentUserInteractionPanel.OnThumbUpFinishListener completeListener;
    public boolean useClickGuard;

    public CommentThumbUpViewHolder(TextWithLeftLottieImageView thumbUpView, boolean useClickGuard) {
        this.thumbUpView = thumbUpView;
        this.useClickGuard = useClickGuard;
        likeAnimation = thumbUpView.getLottieAnimationView();
    }

    public static void updateAfterRequest(CommentThumbUpViewHolder holder) {
        holder.applyThumbUp();
    }

    public static boolean setSubmitting(CommentThumbUpViewHolder holder, boolean submitting) {
        holder.submitting = submitting;
        return submitting;
    }

    @Override
    public void bind(CommentWrapper data, AdvertisementDelegate advertisementDelegate) {
        super.bind(data, advertisementDelegate);
        // The database, not the previous binding, decides the state, so a recycled holder does not
        // keep another comment's like.
        if (isLikedInDb()) {
            likeAnimation.setProgress(1);
            thumbedUp = true;
        } else {
            likeAnimation.setProgress(0);
            thumbedUp = false;
        }
        thumbUpView.setOnClickListener(this);
        if (useClickGuard) {
            clickGuard = new SuperLikeTouchHelper(thumbUpView, thumbUpView.getContext());
        }
        refreshCountText();
        IRefreshAdapter refreshAdapter = advertisementDelegate.refreshAdapter;
        // If the adapter is neither a NewsAdapter nor a ProfileFeedAdapter, lifecycleOwner keeps
        // whatever value it already had.
        if (refreshAdapter instanceof NewsAdapter) {
            lifecycleOwner = ((NewsAdapter) refreshAdapter).getPresenter().getLifecycleOwner();
        } else if (refreshAdapter instanceof ProfileFeedAdapter) {
            lifecycleOwner = ((ProfileFeedAdapter) refreshAdapter).getPresenter().getLifecycleOwner();
        }
    }

    public final boolean isLikedInDb() {
        // An empty root comment id marks a top-level comment, looked up by document id and comment
        // id. A reply is looked up by its root comment id and its own id.
        if (TextUtils.isEmpty(commentData.getRootCommentId())) {
            return HipuDBUtil.isCommentThumbedUp(commentData.getDocId(), commentData.getCommentId());
        } else {
            return HipuDBUtil.isReplyThumbedUp(commentData.getRootCommentId(), commentData.getCommentId());
        }
    }

    public final void applyThumbUp() {
        // The count is raised before refreshCountText runs, so the label shows the new total.
        commentData.setLikeCount(commentData.getLikeCount() + 1);
        if (likeAnimation.q()) {
            likeAnimation.i();
        }
        likeAnimation.setProgress(0);
        likeAnimation.t();
        refreshCountText();
        if (completeListener != null) {
            completeListener.onThumbUpFinish();
        }
        // Set last; from then on onClick rejects every tap on this holder until the next bind.
        thumbedUp = true;
    }

    public void setInteractionListener(ProfileCommentUserInteractionPanel.OnThumbUpClickListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public final void refreshCountText() {
        // Negative counts are written back as 0, and a zero count shows the like string instead of
        // a number. For example, a count of -2 becomes 0 and shows the like text, while 5 goes
        // through formatCount.
        if (commentData.getLikeCount() < 0) {
            commentData.setLikeCount(0);
        }
        if (commentData.getLikeCount() == 0) {
            thumbUpView.setText(ResourceUtil.getString(R.string.like));
        } else {
            thumbUpView.setText(formatCount(commentData.getLikeCount()));
        }
    }

    @Override
    public void onClick(View v) {
        // When handleToggle returns true it has taken the tap, and nothing else runs.
        if (useClickGuard && clickGuard != null && clickGuard.handleToggle(v, thumbedUp)) {
            return;
        }
        if (likeAnimation.q()) {
            return;
        }
        if (interactionListener != null && interactionListener.interceptBeforeThumbUp()) {
            return;
        }
        if (commentData == null) {
            return;
        }
        // Rejects a comment the database already records as liked, even when thumbedUp is false
        // for this binding.
        if (isLikedInDb()) {
            return;
        }
        if (thumbedUp) {
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;

        // A new task is built for each tap, tied to the lifecycle owner chosen in bind and given
        // the IO scheduler and the main-thread scheduler.
        thumbUpUseCase = new LikeRequestTask(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread());

        if (thumbUpUseCase.isDisposed()) {
            return;
        }

        Comment comment = new Comment();
        comment.id = commentData.getCommentId();

        // The root is always built, but it is attached only when the comment has reply info.
        Comment root = new Comment();
        root.id = commentData.getRootCommentId();

        CardRequest params;
        if (commentData.getReplyInfo() == null) {
            params = CardRequest.newBuilder()
                    .setComment(comment)
                    .setDocInfo(commentData.getDocInfo())
                    .build();
        } else {
            params = CardRequest.newBuilder()
                    .setComment(comment)
                    .setRootComment(root)
                    .setDocInfo(commentData.getDocInfo())
                    .build();
        }

        // onError calls super.onError first and shows an ApiException's message as a prompt. Both
        // paths then run applyThumbUp and clear submitting, in that order.
        thumbUpUseCase.execute(params, new DefaultDisposableObserver<RefreshParams>() {
            @Override
            public void onNext(RefreshParams o) {
                updateAfterRequest(CommentThumbUpViewHolder.this);
                setSubmitting(CommentThumbUpViewHolder.this, false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    CustomizedToastUtil.showPrompt(e.getMessage(), false);
                }
                updateAfterRequest(CommentThumbUpViewHolder.this);
                setSubmitting(CommentThumbUpViewHolder.this, false);
            }
        });
        // The listener is told here, right after execute is called, not from the observer
        // callbacks.
        if (interactionListener != null) {
            interactionListener.onThumbUpClick();
        }
    }

}

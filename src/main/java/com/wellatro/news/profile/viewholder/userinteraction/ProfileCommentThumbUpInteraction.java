/*
 * Drives the like button of a profile comment. onBindData reads the stored vote state, sets the
 * Lottie animation to its end or start frame and shows the like count. A click passes a chain of
 * guards, then sends a like request through ThumbUpCommentUseCase on an IO thread, with results
 * delivered on the main thread. On success the wrapper's count rises by one, the animation replays
 * and isUp latches true, while isInAction blocks repeat requests during a request.
 */
package com.wellatro.news.profile.viewholder.userinteraction;

import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrelia.wellatro.R;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.Comment;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.profile.client.ProfileFeedAdapter;
import com.wellatro.news.profile.viewholder.ProfileCommentWrapper;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.ThumbUpCommentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.presentation.IRefreshAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 点赞区域
 */
public class ProfileCommentThumbUpInteraction extends BaseProfileCommentInteraction implements View.OnClickListener {
    public final TextWithLeftLottieImageView thumbUpArea;

    public SuperLikeHelper superLikeHelper;

    /**
     * Set from the stored like state on each bind and to true by onThumbUpSuccess. While it is set,
     * clicks on this instance do nothing.
     */
    public boolean isUp;

    public ThumbUpCommentUseCase thumbUpCommentUseCase;

    // 标记是否正在请求点赞
    public boolean isInAction;

    // 是否需要连点效果
    public boolean needSuperLike = true;

    public final LottieAnimationView thumbUpAnimationView;

    public ProfileCommentUserInteractionPanel.OnThumbUpClickListener onThumbUpClickListener;
    public ProfileCommentUserInteractionPanel.OnThumbUpCompleteListener onThumbUpCompleteListener;


    /**
     * needSuperLike decides whether onBindData builds a SuperLikeHelper. The animation view is
     * taken from the area once and reused on every bind.
     */
    public ProfileCommentThumbUpInteraction(TextWithLeftLottieImageView thumbUpArea, boolean needSuperLike) {
        this.thumbUpArea = thumbUpArea;
        this.needSuperLike = needSuperLike;
        thumbUpAnimationView = thumbUpArea.getLottieAnimationView();
    }

    @Override
    public void onBindData(ProfileCommentWrapper commentWrapper, ActionHelperRelatedData relatedData) {
        super.onBindData(commentWrapper, relatedData);

        if (isCommentThumbUp()) {
            thumbUpAnimationView.setProgress(1);
            isUp = true;
        } else {
            thumbUpAnimationView.setProgress(0);
            isUp = false;
        }

        // Unlike the other two interactions, this one attaches its listener on bind, so taps
        // before the first bind reach no handler.
        thumbUpArea.setOnClickListener(this);

        if (needSuperLike) {
            // A new helper is built on every bind and replaces the one from the previously bound
            // item.
            superLikeHelper = new SuperLikeHelper(thumbUpArea, thumbUpArea.getContext());
        }

        updateUpCount();

        // The request's lifecycle owner comes from the adapter's presenter. For any other adapter
        // type the field keeps its earlier value, which is null until one of these types has
        // matched.
        final IRefreshAdapter adapter = relatedData.adapter;
        if (adapter instanceof INewsAdapter) {
            lifecycleOwner = ((INewsAdapter) adapter).getPresenter().getLifecycleOwner();
        } else if (adapter instanceof ProfileFeedAdapter) {
            lifecycleOwner = ((ProfileFeedAdapter) adapter).getPresenter().getLifecycleOwner();
        }
    }

    @Override
    public void onClick(View v) {
        // When the helper reports a continuous click for this view and isUp, the tap is consumed
        // here and no request is made.
        if (needSuperLike && superLikeHelper != null && superLikeHelper.isContinuousClick(v, isUp)) {
            return;
        }
        // 动画进行中，不执行点击操作
        if (thumbUpAnimationView.isAnimating()) {
            return;
        }
        // 进行拦截
        if (onThumbUpClickListener != null && onThumbUpClickListener.interceptBeforeThumbUp()) {
            return;
        }
        if (commentWrapper == null) {
            return;
        }
        // The stored vote is read again at click time as well as isUp, so a like saved after
        // binding also blocks the request.
        if (isCommentThumbUp()) {
            return;
        }
        if (isUp) {
            return;
        }
        if (isInAction) {
            return;
        }
        // Set before the request is built, so a second tap while a request is running returns at
        // the check above. Both observer callbacks clear it.
        isInAction = true;
        thumbUpCommentUseCase = new ThumbUpCommentUseCase(lifecycleOwner, Schedulers.io(), AndroidSchedulers.mainThread());
        if (thumbUpCommentUseCase.isDisposed()) {
            return;
        }

        Comment dislikeComment = new Comment();
        dislikeComment.id = commentWrapper.getCommentId();
        Comment rootComment = new Comment();
        rootComment.id = commentWrapper.getRootCommentId();

        // A comment with no reply target is sent alone. A reply also carries a Comment holding
        // only the root id: for reply C under root R, the request holds comment C and reply R.
        CommentRequest commentRequest = commentWrapper.getReplyTo() == null ?
                CommentRequest.newBuilder()
                        .comment(dislikeComment)
                        .card(commentWrapper.getDocInfo()).build() :
                CommentRequest.newBuilder()
                        .comment(dislikeComment)
                        .reply(rootComment)
                        .card(commentWrapper.getDocInfo()).build();

        thumbUpCommentUseCase.execute(commentRequest, new DefaultDisposableObserver<CommentResponse>() {
            @Override
            public void onNext(CommentResponse commentResponse) {
                onThumbUpSuccess();
                isInAction = false;

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only ApiException messages are shown as a prompt. Other errors go only to the
                // default observer handling.
                if (e instanceof ApiException) {
                    CustomizedToastUtil.showPrompt(e.getMessage(), false);
                }
                isInAction = false;

            }
        });
        // Runs as soon as the request is started, not when it completes.
        if (onThumbUpClickListener != null) {
            onThumbUpClickListener.afterThumbUpClick();
        }
    }

    public void setOnThumbUpClickListener(ProfileCommentUserInteractionPanel.OnThumbUpClickListener onThumbUpClickListener) {
        this.onThumbUpClickListener = onThumbUpClickListener;
    }

    /**
     * The animation restarts from frame 0 even if one is running. updateUpCount runs after the
     * increment, so a count of 4 is shown as 5 before formatting.
     */
    public final void onThumbUpSuccess() {
        ProfileCommentWrapper profileCommentWrapper = super.commentWrapper;
        profileCommentWrapper.setLikeCount(profileCommentWrapper.getLikeCount() + 1);
        if (thumbUpAnimationView.isAnimating()) {
            thumbUpAnimationView.cancelAnimation();
        }
        thumbUpAnimationView.setProgress(0);
        thumbUpAnimationView.playAnimation();
        updateUpCount();
        if (onThumbUpCompleteListener != null) {
            onThumbUpCompleteListener.onThumbUpSuccess();
        }
        isUp = true;
    }

    /**
     * A negative count is clamped to 0 and stored back. 0 shows the default like label instead of
     * a number, so -2 ends up as 0 and the label.
     */
    public final void updateUpCount() {
        if (super.commentWrapper.getLikeCount() < 0) {
            super.commentWrapper.setLikeCount(0);
        }
        if (super.commentWrapper.getLikeCount() == 0) {
            thumbUpArea.setText(ResourceUtil.getString(R.string.up_default));
        } else {
            thumbUpArea.setText(getFormatCount(super.commentWrapper.getLikeCount()));
        }
    }

    /**
     * TextUtils.isEmpty treats a null root id like an empty one, so both use the comment lookup
     * keyed by doc id and comment id. A reply is keyed by root id and comment id.
     */
    public final boolean isCommentThumbUp() {
        // 没有根评论时按评论查询点赞状态，否则按楼中楼回复查询
        if (TextUtils.isEmpty(super.commentWrapper.getRootCommentId())) {
            return HipuDBUtil.isCommentVoted(super.commentWrapper.getDocId(), super.commentWrapper.getCommentId());
        } else {
            return HipuDBUtil.isReplyVoted(super.commentWrapper.getRootCommentId(), super.commentWrapper.getCommentId());
        }
    }
}

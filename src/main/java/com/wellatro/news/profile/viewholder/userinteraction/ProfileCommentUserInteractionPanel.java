/*
 * Inflates the profile comment action bar and gives each of its three child views one interaction
 * object: like (with super-like enabled), comment and share. Every constructor calls init, so the
 * interactions exist before any bind or setter call. onBindData passes the same wrapper and
 * related data to all three, and each listener setter forwards its interceptor to the matching
 * interaction. The nested interfaces let the hosting view holder veto a click before the
 * interaction acts on it.
 */
package com.wellatro.news.profile.viewholder.userinteraction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.customwidgets.imagetextview.TextWithLeftLottieImageView;
import com.wellatro.news.profile.viewholder.ProfileCommentWrapper;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.nightmode.widget.YdFrameLayout;

/**
 * 我的评论评论、点赞、分享区域
 */
public class ProfileCommentUserInteractionPanel extends YdFrameLayout {

    // 点赞
    public ProfileCommentThumbUpInteraction thumbUpInteraction;

    // 评论
    public ShowProfileCommentDetailInteraction commentInteraction;

    // 分享
    public ProfileCommentShareInteraction shareInteraction;

    public ProfileCommentUserInteractionPanel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ProfileCommentUserInteractionPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfileCommentUserInteractionPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Inflated with this panel as root, so the findViewById calls below search its new
        // children. The casts require the layout's views to be of these widget types.
        LayoutInflater.from(context).inflate(R.layout.layout_profile_comment_user_action, this);
        TextWithLeftLottieImageView thumbUpView = (TextWithLeftLottieImageView) findViewById(R.id.thumbUpContainer);
        TextWithImageView commentView = (TextWithImageView) findViewById(R.id.commentContainer);
        TextWithImageView shareView = (TextWithImageView) findViewById(R.id.shareContainer);

        // The true argument turns on the super-like helper, so the like area builds one on each
        // bind.
        thumbUpInteraction = new ProfileCommentThumbUpInteraction(thumbUpView, true);
        commentInteraction = new ShowProfileCommentDetailInteraction(commentView);
        shareInteraction = new ProfileCommentShareInteraction(shareView);
    }

    /**
     * Must run before clicks can do anything. The like interaction needs it for its vote state,
     * listener and lifecycle owner, and the other two drop clicks while no wrapper is bound.
     */
    public void onBindData(ProfileCommentWrapper comment, ActionHelperRelatedData relatedData) {
        thumbUpInteraction.onBindData(comment, relatedData);
        commentInteraction.onBindData(comment, relatedData);
        shareInteraction.onBindData(comment, relatedData);
    }

    public void setOnThumbUpClickListener(OnThumbUpClickListener onThumbUpClickListener) {
        thumbUpInteraction.setOnThumbUpClickListener(onThumbUpClickListener);
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        commentInteraction.setOnCommentClickListener(onCommentClickListener);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        shareInteraction.setOnShareClickListener(onShareClickListener);
    }

    public void setOnThumbUpCompleteListener(OnThumbUpCompleteListener onThumbUpCompleteListener) {
    }

    /**
     * 点赞之前的拦截器
     */
    public interface OnThumbUpClickListener {
        /**
         * 点赞之前的拦截
         *
         * @return true进行拦截，false不拦截，
         */
        boolean interceptBeforeThumbUp();

        /**
         * Called right after the like request is started, once the click has passed every check
         * and was not intercepted, before any response arrives.
         */
        void afterThumbUpClick();
    }

    public interface OnThumbUpCompleteListener {
        /**
         * 点赞完成执行的操作
         */
        void onThumbUpSuccess();
    }

    /**
     * 评论之前的拦截器
     */
    public interface OnCommentClickListener {
    /**
         * 评论之前的拦截
         *
         * @return true进行拦截，false不拦截，
         */
        boolean interceptBeforeCommentClick();
    }

    /**
     * 分享之前的拦截器
     */
    public interface OnShareClickListener {
        /**
         * 分享之前的拦截
         *
         * @return true进行拦截，false不拦截，
         */
        boolean interceptBeforeShareClick();
    }

}

/*
 * Wraps one FloatCommentFragment that shows a floating comment panel in an activity's container
 * view. The constructor builds the fragment at once. It passes the comment source as the "source"
 * argument and routes the fragment's write-comment callback back into writeComment. Its close and
 * page-duration callbacks do nothing. The setters forward helpers and display options to that
 * fragment, and setFragmentParams hands it the card and activity. showComment attaches the
 * fragment on first use and afterwards asks it to show itself again.
 */
package com.wellatro.news.ui.content.video.vine.comment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.comment.utils.OnReportExpandReplyListener;
import com.wellatro.news.ui.content.video.vine.IBehaviorChanged;

public class FloatCommentController {
    public final AppCompatActivity activity;
    public @IdRes
    final int containerId;
    public final int commentSource;

    public int backgroundResourceId;

    /**
     * Created by initFragment during construction. Every method below acts on whichever instance
     * this field currently holds.
     */
    public FloatCommentFragment floatCommentFragment;

    public FloatCommentController(AppCompatActivity activity, View vCommentLayout, @IdRes int containerId, int commentSource) {
        this.activity = activity;
        this.containerId = containerId;
        this.commentSource = commentSource;
        initFragment();
    }

    /**
     * Calling this again swaps in a new fragment. Helpers and listeners passed to the old one
     * through the setters are not carried over, so they must be set again.
     */
    public final void initFragment() {
        floatCommentFragment = new FloatCommentFragment();
        Bundle bundle = new Bundle();
        // Stored in the fragment's arguments, so the source survives when the framework recreates
        // the fragment.
        bundle.putInt("source", commentSource);
        floatCommentFragment.setArguments(bundle);
        floatCommentFragment.setOnCloseListener(new FloatCommentFragment.OnCloseListener() {
            @Override
            public void onClose() {

            }
        });
        floatCommentFragment.setOnWriteCommentListener(new FloatCommentFragment.OnWriteCommentListener() {
            @Override
            public void onWriteComment(boolean anchorEmotion) {
                FloatCommentController.this.writeComment(anchorEmotion);
            }
        });
        floatCommentFragment.setOnPageDuration(new FloatCommentFragment.OnPageDurationListener() {
            @Override
            public void onPageDuration(long pageDuration, Card detailCard) {

            }
        });
        // On the constructor path backgroundResourceId is still 0, so this returns at once. A
        // later call reapplies the stored id to the new fragment.
        setBackgroundResourceId(backgroundResourceId);
    }

    public void setBehaviorChanged(IBehaviorChanged iBehaviorChanged) {
        if (floatCommentFragment != null) {
            floatCommentFragment.setBehaviorChanged(iBehaviorChanged);
        }
    }

    public void setCommentDetailHelper(CommentDetailHelper commentDetailHelper) {
        if (floatCommentFragment != null) {
            floatCommentFragment.setCommentDetailHelper(commentDetailHelper);
        }
    }

    public void setCommentHelper(CommentHelper commentHelper) {
        if (floatCommentFragment != null) {
            floatCommentFragment.setCommentHelper(commentHelper);
        }
    }

    public void setOnReportExpandReplyListener(OnReportExpandReplyListener expandReplyListener) {
        if (floatCommentFragment != null) {
            floatCommentFragment.setOnReportExpandReplyListener(expandReplyListener);
        }
    }

    /**
     * Passes the activity held here together with the card, the fromPush flag and the helper.
     */
    public void setFragmentParams(Card card, boolean fromPush, CommentHelper commentHelper) {
        floatCommentFragment.init(activity, card, fromPush, commentHelper);
    }

    public void showComment() {
        // The first call replaces whatever occupies containerId with the fragment.
        // commitAllowingStateLoss lets this happen even after the activity has saved its state,
        // but the change may be lost if that state is restored.
        if (!floatCommentFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, floatCommentFragment)
                    .commitAllowingStateLoss();
        } else {
            floatCommentFragment.show(activity);
        }
    }

    public void hideComment() {
        floatCommentFragment.hideComment();
    }

    public boolean onBackPressed() {
        // Only a visible fragment gets the back press. False tells the caller the press was not
        // consumed.
        if (floatCommentFragment != null && floatCommentFragment.isVisible()) {
            return floatCommentFragment.onBackPressed();
        }
        return false;
    }

    public void setBackgroundResourceId(int backgroundResourceId) {
        // A zero id is ignored, so an id once set cannot be cleared through this method. The
        // stored value lets initFragment reapply it.
        if (backgroundResourceId == 0) {
            return;
        }
        this.backgroundResourceId = backgroundResourceId;
        if (floatCommentFragment != null) {
            floatCommentFragment.setBackgroundResourceId(backgroundResourceId);
        }
    }

    public void setFullSreen(boolean fullSreen) {
        floatCommentFragment.setFullScreen(fullSreen);
    }

    public void setIsImageTypeTollBar(boolean imageTypeTollBar) {
        floatCommentFragment.setImageTypeToolBar(imageTypeTollBar);
    }

    public void writeComment(boolean anchorEmotion) {
        floatCommentFragment.writeReply(anchorEmotion);
    }

    /**
     * Starts the reply first and then registers the listener, both on the same fragment.
     */
    public void writeComment(boolean anchorEmotion, CommentHelper.WriteCommentCompleteListener writeCommentCompleteListener) {
        floatCommentFragment.writeReply(anchorEmotion);
        floatCommentFragment.setWriteCommentCompleteListener(writeCommentCompleteListener);
    }


    /**
     * Works like the listener variant of writeComment, but passes the comment being replied to
     * instead of the emotion-anchor flag.
     */
    public void writeReplyComment(Comment currentReplyComment, CommentHelper.WriteCommentCompleteListener writeCommentCompleteListener) {
        floatCommentFragment.writeReply(currentReplyComment);
        floatCommentFragment.setWriteCommentCompleteListener(writeCommentCompleteListener);
    }
}

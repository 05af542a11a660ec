/*
 * Owns a floating comment fragment and places it into a given container of an activity. The
 * constructor builds the fragment at once, so fragment is set for every later call. The setters,
 * init and the writeReply methods pass their values straight on to the fragment. show adds the
 * fragment on first use and afterwards just tells it to show itself. The fragment's write-comment
 * callback comes back through writeReply, which hands the flag back to the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.content.video.vine.comment.FloatCommentFragment;

public class FloatCommentController {

    public final AppCompatActivity activity;
    public final int containerId;
    public final int source;
    public FloatCommentFragment fragment;
    public int backgroundResId;

    public FloatCommentController(AppCompatActivity activity, View rootView, int containerId, int source) {
        this.activity = activity;
        this.containerId = containerId;
        this.source = source;
        // Must run in the constructor, because init, show, hide and writeReply use fragment
        // without checking it for null.
        initFragment();
    }

    public void hide(){
        fragment.hideComment();
    }

    public final void initFragment() {
        this.fragment = new FloatCommentFragment();
        Bundle bundle = new Bundle();
        // The source travels in the arguments bundle, which Android keeps with the fragment.
        bundle.putInt("source", source);
        fragment.setArguments(bundle);
        fragment.setOnCloseListener(new FloatCommentFragment.CloseListener() {
            @Override
            public void onClose() {
            }
        });
        fragment.setOnWriteCommentListener(new FloatCommentFragment.WriteCommentListener() {
            @Override
            public void onWriteComment(boolean b) {
                writeReply(b);
            }
        });
        fragment.setOnPageDuration(new FloatCommentFragment.PageDurationListener() {
            @Override
            public void onPageDuration(long duration, Card card) {
            }
        });
        // During construction backgroundResId is still 0, so this does nothing. If initFragment is
        // called again later, it reapplies the last stored background to the new fragment.
        setBackground(backgroundResId);
    }

    public boolean handleBackPressed() {
        // Returns false while the fragment is absent or not visible, leaving back handling to the
        // caller.
        if (this.fragment == null || !this.fragment.isVisible())
            return false;
        return this.fragment.onBackPressed();
    }

    public void setBackground(int backgroundResId) {
        // A value of 0 is ignored and keeps the stored id, so this method cannot clear a
        // background.
        if (backgroundResId == 0) return;
        this.backgroundResId = backgroundResId;
        if (this.fragment != null) {
            this.fragment.setBackgroundResourceId(backgroundResId);
        }
    }

    public void setBehaviorChangedListener(BehaviorChangedListener listener) {
        if (this.fragment != null) {
            fragment.setBehaviorChanged(listener);
        }
    }

    public void setCommentDetailHelper(CommentDetailHelper helper) {
        if (this.fragment != null) {
            this.fragment.setCommentDetailHelper(helper);
        }
    }

    public void setCommentHelper(CommentInputHelper helper) {
        if (this.fragment != null) {
            this.fragment.setCommentHelper(helper);
        }
    }

    public void init(Card card, boolean useful, CommentInputHelper commentHelper) {
        this.fragment.init(activity, card, useful, commentHelper);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fragment.setFullScreen(fullScreen);
    }

    public void setImageTypeToolBar(boolean isImageToolBar) {
        this.fragment.setImageTypeToolBar(isImageToolBar);
    }

    public void setOnReportExpandReplyListener(CardCallback2 callback) {
        if (this.fragment != null) {
            this.fragment.setOnReportExpandReplyListener(callback);
        }
    }

    public void show() {
        if (!this.fragment.isAdded()) {
            // On first show the fragment replaces whatever the container holds.
            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // though the change may then be lost on restore.
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, this.fragment).commitAllowingStateLoss();
        } else {
            // Once the fragment is added, it shows itself instead of being committed again.
            this.fragment.show(activity);
        }
    }

    public void writeReply(boolean b) {
        this.fragment.writeReply(b);
    }

    /**
     * Both overloads start the reply on the fragment first and then attach the completion
     * listener.
     */
    public void writeReplyWithCallback(Comment comment, CommentInputHelper.CommentUpdateListener listener) {
        this.fragment.writeReply(comment);
        this.fragment.setWriteCommentCompleteListener(listener);
    }

    public void writeReplyWithCallback(boolean showCommentKeyBoard, CommentInputHelper.CommentUpdateListener listener) {
        this.fragment.writeReply(showCommentKeyBoard);
        this.fragment.setWriteCommentCompleteListener(listener);
    }
}

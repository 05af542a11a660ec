/*
 * Turns a tap on a comment's text view into a share action for that comment's document, unless a
 * registered panel listener claims the tap first. The constructor registers this object as the
 * view's click listener. The comment wrapper is inherited from the base interaction class and must
 * be set before a tap can do anything.
 */
package unnamed;

import android.view.View;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.profile.viewholder.userinteraction.BaseProfileCommentInteraction;
import com.wellatro.news.profile.viewholder.userinteraction.ProfileCommentUserInteractionPanel;
import com.wellatro.news.util.UserActionUtil;

public class CommentClickHandler extends BaseProfileCommentInteraction implements View.OnClickListener {

    public final TextWithImageView textView;
    public ProfileCommentUserInteractionPanel.OnShareClickListener interactionListener;

    public CommentClickHandler(TextWithImageView textView) {
        this.textView = textView;
        textView.setOnClickListener(this);
    }

    public void setInteractionListener(ProfileCommentUserInteractionPanel.OnShareClickListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onClick(View view) {
        // The panel has already consumed this click.
        if (interactionListener != null && interactionListener.interceptBeforeShareClick()) {
            return;
        }
        // Without the inherited wrapper there is no document to share, so the tap is dropped.
        if (this.commentWrapper == null) {
            return;
        }
        UserActionUtil.onShareInFeedsClick(view.getContext(), this.commentWrapper.getDocInfo(), 113, 0);
    }
}

package unnamed;

import android.view.View;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.profile.viewholder.userinteraction.ProfileCommentUserInteractionPanel;

public class CommentClickHandler extends CommentViewHolderBase implements View.OnClickListener {

    public final TextWithImageView textView;
    public ProfileCommentUserInteractionPanel.InteractionListener interactionListener;

    public CommentClickHandler(TextWithImageView textView) {
        this.textView = textView;
        textView.setOnClickListener(this);
    }

    public void setInteractionListener(ProfileCommentUserInteractionPanel.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onClick(View view) {
        // The panel has already consumed this click.
        if (interactionListener != null && interactionListener.shouldConsumeClick()) {
            return;
        }
        if (this.comment == null) {
            return;
        }
        CardNavigator.open(view.getContext(), this.comment.getCard(), 113, 0);
    }
}

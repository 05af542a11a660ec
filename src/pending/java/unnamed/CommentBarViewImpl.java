/*
 * Builds a comment bar inside an activity's header container and fills it with a title and a
 * network image from a bound item. Only the more button reacts to input, and its click is passed
 * to the hosting comment activity. The constructor does all view lookup, so bind can run as soon
 * as the object exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bun.miitmdid.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;

import java.util.Objects;

public class CommentBarViewImpl implements CommentBarView, View.OnClickListener {

    public final CommentBarListener listener;
    public final TextView titleView;
    public final ImageView moreButton;
    public YdNetworkImageView imageView;

    public CommentBarViewImpl(Activity activity, CommentBarListener listener) {
        Objects.requireNonNull(activity, "activity is null");
        // Any views already in the header are removed first, so a second bar does not stack on the
        // first.
        FrameLayout header = activity.findViewById(2131362045);
        header.removeAllViews();
        // With attachToRoot true, inflate returns the header itself, so the lookups below search
        // the whole header.
        View root = LayoutInflater.from(activity).inflate(2131560211, header, true);

        this.listener = listener;
        this.titleView = root.findViewById(2131366486);
        this.moreButton = root.findViewById(2131364693);
        this.imageView = root.findViewById(R.id.image);
        // A layout without the more button still works; clicks are then never wired.
        if (moreButton != null) {
            moreButton.setOnClickListener(this);
        }
    }

    @Override
    public void bind(CommentBarItem item) {
        // A null item casts to null and returns early, leaving the previous title and image in
        // place.
        CommentBarInfo info = (CommentBarInfo) item;
        if (info == null) {
            return;
        }
        String text = info.getTitle();
        String image = info.getImageUrl();
        titleView.setText(text);
        imageView.setImageUrl(image, 3, false);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }

    @Override
    public void onClick(View view) {
        if (view == moreButton) {
            Context context = view.getContext();
            // The click is forwarded only when the button sits in that comment activity; in any
            // other context it is dropped.
            if (context instanceof HipuBasedCommentActivity) {
                HipuBasedCommentActivity activity = (HipuBasedCommentActivity) context;
                activity.onMoreClicked(view);
            }
        }
    }
}

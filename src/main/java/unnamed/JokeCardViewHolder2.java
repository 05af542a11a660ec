/*
 * RecyclerView holder for the author header of a joke card: avatar, nickname, relative date and a
 * review-status badge. The constructor looks up the views once. bind fills them from a JokeCard
 * and keeps that card in a field, which the click handler and the review-status logic read later.
 * Taps on the avatar or nickname open the author's profile through UserActionUtil. The header
 * container is hidden when the card's header info check fails.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.UserActionUtil;

public class JokeCardViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;

    public ConstraintLayout container;
    public YdRoundedImageView avatar;
    public TextView nameView;
    public TextView dateView;
    public ImageView iconView;
    public View divider;
    public final TextView reviewStatusView;
    /**
     * Card from the most recent bind that passed the null check; read by onClick and
     * updateReviewStatus.
     */
    public JokeCard jokeCard;

    public JokeCardViewHolder2(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        container = itemView.findViewById(R.id.container);
        avatar = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_nickname);
        dateView = itemView.findViewById(R.id.tv_date);
        iconView = itemView.findViewById(R.id.magicInsetView);
        divider = itemView.findViewById(R.id.bottom_divider_full);
        // INVISIBLE rather than GONE, so the divider keeps its space and the row height stays the
        // same.
        divider.setVisibility(View.INVISIBLE);
        reviewStatusView = itemView.findViewById(R.id.joke_review_status);
    }

    /**
     * Returns false for a null array or for any null element; an empty argument list yields true.
     */
    public final boolean allNotNull(Object... a) {
        if (a == null) {
            return false;
        }
        for (Object e : a) {
            if (e == null) {
                return false;
            }
        }
        return true;
    }

    public void openUserPage(String userUtk) {
        UserActionUtil.launchProfileActivity(context, jokeCard, userUtk);
    }

    public void bind(JokeCard jokeCard) {
        // An early return leaves the jokeCard field unchanged, so the holder keeps pointing at the
        // previously bound card.
        if (!allNotNull(avatar, dateView, nameView, jokeCard)) {
            return;
        }
        this.jokeCard = jokeCard;

        // When the check fails only the container is hidden; listeners and texts from an earlier
        // bind stay on the reused views.
        if (JokeCard.JokeHeaderInfoEffective(jokeCard)) {
            container.setVisibility(View.VISIBLE);
            avatar.setCircle(true);
            avatar.setImageUrl(jokeCard.mAuthorInfo.profile, 0, false, true);
            avatar.setOnClickListener(this);
            // The card date is formatted with the server time offset held in GlobalDataCache, so
            // the relative time follows server time rather than the device clock alone.
            dateView.setText(TimeUtil.convertNewsListTime(((Card) jokeCard).date, context, GlobalDataCache.getInstance().mServerTimeOffset));
            nameView.setText(jokeCard.mAuthorInfo.nikeName);
            nameView.setOnClickListener(this);
            updateReviewStatus();
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public final void updateReviewStatus() {
        // Cards that do not implement ReviewStatus always hide the badge. For those that do, a
        // passed review hides it; otherwise the badge shows the rejected text when isReviewFailed
        // is true and the in-review text when it is not.
        if (jokeCard instanceof ReviewStatus) {
            ReviewStatus reviewStatus = (ReviewStatus) jokeCard;
            if (reviewStatus.isPassReview()) {
                reviewStatusView.setVisibility(View.GONE);
            } else {
                reviewStatusView.setVisibility(View.VISIBLE);
                // Both colours are read from NightModeConfig on every call, so calling this again
                // after a mode switch restyles the badge.
                reviewStatusView.setBackgroundResource(
                        NightModeConfig.getInstance().getNightMode() ? R.drawable.icon_review_dark_background
                                : R.drawable.icon_review_background);
                reviewStatusView.setTextColor(
                        NightModeConfig.getInstance().getNightMode() ? itemView.getResources().getColor(R.color.joke_review_night_text_color) : itemView.getResources().getColor(R.color.joke_review_text_color)
                );
                if (reviewStatus.isReviewFailed()) {
                    reviewStatusView.setText(itemView.getResources().getString(R.string.review_rejected_status));
                } else {
                    reviewStatusView.setText(itemView.getResources().getString(R.string.in_review_status));
                }
            }
        } else {
            reviewStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the avatar and the nickname have this holder set as their listener. The author id
        // comes from the card stored by the last bind.
        if (id == R.id.iv_avatar || id == R.id.tv_nickname) {
            openUserPage(jokeCard.mAuthorInfo.utk);
        }
    }
}

package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.WorldCupMatchLivesCard;
import com.wellatro.news.util.DisplayUtils;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal strip of a world cup match-lives card: one row per match, home logo and name, the
 * score (or the match status while there is no score yet), away name and logo. No layout file
 * holds this row, so it is built here.
 */
public class WorldCupMatchLivesAdapter extends RecyclerView.Adapter<WorldCupMatchLivesAdapter.MatchViewHolder> {

    private final Context context;
    private final List<WorldCupMatchLivesCard.MatchContent> matches = new ArrayList<>();

    public WorldCupMatchLivesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the list, so a card that later changes its own list does not change the strip. A
     * null list empties it.
     */
    public void setMatchList(List<WorldCupMatchLivesCard.MatchContent> matchList) {
        matches.clear();
        if (matchList != null) {
            matches.addAll(matchList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchViewHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
        holder.bind(matches.get(position));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    static class MatchViewHolder extends RecyclerView.ViewHolder {
        final YdNetworkImageView homeLogo;
        final YdTextView homeName;
        final YdTextView score;
        final YdTextView awayName;
        final YdNetworkImageView awayLogo;

        MatchViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int logoSize = DisplayUtils.dpToPx(24.0F);
            int space = DisplayUtils.dpToPx(6.0F);
            homeLogo = new YdNetworkImageView(context);
            homeName = new YdTextView(context);
            score = new YdTextView(context);
            awayName = new YdTextView(context);
            awayLogo = new YdNetworkImageView(context);
            row.addView(homeLogo, new LinearLayout.LayoutParams(logoSize, logoSize));
            addText(row, homeName, space);
            addText(row, score, space);
            addText(row, awayName, space);
            LinearLayout.LayoutParams awayLp = new LinearLayout.LayoutParams(logoSize, logoSize);
            awayLp.leftMargin = space;
            row.addView(awayLogo, awayLp);
        }

        private static void addText(LinearLayout row, YdTextView view, int leftMargin) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = leftMargin;
            view.setSingleLine(true);
            row.addView(view, lp);
        }

        void bind(WorldCupMatchLivesCard.MatchContent match) {
            homeLogo.withImageUrl(match.home_logo).withDirectUrl(true).build();
            awayLogo.withImageUrl(match.away_logo).withDirectUrl(true).build();
            homeName.setText(match.home_name);
            awayName.setText(match.away_name);
            // Before kick-off the scores are empty, so the status text (for example 未开始) shows
            // in their place.
            if (TextUtils.isEmpty(match.home_score) || TextUtils.isEmpty(match.away_score)) {
                score.setText(match.status_type);
            } else {
                score.setText(match.home_score + " : " + match.away_score);
            }
        }
    }
}

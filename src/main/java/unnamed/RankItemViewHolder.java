/*
 * View holder for one ranked list row: the constructor looks up the title, rank, image, badge,
 * hot-icon and tag views, and bindRank switches the rank area between an unranked and a numbered
 * look.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.SquareImageView;

public class RankItemViewHolder extends BaseViewHolder3 {
    public TextView titleView;
    public TextView rankView;
    public SquareImageView imageView;
    public View rankBadge;
    public View hotIconView;
    public ViewGroup tagContainer;

    public RankItemViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) findView(R.id.title);
        rankView = (TextView) findView(R.id.rank);
        imageView = (SquareImageView) findView(R.id.image);
        rankBadge = findView(R.id.rank_badge);
        hotIconView = findView(R.id.hot_icon);
        tagContainer = (ViewGroup) findView(R.id.tag_container);
    }

    /**
     * A position of -1 means unranked: the badge is hidden and the rank text cleared. Any other
     * value is shown 1-based, so position 0 displays "1" and position 9 displays "10".
     */
    public void bindRank(int position) {
        if (position == -1) {
            rankBadge.setVisibility(View.GONE);
            rankView.setBackgroundResource(R.drawable.rank_normal);
            rankView.setText("");
        } else {
            rankBadge.setVisibility(View.VISIBLE);
            rankView.setBackgroundResource(R.drawable.rank_digit_4_small);
            rankView.setText(String.valueOf(position + 1));
        }
    }
}

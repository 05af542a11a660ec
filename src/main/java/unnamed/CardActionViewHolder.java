/*
 * Holds one action item in a RecyclerView: an icon, a title and a small badge, inflated from a
 * fixed layout. Callers set the icon, title and badge visibility through the setters. bindListener
 * then decides whether tapping the item reports to the PlayerStateListener, and a tap calls
 * onShowChanged(false).
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.util.ResourceUtil;

public class CardActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView badgeView;
    public ImageView iconView;
    public PlayerStateListener listener;
    public TextView titleView;

    public CardActionViewHolder(ViewGroup viewGroup) {
        // Inflates with attachToRoot false, as RecyclerView items require, so the RecyclerView
        // attaches the view itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(2131559203, viewGroup, false));
        iconView = itemView.findViewById(R.id.detail_card_video_action_item_icon);
        titleView = itemView.findViewById(R.id.detail_card_video_action_item_title);
        badgeView = itemView.findViewById(R.id.detail_card_video_action_item_red_circle);
    }

    /**
     * When clickable is false the click listener is removed, so taps do nothing. The listener is still
     * stored.
     */
    public void bindListener(PlayerStateListener listener, boolean clickable) {
        this.listener = listener;
        // The click handler goes on the inner item layout, not on itemView, so taps outside that
        // layout are not reported.
        itemView.findViewById(R.id.detail_card_video_action_item_layout).setOnClickListener(clickable ? this : null);
    }

    public void setIcon(@DrawableRes int iconRes) {
        iconView.setImageDrawable(ResourceUtil.getDrawable(iconRes));
    }

    public void setTitle(CharSequence charSequence) {
        titleView.setText(charSequence);
    }

    public void setBadgeVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Reachable only after bindListener with clickable true, which also stores the listener.
        listener.onShowChanged(false);
    }
}

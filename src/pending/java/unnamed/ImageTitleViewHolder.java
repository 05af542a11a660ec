/*
 * RecyclerView row that inflates a given layout and shows a ComicSummary's title, icon, background
 * colour and optional divider.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

public class ImageTitleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Field initialisers run after the super constructor has set itemView, so these lookups see
     * the inflated layout.
     */
    public TextView titleView = itemView.findViewById(R.id.title);
    public ImageView iconView = itemView.findViewById(R.id.icon);
    public View backgroundView = itemView.findViewById(R.id.background);
    public final View divider = itemView.findViewById(R.id.diver);

    public ImageTitleViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void bind(ComicSummary summary) {
        titleView.setText(summary.title);
        iconView.setImageResource(summary.iconRes);
        backgroundView.setBackgroundColor(
                backgroundView.getResources().getColor(summary.colorRes));
        divider.setVisibility(summary.showDivider ? View.VISIBLE : View.GONE);
    }
}

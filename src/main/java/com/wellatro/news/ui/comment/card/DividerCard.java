/*
 * Reusable section divider holder. The caller picks the layout, and onBind copies a Divider
 * model's title, icon, line color and top-line flag into the matching views.
 */
package com.wellatro.news.ui.comment.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.ui.comment.data.Divider;

public class DividerCard extends RecyclerView.ViewHolder {
    public TextView textView;
    public ImageView icon;
    public View dividerLine;
    public final View topDivider;

    /**
     * The given layout must contain views with the title, icon, divider and top_wide_divider ids,
     * because each is looked up here and used unchecked in onBind.
     */
    public DividerCard(ViewGroup parent, @LayoutRes int resId) {
        super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        textView = itemView.findViewById(R.id.title);
        icon = itemView.findViewById(R.id.icon);
        dividerLine = itemView.findViewById(R.id.divider);
        topDivider = itemView.findViewById(R.id.top_wide_divider);
    }

    public void onBind(Divider model) {
        textView.setText(model.title);
        icon.setImageResource(model.iconId);
        // colorId is a color resource id and is resolved through the view's resources, not used as
        // a color value directly.
        dividerLine.setBackgroundColor(dividerLine.getResources().getColor(model.colorId));
        // GONE, not INVISIBLE, so the wide top line takes no space when it is off.
        topDivider.setVisibility(model.showTopWideLine ? View.VISIBLE : View.GONE);
    }
}

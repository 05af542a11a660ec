/*
 * Shows a category name in a title view and styles it as selected or unselected. A click on an
 * unselected row passes the bound position and the adapter position to the listener. bind has to
 * run first, because it sets the position and the selected flag that the click handler reads.
 * Titles of four or more characters get sizes 3 dip smaller than short ones.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.yidianhao.guide.BaseYidianhaoGuideFragment;

/**
 * Category view holder,
 */
public class CategoryViewHolder extends GenericViewHolder<WellatroCategory> {

    public final Context context;
    public final TextView titleView;
    public final BaseYidianhaoGuideFragment.BaseYidianhaoGuideAdapter.OnItemSelectListener listener;
    public boolean selected;
    public int position;

    public CategoryViewHolder(View itemView, BaseYidianhaoGuideFragment.BaseYidianhaoGuideAdapter.OnItemSelectListener listener) {
        super(itemView);
        context = itemView.getContext();
        titleView = (TextView) itemView.findViewById(R.id.title);
        this.listener = listener;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the row that is already selected are ignored, so the listener only
                // hears about real changes.
                if (!selected) {
                    listener.onItemSelected(true, position,
                            getAdapterPosition());
                }
            }
        });
    }

    public void setSelectedState(boolean state) {
        this.selected = state;
        if (state) {
            titleView.setTextColor(itemView.getResources().getColor(R.color.CO7));
            // Selected rows use 17 dip, or 14 dip for long titles. Unselected rows use 15 or 12,
            // with a colour that depends on night mode.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLongText(titleView) ? 14 : 17);
        } else {
            titleView.setTextColor(itemView.getResources().getColor(NightModeConfig.getInstance().getNightMode() ? R.color.CO12 : R.color.CO6));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLongText(titleView) ? 12 : 15);
        }

    }

    public final boolean isLongText(TextView textView) {
        return textView != null && textView.getText().length() >= 4;
    }

    public void bind(WellatroCategory item, boolean itemSelected, int position) {
        titleView.setText(item.getCategoryName());
        if (isLongText(titleView)) {
            // setSelectedState, called at the end of bind, sets the size again in both branches,
            // so this value does not survive.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }

        this.position = position;

        setSelectedState(itemSelected);
    }
}

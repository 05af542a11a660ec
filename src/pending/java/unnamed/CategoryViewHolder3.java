/*
 * Shows one category as a selectable label in a list. bindItem sets the text, stores the position
 * and applies the selected or unselected style through setLoading. A click reports the opposite of
 * the current selection to the listener, which decides whether to toggle. The holder itself
 * repaints only when it is rebound or when setLoading is called again.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bun.miitmdid.R;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.yidianhao.tutorial.BaseTutorialFragment;

public class CategoryViewHolder3 extends AbstractItemViewHolder<WellatroCategory> {

    public final TextView titleView;
    public boolean selected;
    /**
     * The position passed to bindItem; a click reports it next to getAdapterPosition, which can
     * differ after the list changes.
     */
    public int position;
    public final Context context;
    public final BaseTutorialFragment.BaseTutorialAdapter.OnItemSelectListener listener;

    public CategoryViewHolder3(View itemView, BaseTutorialFragment.BaseTutorialAdapter.OnItemSelectListener listener) {
        super(itemView);
        context = itemView.getContext();
        this.listener = listener;
        titleView = (TextView) itemView.findViewById(R.id.category_nm);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryViewHolder3.this.listener.onItemSelected(!selected, position, getAdapterPosition());
            }
        });
    }

    @Override
    public void setLoading(boolean selected) {
        this.selected = selected;
        context.getResources();
        if (!selected) {
            if (NightModeConfig.getInstance().getNightMode()) {
                titleView.setTextColor(itemView.getResources().getColor(R.color.white_lv7));
                titleView.setBackgroundResource(R.drawable.add_category_border_shape_night);
            } else {
                titleView.setTextColor(itemView.getResources().getColor(R.color.color_998d7c));
                titleView.setBackgroundResource(R.drawable.add_category_border_shape);
            }
        } else {
            titleView.setBackgroundResource(SkinResource.getInstance().getShadowColor());
            titleView.setTextColor(itemView.getResources().getColor(R.color.white_lv11));
        }
    }

    @Override
    public void bindItem(WellatroCategory item, boolean selected, int position) {
        titleView.setText(item.getCategoryName());
        this.position = position;
        setLoading(selected);
    }
}

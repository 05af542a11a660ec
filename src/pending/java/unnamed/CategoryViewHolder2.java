/*
 * Shows one category title in a list row and styles it as selected or unselected for the day or
 * night theme from ThemeManager2. bind sets the text, applies the selection, and stores the
 * position that the click listener later reports alongside the adapter position. A click with no
 * listener does nothing.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.yidianhao.guide.BaseYidianhaoGuideFragment;

public class CategoryViewHolder2 extends GenericViewHolder<WellatroCategory> {

    public final TextView titleView;
    public int position;
    public boolean selected;


    public CategoryViewHolder2(final View itemView, final BaseYidianhaoGuideFragment.CategoryAdapter.OnCategoryClickListener aVar) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.item_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (aVar == null) {
                    return;
                }
                // The first argument is always true. position is the value stored by the last
                // bind, which can differ from getAdapterPosition once the list changes.
                aVar.onCategoryClick(true, position, getAdapterPosition());
            }
        });
    }

    public void applySelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            titleView.setTextColor(itemView.getResources().getColor(R.color.text_title));
            // Selected rows use one text colour in both themes and switch only the background;
            // unselected rows switch both.
            titleView.setBackgroundResource(ThemeManager2.getInstance().isDayMode() ? R.drawable.news_category_pink_bg : R.drawable.news_category_red_bg);
        } else {
            if (ThemeManager2.getInstance().isDayMode()) {
                titleView.setTextColor(itemView.getResources().getColor(R.color.text_pick_category_day));
                titleView.setBackgroundResource(R.drawable.home_category_literal_day);
            } else {
                titleView.setTextColor(itemView.getResources().getColor(R.color.text_pick_category_night));
                titleView.setBackgroundResource(R.drawable.home_category_literal_night);
            }
        }
    }

    public int getCategoryPosition() {
        return position;
    }

    /**
     * isOverTop serves as the selection flag.
     */
    public void bind(WellatroCategory item, boolean isOverTop, int position) {
        titleView.setText(item.getCategoryName());
        applySelected(isOverTop);
        this.position = position;
    }
}

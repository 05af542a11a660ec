/*
 * Renders one FilterItem into a FilterCheckedTextView for a RecyclerView. bind copies the item's
 * text, stores the item itself as the view's tag, reflects its selected flag and attaches the
 * click listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.R;
import com.wellatro.customwidgets.filter.view.FilterCheckedTextView;

public class FilterItemViewHolder<DATA extends FilterItem> extends RecyclerView.ViewHolder {
    public final FilterCheckedTextView textView;
    public final View.OnClickListener clickListener;
    public Context context;

    public FilterItemViewHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_item);
        this.clickListener = clickListener;
        this.context = context;
    }

    public void bind(DATA data) {
        textView.setText(data.getText());
        textView.setTag(data);
        // Selected items pick a colour in priority order: strong gives the red resource, otherwise
        // breaking gives the fixed hex colour, otherwise the theme's title colour. Unselected
        // items always reset to the theme colour, which keeps a recycled view from carrying an
        // earlier item's colour.
        if (data.selected) {
            textView.setSelected(true);
            if (data.strong) //custom text color for strength if selected option is STRONG
            {
                textView.setTextColor(context.getResources().getColor(R.color.red_ed2626));
            } else if (data.breaking)//custom text color for breaking if selected option is Yes
            {
                textView.setTextColor(Color.parseColor("#FFBE43"));
            } else {
                textView.setTextColorAttr(R.attr.title_text);

            }
        } else {
            textView.setSelected(false);
            textView.setTextColorAttr(R.attr.title_text);

        }
        textView.setOnClickListener(clickListener);
    }
}

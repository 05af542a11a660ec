/*
 * List holder that keeps its root view and the YdTextView with id tv_item_title, found once
 * through BaseViewHolder3.findView at construction.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;

import com.wellatro.nightmode.widget.YdTextView;

public class TextViewHolder extends BaseViewHolder3 {

    public YdTextView titleView;
    public View itemView2;

    public TextViewHolder(View itemView) {
        super(itemView);
        itemView2 = itemView;
        titleView = (YdTextView) findView(R.id.tv_item_title);

    }
}

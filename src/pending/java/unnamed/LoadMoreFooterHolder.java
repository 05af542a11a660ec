/*
 * List footer that is a bare TextView, full width and 100 dp tall. Binding states 0 and 2 sets a
 * text and also asks the presenter to load more, so showing that footer starts the next page load.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.util.DisplayUtils;

/**
 * Holder that shows the load more text.
 **/
public class LoadMoreFooterHolder extends ImmersiveAdViewHolder<Integer> {
    public final TextView textView;

    public LoadMoreFooterHolder(View itemView) {
        super(itemView);
        // itemView must itself be a TextView, or this cast throws.
        textView = (TextView) itemView;
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(100.0f)));
        textView.setTextColor(textView.getResources().getColor(2131101059));
        textView.setGravity(Gravity.CENTER);

    }

    @Override
    public void bindData(Integer type) {
        // -1 means no text change: any type other than 0 or 2 keeps whatever text the holder
        // showed before, and a null type throws when unboxed for the switch.
        int strId = -1;
        switch (type) {
            case 0:
                strId = 2131886867;
                if (presenter != null) {
                    presenter.loadMore();
                }
                break;
            case 2:
                strId = 2131886865;
                if (presenter != null) {
                    presenter.loadMore();
                }
                break;
        }
        if (strId != -1) {
            textView.setText(strId);
        }
    }
}

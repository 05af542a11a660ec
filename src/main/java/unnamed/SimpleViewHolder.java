package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import android.view.View;

/**
 * Adds no behaviour of its own. All binding comes from BaseHolder.
 */
public class SimpleViewHolder extends BaseHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}

package unnamed;

import android.view.View;

/**
 * Adds no behaviour of its own. All binding comes from BaseViewHolder8.
 */
public class SimpleViewHolder extends BaseViewHolder8 {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Card view holder inflated from a fixed layout resource, passing null as the first base argument.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class SimpleCardViewHolder2 extends BaseCardViewHolder {

    public SimpleCardViewHolder2(@NonNull ViewGroup parent) {
        super(null, 2131560008, parent);

    }
}

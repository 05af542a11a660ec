/*
 * Card holder that inflates the item_placeholding layout into the parent, passing null as the
 * first BaseCardViewHolder argument.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class PlaceholderViewHolder2 extends BaseCardViewHolder {

    public PlaceholderViewHolder2(@NonNull ViewGroup parent) {
        super(null, R.layout.item_placeholding, parent);
    }
}

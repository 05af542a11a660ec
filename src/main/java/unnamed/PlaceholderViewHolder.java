/*
 * Card view holder with no data of its own; it only inflates a fixed layout into the given parent.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class PlaceholderViewHolder extends BaseCardViewHolder<Void, Void> {

    public PlaceholderViewHolder(Void aVoid, @NonNull ViewGroup parent) {
        super(aVoid, 2131559791, parent);
    }
}

/*
 * Builds a card holder whose root is INVISIBLE, so it keeps its layout space but draws nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import io.reactivex.annotations.NonNull;

public class PlaceholderViewHolder3 extends BaseCardViewHolder {

    public PlaceholderViewHolder3(@NonNull ViewGroup parent) {
        super(null, 2131558874, parent);
        rootView.setVisibility(View.INVISIBLE);
    }

}

/*
 * View holder that passes its context, parent and item view to BaseViewHolder4 and adds the
 * ContainerHolder type, with no members of its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CardContainerViewHolder extends BaseViewHolder4 implements ContainerHolder {
    public CardContainerViewHolder(Context context, ViewGroup parent, View itemView) {
        super(context, parent, itemView);
    }
}

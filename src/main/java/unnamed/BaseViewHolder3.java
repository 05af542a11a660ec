/*
 * Keeps a list row's root view and finds its child views by id, typed for the caller.
 */
package unnamed;

import android.view.View;

public abstract class BaseViewHolder3 {

    public View itemView;

    public BaseViewHolder3(View itemView) {
        this.itemView = itemView;
    }

    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }

}

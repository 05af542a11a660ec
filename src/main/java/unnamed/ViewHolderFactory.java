/*
 * Pairs two calls: getItemViewType maps a data item to a view type, and createViewHolder builds
 * the holder for that type.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewHolderFactory {

    int getItemViewType(Object data);

    BaseViewHolder7 createViewHolder(ViewGroup parent, int viewType);
}

/*
 * Exposes a position-indexed list of interests, each of which can be selected or deselected.
 */
package unnamed;

import com.wellatro.news.data.InterestBean;

public interface InterestSelector {
    int getItemCount();

    InterestBean getItem(int position);

    boolean hasMoreItems();

    void setItemSelected(int position, boolean selected);
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A ListAdapter that also provides section ids and section header views.
 */
public interface SectionedListAdapter extends ListAdapter {
    /**
     * Returns the section id for a list position.
     *
     * @param position position to query the section id from.
     * @return section id for the position queried.
     */
    long getSectionId(int position);

    /**
     * Get a view with the section header for a position.
     *
     * @param position position to query the header view from.
     * @param convertView a previously created view.
     * @param parent the parent the returned view should be associated with.
     * @return a section header view.
     */
    View getSectionView(int position, View convertView, ViewGroup parent);
}

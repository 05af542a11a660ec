/*
 * Wraps a sectioned list adapter and forwards the three SectionIndexer queries straight to it.
 * Section lookups therefore behave exactly as the wrapped adapter's do.
 */
package unnamed;

import android.content.Context;
import android.widget.SectionIndexer;

public class SectionIndexAdapter extends SectionedAdapterWrapper implements SectionIndexer {
  public SectionIndexer sectionIndexer;

  public SectionIndexAdapter(Context context, SectionedListAdapter adapter) {
    super(context, adapter);
    // The wrapped adapter must also implement SectionIndexer, or this cast throws
    // ClassCastException.
    this.sectionIndexer = (SectionIndexer) adapter;
  }

  @Override
  public int getPositionForSection(int section) {
    return sectionIndexer.getPositionForSection(section);
  }

  @Override
  public int getSectionForPosition(int position) {
    return sectionIndexer.getSectionForPosition(position);
  }

  @Override
  public Object[] getSections() {
    return sectionIndexer.getSections();
  }
}

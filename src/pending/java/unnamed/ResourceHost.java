/*
 * Supplies a Context, an identifier, a FeedDataSource and string lookup by key.
 */
package unnamed;

import android.content.Context;

public interface ResourceHost {

    Context getContext();

    String getIdentifier();

    FeedDataSource getDataSource();

    String getString(String resId);
}

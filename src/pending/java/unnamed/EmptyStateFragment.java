/*
 * WebPlugin variant with no title that ignores any arguments it is given.
 */
package unnamed;

import android.os.Bundle;

public final class EmptyStateFragment extends WebPlugin {
    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void parseArguments(Bundle bundle) {
    }
}

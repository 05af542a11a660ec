package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A part of the refresh layout that owns a view: the context it was made with and the view itself.
 */
public interface HasView {
    Context context();

    View getView();
}

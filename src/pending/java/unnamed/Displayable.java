package unnamed;

import android.view.View;

/**
 * A refresh-state listener that also supplies the View it shows.
 */
public interface Displayable extends RefreshStateListener {
    View getView();
}

/*
 * Extends BaseView with a single refresh call for card views.
 */
package unnamed;

import com.wellatro.infrastructure.presentation.BaseView;

public interface CardRefreshable extends BaseView {
    void refresh();

}

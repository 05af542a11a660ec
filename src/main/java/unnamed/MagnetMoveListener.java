/*
 * Callback that receives the FloatingMagnetView which has just moved.
 */
package unnamed;

import com.wellatro.news.ui.widgets.floatingview.FloatingMagnetView;

public interface MagnetMoveListener {

	void onMagnetMoved(FloatingMagnetView floatingMagnetView);
}

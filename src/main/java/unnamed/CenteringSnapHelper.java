/*
 * Page-style snapping for a RecyclerView that also reports each view chosen as the snap target to
 * an optional CenterListener.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CenteringSnapHelper extends PagerSnapHelper {

    public interface CenterListener {
        public void centerView(View view);
    }

    public CenterListener listener;

    public void setListener(CenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The listener receives whatever the parent picks, which can be null when there is nothing
        // to snap to, and it is called on every lookup, not only when the target changes.
        View view = super.findSnapView(layoutManager);
        if (null != listener) {
            listener.centerView(view);
        }
        return view;
    }
}

/*
 * Abstract RecyclerView view holder whose subclasses define hooks for binding, unbinding,
 * attaching and detaching; this class never calls them itself.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder {

    public LifecycleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onUnbindData();

    public abstract void onBindData();

    public abstract void onAttach();

    public abstract void onDetach();

}

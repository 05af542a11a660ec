package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * Utils for expanded/collapsed behaviour of a host view.
 */
public final class ExpandableDelegate {

  @NonNull public final View view;

  public boolean expanded = false;
  @IdRes public int expandedComponentId = 0;

  /**
   * The host must itself be a View. Any other ExpandableWidget fails here with ClassCastException.
   */
  public ExpandableDelegate(ExpandableWidget expandable) {
    this.view = (View) expandable;
  }

  /**
   * Notify any
   * {@link androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams} dependents
   * that there was a change to the {@link View}.
   */
  public final void notifyDependents() {
    ViewParent parent = view.getParent();
    // Only a CoordinatorLayout parent is notified. With no parent, or any other parent type, this
    // does nothing.
    if (parent instanceof CoordinatorLayout) {
      CoordinatorLayout parentCoordinator = (CoordinatorLayout) parent;
      parentCoordinator.dispatchDependentViewsChanged(view);
    }
  }

  /**
   * Returns the id of the expanded component.
   */
  @IdRes
  public int getExpandedComponentId() {
    return expandedComponentId;
  }

  /**
   * Returns true if the host view is expanded, false otherwise.
   */
  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Restore the expanded/collapsed state.
   *
   * @param state Bundle containing saved expanded state
   */
  public void restoreState(@NonNull Bundle state) {
    // Missing keys fall back to collapsed and id 0, so an empty Bundle restores the default state.
    expanded = state.getBoolean("expanded", false);
    expandedComponentId = state.getInt("expandedComponentIdHint", /*defaultValue*/ 0);

    // Dependents are notified only when the restored state is expanded.
    if (expanded) {
      notifyDependents();
    }
  }

  /**
   * Save the expanded/collapsed state.
   *
   * @return An expanded/collapsed state
   */
  @NonNull
  public Bundle saveState() {
    Bundle state = new Bundle();
    state.putBoolean("expanded", expanded);
    // These keys must match the ones read in restoreState, or the saved values are silently lost.
    state.putInt("expandedComponentIdHint", expandedComponentId);
    return state;
  }

  /**
   * Sets the id hint of the expanded component.
   *
   * @param expandedComponentId The component id
   */
  public void setExpandedComponentId(@IdRes int expandedComponentId) {
    this.expandedComponentId = expandedComponentId;
  }
}

package unnamed;

import android.widget.Checkable;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * The self-type T lets the internal listener receive the concrete item type.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {

  /** An internal listener that receives callbacks when the checked state of the item changes. */
  public interface InternalCheckedChangeListener<C> {

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked The new check state of buttonView.
     */
    public void onCheckedChanged(C buttonView, boolean isChecked);
  }

  /**
   * Register a callback to be invoked when the checked state changes.
   *
   * @param listener the callback to call on checked state change
   */
  public void setInternalOnCheckedChangeListener(@Nullable InternalCheckedChangeListener<T> listener);

  @IdRes
  public int getId();
}

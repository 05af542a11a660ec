package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * An abstract view holder that inflates its layout and binds a data item to it
 *
 * @param <H> the owner type
 * @param <T> the bound data type
 */
public abstract class BaseCardViewHolder<H, T> extends BaseViewHolder2 {
    public T data;
    public H owner;

    /**
     * Build a view holder
     *
     * @param owner     the owner of the view holder
     * @param layoutId  the layout to inflate
     * @param parent    the parent the layout is inflated for, without attaching
     */
    public BaseCardViewHolder(H owner, @LayoutRes int layoutId, @NonNull ViewGroup parent) {
        // attachToRoot is false: the parent only supplies context and layout params, and the view
        // is not added to it here.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        this.owner = owner;
    }

    /**
     * Overrides must call super so that data holds the bound item.
     */
    @CallSuper
    public void bind(T data) {
        this.data = data;
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void onAttach() {

    }

    public void onDetach() {

    }
}

/*
 * Abstract base for Float-valued properties of T, passing a null type and name to Property.
 */
package unnamed;

import android.annotation.TargetApi;
import android.util.Property;

@TargetApi(14)
public abstract class FloatProperty<T> extends Property<T, Float> {

    protected FloatProperty() {
        super(null, null);
    }
}

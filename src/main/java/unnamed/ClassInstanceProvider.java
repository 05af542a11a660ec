/*
 * Each create call reflectively builds a new instance of the stored class through its no-argument
 * constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ClassInstanceProvider<T> implements ThrowingSupplier<T> {
    public Class<? extends T> clazz;

    public ClassInstanceProvider(@NonNull Class<? extends T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T create() throws IllegalAccessException, InstantiationException {
        return clazz.newInstance();
    }
}

package unnamed;

/**
 * Creator whose create may throw the two reflective instantiation exceptions, so callers must
 * handle them.
 */
public interface ThrowingSupplier<T> {

    /**
     * Throws IllegalAccessException or InstantiationException
     */
    T create() throws IllegalAccessException, InstantiationException;

}

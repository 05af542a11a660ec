package unnamed;

/**
 * T is both what newArray returns and what indexOf accepts, so both use one type.
 */
public interface TypedArrayFactory<T> {
    /**
     * Returns a new array with the given size.
     */
    T newArray(int size);

    /**
     * @param input The instance you want to get the index of.
     * @return The index of this instance.
     */
    int indexOf(T input);

    /**
     * Returns the amount of instances managed by this factory.
     */
    int getCount();

    /**
     * Returns a String to distinguish this typedarray in logs.
     *
     * @return A String to mostly identify this instance
     */
    String getTag();
}

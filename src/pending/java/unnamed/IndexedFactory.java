package unnamed;

/**
 * Supplies a DataSource3 for an integer index chosen by the caller.
 */
public interface IndexedFactory {
    DataSource3 getStrategy(int index);
}

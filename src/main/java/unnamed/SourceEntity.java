package unnamed;

/**
 * Marks the data objects that a launcher opens (for example SourceInfo for the market page).
 */
public interface SourceEntity {
}

package unnamed;

/**
 * Marker interface; it adds no members beyond those of BaseView.
 */
public interface CommonDataSource extends BaseView {
}

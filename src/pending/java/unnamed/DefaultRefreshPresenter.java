package unnamed;

/**
 * Adds nothing; it behaves exactly like BaseRefreshDataSource.
 */
public class DefaultRefreshPresenter extends BaseRefreshDataSource {
}

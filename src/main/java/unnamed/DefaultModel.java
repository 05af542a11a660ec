/*
 * Empty subclass of DefaultRefreshPresenter that adds no members or behaviour.
 */
package unnamed;

public class DefaultModel extends DefaultRefreshPresenter {
}

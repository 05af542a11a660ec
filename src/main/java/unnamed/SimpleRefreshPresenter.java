/*
 * Inherits everything from DefaultRefreshPresenter and adds no members of its own.
 */
package unnamed;

public class SimpleRefreshPresenter extends DefaultRefreshPresenter {
}

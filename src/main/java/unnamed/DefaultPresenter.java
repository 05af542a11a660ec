/*
 * Adds nothing of its own; all behaviour comes from DefaultRefreshPresenter.
 */
package unnamed;

public class DefaultPresenter extends DefaultRefreshPresenter {
}

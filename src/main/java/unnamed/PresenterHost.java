/*
 * Lets an object be handed a presenter of type T.
 */
package unnamed;

public interface PresenterHost<T> {
    void setPresenter(T presenter);
}

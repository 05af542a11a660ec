package unnamed;

/**
 * @param <T> presenter 类型
 */
public interface MvpView<T> {
    boolean isAlive();

    /**
     * Receives the presenter of type T that drives this view.
     */
    void setPresenter(T presenter);
}

package unnamed;

/**
 * Implemented by views that accept a presenter bounded by BaseView.
 */
public interface Presentable<T extends BaseView> {

    boolean isAlive();

    void setPresenter(T presenter);
}

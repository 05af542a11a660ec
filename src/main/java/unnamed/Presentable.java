package unnamed;

import com.wellatro.infrastructure.presentation.BasePresenter;

/**
 * Implemented by views that accept a presenter bounded by BasePresenter.
 */
public interface Presentable<T extends BasePresenter> {

    boolean isAlive();

    void setPresenter(T presenter);
}

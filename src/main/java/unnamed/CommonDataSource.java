package unnamed;

import com.wellatro.infrastructure.presentation.BasePresenter;

/**
 * Marker interface; it adds no members beyond those of BasePresenter.
 */
public interface CommonDataSource extends BasePresenter {
}

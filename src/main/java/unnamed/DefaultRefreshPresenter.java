package unnamed;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Adds nothing; it behaves exactly like RefreshRequest.
 */
public class DefaultRefreshPresenter extends RefreshRequest {
}

/*
 * Rewrites the user-facing tips of a failed card-list fetch according to its error code.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.exception.FetchDataFailException;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.news.util.ResourceUtil;

public class CardListErrorHandler<Response extends RefreshResponse<Card>> extends ResponseErrorTransformer<Response> {

    @Override
    public void changeNetworkErrorMessage(int errorCode, FetchDataFailException error) {
        // Only code 8 is rewritten, with the refresh tip and content tip set to the same
        // server-data message; every other code leaves the exception unchanged.
        if (errorCode == 8) {
            error.setRefreshTip(ResourceUtil.getString(R.string.error_server_data));
            error.setContentTip(ResourceUtil.getString(R.string.error_server_data));
        }
    }
}

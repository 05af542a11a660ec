/*
 * Error transformer that replaces both the refresh tip and the content tip of any fetch failure
 * with the network-invalid string resource, whatever the original cause was.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.news.util.ResourceUtil;

public class ErrorTipHandler<Response extends RefreshResponse> extends ResponseErrorTransformer {
    @Override
    public void changeAllMessage(BaseFetchDataFailException e) {
        e.setRefreshTip(ResourceUtil.getString(R.string.network_invalid));
        e.setContentTip(ResourceUtil.getString(R.string.network_invalid));
    }
}

/*
 * Handles a NullDataException on refresh responses by setting the exception's content tip to the
 * empty_content_tips string resource.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.news.util.ResourceUtil;

public class NullDataErrorHandler extends ResponseErrorTransformer<RefreshResponse> {
    @Override
    public void changeNullDataErrorMessage(NullDataException e) {
        e.setContentTip(ResourceUtil.getString(R.string.empty_content_tips));
    }
}

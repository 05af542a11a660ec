/*
 * Keeps the parent transformer's handling of a NullDataException, then overwrites both its refresh
 * tip and its content tip with the toast_list_fail string.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.news.util.ResourceUtil;

public class NullDataErrorMessages extends ResponseErrorTransformer {

    @Override
    public void changeNullDataErrorMessage(NullDataException exception) {
        super.changeNullDataErrorMessage(exception);
        exception.setRefreshTip(
                ResourceUtil.getString(R.string.toast_list_fail));
        exception.setContentTip(
                ResourceUtil.getString(R.string.toast_list_fail));
    }

}

/*
 * Sets the content tip of a NullDataException handled for CardList2 responses to the text of the
 * personal_center_pgc_content_null string resource.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.news.util.ResourceUtil;

public class NullDataErrorPresenter extends ResponseErrorTransformer<CardList2> {

    @Override
    public void changeNullDataErrorMessage(NullDataException nullDataException) {
        String contentTip = ResourceUtil.getString(R.string.personal_center_pgc_content_null);
        nullDataException.setContentTip(contentTip);
    }
}

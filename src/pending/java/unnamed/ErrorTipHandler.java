package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.thor.domain.exception.BaseFetchDataFailException;

public class ErrorTipHandler<Response extends ItemListResult> extends ResponseErrorTransformer {
    @Override
    public void changeAllMessage(BaseFetchDataFailException e) {
        e.setRefreshTip(ResourceUtils.getString(R.string.network_invalid));
        e.setContentTip(ResourceUtils.getString(R.string.network_invalid));
    }
}

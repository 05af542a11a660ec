/*
 * Static helpers for an upload flow: error reporting and random delays.
 */
package unnamed;

import com.wellatro.news.paikeupload.data.PaikeErrorCode;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.thread.ThreadUtils;

public class PaikeUploadHelper {


    /**
     * A null code does nothing. Otherwise the toast with the code's tips shows at once on the
     * calling thread, and the report is built and logged on a ThreadUtils task.
     */
    public static void reportUploadError(PaikeErrorCode paikeErrorCode) {
        if (paikeErrorCode == null) {
            return;
        }
        CustomizedToastUtil.showEditInfoErrorToast(paikeErrorCode.getTips());
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                String userId = String.valueOf(DataCacheManager.getInstance().getAccount().userid);
                // For user 42 and code 7 the value is "userid=42code=7", with no separator between
                // the parts.
                params.put("errcode", "userid=" + userId + "code=" + paikeErrorCode.getCode());
                ReportProxy.logEvent(null, "upload_error", params);
            }
        });
    }

    public static int randomShortDelay() {
        // nextInt(11) gives 0 to 10, so the result runs from 5 to 15 inclusive; the long delay
        // runs from 40 to 50.
        return new Random().nextInt(11) + 5;
    }

    public static int randomLongDelay() {
        return new Random().nextInt(11) + 40;
    }
}

/*
 * On each request, and only when its source equals "g181", reads a config counter through
 * ThreadUtils.exec and logs it as the duration of an online entity.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import wellatro.data.rawlog.online.nano.OnlineEntity;

public class DropdownDataConsumer implements Consumer<NewsListRequest> {

    public String source = "g181";

    public DropdownDataConsumer(String source) {
        // Always replaces the field default, so a null argument leaves source null and nothing is
        // ever logged.
        this.source = source;
    }

    @Override
    public void accept(NewsListRequest newsListRequest) throws Exception {
        if(TextUtils.equals("g181", this.source)) {
            ThreadUtils.exec(() -> {
                int dropdownUsedTimes = ConfigManager.getInt("OnlineAction.DROPDOWN_DATA");
                // Only values 1 to 9999 are logged. 0 or 10000 is skipped, while 250 becomes a 250
                // ms duration in a log built with 51.
                if(dropdownUsedTimes <= 0 || dropdownUsedTimes >= 10000) {
                    return;
                }

                OnlineEntity entity = new OnlineLogger.OnlineEntityBuilder().setDurationMsec(dropdownUsedTimes).build();
                new OnlineLogger.OnlineLogBuilder(51).addEntity(entity).commit();
            });
        }
    }
}

/*
 * Decides, for each news list response, whether to show a channel read-history tip for one key,
 * and posts that decision on EventBus. A chain of checks against ChannelReadHistoryPrefs and
 * GlobalConfig posts false at the first one that fails. True is posted only after the expiry time
 * has passed and the stored refresh count has reached 3.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.util.TimeUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.preference.GlobalConfig;

public class TipEventConsumer implements Consumer<INewsListResponse> {

    public String key;
    public boolean enabled;
    public boolean silent;

    public TipEventConsumer(String key, boolean enabled, boolean silent) {
        this.key = key;
        this.enabled = enabled;
        this.silent = silent;
    }

    @Override
    public void accept(INewsListResponse cardPage) throws Exception {
        ChannelReadHistoryPrefs prefs = ChannelReadHistoryPrefs.getInstance();
        int notShowDays = prefs.getNotShowDays(key);
        // While a hide period is active but past its expiry time, the day count is decremented and
        // passed back to hideForDays, and this response gets no tip. For example, 2 remaining days
        // become 1.
        if (notShowDays > 0 && prefs.getExpiredTime(key) < System.currentTimeMillis()) {
            notShowDays--;
            prefs.hideForDays(key, notShowDays);
            postResult(false);
            return;
        }

        if(!GlobalConfig.getInstance().getChannelReadHistoryDialogShow()) {
            postResult(false);
            return;
        }

        if(!enabled) {
            postResult(false);
            return;
        }

        if(!prefs.isChannelBackEnabled(key)) {
            postResult(false);
            return;
        }

        // When the stored show-expiry time is earlier than TimeUtil.getTimesNight, the key is
        // marked shown and its refresh counter is reset before the count check below.
        if(prefs.getShowExpiredTime(key) < TimeUtil.getTimesNight()) {
            prefs.markShown(key);
            prefs.resetRefreshSize(key);
        }

        if (prefs.getExpiredTime(key) < System.currentTimeMillis()) {
            // Below 3, the counter is incremented and the tip is suppressed, so it first appears
            // on a later response once the count reaches 3.
            if (prefs.getRefreshSize(key) < 3) {
                prefs.incrementRefreshSize(key);
                postResult(false);
            } else {
                // Silent mode posts nothing at all here; every other path posts exactly one
                // result.
                if(silent) return;
                prefs.setClickContent(key, false);
                postResult(true);
            }
        } else {
            postResult(false);
        }
    }

    public final void postResult(boolean showTip) {
        EventBus.getDefault().post(new EventMessage3(key, showTip));
    }
}

/*
 * Groups channel helpers: one opens a fixed discover page in the in-app web view, and two RxJava
 * steps shape a channel list. One removes booked channels from long lists in place; the other
 * rejects or trims a list by size before re-emitting it.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

public class NewsChannelHelper {
    public static void launchDiscoverPage(Context context) {
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .setUrl("http://m.discover.example/mp/discover")
                .toolbarType("top")
                .title("自媒体"));
    }
    
    public static class ChannelFilterConsumer implements Consumer<List<Channel>> {
        @Override
        public void accept(List<Channel> channels) throws Exception {
            // Only lists longer than 15 are filtered. Removal goes through the iterator, so the
            // caller's own list shrinks and must allow removal.
            if (channels != null && channels.size() > 15) {
                for (Iterator<Channel> it = channels.iterator(); it.hasNext(); ) {
                    Channel channel = it.next();
                    if (GroupDataManager.getInstance().isChannelBooked(channel)) {
                        it.remove();
                    }
                }
            }
        }
    }

    public static class ChannelListLimiter implements Function<List<Channel>, ObservableSource<List<Channel>>> {
        public boolean errorOnEmpty;

        public ChannelListLimiter(boolean errorOnEmpty) {
            this.errorOnEmpty = errorOnEmpty;
        }

        @Override
        public ObservableSource<List<Channel>> apply(List<Channel> channels) throws Exception {
            // A null list or fewer than 4 channels becomes an error only when errorOnEmpty is set;
            // otherwise the list passes through unchanged. Example: 150 channels are cut to a
            // subList view of the first 100.
            if (channels == null || channels.size() < 4) {
                if (errorOnEmpty) {
                    return io.reactivex.Observable.error(new RuntimeException());
                }
            } else {
                if (channels.size() > 100) {
                    channels = channels.subList(0, 100);
                }
            }
            return Observable.just(channels);
        }
    }
}

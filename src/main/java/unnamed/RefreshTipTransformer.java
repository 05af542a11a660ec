/*
 * Sets a refresh tip on ChannelResponse objects passing through an observable stream, leaving the
 * emitted items and every other response type as they are. A tip is chosen only for history
 * requests, from the refresh count or, failing that, a count of the response's items.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.news.util.ResourceUtil;

/**
 * refresh tip 转换器
 */
public class RefreshTipTransformer<Response extends RefreshResponse> implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(final Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {

            @Override
            public void accept(Response response) throws Exception {
                if (response instanceof ChannelResponse) {
                    ChannelResponse channelResponse = (ChannelResponse) response;
                    // Non-history requests keep whatever tip they already had.
                    if (!channelResponse.isRequestHistory) {
                        return;
                    }


                    int realCount = channelResponse.refreshCount;
                    if (realCount <= 0) {
                        // A count of zero or less falls back to RealContentCounter over the item
                        // list; for example refreshCount 0 with three counted items gives the
                        // success tip.
                        realCount = new RealContentCounter().countRealContentItems(response.itemList);
                    }

                    if (realCount <= 0) {
                        response.refreshTip = ResourceUtil.getString(R.string.main_tip_no_update);
                    } else {
                        response.refreshTip = ResourceUtil.getString(R.string.main_tip_update_succ);
                    }
                }
            }
        });
    }
}

/*
 * Fetches the recommended channels for a channel group and turns them into one ChannelListResult.
 * The response is bound to the activity lifecycle, parsed, and filtered to channels that are
 * bookable and not yet subscribed. When AudioPlaybackState is locked, one channel may be marked
 * bSelected at random. An empty response gives a null list, while a response whose channels are
 * all filtered out gives an empty list. A request or parsing error becomes a CODE_FAILED result
 * with a null list instead of an error.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.request.RecommendChannelQueryRequest;
import com.wellatro.apidatasource.api.channel.response.RecommendChannelResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.channelsedit.GroupChannelListEditActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.LinkedList;

import org.json.JSONObject;

public class RecommendChannelLoader {

    public static Single<GroupChannelListEditActivity.ChannelListResult> loadRecommendChannels(HipuBaseAppCompatActivity activity, String groupId, String groupFromId) {

        return ServiceCache.getService(ChannelApi.class).getRecommendChannels(RecommendChannelQueryRequest.newInstance()
                .position("navigator")
                .group_id(groupId)
                .group_fromid(groupFromId))
                .compose(ResponseTransformers.bindLifecycle(activity))
                .flatMap(new Function<JSONObject, ObservableSource<GroupChannelListEditActivity.ChannelListResult>>() {

                    @Override
                    public ObservableSource<GroupChannelListEditActivity.ChannelListResult> apply(JSONObject jsonObject) throws Exception {
                        RecommendChannelResponse response = new RecommendChannelResponse().parseFromJson(jsonObject);
                        LinkedList<Channel> channels = new LinkedList<>();

                        channels.addAll(response.channels);
                        if (!channels.isEmpty()) {
                            LinkedList<Channel> channelsCopy = new LinkedList<>();
                            // Takes channels from the front until none are left, so the kept
                            // channels stay in response order.
                            while (!channels.isEmpty()) {
                                Channel channel = channels.removeFirst();
                                // A channel is kept only if it is not subscribed and its
                                // mIsBookable value is not 0.
                                if (!ChannelManager.getInstance().isSubscribed(channel) && channel.mIsBookable != 0) {
                                    channelsCopy.add(channel);
                                }
                            }
                            channels = channelsCopy;
                            if (channels.isEmpty()) {
                                return Observable.just(new GroupChannelListEditActivity.ChannelListResult(0, new LinkedList<Channel>()));
                            }
                            //随机从第2个到第6个，选一个被选中，要求上次的频道已经订阅
                            int bSelectedIndex = -1;//[2,6]
                            if (AudioPlaybackState.isLocked()) {
                                String lastChannelId = AppConfigManager.getInstance().getLastChannelId();
                                Channel ch = ChannelManager.getInstance().getChannelById(lastChannelId);
                                if (ch != null && ChannelManager.getInstance().isSubscribed(ch)) {
                                    // Math.random() * 5 lies in the range 0 to just under 5, so
                                    // after adding 1 and truncating, the index is 1 to 5, which is
                                    // the second to the sixth position.
                                    bSelectedIndex = (int) (1 + Math.random() * 5);
                                }
                            }
                            // Needs a size greater than index + 1. With index 3, four channels
                            // fail this check and five pass. Index 5 needs at least seven
                            // channels.
                            if (bSelectedIndex > 0 && channels.size() > bSelectedIndex + 1) {
                                channels.get(bSelectedIndex).bSelected = true;
                            }
                            // Fallback for when the lock is still set and no channel carries
                            // bSelected. A draw of 1 to 5 is taken modulo the size, so with three
                            // channels a draw of 4 marks index 1.
                            if (AudioPlaybackState.isLocked()) {
                                boolean hasSelected = false;
                                for (Channel ch : channels) {
                                    if (ch.bSelected) {
                                        hasSelected = true;
                                        break;
                                    }
                                }
                                if (!hasSelected) {
                                    int i = (int) (1 + Math.random() * 5);
                                    channels.get(i % channels.size()).bSelected = true;
                                    // The lock is cleared only on this fallback path. When the
                                    // earlier step marked a channel, the lock stays set.
                                    AudioPlaybackState.setLocked(false);
                                }
                            }

                            return Observable.just(new GroupChannelListEditActivity.ChannelListResult(0, channels));
                        } else {
                            return Observable.just(new GroupChannelListEditActivity.ChannelListResult(0, null));
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends GroupChannelListEditActivity.ChannelListResult>>() {
                    @Override
                    public ObservableSource<? extends GroupChannelListEditActivity.ChannelListResult> apply(Throwable throwable) throws Exception {
                        // Turns any upstream error into a result with CODE_FAILED and a null list.
                        return Observable.just(new GroupChannelListEditActivity.ChannelListResult(GroupChannelListEditActivity.ChannelListResult.CODE_FAILED, null));
                    }
                })
                .singleOrError();
    }
}

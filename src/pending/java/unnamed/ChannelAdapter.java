/*
 * RecyclerView adapter listing at most 15 channels from a WeMediaRecommendCard, all with one view
 * type. Each view holder gets its own ChannelItemPresenter, which sets the clicked channel on the
 * shared CardActionView and then forwards follow, unfollow, toggle and open actions to it; follow
 * changes come back through a callback that posts a CommentFollowEvent on the default EventBus.
 * setListener must run before holders are created, because each presenter copies the listener when
 * it is built.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaRecommendCard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelAdapter extends RecyclerView.Adapter<WeMediaViewHolder>
{
    public CardActionView listener;
    public final LayoutInflater inflater;
    public final List<Channel> channels;
    public WeMediaRecommendCard recommendCard;
    public Card card;
    public RefreshData refreshData;
    
    public ChannelAdapter(final Context context) {
        // Initial capacity matches the 15-item cap in refreshChannels.
        this.channels = new ArrayList<Channel>(15);
        this.inflater = LayoutInflater.from(context);
    }
    
    public void bindData(final RefreshData refreshData, final Card card) {
        this.refreshData = refreshData;
        this.card = card;
    }
    
    @Override
    public int getItemCount() {
        return this.channels.size();
    }
    
    @Override
    public int getItemViewType(final int position) {
        return 0;
    }
    
    /**
     * Clears first, then copies at most the first 15 channels, e.g. a list of 20 keeps items 0 to
     * 14; recommendCard must already be set.
     */
    public final void refreshChannels() {
        this.channels.clear();
        if (this.recommendCard.getChannelList() == null) {
            return;
        }
        if (this.recommendCard.getChannelList().size() > 15) {
            this.channels.addAll(this.recommendCard.getChannelList().subList(0, 15));
        }
        else {
            this.channels.addAll(this.recommendCard.getChannelList());
        }
        this.notifyDataSetChanged();
    }
    
    /**
     * Holders are recycled, so the presenter's position is reset on every bind; the cast relies on
     * onCreateViewHolder having installed a ChannelItemPresenter.
     */
    @Override
    public void onBindViewHolder(final WeMediaViewHolder weMediaViewHolder, final int position) {
        weMediaViewHolder.bindData(this.channels.get(position));
        ((ChannelItemPresenter)weMediaViewHolder.getListener()).setPosition(position);
    }
    
    @Override
    public WeMediaViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return new WeMediaViewHolder(viewGroup, (ItemPresenter<Channel>)new ChannelItemPresenter(this.listener));
    }
    
    public void setListener(final CardActionView listener) {
        this.listener = listener;
    }
    
    /**
     * Cards of any other type are ignored and the current list stays.
     */
    public void setRecommendCard(final Card card) {
        if (card instanceof WeMediaRecommendCard) {
            this.recommendCard = (WeMediaRecommendCard)card;
            this.refreshChannels();
        }
    }
    
    /**
     * The CardActionView holds one current channel, so every action sets it before calling;
     * follow, unfollow and open also pass the bound position, toggle does not.
     */
    public static class ChannelItemPresenter implements ItemPresenter<Channel>
    {
        public CardActionView listener;
        public int position;
        public CardActionView.Callback subscribeCallback;
        
        public ChannelItemPresenter(final CardActionView listener) {
            // Created per presenter; relays each follow change unchanged as a CommentFollowEvent.
            this.subscribeCallback = new CardActionView.Callback() {
                @Override
                public void onFollowChanged(final String s, final boolean b, final boolean b2) {
                    EventBus.getDefault().post((Object)new CommentFollowEvent(s, b, b2));
                }
            };
            this.listener = listener;
        }
        
        @Override
        public void onFollowClick(final Channel channel) {
            this.listener.setChannel(channel);
            this.listener.follow(this.position, this.subscribeCallback);
        }
        
        @Override
        public void onToggleFollowClick(final Channel channel) {
            this.listener.setChannel(channel);
            this.listener.toggleFollow(this.subscribeCallback);
        }
        
        @Override
        public void onItemClick(final Context context, final Channel channel) {
            this.listener.setChannel(channel);
            this.listener.openChannel(this.position);
        }
        
        @Override
        public void onUnfollowClick(final Channel channel) {
            this.listener.setChannel(channel);
            this.listener.unfollow(this.position, this.subscribeCallback);
        }
        
        /**
         * Returns its argument as is.
         */
        @Override
        public Channel getItem(final Channel channel) {
            return channel;
        }
        
        public void setPosition(final int position) {
            this.position = position;
        }
    }
}

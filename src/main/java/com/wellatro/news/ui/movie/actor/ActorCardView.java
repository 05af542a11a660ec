/*
 * A horizontally scrolling row of recommended channel cards, each shown as a photo and a name.
 * setData stores the caller's list and calls showData, which installs the adapter on first use and
 * otherwise only tells it the data changed. The adapter reads mActorItems directly, so any later
 * change to that list needs another showData call before the next layout. Tapping a card opens
 * that channel as a normal channel when it is already booked, and otherwise sends the user to a
 * channel search.
 */
package com.wellatro.news.ui.movie.actor;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;

import java.util.List;

public class ActorCardView extends RecyclerView {

    public RecyclerView.LayoutManager mLayoutManager;

    public ActorAdapter mAdapter;

    /**
     * The list is held by reference, not copied; the adapter's item count and bindings always
     * follow its current contents.
     */
    public List<RecommendChannelCard> mActorItems;

    /**
     * Safe to call repeatedly: the first call creates the adapter, and later calls reuse it and
     * refresh it.
     */
    public void setData(List<RecommendChannelCard> actorItemes) {
        mActorItems = actorItemes;
        showData();
    }

    public ActorCardView(Context context) {
        this(context, null);
    }

    public ActorCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActorCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Items are laid out left to right in one row, not reversed.
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    public final void showData() {
        if (mAdapter == null) {
            mAdapter = new ActorAdapter();
            setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public class ActorAdapter extends RecyclerView.Adapter<ActorViewHolder> {

        @Override
        public ActorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_movie_actor_item, parent, false);
            return new ActorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ActorViewHolder holder, int position) {
            // A null entry still takes a slot: its holder keeps its old photo and name, but clicks
            // are switched off so onClick never sees a null item.
            RecommendChannelCard item = mActorItems.get(position);
            holder.item = item;
            holder.itemView.setOnClickListener(item == null ? null : holder);
            if (null == item) {
                return;
            }
            holder.actorPhoto.setImageUrl(item.image, 4, true);
            holder.actorName.setText(item.name);
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty row instead of failing.
            return mActorItems == null ? 0 : mActorItems.size();
        }
    }

    /**
     * The holder doubles as the click listener, so each click handles whichever item was bound to
     * it last.
     */
    public static class ActorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecommendChannelCard item;
        public TextView actorName;
        public YdNetworkImageView actorPhoto;

        public ActorViewHolder(View itemView) {
            super(itemView);
            actorName = itemView.findViewById(R.id.actorName);
            actorPhoto = itemView.findViewById(R.id.actorPhoto);
        }

        @Override
        public void onClick(View v) {
            Channel channel = new Channel();
            // The id is read through the Card base type; fromId starts equal to id, so the id is
            // kept even if a booked lookup replaces it below.
            channel.id = ((Card) item).id;
            channel.fromId = channel.id;
            // An id starting with "m" marks the channel as media; for example "m42" gets type
            // "media", while an empty id is never checked and keeps the default type.
            if (!TextUtils.isEmpty(channel.id) && channel.fromId.startsWith("m")) {
                channel.type = "media";
            }
            channel.name = item.name;
            // A booked channel is opened directly; the stored channel with the same name supplies
            // its id when one is found, and the original id stays otherwise.
            if (GroupDataManager.getInstance().isChannelBooked(channel)) {
                //已订阅
                Channel channel2 = GroupDataManager.getInstance().getChannelByName(channel.name);
                if (channel2 != null) {
                    channel.id = channel2.id;
                }
                ChannelRouter.launchNormalChannel((Activity) v.getContext(), channel, "");
            } else {
                ChannelRouter.searchChannel((Activity) v.getContext(), channel);
            }
            // Built after routing, so channelId holds the booked channel's id when the lookup
            // found one, while channelFromId keeps the card's own id.
            ContentValues contentV = new ContentValues();
            contentV.put("channelId", channel.id);
            contentV.put("channelFromId", channel.fromId);
            contentV.put("channelName", channel.name);
            contentV.put("groupId", CommonBusinessModule.getInstance().currentGroupId);
            contentV.put("groupFromId", CommonBusinessModule.getInstance().currentGroupFromId);
        }
    }
}

/*
 * Shows a group's channels as a horizontally scrolling strip. Each constructor installs a
 * horizontal LinearLayoutManager. setData stores the GroupChannel and attaches a new
 * ChannelAdapter, which reads the enclosing view's channelGroup for both its count and its
 * binding. Holders inflate a day or night item layout, chosen from the application's nightMode
 * flag when each holder is created. Each ChannelViewHolder remembers its bound Channel, so a tap
 * opens that channel's content list and logs a click event with the channel id and name.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.jalrelia.wellatro.ui.lists.ContentListActivity;

import unnamed.Channel;
import unnamed.GroupChannel;
import com.wellatro.report.ReportProxy;

public class CardGroupChnsHeaderView extends RecyclerView {
	
	private GroupChannel channelGroup;
	
	/**
	 * A new adapter replaces this one on each non-null setData; it is never reused across groups.
	 */
	CardGroupChnsHeaderView.ChannelAdapter adapter = null;

	RecyclerView.LayoutManager layoutManager;
	
	public CardGroupChnsHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		setLayoutManager(layoutManager);
	}

	public CardGroupChnsHeaderView(Context context) {
		super(context);
		layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		setLayoutManager(layoutManager);
	}

	public CardGroupChnsHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		setLayoutManager(layoutManager);
	}

	private void setupAdapter(){
		adapter = new ChannelAdapter();		
		setAdapter(adapter);		
	}
	
	public void setData(GroupChannel channelGroup) {
		// A null group is ignored, leaving any previous group and adapter on screen.
		if(channelGroup==null)return;
		
		this.channelGroup = channelGroup;
		
		setupAdapter();
	}

	class ChannelAdapter extends RecyclerView.Adapter {
		@Override
		public int getItemCount() {
			// Reports zero items before data is set or when the group has no channel list, so
			// bindChannel is never asked for a position in those cases.
			if(channelGroup==null||channelGroup.channels==null)return 0;
			return channelGroup.channels.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			return createChannelHolder(viewGroup, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindChannel((ChannelViewHolder) holder, position);
		}

		public void bindChannel(ChannelViewHolder holder, int position) {
			Channel ch = channelGroup.channels.get(position);
			// A null entry returns early, so a reused holder keeps the title, image and channel
			// from its earlier bind.
			if(ch==null)return;
			holder.titleView.setText(ch.name);
			holder.imageView.setImageUrl(ch.imageUrl, 8, false);
			holder.imageView.setDefaultImageResId(R.drawable.group_ch_placeholder_bg);
			// Stored so onClick knows which channel to open. A holder that has never bound a
			// non-null channel keeps null and ignores taps.
			holder.channel = ch;
		}
		
		
		public ChannelViewHolder createChannelHolder(ViewGroup viewGroup, int viewType) {
			// Night mode is checked only when a holder is created, so holders that already exist
			// keep the layout they were inflated with.
			int resId = HipuApplication.getInstance().nightMode?R.layout.group_channel_square_item_night:R.layout.group_channel_square_item;
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(resId, viewGroup, false);
			return new ChannelViewHolder(view);
		}

	}
	
	public static class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public YdNetworkImageView imageView;
		public TextView titleView;
		
		public Channel channel;

		public ChannelViewHolder(View itemView) {
			super(itemView);
			// With a null item view, the image and title fields stay null and no click listener is
			// registered.
			if (itemView == null)
				return;
			
			imageView = (YdNetworkImageView) itemView.findViewById(R.id.img);
			titleView = (TextView) itemView.findViewById(R.id.title);
			itemView.setOnClickListener(this);
		}
		
		@Override
		public void onClick(View v) {
			if(channel!=null){
				// The cast requires the item view's context to be an Activity.
				ContentListActivity.launch((Activity)v.getContext(), channel, 0);
				
				ContentValues values = new ContentValues();
				values.put("channelid", channel.id);
				values.put("channelname", channel.name);
				ReportProxy.logEvent(v.getContext(), "clickChannel", "groupHeader", values);
			}
		}
	}
}

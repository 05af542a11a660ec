/*
 * A feed view holder for non-flat recommended-channel cards, showing an optional description above
 * a horizontal strip of channel items. init finds the widgets and attaches one adapter that lasts
 * as long as the holder. Each bind stores the card and copies its channel list into that adapter.
 * An item tap builds a Channel from the item, reports the click when the host context allows it,
 * logs events and opens the channel through ChannelRouter.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.RecommendChannelListCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

import java.util.ArrayList;

public class RecommendChannelListCardViewHolder extends BaseViewHolder<RecommendChannelListCard> {
    /**
     * Defaults to 34 and is copied into each item holder on bind.
     */
    public int cardLogId = 34;
    public RecommendChannelListCard mCardData;
    public TextView txtDescription;
    public RecyclerView mRecycleView;
    public MyAdapter mAdapter;

    public RecommendChannelListCardViewHolder(View itemView) {
        super(itemView);
        init();
    }

    public RecommendChannelListCardViewHolder(ViewGroup viewGroup) {
        // Inflates its own layout into the given parent before init looks up the widgets.
        super(viewGroup, 2131558971);
        init();
    }

    public final void init() {
        // Both constructors run init, so the layout must contain the description and list views
        // with these ids.
        txtDescription = (TextView) findViewById(2131363093);
        txtDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));

        mRecycleView = (RecyclerView) findViewById(2131365705);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecycleView.setLayoutManager(layoutManager);

        // Unlike RecChnListCardView, the adapter is created once here and reused across binds;
        // only its contents change.
        mAdapter = new MyAdapter();
        mRecycleView.setAdapter(mAdapter);
    }


    @Override
    public void onBindViewHolder(RecommendChannelListCard card) {
        mCardData = card;
        showData();
    }

    public final void showData() {
        // A null or empty description hides the text and adds 15 px of top padding; the other
        // branch leaves the padding unchanged.
        if (TextUtils.isEmpty(mCardData.description)) {
            txtDescription.setVisibility(View.GONE);
            mRecycleView.setPadding(0, 15, 0, 0);
        } else {
            txtDescription.setVisibility(View.VISIBLE);
            txtDescription.setText(mCardData.description);
        }
        // updateData copies the list, so later changes to the card's list do not appear until the
        // next bind.
        mAdapter.updateData(mCardData.contentList);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public YdNetworkImageView imgView;
        public TextView txtTitle;
        public RecommendChannelCard chn;
        public int cardLogId;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imgView = (YdNetworkImageView) itemView.findViewById(2131363908);
            txtTitle = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // chn is null until a non-null entry has been bound to this holder.
            if (chn == null) {
                return;
            }

            Channel channel = new Channel();
            channel.id = chn.id;
            channel.name = chn.name;
            channel.image = chn.image;
            channel.fromId = chn.channelFromId;

            final ContentValues values = new ContentValues();
            values.put("chnId", ((Card) chn).id);
            values.put("query", chn.name);
            values.put("actionSrc", "RecChnListCard");
            values.put("impid", chn.impId);
            values.put("itemid", ((Card) chn).id);
            values.put("logmeta", chn.log_meta);
            values.put("groupId", CommonBusinessModule.getInstance().currentGroupId);
            values.put("groupFromId", CommonBusinessModule.getInstance().currentGroupFromId);

            // The detailed report is sent only when the image view's context is a
            // HipuBaseAppCompatActivity, which is then cast to ReportPage for its page id.
            if (imgView != null) {
                Context context = imgView.getContext();
                if (context instanceof HipuBaseAppCompatActivity) {
                    YdReportHelper.reportClickChannel(((ReportPage) context).getPageEnumId(), cardLogId, channel,
                            chn, null, null, null);
                }
            }

            // Both events are logged on every click, whether or not the detailed report above was
            // sent.
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickChannel");
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickNewsRecChn", "newslistview");
            GlobalDataCache.getInstance().getDefaultUserData().getGroupById(CommonBusinessModule.getInstance().currentGroupId);
            // The clicked view's context must be an Activity for this cast to succeed.
            ChannelRouter.launchNormalChannel((Activity) v.getContext(), channel, "");
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * The adapter's own list, filled by copying, so it is never the card's list object.
         */
        public ArrayList<RecommendChannelCard> mChns = new ArrayList<>();

        public void updateData(ArrayList<RecommendChannelCard> objs) {
            // Example: updateData(null) keeps the old channels shown; an empty list clears them
            // and notifies the strip.
            if (objs != null) {
                mChns.clear();
                mChns.addAll(objs);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // The layout is chosen from the card-theme flag when each holder is created.
            int layoutId = FeedUiController.getInstance().isCurApplyNewThemeForCard() ?
                    2131560079 :
                    2131560078;
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
            // Null entries are skipped, leaving the holder's previous text, image and chn in
            // place.
            final RecommendChannelCard chn = mChns.get(position);
            if (chn == null) {
                return;
            }
            itemViewHolder.txtTitle.setText(chn.name);
            itemViewHolder.txtTitle.setTextSize(FontUtil.getAdjustFixedFontSize(13));
            itemViewHolder.imgView.setImageUrl(chn.image, 8, false);
            itemViewHolder.chn = chn;
            // The log id is refreshed on every bind, so a change to cardLogId reaches holders at
            // their next bind.
            itemViewHolder.cardLogId = cardLogId;
        }

        @Override
        public int getItemCount() {
            return mChns == null ? 0 : mChns.size();
        }
    }

}

/*
 * A feed card view that shows an optional description above a horizontal strip of recommended
 * channels, each with an image and a name. The view passes itself to
 * FeedUiController.inflateLayout and supplies a normal and a new-style layout id through the
 * layout-replacement interface. Its widgets are looked up lazily on the first setItemData. That
 * call accepts a RecommendChannelListCard, or a ChannelListCard that it wraps into one, then fills
 * the description and a new adapter. Tapping a channel builds a Channel from the item, reports the
 * click and opens that channel through ChannelRouter.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.ChannelListCard;
import com.wellatro.news.ui.newslist.data.RecommendChannelListCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommend channel
 */
public class RecChnListCardView extends LinearLayout implements FeedUiController.ISupportLayoutReplacement {
    /**
     * Defaults to 34 and is copied into each item holder at bind time, so a change takes effect on
     * the next bind.
     */
    public int cardLogId = 34;
    public RecommendChannelListCard mCardData;
    public TextView txtDescription;
    public RecyclerView mRecycleView;
    /**
     * Guards initWidgets so that the widget lookup and the layout manager are set up only once.
     */
    public boolean inited;
    public RecyclerView.LayoutManager mLayoutManager;
    public MyAdapter mAdapter;

    public RecChnListCardView(Context context) {
        super(context);
        init(context);
    }

    public RecChnListCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecChnListCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Declared final, so subclasses cannot change what the constructors run.
     */
    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public int getLayoutId() {
        return 2131558970;
    }

    @Override
    public int getNewStyleId() {
        return 2131558971;
    }

    /**
     * Runs on every setItemData, but only the first call does any work; later calls return at once
     * and keep the existing layout manager.
     */
    public final void initWidgets() {
        if (inited) {
            return;
        }

        txtDescription = (TextView) findViewById(2131363093);
        // The size is given in sp: the list text size, passed through FontUtil's fixed-size
        // adjustment.
        txtDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));

        mRecycleView = (RecyclerView) findViewById(2131365705);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecycleView.setLayoutManager(mLayoutManager);

        inited = true;
    }

    public void setItemData(Card card) {
        if (card == null) {
            return;
        }

        initWidgets();

        // A new adapter is attached on every call, so the previous card's channels are dropped
        // before the new data is set.
        mAdapter = new MyAdapter();
        mRecycleView.setAdapter(mAdapter);

        // Any other card type is left with the new, empty adapter, whose item count is 0 because
        // mChns is still null. The description keeps its earlier text and visibility.
        if (card instanceof RecommendChannelListCard) {
            mCardData = (RecommendChannelListCard) card;
            showData();
        } else if (card instanceof ChannelListCard) {
            //wrap a ChannelListCard into a RecommendChannelListCard
            mCardData = new RecommendChannelListCard();
            mCardData.cType = card.cType;
            // The list reference is shared, not copied, so both cards point at the same list
            // object.
            mCardData.contentList = ((ComplexListCard) card).contentList;
            showData();
        }
    }

    public final void showData() {
        // A null or empty description hides the text and gives the strip 15 px of top padding; the
        // other branch leaves the padding unchanged.
        if (TextUtils.isEmpty(mCardData.description)) {
            txtDescription.setVisibility(GONE);
            mRecycleView.setPadding(0, 15, 0, 0);
        } else {
            txtDescription.setVisibility(View.VISIBLE);
            txtDescription.setText(mCardData.description);
        }
        // setData only stores the reference, so the explicit notify is what makes the strip redraw
        // with the new list.
        mAdapter.setData(mCardData.contentList);
        mAdapter.notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public YdNetworkImageView imgView;
        public TextView txtTitle;
        public RecommendChannelCard chn;
        public int cardLogId;

        public ItemViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                return;
            }
            imgView = (YdNetworkImageView) itemView.findViewById(2131363908);
            txtTitle = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // chn stays null until onBindViewHolder assigns a non-null entry.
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

            // The detailed click report is sent only when the image view's context is a
            // HipuBaseAppCompatActivity. That context is then cast to ReportPage to read the page
            // id, so such activities must implement ReportPage.
            if (imgView != null) {
                Context context = imgView.getContext();
                if (context instanceof HipuBaseAppCompatActivity) {
                    YdReportHelper.reportClickChannel(((ReportPage) context).getPageEnumId(), cardLogId, channel,
                            chn, null, null, null);
                }
            }

            // Two events are logged for every click, the second one with the extra "newslistview"
            // argument.
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickChannel");
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickNewsRecChn", "newslistview");
            GlobalDataCache.getInstance().getDefaultUserData().getGroupById(CommonBusinessModule.getInstance().currentGroupId);
            // The clicked view's context is cast to Activity, so the card must be hosted in an
            // activity context, or this cast throws.
            ChannelRouter.launchNormalChannel((Activity) v.getContext(), channel, "");
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Null until setData is first called; getItemCount treats null as an empty list.
         */
        public List<RecommendChannelCard> mChns;

        public void setData(ArrayList<RecommendChannelCard> objs) {
            mChns = objs;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // The item layout depends on the card-theme flag at the moment a holder is created;
            // holders that already exist keep their layout.
            int layoutId = FeedUiController.getInstance().isCurApplyNewThemeForCard() ?
                    2131560079 :
                    2131560078;
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
            // A null entry is skipped, so the holder keeps its previous text, image and chn.
            final RecommendChannelCard chn = mChns.get(position);
            if (chn == null) {
                return;
            }
            itemViewHolder.txtTitle.setText(chn.name);
            itemViewHolder.txtTitle.setTextSize(FontUtil.getAdjustFixedFontSize(13));
            itemViewHolder.imgView.setImageUrl(chn.image, 8, false);
            itemViewHolder.chn = chn;
            // The log id is copied on every bind, unlike the tab card view, which copies it at
            // creation.
            itemViewHolder.cardLogId = cardLogId;
        }

        @Override
        public int getItemCount() {
            return mChns == null ? 0 : mChns.size();
        }
    }
}

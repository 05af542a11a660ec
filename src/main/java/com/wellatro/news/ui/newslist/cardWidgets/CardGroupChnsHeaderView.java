/*
 * Lists a group's channels as a plain horizontal RecyclerView, with no manage entry and no arrow
 * buttons. setData resolves the group the same way as the app header: it prefers
 * GroupDataManager's stored copy with the same id, then installs a fresh adapter. Each item's
 * layout is picked from two flags, the new card theme and night mode. Tapping an item opens its
 * channel, sends a channel report when the context is a HipuBaseAppCompatActivity, and logs a
 * click event.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class CardGroupChnsHeaderView extends RecyclerView {
    public Group mGroup;
    /**
     * Each constructor builds the same horizontal, non-reversed LinearLayoutManager; the field is
     * final so it can't be swapped afterwards.
     */
    public final RecyclerView.LayoutManager mLayoutManager;

    public CardGroupChnsHeaderView(Context context) {
        super(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    public CardGroupChnsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    public CardGroupChnsHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }


    /**
     * A null group is ignored, and the current group and adapter stay as they were.
     */
    public void setData(Group group) {
        if (null == group) {
            return;
        }
        Group cachedGroup = GroupDataManager.getInstance().findGroup(group.id);
        if (cachedGroup != null) {
            mGroup = cachedGroup;
        } else {
            mGroup = group;
        }
        showGroupData();
    }

    public MyAdapter mAdapter;

    /**
     * Unlike the app header, this sets no stable ids and refreshes no arrow state; each call
     * replaces the whole adapter.
     */
    public final void showGroupData() {
        mAdapter = new MyAdapter();
        setAdapter(mAdapter);
    }

    public class MyAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId;
            // Two flags pick one of four item layouts: the new card theme flag, then night mode
            // within each branch.
            if (FeedUiController.getInstance().isCurApplyNewThemeForCard()){
                layoutId = NightModeConfig.getInstance().getNightMode() ?
                        2131559451 : 2131559452 ;
            }else{
                layoutId = NightModeConfig.getInstance().getNightMode() ?
                        2131559450 : 2131559449 ;
            }

            View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // No position check is needed here because getItemCount returns 0 when mGroup or its
            // list is null, so RecyclerView only binds positions inside the list. A null entry
            // returns without binding.
            Channel chn = mGroup.channels.get(position);
            if (null == chn) {
                return;
            }
            holder.txtTitle.setText(chn.name);
            holder.imgView.setImageUrl(chn.image, 8, false);
            holder.chn = chn;
        }

        @Override
        public int getItemCount() {
            if (mGroup != null && mGroup.channels != null) {
                return mGroup.channels.size();
            }
            return 0;
        }

    }

    /**
     * Static nested holder: it uses only its own fields and the clicked view's context, not the
     * enclosing view.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
        public TextView txtTitle;
        public YdNetworkImageView imgView;
        public Channel chn;

        public ItemViewHolder(View v) {
            super(v);
            if (null == v) {
                return;
            }
            imgView = v.findViewById(R.id.icon);
            txtTitle = v.findViewById(R.id.title);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // chn stays null until the holder is first bound; taps before that do nothing.
            if (null == chn) {
                return;
            }
            // The clicked view's context is cast to Activity to launch the channel, with an empty
            // string as the last argument.
            ChannelRouter.launchNormalChannel((Activity) v.getContext(), chn, "");

            ContentValues contentValues = new ContentValues();
            contentValues.put("channelid", chn.id);
            contentValues.put("channelname", chn.name);
            contentValues.put("logmeta", chn.log_meta);
            contentValues.put("groupId", CommonBusinessModule.getInstance().currentGroupId);
            contentValues.put("groupFromId", CommonBusinessModule.getInstance().currentGroupFromId);

            // The report needs a context that is a HipuBaseAppCompatActivity, which is then used
            // as the ReportPage. It passes 54 where the app header passes 53, along with a Card
            // that only carries the current group ids.
            if (null != imgView) {
                Context context = imgView.getContext();
                if (null != context) {
                    Card card = new Card();
                    card.groupId = CommonBusinessModule.getInstance().currentGroupId;
                    card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
                    if (context instanceof HipuBaseAppCompatActivity) {
                        ReportPage reportPage = (ReportPage) context;
                        YdReportHelper.reportBookChannel(reportPage.getPageEnumId(),
                                54, chn, card, null, null, null);
                    }
                }
            }
            ReportProxy.logEvent(v.getContext(), "clickChannel", "groupHeader", contentValues);
        }
    }


}

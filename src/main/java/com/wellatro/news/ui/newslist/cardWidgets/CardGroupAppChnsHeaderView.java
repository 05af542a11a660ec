/*
 * Shows a group's channels as a horizontal strip that ends in a "manage" entry, with left and
 * right arrow buttons that page the strip. setData prefers GroupDataManager's stored copy of the
 * group, rebuilds the adapter and refreshes the arrows. After that, each scroll callback refreshes
 * the arrows again, and the enabled flags it sets decide whether an arrow tap scrolls at all.
 * Tapping a channel opens it and logs the click, while tapping the manage entry opens the group
 * editor when the context is an Activity. The view also picks its own layout by night mode and
 * sets its side margins when asked.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.wellatro.news.ui.explore.EditAppGroupActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class CardGroupAppChnsHeaderView extends FrameLayout implements FeedUiController.ISupportPaddingAdjustment {
    public RecyclerView mRecyclerView;
    public Group mGroup;
    public LinearLayoutManager mLayoutManager;
    /**
     * Sentinel bound to the last adapter position; the click handler compares by reference, so
     * this one instance must be reused for every bind.
     */
    public Channel MANAGE_CHANNEL;
    public ImageView mLeftBtn;
    public ImageView mRightBtn;
    /**
     * Pixel step for one arrow tap, read once in init from a dimension resource and truncated to
     * int.
     */
    public int mDistance;
    /**
     * Written only by updateArrowButtonState and read by the arrow click handlers; both flags stay
     * false until the first update.
     */
    public boolean mLeftBtnEnable;
    public boolean mRightBtnEnable;
    public View dividerLine;

    public CardGroupAppChnsHeaderView(Context context) {
        super(context);
        init();
    }

    public CardGroupAppChnsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardGroupAppChnsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. The list must be found before the scroll listener and layout
     * manager are attached, and the arrow listeners read mLayoutManager and mDistance, which are
     * set here first.
     */
    public final void init() {
        FeedUiController.getInstance().inflateLayout(this);
        mRecyclerView = findViewById(R.id.list);
        // RecyclerView also calls onScrolled when the visible range changes after a layout, so the
        // arrows track data changes as well as user scrolls.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateArrowButtonState();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        MANAGE_CHANNEL = new Channel();
        MANAGE_CHANNEL.id = "manageChannel";
        mDistance = (int) getResources().getDimension(2131165338);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //init arrow buttons
        mLeftBtn = findViewById(R.id.leftArrowBtn);
        mLeftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftBtnEnable) {
                    // Example: if mDistance were 100, a tap while the first visible position is 0
                    // or 1 scrolls by -200; at position 2 or later it scrolls by -100.
                    int firstPos = mLayoutManager.findFirstVisibleItemPosition();
                    int distance = -mDistance;
                    // scroll twice as far when close to the start
                    if (firstPos <= 1) {
                        distance = distance << 1;
                    }
                    mRecyclerView.smoothScrollBy(distance, 0);
                }
            }
        });

        mRightBtn = findViewById(R.id.rightArrowBtn);
        mRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightBtnEnable) {
                    // Example: with 9 channels plus the manage entry the count is 10, so a last
                    // visible position of 8 gives 8 + 2 >= 10 and doubles the step, while position
                    // 7 gives 9 < 10 and keeps a single step.
                    int lastPos = mLayoutManager.findLastVisibleItemPosition();
                    int distance = mDistance;
                    // scroll twice as far when close to the end
                    if (lastPos + 2 >= mLayoutManager.getItemCount()) {
                        distance = distance << 1;
                    }
                    mRecyclerView.smoothScrollBy(distance, 0);
                }
            }
        });
        dividerLine = findViewById(R.id.divider);
    }

    /**
     * Left is enabled only when item 0 is scrolled off, and right only when the last item (the
     * manage entry) is not yet visible. Before the first layout, both find calls return
     * RecyclerView.NO_POSITION (-1), which disables left and enables right until a scroll callback
     * recomputes the state.
     */
    public final void updateArrowButtonState() {
        if (mLayoutManager.findFirstVisibleItemPosition() > 0) {
            mLeftBtn.setImageResource(2131233889);
            mLeftBtnEnable = true;
        } else {
            mLeftBtn.setImageResource(2131233888);
            mLeftBtnEnable = false;
        }
        if (mLayoutManager.findLastVisibleItemPosition() < mLayoutManager.getItemCount() - 1) {
            mRightBtn.setImageResource(2131233887);
            mRightBtnEnable = true;
        } else {
            mRightBtn.setImageResource(2131233886);
            mRightBtnEnable = false;
        }
    }

    /**
     * A null group returns at once and keeps the previous group and adapter.
     */
    public void setData(@NonNull Group group) {
        if (null == group) {
            return;
        }
        // The manager's copy with the same id wins, so the strip shows that copy's channel list,
        // not the one passed in.
        Group cachedGroup = GroupDataManager.getInstance().findGroup(group.id);
        if (cachedGroup != null) {
            mGroup = cachedGroup;
        } else {
            mGroup = group;
        }
        showGroupData();
        updateArrowButtonState();
    }

    public MyAdapter mAdapter;

    public final void showGroupData() {
        // A new adapter is installed on each call instead of notifying the old one. Stable ids let
        // RecyclerView match rows by their channel-id hash.
        mAdapter = new MyAdapter();
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Positions 0 to n-1 map to mGroup.channels and position n is the manage entry. With no
     * channel list the count is 1, so only the manage entry shows.
     */
    public class MyAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout is fixed when a holder is created, so holders made before a night-mode
            // switch keep their layout until they are recreated.
            int layoutId = NightModeConfig.getInstance().getNightMode() ? 2131559447 : 2131559446;
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Example: with 3 channels the count is 4. Positions 0 to 2 pass this check, and
            // position 3 fails it and falls into the manage branch. A null channel entry returns
            // without binding.
            if (mGroup.channels != null && position >= 0 && position < mGroup.channels.size()) {
                Channel chn = mGroup.channels.get(position);
                if (null == chn) {
                    return;
                }
                holder.txtTitle.setText(chn.name);
                holder.imgView.setImageUrl(chn.image, 8, false);
                holder.chn = chn;
            } else if (position == getItemCount() - 1) {
                // trailing "manage" item
                holder.txtTitle.setText(getResources().getString(2131886260));
                holder.imgView.setImageUrl(null, 8, false);
                if (NightModeConfig.getInstance().getNightMode()) {
                    holder.imgView.setDefaultImageResId(2131233885);
                    holder.imgView.setBackgroundColor(getResources().getColor(2131099748));
                } else {
                    holder.imgView.setDefaultImageResId(2131233884);
                    holder.imgView.setBackgroundColor(getResources().getColor(2131099747));
                }
                holder.chn = MANAGE_CHANNEL;
            }
        }

        @Override
        public int getItemCount() {
            // The extra one is the trailing manage entry.
            if (mGroup != null && mGroup.channels != null) {
                return mGroup.channels.size() + 1;
            }
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Ids are the hashes of the channel id strings, and the manage item uses the hash of
            // "manageChannel". A null channel entry or any other position gets -1.
            if (position == getItemCount() - 1) {
                return MANAGE_CHANNEL.id.hashCode();
            } else if (mGroup.channels != null && position >= 0 && position < mGroup.channels.size()) {
                Channel chn = mGroup.channels.get(position);
                return null == chn ? -1 : chn.id.hashCode();
            }
            return -1;
        }
    }

    /**
     * Inner (non-static) class, so clicks can reach MANAGE_CHANNEL, mGroup and getContext() of the
     * enclosing view.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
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
            // chn is null until the holder has been bound at least once.
            if (null == chn) {
                return;
            }
            // When the context is an Activity, the manage entry opens the editor for this group's
            // id and name, then returns before any logging.
            if (chn == MANAGE_CHANNEL) {
                Context context = getContext();
                if (context instanceof Activity) {
                    EditAppGroupActivity.launchForEditAppGroup((Activity) context, mGroup.id, mGroup.name);
                    return;
                }
            }
            ChannelRouter.launchNormalChannel((Activity) v.getContext(), chn, "");

            // The event payload holds the channel's id, name and log meta plus the current group
            // ids held by CommonBusinessModule.
            ContentValues contentValues = new ContentValues();
            contentValues.put("channelid", chn.id);
            contentValues.put("channelname", chn.name);
            contentValues.put("logmeta", chn.log_meta);
            contentValues.put("groupId", CommonBusinessModule.getInstance().currentGroupId);
            contentValues.put("groupFromId", CommonBusinessModule.getInstance().currentGroupFromId);

            if (null != imgView) {
                Context context = imgView.getContext();
                if (null != context) {
                    // The Card only carries the current group ids into the report. The report is
                    // sent only when the image's context is a HipuBaseAppCompatActivity, which is
                    // cast to ReportPage to get the page id. This header passes 53 and
                    // CardGroupChnsHeaderView passes 54.
                    Card card = new Card();
                    card.groupId = CommonBusinessModule.getInstance().currentGroupId;
                    card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
                    if (context instanceof HipuBaseAppCompatActivity) {
                        ReportPage reportPage = (ReportPage) context;
                        YdReportHelper.reportBookChannel(reportPage.getPageEnumId(),
                                53, chn, card, null, null, null);
                    }
                }
            }
            ReportProxy.logEvent(v.getContext(), "clickChannel", "groupHeader", contentValues);
        }
    }

    /**
     * Chooses between two layout resources by the current night mode.
     */
    @Override
    public int getLayoutResId() {
        return NightModeConfig.getInstance().getNightMode() ? 2131558823 : 2131558822;
    }

    @Override
    public void adjustCardViewPadding() {
        // The returned size becomes equal left and right margins on the root frame. The cast
        // requires that frame's parent to hand out FrameLayout.LayoutParams, and setLayoutParams
        // is called again so the change takes effect.
        int size = FeedUiController.getInstance().applyCardPadding();
        FrameLayout.LayoutParams layoutParams = (LayoutParams) findViewById(R.id.rootframelayout).getLayoutParams();
        layoutParams.rightMargin = size;
        layoutParams.leftMargin = size;
        findViewById(R.id.rootframelayout).setLayoutParams(layoutParams);
    }
}

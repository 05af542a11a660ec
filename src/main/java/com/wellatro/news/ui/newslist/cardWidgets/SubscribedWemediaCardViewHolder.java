/*
 * Shows a horizontally scrolling row of subscribed media accounts as one feed card. The card's
 * item view is itself a RecyclerView. Each bind installs a fresh SubscribedWemediaAdapter, which
 * reads the outer holder's card field. The adapter lays out a leading "more" tile, then channel
 * tiles taken from the card's wemedia list, with a "check more" tile at adapter position 9. The
 * tile holders are inner classes, so their click handlers can reach the outer actionHelper and
 * card. Binding submits report 2501 and each tile click submits report 2502, all with page 88 and
 * card 1075.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.navibar.MyFollowedActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.SubscribedWemediaCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;

public class SubscribedWemediaCardViewHolder extends
        BaseItemViewHolderWithExtraData<SubscribedWemediaCard, TemplateHelper<SubscribedWemediaCard>> {
    /**
     * The inflated card root is cast once here, so the layout must have a RecyclerView as its root
     * or the constructor throws ClassCastException.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public SubscribedWemediaCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_subscribed_wemedia_card, TemplateHelper.createFrom());
        recyclerView = (androidx.recyclerview.widget.RecyclerView) itemView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        // When this row is detached, its children are handed back to the recycled view pool
        // instead of being kept by the layout manager.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       androidx.recyclerview.widget.RecyclerView parent,
                                       androidx.recyclerview.widget.RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 20 dp gap before every tile except the first, so position 0 sits flush
                // against the left edge and position 1 onward are spaced apart.
                if (parent.getChildAdapterPosition(view) >= 1) {
                    outRect.left = DensityUtil.dp2px(20.0F);
                } else {
                    outRect.left = 0;
                }
            }
        });


    }

    @Override
    public void onBindViewHolder(SubscribedWemediaCard subscribedWemediaCard, @Nullable ActionHelperRelatedData data) {
        super.onBindViewHolder(subscribedWemediaCard, data);
        // actionHelper gets the related data before the adapter is built, because the more tile's
        // click calls actionHelper.openDoc.
        actionHelper.updateRelatedData(data);
        // A new adapter per bind makes the row reflect the card just bound; the adapter copies
        // nothing and reads card.getWemediaList() each time it counts or binds.
        SubscribedWemediaAdapter subscribedWemediaAdapter = new SubscribedWemediaAdapter();
        recyclerView.setAdapter(subscribedWemediaAdapter);
        new Report.Builder(2501)
                .page(88)
                .card(1075)
                .submit();
    }

    public class SubscribedWemediaAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<BaseViewHolder> {
        private SubscribedWemediaAdapter() {
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types come from getItemViewType: 1 is the more tile, 3 is the check more tile,
            // and anything else is a channel tile.
            if (viewType == 1) {
                return new MoreViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mywemedia_more_view_layout, parent, false));
            } else if (viewType == 3) {
                return new CheckMoreViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_subscribed_wemedia_check_more_layout, parent, false));
            } else {
                return new WemediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subscribed_website_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {

            if (baseViewHolder instanceof MoreViewHolder) {
                ((MoreViewHolder) baseViewHolder).onBind(card);
                return;
            }

            if (baseViewHolder instanceof CheckMoreViewHolder) {
                ((CheckMoreViewHolder) baseViewHolder).onBind(card);
                return;
            }
            // Channel tiles are offset by one because position 0 is the more tile, so position 1
            // shows list index 0.
            final Channel channel = card.getWemediaList().get(position - 1);
            ((WemediaViewHolder) baseViewHolder).onBind(channel);
        }


        @Override
        public int getItemViewType(int position) {
            // Position 9 exists only when the list has at least 9 entries. With 12 channels there
            // are 13 items: positions 1 to 8 show indices 0 to 7, position 9 is the check more
            // tile, and positions 10 to 12 show indices 9 to 11. With fewer than 9 channels no
            // check more tile appears, and an empty list gives only the more tile.
            if (position == 0) {
                return 1;
            } else if (position == 9) {
                return 3;
            } else {
                return 2;
            }
        }

        @Override
        public int getItemCount() {
            // The extra slot is for the leading more tile; the check more tile takes a list slot
            // rather than adding one.
            return card.getWemediaList().size() + 1;
        }

    }

    /**
     * Tile for one followed channel, showing avatar, name and V badge; tapping it opens that
     * channel's profile feed.
     */
    public class WemediaViewHolder extends BaseViewHolder {


        public final YdNetworkImageView mImageView;
        public final ImageView mPlusVIconImageView;
        public final TextView mNameTextView;


        public WemediaViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.user_pic);
            mNameTextView = itemView.findViewById(R.id.text_name);
            mPlusVIconImageView = itemView.findViewById(R.id.v_icon_2);

        }

        public void onBind(final Channel channel) {
            // The avatar loads at size 8, with direct URL mode chosen by FullImageUrlHelper for
            // this URL and separate day and night placeholders.
            mImageView.withImageUrl(channel.image)
                    .withDirectUrl(FullImageUrlHelper.isDirectUrl(channel.image))
                    .withImageSize(8)
                    .withPlaceHolderImage(R.drawable.avatar_placeholder)
                    .withPlaceHolderImageNight(2131231138)
                    .build();

            mNameTextView.setText(channel.name);
            // The badge drawable is picked from the channel's wemediaVPlus value, and the badge is
            // made visible on every bind.
            mPlusVIconImageView.setImageResource(ImageUtil.selectBigRoundVIcon(channel.wemediaVPlus));
            mPlusVIconImageView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile is opened by fromId, and the report carries the channel name so
                    // taps on different channels can be told apart.
                    ProfileFeedActivityV2.launchActivity(v.getContext(), channel.fromId);
                    new Report.Builder(2502)
                            .page(88)
                            .card(1075)
                            .extraParams("name", channel.name)
                            .submit();
                }
            });
        }
    }


    /**
     * 查看全部订阅卡片
     */
    public class MoreViewHolder extends BaseViewHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Leading tile: a tap opens the card itself through the outer actionHelper and reports the
         * localized more label as the name.
         */
        public void onBind(final SubscribedWemediaCard card) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionHelper.openDoc(card);
                    new Report.Builder(2502)
                            .page(88)
                            .card(1075)
                            .extraParams("name", ResourceUtil.getString(R.string.subscribed_wemedia_more))
                            .submit();
                }
            });
        }
    }

    /**
     * 查看更多账号卡片
     */
    public class CheckMoreViewHolder extends BaseViewHolder {

        public CheckMoreViewHolder(View itemView) {
            super(itemView);
        }

        public void onBind(final SubscribedWemediaCard card) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The destination depends on the bottom bar: when the third tab is the follow
                    // tab it opens that home tab group, otherwise it opens the current account's
                    // followed list. Both calls cast the view's context to Activity, so the tile
                    // must be hosted in an Activity context.
                    if (BottomTabDataProvider.getInstance().thirdTabIsFollow()) {
                        NavibarHomeActivity.launchWellaTroHaoGroup((Activity) v.getContext());
                    } else {
                        MyFollowedActivity.launchActivity((Activity) v.getContext(),
                                AccountUtils.getCurrentAccountUtk(), false, false);
                    }
                    new Report.Builder(2502)
                            .page(88)
                            .card(1075)
                            .extraParams("name", ResourceUtil.getString(R.string.mywemedia_check_more))
                            .submit();
                }
            });

        }
    }

    /**
     * Shared supertype that lets the adapter hand out all three tile holders under one generic
     * type.
     */
    public static class BaseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

    }
}

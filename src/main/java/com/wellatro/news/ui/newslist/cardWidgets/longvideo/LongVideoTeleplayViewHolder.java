/*
 * Binds a long-video card to a teleplay layout: showItemData fills the image, the title, an info
 * line built from year, country, vct and keywords, the actors line and an episode-state text, then
 * calls initList to build an episode grid. The grid is a YdRecyclerView with a six-column,
 * non-scrolling GridLayoutManager fed by LongVideoTeleplayAdapter. Its cell labels depend on
 * whether is_finished is 2 and on card.current_episode, which is passed in as total. Cell clicks
 * reach actionHelper.openDoc through OnItemClickListener, while watch-now and the card itself open
 * the doc in the browser.
 */
package com.wellatro.news.ui.newslist.cardWidgets.longvideo;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.data.LongVideoAlbumMeta;
import com.wellatro.news.ui.newslist.data.LongVideoCard;
import com.wellatro.news.ui.newslist.data.LongVideoSerialInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.LongVideoViewHelper;
import com.wellatro.news.ui.newslist.viewholder.base.RecyclerViewAdapter;
import com.wellatro.news.ui.newslist.viewholder.base.RecyclerViewHolder;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;

public class LongVideoTeleplayViewHolder extends NewsBaseViewHolder<LongVideoCard, LongVideoViewHelper> {
    public YdTextView mTeleplayName;
    public YdRatioImageView mTeleplayImage;
    public YdTextView mTeleplayInfo;
    public YdTextView mTeleplayUpdateState;
    public YdTextView mTeleplayActors;
    public YdTextView mSource;
    public YdTextView mWatchNow;
    public YdRecyclerView mTeleplayList;

    public LongVideoTeleplayViewHolder(ViewGroup root) {
        super(root, R.layout.item_long_video_teleplay, new LongVideoViewHelper());
        mTeleplayName = (YdTextView) findViewById(R.id.teleplay_name);
        mTeleplayImage = (YdRatioImageView) findViewById(R.id.teleplay_image);
        mTeleplayInfo = (YdTextView) findViewById(R.id.teleplay_info);
        mTeleplayUpdateState = (YdTextView) findViewById(R.id.teleplay_update_state);
        mTeleplayActors = (YdTextView) findViewById(R.id.teleplay_actors);
        mSource = (YdTextView) findViewById(R.id.source);
        mWatchNow = (YdTextView) findViewById(R.id.watch_now);
        mTeleplayList = (YdRecyclerView) findViewById(R.id.teleplay_list);
    }

    @Override
    public void showItemData() {
        super.showItemData();

        mTeleplayImage.withImageUrl(card.image).build();
        if (!TextUtils.isEmpty(card.title)) {
            mTeleplayName.setVisibility(View.VISIBLE);
            mTeleplayName.setText(SpanUtil.getHighlightString(card.title));
        } else {
            mTeleplayName.setVisibility(View.GONE);
        }

        LongVideoAlbumMeta albumMeta = card.longVideoAlbumMeta;
        StringBuilder contentInfo = new StringBuilder();
        if (albumMeta != null) {
            // The year is added only when positive; as the first piece it carries no separator.
            if (albumMeta.getYear() > 0) {
                contentInfo.append(albumMeta.getYear());
            }
            String country = albumMeta.getCountry();
            if (!TextUtils.isEmpty(country)) {
                // The country is cut at "$$" unless that marker is missing or at index 0, so year
                // 2020 and "China$$USA" give "2020 | China".
                int index = country.indexOf("$$");
                index = index > 0 ? index : country.length();
                contentInfo.append((contentInfo.length() > 0 ? " | " : "") + country.substring(0, index));
            }
            // Each actor is followed by one space, so {"A", "B"} becomes "A B " before it is
            // formatted into long_video_actors; a null or empty array hides the line.
            if (albumMeta.getActors() != null && albumMeta.getActors().length > 0) {
                StringBuilder actors = new StringBuilder();
                String[] actor_s = albumMeta.getActors();
                for (String s : actor_s) {
                    actors.append(s + " ");
                }
                mTeleplayActors.setVisibility(View.VISIBLE);
                mTeleplayActors.setText(getContext().getString(R.string.long_video_actors, actors.toString()));
            } else {
                mTeleplayActors.setVisibility(View.GONE);
            }
        }
        // When is_finished is 2, a positive include_video_count, e.g. 40, fills the episode-count
        // text, and any other count falls back to the all-episodes text.
        if (card.is_finished == 2) {
            if (card.include_video_count > 0) {
                mTeleplayUpdateState.setText(getContext().getString(R.string.long_video_states_has_episodes, card.include_video_count));
            } else {
                mTeleplayUpdateState.setText(getContext().getString(R.string.long_video_states_has_all_states));
            }
        } else {
            // Otherwise current_episode and include_video_count must both be positive to fill the
            // text with both values, e.g. 12 and 40; if either is zero or negative, the plain
            // can-watch text is used.
            if (card.current_episode > 0 && card.include_video_count > 0) {
                mTeleplayUpdateState.setText(getContext().getString(R.string.long_video_update_can_watch_to, card.current_episode, card.include_video_count));
            } else {
                mTeleplayUpdateState.setText(getContext().getString(R.string.long_video_update_can_watch));
            }
        }
        if (!TextUtils.isEmpty(card.vct)) {
            contentInfo.append((contentInfo.length() > 0 ? " | " : "") + card.vct);
        }
        // Keyword 0 follows " | " when something precedes it, keyword 1 follows a single space,
        // and later keywords are dropped.
        if (card.keywords != null) {
            if (card.keywords.length > 0) {
                contentInfo.append((contentInfo.length() > 0 ? " | " : "") + card.keywords[0]);
            }
            if (card.keywords.length > 1) {
                contentInfo.append(" " + card.keywords[1]);
            }
        }

        if (contentInfo.length() > 0) {
            mTeleplayInfo.setVisibility(View.VISIBLE);
            mTeleplayInfo.setText(contentInfo.toString());
        } else {
            mTeleplayInfo.setVisibility(View.GONE);
        }

        mWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHelper.openDocInBrowser(card);
            }
        });
        mSource.setText(R.string.long_video_vendor);
        // Runs last, against the card just bound.
        initList(card);
    }

    /**
     * Hides the grid and returns when there are no entries, when current_episode is not positive,
     * or when there are more entries than current_episode, e.g. 12 entries with current_episode
     * 10. Otherwise it builds a new adapter and a new layout manager on each bind.
     */
    public final void initList(final LongVideoCard card) {
        List<LongVideoSerialInfo> dataList = card.serial_infos;
        if (dataList == null || dataList.size() == 0 || card.current_episode <= 0 || dataList.size() > card.current_episode) {
            mTeleplayList.setVisibility(View.GONE);
            return;
        }
        // A copy of the first three and the last three entries caps the grid at six cells.
        if (dataList.size() > 6) {
            dataList = new ArrayList<>(card.serial_infos.subList(0, 3));
            dataList.addAll(card.serial_infos.subList(card.serial_infos.size() - 3, card.serial_infos.size()));
        }
        mTeleplayList.setVisibility(View.VISIBLE);
        // The same is_finished == 2 test as the state text picks which labeling the adapter uses.
        boolean isFinish = card.is_finished == 2;
        LongVideoTeleplayAdapter adapter = new LongVideoTeleplayAdapter(getContext(), dataList, isFinish, card.current_episode);
        // Six spans and at most six entries put every cell in one row, and scrolling is turned off
        // in both directions.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        mTeleplayList.setLayoutManager(layoutManager);
        // Uses the card parameter captured here to open the tapped entry.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, LongVideoSerialInfo info) {
                actionHelper.openDoc(card, info);
            }
        });
        mTeleplayList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onClick(View v) {
        actionHelper.openDocInBrowser(card);
    }

    /**
     * Grid adapter: isFinish chooses between ascending and descending labels, and total is the
     * episode number used for the cells around the "•••" cell.
     */
    public static class LongVideoTeleplayAdapter extends RecyclerViewAdapter<LongVideoSerialInfo> {
        public boolean isFinish;
        public int total;

        public LongVideoTeleplayAdapter(Context context, List<LongVideoSerialInfo> datas, boolean isFinish, int total) {
            super(context, datas, R.layout.item_long_video_teleplay_list_item);
            this.isFinish = isFinish;
            this.total = total;
        }

        public OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Labels come from the position, the list size and total, not from the entry's own
         * sequence. Finished with fewer than six entries, cells read 1 to size. With six entries
         * and total 40 they read 1, 2, •••, 38, 39, 40, since position 3 gives 40 - (6 - 4) = 38.
         */
        @Override
        public void onConvert(RecyclerViewHolder holder, final LongVideoSerialInfo item, final int position) {
            int size = mDatas.size();
            TextView sequence = (YdTextView) holder.getView(R.id.sequence);
            if (isFinish) {
                if (size < 6) {
                    sequence.setText(String.valueOf(position + 1));
                } else {
                    String content = "•••";
                    if (position < 2) {
                        content = String.valueOf(position + 1);
                    } else if (position > 2) {
                        int lastPosition = mDatas.size() - (position + 1);
                        int sequenceValue = total - lastPosition;
                        content = String.valueOf(sequenceValue);
                    }
                    sequence.setText(content);
                }
            } else {
                // Among unfinished lists, only position 0 is made to show the new flag.
                if (position == 0) {
                    holder.getView(R.id.episode_new_flag).setVisibility(View.VISIBLE);
                }
                // Unfinished labels count down: four entries read 4, 3, 2, 1, and six entries with
                // total 40 read 40, 39, •••, 3, 2, 1.
                if (size < 6) {
                    sequence.setText(String.valueOf(size - position));
                } else {
                    String content = "•••";
                    if (position < 2) {
                        content = String.valueOf(total - position);
                    } else if (position > 2) {
                        content = String.valueOf(size - position);
                    }
                    sequence.setText(content);
                }
            }

            // The click fetches the entry at the position captured at bind time and passes both to
            // the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LongVideoSerialInfo info = mDatas.get(position);
                    listener.onItemClick(v, position, info);
                }
            });
        }
    }

    /**
     * Callback from a grid cell, with its adapter position and its entry.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position, LongVideoSerialInfo info);
    }

}

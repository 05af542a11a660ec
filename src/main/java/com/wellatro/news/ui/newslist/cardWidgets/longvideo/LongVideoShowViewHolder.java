/*
 * Binds a long-video card to a show layout: the constructor looks up each child view once, and
 * showItemData fills them from the card every time the holder is bound. The info line joins the
 * country, vct and the first two keywords, while the host and guest lines list names from the
 * album meta. Up to two episode rows are built by initItemView and stacked in mShowList. The
 * watch-now button and the card itself open the doc in the browser through actionHelper; episode
 * rows and the look-more link open one specific entry through openDoc.
 */
package com.wellatro.news.ui.newslist.cardWidgets.longvideo;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.data.LongVideoAlbumMeta;
import com.wellatro.news.ui.newslist.data.LongVideoCard;
import com.wellatro.news.ui.newslist.data.LongVideoSerialInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.LongVideoViewHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

public class LongVideoShowViewHolder extends NewsBaseViewHolder<LongVideoCard, LongVideoViewHelper> {
    public YdTextView mShowName;
    public YdRatioImageView mShowImage;
    public YdTextView mShowInfo;
    public YdTextView mShowUpdateState;
    public YdTextView mShowHost;
    public YdTextView mShowActors;
    public YdTextView mSource;
    public YdTextView mWatchNow;
    public YdLinearLayout mShowList;
    public YdTextView mShowLookMore;
    public YdView line;

    public LongVideoShowViewHolder(ViewGroup root) {
        super(root, R.layout.item_long_video_show, new LongVideoViewHelper());
        mShowName = (YdTextView) findViewById(R.id.show_name);
        mShowImage = (YdRatioImageView) findViewById(R.id.show_image);
        mShowInfo = (YdTextView) findViewById(R.id.show_info);
        mShowUpdateState = (YdTextView) findViewById(R.id.show_update_state);
        mShowHost = (YdTextView) findViewById(R.id.show_host);
        mShowActors = (YdTextView) findViewById(R.id.show_actors);
        mSource = (YdTextView) findViewById(R.id.source);
        mWatchNow = (YdTextView) findViewById(R.id.watch_now);
        mShowList = (YdLinearLayout) findViewById(R.id.show_list);
        mShowLookMore = (YdTextView) findViewById(R.id.show_look_more);
        line = (YdView) findViewById(R.id.line);
    }

    @Override
    public void showItemData() {
        super.showItemData();

        // The image loads from card.image on every bind, so a recycled holder replaces the picture
        // of the card it showed before.
        mShowImage.withImageUrl(card.image).build();
        // A null or empty title hides the name view rather than leaving a blank line; other titles
        // go through SpanUtil.getHighlightString first.
        if (!TextUtils.isEmpty(card.title)) {
            mShowName.setVisibility(View.VISIBLE);
            mShowName.setText(SpanUtil.getHighlightString(card.title));
        } else {
            mShowName.setVisibility(View.GONE);
        }

        LongVideoAlbumMeta albumMeta = card.longVideoAlbumMeta;
        // Collects the pieces of the info line; every later piece adds " | " only when something
        // is already in the builder, so the line never starts with a separator.
        StringBuilder contentInfo = new StringBuilder();
        if (albumMeta != null) {
            String country = albumMeta.getCountry();
            if (!TextUtils.isEmpty(country)) {
                // Keeps only the text before "$$", e.g. "China$$USA" gives "China"; when "$$" is
                // missing, or sits at index 0, the whole string is kept.
                int index = country.indexOf("$$");
                index = index > 0 ? index : country.length();
                contentInfo.append(country.substring(0, index));
            }
            // Each host name is followed by one space, so {"A", "B"} becomes "A B " before it is
            // formatted into long_video_host; a null or empty array hides the line.
            if (albumMeta.getHost() != null && albumMeta.getHost().length > 0) {
                StringBuilder host = new StringBuilder();
                String[] hosts = albumMeta.getHost();
                for (String s : hosts) {
                    host.append(s + " ");
                }
                mShowHost.setVisibility(View.VISIBLE);
                mShowHost.setText(getContext().getString(R.string.long_video_host, host.toString()));
            } else {
                mShowHost.setVisibility(View.GONE);
            }

            // Guests are joined the same way and formatted into long_video_guests, hiding the line
            // when there are none.
            if (albumMeta.getGuests() != null && albumMeta.getGuests().length > 0) {
                StringBuilder host = new StringBuilder();
                String[] hosts = albumMeta.getGuests();
                for (String s : hosts) {
                    host.append(s + " ");
                }
                mShowActors.setVisibility(View.VISIBLE);
                mShowActors.setText(getContext().getString(R.string.long_video_guests, host.toString()));
            } else {
                mShowActors.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(card.vct)) {
            contentInfo.append((contentInfo.length() > 0 ? " | " : "") + card.vct);
        }
        // Keyword 0 takes the separator but keyword 1 only a space, and any further keywords are
        // dropped: country "China", vct "1.2M" and keywords {"Talk", "Comedy"} give "China | 1.2M
        // | Talk Comedy".
        if (card.keywords != null) {
            if (card.keywords.length > 0) {
                contentInfo.append((contentInfo.length() > 0 ? " | " : "") + card.keywords[0]);
            }
            if (card.keywords.length > 1) {
                contentInfo.append(" " + card.keywords[1]);
            }
        }

        // An empty builder, with no country, vct or keywords, hides the info view.
        if (contentInfo.length() > 0) {
            mShowInfo.setText(contentInfo.toString());
            mShowInfo.setVisibility(View.VISIBLE);
        } else {
            mShowInfo.setVisibility(View.GONE);
        }

        mWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHelper.openDocInBrowser(card);
            }
        });

        // The update line uses the serial sequence of the first entry, so the list is read as
        // newest first.
        if (card.serial_infos != null && card.serial_infos.size() > 0) {
            mShowUpdateState.setText(getContext().getString(R.string.long_video_update_episode, String.valueOf(card.serial_infos.get(0).getSerial_sequence())));
            mShowList.setVisibility(View.VISIBLE);
            // Clears rows left over from the previous bind before the new ones are added.
            mShowList.removeAllViews();
            // Caps the rows at two: one entry gives one row, and five entries give two rows.
            int size = card.serial_infos.size() > 2 ? 2 : card.serial_infos.size();
            for (int i = 0; i < size; i++) {
                LongVideoSerialInfo info = card.serial_infos.get(i);
                View itemView = initItemView(getContext(), info, i, actionHelper);
                mShowList.addView(itemView);
            }
            // Look-more and its divider appear only with three or more entries, the case in which
            // at least one entry has no row of its own.
            if (card.serial_infos.size() < 3) {
                line.setVisibility(View.GONE);
                mShowLookMore.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                mShowLookMore.setVisibility(View.VISIBLE);
                mShowLookMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads card when clicked, so the size is checked again then;
                        // with three or more entries it opens the third one, index 2, which is the
                        // first without a row, and otherwise it opens the doc in the browser.
                        if (card.serial_infos.size() >= 3) {
                            actionHelper.openDoc(card, card.serial_infos.get(2));
                        } else {
                            actionHelper.openDocInBrowser(card);
                        }
                    }
                });
            }
        } else {
            // With no entries, the list, the look-more link and the divider are all hidden.
            mShowList.setVisibility(View.GONE);
            mShowLookMore.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        mSource.setText(R.string.long_video_vendor);
    }

    /**
     * Builds one episode row from an entry: its title, its sequence number and a click handler
     * that opens that entry through the given helper. Only position 0 gets the new-episode icon.
     */
    public final View initItemView(Context context, final LongVideoSerialInfo info, int position, final LongVideoViewHelper helper) {
        // Inflated without a parent; mShowList.addView attaches it afterwards.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_long_video_show_list_item, null);
        TextView title = (YdTextView) itemView.findViewById(R.id.title);
        title.setText(info.getTitle());
        YdTextView sequence = (YdTextView) itemView.findViewById(R.id.sequence);
        sequence.setText(String.valueOf(info.getSerial_sequence()));
        if (position == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_new_episode);
            // setCompoundDrawables draws with the drawable's own bounds, so they are first set to
            // its minimum size; the icon then sits right of the title, 6dp away.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            title.setCompoundDrawables(null, null, drawable, null);
            title.setCompoundDrawablePadding(
                    DensityUtil.dp2px(6.0F));
        } else {
            // Rows after the first get no icon and no padding.
            title.setCompoundDrawables(null, null, null, null);
            title.setCompoundDrawablePadding(0);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.openDoc(card, info);
            }
        });
        return itemView;
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    /**
     * A click on the card opens the doc in the browser, just as watch-now does.
     */
    @Override
    public void onClick(View v) {
        actionHelper.openDocInBrowser(card);
    }


}

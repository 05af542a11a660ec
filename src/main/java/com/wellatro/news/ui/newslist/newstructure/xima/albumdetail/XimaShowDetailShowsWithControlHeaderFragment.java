/*
 * Shows an album's control header above an embedded track list: a play control that starts,
 * resumes or pauses the album, a total episode count, and a collapsible four-column grid of
 * 20-track ranges. Album data arrives on the main thread as EventBus events, which fix the album
 * id and the paid and removed flags that the click handlers, the label refresh and the tinting all
 * read. Player status callbacks and onResume keep the play label in step with whether this album's
 * track is the current sound and whether it is playing. Picking a range hides the grid and posts a
 * selection event with the range's zero-based start offset.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail;

import com.jalrelia.wellatro.R;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.xima.XimaAlbumDetailGetDataEvent;
import com.wellatro.news.event.xima.XimaAlbumDetailSelectShowsEvent;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.IXmPlayerStatusListenerWarpper;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XimaShowDetailShowsWithControlHeaderFragment extends HipuBaseFragment {

    /**
     * Kept in a field so onDestroy removes the same listener instance that initView added to the
     * player helper.
     */
    private IXmPlayerStatusListener mIXmPlayerStatusListener;
    private XimaDetailShowsFragment listFragment;

    /**
     * Empty until the first data event arrives; after that, events carrying any other album id are
     * dropped, so the fragment stays on one album.
     */
    private String currAlbumId;

    private YdRelativeLayout headerLayout;
    private YdRelativeLayout audioControlLayout;
    private YdImageView play;
    private YdTextView playDesc;
    private YdLinearLayout listNumLayout;
    private YdTextView listSize;
    private YdImageView arrow;

    private YdRecyclerView list;
    /**
     * Created once, on the first data event that shows the header; later events do not change its
     * total size.
     */
    private MyAdapter myAdapter;
    /**
     * Copied from each data event; when true, both click handlers return at once and updateUI
     * applies the disabled colours.
     */
    private boolean removed;

    /**
     * Passed to the player helper when playback of the whole album is started.
     */
    private boolean isAlbumPaid;

    /**
     * Set by each data event for this fragment's album; both report calls and the play-all click
     * read it.
     */
    public String docId = "";

    private XimaPlayerHelper.XimaPlayEventParams ximaPlayParams;

    private Bundle mBundle;

    /**
     * Read from the "media_report_element" argument and handed on to both the child list fragment
     * and the play-all call.
     */
    private MediaReportElement mediaReportElement;

    public static XimaShowDetailShowsWithControlHeaderFragment newInstance(Bundle bundle) {
        XimaShowDetailShowsWithControlHeaderFragment fragment = new XimaShowDetailShowsWithControlHeaderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateView(inflater, container, R.layout.frag_xima_album_detail_shows_and_control_header);
        mBundle = getArguments();
        // Expects creation through newInstance with a non-null bundle; with no arguments set,
        // getArguments returns null and this line throws.
        mediaReportElement = (MediaReportElement) mBundle.getSerializable("media_report_element");
        initView(view);
        // EventBus refuses to register the same subscriber twice, so the check lets a repeated
        // onCreateView pass without error.
        if (!EventBus.getDefault().isRegistered(XimaShowDetailShowsWithControlHeaderFragment.this)) {
            EventBus.getDefault().register(XimaShowDetailShowsWithControlHeaderFragment.this);
        }
        return view;
    }

    private void initView(View view) {
        headerLayout = view.findViewById(R.id.rlXImaAlbumDetailShowsHeader);
        audioControlLayout = view.findViewById(R.id.rlXimaAlbumDetailShowsAudioControl);
        play = view.findViewById(R.id.iv_ting_home_play);
        playDesc = view.findViewById(R.id.tv_play_desc);
        listNumLayout = view.findViewById(R.id.rlXImaAlbumDetailShowListNum);
        listSize = view.findViewById(R.id.tvXimaAlbumDetailShowListSize);
        arrow = view.findViewById(R.id.ivXimaAlbumDetailShowsArrow);
        list = view.findViewById(R.id.rvShowList);
        // Four columns, which is why MyItemDecoration treats adapter positions 0 to 3 as the first
        // row.
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.addItemDecoration(new MyItemDecoration(DensityUtil.dp2px(5)));
        listNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removed) {
                    return;
                }
                // INVISIBLE rather than GONE, so the grid keeps its space in the layout while
                // hidden.
                if (list.getVisibility() == View.VISIBLE) {
                    list.setVisibility(View.INVISIBLE);
                    arrow.setImageResource(R.drawable.ic_ting_show_arrow_down);
                } else {
                    if (myAdapter != null) {
                        //上次点击后 本地数据变更时, 本地myAdapter里的 mSelectedPosition 是旧的数据
                        myAdapter.setSelectedPosition(listFragment.getRefreshListFirstVisibleTrackOrderNum());
                    }

                    list.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.drawable.ic_ting_show_arrow_up);
                }
                // Sent on every toggle, both when the grid opens and when it closes.
                new Report.Builder(801).page(310).actionId("audio_selections").docId(docId).submit();
            }
        });

        // One shared params object; each play-control click sets its action id before handing it
        // to the player helper.
        ximaPlayParams = new XimaPlayerHelper.XimaPlayEventParams()
                .setPage(310)
                .setCType("Album")
                .setChannelName("电台");

        audioControlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removed) {
                    return;
                }
                XimaPlayerHelper.getInstance().setXimaPlayParams(ximaPlayParams.setActionId("play_widget"));
                // The label text doubles as the playback state: the play-all label starts the
                // album, the resume label resumes, and the pause label pauses; any other text does
                // nothing but still reports.
                if (TextUtils.equals(playDesc.getText(), "全部播放")) {
                    // Starts the album from the track id and request start held as static fields
                    // on XimaAlbumDetailActivity, with currAlbumId parsed as a long.
                    XimaPlayerHelper.getInstance().click_Nth_Track_In_Album(null,
                            false,
                            Long.parseLong(currAlbumId),
                            isAlbumPaid,
                            XimaAlbumDetailActivity.trackIdReadyToPlay,
                            XimaAlbumDetailActivity.requestStart,
                            1,
                            docId,
                            "album",
                            null,
                            mediaReportElement);
                    // The label changes at once without waiting for the player; the status
                    // listener later rewrites it through updateAudioControlLayout.
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_ting_home_pause));
                    playDesc.setText("暂停播放");
                } else if (TextUtils.equals(playDesc.getText(), "继续播放")) {
                    XimaPlayerHelper.getInstance().play();
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_ting_home_pause));
                    playDesc.setText("暂停播放");
                } else if (TextUtils.equals(playDesc.getText(), "暂停播放")) {
                    XimaPlayerHelper.getInstance().pause();
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_ting_home_play));
                    playDesc.setText("继续播放");
                }
                new Report.Builder(801)
                        .page(310)
                        .actionId("play_widget")
                        .docId(docId)
                        .submit();
            }
        });

        // Start, pause, stop and error all recompute the label from the player's real state;
        // onError still returns whatever the wrapper returns.
        mIXmPlayerStatusListener = new IXmPlayerStatusListenerWarpper() {
            @Override
            public void onPlayStart() {
                updateAudioControlLayout();
            }

            @Override
            public void onPlayPause() {
                updateAudioControlLayout();
            }

            @Override
            public void onPlayStop() {
                updateAudioControlLayout();
            }

            @Override
            public boolean onError(XmPlayerException e) {
                updateAudioControlLayout();
                return super.onError(e);
            }
        };

        XimaPlayerHelper.getInstance().addPlayerStatusListener(mIXmPlayerStatusListener);

        // The child list fragment takes its docId and request start from the activity's static
        // fields, not from this fragment's arguments; only the report element is passed through.
        Bundle bundle = new Bundle();
        bundle.putString("docId", XimaAlbumDetailActivity.docId);
        bundle.putSerializable("media_report_element", mediaReportElement);
        bundle.putInt("request_start", XimaAlbumDetailActivity.requestStart);
        listFragment = XimaDetailShowsFragment.newInstance(bundle);


        // commitAllowingStateLoss keeps the add from throwing if the host state has already been
        // saved.
        getChildFragmentManager().beginTransaction().add(R.id.flXimaAlbumDetailShows, listFragment).commitAllowingStateLoss();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The header becomes visible only after a data event shows it, so before that, or for an
        // album whose header was hidden, resuming refreshes nothing.
        if (headerLayout.getVisibility() == View.VISIBLE) {
            updateAudioControlLayout();
            updateUI();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XimaPlayerHelper.getInstance().removePlayerStatusListener(mIXmPlayerStatusListener);
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(XimaShowDetailShowsWithControlHeaderFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(final IBaseEvent event) {
        if (event instanceof XimaAlbumDetailGetDataEvent) {
            XimaAlbumDetailGetDataEvent hideEvent = (XimaAlbumDetailGetDataEvent) event;
            // A non-empty currAlbumId that differs from the event's id means the event belongs to
            // another album, so it is ignored.
            if (!TextUtils.isEmpty(currAlbumId) && !TextUtils.equals(currAlbumId, hideEvent.albumId)) {
                return;
            }
            currAlbumId = hideEvent.albumId;

            docId = hideEvent.docId;
            isAlbumPaid = hideEvent.isPaid;
            removed = hideEvent.removed;
            // For a paid album with priceType 2 that has not been bought, the header is hidden and
            // no count, adapter or label is set.
            if (isAlbumPaid && hideEvent.priceType == 2 && !hideEvent.isBought) {
                headerLayout.setVisibility(View.GONE);
            } else {
                // With trackCount 45, the count reads "共45集".
                listSize.setText("共" + hideEvent.trackCount + "集");
                updateAudioControlLayout();
                if (myAdapter == null) {
                    myAdapter = new MyAdapter(hideEvent.trackCount);
                    list.setAdapter(myAdapter);
                }

                headerLayout.setVisibility(View.VISIBLE);
                // The arrow goes back to pointing down even if the grid was left open.
                arrow.setImageResource(R.drawable.ic_ting_show_arrow_down);
                updateUI();
            }
        }
    }

    /**
     * Picks one of four tint pairs from the removed flag and night mode; in the removed state both
     * texts switch to the disabled text colour attribute.
     */
    private void updateUI() {
        if (removed) {
            if (NightModeConfig.getInstance().getNightMode()) {
                play.setColorFilter(getResources().getColor(R.color.news_font_night));
                arrow.setColorFilter(getResources().getColor(R.color.news_font_night));
            } else {
                play.setColorFilter(getResources().getColor(R.color.news_subtitle_copy_night));
                arrow.setColorFilter(getResources().getColor(R.color.news_subtitle_copy_night));
            }
            playDesc.setTextColorAttr(R.attr.text_disabled);
            listSize.setTextColorAttr(R.attr.text_disabled);
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                play.setColorFilter(getResources().getColor(R.color.news_subtitle_copy_night));
                arrow.setColorFilter(getResources().getColor(R.color.normal_card_font_color_night));
            } else {
                play.setColorFilter(getResources().getColor(R.color.head_city_text_color));
                arrow.setColorFilter(getResources().getColor(R.color.normal_card_font_color));
            }
            playDesc.setTextColorAttr(R.attr.textcolor_new);
            listSize.setTextColorAttr(R.attr.textcolor_new);
        }
    }

    /**
     * Returns false when nothing is loaded; otherwise compares the given id with the current
     * track's album id as a string, so a null albumId never matches.
     */
    public boolean isCurrAlbum(String albumId) {
        PlayableModel currSound = XimaPlayerHelper.getInstance().getCurrSound();
        if (currSound == null) {
            return false;
        }
        // Casts the current sound to Track, so a non-Track playable here would throw.
        return ((Track) currSound).getAlbum() != null
                && TextUtils.equals(albumId, (String.valueOf(((Track) currSound).getAlbum().getAlbumId())));
    }

    /**
     * Three outcomes: this album playing shows pause, this album loaded but not playing shows
     * resume, any other case shows play-all.
     */
    private void updateAudioControlLayout() {
        if (isCurrAlbum(currAlbumId)) {
            if (XimaPlayerHelper.getInstance().isPlaying()) {
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_ting_home_pause));
                playDesc.setText("暂停播放");
            } else {
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_ting_home_play));
                playDesc.setText("继续播放");
            }
        } else {
            play.setImageDrawable(getResources().getDrawable(R.drawable.ic_ting_home_play));
            playDesc.setText("全部播放");
        }
    }


    /**
     * Two stacked labels per cell; whichever one is visible marks the cell as selected or not.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView selectedTitle;
        public YdTextView unSelectedTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            selectedTitle = itemView.findViewById(R.id.tv_episode_selected);
            unSelectedTitle = itemView.findViewById(R.id.tv_episode_unselected);
        }

        public boolean hasSelected() {
            return selectedTitle.getVisibility() == View.VISIBLE;
        }

        public void setSelected() {
            selectedTitle.setVisibility(View.VISIBLE);
            unSelectedTitle.setVisibility(View.INVISIBLE);
        }

        public void setUnSelected() {
            selectedTitle.setVisibility(View.INVISIBLE);
            unSelectedTitle.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each item stands for a block of 20 tracks and is labelled with its first and last track
     * number.
     */
    public class MyAdapter extends RecyclerView.Adapter {
        public int mTotalSize; // 总大小
        /**
         * -1 means no cell is highlighted until a position is set or a cell is clicked.
         */
        public int mSelectedPosition = -1;

        public MyAdapter(int totalSize) {
            mTotalSize = totalSize;
        }

        public void setSelectedPosition(int pos) {
            // Maps a track order number to a cell index, for example 25 / 20 = 1, the second cell.
            mSelectedPosition = pos / 20; //数组位置 == track的 orderNum /20
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xima_show_episode_grid_4, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder2, final int position) {
            final MyViewHolder holder = (MyViewHolder) holder2;
            // For position 2 with 45 tracks, start is 41 and end is 60, cut down to 45 on the next
            // line, so the label is "41-45".
            int start = position * 20 + 1;
            int end = start + 20 - 1;
            end = end > mTotalSize ? mTotalSize : end;
            holder.selectedTitle.setText(start + "-" + end);
            holder.unSelectedTitle.setText(start + "-" + end);

            if (position == mSelectedPosition) {
                holder.setSelected();

            } else {
                holder.setUnSelected();
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle below is immediately followed by a full rebind, after which the
                    // highlight follows mSelectedPosition, so the clicked cell ends up selected.
                    mSelectedPosition = position;
                    if (holder.hasSelected()) {
                        holder.setUnSelected();
                    } else {
                        holder.setSelected();
                    }
                    notifyDataSetChanged();
                    //关闭选集
                    ThreadUtils.postDelayed2UI(new Runnable() {
                        @Override
                        public void run() {
                            list.setVisibility(View.INVISIBLE);
                        }
                    },300);


                    // Posts the block's zero-based start offset, for example 40 for the "41-45"
                    // cell.
                    EventBus.getDefault().post(new XimaAlbumDetailSelectShowsEvent(start - 1));
                }
            });

        }

        @Override
        public int getItemCount() {
            // Ceiling division by 20: 45 tracks give 3 cells, 40 give 2, and 0 gives none.
            return mTotalSize / 20 + (mTotalSize % 20 != 0 ? 1 : 0);
        }
    }

    /**
     * Gives every cell side padding and bottom padding, and gives the first row of the grid extra
     * top padding.
     */
    public static class MyItemDecoration extends RecyclerView.ItemDecoration {
        public int spacePadding;
        int rowPadding;

        public MyItemDecoration(int spacePadding) {
            this.spacePadding = spacePadding;
            // Row spacing is double the side spacing; with dp2px(5) that is about 10 dp.
            this.rowPadding = spacePadding * 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            int top = 0;

            // Positions 0 to 3 form the first row of the four-column grid, the only cells that get
            // a top offset.
            if (pos <= 3) {//第一行
                top = rowPadding;
            }

            // Each cell gets spacePadding on the left and right and twice spacePadding below.
            outRect.set(spacePadding, top, spacePadding, spacePadding * 2);
        }
    }

}

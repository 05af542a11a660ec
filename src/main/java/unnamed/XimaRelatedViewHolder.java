/*
 * Shows a three-column grid of audio album cards inside a single list row. The row holder's
 * constructor wires an inner RecyclerView with a three-span GridLayoutManager, a spacing
 * decoration and an AlbumAdapter. bindCard copies the fake card's contentList into that adapter,
 * which inflates one AlbumItemViewHolder per album. Each item shows a cover, a title and a play
 * count, and a tap opens the album detail page and then submits a report.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bun.miitmdid.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.report.Report;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.data.XimaRelatedFakeCard;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.DensityUtil;

public class XimaRelatedViewHolder extends RecyclerView.ViewHolder {
    public Context mContext;
    public AlbumAdapter mAdapter;
    /**
     * Gives every item fixed left, right and bottom gaps, and adds the top gap only to items below
     * the first row.
     */
    public static  class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int left;
        public int right;
        public int top;
        public int bottom;

        public GridSpacingDecoration(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //3是单行展示3列
            int currentPosition = parent.getChildAdapterPosition(view);
            // With three columns, positions 0 to 2 form the first row and get no top gap, while
            // position 3 onward gets top (6dp as set up below). An unattached view reports
            // position -1, which also gets 0.
            int t = currentPosition > 2 ? top :0;
            outRect.set(left, t, right, bottom);
        }
    }
    public XimaRelatedViewHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();

        YdRecyclerView mRecyclerView = (YdRecyclerView) itemView.findViewById(R.id.recycler_view);
        // Turns off focus on the nested grid so it does not take focus as a whole.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Sets 4dp on each side, 6dp above every row after the first, and nothing below, all
        // converted to pixels.
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(4.0F), DensityUtil.dp2px(6.0F), DensityUtil.dp2px(4.0F), 0));
        mAdapter = new AlbumAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bindCard(XimaRelatedFakeCard card) {
        // Binds only when there are at least six albums, that is, two full rows of three. With
        // fewer albums or a null card, the adapter keeps whatever it showed from the previous
        // bind.
        if (card != null && card.contentList != null && card.contentList.size() >= 6) {
            mAdapter.setAlbums(card.contentList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One album cell; it finds its views in the base holder's rootView and handles its own clicks.
     */
    public static class AlbumItemViewHolder extends BaseViewHolder2 implements View.OnClickListener {
        public YdNetworkImageView coverImage;
        public YdTextView titleView;
        public XiMaFMAlbumCard album;
        public YdTextView playCountView;

        public AlbumItemViewHolder(View view) {
            super(view);

            // init reads rootView, so it must run after super(view).
            init();
        }

        public void bindAlbum(XiMaFMAlbumCard album) {
            if (album == null) {
                return;
            }

            this.album = album;

            coverImage.setImageUrl(album.image, 4, false);
            // A zero or negative play count hides the count view entirely; a positive count is
            // shown through CountFormatter.formatPlayCount.
            if (this.album.playNumber <= 0) {
                playCountView.setVisibility(View.GONE);
            } else {
                playCountView.setVisibility(View.VISIBLE);
                playCountView.setText(CountFormatter.formatPlayCount(this.album.playNumber));
            }
            titleView.setText(((Card) this.album).title);
        }

        public final void init() {
            coverImage = (YdNetworkImageView) rootView.findViewById(R.id.image);
            titleView = (YdTextView) rootView.findViewById(R.id.title);
            playCountView = (YdTextView) rootView.findViewById(R.id.item_xima_co);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before any album is bound does nothing.
            if (album == null) {
                return;
            }
            // Builds the media report element from the audio card with action source 13, then
            // passes it to the detail-page launch.
            MediaReportElement mediaReportElement = MediaReportElement
                    .newInstance()
                    .fromAudioCard(album)
                    .actionSrc(13);
            Card albumCard = album;
            XimaRouterActivity.launchToAlbumDetailPage(this.rootView.getContext(), albumCard.docid, albumCard.cType, albumCard, null, mediaReportElement);
            // After launching the detail page, submits a report event carrying the album's cType,
            // docid, pageId and channel name.
            new Report.Builder(26)
                    .page(302)
                    .card(102)
                    .cType(album.cType)
                    .docId(((Card) album).docid)
                    .pageId(album.pageId)
                    .channelName(((ContentCard) album).channelName)
                    .submit();
        }
    }

    /**
     * Keeps its own album list, which setAlbums replaces; callers must notify the adapter
     * afterwards, as bindCard does.
     */
    public static class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LayoutInflater inflater;
        public List<XiMaFMAlbumCard> albums = new ArrayList<>();

        public AlbumAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return albums == null ? 0 : albums.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AlbumItemViewHolder) {
                AlbumItemViewHolder albumItemViewHolder = (AlbumItemViewHolder) holder;
                albumItemViewHolder.bindAlbum(albums.get(position));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflates with the parent's context rather than the stored inflater field, without
            // attaching the view to the parent.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_xima_album_layout, viewGroup, false);
            return new AlbumItemViewHolder(view);
        }

        /**
         * Copies the given albums into the adapter's own list, so later changes to the caller's
         * list do not show until the next call.
         */
        public void setAlbums(List<XiMaFMAlbumCard> albums) {
            if (this.albums == null) {
                this.albums = new ArrayList<>();
            } else {
                this.albums.clear();
            }
            this.albums.addAll(albums);
        }
    }
}

/*
 * Binds an album card to a list row that shows a cover image, a title and an optional play count,
 * and opens the album's detail screen when the row is tapped. The constructor stores the
 * presenter, looks up the child views and registers the row as its own click listener, so
 * bindAlbum can be called right after construction. bindAlbum records the album and position that
 * onClick later reads.
 */
package unnamed;

import android.view.View;

import com.bun.miitmdid.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.nightmode.widget.YdTextView;

public class AlbumViewHolder extends BaseViewHolder2 implements View.OnClickListener {

    public YdNetworkImageView imageView;
    public YdTextView titleView;
    public YdTextView playCountView;

    public XiMaFMAlbumCard album;
    public int position;
    public final AlbumCardPresenter clickListener;

    public AlbumViewHolder(View itemView, AlbumCardPresenter clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        init();
    }

    public void bindAlbum(XiMaFMAlbumCard album, int position) {
        // A null album leaves the previous album, position and view contents as they were, so a
        // recycled row keeps showing its old data.
        if (album == null) {
            return;
        }
        this.album = album;
        this.position = position;
        imageView.withImageUrl(album.image).withImageSizeType(5).withCustomizedImageSize(272, 272).withDirectUrl(false).build();
        // A zero or negative play number hides the count view completely; only positive numbers
        // are formatted and shown.
        if (this.album.playNumber <= 0) {
            playCountView.setVisibility(View.GONE);
        } else {
            playCountView.setVisibility(View.VISIBLE);
            playCountView.setText(CountFormatter.formatPlayCount(this.album.playNumber));
        }

        titleView.setText(((Card) this.album).title);
    }

    public final void init() {
        imageView = itemView.findViewById(R.id.image);
        titleView = itemView.findViewById(R.id.title);
        playCountView = itemView.findViewById(R.id.playCount);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that come before the first non-null bind, or when there is no presenter, are
        // ignored.
        if (clickListener != null && album != null) {
            clickListener.openAlbumDetail(view.getContext(), album);
        }
    }
}

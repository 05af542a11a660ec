/*
 * RecyclerView adapter over a list of ComicAlbum. viewStyle and sourceName reach a holder only
 * when it is created, so later changes affect new holders only, while binding passes the album and
 * the latest view callback. getAlbum returns null for any position outside the list, and a null
 * list counts as zero items.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.comic.ComicAlbum;

import java.util.ArrayList;
import java.util.List;

public class ComicAlbumAdapter extends RecyclerView.Adapter<ComicAlbumViewHolder> {
    public List<ComicAlbum> albums = new ArrayList<>();
    public int viewStyle;
    public String sourceName;
    public ComicView viewCallback;

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    public final ComicAlbum getAlbum(int position) {
        if (position < 0 || position >= getItemCount() || albums == null) {
            return null;
        }
        return albums.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ComicAlbumViewHolder holder, int position) {
        holder.bind(getAlbum(position), viewCallback);
    }

    @NonNull
    @Override
    public ComicAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ComicAlbumViewHolder viewHolder = new ComicAlbumViewHolder(parent, viewStyle);
        viewHolder.setSourceName(sourceName);
        return viewHolder;
    }

    public void setViewStyle(int viewStyle) {
        this.viewStyle = viewStyle;
    }

    public void setData(List<ComicAlbum> newAlbums, String sourceName, ComicView viewCallback) {
        this.viewCallback = viewCallback;
        // calculateDiff runs here while albums still holds the old entries; only afterwards is the
        // list emptied and refilled in place and the result dispatched, so moving the clear above
        // this line would diff against an empty or changed list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(albums, newAlbums));
        albums.clear();
        albums.addAll(newAlbums);
        this.sourceName = sourceName;
        diffResult.dispatchUpdatesTo(this);
    }
}

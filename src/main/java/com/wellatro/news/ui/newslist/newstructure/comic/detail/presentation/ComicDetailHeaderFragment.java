/*
 * Shows the header of a comic album: title, author line, wide cover image and a horizontal strip
 * of tag labels. The album travels in the fragment arguments through newInstance. onCreateView
 * finds the views and sets up the tag list; onViewCreated then reads the album back and binds it,
 * so binding runs only after the views exist.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.common.HorizontalRecyclerViewDecoration;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public class ComicDetailHeaderFragment extends BaseFragment {
    private ComicAlbum album;

    private YdTextView title;
    private YdTextView author;
    private YdNetworkImageView cover;
    private RecyclerView tagRecyclerView;

    public ComicDetailHeaderFragment() {
    }

    /**
     * The album is stored as a Serializable under the "comic_album" key, which parseData reads
     * back; arguments are only set when the fragment is created this way.
     */
    public static ComicDetailHeaderFragment newInstance(ComicAlbum album) {
        ComicDetailHeaderFragment fragment = new ComicDetailHeaderFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("comic_album", album);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131559180, container, false);
        title = view.findViewById(2131362915);
        author = view.findViewById(2131362815);
        cover = view.findViewById(2131362064);

        tagRecyclerView = view.findViewById(2131366427);
        // Tags lay out in one horizontal row, and the decoration adds a 6dp gap, converted to
        // pixels.
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        int spacePx = DensityUtil.dp2px(6);
        tagRecyclerView.addItemDecoration(new HorizontalRecyclerViewDecoration(spacePx));

        return view;
    }

    private void parseData() {
        // loadAlbumDetail calls this before touching any album field.
        album = (ComicAlbum) getArguments().getSerializable("comic_album");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAlbumDetail();
    }

    private void loadAlbumDetail() {
        parseData();

        title.setText(album.title);
        // The author text is the album's authorInfo after a fixed prefix.
        author.setText("作者:" + album.authorInfo);
        // The image is requested at the full screen width and 194dp tall.
        cover.withImageUrl(album.coverH)
                .withCustomizedImageSize(DensityUtil.getScreenWidth(), DensityUtil.dp2px(194))
                .withImageSize(5)
                .withDirectUrl(false).build();

        // A new adapter is built on every load from the album's tag list, which may be null.
        RecyclerView.Adapter<TagViewHolder> adapter = new TagAdapter(album.albumTags);
        tagRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * A plain adapter with one view type; each row binds one tag string.
     */
    public static class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {
        public List<String> tagList;

        public TagAdapter(List<String> album) {
            tagList = album;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
            holder.onBind(tagList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null tag list counts as zero rows instead of failing.
            return tagList == null ? 0 : tagList.size();
        }
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tag;

        public TagViewHolder(ViewGroup parent) {
            // Each row inflates its layout against the parent without attaching it, leaving
            // attachment to RecyclerView.
            super(LayoutInflater.from(parent.getContext()).inflate(2131559182, parent, false));
            tag = itemView.findViewById(2131362913);
        }

        public void onBind(String tagTitle) {
            tag.setText(tagTitle);
        }

    }
}

/*
 * Shows a list of comments as rows in a RecyclerView. setComments stores the list and asks for a
 * full redraw. onCreateViewHolder inflates one comment row, and onBindViewHolder fills it with a
 * display name, a relative time, the comment text and a round avatar. Until a list is set, the
 * adapter reports zero items.
 */
package com.wellatro.news.ui.payfm;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.news.util.TimeUtil;

import java.util.List;

public class AlbumDetailCommentAdapter extends RecyclerView.Adapter<AlbumDetailCommentViewHolder> {
    public final Context mContext;
    /**
     * Holds the caller's list by reference and stays null until setComments is called.
     * getItemCount treats null as empty, so onBindViewHolder is never reached before that.
     */
    public List<Comment> mComments;
    public final LayoutInflater mInflater;

    public AlbumDetailCommentAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setComments(List<Comment> comments) {
        this.mComments = comments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlbumDetailCommentViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = this.mInflater.inflate(R.layout.item_album_detail_comment, parent, false);
        return new AlbumDetailCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull AlbumDetailCommentViewHolder holder, int position) {
        Comment comment = mComments.get(position);
        // The interaction area is hidden on every row, whatever the comment holds.
        holder.interactArea.setVisibility(View.GONE);
        // The media account name wins when it is non-empty; otherwise the plain nickname is used,
        // and that may be empty too.
        String nickname =
                TextUtils.isEmpty(comment.mediaAccoutName)
                        ? comment.nickname
                        : comment.mediaAccoutName;
        if (!TextUtils.isEmpty(nickname)) {
            // A non-empty name goes through the truncation utility with a limit of 20 before it is
            // shown.
            String truncatedString = StringLengthUtil.getTruncatedString(nickname, 20, true);
            holder.tvName.setText(truncatedString);
        } else {
            // When both names are empty, a single space is set instead, so no earlier name remains
            // on a reused row.
            holder.tvName.setText(" ");
        }
        // The comment's date is converted to list-style time text, using the server time offset
        // kept in the global cache.
        String date =
                TimeUtil.convertNewsListTime(
                        comment.date,
                        mContext,
                        GlobalDataCache.getInstance().mServerTimeOffset);
        holder.tvTime.setText(date);
        holder.tvComment.setText(comment.comment);
        holder.imgAvatar.setImageUrl(comment.profileIcon, 4, true);
        holder.imgAvatar.withRoundAsCircle(true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; otherwise the row count is the list size.
        return mComments == null ? 0 : mComments.size();
    }
}

/*
 * Shows a list of Comment objects, one CommentViewHolder2 row each. The list is absent until
 * setComments supplies it, and the adapter reports zero rows while it is null, so onBindViewHolder
 * never reads a null list. Each bind fills the row's name, date, comment text and circular avatar.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Comment;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder2> {

    public final Context context;
    public final LayoutInflater inflater;
    public List<Comment> comments;

    public CommentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder2 holder, int position) {
        final Comment comment = comments.get(position);
        // The extra view is hidden on every bind so a recycled row never keeps it visible.
        holder.extraView.setVisibility(View.GONE);
        // The media account name wins over the nickname when it is set. A non-empty name is passed
        // through StringTruncator with limit 20, and an empty one becomes a single space.
        String nickName = TextUtils.isEmpty(comment.mediaAccoutName) ? comment.nickname : comment.mediaAccoutName;
        if (!TextUtils.isEmpty(nickName)) {
            nickName = StringTruncator.truncate(nickName, 20, true);
            holder.nicknameView.setText(nickName);
        } else {
            holder.nicknameView.setText(" ");
        }
        // The comment date is formatted together with the diffTimeMillis offset held by
        // DataCacheManager.
        holder.dateView.setText(TimeUtils.formatDate(comment.date, context, DataCacheManager.getInstance().diffTimeMillis));
        holder.commentView.setText(comment.comment);
        holder.profileImage.setImageUrl(comment.profileIcon, 4, true);
        holder.profileImage.setCircleShape(true);
    }

    @Override
    public CommentViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131559513, parent, false);
        return new CommentViewHolder2(v);
    }

    /**
     * Keeps the given list reference and redraws every row, since no finer change notice is sent.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }
}

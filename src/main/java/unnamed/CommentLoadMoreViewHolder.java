/*
 * Builds the footer row of a comment list from a layout and switches it between a tappable
 * load-more label and a loading state with a visible progress bar. Each switch is reported to the
 * given PlayerStateListener.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommentLoadMoreViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final TextView textView;

    public CommentLoadMoreViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.q_comment_load_more, parent, false));
        progressBar = itemView.findViewById(R.id.progress_bar);
        textView = itemView.findViewById(R.id.tv_show_more);
    }

    /**
     * A currentState of 1 tags the row for click logging as check_more, shows the load-more text
     * and hides the spinner, and a tap then calls onMuteChanged(false). Any other value shows the
     * loading text and the spinner, calls onPlayChanged(false) at once and removes the click
     * listener, so taps do nothing while loading.
     */
    public void bind(PlayerStateListener listener, int currentState) {
        if (currentState == 1) {
            itemView.setTag(R.id.tag_po_log_click_event_name, "check_more");
            textView.setText(itemView.getResources().getString(R.string.hs_comments_load_more));
            progressBar.setVisibility(View.GONE);
            textView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    listener.onMuteChanged(false);
                }
            });
            return;
        }

        itemView.setTag(R.id.tag_po_log_click_event_name, "loading_comment");
        textView.setText(itemView.getResources().getString(R.string.hs_comments_loading));
        progressBar.setVisibility(View.VISIBLE);
        listener.onPlayChanged(false);
        textView.setOnClickListener(null);
    }
}

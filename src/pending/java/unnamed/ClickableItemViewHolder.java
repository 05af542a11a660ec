/*
 * Row with a click-here text: bind stores the comment page, the adapter and the report ids, and a
 * click swaps the adapter's comment holders for the page's hot comments, then submits a report
 * event carrying the document id and PID.
 */
package unnamed;

import com.jalrelia.wellatro.R;
import com.wellatro.report.Report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ClickableItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView clickView;
    public String pid;
    public CommentPage item;
    public CommentAdapter2 actions;
    public String docId;

    public ClickableItemViewHolder(View itemView) {
        super(itemView);
        clickView = itemView.findViewById(R.id.tv_click_here);
        clickView.setOnClickListener(this);
    }

    public void bind(CommentPage item, CommentAdapter2 actions, String docId, String pid) {
        this.item = item;
        this.actions = actions;
        this.docId = docId;
        this.pid = pid;
    }

    @Override
    public void onClick(View view) {
        // bind must run before the first click, since actions and item are used without null
        // checks.
        actions.removeCommentHolders();
        actions.removeEmptyMarker();
        actions.replaceHotCommentsAndReload(item.getComments(), item.getHasMore());

        new Report.Builder(2502).page(34).card(1070).docId(docId).extraParams("PID", pid).submit();
    }
}

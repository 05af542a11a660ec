/*
 * View holder whose location view, when clicked, logs a simple action report and asks the bound
 * CommentAdapter2 to expand related items.
 */
package unnamed;

import com.wellatro.news.report.YdReportHelper;
import com.jalrelia.wellatro.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CommentAdapter2 card;
    public View clickView;

    public ItemActionViewHolder(View itemView) {
        super(itemView);
        this.clickView = itemView.findViewById(R.id.location);
        clickView.setOnClickListener(this);
    }

    public void bindCard(CommentAdapter2 card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        YdReportHelper.reportSimpleActionWithLocation(209, 34, 103);
        // bindCard must run before any click; otherwise card is null and this call throws
        // NullPointerException.
        card.expandRelatedItems();
    }
}

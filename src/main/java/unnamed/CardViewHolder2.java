/*
 * Wires the more, comment, share and report views of one RecyclerView item to the matching method
 * of an ActionListener given at construction. All view lookup and click wiring happens once in the
 * constructor, so binding the holder to other data leaves the handlers in place.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * May be null; each click handler checks it on every tap, so with a null listener taps on the
     * four views do nothing instead of throwing.
     */
    public final ActionListener listener;

    public final View moreView,shareView,commentView,reportView;

    public CardViewHolder2(View itemView, ActionListener listener) {
        super(itemView);
        this.listener = listener;
        // findViewById returns null when the item layout lacks the id, and the next call then
        // throws, so the layout must contain all four ids.
        moreView = itemView.findViewById(R.id.card_more);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CardViewHolder2.this.listener != null) {
                    CardViewHolder2.this.listener.onMoreClick();
                }
            }
        });
        commentView = itemView.findViewById(R.id.card_comment);
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CardViewHolder2.this.listener != null) {
                    CardViewHolder2.this.listener.onCommentClick();
                }
            }
        });
        shareView = itemView.findViewById(R.id.card_share);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CardViewHolder2.this.listener != null) {
                    CardViewHolder2.this.listener.onShareClick();
                }
            }
        });
        reportView = itemView.findViewById(R.id.card_report);
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CardViewHolder2.this.listener != null) {
                    CardViewHolder2.this.listener.onReportClick();
                }
            }
        });
    }

    /**
     * Callbacks carry no position or view, so an implementation must know from elsewhere which
     * item was tapped.
     */
    public interface ActionListener {
        void onMoreClick();

        void onCommentClick();

        void onShareClick();

        void onReportClick();
    }
}

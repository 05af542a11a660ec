/*
 * List footer row whose label reads no-more-data when the bound Boolean is true and loading when
 * it is false. When true, the whole row becomes clickable and forwards taps to the owner's
 * onAction. When false, the listener is cleared so a recycled holder does not keep the earlier tap
 * behaviour.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class FooterViewHolder extends BaseCardViewHolder<FooterViewHolder.OnActionListener, Boolean> {
    public boolean inited;
    public TextView titleView;

    public FooterViewHolder(OnActionListener callback, final @NonNull ViewGroup parent) {
        super(callback, R.layout.item_list_footer_normal, parent);
        initViews();
    }

    public final void initViews() {
        // The flag turns repeat calls into no-ops, so titleView is looked up only once.
        if (inited) {
            return;
        }

        inited = true;
        titleView = findViewById(R.id.title);
    }

    @Override
    public void bind(Boolean enableMoreAction) {
        super.bind(enableMoreAction);
        titleView.setText(enableMoreAction ? itemView.getResources().getString(R.string.no_more_data) : itemView.getResources().getString(R.string.loading));
        if (enableMoreAction) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // owner is read at tap time, so a null owner makes the tap do nothing.
                    if (owner != null) {
                        owner.onAction();
                    }
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

    public interface OnActionListener {
        void onAction();
    }

}

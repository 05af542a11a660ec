/*
 * Card view holder that shows one message string in the normal-message layout, setting it after
 * the base bind.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bun.miitmdid.R;

public class MessageViewHolder extends BaseCardViewHolder<Void, String> {
    /**
     * Runs after the super constructor has inflated the layout that findView searches.
     */
    public final TextView messageView = (TextView) findView(R.id.message);

    public MessageViewHolder(@NonNull ViewGroup parent) {
        super(null, R.layout.layout_card_normal_message, parent);
    }

    @Override
    public void bind(String message) {
        super.bind(message);
        messageView.setText(message);
    }

}

/*
 * Row for a FansMessage: the constructor hands a fixed int to MessageViewHolder2, hides two child
 * views and keeps a text view, and bind fills the shared message fields through bindMessage before
 * setting that text to a fixed value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellatro.news.data.message.FansMessage;
import com.wellatro.nightmode.widget.YdTextView;

public class FansMessageViewHolder extends MessageViewHolder2<FansMessage> {
    public YdTextView textView;

    public FansMessageViewHolder(MessageViewHolder2.MessageActionListener listener, @NonNull ViewGroup parent) {
        super(listener, 2131559787, parent);
        textView = (YdTextView) findViewById(2131364718);

        View ivFollowIcon = findViewById(2131365097);
        // Looked up without null checks, so the layout must contain both views.
        ivFollowIcon.setVisibility(View.GONE);
        View ivSuperscript = findViewById(2131362983);
        ivSuperscript.setVisibility(View.GONE);
    }

    @Override
    public void bind(FansMessage message) {
        super.bindMessage(message);
        textView.setText(2131886747);
    }
}

/*
 * Binds a list row that shows a title and a dot view to a Callback2. The callback drives the row
 * through the holder's TextListener, and row clicks are forwarded to the callback's onItemClick.
 * The dot starts hidden and appears only when onTextChanged asks for it. When a
 * TimeLineRedPointEvent is delivered on the main thread, the dot is hidden again and the listener
 * is handed back through setTextListener.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.event.ui.TimeLineRedPointEvent;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public final YdTextView titleView;
    public final View extraView;
    public Callback2 callback;

    public TitleViewHolder(View itemView, Callback2 callback) {
        super(itemView);
        this.callback = callback;
        titleView = (YdTextView) itemView.findViewById(R.id.text_title);
        extraView = itemView.findViewById(R.id.view_new_dot);
        // Hidden until onTextChanged passes showNewDot as true.
        extraView.setVisibility(View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The public callback field is read at click time, so reassigning or clearing it
                // later changes where clicks go.
                if (TitleViewHolder.this.callback != null)
                    TitleViewHolder.this.callback.onItemClick();
            }
        });
        // Registers through addTextListener, then passes null to setTextListener. A TimeLineRedPointEvent
        // later passes textListener to setTextListener.
        if (callback != null) {
            callback.addTextListener(textListener);
        }
        if (callback != null) {
            callback.setTextListener(null);
        }
    }

    public final TextListener textListener = new TextListener() {
        @Override
        public void onTextChanged(String text, boolean showNewDot) {
            // TextUtils.isEmpty treats null like "", so either hides the title; any non-empty text
            // shows it.
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            titleView.setText(text);
            extraView.setVisibility(showNewDot ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Priority 100 lets this subscriber run before lower-priority subscribers of the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TimeLineRedPointEvent refreshEvent) {
        if (extraView != null) {
            extraView.setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.setTextListener(textListener);
        }
    }

    public interface TextListener {
        void onTextChanged(String text, boolean showNewDot);
    }

    public interface Callback2 {
        void addTextListener(TextListener listener);

        void setTextListener(TextListener listener);

        void onItemClick();
    }
}

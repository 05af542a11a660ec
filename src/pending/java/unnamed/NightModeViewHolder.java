/*
 * Binds one share-menu entry to an icon, a title and a clickable container, all found by id once
 * in the constructor. A click first updates the icon or title for a few action ids, then always
 * reports the action id to the callback given at construction.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

import com.wellatro.news.event.doc.SkinLoaderEvent;

import org.greenrobot.eventbus.EventBus;

public class NightModeViewHolder extends BaseHolder {
    public final YdImageView icon;

    public final YdTextView title;

    public final LinearLayout container;

    public final ActionCallback callback;


    public NightModeViewHolder(View itemView, ActionCallback callback) {
        super(itemView);
        icon = (YdImageView) itemView.findViewById(R.id.icon);
        title = (YdTextView) itemView.findViewById(R.id.title);
        container = (LinearLayout) itemView.findViewById(R.id.container);
        this.callback = callback;
    }

    /**
     * A null item leaves the views as they were; otherwise label, icon and the given text colour
     * are applied and any earlier click listener is replaced.
     */
    public void bind(final ShareMenuItem item, @ColorInt int color) {
        if (item == null) {
            return;
        }
        title.setTextColor(color);
        title.setText(item.getLabel());
        icon.setBackgroundAttr(item.getIconRes());
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getActionId()) {
                    // The toggle result gates the visual update: when false, break skips the icon,
                    // title and event, but the callback below still runs.
                    case 36: {
                        boolean nightModeOptimizeEnabled = NightModeHelper.toggleNightMode();
                        if (!nightModeOptimizeEnabled) {
                            break;
                        }
                        // Icon and label are chosen from the mode in effect after the toggle, then
                        // a SkinLoaderEvent is posted on the default bus.
                        boolean isNightModeOn = NightModeConfig.getInstance().getNightMode();
                        icon.setBackgroundAttr(isNightModeOn ? 2130970228 : 2130970224);
                        title.setText(isNightModeOn ? "日间模式" : "夜间模式");
                        EventBus.getDefault().post(new SkinLoaderEvent());
                        break;
                    }
                    case 31:
                        icon.setBackgroundAttr(2130970247);
                        break;
                    case 30:
                        icon.setBackgroundAttr(2130970225);
                        break;
                    default:
                        break;
                }
                callback.doWhat(item.getActionId());
            }
        });
    }

    public interface ActionCallback {
        /**
         * 做什么
         */
        public void doWhat(int type);
    }
}

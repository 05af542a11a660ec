/*
 * Binds one entry of a bottom popup list (icon, title, text color) and sends taps on the whole row
 * to an ItemProcessor callback. onBind sets the visuals and installs a click listener. For a few
 * command values, that listener first updates the icon or toggles night mode in place, then
 * forwards the command. The ItemProcessor is fixed at construction and shared by every bind of
 * this holder.
 */
package com.wellatro.news.ui.share2.popupInList;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrelia.wellatro.R;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NightModeUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;

public class PopupFromBottomMoreThanShareViewHolder extends BaseHolder {

    /**
     * Receives each tapped item's command after any in-place visual update; held for the life of
     * the holder.
     */
    public final ItemProcessor mItemProcessor;

    public final LinearLayout mItemAll;
    public final YdImageView mShareItemImageView;
    public final YdTextView mShareItemNameTextView;

    public PopupFromBottomMoreThanShareViewHolder(View itemView, ItemProcessor mItemProcessor) {
        super(itemView);
        mShareItemImageView = itemView.findViewById(R.id.share_item_image);
        mShareItemNameTextView = itemView.findViewById(R.id.share_item_name);
        mItemAll = itemView.findViewById(R.id.item_all);
        this.mItemProcessor = mItemProcessor;
    }

    public void onBind(final PopupFromBottomMoreThanShareItem item, int shareItemNameTextColor) {
        // A null item leaves the row showing the previous bind's text, icon and click listener.
        if (item == null) {
            return;
        }
        mShareItemNameTextView.setTextColor(shareItemNameTextColor);
        mShareItemNameTextView.setText(item.getTitle());
        mShareItemImageView.setBackgroundAttr(item.getAttrResourceId());

        // The listener captures this bind's item, so a rebind replaces it with one for the new
        // item.
        mItemAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is swapped here, before the callback, so the row reflects the tap even
                // if the processor does nothing visible.
                switch (item.getCommand()) {
                    case 30:
                        mShareItemImageView.setBackgroundAttr(2130970235);
                        break;
                    case 31:
                        mShareItemImageView.setBackgroundAttr(2130970257);
                        break;
                    case 36:
                        boolean switchNightModeSuccess = NightModeUtil.switchNightMode();
                        // Icon and label change only when the switch reports success, and the
                        // night state is then re-read instead of assumed to have flipped.
                        if (switchNightModeSuccess) {
                            boolean isNightMode = NightModeConfig.getInstance().getNightMode();
                            mShareItemImageView.setBackgroundAttr(isNightMode ?
                                    2130970238 :
                                    2130970234);
                            // The label names the mode the next tap would switch to: while night
                            // mode is on it shows the day-mode label.
                            mShareItemNameTextView.setText(isNightMode ? "日间模式" : "夜间模式");
                            // Notifies skin-aware subscribers so they refresh after the mode
                            // change.
                            EventBus.getDefault().post(new SkinLoaderEvent());
                        }
                        break;
                    default:
                }
                // Runs for every command, including ones with no case above and a night switch
                // that failed.
                mItemProcessor.doWhat(item.getCommand());
            }
        });
    }


    public interface ItemProcessor {
        void doWhat(int command);
    }
}

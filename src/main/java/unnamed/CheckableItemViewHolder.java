/*
 * List row that shows a LinkItem's title next to a check box reflecting its pinned state.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CheckableItemViewHolder extends RecyclerView.ViewHolder implements INightModeObserver {

    public CheckBox checkBox;
    public TextView titleView;

    /**
     * The argument is the parent for inflating the row, so it must be a ViewGroup; attachToRoot is
     * false because RecyclerView adds the row itself.
     */
    public CheckableItemViewHolder(View view) {
        super(LayoutInflater.from(view.getContext()).inflate(R.layout.data_link_setting_item, (ViewGroup)view, false));
        checkBox = (CheckBox) itemView.findViewById(R.id.link_check_box);
        titleView = (TextView) itemView.findViewById(R.id.link_name);
    }

    public void bind(LinkItem item,Context context) {
        titleView.setText(item.getTitle());
        checkBox.setChecked(item.isPinned());
    }

    @Override
    public void onNightModeChange(boolean isNight) {

    }
}

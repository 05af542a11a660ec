/*
 * Full-width popup window that lists the folders from a name-keyed map in a ListView, with the
 * folder named selectedName marked through SelectableListAdapter. The constructor sizes the
 * window, inflates the list, sets up touch handling and then fills the list. A listener registered
 * later through setListener receives each picked folder.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.Map;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

/**
 * Lets the user pick folders.
 */
public class ChannelPickerPopup extends PopupWindow {

    public final Context context;
    public final ListView listView;
    public final String selectedName;
    public final Map<String, LocalMediaFolder> channelsByName;
    public OnChannelSelectedListener listener;
    public SelectableListAdapter adapter;
    public int maxWidth;
    public int maxHeight;

    public ChannelPickerPopup(Context ctxt, Map<String, LocalMediaFolder> channelsByName,
                              String selectedName) {
        super();

        this.context = ctxt;
        // Must run before setWidth and setHeight below, because they read maxWidth and maxHeight.
        computeSize();
        listView = (ListView) LayoutInflater.from(ctxt).inflate(R.layout.channel_picker_popup,
                null);
        this.channelsByName = channelsByName;
        this.selectedName = selectedName;
        setContentView(listView);
        setWidth(maxWidth);
        setHeight(maxHeight);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        // Touches outside the window dismiss the popup, and the event is consumed.
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();

                    return (true);
                }

                return (false);
            }
        });

        // Runs last because it reads listView, selectedName and channelsByName, which are all
        // assigned above.
        setupList();
    }


    public final void computeSize() {
        maxWidth = DensityUtil.getScreenWidth();
        // The height is the screen height less one title bar height, taken from a dimension
        // resource.
        maxHeight = DensityUtil.getScreenHeight() - ResourceUtil
                .getDimensionPixelSize(R.dimen.side_nav_actionbar_title_bar_height_v2);
    }

    public final void setupList() {
        adapter = new SelectableListAdapter(context, R.layout.photopicker_folder_row, selectedName);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap does nothing, and the selection mark does not move.
                // With a listener, the mark moves to the tapped folder before the listener is
                // told.
                if (listener != null) {
                    adapter.setSelectedValue(adapter.getItem(position).getName());
                    listener.onChannelSelected(adapter.getItem(position));
                }
            }
        });
        // Items appear in the iteration order of the map's values.
        adapter.replaceItems(channelsByName.values());
    }

    public void setListener(OnChannelSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(LocalMediaFolder folder);
    }
}

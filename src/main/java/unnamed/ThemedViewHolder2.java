/*
 * Holds one tab label in a RecyclerView row, forwards its clicks to the listener passed in, and
 * paints its background from the current skin provider. The background is applied once when the
 * holder is built and again on every SkinLoaderEvent delivered on the main thread, which EventBus
 * does only while the holder is registered with it.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.ui.skin.SkinLoaderProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemedViewHolder2 extends RecyclerView.ViewHolder {
     public TextView tabView;
     public View.OnClickListener clickListener;

    public ThemedViewHolder2(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        this.tabView = itemView.findViewById(R.id.txt_tabItem);
        this.tabView.setOnClickListener(this.clickListener);
        applyTheme();
    }

    public final void applyTheme() {
        tabView.setBackgroundResource(SkinLoaderProvider.getInstance().getShapeSolidRadius12SkinSecondaryBtnBg());
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SkinLoaderEvent event) {
        applyTheme();
    }
}

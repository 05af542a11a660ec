/*
 * Binds a hot-comment event to a row whose image, when tapped, opens that event's click URL in
 * HipuWebViewActivity with the "excitation" toolbar type. The holder registers itself as the
 * image's click listener and bindEvent supplies the event, so a tap before any event is bound does
 * nothing.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.HotCommentEvent;
import com.wellatro.news.ui.content.HipuWebViewActivity;

public class HotCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imageView;
    public HotCommentEvent hotCommentEvent;

    public HotCommentViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.ci_image);
        imageView.setOnClickListener(this);
    }

    public void bindEvent(HotCommentEvent event) {
        hotCommentEvent = event;
    }


    @Override
    public void onClick(View v) {
        if (hotCommentEvent != null) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(itemView.getContext()).setUrl(hotCommentEvent.clickUrl).toolbarType("excitation").build());
        }
    }
}

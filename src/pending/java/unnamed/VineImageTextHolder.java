/*
 * List view holder that adds a summary text to the image layout of VineImageHolder. Binding sets
 * the summary from the bound news card, then schedules a resize of the image list to the height
 * that computeImageHeight returns. A click on the image container passes the news and the image
 * list's current height to NewsActivity.launchFloatNews.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newsmain.NewsActivity;

public class VineImageTextHolder extends VineImageHolder implements View.OnClickListener {
    public final String tag = "VineImageTextHolder";
    public final TextView summaryView;

    public VineImageTextHolder(View holder) {
        super(holder);
        summaryView = (TextView) holder.findViewById(R.id.summary);
    }

    private void updateImageHeight() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageList.getLayoutParams();
        float useHeight = computeImageHeight();
        // The float height is truncated to whole pixels.
        params.height = (int) useHeight;
        imageList.setLayoutParams(params);
    }

    @Override
    public void bind(News newsApp) {
        super.bind(newsApp);
        bindSummary();
        postUpdateImageHeight();
    }

    public final void postUpdateImageHeight() {
        // Posted to the view's queue rather than run at once, so the resize happens after the
        // current binding pass.
        imageList.post(this::updateImageHeight);
    }

    public final void bindSummary() {
        // Reads the news set by super.bind, so bind must call the superclass first; a null news
        // leaves the summary untouched.
        if (news == null) return;

        ContentCard contentCard = news;
        summaryView.setText(contentCard.summary);
    }

    @Override
    public void onAttach() {
        // Playback is hidden before the base attach logic runs.
        setPlaybackVisible(false);
        super.onAttach();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_container: {
                final int height = imageList.getHeight();
                NewsActivity.launchFloatNews(itemView.getContext(), news, height, null);
            }
        }
    }

    @Override
    public int getItemType() {
        return 10;
    }
}

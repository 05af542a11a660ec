/*
 * Holds one audio card row of a RecyclerView. The constructor looks up the title, source and cover
 * views from the inflated item view and attaches one shared click listener, and bind later fills
 * those views from a ContentCard. Every tap on the item view shows the same fixed toast prompt,
 * whatever card is bound.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;

public class AudioCardViewHolder3 extends RecyclerView.ViewHolder {
    public AudioCard audioCard;
    public final YdRoundedImageView coverView;

    public String sourceTag;

    public final int viewType;

    public int cardStyle = 102;

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CustomizedToastUtil.showPrompt("音频已经下线", false);
        }
    };
    public final TextView sourceView;
    public final TextView titleView;

    public AudioCardViewHolder3(View view, int viewType) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131364834);
        this.sourceView = (TextView) view.findViewById(2131364828);
        this.coverView = (YdRoundedImageView) view.findViewById(2131364816);
        view.setOnClickListener(this.clickListener);
        this.viewType = viewType;
    }

    /**
     * Does nothing when activity or contentCard is null, so the views keep whatever the previous
     * bind put there. The card is stored in audioCard only when it is an AudioCard, but title,
     * source and image are set from any ContentCard.
     */
    public void bind(Activity activity, ContentCard contentCard, String sourceTag, boolean z) {
        if (activity != null && contentCard != null) {
            if (contentCard instanceof AudioCard) {
                this.audioCard = (AudioCard) contentCard;
            }
            this.sourceTag = sourceTag;
            this.titleView.setText(contentCard.title);
            this.sourceView.setText(contentCard.source);
            // The cover size is fixed at 56 dp square, converted to pixels, whatever the card.
            this.coverView.setCustomizedImageSize(DensityUtil.dp2px(56.0f), DensityUtil.dp2px(56.0f));
            this.coverView.setImageUrl(contentCard.image, 5, false);
        }
    }
}

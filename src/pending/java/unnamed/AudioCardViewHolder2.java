/*
 * View holder for an audio card's banner. bind keeps the card's ad info, id and a context, loads
 * the banner picture into the ratio image view and submits report 2501. A tap on the image opens
 * the banner URL in HipuWebViewActivity and submits report 2502. Both reports are tagged page 34,
 * card 1055 and subtype ActivityNews with the card id.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.report.Report;

public class AudioCardViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final YdRatioImageView imageView;
    public AudioCard.AdInfo adInfo;
    public String cardId;
    public Context context;


    public AudioCardViewHolder2(View itemView) {
        super(itemView);

        this.imageView = itemView.findViewById(R.id.comment);
        this.imageView.withStrokeWidth(0);
        this.imageView.setOnClickListener(this);
    }

    public void bind(CommentAdapter2 mAdapter, AudioCard card, Context context) {
        this.adInfo = card.mAdInfo;
        this.cardId = card.id;
        this.context = context;
        this.imageView.setImageUrl(adInfo.bannerPic, 0, true);

        new Report.Builder(2501).page(34)
                .card(1055).cardSubtype("ActivityNews").docId(cardId).submit();

    }

    @Override
    public void onClick(View v) {

        // Relies on bind having stored context and adInfo, so a click before bind would throw
        // NullPointerException.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).setUrl(adInfo.bannerUrl));
        new Report.Builder(2502).page(34)
                .card(1055).cardSubtype("ActivityNews").docId(cardId).submit();


    }
}

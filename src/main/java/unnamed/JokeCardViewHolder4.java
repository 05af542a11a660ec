/*
 * Displays a joke card as a summary text plus at most nine pictures, and scales the summary with
 * FontScaleManager's size level. The constructor applies the default text size, registers the
 * holder as a font-size listener and scales the text once. bind then fills in the text and
 * pictures and installs a click handler that opens the picture viewer and reports the click.
 * recycle asks the picture container to recycle its children.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.joke.JokeMultiPicItemView;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.JokeImgItemInfo;
import com.wellatro.news.widget.JokeMultiPicContainer;

import java.util.List;
import com.wellatro.news.util.DensityUtil;

public class JokeCardViewHolder4 extends RecyclerView.ViewHolder implements View.OnClickListener,
        FontScaleManager.FontSizeListener {
    public final TextView summaryView;
    public final JokeMultiPicContainer picContainer;
    public final Context context;
    /**
     * Unscaled summary size in dp, captured from the view the first time onFontSizeChange runs;
     * zero means it has not been captured yet.
     */
    @Dimension(unit = Dimension.DP)
    public float baseTextSize;

    public JokeCardViewHolder4(final View itemView, Context context) {
        super(itemView);

        this.context = context;
        summaryView = (TextView) itemView.findViewById(R.id.summary);
        // Setting the default size before onFontSizeChange makes baseTextSize derive from the
        // default rather than from the layout's own size.
        summaryView.setTextSize(FontScaleManager.getDefaultTextSize());
        picContainer = (JokeMultiPicContainer) itemView.findViewById(R.id.multiPicContainer);

        FontScaleManager.addListener(this);

        onFontSizeChange();
    }


    public final void bindPics(JokeCard card) {
        if (card.jokeImgItemInfos == null) {
            picContainer.setData(null);
        } else {
            // Caps the pictures at nine: a list of 9 is passed whole, while a list of 12 passes
            // only the subList of indexes 0 to 8, which is a view over the card's list.
            if (card.jokeImgItemInfos.size() < 10) {
                picContainer.setData(card.jokeImgItemInfos);
            } else {
                picContainer.setData(card.jokeImgItemInfos.subList(0, 9));
            }
        }
    }


    public void bind(final JokeCard card) {
        if (card == null) {
            return;
        }
        summaryView.setText(EmotionHelper.replaceEmotionsInText(card.summary, summaryView.getTextSize()));
        bindPics(card);
        picContainer.setOnChildClickListener(new YdPicContainerBackUp.OnChildClickListener<JokeImgItemInfo, JokeMultiPicItemView>() {
            @Override
            public void onChildViewClick(Context context, JokeMultiPicItemView view, int position, List<JokeImgItemInfo> list) {
                // The viewer starts only when the holder's context is an Activity that is not
                // finishing; otherwise the click is ignored and nothing is reported.
                if ((contextOf(JokeCardViewHolder4.this) instanceof Activity) && !((Activity) contextOf(JokeCardViewHolder4.this)).isFinishing()) {
                    // The card must also be a ContentCard, because the URL opened is its imageUrls
                    // entry at the clicked position.
                    SlideViewActivity.launchActivity(contextOf(JokeCardViewHolder4.this), ((ContentCard)card).imageUrls.get(position), card, position, 0, 34);
                    String docid = card.id;
                    String channelId = card.channelFromId;
                    Channel channel = GroupDataManager.getInstance().getUserChannel(channelId);
                    // When the channel lookup finds nothing, the channel id is reported as an
                    // empty string.
                    String fromId = channel == null ? "" : channel.id;
                    final ContentValues values = new ContentValues();
                    values.put("dtype", String.valueOf(card.displayType));
                    new UserActionReporter.Builder(3121).setPage(34).setCard(41).setDocId(docid).setChannelFromId(channelId).setChannelId(fromId).addValues(values).send();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void recycle() {
        if (picContainer != null) {
            picContainer.recycleChildren();
        }
    }

    @Override
    public void onFontSizeChange() {
        // Zero marks baseTextSize as not captured, so later calls scale from the same base instead
        // of compounding on the already scaled size.
        if (baseTextSize == 0) {
            baseTextSize = DensityUtil.px2dp(summaryView.getTextSize());
        }
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontScaleManager.adjustForLevel(baseTextSize));
    }

    public static Context contextOf(JokeCardViewHolder4 holder1) {
        return holder1.context;
    }
}

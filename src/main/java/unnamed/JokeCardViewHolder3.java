/*
 * A list item holder that shows a joke card's summary with emoticons substituted, opens the card's
 * URL in a web view activity, and rescales its text whenever FontScaleManager reports a font
 * change. The constructor registers the holder as a listener and applies the current level at
 * once. bind stores the card that openUrl and onClick read later.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.ui.newslist.data.JokeCard;

public class JokeCardViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener, FontScaleManager.FontSizeListener {

    public final TextView textView;
    public JokeCard card;
    /**
     * Base size in dp, captured once from the layout's text size; each font change scales this
     * base rather than the current size, so repeated changes do not compound.
     */
    @Dimension(unit = Dimension.DP)
    public float fontSize;

    public JokeCardViewHolder3(View view) {
        super(view);

        textView = (TextView) view.findViewById(R.id.tv_joke_content);

        FontScaleManager.addListener(this);
        onFontSizeChange();
    }

    public void copySelectedText(Handler hander) {
        // Sends nothing when either end of the selection is -1, meaning there is no selection.
        if (textView.getSelectionStart() == -1 || textView.getSelectionEnd() == -1) {
            return;
        }

        CharSequence text = textView.getText();
        String selectedText = text.subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString();
        Message message = hander.obtainMessage();
        message.obj = selectedText;
        // dispatchMessage hands the message to the handler directly on the calling thread instead
        // of queuing it.
        hander.dispatchMessage(message);
    }

    public final void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = itemView.getContext();
        Intent intent = new Intent(context, HipuWebViewActivity.class);
        intent.putExtra("url", url);
        // Reads the bound card's log meta and impression id, so this relies on bind having stored
        // a card.
        intent.putExtra("logmeta", card.log_meta);
        intent.putExtra("impid", card.impId);
        context.startActivity(intent);

    }

    public void bind(JokeCard card) {
        if (card == null) {
            return;
        }
        this.card = card;
        // Emoticon images are sized from the text size in pixels at bind time.
        textView.setText(EmotionHelper.replaceEmotionsInText(card.summary, textView.getTextSize()));
    }

    @Override
    public void onClick(View v) {
        if (card != null) {
            openUrl(card.url);
        }
    }

    @Override
    public void onFontSizeChange() {
        // Zero means no base has been captured yet; the first call, made from the constructor,
        // records it.
        if (fontSize == 0) {
            fontSize = DensityUtil.px2dp(textView.getTextSize());
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontScaleManager.adjustForLevel(fontSize));
    }
}

/*
 * Opens a tapped hot-ranking item and records its rank. action turns a zero-based list index into
 * a one-based rank. launchHotRanking then either runs the card's own templated action from its
 * JSON parameters or opens a web view at a URL built from the card's docid. The rank is written to
 * UserConfig afterwards.
 */
package com.wellatro.news.ui.search.presenter;

import android.content.Context;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.DefaultAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.util.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RebangSearchResPresenter {
    public void action(Context context, Card card, int index) {
        // Index 0 becomes rank 1, so the stored rank and the number URL parameter are one-based.
        launchHotRanking(context, card, index + 1);
    }

    public final void launchHotRanking(Context context, Card card, int rankNumber) {
        // Returns early without storing the rank when the context or card is null or the card has
        // no docid.
        if (context == null || card == null || TextUtils.isEmpty(card.docid)) {
            return;
        }
        if (!TextUtils.isEmpty(card.action)) {
            try {
                // actionParams must be a JSON object string. If it fails to parse, the error is
                // only logged and nothing opens, but the rank is still stored below.
                JSONObject content = new JSONObject(card.actionParams);
                new TemplateProcessor()
                        .actionProcessor(card.action)
                        .dataParser(card, content)
                        .updateContext(context)
                        .processAction();
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        } else if (!TextUtils.isEmpty(card.docid)) {
            String base;
            String BaseUrl = DefaultAction.BaseUrl_A1;
            // debug servers use a different base url
            if (CommonBusinessModule.getInstance().isDebugServer()) {
                base = DefaultAction.BaseUrl_A3;
            } else {
                base = BaseUrl;
            }
            // For example, docid "abc" with rank 3 gives base + "abc&number=3&action_src=8". A
            // rank of 0 or less omits the number parameter.
            StringBuilder stringBuilder = new StringBuilder(base + card.docid);
            if (rankNumber > 0) {
                stringBuilder.append("&number=" + rankNumber);
            }
            stringBuilder.append("&action_src=8");
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).card(card).actionSrc(8).toolbarType("image")
                    .url(stringBuilder.toString())
                    .title("")
            );
        }
        // Runs after either branch, including when the JSON could not be parsed.
        UserConfig.getInstance().setReBangItemNumber(rankNumber);
    }
}

/*
 * Builds the featured editor-comment block for a card and places it in the given container. The
 * container is hidden first and only shown when the card is a News item with an editor top
 * comment. The author avatar, badge, nickname, description and comment text are then filled from
 * that JSON. An exposure report is sent when the shown comment changes, and a click opens the
 * document from the comment and reports it, if a helper was given.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.report.Report;

import org.json.JSONException;
import org.json.JSONObject;

public class QualityReviewsView {
    public View view;//加载优质评论View

    public QualityReviewsView(Context context, final Card card, FrameLayout featuredReviews,
                              @Nullable final NewsBaseCardViewHelper actionHelper) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent leaves layout params to be set when the view is added to
        // the container.
        view = inflater.inflate(R.layout.stub_featured_reviews_with_top_comment, null);
        // The container is hidden up front, so non-News cards, or a failure before it is shown,
        // leave it hidden.
        featuredReviews.setVisibility(View.GONE);
        if (card instanceof News) {
            try {
                JSONObject object = null;
                object = ((News) card).getEditorTopComment();
                featuredReviews.setVisibility(object == null ? View.GONE : View.VISIBLE);
                if (object != null) {
                    // Exposure is reported only when the container is empty or its tag holds a
                    // different docid. Rebinding the same comment into a filled container sends no
                    // second report. The tag is the docid String set below.
                    if (featuredReviews.getChildCount() <= 0 ||
                            !TextUtils.equals((CharSequence) featuredReviews.getTag(), object.optString("docid"))) {
                        new Report.Builder(2501)
                                .page(6062)
                                .card(6051)
                                .extraParams("doc_id", object.optString("docid"))
                                .submit();
                    }
                    // The container is cleared before adding, so it holds only this block.
                    featuredReviews.removeAllViews();
                    featuredReviews.addView(view);
                    featuredReviews.setTag(object.optString("docid"));
                    final YdNetworkImageView ivHead = view.findViewById(R.id.ivHead);
                    ivHead.withImageUrl(object.optString("profile")).withDirectUrl(true).build();
                    // The badge shows when plus_v is non-zero. A missing key reads as 0 through
                    // optInt and hides it.
                    view.findViewById(R.id.isVip).setVisibility(object.optInt("plus_v") != 0 ? View.VISIBLE : View.GONE);
                    ((TextView) view.findViewById(R.id.nick_name)).setText(object.optString("nickname"));
                    ((TextView) view.findViewById(R.id.description)).setText(object.optString("authentication"));
                    TextView commentTv = view.findViewById(R.id.comment);
                    commentTv.setText(object.optString("comment"));
                    // A final copy is kept so the anonymous click listener can capture the JSON.
                    final JSONObject finalJsonObject = object;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a null helper, a click neither opens the document nor sends the
                            // click report.
                            if (actionHelper != null) {
                                actionHelper.openDocFromComment(card);
                                new Report.Builder(2502)
                                        .page(6062)
                                        .card(6051)
                                        .extraParams("doc_id", finalJsonObject.optString("docid"))
                                        .submit();
                            }
                        }
                    });
                }

            } catch (JSONException e) {
                // Only getEditorTopComment can throw here, because the opt getters do not. The
                // container keeps the GONE set above.
                e.printStackTrace();
            }
        }
    }
}

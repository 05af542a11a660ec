/*
 * Builds a view showing an editor's top comment for a news card and puts it into the given
 * container. The container is hidden unless the card is a News whose top comment object can be
 * read. Fields come from the JSON object through opt getters, so a missing key gives an empty
 * string or zero instead of an exception. An exposure report is submitted only when the comment's
 * docid differs from the one already shown. A click report is submitted only after the handler
 * opens the detail view with comments.
 */
package unnamed;

import com.wellatro.report.Report;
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

import org.json.JSONException;
import org.json.JSONObject;

public class EditorTopCommentHolder {
    public View rootView;

    public EditorTopCommentHolder(Context context, final Card card, FrameLayout container, @Nullable final NewsCardClickHandler clickHandler) {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.editor_top_comment_entrance, null);

        JSONObject object = null;
        // Hidden first, so a non-News card or a failed parse leaves the container gone.
        container.setVisibility(View.GONE);
        if (card instanceof News) {
            try {
                object = ((News) card).getEditorTopComment();
            } catch (JSONException e) {
                // The JSONException is swallowed after printing, so object stays null and the
                // container stays hidden.
                e.printStackTrace();
            }
            container.setVisibility(object == null ? View.GONE : View.VISIBLE);
            if (object != null) {
                // The container's tag holds the last docid shown. Binding the same docid into a
                // non-empty container skips the report, so the exposure report fires once per
                // docid change rather than on every construction.
                if (container.getChildCount() <= 0 || !TextUtils.equals((CharSequence) container.getTag(), object.optString("docid"))) {
                    new Report.Builder(2501).page(6062)
                            .card(6051).extraParams("doc_id", object.optString("docid")).submit();
                }
                // Old children are cleared so the container holds only this rootView. rootView was
                // inflated with a null parent, so it can be added here.
                container.removeAllViews();
                container.addView(rootView);
                // The tag is set after the report check, so the next call compares against this
                // docid.
                container.setTag(object.optString("docid"));
                YdNetworkImageView imageView = (YdNetworkImageView) rootView.findViewById(R.id.img_editor_top_comment_portrait);
                imageView.withImageUrl(object.optString("profile")).withRoundAsCircle(true).build();
                // A missing or zero plus_v hides the badge; any other value shows it.
                rootView.findViewById(R.id.img_V).setVisibility(object.optInt("plus_v") == 0 ? View.GONE : View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.tv_editor_top_comment_name)).setText(object.optString("nickname"));
                ((TextView) rootView.findViewById(R.id.tv_editor_top_comment_title)).setText(object.optString("authentication"));
                ((TextView) rootView.findViewById(R.id.tv_editor_top_comment_content)).setText(object.optString("comment"));
                // Final copy so the anonymous click listener can read the docid.
                final JSONObject topComment = object;
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With a null handler a click does nothing and no click report is sent.
                        if (clickHandler != null) {
                            clickHandler.openDetailWithComments(card);
                            new Report.Builder(2502).page(6062)
                                    .card(6051).extraParams("doc_id", topComment.optString("docid")).submit();
                        }
                    }
                });
            }
        }
    }
}

/*
 * Event object carrying a content card, its JSON, a refresh flag and a list position.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.event.IBaseEvent;

import org.json.JSONObject;

public class ContentCardEvent implements IBaseEvent {
    public ContentCard contentCard;
    public int contextId;
    public boolean refresh;
    public JSONObject json;
    public int position;

    public ContentCardEvent(Context context, JSONObject json, ContentCard contentCard, boolean refresh, int position) {
        // Only the hash code of the creating context is kept, not the context itself.
        this.contextId = context.hashCode();
        this.position = position;
        this.contentCard = contentCard;
        this.json = json;
        this.refresh = refresh;
    }
}

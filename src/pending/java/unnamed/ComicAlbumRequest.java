/*
 * Comic request whose JSON items are each turned into a ComicAlbum by ComicAlbum.fromJSON. The
 * URL, verb, extra data and listener go unchanged to ComicRequestBase.
 */
package unnamed;

import com.wellatro.news.data.comic.ComicAlbum;

import org.json.JSONObject;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * A request whose items are parsed as {@link ComicAlbum}s.
 */
public class ComicAlbumRequest<RESPONSE extends RefreshResponse<ComicAlbum>>
        extends ComicRequestBase<ComicAlbum, RESPONSE> {

    public ComicAlbumRequest(String url, String httpVerb, String additionalData,
                      ComicRequestListener<ComicAlbum, RESPONSE> listener) {
        super(url, httpVerb, additionalData, listener);
    }

    @Override
    public ComicAlbum parseResponse(JSONObject json) {
        return ComicAlbum.fromJSON(json);
    }
}

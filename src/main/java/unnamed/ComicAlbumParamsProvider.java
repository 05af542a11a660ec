/*
 * Builds a fresh comic album params object from a document id and JSON data on each call to get.
 */
package unnamed;

import org.json.JSONObject;

public class ComicAlbumParamsProvider implements ModelProvider<ComicAlbumOpener.ComicAlbumParams> {

    public JSONObject data;
    public String docId;

    public ComicAlbumParamsProvider(String docId, JSONObject data) {
        this.data = data;
        this.docId = docId;
    }

    @Override
    public ComicAlbumOpener.ComicAlbumParams get() {
        ComicAlbumOpener.ComicAlbumParams albumParams = new ComicAlbumOpener.ComicAlbumParams();
        // With null data the params keep their defaults, docId included, even though a docId was
        // given.
        if (data != null) {
            albumParams.docId = docId;
            // A missing key gives false.
            albumParams.autoPlay = data.optBoolean("isDefaultSetToCatalog", false);
        }
        return albumParams;
    }
}

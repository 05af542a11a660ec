/*
 * Builds a fresh album params object from JSON on each call to get.
 */
package unnamed;

import org.json.JSONObject;

public class AlbumParamsProvider implements ModelProvider<XimaAlbumNavigator.AlbumParams> {

    public JSONObject data;

    public AlbumParamsProvider(JSONObject data) {
        this.data = data;
    }

    @Override
    public XimaAlbumNavigator.AlbumParams get() {
        XimaAlbumNavigator.AlbumParams albumParams = new XimaAlbumNavigator.AlbumParams();
        // Null data returns the params with untouched defaults.
        if (data != null) {
            // The fields read, in order, the keys albumid, trackid, docid, orderNo, isPaid,
            // is_transit, auto_play and play_in_album. Absent keys give 0, an empty string or
            // false.
            albumParams.albumId = data.optLong("albumid", 0);
            albumParams.tagId = data.optLong("trackid", 0);
            albumParams.albumName = data.optString("docid");
            albumParams.index = data.optInt("orderNo");
            albumParams.isSerial = data.optBoolean("isPaid");
            albumParams.isVip = data.optBoolean("is_transit");
            albumParams.isPaid = data.optBoolean("auto_play");
            albumParams.isLocal = data.optBoolean("play_in_album");
        }
        return albumParams;
    }
}

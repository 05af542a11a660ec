/*
 * Builds a ProfileInfo from a card's JSON, returning null when either argument is null. A
 * "wemedia_info" object selects WemediaProfileInfo, which also gets the card's id as feedId.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.profile.data.ProfileInfo;
import com.wellatro.news.ui.profile.data.WemediaProfileInfo;

import org.json.JSONObject;

/**
 * Factory for the {@link ProfileInfo} .
 *
 */
public final class ProfileInfoFactory {

  @Nullable
  public static ProfileInfo create(Card feedCard, JSONObject jsonObject) {
    if (feedCard == null || jsonObject == null) {
      return null;
    }
    JSONObject mediaInfo = jsonObject.optJSONObject("wemedia_info");
    if (mediaInfo != null) {
      // The whole jsonObject is parsed here, not mediaInfo; mediaInfo only decides which type to
      // build.
      ProfileInfo profileInfo = WemediaProfileInfo.fromJSON(jsonObject);
      profileInfo.feedId = feedCard.id;
      return profileInfo;
    }

    // feedId is not set on this path.
    return ProfileInfo.fromJSON(jsonObject);
  }
}

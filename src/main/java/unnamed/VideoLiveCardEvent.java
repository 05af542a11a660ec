/*
 * Event carrying one VideoLiveCard, fixed at construction and exposed both as a public final field
 * and through a getter.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

public class VideoLiveCardEvent implements IBaseEvent {

  public final VideoLiveCard videoLiveCard;

  public VideoLiveCardEvent(VideoLiveCard videoLiveCard) {
    this.videoLiveCard = videoLiveCard;
  }

  public VideoLiveCard getVideoLiveCard() {
    return videoLiveCard;
  }
}

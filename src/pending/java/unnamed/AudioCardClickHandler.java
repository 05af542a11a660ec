package unnamed;

import android.content.ContentValues;

import com.wellatro.news.extensions.audio.service.Audio;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.CustomizedToastUtil;

public class AudioCardClickHandler
  extends NewsCardClickHandler<AudioCard>
{
  public static AudioCardClickHandler newInstance()
  {
    return new AudioCardClickHandler();
  }
  
  @Override
  public void showOfflineTip(AudioCard card)
  {
    if (card == null) {
      return;
    }
    CustomizedToastUtil.showPrompt("音频已经下线", false);
  }
  
  /**
   * Starts playback under the channel name with source "ch", then reports the click. A null card
   * is ignored, and refreshData must already be set.
   */
  public void reportAudioClick(AudioCard card)
  {
    if (card == null) {
      return;
    }
    Audio.Player.play(card.mAudioInfo, refreshData.channel.name, "ch");
    ContentValues values = new ContentValues();
    if (!CharSequenceUtils.isEmpty(card.log_meta)) {
      values.put("logmeta", card.log_meta);
    }
    if (CharSequenceUtils.isEmpty(card.impId)) {
      values.put("impid", card.impId);
    }
    values.put("itemid", card.id);
    // Every audio click counts toward the popup tips launch count.
    PopupTipsManager.getInstance().incrementLaunchCount();
    CardClickReporter.getInstance().reportClickObjectEvent(this.refreshData.uniqueId, card);
  }
}

package unnamed;

import android.content.ContentValues;

import com.wellatro.news.extensions.audio.service.Audio;
import com.wellatro.news.report.card.CardClickReporter;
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
  public void openDetail(AudioCard card)
  {
    if (card == null) {
      return;
    }
    CustomizedToastUtil.showPrompt("音频已经下线", false);
  }
  
  /**
   * Builds page info under the channel name with source "ch", then reports the click. A null card
   * is ignored, and refreshData must already be set.
   */
  public void reportAudioClick(AudioCard card)
  {
    if (card == null) {
      return;
    }
    Audio.PageInfo.generatePageInfo(card.mAudioInfo, refreshData.channel.name, "ch");
    ContentValues values = new ContentValues();
    if (!CharSequenceUtils.isEmpty(card.log_meta)) {
      values.put("logmeta", card.log_meta);
    }
    if (!CharSequenceUtils.isEmpty(card.impId)) {
      values.put("impid", card.impId);
    }
    values.put("itemid", card.id);
    // Every audio click counts as a document click for the popup tips.
    PopupTipsManager.getInstance().increaseClickDoc();
    CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, card);
  }
}

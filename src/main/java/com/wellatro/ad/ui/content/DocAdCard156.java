/*
 * Binds a three-image ad card with the same call button as the single-image variant. The label
 * comes from huodongButtonName or falls back to the default call text. A tap on it acts on
 * button_type: 3 dials, and 0 reports a reservation before opening the ad. loadImage fills the
 * image slots in order from image_urls.
 */
package com.wellatro.ad.ui.content;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.FontUtil;

public class DocAdCard156 extends DocAdBaseCard {

  /**
   * Sized to three slots to match the three image views looked up in the constructor; loadImage's
   * loop bound depends on it.
   */
  public final YdRatioImageView[] multiImage = new YdRatioImageView[3];
  public final TextView mCallButton;

  public DocAdCard156(View itemView) {
    super(itemView);
    mKeepDefaultTag = true;

    mCallButton = itemView.findViewById(R.id.call);
    mSource = itemView.findViewById(R.id.call_source);
    multiImage[0] = itemView.findViewById(R.id.news_img1);
    multiImage[1] = itemView.findViewById(R.id.news_img2);
    multiImage[2] = itemView.findViewById(R.id.news_img3);

    mCallButton.setOnClickListener(this);
  }

  @Override
  public void loadImage() {
    for (int i = 0; i < 3; i++) {
      // Only the first three URLs are used. With two URLs the third view is hidden.
      // image_urls must be non-null.
      if (i < mAdCard.image_urls.length) {
        AdViewHolderImageUtil.setImageUrl(multiImage[i], mAdCard.image_urls[i], 3);
      } else {
        // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
        multiImage[i].setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public void onBind(AdvertisementCard cardData, String channelId) {
    super.onBind(cardData, channelId);

    if (!TextUtils.isEmpty(mAdCard.huodongButtonName)) {
      mCallButton.setText(mAdCard.huodongButtonName);
    } else {
      mCallButton.setText(R.string.ad_call);
    }
  }

  @Override
  public float getSourceTextSize() {
    return FontUtil.getAdjustFixedFontSize(14.0f);
  }

  /**
   * 标签使用白色
   *
   * @return 颜色
   */
  @Override
  public int getTagColor() {
    Resources res = itemView.getResources();
    return res.getColor(R.color.ad_white);
  }

  @Override
  public void onClick(View v) {
    // Every click is reported first, including taps on the call button that then do nothing.
    doViewNSReport();

    int id = v.getId();
    if (id == R.id.call) {
      int buttonType = mAdCard.button_type;
      switch (buttonType) {
        case 3:
          // 拨号
          getAdHelper(mAdCard).openDial(v.getContext(), getClickData());
          break;
        case 0:
          AdvertisementUtil.reportReserveEvent(mAdCard, null, null, DeviceInfoUtil.getYdUUID());
          launchActivity();
          break;
        // Button types other than 3 and 0 make the call button inert apart from the report above.
        default:
          break;
      }
    } else {
      launchActivity();
    }
  }
}

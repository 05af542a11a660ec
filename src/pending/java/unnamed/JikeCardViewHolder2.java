/*
 * Fills a news list item from the inherited card: the summary, then either a picture grid or one
 * large cover with its own tap handling, then store info and location. It also keeps the summary's
 * text size in step with the app font scale. The constructor registers with FontScaleManager and
 * applies the size at once, reading summaryText, so the view lookups in initLayout must already
 * have run. For cards whose from is "feidian", showItemData bolds the title, may switch to the
 * single cover, and shows the location. For other cards it always uses the grid and hides the
 * location.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Dimension;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.widget.JikePicContainerInNews;
import com.wellatro.news.widget.JikeStoreInfoContainer;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;

public class JikeCardViewHolder2 extends JikeCardViewHolder implements FontScaleManager.FontSizeListener {
    /**
     * Base summary size in dp, captured once from the inflated view; 0 means not captured yet.
     */
    @Dimension(unit = 0)
    public float textSizeBase;
    public YdTextView summaryText;
    public JikePicContainerInNews picContainer;
    public Context holderContext;
    public final JikePicContainerBinder picBinder;
    public YdRelativeLayout locationLayout;
    public YdTextView locationText;
    public YdNetworkImageView coverImage;
    public ImageView playIcon;
    public JikeStoreInfoContainer storeInfoContainer;
    public JikeCardActionBase logger;
    public JikeCardViewHolder2(View view, Context context) {
        super(view, context);
        holderContext = context;
        picBinder = new JikePicContainerBinder(new JikePicLayoutHelper());
        FontScaleManager.addListener(this);
        onFontSizeChange();
    }

    @Override
    public void initLayout(View view) {
        summaryText = (YdTextView) view.findViewById(R.id.item_jike_text);
        picContainer = (JikePicContainerInNews) view.findViewById(R.id.item_jike_pic_container);
        locationLayout = (YdRelativeLayout) view.findViewById(R.id.location_layout);
        locationText = (YdTextView) view.findViewById(R.id.location_text);
        coverImage = (YdNetworkImageView) view.findViewById(R.id.cover_image);
        playIcon = (ImageView) view.findViewById(R.id.play);
        // One handler object is both the card logger and the grid's child click listener, so the
        // card given to logger.bindCard reaches the object that gets grid clicks.
        logger = new JikeImageClickHandler();
        picContainer.setOnChildClickListener((JikeImageClickHandler) logger);
        storeInfoContainer = (JikeStoreInfoContainer) view.findViewById(R.id.store_info_container);
    }

    @Override
    public void onFontSizeChange() {
        // Capturing only while zero makes each font change scale from the original size instead of
        // the last scaled one; with a base of 16, every level adjusts from 16.
        if (textSizeBase == 0) {
            textSizeBase = DensityUtil.px2dp(summaryText.getTextSize());
        }
        // Unit 1 is dp, matching the unit textSizeBase was converted to.
        summaryText.setTextSize(1, FontScaleManager.adjustForLevel(textSizeBase));
        // Emotion replacement takes the text size, so the summary is rebuilt at the new size; card
        // is null until the first bind.
        if (card != null) {
            summaryText.setText(EmotionHelper.replaceEmotionsInText(card.summary, summaryText.getTextSize()));
        }
    }

    @Override
    public void showItemData() {
        if (!TextUtils.isEmpty(card.summary)) {
            if(TextUtils.equals(card.from, "feidian")){
                // Prefixes the title and bolds only its span; title "Hi" with summary "ok" gives
                // "Hi ok" with characters 0 to 2 bold.
                SpannableString spannableString = new SpannableString(card.title + " " + card.summary);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, card.title.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                summaryText.setText(EmotionHelper.replaceEmotionsInText(spannableString, summaryText.getTextSize()));
            } else
            summaryText.setText(EmotionHelper.replaceEmotionsInText(card.summary, summaryText.getTextSize()));

            summaryText.setVisibility(View.VISIBLE);
            summaryText.setOnClickListener(this);
        } else {
            summaryText.setVisibility(View.GONE);
            summaryText.setOnClickListener(null);
        }
        // Runs for every card, whether or not the summary is shown.
        logger.bindCard(card,null,sourceType);
        // A single image or video from feidian is shown as one large cover instead of the picture grid
        if(TextUtils.equals(card.from, "feidian") && card.jikeVideoUrls.size() + card.imageUrls.size() == 1){
            picContainer.setVisibility(View.GONE);
            coverImage.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            // The cover is first built with an empty URL, so a video without a thumbnail id leaves
            // it with no image.
            coverImage
                    .withImageUrl("")
                    .withImageSize(4)
                    .build();
            // No video and one media item in total means a single image; tapping it opens the
            // slide viewer at position 0 with a one-entry preview list.
            if(card.jikeVideoUrls.size() == 0){
                ArrayList<PreviewData> previewList = new ArrayList<>();
                previewList.add(new PreviewData(card.imageUrls.get(0), null));
                playIcon.setVisibility(View.GONE);
                coverImage
                        .withImageUrl(card.imageUrls.get(0))
                        .withImageSize(4)
                        .build();
                coverImage.setClickable(true);
                coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores a tap that comes within 2000 ms of the last one.
                        if (TimeUtil.isFastClick(2*1000)) {
                            return;
                        }
                        Intent intent = new Intent(holderContext, SlideViewDuanneirongActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("previewDataList", previewList);
                        bundle.putSerializable("card", card);
                        bundle.putInt("position", 0);
                        intent.putExtra("bundle", bundle);
                        holderContext.startActivity(intent);
                    }
                });
            } else {
                // The video branch needs a non-empty first image id as the thumbnail; the play
                // icon takes the taps and the cover does not.
                if(card.jikeVideoUrls.get(0).getImage_ids().size() > 0 && !TextUtils.isEmpty(card.jikeVideoUrls.get(0).getImage_ids().get(0))){
                    playIcon.setVisibility(View.VISIBLE);
                    coverImage
                            .withImageUrl(card.jikeVideoUrls.get(0).getImage_ids().get(0))
                            .withImageSize(4)
                            .build();
                    coverImage.setClickable(false);

                    ArrayList<PreviewData> previewList = new ArrayList<>();
                    // The preview entry carries an empty image URL and the video itself.
                    previewList.add(new PreviewData("", card.jikeVideoUrls.get(0)));
                    playIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TimeUtil.isFastClick(2*1000)) {
                                return;
                            }
                            Intent intent = new Intent(holderContext, SlideViewDuanneirongActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("previewDataList", previewList);
                            bundle.putInt("position", 0);
                            bundle.putSerializable("card", card);
                            intent.putExtra("bundle", bundle);
                            holderContext.startActivity(intent);
                        }
                    });
                } else {
                    // Without a thumbnail id, neither the icon nor the cover reacts to taps.
                    playIcon.setVisibility(View.GONE);
                    playIcon.setOnClickListener(null);
                    coverImage.setClickable(false);
                }
            }
        } else {
            // All other cards, including "feidian" ones with zero or several media items, use the
            // grid binder.
            picContainer.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
            picBinder.bind(picContainer, card);
        }

        if(card.appStoreInfo == null)
            storeInfoContainer.setVisibility(View.GONE);
        else {
            storeInfoContainer.setVisibility(View.VISIBLE);
            // The card id is passed with the store info.
            storeInfoContainer.setStoreInfo(card.id, card.appStoreInfo);
        }

        if(TextUtils.equals(card.from, "feidian")){
            StringBuffer location = new StringBuffer();
            // Each part gets a trailing space, so ["A","B"] shows "A B "; an empty list leaves the
            // buffer empty and hides the layout.
            for(int i=0; i<card.jikeLocation.size(); i++){
                location.append(card.jikeLocation.get(i)+" ");
            }
            if(!TextUtils.isEmpty(location)){
                locationText.setText(location);
                locationLayout.setVisibility(View.VISIBLE);
            } else {
                locationLayout.setVisibility(View.GONE);
            }
        } else {
            locationLayout.setVisibility(View.GONE);
        }
    }
}

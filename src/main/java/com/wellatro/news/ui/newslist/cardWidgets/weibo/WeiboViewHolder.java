/*
 * Holder counterpart of WeiboCardView, built on BaseViewHolder. The base constructor inflates
 * card_ui_weibo and initWidgets resolves every child once. Each onBindViewHolder call stores the
 * card and refills the text, the avatar and up to three pictures. Only the rl_set_more view takes
 * clicks. A tap there opens the card's url in HipuWebViewActivity and submits a Report and a
 * "clickWeiboCard" event, using the card from the last bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weibo;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.WeiboCard;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

/**
 * Card view for weibo card.
 */
public class WeiboViewHolder extends BaseViewHolder<WeiboCard> implements View.OnClickListener {

    public TextView tvContent;
    public TextView tvDate;
    public TextView tvName;
    public View imageArea;
    /**
     * Three final slots; index i is resolved from imageViewsId[i].
     */
    public final YdNetworkImageView[] imageViews = new YdNetworkImageView[3];
    public YdNetworkImageView imgProfile;

    public final int[] imageViewsId = new int[]{R.id.weibo_image_1, R.id.weibo_image_2, R.id.weibo_image_3};
    public WeiboCard mWeiboCard;

    /**
     * Holds 39, the same value that onClick passes literally to Report.Builder.card.
     */
    public int cardLogId = 39;

    public WeiboViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.card_ui_weibo);
        // Runs once per holder, right after the base constructor has inflated the layout, so later
        // binds only update content.
        initWidgets();
    }

    public final void initWidgets() {
        TextView twitterSrc = (TextView) findViewById(R.id.weibo_from);
        // Sized in sp from the list text size minus 3 after FontUtil adjustment. It is set once
        // per holder, not on each bind.
        twitterSrc.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize() - 3));
        tvContent = (TextView) findViewById(R.id.website_content);
        tvDate = (TextView) findViewById(R.id.website_date);
        tvName = (TextView) findViewById(R.id.website_name);
        imageArea = findViewById(R.id.website_image_area);
        imgProfile = (YdNetworkImageView) findViewById(R.id.website_img_profile);

        for (int i = 0; i < 3; i++) {
            imageViews[i] = (YdNetworkImageView) findViewById(imageViewsId[i]);
        }
        View rlSeeMore = findViewById(R.id.rl_set_more);
        // Unlike WeiboCardView, the click listener is wired only on this view, so taps elsewhere
        // on the card are not handled by this holder.
        rlSeeMore.setOnClickListener(this);
    }


    @Override
    public void onBindViewHolder(WeiboCard card) {
        // Stored for onClick. A null card makes showItemData return early, leaving the views as
        // the last bind set them.
        mWeiboCard = card;
        showItemData();
    }

    public final void showItemData() {
        if (mWeiboCard == null) {
            return;
        }

        if (TextUtils.isEmpty(mWeiboCard.content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(mWeiboCard.content);
            tvContent.setTextSize(FontUtil.getListTextSize());
        }

        tvName.setText(mWeiboCard.userName);
        tvDate.setText(mWeiboCard.date);

        // The default avatar is set on every bind, before profileImage is checked.
        imgProfile.setDefaultImageResId(R.drawable.user_default);
        if (!TextUtils.isEmpty(mWeiboCard.profileImage)) {
            imgProfile.setImageUrl(mWeiboCard.profileImage, 4, false);
        }

        // imageUrls must be non-null. With 1 URL, slot 0 shows and slots 1 and 2 become INVISIBLE
        // but keep their space. With 0 URLs, the area goes GONE on the first pass. With 4 URLs,
        // only the first three load.
        int imageCnt = mWeiboCard.imageUrls.size();

        // Reset on each bind, because an earlier bind may have hidden the area.
        imageArea.setVisibility(View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            if (imageCnt == 0) {
                imageArea.setVisibility(View.GONE);
                break;
            }
            if (i < imageCnt) {
                imageViews[i].setVisibility(View.VISIBLE);
                // The placeholder follows the night-mode setting read at bind time.
                if (NightModeConfig.getInstance().getNightMode()){
                    imageViews[i].setDefaultImageResId(R.drawable.weibo_default_picture_night);
                }else{
                    imageViews[i].setDefaultImageResId(R.drawable.weibo_default_picture);
                }
                imageViews[i].setImageUrl(mWeiboCard.imageUrls.get(i), 3, false);
            } else {
                imageViews[i].setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(mWeiboCard.url)) {
            return;
        }
        Context ctx = v.getContext();
        if (ctx instanceof HipuBaseAppCompatActivity) {
            // The ReportPage cast runs only when the tapped view's context is a
            // HipuBaseAppCompatActivity. Otherwise no report is sent, but the page still opens.
            new Report.Builder(701).page(((ReportPage) ctx).getPageEnumId()).card(39).impressionId(mWeiboCard.impId).submit();
        }
        // Builds the intent with the holder's getContext(), carrying the impression id and
        // log_meta along with the url.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                .url(mWeiboCard.url).impId(mWeiboCard.impId).logMata(mWeiboCard.log_meta));

        ContentValues contentValues = new ContentValues();
        contentValues.put("docId", mWeiboCard.id);
        contentValues.put("userName", mWeiboCard.userName);
        contentValues.put("logmeta", mWeiboCard.log_meta);
        contentValues.put("impid", mWeiboCard.impId);
        contentValues.put("itemid", mWeiboCard.id);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickWeiboCard");
    }

}

/*
 * Drives a function card shown through a recycler view holder, with the same title, image and
 * click flow as the card-view base. The constructor resolves widgets once and makes the whole item
 * view clickable. onBindViewHolder stores the card and its related data, refills the views, and
 * picks a log id from the action. On click, the action string selects one of several destinations:
 * a channel list, group creation, an in-app web page, audio playback or album detail, a bottom tab
 * switch, or a talk feed. Most branches log an event through ReportProxy.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupCreateActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.search.CategoryChannelListActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public abstract class FunctionBaseViewHolder
        extends BaseViewHolderWithExtraData<FunctionCard, ActionHelperRelatedData>
        implements View.OnClickListener {
    /**
     * Defaults to 21 ("explore"). An empty or unrecognised action on a later bind keeps the
     * previous value.
     */
    public int cardLogId = 21;

    public FunctionCard mCardData;
    public YdNetworkImageView ivImage;
    public TextView tvTitle;
    /**
     * Set at every bind. It is read only by the "audio-album" click branch, which takes its
     * refreshData.
     */
    public ActionHelperRelatedData relatedData;

    public abstract void _initWidgets();

    public FunctionBaseViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        // _initWidgets runs while this superclass constructor is executing, before subclass field
        // initializers run. A subclass field assigned in _initWidgets must therefore have no
        // explicit initializer, or that initializer would overwrite it.
        initWidgets();
    }

    public void initWidgets() {
        ivImage = (YdNetworkImageView) findViewById(R.id.image);
        tvTitle = (TextView) findViewById(R.id.title);

        _initWidgets();
        // The listener sits on the whole item view, so a tap anywhere on the card reaches onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(FunctionCard card, ActionHelperRelatedData relatedData) {

        mCardData = card;
        this.relatedData = relatedData;
        // Views are filled before the log id is chosen, so an empty action still refreshes the
        // display.
        showItemData();

        if (TextUtils.isEmpty(mCardData.action)) {
            return;
        }
        // For example, "browser" yields 23. Actions such as "audio-album" leave the value as it
        // was.
        if ("explore".equals(mCardData.action)) {
            cardLogId = 21;
        } else if ("group".equals(mCardData.action)) {
            cardLogId = 22;
        } else if ("browser".equals(mCardData.action)) {
            cardLogId = 23;
        }
    }

    public void showItemData() {
        // Returns without touching the views if nothing has been bound.
        if (mCardData == null) {
            return;
        }
        if (tvTitle != null) {
            // The read flag is looked up by card id and only changes the title colour.
            boolean hasRead = GlobalDataCache.getInstance()
                    .isDocAlreadyRead(mCardData.id);
            if (TextUtils.isEmpty(mCardData.title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(mCardData.title);
                setTitleColor(tvTitle, hasRead);
            }
        }

        // showImage relies on the null check above, since it reads mCardData.image directly.
        showImage();
        _showItemData();
    }

    public abstract void _showItemData();

    /**
     * Chooses one of four colour resources from the read state crossed with night mode.
     */
    public void setTitleColor(TextView tv, boolean alreadyRead) {

        boolean isNight = NightModeConfig.getInstance().getNightMode();
        if (alreadyRead) {
            if (isNight) {
                tv.setTextColor(getResources().getColor(2131100083));
            } else {
                tv.setTextColor(getResources().getColor(2131100082));
            }
        } else {
            if (isNight) {
                tv.setTextColor(getResources().getColor(2131100081));
            } else {
                tv.setTextColor(getResources().getColor(2131100078));
            }
        }
    }

    public void showImage() {
        // Turning image downloads off hides the image even when a URL is present.
        if (!ImageUtil.shouldDownloadImage()) {
            ivImage.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mCardData.image)) {
            ivImage.setVisibility(View.VISIBLE);
            // Only a literal "http:" prefix sets the flag. "https:" URLs fail the check because of
            // the 's'.
            if (mCardData.image.startsWith("http:")) {
                ivImage.setImageUrl(mCardData.image, 1, true);
            } else {
                ivImage.setImageUrl(mCardData.image, 1, false);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // No action means no navigation and no event.
        if (TextUtils.isEmpty(mCardData.action)) {
            return;
        }

        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCardData.log_meta)) {
            values.put("logMeta", mCardData.log_meta);
        }
        if (!TextUtils.isEmpty(mCardData.impId)) {
            values.put("impid", mCardData.impId);
        }
        values.put("itemid", mCardData.id);
        if ("explore".equals(mCardData.action)) {
            Intent goToChannelSelect = new Intent(getContext(),
                    CategoryChannelListActivity.class);
            getContext().startActivity(goToChannelSelect);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "cardToExplore");
        } else if ("group".equals(mCardData.action)) {
            // Requires the holder's context to be an Activity, otherwise the cast throws
            // ClassCastException.
            GroupCreateActivity.launchForCreate((Activity) getContext(), null, 0);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "cardToGroup");
        } else if ("browser".equals(mCardData.action)) {
            // An empty actionParam skips opening the page, but the event below is still logged.
            if (!TextUtils.isEmpty(mCardData.actionParam)) {
                Context context = getContext();
                Intent intent = new Intent(context, HipuWebViewActivity.class);
                intent.putExtra("url", mCardData.actionParam);
                intent.putExtra("logmeta", mCardData.log_meta);
                intent.putExtra("impid", mCardData.impId);
                context.startActivity(intent);
            }
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "cardToBrowser");
        } else if (
                TextUtils.equals("audio-album", mCardData.action)) {
            // Reads relatedData.refreshData, so this branch needs a non-null relatedData from the
            // last bind.
            MediaReportElement reportElement = MediaReportElementHelper
                    .createFromAudio(mCardData, relatedData.refreshData);
            // Both ids must be non-zero to play directly. For example, albumid 5 with trackid 0
            // falls through to the album detail page.
            if (mCardData.albumid != 0 && mCardData.trackid != 0) {
                // play the given track of the album directly
                XimaPlayerHelper.getInstance()
                        .click_Nth_Track_In_Album(
                                (Activity) itemView.getContext(), true, mCardData.albumid,
                                mCardData.isPaid,
                                mCardData.trackid, mCardData.orderNo, 0, mCardData.id,
                                "album", null, reportElement);
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "cardToXimaAudioDetail");
            } else {
                Context context = itemView.getContext();

                XimaRouterActivity
                        .launchToAlbumDetailPage(context, mCardData.id, "album", mCardData,
                                null, reportElement);
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "cardToXimaAlbumDetail");
            }
        } else if ("bottom_tab".equals(mCardData.action)) {
            // Outside NavibarHomeActivity this branch does nothing and logs nothing.
            if (getContext() instanceof NavibarHomeActivity) {
                // The tab id must be non-empty and map to a type other than NONE. Only then does
                // the tab switch and get reported.
                if (!TextUtils.isEmpty(mCardData.tabId) &&
                        BottomTabType.fromString(mCardData.tabId) != BottomTabType.NONE) {
                    ((NavibarHomeActivity) getContext()).switchToBottomTabWith(
                            BottomTabType.fromString(mCardData.tabId));
                    ReportProxy.reportFunctionCardToTab(mCardData.tabId);
                }
            }
        } else if ("micro_talk".equals(mCardData.action)) {
            // Launches with the card's talkId and logs no event.
            TalkFeedActivity.launch(getContext(), mCardData.talkId);
        }
    }

    @Override
    public void onAttach() {
        // Unlike the card-view version, the parent's attach handling runs before the event is
        // logged.
        super.onAttach();

        String actionName = null;
        // Only "grouplist", matched case-insensitively, triggers the "celebrityAttached" event.
        if (mCardData != null && "grouplist".equalsIgnoreCase(mCardData.action)) {
            actionName = "celebrityAttached";
        }

        if (!TextUtils.isEmpty(actionName)) {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(mCardData.log_meta)) {
                values.put("logMeta", mCardData.log_meta);
            }
            if (!TextUtils.isEmpty(mCardData.impId)) {
                values.put("impid", mCardData.impId);
            }
            values.put("itemid", mCardData.id);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), actionName);
        }
    }

}

/*
 * Binds a multi-picture joke card: up to nine images in a picture container, plus summary, tag and
 * UGC sections. Tapping an image opens a slide viewer at that image and submits a report, and taps
 * within one second of the previous tap are ignored. Taps on a separate view and on the row open
 * the document through the action helper. Tag taps open a keyword channel. release recycles the
 * container's child views.
 */
package com.wellatro.news.ui.newslist.cardWidgets.joke;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.JokeImgItemInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.widget.JokeMultiPicContainer;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.List;

public class JokeMultiPicCardViewHolder extends AbstractJokeCardViewHolder {

    /**
     * Time of the most recent image tap on this holder, in milliseconds; it is updated on every
     * isFastClick call, including rejected ones.
     */
    public long sLastClickTime;
    public JokeMultiPicContainer jokePicContainer;
    /**
     * Used both as the page passed to the slide viewer and as the report page.
     */
    public final int pageId = 17;

    public JokeMultiPicCardViewHolder(View itemView, @Nullable JokeCardViewHelper actionHelper) {
        super(itemView, actionHelper);
        initWidgets();
    }

    public JokeMultiPicCardViewHolder(ViewGroup parent) {
        // The inflating constructor builds its action helper for the "joke" type.
        super(parent, 2131558897, JokeCardViewHelper.createFrom("joke"));
        initWidgets();
    }

    public final void initWidgets() {
        jokePicContainer = (JokeMultiPicContainer) findViewById(2131364326);
        mUgcContainer = (ConstraintLayout) findViewById(2131367174);
        initUgc();
        mSummaryContainer = (YdRelativeLayout) findViewById(2131366372);
        initSummary();
        mTagContainer = (ViewGroup) findViewById(2131366444);
        mTopContainer = (RelativeLayout) findViewById(2131366706);
        // The hot flag is always hidden for this card layout.
        mHotFlag.setVisibility(View.GONE);
        findViewById(2131362672).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editable cards ignore the tap; every other tap on this view opens the document
                // and reports the open.
                if (card.isEditAble()) {
                    return;
                }
                if (v.getId() == 2131366372 || v.getId() == 2131366368
                        || v.getId() == 2131366706 || v.getId() == 2131362672) {
                    actionHelper.openDoc(card);
                    actionHelper.reportOpenDoc(card);
                } else {
                    actionHelper.openDoc(card);
                    actionHelper.reportOpenDoc(card);
                }
            }
        });
        // Row clicks go to this holder's onClick override.
        itemView.setOnClickListener(this);
        jokePicContainer.setOnChildClickListener(new YdPicContainerBackUp.OnChildClickListener<JokeImgItemInfo, JokeMultiPicItemView>() {
            @Override
            public void onChildViewClick(Context context, JokeMultiPicItemView childView, int position, List<JokeImgItemInfo> list) {
                // Skips taps once the activity is finishing, so no viewer starts from a closing
                // screen.
                if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                    // Example: a tap at 10,000 ms is accepted. A tap at 10,600 ms is rejected, and
                    // so is one at 11,300 ms, because each tap moves the reference time.
                    if (isFastClick()) {
                        return;
                    }
                    YdNetworkImageView imageView = childView.getItemImageView();

                    // The position indexes card.imageUrls, so it must match the order of the list
                    // passed to the container. The tapped image view is also passed to the slide
                    // viewer.
                    SlideViewActivity.launchActivity(JokeMultiPicCardViewHolder.this.getContext(),
                            card.imageUrls.get(position), card, position, imageView, 0, pageId);

                    Channel channel = GroupDataManager.getInstance().getUserChannel(card.channelFromId);
                    // Falls back to an empty channel id when the user channel lookup returns null.
                    String userChannelId = channel != null ? channel.id : "";
                    ContentValues extraParams = new ContentValues();
                    // Sends the display type as a string extra next to the doc, channel and
                    // impression ids.
                    extraParams.put("dtype", String.valueOf(card.displayType));
                    new Report.Builder(3121)
                            .page(pageId)
                            .card(41)
                            .docId(card.id)
                            .channelFromId(card.channelFromId)
                            .channelId(userChannelId)
                            .extraParams(extraParams)
                            .impressionId(card.impId)
                            .submit();
                }
            }
        });
    }

    // Treats clicks less than one second apart as a repeated click
    public final boolean isFastClick() {
        // The first tap is never treated as fast, because sLastClickTime starts at 0 and the gap
        // to the current clock time is large.
        long time = System.currentTimeMillis();
        boolean isFastClick = (time - sLastClickTime) < 1000;
        sLastClickTime = time;
        return isFastClick;
    }

    @Override
    public void onBindViewHolder(JokeCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        updateSummary();
        updateTags(mTagClickListener);
        updateUGC();
        // Pictures are filled last, after the text sections.
        fillPicData();
    }

    public final void fillPicData() {
        if (card != null && card.jokeImgItemInfos != null) {
            // Example: 9 items are passed whole, while 12 items become the first nine. subList
            // returns a view over the card's own list, not a copy.
            if (card.jokeImgItemInfos.size() < 10) {
                jokePicContainer.setData(card.jokeImgItemInfos);
            } else {
                List<JokeImgItemInfo> nineImgs = card.jokeImgItemInfos.subList(0, 9);
                jokePicContainer.setData(nineImgs);
            }
        } else {
            // A null card or a null image list clears the container instead of leaving old images
            // in it.
            jokePicContainer.setData(null);
        }
    }

    @Override
    public void afterThumbUpClick() {

    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public void afterShareClick() {

    }

    @Override
    public void onClick(View v) {
        // Editable cards swallow row clicks before any id check.
        if (card.isEditAble()) {
            return;
        }
        // These ids open the document directly; any other view falls back to the base class
        // handling.
        if (v.getId() == 2131366372 || v.getId() == 2131366368
                || v.getId() == 2131366706 || v.getId() == 2131362672) {
            actionHelper.openDoc(card);
            actionHelper.reportOpenDoc(card);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Recycles the container's child views and does nothing if widgets were never looked up.
     */
    public void release() {
        if (jokePicContainer != null)
            jokePicContainer.recycleChildren();
    }

    public final View.OnClickListener mTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (card.isEditAble()) {
                return;
            }
            if (v instanceof TextView) {
                String tag = ((TextView) v).getText().toString();
                Channel keywordChannel = new Channel();
                keywordChannel.name = tag;
                if (getContext() instanceof Activity) {
                    Activity ac = (Activity) getContext();
                    if (ac instanceof HipuBaseAppCompatActivity) {
                        YdReportHelper.reportTagClick(tag, ((HipuBaseAppCompatActivity) ac).getPageEnumId(), 41);
                    }
                    // Changes the shared card's type, as the text holder does, before the channel
                    // is opened.
                    if("joke".equals(card.cType)){
                        card.cType = "tagged_joke";
                    }
                    ChannelRouter.launchKeywordChannel(ac, keywordChannel.name, keywordChannel, card.cType, "", "tag");
                }
                ContentValues values = new ContentValues();
                values.put("logmeta", card.log_meta);
                if (!TextUtils.isEmpty(card.impId)) {
                    values.put("impid", card.impId);
                }
                values.put("itemid", card.id);
                values.put("tag", tag);
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickJokeTag");
            }
        }
    };
}

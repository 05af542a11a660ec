/*
 * Renders a top info bar search icon that opens the channel search screen. setGroup stores the
 * group and, when the group has a non-empty id, copies that id into mChannelId. A click calls
 * triggerSearchEvent, which does nothing until a channel id exists. Otherwise it submits a report
 * whose action id depends on the channel, launches SearchChannelActivity and logs a tracking
 * event. Like the publish icon, it tints itself for special channels in the default group while
 * attached, and lastIsSpecial keeps skin reloads from undoing the tint.
 * init(TopInfoBarDescription), updateTextSize, fetchReHotWord, onVisibleToUserOrNot and
 * setGroupTopbarBgChangeListener have empty bodies.
 */
package com.wellatro.news.ui.navibar.infobar.childV2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.graphics.drawable.DrawableCompat;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.homebottom.event.ChangeSelectedChannelEvent;
import com.wellatro.news.ui.navibar.infobar.GroupTopbarBgChangeListener;
import com.wellatro.news.ui.navibar.infobar.ITopInfoBar;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 顶部栏搜索按钮
 */
public class TopInfoBarOnlySearchIconV2 extends YdFrameLayout implements View.OnClickListener, ITopInfoBar {
    /**
     * Passed unchanged to the search screen launch.
     */
    public String mSeparatorSymbol = " | ";
    public YdImageView mImage;
    public Group mGroup;
    /**
     * Stays null until setGroup receives a group with a non-empty id; while it is empty, clicks do
     * nothing.
     */
    public String mChannelId;
    public boolean lastIsSpecial = false;//用于标示上一次是否为特殊频道

    public TopInfoBarOnlySearchIconV2(Context context) {
        super(context);
        init();
    }

    public TopInfoBarOnlySearchIconV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopInfoBarOnlySearchIconV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(2131560400, this);
        mImage = findViewById(2131366071);
        setOnClickListener(this);
        // Unlike the publish icon, the themed source is applied during construction instead of
        // being left to the layout.
        changeSkin();
    }

    public final void changeSkin() {
        mImage.clearStableAttrs(512L);
        mImage.setSrcAttr(2130970199);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // The string is the action source value given to triggerSearchEvent.
        triggerSearchEvent("newsListTop");
    }

    @Override
    public void onVisibleToUserOrNot(boolean visibleToUser) {
    }

    @Override
    public void updateTextSize() {
    }

    @Override
    public void fetchReHotWord() {
    }

    @Override
    public void init(TopInfoBar.TopInfoBarDescription topInfoBarDescription) {
    }

    @Override
    public void setGroup(Group group) {
        // mGroup is replaced even by null, but mChannelId keeps its previous value for a null
        // group or an empty id. A later click therefore still searches that older channel and
        // reports no group fields.
        mGroup = group;
        if (group != null
                && !TextUtils.isEmpty(mGroup.id)) {
            setChannel(mGroup.id);
        }
    }

    private void setChannel(String channel) {
        mChannelId = channel;
    }

    public final void triggerSearchEvent(String actionSrc) {
        // This guard lets clicks before any usable setGroup pass silently.
        if (TextUtils.isEmpty(mChannelId)) {
            return;
        }
        String locString = ResourceUtil.getString(2131887849);
        int page = 0;
        // page stays 0 unless the context is that activity type, in which case it is read through
        // ReportPage.
        if (getContext() instanceof HipuBaseAppCompatActivity) {
            page = ((ReportPage) getContext()).getPageEnumId();
        }
        String actionId = "search_from_channel";
        // If mGroup has id "-998", then mChannelId is also "-998", so the first test matches and
        // "from_recommendation" wins over "from_hot". "search_from_channel" is left only when
        // mGroup is null or its id differs from mChannelId, and the id is neither "-999" nor
        // "-998".
        if ((mGroup != null && mChannelId.equals(mGroup.id)) || "-999".equals(mChannelId)) {
            actionId = "from_recommendation";
        } else if ("-998".equals(mChannelId)) {
            actionId = "from_hot";
        }
        Report.Builder builder = new Report.Builder(1401)
                .page(page)
                .actionId(actionId)
                .channelId(mChannelId)
                .card(0);
        // Group id and fromId are added to the report only when a group is set.
        if (mGroup != null) {
            builder.groupId(mGroup.id);
            builder.groupFromId(mGroup.fromId);
        }
        builder.submit();
        // The context must be an Activity here, or the cast throws.
        SearchChannelActivity.launchSearchActivity((Activity) getContext(), null, "search",
                mChannelId, locString, mSeparatorSymbol, false,
                1, 1);
        ContentValues contentValue = new ContentValues();
        contentValue.put("actionSrc", actionSrc);
        contentValue.put("srcChnId", mChannelId);


        if (mGroup != null) {
            contentValue.put("groupId", mGroup.id);
            contentValue.put("groupFromId", mGroup.fromId);
        }

        // Only the event name and context are passed.
        ReportProxy.logEvent(getContext(), "triggleSearch");
    }

    @Override
    public void setGroupTopbarBgChangeListener(GroupTopbarBgChangeListener listener) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent ev) {
        if (ev instanceof SkinLoaderEvent && !lastIsSpecial) {
            changeSkin();
        } else if (ev instanceof ChangeSelectedChannelEvent && ((ChangeSelectedChannelEvent) ev).isDefaultGroup) {
            ChangeSelectedChannelEvent changeSelectedChannelEvent = (ChangeSelectedChannelEvent) ev;
            Channel selectedChannel = changeSelectedChannelEvent.channel;
            if (Channel.isWinterOlympic(selectedChannel)) {
                lastIsSpecial = true;
                changeBackgroundColor(2131101351);
            } else if (Channel.isWorldCup(selectedChannel)) {
                lastIsSpecial = true;
                changeBackgroundColor(2131101434);
            } else {
                lastIsSpecial = false;
                changeSkin();
            }
        }
    }

    /**
     * Tint the icon with the given color
     *
     * @param resId color resource used as tint
     */
    public void changeBackgroundColor(@ColorRes int resId) {
        mImage.addStableAttrs(512L);
        // Mutating first keeps the tint off other users of this drawable resource.
        Drawable drawable = DrawableCompat.wrap(ResourceUtil.getDrawable(2131233530).mutate());
        DrawableCompat.setTint(drawable, getResources().getColor(resId));
        mImage.setImageDrawable(drawable);
    }

}

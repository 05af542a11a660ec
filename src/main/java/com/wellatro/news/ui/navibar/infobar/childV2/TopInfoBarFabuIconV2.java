/*
 * Shows a single clickable icon in the top info bar. A click submits a report and opens the
 * publish menu anchored to the icon. While attached to a window, the view listens on the default
 * EventBus on the main thread. Skin reloads restore the theme-driven icon source. Channel changes
 * in the default group switch the icon between a tinted drawable for special channels and the
 * themed source. lastIsSpecial links the two paths: while a special channel is shown, skin events
 * are ignored so they cannot overwrite the tint.
 */
package com.wellatro.news.ui.navibar.infobar.childV2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.ui.navibar.homebottom.event.ChangeSelectedChannelEvent;
import com.wellatro.news.ui.publish.NavigatePublishDialogActionHelper;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 顶部信息栏的发布按钮，点击后弹出发布菜单
 */
public class TopInfoBarFabuIconV2 extends YdFrameLayout implements View.OnClickListener {
    public YdImageView mImage;
    /**
     * Written only by the channel-change branch and read only by the skin branch of
     * onEventMainThread.
     */
    public boolean lastIsSpecial = false;//用于标示上一次是否为特殊频道

    public TopInfoBarFabuIconV2(Context context) {
        super(context);
        init();
    }

    public TopInfoBarFabuIconV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopInfoBarFabuIconV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this, so mImage is set and the click listener is installed before
     * the view is used; the icon source is left to the inflated layout until the first event.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(2131560397, this);
        mImage = findViewById(R.id.image);
        setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent ev) {
        // A skin event that arrives while a special channel is selected is dropped; the tint is
        // cleared only when a non-special channel is selected.
        if (ev instanceof SkinLoaderEvent && !lastIsSpecial) {
            changeSkin();
        } else if (ev instanceof ChangeSelectedChannelEvent && ((ChangeSelectedChannelEvent) ev).isDefaultGroup) {
            ChangeSelectedChannelEvent changeSelectedChannelEvent = (ChangeSelectedChannelEvent) ev;
            Channel selectedChannel = changeSelectedChannelEvent.channel;
            // Winter Olympic is tested before World Cup, so a channel matching both gets the first
            // tint.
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

    public final void changeSkin() {
        // Removes the same stable-attribute flag that changeBackgroundColor adds, then points the
        // source back at a theme attribute.
        mImage.clearStableAttrs(512L);
        mImage.setSrcAttr(2130970599);
    }

    /**
     * Tint the icon with the given color
     *
     * @param resId color resource used as tint
     */
    public void changeBackgroundColor(@ColorRes int resId) {
        mImage.addStableAttrs(512L);
        // mutate() gives this drawable its own state, so the tint does not leak to other users of
        // the same drawable resource.
        Drawable drawable = DrawableCompat.wrap(ResourceUtil.getDrawable(2131234045).mutate());
        DrawableCompat.setTint(drawable, getResources().getColor(resId));
        mImage.setImageDrawable(drawable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment, so the icon reacts to events only while it is in a
        // window; events posted while it is detached are missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // The report is submitted before the menu opens, and page 17 is also passed to the menu
        // helper.
        Report.Builder builder = new Report.Builder(801)
                .page(17)
                .actionId("More_Function");
        builder.submit();
        NavigatePublishDialogActionHelper.showMenuWindow(getContext(), mImage, false, 17);
    }
}

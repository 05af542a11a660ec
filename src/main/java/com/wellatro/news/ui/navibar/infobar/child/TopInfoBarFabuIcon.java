/*
 * Shows the top info bar's tappable icon that opens the publish menu, and recolors it as skins and
 * the selected channel change. init inflates the layout, routes clicks to onClick and applies the
 * current skin once. While the view is attached, EventBus delivers skin and channel-selection
 * events to onEventMainThread on the main thread. The lastIsSpecial flag links those two event
 * paths: once a special channel has tinted the icon, skin events leave it alone until a regular
 * channel is selected and changeSkin runs again.
 */
package com.wellatro.news.ui.navibar.infobar.child;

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
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopInfoBarFabuIcon extends YdFrameLayout implements View.OnClickListener {
    public YdImageView mImage;
    /**
     * True while the icon carries a channel-specific tint; it stops skin reloads from overwriting
     * that tint.
     */
    public boolean lastIsSpecial;
    public Channel channel;

    public TopInfoBarFabuIcon(Context context) {
        super(context);
        init();
    }

    public TopInfoBarFabuIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public TopInfoBarFabuIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    /**
     * Called from every constructor; mImage must be assigned before changeSkin runs, because
     * changeSkin dereferences it.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(2131560396, this);
        mImage = (YdImageView) findViewById(R.id.image);
        setOnClickListener(this);
        changeSkin();
    }

    @Override
    public void onClick(View view) {
        // The tap is reported first, then the menu is shown anchored on mImage so it is placed
        // relative to the icon.
        new Report.Builder(801).page(17).actionId("More_Function").submit();
        NavigatePublishDialogActionHelper.showMenuWindow(getContext(), mImage, false, 17);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof SkinLoaderEvent) {
            if (!lastIsSpecial) {
                changeSkin();
            }
        } else if (event instanceof ChangeSelectedChannelEvent) {
            ChangeSelectedChannelEvent changeSelectedChannelEvent = (ChangeSelectedChannelEvent) event;
            // Only selections in the default group touch the channel or the colors; events for
            // other groups are ignored.
            if (changeSelectedChannelEvent.isDefaultGroup) {
                this.channel = changeSelectedChannelEvent.channel;
                // Winter Olympic is checked before World Cup, so a channel that matches both gets
                // the first color.
                if (Channel.isWinterOlympic(channel)) {
                    lastIsSpecial = true;
                    changeBackgroundColor(2131101351);
                } else if (Channel.isWorldCup(channel)) {
                    lastIsSpecial = true;
                    changeBackgroundColor(2131101434);
                } else {
                    lastIsSpecial = false;
                    changeSkin();
                }
            }
        }
    }

    /**
     * Light top-bar backgrounds use a theme attribute as the image source and clear stable
     * attribute bit 512; dark ones set that bit and use a fixed drawable.
     */
    public final void changeSkin() {
        if(SkinLoaderProvider.getInstance().isTopInfoBarLightBackground()){
            mImage.clearStableAttrs(512L);
            mImage.setSrcAttr(2130970598);
        } else {
            mImage.addStableAttrs(512L);
            mImage.setImageDrawable(ResourceUtil.getDrawable(2131234049));
        }
    }

    public void changeBackgroundColor(@ColorRes int gray_winter_olympic) {
        mImage.addStableAttrs(512L);
        // mutate gives this drawable its own state, so tinting it does not recolor other users of
        // the same resource.
        Drawable drawable = DrawableCompat.wrap(ResourceUtil.getDrawable(2131234048).mutate());
        DrawableCompat.setTint(drawable, getResources().getColor(gray_winter_olympic));
        mImage.setImageDrawable(drawable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so a detached icon gets no events and the bus drops its
        // reference on detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();

    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}

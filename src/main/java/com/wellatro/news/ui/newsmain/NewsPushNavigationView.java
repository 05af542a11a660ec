/*
 * Navigation strip with up to four entries for a pushed article that slides almost off-screen and
 * back. init wires clicks, schedules an automatic collapse after 3 seconds and reports an
 * exposure. The timer and the arrow both go through slide, which posts a message to
 * NewsSlideHandler on the main looper. The handler then runs minAnimation (direction 1, collapse)
 * or maxAnimation (direction 2, expand). expend and scrollDirection record the current state, so a
 * repeated request for the same state does nothing. onBind supplies the entry titles and actions,
 * and a tap on an entry either opens a channel or hands the action to TemplateProcessor, then
 * reports the tap.
 */
package com.wellatro.news.ui.newsmain;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ChannelAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.ChannelTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewsPushNavigationView extends YdConstraintLayout implements View.OnClickListener {

    public static String TAG = NewsPushNavigationView.class.getSimpleName();
    public View arrow;
    public TextView[] itemViewList = new TextView[4];
    public View[] itemDividerList = new View[3];
    /**
     * slide compares each request with this value, which holds the direction of the last animation
     * started. It starts at 0, so the first slide(1) or slide(2) is never dropped here.
     */
    public int scrollDirection = 0; //0表示不动，1右边，2左边
    public NewsSlideHandler handler;
    /**
     * True until the first slide call removes the pending automatic collapse. Any later call then
     * skips removeCallbacks.
     */
    public boolean runnableInProcess = true;
    /**
     * The strip starts fully shown, so maxAnimation does nothing until a collapse has run.
     */
    public boolean expend = true;
    public PushMeta pushMeta;
    public String docId;
    public ArrayList<EpidemicPushResponse.ExpNavConfig> navConfigs;

    public NewsPushNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsPushNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only this constructor sets docId before init, so only here does the exposure report in init
     * carry a docId. The other constructors report it as null.
     */
    public NewsPushNavigationView(Context context, String docId) {
        super(context);
        this.docId = docId;
        init();
    }

    public final void init() {
        ViewGroup.inflate(getContext(), R.layout.layout_newsmain_push_navigation, this);
        arrow = findViewById(R.id.navigation_arrow);
        itemViewList[0] = findViewById(R.id.navigation_item_1);
        itemViewList[1] = findViewById(R.id.navigation_item_2);
        itemViewList[2] = findViewById(R.id.navigation_item_3);
        itemViewList[3] = findViewById(R.id.navigation_item_4);
        itemDividerList[0] = findViewById(R.id.navigation_divider_1);
        itemDividerList[1] = findViewById(R.id.navigation_divider_2);
        itemDividerList[2] = findViewById(R.id.navigation_divider_3);
        arrow.setOnClickListener(this);
        for (TextView itemView : itemViewList) {
            itemView.setOnClickListener(this);
        }
        handler = new NewsSlideHandler(Looper.getMainLooper());
        // Unless slide is called sooner, the runnable collapses the strip 3000 ms after it is
        // built.
        handler.postDelayed(runnable, 3000);
        // Falls back to page 0 when the context does not implement ReportPage.
        int pageId = (getContext() instanceof ReportPage) ? ((ReportPage) getContext()).getPageEnumId() : 0;
        new Report.Builder(2501).page(pageId).card(149).docId(docId).submit();
    }

    /**
     * Expects a non-null list. Divider i sits between items i and i+1. Example with 2 configs:
     * items 0 and 1 are shown and items 2 and 3 are hidden. Divider 0 is shown because 0 + 1 < 2,
     * and dividers 1 and 2 are hidden. Configs past the fourth are ignored.
     */
    public void onBind(PushMeta pushMeta, ArrayList<EpidemicPushResponse.ExpNavConfig> nav_config) {
        this.pushMeta = pushMeta;
        this.navConfigs = nav_config;

        for (int i = 0; i < itemViewList.length; i++) {
            if (i < nav_config.size()) {
                itemViewList[i].setVisibility(VISIBLE);
                itemViewList[i].setText(nav_config.get(i).title);
            } else {
                itemViewList[i].setVisibility(GONE);
            }

            if (i < itemDividerList.length && i + 1 < nav_config.size()) {
                itemDividerList[i].setVisibility(VISIBLE);
            } else if (i < itemDividerList.length) {
                itemDividerList[i].setVisibility(GONE);
            }
        }
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            slide(1);
        }
    };

    /**
     * The first call cancels the automatic collapse whatever its direction. The message carries
     * the direction in what and this view in obj, and the handler applies it on the main looper.
     */
    public void slide(int direction) {
        if (runnableInProcess) {
            handler.removeCallbacks(runnable);
            runnableInProcess = false;
        }
        if (direction == scrollDirection) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = direction;
        message.obj = this;
        handler.sendMessage(message);
    }

    public void maxAnimation() {
        if (expend) {
            return;
        }
        expend = true;
        scrollDirection = 2;
        // Animates from the collapsed offset back to 0. The collapsed offset is the view width
        // minus 33 dp in pixels. For example, if 33 dp gives 99 px on a 300 px-wide strip, it
        // moves from 201 to 0 in 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, getWidth() - DensityUtil.dp2px(33), 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The arrow is hidden as soon as expanding starts. During collapse it appears only
                // at the end, so it shows only on the parked strip.
                arrow.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    public void minAnimation() {
        if (!expend) {
            return;
        }
        expend = false;
        scrollDirection = 1;
        // Leaves a 33 dp slice on screen where the arrow becomes visible, and tapping that arrow
        // calls slide(2).
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0, getWidth() - DensityUtil.dp2px(33));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                arrow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_item_1:
                itemClick(0);
                break;
            case R.id.navigation_item_2:
                itemClick(1);
                break;
            case R.id.navigation_item_3:
                itemClick(2);
                break;
            case R.id.navigation_item_4:
                itemClick(3);
                break;
            case R.id.navigation_arrow:
                slide(2);
                break;
        }
    }

    /**
     * An entry with an empty action does nothing and is not reported. actionParams is parsed as
     * JSON, and a parse or processing exception is logged and also skips the report, because the
     * report is inside the try.
     */
    public final void itemClick(int position) {
        if (position > navConfigs.size()) {
            return;
        }

        if (!TextUtils.isEmpty(navConfigs.get(position).action)) {
            try {
                JSONObject object = new JSONObject(navConfigs.get(position).actionParams);
                // A "channel" action switches to a channel in the home activity only when the
                // context is an Activity; otherwise it is handed to TemplateProcessor like any
                // other action.
                if (TextUtils.equals("channel", navConfigs.get(position).action) && (getContext() instanceof Activity)) {
                    ChannelAction.Data data = new ChannelTemplateParser(object).parse();
                    NavibarHomeActivity.launchToGroup((Activity) getContext(), "g181", data.fromId, false, true, true);
                } else {
                    // The action name chooses the processor. pushMeta from onBind becomes the
                    // refresh data, so onBind must have run before an entry is tapped.
                    new TemplateProcessor()
                            .actionProcessor(navConfigs.get(position).action)
                            .dataParser(null, object)
                            .updateContext(getContext())
                            .updateRefreshData(RefreshData.fromPushData(pushMeta))
                            .processAction();
                }
                int pageId = (getContext() instanceof ReportPage) ? ((ReportPage) getContext()).getPageEnumId() : 0;
                // The report carries the entry title and the push id from pushMeta.
                new Report.Builder(2502).page(pageId).card(149).docId(docId).extraParams("name", navConfigs.get(position).title)
                        .extraParams("PID", pushMeta.pid).submit();
            } catch (Exception e) {
                LogUtils.e(TAG, "processActionError:" + e.getMessage());
            }
        }

    }

    /**
     * Takes the view from msg.obj rather than holding it in a field. what 1 collapses and what 2
     * expands, and messages whose obj is not this view type are ignored.
     */
    public static class NewsSlideHandler extends Handler {
        public NewsSlideHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj instanceof NewsPushNavigationView) {
                NewsPushNavigationView view = (NewsPushNavigationView) msg.obj;
                if (msg.what == 1) {
                    view.minAnimation();
                } else if (msg.what == 2) {
                    view.maxAnimation();
                }
            }
        }
    }
}

/*
 * Detail-page card that binds a card's insight theme into NewsDetailInsightInfoView and wires its
 * subscribe button. A tap sends a subscribe request for the theme id and drives the button through
 * start, success or fail. On success it hides the button, shows a toast and posts an
 * InsightSubscribeEvent on the default EventBus.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.service.InsightChannelManager;
import com.wellatro.news.ui.newsmain.NewsDetailInsightInfoView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

public class InsightSubscribeCard extends RecyclerView.ViewHolder {

    public NewsDetailInsightInfoView insightInfoView;

    public InsightSubscribeCard(View itemView) {
        super(itemView);
        insightInfoView = itemView.findViewById(R.id.insight_info_view);
    }

    /**
     * A null card leaves the view untouched. Otherwise each bind replaces the subscribe listener,
     * so a tap always acts on the most recently bound card.
     */
    public void onBind(Card card) {
        if (card != null) {
            insightInfoView.onBind(card);
            insightInfoView.setSubscribeListener(new NewsDetailInsightInfoView.SubscribeListener() {
                @Override
                public void onClickSubscribe() {
                    // Without a theme bean or with an empty theme id, the tap does nothing.
                    if (card.insightThemeBean != null && !TextUtils.isEmpty(card.insightThemeBean.getThemeId())) {
                        // Requests the subscription for this theme id with the arguments 1 and
                        // detail_page and handles the result in the wrapper below.
                        InsightChannelManager.INSTANCE.getSubscribe(
                                card.insightThemeBean.getThemeId(), 1, "detail_page")
                                .subscribe(new ApiListenerWrapper<Boolean>() {
                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        // Puts the button into its in-progress state as the
                                        // request starts.
                                        insightInfoView.getSubscribeButton().start();
                                    }

                                    @Override
                                    public void onSuccess(Boolean success) {
                                        // Only a true result updates the UI and posts the event. A
                                        // false result triggers no button change, toast or event.
                                        if (success) {
                                            insightInfoView.getSubscribeButton().success();
                                            // After the success state the button is made
                                            // INVISIBLE, so it keeps its space in the layout.
                                            insightInfoView.getSubscribeButton().setVisibility(View.INVISIBLE);
                                            CustomizedToastUtil.showPromptWithoutImage(
                                                    ResourceUtil.getString(R.string.subscribe_insight_success));
                                            // The theme id must be numeric here, because
                                            // Integer.parseInt throws on any other text.
                                            EventBus.getDefault().post(
                                                    new InsightSubscribeEvent(1, Integer.parseInt(card.insightThemeBean.getThemeId())));
                                        }
                                    }

                                    @Override
                                    public void onFail(Throwable e) {
                                        // A fixed fallback text is shown when the error is null or
                                        // has an empty message. Otherwise the error's own message
                                        // is shown.
                                        String msg = "操作失败";
                                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                            msg = e.getMessage();
                                        }
                                        insightInfoView.getSubscribeButton().fail();
                                        CustomizedToastUtil.showPromptWithoutImage(msg);
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Only delegates to the wrapper. The button is not reset
                                        // here.
                                        super.onFinish();
                                    }
                                });
                    }
                }
            });
        }
    }
}

/*
 * Routes taps on reward nodes and on the floating reward view to a server action request, then
 * turns the response into a dialog, a web page or a prompt. One shared instance remembers the last
 * tapped node, the source, the first-status flag and an amount, which other code reads through the
 * getters. receiveAward drops the tap if the node is null, the tap is too fast or the user is a
 * guest; otherwise it subscribes the observer from getObserver. That observer shows a loading
 * dialog until the request finishes and chooses the UI from the response type.
 */
package com.wellatro.news.ui.lovereward.util;

import android.content.Context;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.apidatasource.api.lovereward.response.TacitActionResponse;
import com.wellatro.apidatasource.api.lovereward.response.TacitNode;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.lovereward.datasource.TacitNodeOperator;
import com.wellatro.news.ui.lovereward.rewarddialog.LoveRewardLoginDialog;
import com.wellatro.news.ui.lovereward.rewarddialog.LoveRewardQuestionsListDialog;
import com.wellatro.news.ui.lovereward.rewarddialog.LoveRewardSecondLevelGetCashDialog;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;

/**
 * 大爱加钱管理类
 */
public class LoveRewardActionManager {
    /**
     * Volatile so that the double-checked lazy creation in getInstance gives other threads a fully
     * built object.
     */
    public static volatile LoveRewardActionManager instance;
    /**
     * Holds the last node passed to receiveAward or built by initTacitNode; the response observer
     * reads its first-status flag and getCurrentTacitNodeId reads its order.
     */
    public TacitNode currentTacitNode;
    public int source;
    public boolean isFirstStatus;
    public float amount;

    public static LoveRewardActionManager getInstance() {
        if (null == instance) {
            synchronized (LoveRewardActionManager.class) {
                if (null == instance) {
                    instance = new LoveRewardActionManager();
                }
            }
        }
        return instance;
    }


    /**
     * Overload for callers that only have an order and a status: it records the source and first
     * status, builds a node through initTacitNode (which also makes it current) and hands it to
     * receiveAward.
     */
    public void onTacitNodeClick(Context context, int order, int status, int source, boolean isFirstStatus) {
        this.source = source;
        this.isFirstStatus = isFirstStatus;
        receiveAward(context, initTacitNode(order, status, isFirstStatus), source);
    }


    /**
     * 小福字节点点击事件
     */
    public void onTacitNodeClick(final Context context, TacitNode node, final int source) {
        // The node counts as first status while its tacit value is below the configured
        // first-status maximum, e.g. a maximum of 100 with nodeTacit 80 gives true, while
        // nodeTacit 100 gives false.
        node.setFirstStatus(LoveActivityInfoUtil.getFirstStatusMaxTacit() > node.nodeTacit);
        receiveAward(context, node, source);
    }

    /**
     * 发红包浮窗点击
     */
    public void onFloatingViewClick(Context context, int source) {
        // Leaves currentTacitNode unchanged, so a type 2 response from this path uses whichever
        // node was stored last.
        TacitNodeOperator.getInstance().getRewardAction(source).subscribe(getObserver(context));
    }

    public void receiveAward(Context context, TacitNode node, int source) {
        // A null node or a second tap within 200 ms is dropped before any state changes.
        if ((null == node) || TimeUtil.isFastClick(200)) {
            return;
        }

        this.currentTacitNode = node;
        this.source = source;

        // Guests get the login dialog with no response data, and no request is sent.
        if (ApiServiceManager.get(AccountApiService.class).getAccount().isGuestAccount()) {
            // 游客：弹框登录引导
            new LoveRewardLoginDialog(context, null).show();
            return;
        }
        // 登陆账号：弹福字或者其他活动引导弹框
        TacitNodeOperator.getInstance().getTacitNodeAction(node.status, node.order, source).subscribe(getObserver(context));
    }

    public final TacitNode initTacitNode(int order, int status, boolean isFirstStatus) {
        TacitNode node = new TacitNode();
        node.order = order;
        node.status = status;
        node.setFirstStatus(isFirstStatus);
        this.currentTacitNode = node;
        return node;
    }

    public final ApiListenerWrapper<TacitActionResponse> getObserver(final Context context) {
        // The loading dialog appears as soon as the observer is built, before the caller
        // subscribes, and only onFinish dismisses it.
        final YdLoadingDialog dialog = new YdLoadingDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setText("数据加载中...");
        if (!dialog.isShowing()) {
            dialog.show();
        }

        return new ApiListenerWrapper<TacitActionResponse>() {

            @Override
            public void onSuccess(final TacitActionResponse res) {
                if (res == null) {
                    CustomizedToastUtil.showPrompt("获取失败，请重试", false);
                    return;
                }

                // Type 0 opens the response url, 1 shows the question list, 2 chooses the login or
                // cash dialog by the current node's first status, and 3 and 4 share one
                // finished-for-today prompt; any other value does nothing.
                switch (res.type) {
                    case 0:
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).url(res.url));
                        break;
                    case 2:
                        // Without a current node, a type 2 response shows nothing.
                        if (null != currentTacitNode) {
                            if (currentTacitNode.isFirstStatus()) {
                                //第一阶段，显示登录弹框引导
                                new LoveRewardLoginDialog(context, res).show();
                            } else {
                                // 第二阶段，显示提现引导
                                new LoveRewardSecondLevelGetCashDialog(context, res).show();
                            }
                        }
                        break;
                    case 1:
                        new LoveRewardQuestionsListDialog(context, res).show();
                        break;
                    case 3:
                        // fall to the next case
                    case 4:
                        CustomizedToastUtil.showPrompt("今天的默契度任务已全部完成，明天再约哦~", false);
                        break;
                    default:
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // The end-of-activity error gets its own message; any other failure falls back to
                // the generic retry prompt.
                if (!getInstance().showExceptionTips(true, e)) {
                    CustomizedToastUtil.showPrompt("获取失败，请重试", false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialog.dismiss();
            }
        };
    }

    public int getCurrentTacitNodeId() {
        // Returns 0 while no node has been stored.
        return currentTacitNode == null ? 0 : currentTacitNode.order;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public boolean isFirstStatus() {
        return isFirstStatus;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * Returns true only for an ApiException with error code 1504, after showing the
     * end-of-activity message either as a customized prompt or as a short toast; for anything
     * else, including null, it shows nothing and returns false.
     */
    public boolean showExceptionTips(boolean isCustomizedToast, Throwable e) {
        if (null != e && e instanceof ApiException
                && ((ApiException) e).errorCode == 1504) {
            if (isCustomizedToast) {
                CustomizedToastUtil.showPrompt("感谢您的陪伴，活动已结束", false);
            } else {
                ToastUtils.showShort("感谢您的陪伴，活动已结束");
            }
            return true;
        }

        return false;
    }
}

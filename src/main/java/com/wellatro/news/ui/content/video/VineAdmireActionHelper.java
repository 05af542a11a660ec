/*
 * Runs admire and dislike through the base helper only when the network is up; with no network the
 * call is dropped and a network-error toast is shown instead. The constructor builds and installs
 * a UGC helper and a we-media helper for the given context, and the base class uses them.
 */
package com.wellatro.news.ui.content.video;

import com.wellatro.news.ui.content.R;

import android.content.Context;

import com.wellatro.news.ui.newslist.data.IAdmirable;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.AdmireActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.UGCActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.WeMediaActionHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;

public class VineAdmireActionHelper extends AdmireActionHelper {

    public VineAdmireActionHelper(Context context) {
        UGCActionHelper ugcActionHelper = new UGCActionHelper(context);
        setUgcActionHelper(ugcActionHelper);
        WeMediaActionHelper weMediaActionHelper = new WeMediaActionHelper(context);
        setWeMediaActionHelper(weMediaActionHelper);
    }

    @Override
    public void admire(IAdmirable card, IAdmireActionHelper.IUiCallback uiCallback) {
        // The base handler and the UI callback are never called here, so the UI gets no callback
        // when the network is down.
        if (netBroken()) {
            return; //Sorry,net work exception
        }
        super.admire(card, uiCallback);
    }

    @Override
    public void dislike(IAdmirable card, IAdmireActionHelper.IUiCallback uiCallback) {
        if (netBroken()) {
            return; //Sorry,net work exception
        }
        super.dislike(card, uiCallback);
    }

    /**
     * Has a side effect: a true result also shows the error toast, so it prompts the user on every
     * blocked action.
     */
    public final boolean netBroken() {
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.news_network_error), false);
            return true;
        }
        return false;
    }
}

/*
 * Sends admire-related actions for an IAdmirable card (open source, query status, admire, dislike)
 * to one of two injected delegates. chooseActionHelper picks the delegate from which interface the
 * card implements and which of its data is present. When no delegate matches, each action returns
 * at once without touching the callback.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.admire;

import com.wellatro.news.ui.newslist.data.IAdmirable;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;

public class AdmireActionHelper implements IAdmireActionHelper<IAdmirable> {

    /**
     * Set through setUgcActionHelper; while it is null, cards with ugc info fall through to the
     * we-media check.
     */
    public IAdmireActionHelper<IUgcInfo> ugcActionHelper;

    public IAdmireActionHelper<IWeMediaInfo> weMediaActionHelper;


    public void setUgcActionHelper(IAdmireActionHelper<IUgcInfo> ugcActionHelper) {
        this.ugcActionHelper = ugcActionHelper;
    }

    public void setWeMediaActionHelper(IAdmireActionHelper<IWeMediaInfo> weMediaActionHelper) {
        this.weMediaActionHelper = weMediaActionHelper;
    }


    /**
     * The ugc delegate wins whenever both apply. A card implementing both interfaces with ugc info
     * set goes to ugcActionHelper; with ugc info null but a we-media channel set it goes to
     * weMediaActionHelper; with neither set, or the matching delegate unset, the result is null.
     */
    public IAdmireActionHelper chooseActionHelper(IAdmirable card) {
        if (card instanceof IUgcInfo) {
            if (((IUgcInfo) card).getUgcInfo() != null && ugcActionHelper != null) {
                return ugcActionHelper;
            }
        }

        if (card instanceof IWeMediaInfo) {
            if (((IWeMediaInfo) card).getWeMediaChannel() != null && weMediaActionHelper != null) {
                return weMediaActionHelper;
            }
        }
        return null;
    }

    @Override
    public void launchSource(IAdmirable card, IUiCallback callback) {
        if (chooseActionHelper(card) == null) {
            return;
        }
        // The raw return type lets the IAdmirable card be passed to a delegate typed for IUgcInfo
        // or IWeMediaInfo; the instanceof checks in chooseActionHelper make sure the card has that
        // type.
        chooseActionHelper(card).launchSource(card, callback);
    }

    @Override
    public void requestStatus(IAdmirable card, IUiCallback callback) {
        if (chooseActionHelper(card) == null) {
            return;
        }
        chooseActionHelper(card).requestStatus(card, callback);
    }

    @Override
    public void admire(IAdmirable card, IUiCallback callback) {
        if (chooseActionHelper(card) == null) {
            return;
        }
        chooseActionHelper(card).admire(card, callback);
    }

    @Override
    public void dislike(IAdmirable card, IUiCallback callback) {
        if (chooseActionHelper(card) == null) {
            return;
        }
        chooseActionHelper(card).dislike(card, callback);
    }
}

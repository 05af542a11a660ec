/*
 * Share sheet for images: it narrows the parent's share targets to five messaging targets, appends
 * a save option, and logs an event after a share whose destination is set.
 */
package com.wellatro.news.ui.share2;

import android.text.TextUtils;

import com.wellatro.report.ReportProxy;
import com.wellatro.share2.business.ShareItem;

import java.util.Iterator;
import java.util.List;

public class ImageShareFragment extends ShareFragment {

    public static ImageShareFragment newInstance(ArgumentBuilder argument) {
        ImageShareFragment fragment = new ImageShareFragment();
        if (argument != null) {
            fragment.setArguments(argument.build());
        }
        return fragment;
    }

    @Override
    public List<ShareItem> genShareItems() {
        // Items are removed through the iterator, so the parent's list must be mutable. Kept
        // targets stay in the parent's order, and SAVE always comes last.
        final List<ShareItem> shareItems = super.genShareItems();
        Iterator<ShareItem> shareItemIterator = shareItems.iterator();
        while (shareItemIterator.hasNext()) {
            ShareItem shareItem = shareItemIterator.next();
            if (!(shareItem == ShareItem.MOMENTS
                    || shareItem == ShareItem.QQ
                    || shareItem == ShareItem.QQ_ZONE
                    || shareItem == ShareItem.WECHAT
                    || shareItem == ShareItem.DINGDING)) {
                shareItemIterator.remove();
            }
        }
        shareItems.add(ShareItem.SAVE);
        return shareItems;
    }

    @Override
    public void share(ShareItem shareAppOptionItem) {
        super.share(shareAppOptionItem);
        // destination, a field of the parent, is read only after super.share has run.
        if (!TextUtils.isEmpty(destination)) {
            ReportProxy.logEvent(getActivity(), "sharePickWord");
        }
    }
}

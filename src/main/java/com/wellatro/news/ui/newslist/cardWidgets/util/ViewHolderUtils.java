/*
 * Opens a local-doc card in the installed com.wellatro.local app, limited by a pop count stored in
 * GlobalConfig.
 */
package com.wellatro.news.ui.newslist.cardWidgets.util;

import android.text.TextUtils;

import com.wellatro.localapp.LocalAppManager;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.experiment.DaoliuDialogShowExperiment;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.YdUtil;

public class ViewHolderUtils {


    /**
     * Returns true only after opening: the card must be a local doc, the experiment must disallow
     * its dialog, the package must be installed, and the pop count must be below the maximum.
     * Every other case returns false with no side effect.
     */
    public static boolean launchDaoliuLocalApp(Card card) {

        if (card.isLocalDoc && !ExperimentManager.getInstance().getExperiment(DaoliuDialogShowExperiment.class).canShowDialog()) {
            if (ScanAppUtil.isPackageInstalled("com.wellatro.local")) {
                // With a maximum of 3 and a stored count of 3, nothing opens; the count rises only
                // after a successful open, so three opens reach the cap.
                if (GlobalConfig.getInstance().getLocalDaoliuPopNum() >= LocalAppManager.getInstance().getMaxPopNum()) {
                    return false;
                }
                YdUtil.setCopyText("");//清空剪贴板
                String docId = card.docid;
                // Falls back to card.id when docid is empty.
                if (TextUtils.isEmpty(docId))
                    docId = card.id;
                SchemeUtil.openLocalDoc(ContextUtil.getApplicationContext(), docId);
                GlobalConfig.getInstance().increaseLocalDaoliuPopNum();
                return true;
            }
        }
        return false;
    }

}

/*
 * Holds the quick news tag bean that is currently selected, in one process-wide instance, and
 * supplies a from-id derived from it, with a fixed fallback id when none is set.
 */
package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

public class QuickNewsTagBeanManager implements Serializable {

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built instance.
     */
    private static volatile QuickNewsTagBeanManager instance;
    private KuaixunTagBean currentQuickNewsTagBean;

    /**
     * Double-checked locking: only the first caller, or callers racing with it, take the lock, and
     * the second check inside it stops two instances from being created.
     */
    public static QuickNewsTagBeanManager getInstance() {
        if (instance == null) {
            synchronized (QuickNewsTagBeanManager.class) {
                if (instance == null) {
                    instance = new QuickNewsTagBeanManager();
                }
            }
        }
        return instance;
    }

    public KuaixunTagBean getCurrentQuickNewsTagBean() {
        return currentQuickNewsTagBean;
    }

    public void setCurrentQuickNewsTagBean(KuaixunTagBean currentQuickNewsTagBean) {
        this.currentQuickNewsTagBean = currentQuickNewsTagBean;
    }

    /**
     * Returns the selected bean's from-id, or the fixed default id when no bean has been set.
     */
    public String getCurrentFromId(){
            if (currentQuickNewsTagBean != null) {
                return currentQuickNewsTagBean.getFromid();
            }
        return "t2433472";
    }
}

/*
 * Gson target for the "result" object of the lock-screen list reply. It carries the LockScreenBean
 * list under push_list and two integers under show_nums and show_interval. It is Serializable and
 * extends BaseBean. When a key is absent, and in the default instance the operator returns, the
 * list stays null and the integers stay 0.
 */
package com.wellatro.news.lockscreen.response;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;
import java.util.List;

public class LockScreenResponse extends BaseBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("push_list")
    private List<LockScreenBean> lockScreenBeanList;
    @SerializedName("show_nums")
    private int showNumbers;
    @SerializedName("show_interval")
    private int showInterval;

    public List<LockScreenBean> getLockScreenBeanList() {
        return lockScreenBeanList;
    }

    public void setLockScreenBeanList(List<LockScreenBean> lockScreenBeanList) {
        this.lockScreenBeanList = lockScreenBeanList;
    }

    public int getShowNumbers() {
        return showNumbers;
    }

    public void setShowNumbers(int showNumbers) {
        this.showNumbers = showNumbers;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }
}

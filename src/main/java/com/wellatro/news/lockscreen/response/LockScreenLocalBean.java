/*
 * Gson-mapped record of lock-screen display state, with each field bound to a JSON key by
 * SerializedName. Because Gson reads the fields directly, accessor names such as setConsumption
 * have no effect on the JSON. Besides plain getters and setters, addShowTimes raises
 * lockScreenHasTimes by one, and isComplete compares lockScreenTimes against that count.
 */
package com.wellatro.news.lockscreen.response;

import com.google.gson.annotations.SerializedName;

public class LockScreenLocalBean {
    @SerializedName("lockScreenDay")
    private String lockScreenDay;
    @SerializedName("lockScreenHourTime")
    private long lockScreenHourTime;
    @SerializedName("lockScreenHasTimes")
    private int lockScreenHasTimes;
    @SerializedName("lockScreenTime")
    private long lockScreenTime;
    @SerializedName("isConsumption")
    private boolean isConsumption;
    @SerializedName("isShow")
    private boolean isShow;
    @SerializedName("lockScreenId")
    private String lockScreenId;
    /**
     * Uses the same JSON key, show_interval, as showInterval in LockScreenResponse.
     */
    @SerializedName("show_interval")
    private int showInterval;
    @SerializedName("lockScreenTimes")
    private int lockScreenTimes;

    public String getLockScreenDay() {
        return lockScreenDay;
    }

    public void setLockScreenDay(String lockScreenDay) {
        this.lockScreenDay = lockScreenDay;
    }

    public long getLockScreenHourTime() {
        return lockScreenHourTime;
    }

    public void setLockScreenHourTime(long lockScreenHourTime) {
        this.lockScreenHourTime = lockScreenHourTime;
    }

    public int getLockScreenHasTimes() {
        return lockScreenHasTimes;
    }

    public void setLockScreenHasTimes(int lockScreenHasTimes) {
        this.lockScreenHasTimes = lockScreenHasTimes;
    }

    public long getLockScreenTime() {
        return lockScreenTime;
    }

    public void setLockScreenTime(long lockScreenTime) {
        this.lockScreenTime = lockScreenTime;
    }

    public String getLockScreenId() {
        return lockScreenId;
    }

    public void setLockScreenId(String lockScreenId) {
        this.lockScreenId = lockScreenId;
    }

    public boolean isConsumption() {
        return isConsumption;
    }

    public void setConsumption(boolean consumption) {
        isConsumption = consumption;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public int getLockScreenTimes() {
        return lockScreenTimes;
    }

    public void setLockScreenTimes(int lockScreenTimes) {
        this.lockScreenTimes = lockScreenTimes;
    }

    /**
     * Returns true only when lockScreenTimes is strictly below lockScreenHasTimes. With
     * lockScreenTimes = 3 and lockScreenHasTimes = 3 it is false. After one addShowTimes the count
     * becomes 4, and it returns true.
     */
    public boolean isComplete() {
        return lockScreenTimes < lockScreenHasTimes;
    }

    /**
     * Adds one with no upper bound and no check against lockScreenTimes.
     */
    public void addShowTimes() {
        lockScreenHasTimes++;
    }
}

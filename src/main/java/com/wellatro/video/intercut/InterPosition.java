/*
 * Mutable IInterPosition holding a type code, a time and an expiry flag. getTime reports the
 * stored time only when the type is 1, and setExpire sets the expiry flag to true.
 */
package com.wellatro.video.intercut;

/**
 * VideoPosition
 */
public class InterPosition implements IInterPosition {

    @InterCutType
    public int type;
    public long time;
    public boolean isExpire;

    /**
     * Type starts at -3, the same value VideoStackManager.beenInterPosition returns when no
     * expired position is on top.
     */
    public InterPosition() {
        type = -3;
    }

    @Override
    public void setType(@InterCutType int type) {
        this.type = type;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public long getTime() {
        // only type 1 carries a real time; otherwise the type itself is returned
        return type == 1 ? time : type;
    }

    @Override
    public void setExpire() {
        isExpire = true;
    }

    @Override
    public boolean isExpire() {
        return isExpire;
    }
}

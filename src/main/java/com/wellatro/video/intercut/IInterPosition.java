package com.wellatro.video.intercut;

/**
 * Where an inserted video plays within the main one: at the start (-1), at the end (-2) or at a
 * time (1). Once played, a position is marked expired.
 */
public interface IInterPosition {
    void setType(@InterCutType int type);

    void setTime(long time);

    @InterCutType
    int getType();

    long getTime();

    void setExpire();

    boolean isExpire();
}

/*
 * Do-nothing IInterPosition shared as one lazily created instance: setters discard their values,
 * getters return zero, and isExpire is always true. With VideoStackManager.beenInterPosition, a
 * top entry holding this object yields type 0 rather than -3.
 */
package com.wellatro.video.intercut;

/**
 * NullInterPosition
 */

public final class NullInterPosition implements IInterPosition {
    public static volatile NullInterPosition instance;

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still create only
     * one instance.
     */
    public static NullInterPosition getInstance() {
        if (instance == null) {
            synchronized (NullInterPosition.class) {
                if (instance == null) {
                    instance = new NullInterPosition();
                }
            }
        }
        return instance;
    }
    @Override
    public void setType(int type) {

    }

    @Override
    public void setTime(long time) {

    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public long getTime() {
        return 0;
    }

    @Override
    public void setExpire() {

    }

    @Override
    public boolean isExpire() {
        return true;
    }
}

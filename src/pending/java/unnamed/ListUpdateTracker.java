/*
 * Forwards reference-count changes to a shared counter and consumes its pending updates one at a
 * time.
 */
package unnamed;

public class ListUpdateTracker implements ReferenceCounted {
    public ReferenceCounter mReferenceCount;
    public boolean unknownItemChanged;

    @Override
    public void decreaseRefCount() {
        mReferenceCount.decreaseRefCount();
    }

    @Override
    public void increaseRefCount() {
        mReferenceCount.increaseRefCount();
    }

    public boolean isListUpdated() {
        if (mReferenceCount == null) {
            return false;
        }
        // With a count of 2, calls return true, true, then false.
        if (mReferenceCount.updateCount.getAndDecrement() > 0) {
            return true;
        }
        // The failed decrement left the count below zero, so it is reset to 0.
        mReferenceCount.updateCount.set(0);
        return false;
    }

    public void updateConsumedCount() {
        if (mReferenceCount == null) {
            return;
        }
        mReferenceCount.updateConsumedCount();
    }
}

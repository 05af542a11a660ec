/*
 * Hands out items by integer type and caps the number ever constructed at maxNum. obtain tries a
 * reusable item still in active, then takes a recycled item of that type, and only then constructs
 * a new one. release moves an item from active to recycle and calls the listener once active is
 * empty. obtain never adds to active, so callers register items with addActive themselves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemPool {

    public interface PoolListener {
        void onEmpty();
    }

    public final List<PoolItem> active;
    public final List<PoolItem> recycle;
    /**
     * Counts constructions only; release and takeRecycled never lower it, so at most maxNum items
     * are created over the pool's life.
     */
    public int createdNum;
    public final int maxNum;
    public final int itemW;

    public PoolListener listener;

    public ItemPool(int maxNum, int itemW) {
        this.maxNum = maxNum;
        this.itemW = itemW;
        this.active = new ArrayList<>(maxNum);
        this.recycle = new ArrayList<>(maxNum);
    }

    public void addActive(PoolItem item) {
        active.add(item);
    }

    public List<PoolItem> getActiveItems() {
        return active;
    }

    /**
     * Scans newest first and leaves the match in active, so one item can be handed out again while
     * canReuse holds.
     */
    public final PoolItem findActive(int type) {
        for (int i = active.size() - 1; i >= 0; i--) {
            PoolItem item = active.get(i);
            if (type == item.getType() && item.canReuse()) {
                return item;
            }
        }
        return null;
    }

    public boolean hasActiveItems() {
        return !active.isEmpty();
    }

    public PoolItem obtain(int type) {
        PoolItem findItem = findActive(type);
        if (findItem != null) {
            return findItem;
        }
        findItem = takeRecycled(type);
        // Returns null when nothing matches and the cap is reached; with maxNum 3 and three items
        // already created, a new type gets null.
        if (findItem == null && createdNum < maxNum) {
            createdNum++;
            if (type == 1) {
                findItem = new ParticleGenerator(itemW, 400L);
            } else {
                findItem = new DefaultPoolItem(400L);
            }
        }
        return findItem;
    }

    public void release(PoolItem item) {
        active.remove(item);
        recycle.add(item);
        // A listener must be set before any release; it fires after each release that leaves
        // active empty.
        if (!hasActiveItems()) listener.onEmpty();
    }

    public void releaseAll() {
        // Walks backwards because release removes from active; onEmpty fires during the last
        // release, before that item's reset runs.
        for (int i = active.size() - 1; i >= 0; i--) {
            PoolItem item = active.get(i);
            release(item);
            item.reset();
        }
    }

    public final PoolItem takeRecycled(int type) {
        for (int i = recycle.size() - 1; i >= 0; i--) {
            if (type == recycle.get(i).getType()) return recycle.remove(i);
        }
        return null;
    }

    public void setListener(PoolListener listener) {
        this.listener = listener;
    }
}

/*
 * Keeps one OfflineProgressCalculator per item id, grouped by a group key. fromMap builds it once,
 * and setters then look up the group and then the item and write straight into that calculator's
 * fields. A missing group or item raises a NullPointerException that is caught and printed, so the
 * call changes nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ItemStateTracker {

    public volatile Map<String, HashMap<String, OfflineProgressCalculator>> states;

    /**
     * Every item gets its own calculator with the same deletePercentage flag. An id repeated
     * within a group keeps only the last calculator created for it.
     */
    public static ItemStateTracker fromMap(LinkedHashMap<String, ArrayList<String>> itemIds, boolean deletePercentage) {
        ItemStateTracker tracker = new ItemStateTracker();
        tracker.states = new HashMap<>();
        for (String group : itemIds.keySet()) {
            HashMap<String, OfflineProgressCalculator> groupStates = new HashMap<>();
            for (String id : itemIds.get(group)) {
                groupStates.put(id, new OfflineProgressCalculator(deletePercentage));
            }
            tracker.states.put(group, groupStates);
        }
        return tracker;
    }

    public void markSelected(String group, String itemId) {
        try {
            states.get(group).get(itemId).finished = true;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void markVisible(String group, String itemId) {
        try {
            states.get(group).get(itemId).started = true;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setPosition(String group, String itemId, int position) {
        try {
            states.get(group).get(itemId).notDownloaded = position;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setIndex(String group, String itemId, int index) {
        try {
            // total and notDownloaded both receive the same index, so setPosition can later move
            // notDownloaded away from total.
            states.get(group).get(itemId).total = index;
            states.get(group).get(itemId).notDownloaded = index;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Collects trim-path operations and applies each one to a Path in reverse order of addition.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathOperationList {
    public List<TrimPathContent> mItems = new ArrayList<>();

    public void addItem(TrimPathContent pathOperation) {
        mItems.add(pathOperation);
    }

    public void applyTo(Path path) {
        // The last added runs first: items [a, b] apply b, then a.
        for (int i = (mItems.size()-1); i >=0; i--) {
            TrimPathContent pathOperation = mItems.get(i);
            PathUtils.applyTrimPath(path, pathOperation);
        }
    }
}

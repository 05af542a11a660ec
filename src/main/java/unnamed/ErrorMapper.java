/*
 * Maps an error of type T to an integer paired with a string.
 */
package unnamed;

import android.util.Pair;

public interface ErrorMapper<T extends Throwable> {

    Pair<Integer, String> mapError(T error);
}

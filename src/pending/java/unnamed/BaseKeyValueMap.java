/*
 * Declares no members of its own; it only subclasses AbstractKeyValueMap under the nullness and
 * GWT-compatibility annotations.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class BaseKeyValueMap<K, V> extends AbstractKeyValueMap<K, V> {

}

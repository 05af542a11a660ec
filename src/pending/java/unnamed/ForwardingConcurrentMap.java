/*
 * Base for ConcurrentMap decorators. Each ConcurrentMap operation passes straight to the map
 * returned by delegate(), so subclasses supply delegate and override only the calls they want to
 * change. delegate is narrowed to ConcurrentMap so these conditional operations keep whatever
 * atomicity the delegate provides.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class ForwardingConcurrentMap<K, V> extends ForwardingMap<K, V> implements ConcurrentMap<K, V> {

  @Override
  public abstract ConcurrentMap<K, V> delegate();

  @Override
  @CheckForNull
  @CanIgnoreReturnValue
  public V putIfAbsent(K key, V value) {
    return delegate().putIfAbsent(key, value);
  }

  @Override
  @CanIgnoreReturnValue
  public boolean remove(@CheckForNull Object key, @CheckForNull Object value) {
    return delegate().remove(key, value);
  }

  @Override
  @CheckForNull
  @CanIgnoreReturnValue
  public V replace(K key, V value) {
    return delegate().replace(key, value);
  }

  @Override
  @CanIgnoreReturnValue
  public boolean replace(K key, V oldValue, V newValue) {
    return delegate().replace(key, oldValue, newValue);
  }
}

package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ParametricNullness;

import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * A Map.Entry which forwards all its method calls to another map entry.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class ForwardingMapEntry<K, V> extends ForwardingObject implements Map.Entry<K, V> {

  /** The delegate. */
  public abstract Map.Entry<K, V> a_6();

  @Override
  @ParametricNullness
  public K getKey() {
    return a_6().getKey();
  }

  @Override
  @ParametricNullness
  public V getValue() {
    return a_6().getValue();
  }

  @Override
  @ParametricNullness
  public V setValue(@ParametricNullness V value) {
    return a_6().setValue(value);
  }

  @Override
  public boolean equals(@CheckForNull Object object) {
    // equals and hashCode follow the delegate, so they stay consistent with each other.
    return a_6().equals(object);
  }

  @Override
  public int hashCode() {
    return a_6().hashCode();
  }

  /**
   * A definition of {@link #equals(Object)} that compares the key and value of this entry with
   * those of another map entry.
   */
  public boolean standardEquals(@CheckForNull Object object) {
    if (object instanceof Map.Entry) {
      Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
      return ObjectHelper.equal(this.getKey(), that.getKey())
          && ObjectHelper.equal(this.getValue(), that.getValue());
    }
    return false;
  }

}

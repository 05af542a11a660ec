/*
 * Forwards every read of a two-key table (lookups, membership, size, row and column views, cells,
 * values, equality and hashing) to the table from delegateTable(). The writes put, putAll, remove
 * and clear stay abstract, so a subclass supplies them along with delegate() and delegateTable().
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

@GwtCompatible
@ElementTypesAreNonnullByDefault
public abstract class DelegatingTable<R, C, V> extends ForwardingObject implements Table<R, C, V> {

  @Override
  public abstract Object delegate();

  /**
   * Called again on every forwarded read, so the table it returns may differ between calls.
   */
  public abstract Table<R, C, V> delegateTable();

  @Override
  public boolean contains(@CheckForNull Object rowKey, @CheckForNull Object columnKey) {
    return delegateTable().contains(rowKey, columnKey);
  }

  @Override
  public boolean containsColumn(@CheckForNull Object columnKey) {
    return delegateTable().containsColumn(columnKey);
  }

  @Override
  public boolean containsRow(@CheckForNull Object rowKey) {
    return delegateTable().containsRow(rowKey);
  }

  @Override
  public boolean containsValue(@CheckForNull Object value) {
    return delegateTable().containsValue(value);
  }

  @Override
  @CheckForNull
  public V get(@CheckForNull Object rowKey, @CheckForNull Object columnKey) {
    return delegateTable().get(rowKey, columnKey);
  }

  @Override
  public boolean isEmpty() {
    return delegateTable().isEmpty();
  }

  /**
   * Writes are not forwarded, so each subclass decides how a put is carried out.
   */
  @Override
  @CanIgnoreReturnValue
  @CheckForNull
  public abstract V put(@ParametricNullness R rowKey, @ParametricNullness C columnKey,
      @ParametricNullness V value);

  @Override
  public abstract void putAll(Table<? extends R, ? extends C, ? extends V> table);

  @Override
  @CanIgnoreReturnValue
  @CheckForNull
  public abstract V remove(@CheckForNull Object rowKey, @CheckForNull Object columnKey);

  @Override
  public Map<C, V> row(@ParametricNullness R rowKey) {
    // Row, column and cell views come straight from the delegate, so any change they permit does
    // not go through this class's abstract write methods.
    return delegateTable().row(rowKey);
  }

  @Override
  public Set<R> rowKeySet() {
    return delegateTable().rowKeySet();
  }

  @Override
  public Map<R, Map<C, V>> rowMap() {
    return delegateTable().rowMap();
  }

  @Override
  public int size() {
    return delegateTable().size();
  }

  @Override
  public abstract void clear();

  @Override
  public Map<R, V> column(@ParametricNullness C columnKey) {
    return delegateTable().column(columnKey);
  }

  @Override
  public Set<C> columnKeySet() {
    return delegateTable().columnKeySet();
  }

  @Override
  public Map<C, Map<R, V>> columnMap() {
    return delegateTable().columnMap();
  }

  @Override
  public Set<Table.Cell<R, C, V>> cellSet() {
    return delegateTable().cellSet();
  }

  @Override
  public Collection<V> values() {
    return delegateTable().values();
  }

  @Override
  public boolean equals(@CheckForNull Object obj) {
    // Equal to itself, or to any object the delegate table counts as equal.
    return obj == this || delegateTable().equals(obj);
  }

  @Override
  public int hashCode() {
    // Uses the delegate's hash so it stays consistent with equals.
    return delegateTable().hashCode();
  }
}

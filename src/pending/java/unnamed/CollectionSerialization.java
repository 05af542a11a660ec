/*
 * Helpers for custom Java serialization of maps, multimaps and multisets, plus a reflective field
 * setter. Each serialize method writes a count followed by entries, and the matching deserialize
 * method reads the same layout back. A map is written as its size, then key/value pairs. A
 * multimap is written as its distinct-key count, then for each key the key, a value count and the
 * values. A multiset is written as its distinct-element count, then element/count pairs. Reader
 * and writer must use the same layout, and the target collection should start empty to get an
 * exact copy.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class CollectionSerialization {

  /**
   * Looks only at fields declared directly on owner, not inherited ones. A missing name is treated
   * as a programming error and rethrown as AssertionError.
   */
  public static <T> FieldSetter<T> fieldSetterOf(Class<T> owner, String name) {
    try {
      return new FieldSetter<>(owner.getDeclaredField(name));
    } catch (NoSuchFieldException impossible) {
      throw new AssertionError(impossible);
    }
  }

  public static final class FieldSetter<T> {
    public final Field field;

    public FieldSetter(Field field) {
      this.field = field;
      // Made accessible once here, so later set calls can write non-public fields.
      field.setAccessible(true);
    }

    public void setObject(T instance, Object value) {
      try {
        field.set(instance, value);
      } catch (IllegalAccessException impossible) {
        throw new AssertionError(impossible);
      }
    }

    /**
     * The int is boxed and stored through Field.set, the same path setObject uses.
     */
    public void setInt(T instance, int value) {
      try {
        field.set(instance, value);
      } catch (IllegalAccessException impossible) {
        throw new AssertionError(impossible);
      }
    }
  }

  public static <K, V> void deserializeMap(Map<K, V> map, ObjectInputStream stream)
      throws IOException, ClassNotFoundException {
    int entries = stream.readInt();
    populateMap(map, stream, entries);
  }

  public static <K, V> void populateMap(
      Map<K, V> map, ObjectInputStream stream, int size)
      throws IOException, ClassNotFoundException {
    // Reads exactly size key/value pairs; when a key repeats, map.put keeps the later value.
    for (int i = 0; i < size; i++) {
      @SuppressWarnings("unchecked")
      K key = (K) stream.readObject();
      @SuppressWarnings("unchecked")
      V value = (V) stream.readObject();
      map.put(key, value);
    }
  }

  public static <K, V> void deserializeMultimap(Multimap<K, V> multimap, ObjectInputStream stream)
      throws IOException, ClassNotFoundException {
    int distinctKeys = stream.readInt();
    populateMultimap(multimap, stream, distinctKeys);
  }

  public static <K, V> void populateMultimap(
      Multimap<K, V> multimap, ObjectInputStream stream, int distinctKeys)
      throws IOException, ClassNotFoundException {
    for (int i = 0; i < distinctKeys; i++) {
      @SuppressWarnings("unchecked")
      K key = (K) stream.readObject();
      // Values are added to the collection that get returns for the key, so they reach the
      // multimap only if that collection is backed by it.
      Collection<V> values = multimap.get(key);
      // Each key carries its own value count; for example, key a with values 1 and 2 is read as a,
      // 2, 1, 2.
      int valueCount = stream.readInt();
      for (int j = 0; j < valueCount; j++) {
        @SuppressWarnings("unchecked")
        V value = (V) stream.readObject();
        values.add(value);
      }
    }
  }

  public static <E> void deserializeMultiset(Multiset<E> multiset, ObjectInputStream stream)
      throws IOException, ClassNotFoundException {
    int distinctElements = stream.readInt();
    populateMultiset(multiset, stream, distinctElements);
  }

  public static <E> void populateMultiset(
      Multiset<E> multiset, ObjectInputStream stream, int distinctElements)
      throws IOException, ClassNotFoundException {
    for (int i = 0; i < distinctElements; i++) {
      @SuppressWarnings("unchecked")
      E element = (E) stream.readObject();
      int count = stream.readInt();
      multiset.add(element, count);
    }
  }

  /**
   * Reads the leading int count, for callers that need the size before they build the collection
   * and then call a populate method.
   */
  public static int readCount(ObjectInputStream stream) throws IOException {
    return stream.readInt();
  }

  public static <K, V> void serializeMap(Map<K, V> map, ObjectOutputStream stream) throws IOException {
    stream.writeInt(map.size());
    for (Map.Entry<K, V> entry : map.entrySet()) {
      stream.writeObject(entry.getKey());
      stream.writeObject(entry.getValue());
    }
  }

  public static <K, V> void serializeMultimap(
      Multimap<K, V> multimap, ObjectOutputStream stream) throws IOException {
    // Uses asMap to count distinct keys, matching the per-key groups written in the loop below.
    stream.writeInt(multimap.asMap().size());
    for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
      stream.writeObject(entry.getKey());
      stream.writeInt(entry.getValue().size());
      for (V value : entry.getValue()) {
        stream.writeObject(value);
      }
    }
  }

  public static <E> void serializeMultiset(Multiset<E> multiset, ObjectOutputStream stream)
      throws IOException {
    // Writes one entry per distinct element, in entrySet order. For example, {x, x, y} is written
    // as 2, x, 2, y, 1.
    stream.writeInt(multiset.entrySet().size());
    for (Multiset.Entry<E> entry : multiset.entrySet()) {
      stream.writeObject(entry.getElement());
      stream.writeInt(entry.getCount());
    }
  }
}

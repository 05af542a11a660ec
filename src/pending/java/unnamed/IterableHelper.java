/*
 * Static helpers over Iterable that take faster paths when the argument is a Collection, List or
 * RandomAccess list, and otherwise delegate to Iterators. filter, transform and skip return
 * anonymous LazyIterable objects whose iterator() rebuilds its view of the source on every call,
 * so later changes to the source show up in later iterations. removeAllMatching compacts
 * random-access lists in place through removeMatchingFromList, which falls back to
 * removeFilteredRange when the list rejects set.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/**
 * Iterable 的常用静态操作.
 *
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public final class IterableHelper {

    @CanIgnoreReturnValue
    public static <T> boolean addAllTo(Collection<T> result, Iterable<? extends T> iterable){
        // A Collection source is added in one addAll call, and any other Iterable is walked
        // element by element.
        if (iterable instanceof Collection) {
            return result.addAll((Collection<? extends T>) iterable);
        } else {
            return Iterators.addAll(result, ArgChecks.checkNotNull(iterable).iterator());
        }
    }

    public static <T> boolean removeIf(Iterable<T> removeFrom, ValuePredicate<? super T> predicate) {
        return Iterators.c(removeFrom.iterator(), predicate);
    }

    public static <E> Collection<E> toCollection(Iterable<E> iterable) {
        // Returns a Collection argument itself without copying, and copies anything else into a
        // new ArrayList. toArray2 and toTypedArray then convert the result.
        return (iterable instanceof Collection)
                ? (Collection<E>) iterable : Lists.newArrayList(iterable.iterator());
    }

    public static <T> Iterable<T> concat(Iterable<? extends T> a, Iterable<? extends T> b) {
        return LazyIterable.concat(a,b);
    }

    public static <T> Iterable<T> filter(Iterable<T> unfiltered, ValuePredicate<? super T> predicate) {
        ArgChecks.checkNotNull(unfiltered);
        ArgChecks.checkNotNull(predicate);
        return new LazyIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return Iterators.filter(unfiltered.iterator(),predicate);
            }
        };
    }

    @ParametricNullness
    public static <T> T getFirst(Iterable<? extends T> iterable, @ParametricNullness T defaultValue) {
        return Iterators.p(iterable.iterator(),defaultValue);
    }

    @ParametricNullness
    public static <T> T getLast(Iterable<T> iterable) {
        // An empty List throws NoSuchElementException here, and other iterables are handed to
        // Iterators.
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return getLastElement(list);
        }

        return Iterators.n(iterable.iterator());
    }

    @ParametricNullness
    public static <T> T getLastOrDefault(Iterable<? extends T> iterable, @ParametricNullness T defaultValue) {
        // An empty Collection returns defaultValue without building an iterator, and a non-empty
        // List reads its last index directly.
        if (iterable instanceof Collection) {
            if (((Collection<?>) iterable).isEmpty()) {
                return defaultValue;
            } else if (iterable instanceof List) {
                return getLastElement(Lists.b(iterable));
            }
        }

        return Iterators.o(iterable.iterator(),defaultValue);
    }

    @ParametricNullness
    public static <T> T getLastElement(List<T> list) {
        // Precondition: the list is non-empty, or get(-1) throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }

    @ParametricNullness
    public static <T> T getOnlyElement(Iterable<T> iterable) {
        return Iterators.q(iterable.iterator());
    }

    public static boolean isEmpty2(Iterable<?> iterable) {
        // Collections answer through isEmpty; other iterables answer by asking a fresh iterator
        // whether it has a first element.
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).isEmpty();
        }
        return !iterable.iterator().hasNext();
    }

    @CanIgnoreReturnValue
    public static <T> boolean removeAllMatching(Iterable<T> removeFrom, ValuePredicate<? super T> predicate) {
        // Only lists that are both List and RandomAccess are compacted in place, since the
        // compaction calls get and set by index.
        if (removeFrom instanceof RandomAccess && removeFrom instanceof List) {
            return removeMatchingFromList((List<T>) removeFrom, ArgChecks.checkNotNull(predicate));
        }
        return Iterators.w(removeFrom.iterator(),predicate);
    }

    /*
     * 把不匹配的元素前移，再清除列表尾部；列表不支持 set 时改为逐个删除。
     */
    public static <T> boolean removeMatchingFromList(List<T> iterable, ValuePredicate<? super T> predicate) {
        // Example: for [a, X, b, X, c] with X matching, a stays at 0, b is set at 1 and c at 2, so
        // writePos ends at 3. The tail [3, 5) is then cleared, giving [a, b, c], and the result is
        // true because readPos 5 differs from writePos 3.
        int writePos = 0;
        int readPos = 0;

        for (; readPos < iterable.size(); readPos++) {
            T element = iterable.get(readPos);
            if (!predicate.apply(element)) {
                if (readPos > writePos) {
                    try {
                        iterable.set(writePos,element);
                    } catch (UnsupportedOperationException e) {
                        // If set is refused, removeFilteredRange finishes by removal. true is
                        // returned because readPos > writePos means at least one element had
                        // already matched.
                        removeFilteredRange(iterable,predicate,writePos,readPos);
                        return true;
                    } catch (IllegalArgumentException e) {
                        removeFilteredRange(iterable,predicate,writePos,readPos);
                        return true;
                    }
                }
                writePos++;
            }
        }

        iterable.subList(writePos,iterable.size()).clear();
        return readPos != writePos;
    }

    public static<T> Iterable<T> skip(Iterable<T> iterable, int numberToSkip) {
        ArgChecks.checkNotNull(iterable);
        ArgChecks.checkArgument(numberToSkip >= 0,"number to skip cannot be negative");

        return new LazyIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                if (iterable instanceof List) {
                    List<T> list = (List<T>) iterable;
                    // Skipping more than the list holds yields an empty sublist rather than an
                    // error. The count is recomputed on each iterator() call, so it tracks the
                    // list's current size.
                    int toSkip = Math.min(list.size(), numberToSkip);
                    return list.subList(toSkip, list.size()).iterator();
                }
                Iterator<T> iterator = iterable.iterator();

                Iterators.b(iterator, numberToSkip);

                return new Iterator<T>() {
                    // first stays true until the wrapper's next has returned an element, and
                    // remove passes !first to CollectChecks.checkRemove before delegating.
                    public boolean first = true;

                    @Override
                    public boolean hasNext() {
                        return iterator.hasNext();
                    }

                    @Override
                    @ParametricNullness
                    public T next() {
                        T result = iterator.next();
                        first = false;
                        return result;
                    }

                    @Override
                    public void remove() {
                        CollectChecks.checkRemove(!first);
                        iterator.remove();
                    }
                };
            }
        };
    }

    public static<T> void removeFilteredRange(List<T> iterable, ValuePredicate<? super T> predicate, int writePos, int readPos) {
        // Walks down from the end so removals never shift the indexes still to be visited. readPos
        // itself holds a kept element that could not be moved, and it is left alone.
        for (int pos = iterable.size() - 1; pos > readPos; pos--) {
            if (predicate.apply(iterable.get(pos))) {
                iterable.remove(pos);
            }
        }

        // Slots writePos to readPos - 1 hold only matched elements or stale copies of ones already
        // moved forward, so all of them are removed, highest index first.
        for (int pos = readPos - 1; pos >= writePos; pos--) {
            iterable.remove(pos);
        }
    }

    public static Object[] toArray2(Iterable<?> iterable) {
        return toCollection(iterable).toArray();
    }

    public static <T> T[] toTypedArray(Iterable<? extends T> iterable, T[] target) {
        return toCollection(iterable).toArray(target);
    }

    public static String toString(Iterable<?> iterable) {
        return Iterators.toString(iterable.iterator());
    }

    public static<F, T> Iterable<T> transform(Iterable<F> fromIterable, Function5<? super F, ? extends T> function){
        ArgChecks.checkNotNull(fromIterable);
        ArgChecks.checkNotNull(function);
        return new LazyIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return Iterators.transform(fromIterable.iterator(),function);
            }
        };
    }
}

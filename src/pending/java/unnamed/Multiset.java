package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.common.collect.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.CompatibleWith;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * A collection that supports order-independent equality, like {@link Set}, but may have duplicate elements.
 *
 * <p>The total number of occurrences of an element in a multiset is called the <i>count</i>
 * of that element. It is represented as an {@code int}.
 *
 * <p>{@link #count} returns the count of an element; {@link #add(Object, int)}, {@link #remove(Object, int)}
 * and the {@code setCount} methods add or remove multiple occurrences of an element at once, or set
 * the count of an element to a specific value.
 *
 * <p>The methods {@code elementSet} and {@code entrySet} return views of the multiset.
 *
 * @param <E> the type of elements in this multiset
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface Multiset<E> extends Collection<E> {

    /**
     * Compares the specified object with this multiset for equality.
     */
    @Override
    boolean equals(@CheckForNull Object object);

    /**
     * Returns an iterator over the elements contained in this collection.
     */
    @Override
    Iterator<E> iterator();

    /**
     * Returns the set of distinct elements contained in this multiset.
     */
    Set<E> elementSet();

    /**
     * Returns the number of occurrences of an element in this multiset (the <i>count</i> of the element).
     */
    int count(@CheckForNull @CompatibleWith("E") Object element);

    /**
     * Sets the count of the specified element.
     */
    @CanIgnoreReturnValue
    int setCount(@ParametricNullness E element, int count);

    /**
     * Conditionally sets the count of an element to a new value, provided that the element has the expected current count.
     */
    @CanIgnoreReturnValue
    boolean setCount(@ParametricNullness E element, int oldCount, int newCount);

    /**
     * Pairs one element with its count, as held in the entrySet view.
     */
    interface Entry<E> {
        /**
         * Returns the multiset element corresponding to this entry.
         */
        @ParametricNullness
        E getElement();

        /**
         * Returns the occurrence count of the associated multiset element.
         */
        int getCount();

        /**
         * Returns a textual representation of this entry.
         */
        @Override
        String toString();
    }

    /**
     * Adds a number of occurrences of the specified element to this multiset.
     *
     * @param element the element to add
     * @param occurrences the number of occurrences of the element to add
     * @return the count of the element before the operation
     */
    @CanIgnoreReturnValue
    int add(@ParametricNullness E element, int occurrences);

    /**
     * Removes a number of occurrences of the specified element from this multiset.
     */
    @CanIgnoreReturnValue
    int remove(@CheckForNull @CompatibleWith("E") Object element, int occurrences);

    /**
     * Redeclared so that a null argument is allowed despite the non-null default from
     * ElementTypesAreNonnullByDefault.
     */
    @Override
    boolean contains(@CheckForNull Object element);

    /**
     * The argument collection itself stays non-null under that default.
     */
    @Override
    boolean containsAll(Collection<?> elements);

    /**
     * Returns the hash code for this multiset.
     */
    @Override
    int hashCode();

    /**
     * Returns a view of the entries of this multiset, each holding an element and its count.
     */
    Set<Multiset.Entry<E>> entrySet();

    /**
     * Removes a single occurrence of the specified element from this multiset, if present.
     */
    @Override
    @CanIgnoreReturnValue
    boolean remove(@CheckForNull Object element);

    /**
     * As a Collection that holds duplicates, every occurrence counts toward the size.
     */
    @Override
    int size();

}

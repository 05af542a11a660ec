/*
 * Adapts an iterator lazily: each next() pulls one element from the backing iterator and passes it
 * through the abstract transform. hasNext and remove go straight to the backing iterator, so
 * remove deletes from the underlying source under that source's rules.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.util.Iterator;

@GwtCompatible
public abstract class ElementTransformIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> backingIterator;

    public ElementTransformIterator(Iterator<? extends F> backingIterator) {
        this.backingIterator = Preconditions.checkNotNull(backingIterator);
    }

    public abstract T transform(F from);

    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    public final T next() {
        return transform(this.backingIterator.next());
    }

    public final void remove() {
        this.backingIterator.remove();
    }
}

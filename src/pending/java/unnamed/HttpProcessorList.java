/*
 * Keeps two ordered lists of interceptors, one for requests and one for responses, and runs the
 * matching list when one of the two process overloads is called. The add and insert methods
 * forward to append and insert-at methods, which drop null interceptors. Interceptors can be read
 * back by index, counted, or removed from the request list by exact class. Cloning builds a new
 * empty instance and fills it through copyTo, so the copy gets its own lists that hold the same
 * interceptor objects.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public final class HttpProcessorList implements HttpProcessor, Cloneable {

    public final List<HttpRequestProcessor> requestInterceptors;
    public final List<ResponseInterceptor> responseInterceptors;

    public HttpProcessorList() {
        super();
        // Both lists start empty and keep insertion order, which is the order in which
        // interceptors run.
        this.requestInterceptors = new ArrayList<HttpRequestProcessor>();
        this.responseInterceptors = new ArrayList<ResponseInterceptor>();
    }

    /**
     * Delegates to appendRequestInterceptor, so a null argument is dropped and the list is left
     * unchanged.
     */
    public final void addRequestInterceptor(final HttpRequestProcessor itcp) {
        appendRequestInterceptor(itcp);
    }

    /**
     * Delegates to insertRequestInterceptorAt, so the same null and index rules apply.
     */
    public final void insertRequestInterceptor(final HttpRequestProcessor itcp, final int index) {
        insertRequestInterceptorAt(itcp, index);
    }

    public final void addResponseInterceptor(final ResponseInterceptor itcp) {
        appendResponseInterceptor(itcp);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy comes from the constructor, not super.clone, so it starts with fresh empty
        // lists that copyTo then fills.
        final HttpProcessorList clone = new HttpProcessorList();
        copyTo(clone);
        return clone;
    }

    public void appendRequestInterceptor(final HttpRequestProcessor itcp) {
        // Null interceptors are silently ignored.
        if (itcp == null) {
            return;
        }
        this.requestInterceptors.add(itcp);
    }

    public void insertRequestInterceptorAt(final HttpRequestProcessor itcp, final int index) {
        if (itcp == null) {
            return;
        }
        // An index outside 0..size makes ArrayList throw IndexOutOfBoundsException.
        this.requestInterceptors.add(index, itcp);
    }

    public void appendResponseInterceptor(final ResponseInterceptor itcp) {
        if (itcp == null) {
            return;
        }
        this.responseInterceptors.add(itcp);
    }

    /**
     * Each target list is cleared before copying, so the target ends up with exactly this
     * instance's interceptors rather than its own plus these. The interceptor objects are shared
     * by reference, not duplicated.
     */
    public void copyTo(final HttpProcessorList target) {
        target.requestInterceptors.clear();
        target.requestInterceptors.addAll(this.requestInterceptors);
        target.responseInterceptors.clear();
        target.responseInterceptors.addAll(this.responseInterceptors);
    }

    public HttpRequestProcessor getRequestInterceptor(final int index) {
        // An index out of range returns null rather than throwing.
        if ((index < 0) || (index >= this.requestInterceptors.size())) {
            return null;
        }
        return this.requestInterceptors.get(index);
    }

    public int getRequestInterceptorCount() {
        return this.requestInterceptors.size();
    }

    /**
     * With two response interceptors, indexes 0 and 1 return them, while -1 or 2 return null.
     */
    public ResponseInterceptor getResponseInterceptor(final int index) {
        if ((index < 0) || (index >= this.responseInterceptors.size())) {
            return null;
        }
        return this.responseInterceptors.get(index);
    }

    public int getResponseInterceptorCount() {
        return this.responseInterceptors.size();
    }

    /**
     * Matches the exact class only; subclasses of clazz are kept.
     */
    public void removeRequestInterceptorByClass(final Class<? extends HttpRequestProcessor> clazz) {
        // Removal goes through the iterator because removing from the list during a for-each loop
        // would throw ConcurrentModificationException.
        final Iterator<HttpRequestProcessor> it = this.requestInterceptors.iterator();
        while (it.hasNext()) {
            final Object request = it.next();
            if (request.getClass().equals(clazz)) {
                it.remove();
            }
        }
    }


    @Override
    public void process(RequestLineSource request, AttributeHolder context) throws IOException, HttpException {
        // Runs in list order. The first exception stops the remaining interceptors.
        for (int i = 0; i < this.requestInterceptors.size(); i++) {
            HttpRequestProcessor interceptor = this.requestInterceptors.get(i);
            interceptor.process(request, context);
        }
    }

    @Override
    public void process(ClientRequest response, AttributeHolder context) throws IOException, HttpException {
        // Response interceptors also run in list order, and the first exception skips the rest.
        for (int i = 0; i < this.responseInterceptors.size(); i++) {
            ResponseInterceptor interceptor = this.responseInterceptors.get(i);
            interceptor.process(response, context);
        }
    }
}

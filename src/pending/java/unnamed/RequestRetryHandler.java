package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLException;

/**
 * Immutable after construction: the exception set is filled in the constructor and this class
 * never changes it afterwards, so one instance can be shared.
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class RequestRetryHandler implements HttpRequestRetryHandler {

    /**
     * Shared instance with the legacy settings: three retries, and no resend of requests already
     * sent.
     */
    public static final RequestRetryHandler defaultInstance = new RequestRetryHandler();

    public final Set<Class<? extends IOException>> nonRetriableClasses;
    public final int retryCount;
    public final boolean requestSentRetryEnabled;

    /**
     * Default constructor.
     *
     * @param retryCount                 how many times to retry; 0 means no retry
     * @param requestSentRetryEnabled    whether or not methods that have successfully sent their request will be retried
     * @param clazzes                    the set of exception classes not to be retried
     */
    public RequestRetryHandler(final int retryCount, final boolean requestSentRetryEnabled, final Collection<Class<? extends IOException>> clazzes) {
        this.retryCount = retryCount;
        this.requestSentRetryEnabled = requestSentRetryEnabled;
        // Copied into a new set, so later changes to the caller's collection have no effect here.
        this.nonRetriableClasses = new HashSet<>();
        for (final Class<? extends IOException> clazz: clazzes) {
            this.nonRetriableClasses.add(clazz);
        }
    }

    /**
     * Default constructor. Method that have not yet successfully sent their request will be retried.
     *
     * @param retryCount the number of times a method will be retried
     */
    public RequestRetryHandler(final int retryCount, final boolean requestSentRetryEnabled) {
        // These I/O failures, and their subclasses, are never retried.
        this(retryCount, requestSentRetryEnabled, Arrays.asList(
                InterruptedIOException.class,
                UnknownHostException.class,
                ConnectException.class,
                SSLException.class));
    }

    /**
     * Default constructor for the legacy configuration
     */
    public RequestRetryHandler() {
        this(3, false);
    }

    /**
     * Determines whether a request is considered idempotent
     * This method returns true if the request is a not instance of
     * {@link EnclosingRequest} thus
     * is considered idempotent.
     *
     * @param request the request
     * @return true if the request is considered idempotent
     */
    public boolean isIdempotentRequest(final RequestLineSource request) {
        return !(request instanceof EnclosingRequest);
    }

    /**
     * Determines whether a request was aborted, looking through a wrapping request to its original.
     *
     * @param request the request
     * @return true if the request was aborted
     */
    @Deprecated
    public boolean isAbortedRequest(final RequestLineSource request) {
        final RequestLineSource origin = request instanceof ArticleSource ? ((ArticleSource) request).getOriginal() : request;
        return origin instanceof AbortableRequest && ((AbortableRequest) origin).isAborted();
    }

    @Override
    public boolean retryRequest(
            final IOException exception,
            final int executionCount,
            final AttributeHolder context) {
        Args.notNull(exception, "Exception parameter");
        Args.notNull(context, "HTTP context");
        // With retryCount 3, execution counts 1 to 3 may retry and count 4 stops; 0 refuses every
        // positive count.
        if (executionCount > this.retryCount) {
            // Do not retry if over max retry count
            return false;
        }
        // Exact-class lookup first; the loop below also catches subclasses of the listed types.
        if (this.nonRetriableClasses.contains(exception.getClass())) {
            return false;
        }
        for (final Class<? extends IOException> rejectException : this.nonRetriableClasses) {
            if (rejectException.isInstance(exception)) {
                return false;
            }
        }

        final RequestState clientContext = ContextAdapter.adapt(context);
        final RequestLineSource request = clientContext.getRequest();
        // An aborted request is never retried, even if idempotent.
        if(isAbortedRequest(request)) {
            return false;
        }

        // Requests without an enclosed entity are retried whether or not they were already sent.
        if(isIdempotentRequest(request)) {
            return true;
        }

        // A request with an entity is retried only if it never went out, or if resending is
        // enabled.
        if(!clientContext.isRequestSent() || // Retry silently if request send failed
                this.requestSentRetryEnabled) {
            return true;
        }

        return false;
    }
}

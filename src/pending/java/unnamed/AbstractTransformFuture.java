/*
 * Derives a future's value by applying a function to another future's result once that result is
 * ready. create builds a TransformFuture, registers it as a listener on the input so that its run
 * executes on the given executor, and returns it. run reads the input's outcome, copies
 * cancellation or failure across, and otherwise calls transform and passes the value to setResult.
 * inputFuture and function are shared by run, afterDone and pendingToString, and they are nulled
 * as work finishes, so a later run returns early.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.common.util.concurrent.ParametricNullness;
import com.google.errorprone.annotations.ForOverride;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import javax.annotation.CheckForNull;

@GwtCompatible
@ElementTypesAreNonnullByDefault
public abstract class AbstractTransformFuture<I, O, F, T> extends FluentFutureBase.TrustedBase<O> implements Runnable {

    /**
     * Nulled by run once it is taken and by afterDone. A null value tells run that the work is
     * already claimed.
     */
    @CheckForNull
    public ListenableFuture<? extends I> inputFuture;
    @CheckForNull
    public F function;

    public AbstractTransformFuture(ListenableFuture<? extends I> inputFuture, F function) {
        this.inputFuture = Preconditions3.checkNotNull(inputFuture);
        this.function = Preconditions3.checkNotNull(function);
    }

    public static <I, O> ListenableFuture<O> create(ListenableFuture<I> tListenableFuture, Function5<? super I, ? extends O> function, Executor executor) {
        Preconditions3.checkNotNull(function);
        TransformFuture<I, O> output = new TransformFuture<I, O>(tListenableFuture, function);
        tListenableFuture.addListener(output, ExecutorUtil.rejectionPropagatingExecutor(executor, output));
        return output;
    }

    @ParametricNullness
    @ForOverride
    public abstract T transform(F function, @ParametricNullness I input) throws Exception;

    @ForOverride
    public abstract void setResult(@ParametricNullness T result);

    @Override
    public final void afterDone() {
        // Runs on completion, including cancellation. The input is offered to
        // maybePropagateCancellationTo, and then both references are dropped so a finished future
        // no longer holds them.
        this.maybePropagateCancellationTo(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final void run() {
        ListenableFuture<? extends I> localInputFuture = this.inputFuture;
        F localFunction = this.function;
        // The non-short-circuit | evaluates all three checks. Any one being true means this future
        // was cancelled or the fields were already cleared by an earlier run or by afterDone.
        if (isCancelled() | localInputFuture == null | localFunction == null) {
            return;
        }
        // Clearing the input before reading it marks the work as taken, so a repeated run stops at
        // the check above.
        this.inputFuture = null;
        if (localInputFuture.isCancelled()) {
            this.setFuture(localInputFuture);
            return;
        }
        Object sourceResult;
        try {
            // A cancellation seen while reading cancels this future without interrupting. An
            // ExecutionException contributes only its cause. Runtime exceptions and errors become
            // this future's failure as they are.
            sourceResult = FutureUtils.getDone(localInputFuture);
        } catch (CancellationException e) {
            this.cancel(false);
            return;
        } catch (ExecutionException e) {
            this.setException(e.getCause());
            return;
        } catch (RuntimeException e) {
            this.setException(e);
            return;
        } catch (Error e) {
            this.setException(e);
            return;
        }
        T transformResult;
        try {
            transformResult = this.transform(localFunction, (I) sourceResult);
        } catch (Throwable t) {
            // Any Throwable from transform fails this future, and the finally block clears the
            // function even if setException itself throws.
            try {
                this.setException(t);
            } finally {
                this.function = null;
            }
            return;
        }
        // The function is dropped before setResult, so it is not retained while the result is
        // delivered.
        this.function = null;
        this.setResult(transformResult);
    }

    @Override
    @CheckForNull
    public String pendingToString() {
        ListenableFuture<? extends I> localInputFuture = this.inputFuture;
        F localFunction = this.function;
        // The result is a prefix plus one tail. With inputFuture A and function F it gives
        // "inputFuture=[A], function=[F]" and ignores the parent's string. With no function, the
        // parent's string follows the prefix. With neither a function nor a parent string, it
        // returns null.
        String superString = super.pendingToString();
        String resultString;
        if (localInputFuture != null) {
            String futureString = String.valueOf(localInputFuture);
            // The capacity 16 equals the lengths of "inputFuture=[" (13) and "], " (3). The 11
            // below likewise covers "function=[" (10) and "]" (1).
            resultString = new StringBuilder(futureString.length() + 16)
                    .append("inputFuture=[").append(futureString).append("], ").toString();
        } else {
            resultString = "";
        }
        if (localFunction != null) {
            String functionString = String.valueOf(localFunction);
            return new StringBuilder(resultString.length() + 11 + functionString.length())
                    .append(resultString).append("function=[").append(functionString).append("]").toString();
        } else if (superString != null) {
            return superString.length() != 0 ? resultString.concat(superString) : new String(resultString);
        } else {
            return null;
        }
    }

    public static final class TransformFuture<I, O>
            extends AbstractTransformFuture<I, O, Function5<? super I, ? extends O>, O> {
        public TransformFuture(ListenableFuture<? extends I> inputFuture, Function5<? super I, ? extends O> function) {
            super(inputFuture, function);
        }

        @Override
        @ParametricNullness
        public O transform(Function5<? super I, ? extends O> function, @ParametricNullness I input) {
            // Applies the function directly; any exception it throws is caught by run.
            return function.apply(input);
        }

        @Override
        public void setResult(@ParametricNullness O result) {
            this.setValue(result);
        }
    }
}

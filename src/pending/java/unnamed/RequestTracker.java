package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

   /**
    * A class for tracking, canceling, and restarting in progress, completed, and failed requests.
    */
    public class RequestTracker {
      public final Set<Request2> requests =
              Collections.newSetFromMap(new WeakHashMap<Request2, Boolean>());
      // Requests held back while paused.
      public final Set<Request2> pendingRequests =
              new HashSet<Request2>();
      public boolean isPaused;

      /**
       * Starts tracking the given request.
       */
      public void runRequest(@NonNull Request2 request) {
        requests.add(request);
        if (!isPaused) {
          request.begin();
        } else {
          // Ensure the request will be restarted in resumeRequests().
          request.clear();
          Log.isLoggable("RequestTracker", Log.VERBOSE);
          pendingRequests.add(request);
        }
      }

      /**
       * Stops tracking the given request and clears it if it was tracked.
       */
      public boolean removeRequest(@Nullable Request2 request) {
        if (request == null) {
          return true;
        }

        boolean isOwnedByUs = requests.remove(request);

        // Evaluated first so the request always leaves pendingRequests.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
          request.clear();
        }
        return isOwnedByUs;
      }

      /**
       * Cancels all requests and clears their resources.
       *
       * <p>
       * After this call requests are not restarted. Use with caution.
       * </p>
       */
      public void clearRequests() {
        for (Request2 request : CollectionUtil.getSnapshot(requests)) {
          removeRequest(request);
        }
        pendingRequests.clear();
      }

      /**
       * Pauses and clears all running and completed requests so that they can be restarted.
       */
      public void clearAndPauseRequests() {
        isPaused = true;
        for (Request2 request : CollectionUtil.getSnapshot(requests)) {
          if (request.isRunning() || request.isComplete()) {
            request.clear();
            pendingRequests.add(request);
          }
        }
      }

      /**
       * Pauses all running requests.
       *
       * <p>
       * All requests can be restarted using {@link #resumeRequests()}.
       * </p>
       */
      public void pauseRequests() {
        isPaused = true;
        for (Request2 request : CollectionUtil.getSnapshot(requests)) {
          if (request.isRunning()) {
            request.pause();
            pendingRequests.add(request);
          }
        }
      }

      /**
       * Clears and restarts all non complete requests; while paused they wait for
       * {@link #resumeRequests()}.
       */
      public void retryFailedRequests() {
        for (Request2 request : CollectionUtil.getSnapshot(requests)) {
          if (!request.isComplete() && !request.isCancelled()) {
            request.clear();
            if (!isPaused) {
              request.begin();
            } else {
              pendingRequests.add(request);
            }
          }
        }
      }

      /**
       * Restarts all previously incomplete requests.
       */
      public void resumeRequests() {
        isPaused = false;
        for (Request2 request : CollectionUtil.getSnapshot(requests)) {
          if (!request.isComplete() && !request.isRunning()) {
            request.begin();
          }
        }
        pendingRequests.clear();
      }

      @Override
      public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
      }
    }

/*
 * Tracks one request: wraps spec and flag in a RequestState, exposes a private lock object for
 * callers to synchronize on, and returns the state's response from getResponseUrl.
 */
package app.graph;

import java.util.ArrayList;

public final class TrackedRequest implements RequestHandle {
   public final RequestState request;
   public final ArrayList listeners;
   public final Object lock;
   public int retryCount;
   public boolean finished;

   public TrackedRequest(RequestSpec spec, boolean flag) {
      this.request = new RequestState(spec, flag);
      this.listeners = new ArrayList<>();
      this.lock = new Object();
   }

   @Override
   public Object getLock() {
      return this.lock;
   }

   @Override
   public ResponseInfo getResponseUrl() {
      return this.request.response;
   }
}

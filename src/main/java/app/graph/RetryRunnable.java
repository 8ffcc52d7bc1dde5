/*
 * Defers a retry: run asks owner to retry with attempt lowered by one and the same limit, so
 * attempt 3 retries as 2.
 */
package app.graph;

public final class RetryRunnable implements Runnable {
   public final RetryOwner owner;
   public final int attempt;
   public final int limit;

   public RetryRunnable(RetryOwner bond, int index, int total) {
      this.owner = bond;
      this.attempt = index;
      this.limit = total;
   }

   @Override
   public void run() {
      this.owner.retry(this.attempt - 1, this.limit);
   }
}

/*
 * Stores the last CachedComponent under the instance lock and starts a load from it; peek returns
 * that value, or null before any fetch.
 */
package app.graph;

import javax.annotation.concurrent.GuardedBy;

public final class LazyCache implements TaskCache {
   @GuardedBy("this")
   public CachedComponent cachedValue;

   @Override
   public PendingTask fetch(FetchArgs args, ComponentSupplier supplier) {
      return this.fetchWith(args, supplier, null);
   }

   /**
    * A non-null value replaces the cache; otherwise supplier builds one for args.key.
    */
   public synchronized PendingTask fetchWith(FetchArgs args, ComponentSupplier supplier, CachedComponent value) {
      if (value != null) {
         this.cachedValue = value;
      } else {
         this.cachedValue = (CachedComponent)supplier.create(args.key).build();
      }

      ComponentLoader loader = this.cachedValue.loader();
      return loader.load(loader.request());
   }

   @Override
   public Object peek() {
      CachedComponent value;
      synchronized (this) {
         value = this.cachedValue;
      }

      return value;
   }
}

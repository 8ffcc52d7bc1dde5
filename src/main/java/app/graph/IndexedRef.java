/*
 * Pairs a RefTarget with an integer index in final fields.
 */
package app.graph;

public final class IndexedRef {
   public final RefTarget ref;
   public final int index;

   public IndexedRef(RefTarget ref, int index) {
      this.ref = ref;
      this.index = index;
   }
}
